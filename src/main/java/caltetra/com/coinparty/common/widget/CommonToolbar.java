/*
 * Inflates the shared toolbar layout and moves its content below the status bar by setting the top
 * padding to the status bar height. It shows or hides the two asset views based on the first
 * attribute of the CommonToolbar styleable, hidden by default. refreshAssets fills them from the
 * user's stored bonus points and amount.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.StatusBarUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class CommonToolbar extends FrameLayout {

    private AssetsView mAssetsIntegral;
    private AssetsView mAssetsCoin;

    public CommonToolbar(Context context) {
        this(context, null);
    }

    public CommonToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar);
        // Index 0 of R.styleable.CommonToolbar; when the attribute is absent, the asset views stay
        // hidden.
        boolean showAssets = a.getBoolean(0, false);
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.weight_comm_toolbar, this);
        int paddingTop = StatusBarUtil.getStatusBarHeight(context);
        // Replaces any top padding set in XML, while left, right and bottom padding keep their
        // values.
        setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), getPaddingBottom());
        mAssetsIntegral = findViewById(R.id.assets_integral);
        mAssetsCoin = findViewById(R.id.assets_coin);
        if (!showAssets) {
            mAssetsIntegral.setVisibility(GONE);
            mAssetsCoin.setVisibility(GONE);
        } else {
            mAssetsIntegral.setVisibility(VISIBLE);
            mAssetsCoin.setVisibility(VISIBLE);
        }
    }

    /**
     * Not called during construction, so the asset texts show the layout's defaults until a caller
     * invokes this; it writes the values even while the views are hidden.
     */
    public void refreshAssets() {
        mAssetsIntegral.setText(String.valueOf(UserUtils.getUserBounsPoint(getContext())));
        mAssetsCoin.setText(String.valueOf(UserUtils.getUserAmount(getContext())));
    }

    public AssetsView getAssetsIntegral() {
        return mAssetsIntegral;
    }

    public AssetsView getAssetsCoin() {
        return mAssetsCoin;
    }
}
