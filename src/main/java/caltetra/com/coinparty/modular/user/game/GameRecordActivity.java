/*
 * Shows a tab row of game types above a ViewPager with one record page per enabled type. initData
 * builds mTypes, the ordered list of visible types, from account flags, and page index i shows
 * mTypes[i]. The tabs themselves are always indexed by their slot in the fixed allTypes order.
 * getGameTypePos converts a page index to that tab slot, and checkTypeClick converts a type back
 * to a page index, which keeps the highlighted tab, the shown page and the tab-row scroll offset
 * in step whether the user swipes or taps.
 */
package caltetra.com.coinparty.modular.user.game;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.game.record.GameRecordViewPagerAdapter;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class GameRecordActivity extends BaseMvpActivity<IBaseView, WrapMvpBasePresenter<IBaseView>> {
    public static void start(Context context) {
        Intent intent = new Intent(context, GameRecordActivity.class);
        context.startActivity(intent);
    }

    private MoreLayerTextView mTabGrab, mTabPush, more_layer_devil, more_layer_gem, more_layer_coincow, more_layer_magic;
    private ViewPager mViewPager;
    /**
     * Page order for the adapter; it is filled once in initData before the adapter is created and
     * is not changed afterwards.
     */
    private List<Integer> mTypes = new ArrayList<>();
    private HorizontalScrollView mLytTab;
    /**
     * scrollW is the estimated width of the whole tab row in pixels; screenW is the device width,
     * used to decide whether the row needs scrolling.
     */
    private int scrollW, screenW;
    private LinearLayout ll_scroll_content;

    @Override
    protected int getContentView() {
        return R.layout.activity_game_record;
    }

    // 3:娃娃机  5:推币机  6:鬼怪蛋  9:水晶宝石  10:铜板牛牛  8:魔术方块
    private int[] allTypes = {3, 5, 6, 9, 10, 8};

    @Override
    protected void initView() {
        mTabGrab = findViewById(R.id.more_layer_grab);
        mTabPush = findViewById(R.id.more_layer_push);
        more_layer_devil = findViewById(R.id.more_layer_devil);
        more_layer_gem = findViewById(R.id.more_layer_gem);
        more_layer_coincow = findViewById(R.id.more_layer_coincow);
        more_layer_magic = findViewById(R.id.more_layer_magic);


        mViewPager = findViewById(R.id.view_pager);
        mLytTab = findViewById(R.id.lyt_tab);
        ll_scroll_content = findViewById(R.id.ll_scroll_content);
        BuriedPointUtils.user_record_claw();
    }

    @Override
    protected void initData() {
        // In this mode only type 3 is listed and the tab row is hidden, so the pager shows a
        // single page.
        if (UserUtils.isInApply(ApplicationEntrance.getInstance())) {
            mTypes.add(3);
            mLytTab.setVisibility(View.GONE);
        } else {
            checkGameTypeView();
        }

        GameRecordViewPagerAdapter fragmentAdapter = new GameRecordViewPagerAdapter(getSupportFragmentManager(), mTypes);
        mViewPager.setAdapter(fragmentAdapter);
        // Each tab is counted as 116dp plus 20dp of padding, e.g. six types give dp2px(716).
        scrollW = DensityUtils.dp2px(mTypes.size() * 116 + 20);
        screenW = ScreenUtils.getScreenWidth(mContext);
        // Highlights the tab for page 0, which is not always the first tab, e.g. type 6 when types
        // 3 and 5 are hidden.
        setSelectItem(getGameTypePos(0));
    }

    /**
     * Adds each enabled type to mTypes in allTypes order and hides the tab of each disabled one,
     * so the visible tabs and the pages line up.
     */
    private void checkGameTypeView() {
        //娃娃机
        if (UserUtils.isHideGameType(3, false)) {
            mTabGrab.setVisibility(View.GONE);
        } else {
            mTypes.add(3);
        }
        //推币机
        if (UserUtils.isHideGameType(5, false)) {
            mTabPush.setVisibility(View.GONE);
        } else {
            mTypes.add(5);
        }
        //鬼怪蛋
        if (UserUtils.isHideGameType(6, false)) {
            more_layer_devil.setVisibility(View.GONE);
        } else {
            mTypes.add(6);
        }
        //非低价值用户 才展示  水晶宝石、铜板牛牛、魔术方块
        if (SPUtil.getBoolean(mContext, "SP_BOOLEAN_LOW_VALUE_USER", false)) {
            more_layer_gem.setVisibility(View.GONE);
            more_layer_coincow.setVisibility(View.GONE);
            more_layer_magic.setVisibility(View.GONE);
        } else {
            //水晶宝石
            if (UserUtils.isHideGameType(9, false)) {
                more_layer_gem.setVisibility(View.GONE);
            } else {
                mTypes.add(9);
            }
            //铜板牛牛
            if (UserUtils.isHideGameType(10, false)) {
                more_layer_coincow.setVisibility(View.GONE);
            } else {
                mTypes.add(10);
            }
            //魔术方块
            if (UserUtils.isHideGameType(8, false)) {
                more_layer_magic.setVisibility(View.GONE);
            } else {
                mTypes.add(8);
            }
        }


        //全部关闭  则默认展示1个类型
        if (mTypes.size() == 0) {
            mTypes.add(3);
        }

        //只有1个游戏，则隐藏分类模块，只显示对应的列表
        if (mTypes.size() <= 1) {
            mLytTab.setVisibility(View.GONE);
        }
        //定义3个居中
        else if (mTypes.size() <= 3) {
            // The layout params object is changed in place; it takes effect when the view is next
            // laid out, and centres a short row instead of aligning it to the start.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_scroll_content.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
        }
    }

    @Override
    protected void initEvent() {
        mTabGrab.setOnClickListener(mOnSingleClickListener);
        mTabPush.setOnClickListener(mOnSingleClickListener);
        more_layer_devil.setOnClickListener(mOnSingleClickListener);
        more_layer_gem.setOnClickListener(mOnSingleClickListener);
        more_layer_coincow.setOnClickListener(mOnSingleClickListener);
        more_layer_magic.setOnClickListener(mOnSingleClickListener);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes are routed through getGameTypePos because page numbers and tab slots
                // differ whenever a type is hidden.
                setSelectItem(getGameTypePos(position));
                onSelectPos(position);//转动scrollview
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Returns the page index that shows the given type, or 0 (the first page) when the type is not
     * listed.
     */
    private int checkTypeClick(int _type) {
        for (int i = 0; i < mTypes.size(); i++) {
            if (_type == mTypes.get(i)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Maps a page index to its tab slot, e.g. mTypes [3, 6, 10, 8] sends page 2 to type 10 and
     * slot 4. Out-of-range pages and unknown types give slot 0.
     */
    private int getGameTypePos(int selectPos) {
        if (selectPos < mTypes.size()) {
            int game_type = mTypes.get(selectPos);
            for (int i = 0; i < allTypes.length; i++) {
                if (game_type == allTypes[i]) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * The chosen tab gets style 1 and every other tab style 2. Slots 0 to 2 also record an
     * analytics event; slots 3 to 5 only restyle.
     */
    private void setSelectItem(int pos) {
        switch (pos) {
            case 0:
                BuriedPointUtils.user_record_claw();
                mTabGrab.setStyle(1);
                mTabPush.setStyle(2);
                more_layer_devil.setStyle(2);
                more_layer_gem.setStyle(2);
                more_layer_coincow.setStyle(2);
                more_layer_magic.setStyle(2);
                break;
            case 1:
                BuriedPointUtils.user_record_dozer();
                mTabGrab.setStyle(2);
                more_layer_devil.setStyle(2);
                mTabPush.setStyle(1);
                more_layer_gem.setStyle(2);
                more_layer_coincow.setStyle(2);
                more_layer_magic.setStyle(2);
                break;
            case 2:
                UMStatisticsHelper.onEvent(mContext, "ghosts_record");
                mTabGrab.setStyle(2);
                more_layer_devil.setStyle(1);
                mTabPush.setStyle(2);
                more_layer_gem.setStyle(2);
                more_layer_coincow.setStyle(2);
                more_layer_magic.setStyle(2);
                break;
            case 3:
                mTabGrab.setStyle(2);
                more_layer_devil.setStyle(2);
                mTabPush.setStyle(2);
                more_layer_gem.setStyle(1);
                more_layer_coincow.setStyle(2);
                more_layer_magic.setStyle(2);
                break;
            case 4:
                mTabGrab.setStyle(2);
                more_layer_devil.setStyle(2);
                mTabPush.setStyle(2);
                more_layer_gem.setStyle(2);
                more_layer_coincow.setStyle(1);
                more_layer_magic.setStyle(2);
                break;
            case 5:
                mTabGrab.setStyle(2);
                more_layer_devil.setStyle(2);
                mTabPush.setStyle(2);
                more_layer_gem.setStyle(2);
                more_layer_coincow.setStyle(2);
                more_layer_magic.setStyle(1);
                break;
        }
    }


    /**
     * Scrolls the tab row only when it is wider than the screen, spreading the overflow evenly
     * over the pages. E.g. a scrollW of 2148px on a 1080px screen with six types gives a step of
     * 1068 / 5 = 213, so page 3 scrolls to 639px.
     */
    public void onSelectPos(int pos) {
        // 按选中位置横向滚动标签栏
        if (scrollW > screenW) {
            int max = scrollW - screenW;
            int midded = max / (mTypes.size() - 1);
            mLytTab.smoothScrollTo(midded * pos, 0);
        }
    }

    private OnSingleClickListener mOnSingleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            int pos;
            switch (v.getId()) {
                case R.id.more_layer_grab:
                    pos = checkTypeClick(3);
                    // Changing the page also fires onPageSelected, which restyles and scrolls the
                    // row. The direct setSelectItem call still covers taps on the tab that is
                    // already current, where no page-change event fires.
                    mViewPager.setCurrentItem(pos);
                    setSelectItem(0);
                    break;
                case R.id.more_layer_push:
                    pos = checkTypeClick(5);
                    mViewPager.setCurrentItem(pos);
                    setSelectItem(1);
                    break;
                case R.id.more_layer_devil:
                    pos = checkTypeClick(6);
                    mViewPager.setCurrentItem(pos);
                    setSelectItem(2);
                    break;
                case R.id.more_layer_gem:
                    pos = checkTypeClick(9);
                    mViewPager.setCurrentItem(pos);
                    setSelectItem(3);
                    break;
                case R.id.more_layer_coincow:
                    pos = checkTypeClick(10);
                    mViewPager.setCurrentItem(pos);
                    setSelectItem(4);
                    break;
                case R.id.more_layer_magic:
                    pos = checkTypeClick(8);
                    mViewPager.setCurrentItem(pos);
                    setSelectItem(5);
                    break;
            }
        }
    };

    @NonNull
    @Override
    public WrapMvpBasePresenter<IBaseView> createPresenter() {
        return new WrapMvpBasePresenter<>();
    }
}
