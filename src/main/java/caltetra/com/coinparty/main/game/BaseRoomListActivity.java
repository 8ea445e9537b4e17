/*
 * Shows the room list for one game type and room level, plus the banner strip above it, and routes
 * taps into the matching game screen. initView reads the game type and level from the Intent and
 * binds the views. initData asks the presenter for rooms and banner config, and its callbacks fill
 * the list and lay out one or two banners. EventBus room notifications edit list rows in place or
 * queue slide-in messages played one at a time by catchDollAnim. Subclasses supply the list
 * adapter through initAdapter, and initEvent needs the adapters created in initData, so it must
 * run after it.
 */
package caltetra.com.coinparty.main.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.to.aboomy.pager2banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.banner.BannerPresenter;
import caltetra.com.coinparty.bean.room.BannerConfigBean;
import caltetra.com.coinparty.common.base.BaseBindingMvpActivity;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.HardWareAnimatorListenerAdapter;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OnLookersUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.databinding.ActivityMachineRoomListBinding;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.main.game.levelroom.BannerItemAdapter;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomEntity;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomListEntity;
import caltetra.com.coinparty.main.game.levelroom.PushPoolBannerBean;
import caltetra.com.coinparty.main.game.levelroom.PushPoolNumUpdateListener;
import caltetra.com.coinparty.main.game.list.RoomListContract;
import caltetra.com.coinparty.main.game.list.RoomListPresenter;
import caltetra.com.coinparty.modular.coinCowGame.act.CoinCowGameAct;
import caltetra.com.coinparty.modular.gameDevilCastle.ui.DevilCastleMainAct;
import caltetra.com.coinparty.modular.gemGame.act.GemGameAct;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.event.RoomNotifyEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.CommDollViewUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.magicBall.act.MagicBallAct;
import caltetra.com.coinparty.modular.recharge.RechargeApi;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.user.guide.MachinePushGuideActivity;
import caltetra.com.coinparty.modular.user.guide.NewUserVideoPlayerAct;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间列表
 */
