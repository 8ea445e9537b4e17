/*
 * A carousel of views in which the current page is shown full size and its neighbours peek in at
 * the sides, scaled down to 85%.
 */
package caltetra.com.coinparty.common.widget.ScaleBanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import caltetra.com.coinparty.common.utils.DensityUtils;

/**
 * A ViewPager fills the banner minus a 40dp inset on each side, and the neighbouring pages are
 * drawn in that inset. The page transformer rescales each page on every scroll step from its
 * offset to the centre. setData hands the caller's own View objects to a new adapter, which
 * attaches each one to the pager when its page is built and detaches it when the page is dropped.
 */
public class ScaleBanner extends FrameLayout {
    private static final float SIDE_SCALE = 0.85f;
    private final ViewPager mViewPager;

    public ScaleBanner(Context context) {
        this(context, null);
    }

    public ScaleBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clipping is turned off here and on the pager, or pages beyond the pager's bounds would
        // be cut off and the side insets would stay empty.
        setClipChildren(false);
        mViewPager = new ViewPager(context);
        mViewPager.setClipChildren(false);
        // Keeps two pages on each side attached, so the peeking neighbours exist before they
        // scroll in.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setPageMargin(DensityUtils.dp2px(context, 8));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.leftMargin = lp.rightMargin = DensityUtils.dp2px(context, 40);
        addView(mViewPager, lp);
        mViewPager.setPageTransformer(false, (page, position) -> {
            // position is the page's offset from the centre in page widths. Example: 0 gives 1.0;
            // 0.5 gives 0.85 + 0.15 × 0.5 = 0.925; 1 or beyond stays at 0.85.
            float scale = SIDE_SCALE + (1 - SIDE_SCALE) * (1 - Math.min(1f, Math.abs(position)));
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
    }

    public void setData(List<View> views) {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The view itself is returned as the page key, which is why isViewFromObject
                // compares by identity.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
