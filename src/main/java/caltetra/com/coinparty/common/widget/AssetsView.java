/*
 * Displays the user's coin or integral balance, with start and end icons chosen once from the
 * style attribute. init reads the attributes and inflates either the wrap-content layout or the
 * normal one. fillStyle then sets the icons and a single-click handler. Each time the view is
 * attached, refresh reads the balance from UserUtils and setText renders it, drawing the second
 * part that AssetsUtils returns at a smaller size. A click first notifies OnInnerClickListener and
 * then, only in TYPE_GO_NORMAL mode, opens the recharge screen or the exchange screen.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.AssetsUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.user.exchange.UserExchangeIntegralAct;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class AssetsView extends FrameLayout {
    /**
     * Kept so the click handlers and refresh can start activities and read user data with the
     * constructor's context.
     */
    private Context mContext;
    private static final int STYLE_COIN = 0;
    private static final int STYLE_INTEGRAL = 1;

    private ImageView mImgStart;
    private ImageView mImgEnd;
    private TextView mTxt;

    /**
     * Fixed at init; any value other than STYLE_COIN is handled as the integral style everywhere.
     */
    private int mStyle;

    /**
     * Navigation modes for clicks: only TYPE_GO_NORMAL starts an activity, while the two dialog
     * modes leave the click to OnInnerClickListener alone.
     */
    public static final int TYPE_GO_NORMAL = 0;
    public static final int TYPE_GO_DIALOG_PORTRAIT = 1;
    public static final int TYPE_GO_DIALOG_LANDSCAPE = 2;
    private int typeGo = TYPE_GO_NORMAL;

    public AssetsView(@NonNull Context context) {
        this(context, null);
    }

    public AssetsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssetsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AssetsView);
        // attribute indices: 0 = style, 1 = wrap content
        mStyle = typedArray.getInt(0, STYLE_COIN);
        boolean wrapContent = typedArray.getBoolean(1, false);
        LayoutInflater.from(context).inflate(wrapContent ? R.layout.weight_assets_wrap_content : R.layout.weight_assets, this);
        // The TypedArray is recycled only after both attributes are read and the chosen layout is
        // inflated.
        typedArray.recycle();

        mImgStart = findViewById(R.id.img_start);
        mImgEnd = findViewById(R.id.img_end);
        mTxt = findViewById(R.id.txt);
        // fillStyle uses the image views found above, so it must run after these lookups.
        fillStyle();
    }

    private void fillStyle() {
        if (mStyle == STYLE_COIN) {
            mImgStart.setImageResource(R.drawable.assets_coin);
            mImgEnd.setImageResource(R.drawable.assets_coin_recharge);
            setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    if (mOnInnerClickListener != null) {
                        mOnInnerClickListener.onInnerClick();
                    }
                    // The inner listener runs in every mode, before any navigation.
                    if (typeGo == TYPE_GO_NORMAL) {
                        RechargeActivity.start(mContext, "");
                    }
                }
            });
        } else {
            mImgStart.setImageResource(R.drawable.assets_integral);
            mImgEnd.setImageResource(R.drawable.assets_integral_exchange);
            setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    if (mOnInnerClickListener != null) {
                        mOnInnerClickListener.onInnerClick();
                    }
                    if (typeGo == TYPE_GO_NORMAL) {
                        UserExchangeIntegralAct.start(mContext);
                    }
                }
            });
        }
    }

    public void setTypeGo(int typeGo) {
        this.typeGo = typeGo;
    }

    public void refresh() {
        // The balance is read again from UserUtils on every call, so callers can call refresh
        // after the amount changes; onAttachedToWindow calls it as well.
        if (mStyle == STYLE_COIN) {
            setText(String.valueOf(UserUtils.getUserAmount(mContext)));
        } else {
            setText(String.valueOf(UserUtils.getUserBounsPoint(mContext)));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh();
    }

    public void setText(String text) {
        String[] split = AssetsUtils.getAssets(text);
        // When the second part is empty, the first part is shown as plain text with no span.
        if (TextUtils.isEmpty(split[1])) {
            mTxt.setText(split[0]);
        } else {
            String s = split[0] + split[1];
            SpannableString spannableString = new SpannableString(s);
            // Example: with split {"12", "K"}, s is "12K" and start is 2, so the span covers index
            // 2 to 3 and draws only "K" at the size DensityUtils.dp2sp returns for 10.
            int start = s.indexOf(split[1]);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(DensityUtils.dp2sp(mContext, 10));
            spannableString.setSpan(span, start, start + split[1].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTxt.setText(spannableString);
        }
    }

    /**
     * When null, clicks skip the notification step.
     */
    private OnInnerClickListener mOnInnerClickListener;

    public void setOnInnerClickListener(OnInnerClickListener onInnerClickListener) {
        mOnInnerClickListener = onInnerClickListener;
    }

    public interface OnInnerClickListener {
        void onInnerClick();
    }
}