public abstract class BaseRoomListActivity
    extends BaseBindingMvpActivity<ActivityMachineRoomListBinding, RoomListContract.RoomListView, RoomListPresenter>
    implements RoomListContract.RoomListView {
  public static final String TAG = "RoomListActivity";
  /**
   * Assigned by the subclass in initAdapter. initData attaches it to the RecyclerView, initEvent
   * sets its click listener, and socket events edit its data list in place, so it must be non-null
   * before initData goes on.
   */
  protected BaseRecycleViewHolderAdapter<RoomListEntity.DataBean, ? extends BaseRecycleViewHolderAdapter.BaseViewHolder>
      mRoomListAdapter;
  protected int mGameType;
  /**
   * Stays true until the first onResume. That resume skips refetching because initData has just
   * sent the same queries; every later resume refetches.
   */
  protected boolean mFirst = true;
  /**
   * mBannerAdapter feeds the first banner (mBanner) and mBannerAdapterPush feeds the second
   * (mBannerPush); both are created in initData.
   */
  protected BannerItemAdapter mBannerAdapter,mBannerAdapterPush;
  /**
   * Set when a push or type-6 room is opened. The next onResume clears it and calls
   * RechargeApi.roomBackHome once for this game type.
   */
  private boolean checkFirstRecharge;

  /**
   * Used as a first-in first-out queue: onEvent appends tagged messages, index 0 is the one being
   * shown, and catchDollAnim removes it when its animation finishes.
   */
  public List<String> mCatchUserNames = new ArrayList<>();//从后台推送数据
  /**
   * True from the start of one slide-in until its slide-out ends. While it is set, catchDollAnim
   * returns at once and newly queued entries wait their turn.
   */
  protected boolean isCatchAnim;

  /**
   * Container height for the single-banner layout, computed in initData and applied by
   * fillFullStartBanner.
   */
  protected int mBannerFullHeight;

  private Banner mBanner;
  private Banner mBannerPush;
  private View mCytBanner;
  private View mFytBanner,mFytBannerPush;
  /**
   * Lists from the latest banner config: the first feeds mBanner and the second feeds mBannerPush.
   * fillBannerData may append the prize-pool banners to them.
   */
  private List<BannerBean> bannerFirsts,bannerSeconds;
  protected int levelRoomType = 0;//房间等级,0代表不分级，1代表初级房间，2代表中级房间，3代表高级房间
  /**
   * Created only by the first pushPrizePoolSuc and reused after that, which lets the contains
   * checks in fillBannerData keep a single copy in the list.
   */
  private PushPoolBannerBean poolBannerBean;//用于展示奖池的banner
  /**
   * Non-null only while the latest pool reply carries a ranked user id; while it is set,
   * fillBannerData always uses the two-banner layout.
   */
  private PushPoolBannerBean poolWeekBannerBean;//用来展示用户奖励的banner
  /**
   * Registers for EventBus here and unregisters in onDestroy; the two must stay paired or events
   * would still arrive after the activity is gone.
   */
  @Override protected void initView() {
    EventBus.getDefault().register(this);
    // 游戏类型：3抓娃娃，5推币，6万圣节城堡，7街机
    mGameType = getIntent().getIntExtra("bundle_all", 3);
      // roomLevel defaults to 0, the ungraded list; levels 2 and above switch to the mid-level
      // background.
      levelRoomType = getIntent().getIntExtra("roomLevel",0);
      View contentView = findViewById(R.id.contentView);
      if(levelRoomType >= 2){
          contentView.setBackgroundResource(R.drawable.push_room_list_mid_bg);
      }

    // Records one entry statistic per visit: push and grab have their own calls, and every other
    // game type logs the shared "ghosts" event.
    if(mGameType == 5){
        BuriedPointUtils.dozer();
    }else if(mGameType == 3){
      BuriedPointUtils.claw();
    }else {
        UMStatisticsHelper.onEvent(mContext, "ghosts");
    }
      mBanner = findViewById(R.id.firstBanner);
      mBannerPush = findViewById(R.id.secondBanner);
      mFytBannerPush = findViewById(R.id.fyt_banner_push);
      mCytBanner = findViewById(R.id.cyt_banner);
      mFytBanner = findViewById(R.id.fyt_banner);
    // Load-more is turned off, so only pull-to-refresh reaches the listener set in initEvent; its
    // onLoadMore is left empty.
    mBinding.smartRefreshLayout.setEnableLoadMore(false);
    //快速开始
    FontsUtils.setTextViewTypefaceBold(mBinding.tvQuickStartName);
      // Both banners auto-advance every 3000 ms; onPause stops the turning.
      mBanner.setAutoTurningTime(3000);
      mBannerPush.setAutoTurningTime(3000);
  }

  @Override protected void initData() {
    // initAdapter must assign mRoomListAdapter before the next line attaches it to the list.
    initAdapter();
    mBinding.rcv.setAdapter(mRoomListAdapter);
      // Keeps a 335:144 aspect over the screen width minus 40 dp. For example, a 1080 px screen
      // where 40 dp is 120 px gives 144 * 960 / 335 = 412 px after truncation.
      mBannerFullHeight = (int) (144*(SystemUtil.getScreenWidth(mContext) - DensityUtils.dp2px(40))/335f);
    mBannerAdapter = new BannerItemAdapter();
      mBannerAdapterPush = new BannerItemAdapter();
      setTitleText();
      mBanner.setAdapter(mBannerAdapter);
        mBannerPush.setAdapter(mBannerAdapterPush);
    queryGameList();
    queryBanner();
      // Extra 60 dp bottom gap given to the last row of push-game lists.
      final int boomHeight = DensityUtils.dp2px(60);
      /**
       * 左右间距
       */
    final int leftSize = DensityUtils.dp2px(2f);
      DensityUtils.dp2px(12);
      //添加分割线
    mBinding.rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition returns -1 for a view without an adapter position; since -1 % 2
        // is -1 in Java, such a view takes the right-hand gap.
        int position = parent.getChildAdapterPosition(view);
          //左右间距
          if (position % 2 == 1) {
              outRect.left = leftSize;
          } else {
              outRect.right = leftSize;
          }

          // itemCount here is the last index. With 6 items it is 5, which is odd, so positions 4
          // and 5 both get the bottom gap. With 5 items it is 4, so only position 4 gets it.
          if (mGameType == 5) {
              int itemCount = mRoomListAdapter.getItemCount() - 1;
              if(itemCount % 2 == 1 && position == (itemCount - 1)){
                  outRect.bottom = boomHeight;
              }
              if(position == itemCount){
                  outRect.bottom = boomHeight;
              }
          }
      }


    });
  }
  protected void queryGameList(){
      // The presenter answers through fillGameListSuccess or fillGameListError.
      presenter.queryGameList(mGameType,levelRoomType);
  }

  abstract public void initAdapter();

  /**
   * Push rooms take a title per levelRoomType, and any level other than 1 to 3 falls back to the
   * new-user label; types 3, 6 and 7 have fixed titles.
   */
  private void setTitleText() {
    int textRes = -1;
    switch (mGameType){
      case 5:
          if(levelRoomType == 1){
              textRes = R.string.push_level_room_primary;
          }else if(levelRoomType == 2){
              textRes = R.string.push_level_room_mid;
          }else if(levelRoomType == 3){
              textRes = R.string.push_level_room_high;
          }else {
              textRes = R.string.push_level_room_new;
          }
        break;
      case 3:
        textRes = R.string.room_name_grab;
        break;
      case 6:
          textRes = R.string.room_name_halloween;
          break;
      case 7:
          textRes = R.string.room_name_arcade;
          break;
    }
    mBinding.textViewTitle.setText(getString(textRes));
  }

  //查询banner
    private void queryBanner() {
        // Maps game type to banner location: 3 is grab, 5 is push, 6 is Halloween and every other
        // type is arcade. The reply arrives in fillBannerSuccess or fillBannerFailed.
        presenter.queryBannerConfig(mGameType,mGameType==3?
                BannerPresenter.LOCATION_TYPE_GRAB:
                mGameType==5? BannerPresenter.LOCATION_TYPE_PUSH:
                        mGameType==6?BannerPresenter.LOCATION_TYPE_HALLOWEEN:BannerPresenter.LOCATION_TYPE_ARCADE);
    }
    //填充单个banner
    private void fillFullStartBanner(){
        // Single layout: hides the second banner frame, gives the container mBannerFullHeight, and
        // lets the first frame span the screen width minus 56 dp.
        mFytBannerPush.setVisibility(View.GONE);
        mCytBanner.getLayoutParams().height = mBannerFullHeight;
        mFytBanner.getLayoutParams().width = SystemUtil.getScreenWidth(mContext) - DensityUtils.dp2px(56);
    }
    //填充双个banner
    private void fillSideStartBanner(){
        mFytBannerPush.setVisibility(View.VISIBLE);
        // Two-banner layout: the first frame takes 204/323 of the width left after 56 dp, and the
        // height keeps a 204:76 ratio. For example, 1080 px with 56 dp = 168 px gives 912 * 204 /
        // 323 = 576 px wide and 76 * 576 / 204 = 214 px tall.
        int ffyTotalWidth = (SystemUtil.getScreenWidth(mContext) - DensityUtils.dp2px(56))*204/323;
        int ffyTotalHeight = (int) (76f*ffyTotalWidth/204f);
        mCytBanner.getLayoutParams().height = ffyTotalHeight;
        mFytBanner.getLayoutParams().width = ffyTotalWidth;
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Push lists only. The guide dialog shows while the per-user reward-guide flag is set and
        // no push game has been played. The unlock flag is written before its dialog opens, so
        // that dialog appears once per user.
        if(mGameType == 5){
            if(SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_IS_NEW_REWARD_USER_PUSH_GUIDE"),false) &&
                    !SPUtil.getBoolean(mContext, "SP_KEY_PUSH_PLAYED",false)){
                BuriedPointUtils.DozerGuide_Pop();
                PushCoinDlgUtils.showPushGuideDlg(mContext,PushCoinDlgUtils.PUSH_GUIDE_FROM_ROOM_LIST);
            }
            //首次进入中高级房间时弹出解锁提示
            if(levelRoomType >= 2 &&
                    !SPUtil.getBoolean(mContext,UserUtils.getKeyAppendUserID("SP_KEY_PUSH_LEVEL_ROOM_MID_FIRST"),false)){
                SPUtil.setBoolean(mContext,UserUtils.getKeyAppendUserID("SP_KEY_PUSH_LEVEL_ROOM_MID_FIRST"),true);
                PushCoinDlgUtils.showPushLevelUnlockDlg(mContext,levelRoomType == 2,null);
            }
        }
    }

    @Override protected void initEvent() {
        mRoomListAdapter.setBaseOnItemClickListener(new BaseRecycleViewHolderAdapter.BaseOnItemClickListener() {
            @Override public void onItemClick(int position) {
                // -1 means the adapter has no position for the click; such clicks, and null items,
                // are ignored.
                if(position == -1){
                    return;
                }
                final RoomListEntity.DataBean entity = mRoomListAdapter.getItem(position);
                if(entity == null){
                    return;
                }
                // Status "2" only shows a toast. Socket updates in updateRoomStatus set "0" or
                // "1", which lets the room open again.
                if("2".equals(entity.status)){
                    Toaster.toast(R.string.room_in_replenishment);
                }else {
                    // The list's game type is written onto the shared list item before it is
                    // handed to a game screen, and the static UserServerAPI.intoRoomWay is set to
                    // 1 before any launch.
                    entity.roomType = mGameType;
                    UserServerAPI.intoRoomWay = 1;
                    if(mGameType == 3){
                        BuriedPointUtils.claw_room();
                        // The ban check takes a per-game code: 0 grab, 3 push, 9 gem, 10 coin cow
                        // and 8 magic ball. The room opens only when the callback reports true.
                        OnLookersUtils.checkBanOnLookerWithRunnable(0, String.valueOf(entity.roomId), isJumpDest -> {
                            if (isJumpDest) {
                                goGrab(entity);
                            }
                        });
                    }else if(mGameType == 5){
                        BuriedPointUtils.dozer_room();
                        // Marks a room visit so the next onResume calls RechargeApi.roomBackHome.
                        checkFirstRecharge = true;
                        OnLookersUtils.checkBanOnLookerWithRunnable(3, String.valueOf(entity.roomId), isJumpDest -> {
                            if (isJumpDest) {
                                goGrab(entity);
                            }
                        });

                    }else if(mGameType == 6){
                        UMStatisticsHelper.onEvent(mContext, "ghosts_room");
                        checkFirstRecharge = true;
                        // Type-6 rooms skip the ban check and open directly, with the amount
                        // parsed to an int by NumberUtils.
                        DevilCastleMainAct.start(mContext, entity.roomId, NumberUtils.getIntValue(entity.amount), entity.videoType, entity.videoPullUrl);
                    }else if(mGameType == 7){
                        // Arcade rooms dispatch on entity.type: 4 opens gem, 5 opens coin cow, and
                        // 3 or any other value opens magic ball.
                        switch (entity.type){
                            case 4:
                                UMStatisticsHelper.onEvent(mContext, "stone_room");
                                //这里对游戏进行禁封
                                OnLookersUtils.checkBanOnLookerWithRunnable(9, String.valueOf(entity.roomId), isJumpDest -> {
                                    if (isJumpDest) {
                                        GemGameAct.start(mContext,entity);
                                    }
                                });
                                break;
                            case 5:
                                UMStatisticsHelper.onEvent(mContext, "legend_room");
                                //这里对游戏进行禁封
                                OnLookersUtils.checkBanOnLookerWithRunnable(10, String.valueOf(entity.roomId), isJumpDest -> {
                                    if (isJumpDest) {
                                        CoinCowGameAct.start(mContext,entity);
                                    }
                                });
                                break;
                            case 3:
                                UMStatisticsHelper.onEvent(mContext, "magic_room");
                                //这里对游戏进行禁封
                                OnLookersUtils.checkBanOnLookerWithRunnable(8, String.valueOf(entity.roomId), isJumpDest -> {
                                    if (isJumpDest) {
                                        MagicBallAct.start(mContext,entity);
                                    }
                                });
                                break;
                            default:
                                UMStatisticsHelper.onEvent(mContext, "magic_room");
                                //这里对游戏进行禁封
                                OnLookersUtils.checkBanOnLookerWithRunnable(8, String.valueOf(entity.roomId), isJumpDest -> {
                                    if (isJumpDest) {
                                        MagicBallAct.start(mContext,entity);
                                    }
                                });
                                break;
                        }
                    }
                }
            }
        });
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Pull-to-refresh reloads both the room list and the banner config; each callback ends
            // the refresh or the banner layout on its own.
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryGameList();
                queryBanner();
            }

            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        mBannerAdapter.setOnItemClickListener(new MBaseRecyclerAdapter.OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                // The banner item is looked up by the banner's current page, and position is used
                // only in event names. For example, a push list at level 2 with position 1 logs
                // "dozer3_lbanner1".
                int currentPager = mBanner.getCurrentPager();
                BannerBean bannerItem = mBannerAdapter.getPositionData(currentPager);
                if(bannerItem != null){
                    if(bannerItem.filterType == 0){//确保是后台广告
                        if(mGameType == 3){
                            BuriedPointUtils.claw_banner();
                            UMStatisticsHelper.onEvent(mContext, "doll_banner"+(position));
                        }else if(mGameType == 5){
                            BuriedPointUtils.dozer_banner();
                            UMStatisticsHelper.onEvent(mContext, "dozer"+(levelRoomType+1)+"_lbanner"+(position));
                        }else if(mGameType == 6){
                            UMStatisticsHelper.onEvent(mContext, "ghosts_banner");
                            UMStatisticsHelper.onEvent(mContext, "devil_banner"+(position));
                        }else{
                            UMStatisticsHelper.onEvent(mContext, "arcade_banner"+(position));
                        }
                    }
                    // Every non-null item reaches onBannerClick, including pool banners whose
                    // filterType is not 0.
                    onBannerClick(bannerItem,currentPager);
                }
            }
        });
        // The second banner only counts a push-guide statistic for server banners and otherwise
        // shares onBannerClick with the first.
        if(mBannerAdapterPush != null){
            mBannerAdapterPush.setOnItemClickListener(new MBaseRecyclerAdapter.OnItemClick() {
                @Override
                public void onItemClick(View v, int position) {
                    int currentPager = mBannerPush.getCurrentPager();
                    BannerBean bannerItem = mBannerAdapterPush.getPositionData(currentPager);
                    if(bannerItem != null){
                        if(bannerItem.filterType == 0){//确保是后台广告
                            BuriedPointUtils.dozer_guide();
                        }
                        onBannerClick(bannerItem,currentPager);
                    }
                }
            });
        }
        if (mGameType == 5){
            //快速开始。中高级房间直接进入；未完成新手引导的先播放教学视频
            mBinding.flQuickStart.setOnClickListener(new OnSingleClickListener() {
                @Override protected void onSingleClick(View v) {
                    UMStatisticsHelper.onEvent(mContext, "dozer_quickstart"+levelRoomType);
                    if(levelRoomType >= 2){
                        // The presenter replies through pushRoomJumpSuc or pushRoomJumpFail.
                        presenter.pushRoomJump(levelRoomType);
                    }else if(!SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_PLAYED"), false)){
                        NewUserVideoPlayerAct.start(mContext,2,levelRoomType,MachinePushGuideActivity.FROM_ROOM_LIST);
                    }else {//已经完成新手引导的情况下，等级没有到中级也可以进行快速开始
                        presenter.pushRoomJump(levelRoomType);
                    }
                }
            });
        }
    }

    /**
     * filterType 0 marks a banner from the server config; the pool banners built in
     * pushPrizePoolSuc carry 2, 4 or 5.
     */
    private void onBannerClick(BannerBean bannerItem,int pageIndex) {
        if(bannerItem.filterType == 0){//确保是后台广告
            // A fresh BannerBean receives only the link, title, params and a 1-based position, so
            // page 0 becomes 1. The recharge source data is then filled into this copy rather than
            // the adapter's item.
            BannerBean bannerBean = new BannerBean();
            bannerBean.bannerLinkUrl = bannerItem.bannerLinkUrl;
            bannerBean.bannerTitle = bannerItem.bannerTitle;
            bannerBean.bannerPosition = pageIndex + 1;
            bannerBean.params = bannerItem.params;
            IntentUtil.fillRechargeSourcePageBean(bannerBean,"recharge_sourcePage_banner");
            IntentUtil.skipAction(mContext, bannerBean, false);
            // Recharge links also start a recharge-source state whose code depends on game type:
            // 10 push, 12 grab, 11 type 6, and 28 for every other type.
            if(IntentUtil.isRechargeIntent(bannerItem.bannerLinkUrl)){
                if(mGameType == 5){
                    RechargeSourceBean.getInstance().onStateStart(10);
                }else if(mGameType == 3){
                    RechargeSourceBean.getInstance().onStateStart(12);
                }else if(mGameType == 6){
                    RechargeSourceBean.getInstance().onStateStart(11);
                }else{
                    RechargeSourceBean.getInstance().onStateStart(28);
                }

            }
        }else {
            // Among non-server banners, only pool banners act. filterType 4 or 5 opens the pool
            // page; anything else, such as 2 on the weekly reward banner, opens the ranking page.
            if(bannerItem instanceof PushPoolBannerBean){
                PushPoolBannerBean pushPoolBannerBean = (PushPoolBannerBean) bannerItem;
                if(pushPoolBannerBean.filterType == 4 || pushPoolBannerBean.filterType == 5){
                    WebActivity.start(mContext,mContext.getString(R.string.push_prize_pool_web_title),pushPoolBannerBean.jump2PoolLinkUrl);
                }else {
                    WebActivity.start(mContext,mContext.getString(R.string.push_prize_pool_web_title),pushPoolBannerBean.jump2RankingLinkUrl);
                }
            }
        }
    }

    /**
     * Type-1 entries open their link like a banner. Other entries log push statistics, with
     * useType 2 counted as a trial room, and start the room with request code 104.
     */
    private void goPush(RoomListEntity.DataBean entity) {
        if(entity.type == 1){
            BannerBean bannerBean = new BannerBean();
            bannerBean.bannerLinkUrl = entity.bannerLinkUrl;
            bannerBean.bannerPic = entity.bannerPic;
            bannerBean.params = entity.params;
            IntentUtil.skipAction(mContext, bannerBean, false);
        }else {
            UMStatisticsHelper.onEvent(mContext, "Pushcoin_ALLRoom");
            if(NumberUtils.getIntValue(entity.useType) == 2){//试玩房间
                UMStatisticsHelper.onEvent(mContext, "Pushcoin_TestRoom");
            }else {
                UMStatisticsHelper.onEvent(mContext, "Pushcoin_Room");
            }
            startActivityForResult(CommUtils.grabDollIntent(mContext, entity,false), 104);
        }
    }
    /**
     * Same routing as goPush without statistics. Request code 104 brings the return into
     * onActivityResult.
     */
    private void goGrab(RoomListEntity.DataBean entity) {
        if(entity.type == 1){
            BannerBean bannerBean = new BannerBean();
            bannerBean.bannerLinkUrl = entity.bannerLinkUrl;
            bannerBean.bannerPic = entity.bannerPic;
            bannerBean.params = entity.params;
            IntentUtil.skipAction(mContext, bannerBean, false);
        }else {
            startActivityForResult(CommUtils.grabDollIntent(mContext, entity,false), 104);
        }

    }
    //用于获取到banner的数据之后。进行展示
    private void fillBannerData(){
        // Layout rules: a pool banner always shows the container. A weekly banner, or a non-empty
        // second list, gives two banners; otherwise one. Without a pool banner, an empty first
        // list hides the container.
        if(poolBannerBean != null){
            mCytBanner.setVisibility(View.VISIBLE);
            if(poolWeekBannerBean != null){//如果当前用户获得上周奖励的。用于展示用户信息
                fillSideStartBanner();
                if(bannerFirsts == null){
                    bannerFirsts = new ArrayList<>();
                }
                // bannerFirsts may still hold the pool banner from an earlier call when no new
                // config arrived in between, since pushPrizePoolFail and repeated pool replies
                // reuse the old lists.
                if(!bannerFirsts.contains(poolBannerBean)){
                    bannerFirsts.add(poolBannerBean);
                }
                mBannerAdapter.setData(bannerFirsts,true);
                if(bannerSeconds == null){
                    bannerSeconds = new ArrayList<>();
                }
                if(!bannerSeconds.contains(poolWeekBannerBean)){
                    bannerSeconds.add(poolWeekBannerBean);
                }
                mBannerAdapterPush.setData(bannerSeconds,true);
            }else {
                // The pool banner is alone in the strip only when the server sent no second-banner
                // entries.
                if(ListUtils.isEmpty(bannerSeconds)){//只有一个奖池信息
                    fillFullStartBanner();
                    if(bannerFirsts == null){
                        bannerFirsts = new ArrayList<>();
                    }
                    if(!bannerFirsts.contains(poolBannerBean)){
                        bannerFirsts.add(poolBannerBean);
                    }
                    mBannerAdapter.setData(bannerFirsts,true);
                }else {
                    fillSideStartBanner();
                    if(bannerFirsts == null){
                        bannerFirsts = new ArrayList<>();
                    }
                    if(!bannerFirsts.contains(poolBannerBean)){
                        bannerFirsts.add(poolBannerBean);
                    }
                    mBannerAdapter.setData(bannerFirsts,true);
                    mBannerAdapterPush.setData(bannerSeconds,true);
                }
            }
        }else if(ListUtils.isEmpty(bannerFirsts)){
            // No pool and no server banners, so the whole container is hidden.
            mCytBanner.setVisibility(View.GONE);
        }else {
            mCytBanner.setVisibility(View.VISIBLE);
            if(ListUtils.isEmpty(bannerSeconds)){
                fillFullStartBanner();
                mBannerAdapter.setData(bannerFirsts,true);
            }else {
                // Grab, type-6 and arcade lists use the single layout even when bannerSeconds has
                // entries, so the second list shows only for push.
                if(mGameType == 3 || mGameType == 6 || mGameType == 7){
                    fillFullStartBanner();
                    mBannerAdapter.setData(bannerFirsts,true);
                }else {
                    fillSideStartBanner();
                    mBannerAdapter.setData(bannerFirsts,true);
                    mBannerAdapterPush.setData(bannerSeconds,true);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the game type to the caller as RESULT_OK, then finishes without calling super.
        Intent data = new Intent();
        data.putExtra("bundle_all", mGameType);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override protected void onPause() {
        super.onPause();
        // While false, onEvent drops the slide-in message events instead of queuing them.
        isUiVisible = false;
        if(mBanner != null){
            // Resets the pool banner animation and stops auto-turning; onResume does not restart
            // turning here.
            mBannerAdapter.resetPoolAnim();
            mBanner.stopTurning();
        }
        if(mBannerPush != null){
            mBannerPush.stopTurning();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        isUiVisible = true;
        mBinding.commToolbar.refreshAssets();
        // The first resume follows initData, which already queried. Later resumes refetch rooms,
        // banners and balance, and may check the mid-level unlock.
        if (mFirst) {
            mFirst = false;
        } else {
            queryGameList();
            queryBanner();
            UserServerAPI.updateUserInfoBalance(mContext);
            //进行用户解锁中级房间提示的场景
            checkMidUnlockDlg();
        }

        // Handles only the return from a push or type-6 room, flagged by checkFirstRecharge in the
        // item click.
        if (checkFirstRecharge) {//仅仅处理返回操作
            checkFirstRecharge = false;
            RechargeApi.roomBackHome(mContext, mGameType);
        }
    }

    @NonNull @Override public RoomListPresenter createPresenter() {
        return new RoomListPresenter();
    }
    @Override
    public void fillGameListSuccess(List<RoomListEntity.DataBean> data) {
        // Ends the pull-to-refresh spinner whether or not the list is later filtered or empty.
        mBinding.smartRefreshLayout.finishRefresh();
        //过滤被隐藏的游戏类型
        boolean needFilter = (mGameType == 7 && !ListUtils.isEmpty(data))
                || UserUtils.isHideGameType(9,false)
                || UserUtils.isHideGameType(10,false)
                || UserUtils.isHideGameType(8,false);
        if(needFilter){
            // Walks backwards so removals do not shift entries not yet visited. For example, with
            // game 9 hidden, [type 3, type 4, type 5] becomes [type 3, type 5].
            for(int s = data.size()-1;s >= 0;s--){
                RoomListEntity.DataBean dataBean = data.get(s);
                if( (UserUtils.isHideGameType(9,false) && dataBean.type == 4)
                        || (UserUtils.isHideGameType(10,false) && dataBean.type == 5)
                        || (UserUtils.isHideGameType(8,false) && dataBean.type == 3 )){
                    data.remove(dataBean);
                }
            }
        }

        // The adapter gets the list after filtering, so an all-hidden reply shows the empty state.
        mRoomListAdapter.setData(data);
        if (ListUtils.isEmpty(data)) {
            showEmpty();
        } else {
            mBinding.rcv.setVisibility(View.VISIBLE);
            mBinding.loadStatusLayout.setHaveData();
        }

        // Quick start is shown only for push lists that have at least one room.
        if(mGameType == 5 && !ListUtils.isEmpty(data)){
            mBinding.flQuickStart.setVisibility(View.VISIBLE);
        }else {
            mBinding.flQuickStart.setVisibility(View.GONE);
        }
    }

    private void showEmpty() {
        mBinding.rcv.setVisibility(View.GONE);
        mBinding.loadStatusLayout.setNoData();
    }

    @Override
    public void fillGameListError() {
        mBinding.smartRefreshLayout.finishRefresh();
        // A failed load shows the same empty state as an empty reply.
        showEmpty();
    }



    @Override public void fillBannerSuccess(BannerConfigBean data) {
        // Stores both lists before the pool query, so that fillBannerData sees them whichever path
        // runs.
        bannerFirsts = data.bannerRedisModels;
        bannerSeconds = data.pushOtherBannerModels;
        queryBannerPool();
    }

    @Override public void fillBannerFailed() {
        // Hides the banner area when the config request fails; the list is not affected.
        mCytBanner.setVisibility(View.GONE);
    }
    private void queryBannerPool() {
        // Only push lists at level 2 and above fetch pool info first; their banners fill in
        // pushPrizePoolSuc or pushPrizePoolFail. Other lists fill immediately.
        if(mGameType == 5 && levelRoomType >= 2){
            getPresenter().pushPrizePoolInfo();
        }else {
            fillBannerData();

        }
    }

    @Override public void pushPrizePoolSuc(PushPoolBannerBean data) {
        // Stores the pool total in a static field on PushPoolNumUpdateListener, so it is shared
        // outside this activity.
        PushPoolNumUpdateListener.poolSumNumber = data.poolAmount;
        if(poolBannerBean == null){
            poolBannerBean = new PushPoolBannerBean();
            poolBannerBean.jump2PoolLinkUrl = data.jump2PoolLinkUrl;
            poolBannerBean.filterType = 4;
        }
        // A ranked user id turns the whole reply into the weekly reward banner (filterType 2),
        // with the pool banner at 4. Otherwise the pool banner gets 5 when it will be alone and 4
        // when server second banners exist.
        if(poolWeekBannerBean != null && bannerSeconds != null){
            bannerSeconds.remove(poolWeekBannerBean);
        }
        if(data.rankModel != null && !StringUtil.isEmpty(data.rankModel.userId)){
            poolWeekBannerBean = data;
            poolWeekBannerBean.filterType = 2;
            poolBannerBean.filterType = 4;
        }else {
            poolWeekBannerBean = null;
            if(ListUtils.isEmpty(bannerSeconds)){
                poolBannerBean.filterType = 5;
            }else {
                poolBannerBean.filterType = 4;
            }
        }
        fillBannerData();
    }

    @Override public void pushPrizePoolFail() {
        // Banners still fill on failure, using the pool banner from any earlier success.
        fillBannerData();
    }


    @Override public void fillLevelListSuccess(LevelRoomEntity data) {
        // A null reply is ignored; otherwise the level models go to setQuickStartName.
        if(data == null){
            return;
        }
        setQuickStartName(data.roomLevelModels);
    }

    private void setQuickStartName(List<LevelRoomListEntity> roomLevelModels) {
    }

    @Override public void pushRoomJumpSuc(RoomDetailEntity data,int status) {
        // Nothing starts when CommUtils returns no intent.
        Intent intent = CommUtils.grabDollDetailIntent(mContext, data.data);
        if(intent != null){
            intent.putExtra("jumpTip", true);
            // Every jump gets jumpTip. Status 1 adds the first loading text, and status 2 adds the
            // second text with the level's name, falling back to the new-user name. Any other
            // status adds no loading text.
            if(status == 1){
                intent.putExtra("jumpLoadingTip",mContext.getString(R.string.push_level_room_jump_loading_tip1));
            }else if(status == 2){
                String name =mContext.getString(R.string.push_level_room_tip_new_name);
                if(levelRoomType == 1){
                    name = mContext.getString(R.string.push_level_room_tip_primary_name);
                }else if(levelRoomType == 2){
                    name = mContext.getString(R.string.push_level_room_tip_mid_name);
                }else if(levelRoomType == 3){
                    name = mContext.getString(R.string.push_level_room_tip_high_name);
                }
                intent.putExtra("jumpLoadingTip",mContext.getString(R.string.push_level_room_jump_loading_tip2,name));
            }
            startActivity(intent);
        }
    }

    @Override public void pushRoomJumpFail() {
        // runOnUiThread puts the toast on the main thread whatever thread delivers the failure.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                Toaster.toast(mContext.getString(R.string.net_server_query_error));
            }
        });
    }
    //检测中级解锁的时候的弹窗
    private void checkMidUnlockDlg() {
        //进入的时候是等级房，同时之前没有用户解锁弹窗。那需要查询用户本周可解锁进入什么等级的。
        if(mGameType == 5 && levelRoomType == 1
                && !SPUtil.getBoolean(mContext,UserUtils.getKeyAppendUserID("SP_KEY_PUSH_LEVEL_ROOM_MID_UNLOCK"),false)){
            presenter.queryList(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAmountEvent(RefreshAmountEvent event){
        // Runs on the main thread, as the subscription requests, so refreshing the toolbar assets
        // is safe here.
        mBinding.commToolbar.refreshAssets();
    }

    /**
     * Mirrors resume and pause and gates the slide-in message events in onEvent.
     */
    private boolean isUiVisible;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomNotifyEvent event) {
        RoomNotifyEntity roomNotifyEntity = event.roomNotifyEntity;
        Log.v(TAG, "房间列表状态监听 onEvent: " + roomNotifyEntity.toString());
        String message, roomId;
        // Notification types: 1 frees a room, 2 marks it occupied with a portrait, 27 removes
        // rooms, 22, 39 and 104 queue slide-in messages, and 100 updates the portraits on boss
        // rooms.
        switch (roomNotifyEntity.getType() ) {
            case 1:
                // Status "0" with an empty portrait clears the player from the room's row.
                updateRoomStatus(roomNotifyEntity.getRoomId(),"0","");
                break;
            case 2:
                message = roomNotifyEntity.getMessage();
                if(!StringUtil.isEmpty(message)){
                    String[] split = message.split(Constans.BARRAGE_SPLITE_REGEX);
                    // Needs at least two parts after splitting; the second part becomes the
                    // occupant's portrait.
                    if(split.length > 1){
                        updateRoomStatus(roomNotifyEntity.getRoomId(),"1",split[1]);
                    }
                }
                break;
            case 27:
                onRoomRemove(roomNotifyEntity.getMessage());
                break;
            case 22:
                if( isUiVisible ){
                    // Each message is tagged with its kind before queuing, and playback always
                    // starts from the head. If an animation is running, the call returns and the
                    // entry waits.
                    mCatchUserNames.add("TAG_CATCH_DOLL" + roomNotifyEntity.getMessage());
                    catchDollAnim(mCatchUserNames.get(0));
                }
                break;
            case 39:
                // Push-related jackpot messages are dropped entirely while game type 5 is hidden.
                if(UserUtils.isHideGameType(5, true)){
                    return;
                }
                if(isUiVisible){
                    message = roomNotifyEntity.getMessage();
                    if(CommDollViewUtils.isPushJpReward(message)){
                        mCatchUserNames.add("TAG_PUSH_JP_PRIZE" + message);
                        catchDollAnim(mCatchUserNames.get(0));
                    }
                }
                break;
            case 104:
                if(isUiVisible){
                    mCatchUserNames.add("TAG_PUSH_POOL_PRIZE" + roomNotifyEntity.getMessage());
                    catchDollAnim(mCatchUserNames.get(0));
                    // A pool prize also refreshes the pool banner on push lists at level 2 and
                    // above.
                    if(mGameType == 5 && levelRoomType >= 2){
                        presenter.pushPrizePoolInfo();
                    }
                }
                break;
            case 100:
                message = roomNotifyEntity.getMessage();
                if( !StringUtil.isEmpty(message)){
                    String[] messages = message.split(Constans.BARRAGE_SPLITE_REGEX);
                    // Expects roomId, status and portrait in that order. Status 1 sets the
                    // portrait; any other status clears it.
                    if(messages.length > 2){
                        int status = NumberUtils.getIntValue(messages[1]);
                        roomId = messages[0];
                        boolean isQueyQueue = status == 1;
                        //通知界面 更新或清空用户头像
                        updateBossRoomStatus(NumberUtils.getIntValue(roomId),isQueyQueue?messages[2]:"");
                    }
                }
                break;
        }
    }

    /**
     * Updates the first row whose roomId matches. The "socket" payload asks the adapter for a
     * partial rebind of that row.
     */
    private void updateRoomStatus(int roomId, String status, String userPortrait) {
        final List<RoomListEntity.DataBean> roomData = mRoomListAdapter.getData();
        for (int i = 0; i < roomData.size(); i++) {
            final RoomListEntity.DataBean dataBean = roomData.get(i);
            if (dataBean.roomId == roomId) {
                dataBean.portrait = userPortrait;
                dataBean.status = status;
                mRoomListAdapter.notifyItemChanged(i,"socket");
                break;
            }
        }
    }
    private void updateBossRoomStatus(int room, String usersPortrait) {
        final List<RoomListEntity.DataBean> roomData = mRoomListAdapter.getData();
        for (int i = 0; i < roomData.size(); i++) {
            final RoomListEntity.DataBean dataBean = roomData.get(i);
            if (dataBean.roomId == room) {
                if(!StringUtil.isEmpty(usersPortrait)){
                    // Wraps one portrait string as a one-element JSON array; for example, a.png
                    // becomes ["a.png"], and parseArray returns a list holding that single string.
                    dataBean.portraits = JSON.parseArray("[" + JSON.toJSONString(usersPortrait) + "]");
                }else {
                    dataBean.portraits = null;
                }
                mRoomListAdapter.notifyItemChanged(i,"socket");
                break;
            }
        }
    }
    /**
     * A room matches when its id, as text, occurs inside roomIds with no digit directly before or
     * after it; the string is searched rather than split into separate ids.
     */
    private void onRoomRemove(String roomIds){
        if(StringUtil.isEmpty(roomIds)){
            return;
        }
        final List<RoomListEntity.DataBean> roomData = mRoomListAdapter.getData();
        int removePos = -1;
        // Goes backwards so each index stays valid after earlier removals, and notifies each
        // removal at its own index.
        for (int i = roomData.size() - 1; i >= 0; i--) {
            RoomListEntity.DataBean dataBean = roomData.get(i);
            if(Pattern.compile("(?<!\\d)" + dataBean.roomId + "(?!\\d)").matcher(roomIds).find()){
                int pos = i;
                roomData.remove(dataBean);
                mRoomListAdapter.notifyItemRemoved(pos);
                removePos = pos;
            }

        }
        if(removePos >= 0){
            // removePos ends at the lowest removed index, so the rows from there down are rebound
            // to refresh their positions.
            mRoomListAdapter.notifyItemRangeChanged(removePos,roomData.size() - removePos);
        }
    }

    /**
     * Plays one queued message: it slides in from the right over 1 s, holds 3 s, and slides out to
     * the left over 3 s. It then removes the head and starts the next entry, so each message takes
     * about 7 s.
     */
    public void catchDollAnim(String message) {
        if(isCatchAnim){
            return;
        }
        final View catchDollAnim = CommDollViewUtils.getCatchDollAnim(mContext, message,"from_home");
        if(catchDollAnim == null){
            // When no view can be built, the head entry is dropped and nothing else starts from
            // this call.
            if (!mCatchUserNames.isEmpty()) {
                mCatchUserNames.remove(0);
            }
            return;
        }
        // Set before the animation starts, so calls made while it runs return early and only
        // queue.
        isCatchAnim = true;
        mBinding.rlCatchAnim.addView(catchDollAnim);

        ObjectAnimator obj = ObjectAnimator.ofFloat(catchDollAnim, "translationX", SystemUtil.getScreenWidth(mContext), 0);
        obj.setDuration(1000);
        obj.addListener(new HardWareAnimatorListenerAdapter(catchDollAnim));
        obj.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.rlCatchAnim.postDelayed(new Runnable() {
                    @Override public void run() {
                        ObjectAnimator obj = ObjectAnimator.ofFloat(catchDollAnim, "translationX", 0, -SystemUtil.getScreenWidth(mContext));
                        obj.setDuration(3000);
                        obj.addListener(new HardWareAnimatorListenerAdapter(catchDollAnim));
                        obj.addListener(new AnimatorListenerAdapter() {
                            @Override public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Removes the view, clears the flag, then pops the finished head
                                // before starting the next entry; this order lets the recursive
                                // call pass its own isCatchAnim check.
                                ActivityUtils.safeRemoveViewInAnim(catchDollAnim,mBinding.rlCatchAnim);
                                isCatchAnim = false;
                                if (!mCatchUserNames.isEmpty()) {
                                    mCatchUserNames.remove(0);
                                }
                                if (!mCatchUserNames.isEmpty()) {
                                    catchDollAnim(mCatchUserNames.get(0));
                                }
                            }
                        });
                        obj.start();
                    }
                }, 3000);

            }
        });
        obj.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returns from grab rooms (request 104) in a grab list, and only when the channel
        // check in UMStatisticsHelper returns false.
        if(requestCode == 104
                && !UMStatisticsHelper.isHuaWeiChannel(mContext) && mGameType == 3){
            // With push hidden, neither the guide nor roomBackHome runs.
            if(UserUtils.isHideGameType(5, true)){
                return;
            }
            // The grab-room push guide shows once per user. The balance must be under 60, the
            // switch must be on, and no push play or push guide may be recorded. Its dismissal
            // then calls roomBackHome; otherwise roomBackHome runs at once.
            if(UserUtils.getUserAmount(mContext) < 60
                    && SPUtil.getBoolean(mContext, "SP_KEY_PUSH_GUIDE_GRAB_ROOM_SWITCH", false)
                    && !SPUtil.getBoolean(mContext, "SP_KEY_PUSH_PLAYED",false)
                    && !SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_PLAYED"),false)
                    && !SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_GRAB_ROOM_SWITCH_SHOW"),false)
            ){//第一次显示。在点击了返回之后
                // The shown flag is written before the dialog opens, so it is never offered twice
                // even if the dialog is not dismissed normally.
                SPUtil.setBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_GRAB_ROOM_SWITCH_SHOW"),true);
                PushCoinDlgUtils.showPushGuideDlg(mContext,3).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override public void onDismiss(DialogInterface dialog) {
                        RechargeApi.roomBackHome(mContext, 3);
                    }
                });
            }else {
                RechargeApi.roomBackHome(mContext, 3);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ActivityMachineRoomListBinding getViewBinding() {
        // Inflates the layout binding that the base class exposes as mBinding.
        return ActivityMachineRoomListBinding.inflate(getLayoutInflater());
    }
}
