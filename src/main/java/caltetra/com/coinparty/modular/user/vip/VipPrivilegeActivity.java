/*
 * VIP privileges: one VipPrivilegeFragment page per VIP level 0..10, opened on the user's own
 * level (capped at 10); swiping moves between levels.
 */
package caltetra.com.coinparty.modular.user.vip;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class VipPrivilegeActivity extends BaseMvpActivity<IBaseView, WrapMvpBasePresenter<IBaseView>> {
    /**
     * Eleven pages, positions 0 to 10; each position is passed to the fragment as the VIP level it
     * shows.
     */
    private static final int LEVEL_COUNT = 11;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VipPrivilegeActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_privilege;
    }

    @Override
    protected void initView() {
        ViewPager viewPager = findViewById(R.id.view_pager);
        // With this behavior only the page on screen reaches the resumed state; the neighbouring
        // pages the pager keeps stop at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return VipPrivilegeFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return LEVEL_COUNT;
            }
        });
        // The stored level is capped at the last page: level 14 opens page 10, and level 3 opens
        // page 3. Passing false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(Math.min(UserUtils.getUserLevel(mContext), LEVEL_COUNT - 1), false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @NonNull
    @Override
    public WrapMvpBasePresenter<IBaseView> createPresenter() {
        return new WrapMvpBasePresenter<>();
    }
}
