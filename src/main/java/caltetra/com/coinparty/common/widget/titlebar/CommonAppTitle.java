/*
 * The screens' title bar: a back image at the start, the title (app:title_text) in the middle and
 * an optional image at the end (app:end_src). Taps go to the OnCommonTitleClickListener; the
 * adapter's start-image handler closes the hosting activity, as does a tap with no listener set.
 */
package caltetra.com.coinparty.common.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;

/**
 * The constructor builds all three children in code and reads app:title_text and app:end_src once.
 * Later changes go through setTitle and the listener. Both image click handlers look up mListener
 * when tapped, so a listener set after construction takes effect at once. Until one is set, the
 * adapter handles taps: the start image finishes the activity and the end image does nothing.
 */
public class CommonAppTitle extends FrameLayout {
    private final TextView mTvTitle;
    private OnCommonTitleClickListener mListener = new OnCommonTitleClickListenerAdapter();

    public CommonAppTitle(Context context) {
        this(context, null);
    }

    public CommonAppTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two images are 44dp square touch targets, and their icons are drawn unscaled in the
        // middle.
        int size = DensityUtils.dp2px(context, 44);
        ImageView ivStart = new ImageView(context);
        ivStart.setScaleType(ImageView.ScaleType.CENTER);
        ivStart.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        addView(ivStart, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(17);
        // The title is centred on the whole bar, not between the images, so it stays in the same
        // place whether or not the end image shows.
        addView(mTvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        ImageView ivEnd = new ImageView(context);
        ivEnd.setScaleType(ImageView.ScaleType.CENTER);
        addView(ivEnd, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonAppTitle);
        mTvTitle.setText(a.getString(R.styleable.CommonAppTitle_title_text));
        // A resource id of 0 means end_src was not given. The end image is then GONE, which leaves
        // no empty tap area.
        int endRes = a.getResourceId(R.styleable.CommonAppTitle_end_src, 0);
        a.recycle();
        if (endRes != 0) {
            ivEnd.setImageResource(endRes);
        } else {
            ivEnd.setVisibility(GONE);
        }

        // These lambdas read mListener when the tap happens, not when they are created.
        ivStart.setOnClickListener(v -> mListener.onClickStartImage(v));
        ivEnd.setOnClickListener(v -> mListener.onClickEndImage(v));
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setOnCommonTitleClickListener(OnCommonTitleClickListener listener) {
        mListener = listener;
    }

    public interface OnCommonTitleClickListener {
        void onClickStartImage(View startImage);

        void onClickEndImage(View endImage);
    }

    /**
     * Implements both callbacks, so a subclass can override only the one it needs. The start-image
     * handler finishes the Activity that ActivityUtils.getActivity returns for the tapped view,
     * and does nothing when that is null.
     */
    public static class OnCommonTitleClickListenerAdapter implements OnCommonTitleClickListener {
        @Override
        public void onClickStartImage(View startImage) {
            Activity activity = ActivityUtils.getActivity(startImage);
            if (activity != null) {
                activity.finish();
            }
        }

        /**
         * Empty by default, so the end image does nothing unless this is overridden.
         */
        @Override
        public void onClickEndImage(View endImage) {
        }
    }
}
