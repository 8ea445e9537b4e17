/*
 * "My cards": three status tabs (unused, used, expired) over a ViewPager whose page i is
 * CardListFragment for tab i. Tapping a tab shows its page; swiping highlights its tab.
 */
package caltetra.com.coinparty.modular.user.card;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;

public class CardListActivity extends BaseMvpActivity<IBaseView, WrapMvpBasePresenter<IBaseView>> {
    /**
     * Each tab's index in this array is also its ViewPager page position and the value passed to
     * CardListFragment.newInstance, and the array's length is the page count, so adding a tab id
     * here also adds a page.
     */
    private static final int[] TAB_IDS = {R.id.txt_tab_unused, R.id.txt_tab_used, R.id.txt_tab_expired};
    private ViewPager mViewPager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CardListActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_card_list;
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.view_pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible card page is resumed;
        // neighbouring pages the pager keeps are held at the started state.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the fragment manager holds no
                // fragment for this position yet, so each tab's fragment is built once and then
                // reused.
                return CardListFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return TAB_IDS.length;
            }
        });
        // The pager opens on page 0 without any page change happening, so the first tab is
        // highlighted here by hand to match it.
        selectTab(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // The lambda can only capture an effectively final variable, so the loop index is
            // copied into pos for each tab.
            final int pos = i;
            // A tap only moves the pager; the highlight follows through onPageSelected below, so
            // tapping and swiping use one path.
            findViewById(TAB_IDS[i]).setOnClickListener(v -> mViewPager.setCurrentItem(pos));
        }
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    /**
     * Selects the tab at pos and clears every other one; a pos outside the array's range clears
     * all three.
     */
    private void selectTab(int pos) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setSelected(i == pos);
        }
    }

    @NonNull
    @Override
    public WrapMvpBasePresenter<IBaseView> createPresenter() {
        return new WrapMvpBasePresenter<>();
    }
}
