/*
 * Draws a user avatar with an optional decoration frame on top and an optional level background
 * ring. The frame size comes from the first HeadFrameImageView attribute. setUrl loads the avatar
 * and shows the frame only for a non-empty decoration URL, recording that choice in
 * hasDecorationAvatar. reset returns the view to the placeholder avatar with no frame and no level
 * background.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * 头像
 */

public class HeadFrameImageView extends FrameLayout {

    private ImageView mImgAvatar;
    private ImageView mImgDecoration;
    /**
     * -1 means no size was given, so the decoration keeps the size set in its layout.
     */
    private int mFrameSize = -1;
    private Context mContext;
    private boolean hasDecorationAvatar = false;

    public HeadFrameImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public HeadFrameImageView(@NonNull Context context) {
        this(context, null);
    }

    public HeadFrameImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.weight_decoration_avatar, this);

        // Children are not clipped to this view's bounds, so a frame larger than the avatar can
        // draw past its edges.
        setClipChildren(false);
        mImgAvatar = findViewById(R.id.base_img_avatar);
        mImgDecoration = findViewById(R.id.base_img_decoration);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadFrameImageView);
            mFrameSize = a.getDimensionPixelSize(0, -1);
            a.recycle();
        }

        if (mFrameSize != -1) {
            ViewGroup.LayoutParams layoutParams = mImgDecoration.getLayoutParams();
            // The params object is changed in place during construction, before the first layout
            // pass, so no extra layout request is made.
            layoutParams.width = layoutParams.height = mFrameSize;
        }
    }

    public boolean isHasDecorationAvatar() {
        return hasDecorationAvatar;
    }

    /**
     * The avatar always loads, falling back to holder_avatar; a null or empty decoration URL hides
     * the frame and clears the flag, so one view can be reused for users with and without frames.
     */
    public void setUrl(String avatarUrl, String decorationUrl) {
        ViewHelper.display(avatarUrl, mImgAvatar, R.drawable.holder_avatar);
        if (!TextUtils.isEmpty(decorationUrl)) {
            hasDecorationAvatar = true;
            mImgDecoration.setVisibility(VISIBLE);
            ViewHelper.display(decorationUrl, mImgDecoration, -1);
        } else {
            hasDecorationAvatar = false;
            mImgDecoration.setVisibility(GONE);
        }
    }

    public void reset() {
        hasDecorationAvatar = false;
        mImgAvatar.setImageResource(R.drawable.holder_avatar);
        mImgDecoration.setVisibility(GONE);
        resetHighLevelBG();
    }

    /**
     * Undoes setHighLevelBG by removing both the padding and the background.
     */
    public void resetHighLevelBG() {
        mImgAvatar.setPadding(0, 0, 0, 0);
        mImgAvatar.setBackground(null);
    }

    /**
     * A 2 dp inset on every side leaves a band around the image where the level background from
     * UserUtils.getUserHeaderBg shows through.
     */
    public void setHighLevelBG(int level) {
        int padding = DensityUtils.dp2px(2f);
        mImgAvatar.setPadding(padding, padding, padding, padding);
        mImgAvatar.setBackground(ContextCompat.getDrawable(mContext, UserUtils.getUserHeaderBg(level)));
    }
}
