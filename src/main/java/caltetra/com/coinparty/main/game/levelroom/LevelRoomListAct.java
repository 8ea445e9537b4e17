/*
 * Shows a two-column grid of room levels under a banner strip, with a quick-start button and
 * sliding win notices, all fed by presenter callbacks. Each resume (except the first one after a
 * skip launch) asks for banner config and the level list. Banner rendering is deferred: the config
 * callback only stores the two lists and then requests prize-pool info, and whichever pool
 * callback arrives calls fillBannerData to merge pool banners into those lists and size the strip.
 * The level list callback fills the grid, may start a one-second countdown via MyHandler, and
 * picks the room type the quick-start button jumps to. Event-bus notices feed a queue that plays
 * one slide animation at a time.
 */
package caltetra.com.coinparty.main.game.levelroom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.to.aboomy.pager2banner.Banner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.banner.BannerPresenter;
import caltetra.com.coinparty.bean.room.BannerConfigBean;
import caltetra.com.coinparty.common.base.BaseLoadingRefreshLayout;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.HardWareAnimatorListenerAdapter;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.MachineGridDecoration;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.CommonToolbar;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.main.game.RoomListActivity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.event.RoomNotifyEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.CommDollViewUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LevelRoomListAct extends BaseMvpActivity<LevelRoomListContract.LevelRoomListView, LevelRoomListPresenter> implements LevelRoomListContract.LevelRoomListView {

    private static final String TAG = "LevelRoomListAct";


    private CommonToolbar mCommonToolbar;
    private RecyclerView recyclerview;
    private BaseLoadingRefreshLayout stateView;

    private LevelRoomItemAdapter itemAdapter;

    private SmartRefreshLayout refresh_layout;
    private View fl_quick_start;
    private TextView tv_quick_start_name;
    /**
     * True while a notice view is on screen; catchDollAnim returns early while it is set, so
     * notices never overlap.
     */
    protected boolean isCatchAnim;
    public RelativeLayout mRlCatchAnim;

    /**
     * FIFO queue of tagged notice strings; index 0 is the notice being shown and is removed only
     * when its animation ends or its view cannot be built.
     */
    public List<String> mCatchUserNames = new ArrayList<>();


    private Banner firstBanner, secondBanner;
    private List<BannerBean> bannerFirsts, bannerSeconds;
    private BannerItemAdapter bannerFirstAdapter, bannerSecondAdapter;

    protected View mCytBanner;
    protected View mFytBanner;
    protected View mFytBannerPush;
    /**
     * Set in onResume and cleared in onPause; notices that arrive while false are dropped, not
     * queued.
     */
    private boolean isUiVisible;
    public static final int MSG_WHAT_NEW_ROOM_TIME_COUNT = 1;
    private MyHandler myHandler;
    /**
     * Seconds left on the new-room countdown, decremented once per tick by MyHandler.
     */
    private long newRoomLockTime;
    private GridLayoutManager listManager;

    /**
     * When true, the first onResume skips its queries because the screen has already forwarded the
     * user to RoomListActivity.
     */
    private boolean isSkip = false;
    private int skipRoomType = 0;
    /**
     * Created once and reused across pool refreshes, so the contains checks in fillBannerData find
     * it and keep it from being appended more than once.
     */
    private PushPoolBannerBean poolBannerBean;
    /**
     * Holds the pool response itself when it carries a ranked user, otherwise null; its presence
     * decides the side-by-side layout.
     */
    private PushPoolBannerBean poolWeekBannerBean;

    /**
     * Strip height for the single full-width banner, computed once in initData.
     */
    protected int mBannerFullHeight;

    /**
     * Both extras are read back in initView; with isSkip true the level list immediately opens
     * RoomListActivity for skipRoomType.
     */
    public static void start(Context context, boolean isSkip, int skipRoomType) {
        Intent intent = new Intent(context, LevelRoomListAct.class);
        intent.putExtra("isSkip", isSkip);
        intent.putExtra("skipRoomType", skipRoomType);
        context.startActivity(intent);
    }

    @Override
    public void fillBannerSuccess(BannerConfigBean bean) {
        // Only stores the lists; nothing is drawn until a pool callback runs fillBannerData, so
        // the pool request here must follow.
        bannerFirsts = bean.bannerRedisModels;
        bannerSeconds = bean.pushOtherBannerModels;
        presenter.pushPrizePoolInfo();
    }

    @Override
    public void fillBannerFailed() {
        // On failure the whole strip is hidden and no pool request is made, so the strip stays
        // hidden until the next successful refresh.
        mCytBanner.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the subscriber methods fire for the
        // activity's whole lifetime, including while paused.
        EventBus.getDefault().register(this);
        isSkip = getIntent().getBooleanExtra("isSkip", false);
        skipRoomType = getIntent().getIntExtra("skipRoomType", 0);
        stateView = findViewById(R.id.stateView);
        refresh_layout = findViewById(R.id.refresh_layout);
        mCytBanner = findViewById(R.id.cyt_banner);
        mFytBannerPush = findViewById(R.id.fyt_banner_push);
        mFytBanner = findViewById(R.id.fyt_banner);
        firstBanner = findViewById(R.id.firstBanner);
        secondBanner = findViewById(R.id.secondBanner);
        recyclerview = findViewById(R.id.recyclerview);
        fl_quick_start = findViewById(R.id.fl_quick_start);
        tv_quick_start_name = findViewById(R.id.tv_quick_start_name);
        mRlCatchAnim = findViewById(R.id.rl_catch_anim);
        mCommonToolbar = findViewById(R.id.common_toolbar);

        // Runs before any data is loaded; onResume then sees isSkip and skips the first round of
        // queries.
        if (isSkip) {
            RoomListActivity.start(mContext, 5, skipRoomType);
        }
    }

    @Override
    protected void initData() {
        FontsUtils.setTextViewTypefaceBold(tv_quick_start_name);
        // Both banners auto-turn every three seconds; onPause stops them.
        firstBanner.setAutoTurningTime(3000L);
        secondBanner.setAutoTurningTime(3000L);
        //宽度屏幕宽度 -水平padding 再 乘比例 116/323
        mBannerFullHeight = (int) ((ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(56f)) * 116f / 323f);
        bannerFirstAdapter = new BannerItemAdapter();
        bannerSecondAdapter = new BannerItemAdapter();
        itemAdapter = new LevelRoomItemAdapter();

        listManager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(listManager);
        int padding = DensityUtils.dp2px(mContext, 9);
        // Two columns with 9 dp spacing on both axes; the meaning of the 45 dp value and the false
        // flag lies inside MachineGridDecoration.
        MachineGridDecoration itemDecoration = new MachineGridDecoration(2, padding, padding, DensityUtils.dp2px(45f), false);
        recyclerview.addItemDecoration(itemDecoration);

        recyclerview.setAdapter(itemAdapter);
        firstBanner.setAdapter(bannerFirstAdapter);
        secondBanner.setAdapter(bannerSecondAdapter);
        UMStatisticsHelper.onEvent(mContext, "dozer_level");
    }

    @Override
    protected void initEvent() {

        // Pull-to-refresh repeats the same two queries onResume sends; the spinner is stopped in
        // fillLevelListSuccess or fillLevelListError.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.queryBannerConfig(5, BannerPresenter.LOCATION_TYPE_PUSH);
                presenter.queryList(0);
            }
        });
        itemAdapter.setOnItemClickListener(new MBaseRecyclerAdapter.OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                LevelRoomListEntity positionData = itemAdapter.getPositionData(position);
                if (positionData != null) {
                    UMStatisticsHelper.onEvent(mContext, "dozer_level" + positionData.type);
                    // Opens the room list for game 5 filtered by the tapped level's type; the same
                    // type is appended to the statistics event name.
                    RoomListActivity.start(mContext, 5, positionData.type);
                }
            }
        });
        bannerFirstAdapter.setOnItemClickListener(new MBaseRecyclerAdapter.OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                // The data is looked up by the banner's current page rather than the adapter
                // position, which is used only in the statistics event name.
                int currentPager = firstBanner.getCurrentPager();
                BannerBean positionData = bannerFirstAdapter.getPositionData(currentPager);
                if (positionData != null) {
                    onBannerClick(positionData);
                    UMStatisticsHelper.onEvent(mContext, "dozer0_" + "lbanner" + position);
                }
            }
        });
        bannerSecondAdapter.setOnItemClickListener(new MBaseRecyclerAdapter.OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                int currentPager = secondBanner.getCurrentPager();
                BannerBean positionData = bannerSecondAdapter.getPositionData(currentPager);
                if (positionData != null) {
                    onBannerClick(positionData);
                    UMStatisticsHelper.onEvent(mContext, "dozer0_" + "rbanner" + position);
                }
            }
        });

        fl_quick_start.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                UMStatisticsHelper.onEvent(mContext, "dozer_quickstart_level");
                //首次使用新房间
                if (!SPUtil.getBoolean(mContext, "SP_KEY_PUSH_PLAYED", false) &&
                        !StringUtil.isEmpty(CommUtils.pushPlayLevel) &&
                        CommUtils.pushPlayLevel.contains(String.valueOf(0))) {
                    presenter.pushRoomJumpNoPlay(0);
                } else {
                    presenter.pushRoomJump(jumpRoomType);
                }
            }
        });
    }


    /**
     * banner跳转
     *
     * @param positionData
     */
    private void onBannerClick(BannerBean positionData) {
        // filterType 0 marks an ordinary link banner; a copy carrying only the link, title and
        // params is handed to IntentUtil.
        if (positionData.filterType == 0) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.bannerLinkUrl = positionData.bannerLinkUrl;
            bannerBean.bannerTitle = positionData.bannerTitle;
            bannerBean.params = positionData.params;
            IntentUtil.skipAction(mContext, bannerBean, false);
            // Recharge links also record recharge source 10 after the jump is started.
            if (IntentUtil.isRechargeIntent(positionData.bannerLinkUrl)) {
                RechargeSourceBean.getInstance().onStateStart(10);
            }
        } else {
            // Non-zero types are handled only for pool banners; any other bean with a non-zero
            // filterType does nothing on tap.
            if (positionData instanceof PushPoolBannerBean) {
                PushPoolBannerBean tempBean = (PushPoolBannerBean) positionData;
                // Types 4 (side) and 5 (full width) are the pool banner and open the pool page;
                // any other type, such as 2 set on the weekly-rank bean, opens the ranking page.
                if (tempBean.filterType == 4 || tempBean.filterType == 5) {
                    //奖池
                    WebActivity.start(mContext, mContext.getString(R.string.push_prize_pool_web_title), tempBean.jump2PoolLinkUrl);
                } else {
                    WebActivity.start(mContext, mContext.getString(R.string.push_prize_pool_web_title), tempBean.jump2RankingLinkUrl);
                }
            }
        }
    }

    /**
     * 奖池banner与全局banner的填充
     * <p>
     * 奖池banner加入第一个banner的数据，周排行榜有数据时加入第二个banner的数据，左右并排显示；
     * 第二个banner无数据时第一个banner全宽显示，两者都无数据时隐藏
     */
    private void fillBannerData() {
        // Four outcomes: pool plus weekly rank gives side-by-side pool and rank; pool with empty
        // second list gives the pool full width; pool with a second list puts the pool on the
        // left; no pool shows only the global lists or hides the strip when the first list is
        // empty.
        if (poolBannerBean != null) {
            mCytBanner.setVisibility(View.VISIBLE);
            //保证奖池banner在主banner数据的末位
            if (poolWeekBannerBean != null) {
                //奖池和周排行榜都不为空，并排显示
                fillSideStartBanner();
                if (bannerFirsts == null) {
                    bannerFirsts = new ArrayList<>();
                }

                // Adding to the end keeps the pool banner last in the first carousel.
                if (!bannerFirsts.contains(poolBannerBean)) {
                    bannerFirsts.add(poolBannerBean);
                }
                bannerFirstAdapter.setData(bannerFirsts, true);

                if (bannerSeconds == null) {
                    bannerSeconds = new ArrayList<>();
                }
                //周排行榜banner
                if (!bannerSeconds.contains(poolWeekBannerBean)) {
                    bannerSeconds.add(poolWeekBannerBean);
                }
                bannerSecondAdapter.setData(bannerSeconds, true);
            } else {
                if (ListUtils.isEmpty(bannerSeconds)) {
                    //第二位banner为空，全宽显示
                    fillFullStartBanner();

                    if (bannerFirsts == null) {
                        bannerFirsts = new ArrayList<>();
                    }
                    if (!bannerFirsts.contains(poolBannerBean)) {
                        bannerFirsts.add(poolBannerBean);
                    }
                    bannerFirstAdapter.setData(bannerFirsts, true);
                } else {
                    //第二位全局banner不为空，奖池banner无论什么位置，都为左侧位置
                    fillSideStartBanner();
                    if (bannerFirsts == null) {
                        bannerFirsts = new ArrayList<>();
                    }
                    if (!bannerFirsts.contains(poolBannerBean)) {
                        bannerFirsts.add(poolBannerBean);
                    }
                    bannerFirstAdapter.setData(bannerFirsts, true);

                    // The pool banner goes into the left carousel while the right one shows only
                    // the global second list.
                    bannerSecondAdapter.setData(bannerSeconds, true);
                }
            }
        } else {
            if (ListUtils.isEmpty(bannerFirsts)) {
                //无数据，即隐藏
                mCytBanner.setVisibility(View.GONE);
            } else {
                mCytBanner.setVisibility(View.VISIBLE);

                if (ListUtils.isEmpty(bannerSeconds)) {
                    fillFullStartBanner();
                    bannerFirstAdapter.setData(bannerFirsts, true);
                } else {
                    fillSideStartBanner();
                    bannerFirstAdapter.setData(bannerFirsts, true);
                    bannerSecondAdapter.setData(bannerSeconds, true);
                }
            }
        }
    }

    private void fillFullStartBanner() {
        mFytBannerPush.setVisibility(View.GONE);
        // Full-width mode hides the push container and gives the left banner the whole width minus
        // 56 dp.
        mCytBanner.getLayoutParams().height = mBannerFullHeight;
        mFytBanner.getLayoutParams().width = SystemUtil.getScreenWidth(mContext) - DensityUtils.dp2px(56f);
    }

    private void fillSideStartBanner() {
        mFytBannerPush.setVisibility(View.VISIBLE);
        // Integer math before the cast: with the same 1080 px screen, 912 * 204 / 323 = 576 px
        // wide, then 576 * 76 / 204 gives a height of 214 px.
        int width = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(56f)) * 204 / 323;
        int height =  (int) (width * 76f / 204f);
        mCytBanner.getLayoutParams().height = height;
        mFytBanner.getLayoutParams().width = width;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared first, so notices arriving from this point on are ignored.
        isUiVisible = false;
        if (firstBanner != null) {
            firstBanner.stopTurning();
        }
        if (secondBanner != null) {
            secondBanner.stopTurning();
        }
        // Pool animations in the banner and the grid are reset so they restart cleanly on resume.
        if (bannerFirstAdapter != null) {
            bannerFirstAdapter.resetPoolAnim();
        }
        if (itemAdapter != null) {
            itemAdapter.resetPoolAnim();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isUiVisible = true;
        // The toolbar's asset display is refreshed on every resume, including the skipped one.
        mCommonToolbar.refreshAssets();
        if (!isSkip) {
            presenter.queryBannerConfig(5, BannerPresenter.LOCATION_TYPE_PUSH);
            presenter.queryList(0);
            // Balance is updated together with the list; the toolbar is refreshed again when a
            // RefreshAmountEvent arrives.
            UserServerAPI.updateUserInfoBalance(mContext);
        } else {
            // Only the first resume after a skip launch is skipped; returning from
            // RoomListActivity triggers a normal reload.
            isSkip = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAmountEvent(RefreshAmountEvent event) {
        mCommonToolbar.refreshAssets();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomNotifyEvent event) {
        RoomNotifyEntity roomNotifyEntity = event.roomNotifyEntity;
        Log.v(TAG, "中奖: " + roomNotifyEntity.toString());
        // Each handled type prefixes its message with a tag before queuing, so CommDollViewUtils
        // can build the matching notice view; other types are ignored.
        switch (roomNotifyEntity.getType()) {
            case 22: {//抓中娃娃推送
                if (isUiVisible) {
                    mCatchUserNames.add("TAG_CATCH_DOLL" + roomNotifyEntity.getMessage());
                    // Always plays the queue head, not the new entry; when an animation is already
                    // running this call returns at once and the new entry waits its turn.
                    catchDollAnim(mCatchUserNames.get(0));
                }
                break;
            }
            case 39://彩金推送
                // Jackpot notices are dropped when game type 5 is hidden for the user, and also
                // when the message fails isPushJpReward.
                if (UserUtils.isHideGameType(5, true)) {
                    break;
                }
                if (isUiVisible) {
                    String message = roomNotifyEntity.getMessage();
                    if (CommDollViewUtils.isPushJpReward(message)) {
                        mCatchUserNames.add("TAG_PUSH_JP_PRIZE" + message);
                        catchDollAnim(mCatchUserNames.get(0));
                    }
                }
                break;
            case 104:
                //奖池推送
                if (isUiVisible) {
                    mCatchUserNames.add("TAG_PUSH_POOL_PRIZE" + roomNotifyEntity.getMessage());
                    catchDollAnim(mCatchUserNames.get(0));
                    // A pool win also reloads the pool info, which rebuilds the banners through
                    // fillBannerData.
                    presenter.pushPrizePoolInfo();
                }
                break;
        }
    }

    @Override
    public LevelRoomListPresenter createPresenter() {
        return new LevelRoomListPresenter();
    }

    /**
     * Room type the quick-start button jumps to; stays 0 until setQuickStartName picks a room.
     */
    private int jumpRoomType = 0;

    @Override
    public void fillLevelListSuccess(LevelRoomEntity entity) {
        // The spinner is stopped before the null check, so a null result still ends the refresh.
        refresh_layout.finishRefresh();
        if (entity == null) return;
        List<LevelRoomListEntity> list = entity.roomLevelModels;
        if (!ListUtils.isEmpty(list)) {
            if (!ListUtils.isEmpty(entity.levelText)) {
                // Labels are matched to rooms by index; with three labels and four rooms, the
                // fourth room keeps its previous priceRange.
                for (int i = 0; i < entity.levelText.size(); i++) {
                    if (list.size() > i) {
                        list.get(i).priceRange = entity.levelText.get(i);
                    }
                }
            }
            //没有倒计时且不要求展示时，移除0级房间
            if (entity.lessMs <= 0 && entity.isShowRoomLevel0 != 1) {
                for (int i = 0; i < list.size(); i++) {
                    LevelRoomListEntity levelRoomListEntity = list.get(i);
                    if (levelRoomListEntity.type == 0) {
                        list.remove(levelRoomListEntity);
                        break;
                    }
                }
            }
            itemAdapter.setData(list, true);
            fl_quick_start.setVisibility(View.VISIBLE);
            // Called on every non-empty result; the meaning of state 2 lies inside
            // BaseLoadingRefreshLayout.
            stateView.showStateView(2);

            //新房间开启新房间倒计时
            if (list.get(0).type == 0 && entity.isShowRoomLevel0 != 1 && entity.lessMs > 0 && SPUtil.getBoolean(mContext, "SP_KEY_PUSH_PLAYED", false)) {
                if (myHandler == null) {
                    myHandler = new MyHandler(this);
                }
                // Whole seconds with truncation: lessMs 65500 gives 65 ticks before the list is
                // queried again.
                newRoomLockTime = entity.lessMs / 1000;
                // Clearing pending ticks first keeps a single countdown chain even when the list
                // reloads mid-countdown.
                myHandler.removeMessages(LevelRoomListAct.MSG_WHAT_NEW_ROOM_TIME_COUNT);
                myHandler.sendEmptyMessageDelayed(LevelRoomListAct.MSG_WHAT_NEW_ROOM_TIME_COUNT, 1000);
                itemAdapter.setNewLevelLimitTime(entity.lessMs);
            } else {
                // -1 is passed when no countdown applies.
                itemAdapter.setNewLevelLimitTime(-1L);
            }

            setQuickStartName(list);
        } else {
            // An empty result leaves an already filled grid in place; state 4 appears only when
            // there is nothing to show.
            if (itemAdapter.getItemCount() <= 0) {
                stateView.showStateView(4);
            }
        }
    }

    private void setQuickStartName(List<LevelRoomListEntity> list) {
        //是否玩过推送房间
        boolean isPushPlayed = SPUtil.getBoolean(mContext, "SP_KEY_PUSH_PLAYED", false);
        // Users who have neither finished the push guide nor played a push room get the free-start
        // text, and jumpRoomType is left unchanged.
        if (!SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_PLAYED"), false) && !isPushPlayed) {
            tv_quick_start_name.setText(mContext.getString(R.string.push_level_room_new_start_free));
        } else {
            if (!isPushPlayed) {
                if (ListUtils.isEmpty(list)) return;
                for (int i = 0; i < list.size(); i++) {
                    LevelRoomListEntity levelRoomListEntity = list.get(i);
                    // Users who finished the guide but never played are pointed at the level-0
                    // room; if none is listed, the label and jumpRoomType stay as they were.
                    if (levelRoomListEntity.type == 0) {
                        setQuickStartName(0, levelRoomListEntity.priceRange);
                        jumpRoomType = 0;
                        break;
                    }
                }
            } else {
                if (ListUtils.isEmpty(list)) return;
                // Players are sent to the last room in list order whose status is 1; the choice is
                // also stored in the shared CommUtils.comPushJumpLevel.
                for (int i = list.size() - 1; i >= 0; i--) {
                    LevelRoomListEntity levelRoomListEntity = list.get(i);
                    if (levelRoomListEntity.status == 1) {
                        jumpRoomType = levelRoomListEntity.type;
                        CommUtils.comPushJumpLevel = jumpRoomType;
                        setQuickStartName(jumpRoomType, levelRoomListEntity.priceRange);
                        break;
                    }
                }
            }
        }
    }

    private void setQuickStartName(int jumpRoomType, String priceRange) {
        int[] quickStartLevelNames = {
                R.string.push_level_room_start_new_name,
                R.string.push_level_room_start_primary_name,
                R.string.push_level_room_start_mid_name,
                R.string.push_level_room_start_high_name
        };
        // The room type indexes this four-entry array directly, so only types 0 to 3 have a name;
        // priceRange fills the string's format argument.
        tv_quick_start_name.setText(mContext.getString(quickStartLevelNames[jumpRoomType], priceRange));
    }

    @Override
    public void fillLevelListError() {
        refresh_layout.finishRefresh();
        // A failed load keeps whatever the grid already shows and shows state 4 only when it is
        // empty.
        if (itemAdapter.getItemCount() <= 0) {
            stateView.showStateView(4);
        }
    }

    /**
     * 奖池信息填充
     *
     * @param bean
     */
    @Override
    public void pushPrizePoolSuc(PushPoolBannerBean bean) {
        // The pool amount goes into a static field on PushPoolNumUpdateListener, and the grid is
        // redrawn so its items rebind.
        PushPoolNumUpdateListener.poolSumNumber = bean.poolAmount;
        itemAdapter.notifyDataSetChanged();
        if (poolBannerBean == null) {
            //奖池banner图
            poolBannerBean = new PushPoolBannerBean();
            poolBannerBean.jump2PoolLinkUrl = bean.jump2PoolLinkUrl;
            poolBannerBean.filterType = 4;
        }

        if (bannerSeconds != null && poolWeekBannerBean != null) {
            bannerSeconds.remove(poolWeekBannerBean);
        }
        // A ranked user turns the response itself into the weekly-rank banner (type 2), and the
        // pool banner takes the side layout (type 4).
        if (bean.rankModel != null && !StringUtil.isEmpty(bean.rankModel.userId)) {
            poolWeekBannerBean = bean;
            poolWeekBannerBean.filterType = 2;

            poolBannerBean.filterType = 4;
        } else {
            poolWeekBannerBean = null;

            //如果第二位banner为空时，奖池banner显示整张图片banner
            if (ListUtils.isEmpty(bannerSeconds)) {
                poolBannerBean.filterType = 5;
            } else {
                poolBannerBean.filterType = 4;
            }
        }
        fillBannerData();
    }

    @Override
    public void pushPrizePoolFail() {
        // Even when the pool request fails, the global banners stored by fillBannerSuccess are
        // still drawn, using any pool beans kept from an earlier success.
        fillBannerData();
    }

    /**
     * 推送跳转成功
     *
     * @param entity
     */
    @Override
    public void pushRoomJumpSuc(RoomDetailEntity entity) {
        Intent intent = CommUtils.grabDollDetailIntent(mContext, entity.data);
        if (intent != null) {
            // The jumpTip extra is set on every jump from this screen; when no intent can be
            // built, nothing happens.
            intent.putExtra("jumpTip", true);
            startActivity(intent);
        }
    }

    /**
     * 推送跳转失败
     */
    @Override
    public void pushRoomJumpFail(int code) {
        // The toast is posted to the UI thread, so this callback may be invoked from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toaster.toast(mContext.getString(R.string.room_not_found));
            }
        });
    }


    public void catchDollAnim(String userName) {

        // Callers always pass the queue head, so returning here leaves the entry queued for the
        // chain started by the running animation.
        if (isCatchAnim) {
            return;
        }

        View catchDollAnim = CommDollViewUtils.getCatchDollAnim(mContext, userName, "from_home");
        // A notice that yields no view is removed from the head, but the next entry is not
        // started; it plays only when another notice arrives.
        if (catchDollAnim == null) {
            if (!mCatchUserNames.isEmpty()) {
                mCatchUserNames.remove(0);
            }
            return;
        }
        isCatchAnim = true;
        mRlCatchAnim.addView(catchDollAnim);


        // Timeline per notice: slide in from the right edge over 1 s, stay for 3 s, slide out to
        // the left over 3 s, about 7 s in all.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(catchDollAnim, View.TRANSLATION_X, SystemUtil.getScreenWidth(mContext), 0f);
        animatorX.setDuration(1000);
        animatorX.addListener(new HardWareAnimatorListenerAdapter(catchDollAnim));
        animatorX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mRlCatchAnim.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator animatorX1 = ObjectAnimator.ofFloat(catchDollAnim, View.TRANSLATION_X, 0, -SystemUtil.getScreenWidth(mContext));
                        animatorX1.setDuration(3000);
                        animatorX1.addListener(new HardWareAnimatorListenerAdapter(catchDollAnim));
                        animatorX1.addListener(new AnimatorListenerAdapter() {

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Only after the view is removed and the flag is cleared is the
                                // finished head removed and the next queued notice started, so
                                // notices play strictly one after another.
                                ActivityUtils.safeRemoveViewInAnim(catchDollAnim, mRlCatchAnim);
                                isCatchAnim = false;

                                if (!mCatchUserNames.isEmpty()) {
                                    mCatchUserNames.remove(0);
                                }

                                if (!mCatchUserNames.isEmpty()) {
                                    catchDollAnim(mCatchUserNames.get(0));
                                }
                            }
                        });
                        animatorX1.start();
                    }
                }, 3000);
            }
        });
        animatorX.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending countdown messages are not removed here; MyHandler ignores them once the
        // activity is finishing or collected.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_level_room_list;
    }


    /**
     * Holds the activity through a WeakReference, so delayed messages do not keep it alive; each
     * tick re-posts itself until the countdown reaches zero.
     */
    public static class MyHandler extends Handler {
        private WeakReference<LevelRoomListAct> mainActWeakReference;

        public MyHandler(LevelRoomListAct activity) {
            mainActWeakReference = new WeakReference<LevelRoomListAct>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LevelRoomListAct mainAct = mainActWeakReference.get();
            if (mainAct == null || mainAct.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case LevelRoomListAct.MSG_WHAT_NEW_ROOM_TIME_COUNT:
                    // Decrements before testing: a count of 1 triggers the list query on the next
                    // tick rather than posting another one.
                    mainAct.newRoomLockTime--;
                    if (mainAct.newRoomLockTime > 0) {
                        View viewByPosition = mainAct.listManager.findViewByPosition(0);
                        sendEmptyMessageDelayed(LevelRoomListAct.MSG_WHAT_NEW_ROOM_TIME_COUNT, 1000);
                    } else {
                        // The reload goes back through fillLevelListSuccess, which either removes
                        // level 0 or starts a new countdown.
                        mainAct.getPresenter().queryList(0);
                    }
                    break;
            }
        }
    }
}
