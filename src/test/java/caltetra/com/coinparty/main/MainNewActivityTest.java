/*
 * Runs the home screen against a game server and a machine server started per test, reaching it
 * from the app's start through AppStartSupport as a user logged in with 500 coins. setUp marks
 * that user as having recharged and signed in today, so no pop-up sequence starts unless a test
 * clears those fields; tests then seed the servers' lists, wrap entries of mServer.mHandlers to
 * count or hold requests, and poll with waitFor for answers that come on other threads. Rx timers
 * run on a TestScheduler put in through RxJavaHooks, so their seconds pass only when a test
 * advances it. tearDown closes the screens, resets the hooks and the static game list, then stops
 * both servers.
 */
package caltetra.com.coinparty.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.MainOptionBean;
import caltetra.com.coinparty.main.game.RoomListActivity;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.main.task.center.TaskCenterActivity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.event.RoomNotifyEvent;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.login.LoginActivity;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.mpush.coreoption.MachineFrame;
import caltetra.com.coinparty.modular.mpush.coreoption.OptionEnum;
import caltetra.com.coinparty.modular.mpush.coreoption.PushCoinOptionEnum;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.user.UserCenterActivity;
import caltetra.com.coinparty.support.AppStartSupport;
import caltetra.com.coinparty.support.StandInSupport;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import standin.GameServerStandIn;
import standin.HomeEndpoints;
import standin.MachineServerStandIn;

/** The home screen, reached from the app's start by a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MainNewActivityTest {
    /**
     * The game server the app talks to; tests add to its lists and swap its handlers.
     */
    private GameServerStandIn mServer;
    /**
     * The machine server the app's machine channel connects to; tests write frames to it over a
     * socket.
     */
    private MachineServerStandIn mMachine;
    /**
     * The logged-in user, whose balance tests read to see rewards arrive.
     */
    private GameServerStandIn.User mUser;
    /**
     * Home data served for mUser; its fields decide which pop-ups come.
     */
    private HomeEndpoints.Home mHome;

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
        mMachine = StandInSupport.startMachineServer(mServer);
        mUser = StandInSupport.login(mServer, "小王", 500);
        mHome = mServer.mHome.home(mUser);
        // a user who recharged and signed in today: no pop-up unless a test asks for one
        mHome.hasRecharged = 1;
        // Today's date in LocalDate's ISO form, so today counts as signed.
        mHome.lastSignDay = LocalDate.now().toString();
    }

    @After
    public void tearDown() throws Exception {
        AppStartSupport.closeAll();
        RxJavaHooks.reset();
        caltetra.com.coinparty.modular.grabdoll.utils.CommUtils.showGameTypeStr = null; // the game list is static
        mMachine.close();
        mServer.stop();
    }

    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the single-click interval
        view.performClick();
    }

    private static String next() {
        // Class name of the next screen the app asked to start.
        return AppStartSupport.next().getComponent().getClassName();
    }

    private static View row(RecyclerView rcv, int position) {
        // Rows are bound only once laid out, so it scrolls to the row and waits until its holder
        // exists; findViewHolderForAdapterPosition is null for an unbound row.
        rcv.scrollToPosition(position);
        StandInSupport.waitFor(() -> rcv.findViewHolderForAdapterPosition(position) != null);
        return rcv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeLoadsFromServerThrottlesResumesAndOpensScreens() {
        // Counts mainPageInfo requests by wrapping the server's own handler, which still gives the
        // answer.
        AtomicInteger pageInfos = new AtomicInteger();
        GameServerStandIn.Handler pageInfo = mServer.mHandlers.get("mainPageInfo");
        mServer.mHandlers.put("mainPageInfo", p -> {
            pageInfos.incrementAndGet();
            return pageInfo.handle(p);
        });
        // One banner of locationType 1, which later makes fl_banner visible.
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("bannerTitle", "活动");
        banner.put("bannerLinkUrl", mServer.baseUrl() + "pages/act");
        banner.put("locationType", 1);
        mServer.mBanners.add(banner);
        // A room with playerId set, which the first game tile later shows as "1".
        mServer.mRoomShell.addRoom(101, 3, "粉红兔", 20).playerId = "9";
        // Event line whose content the event view must show.
        mServer.mRoomLists.mEventLines.put("1", Map.of("content", "周末双倍积分", "activityLinkUrl", mServer.baseUrl() + "pages/act"));
        // Points the home must show as "1250".
        mUser.bonusPoint = 1250;
        caltetra.com.coinparty.modular.user.utils.UserUtils.setUser(ApplicationEntrance.getInstance(), mUser.userId,
                "u" + mUser.userId, mUser.token, mUser.nickName, "", "1", ""); // a login that named an admin
        // A card of status 1 for this user, which lights the coupon red dot.
        mServer.mUserArea.mCards.add(standin.UserAreaEndpoints.map("userId", mUser.userId, "id", 1, "status", 1));

        ActivityController<MainNewActivity> controller = AppStartSupport.startApp();
        MainNewActivity home = controller.get();
        RecyclerView games = home.findViewById(R.id.rv_game);
        // Game tiles arrive from the server asynchronously; five are expected.
        StandInSupport.waitFor(() -> games.getAdapter().getItemCount() == 5);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            types.add(((MainGameAdapter) games.getAdapter()).getData(i).type);
        }
        assertEquals(List.of(3, 5, 6, 7, -1), types); // 8, 9, 10 merged into one arcade tile
        caltetra.com.coinparty.common.widget.EventAnnouncementsView event = home.findViewById(R.id.view_event);
        StandInSupport.waitFor(() -> "周末双倍积分".equals(event.getText())); // the banner config's answer
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_banner).getVisibility());
        RecyclerView options = home.findViewById(R.id.rv_option);
        // Five option rows, before teen mode cuts them.
        assertEquals(5, options.getAdapter().getItemCount());
        // the page info is a request of its own: wait for its answer (the rate it stores)
        StandInSupport.waitFor(() -> caltetra.com.coinparty.modular.user.utils.UserUtils.getSP_bonusRate(home) > 0);
        // Exactly one page-info request for this start.
        assertEquals(1, pageInfos.get());
        assertEquals("1", ((android.widget.TextView) row(games, 0).findViewById(R.id.tv_user_numbers)).getText().toString());
        // the user info's points and unused card
        assertEquals("1250", ((android.widget.TextView) home.findViewById(R.id.assets_integral).findViewById(R.id.txt)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.red_dot_coupons).getVisibility());
        // the profile keeps the role that the login stored
        assertTrue(caltetra.com.coinparty.modular.user.utils.UserUtils.isAdmin(home));

        controller.pause().resume(); // within 5 s: no new round
        shadowOf(Looper.getMainLooper()).idle();
        // Still one request: the pause and resume within 5 s started no new round.
        assertEquals(1, pageInfos.get());

        click(row(games, 0));
        assertEquals(RoomListActivity.class.getName(), next());
        // the push tile: a new user to level 0, one who played to the highest level that 500 coins open
        click(row(games, 1));
        assertEquals(0, AppStartSupport.next().getIntExtra("skipRoomType", -1));
        caltetra.com.coinparty.common.utils.SPUtil.setBoolean(home, "SP_KEY_PUSH_PLAYED", true);
        click(row(games, 1));
        // With SP_KEY_PUSH_PLAYED set, the same tile asks level 2.
        assertEquals(2, AppStartSupport.next().getIntExtra("skipRoomType", -1));
        // Option 0 opens recharge and option 2 the task center.
        click(row(options, 0));
        assertEquals(RechargeActivity.class.getName(), next());
        click(row(options, 2));
        assertEquals(TaskCenterActivity.class.getName(), next());
        click(home.findViewById(R.id.group_avatar));
        assertEquals(UserCenterActivity.class.getName(), next());
        click(home.findViewById(R.id.assets_integral)); // the points view opens the exchange
        assertEquals(caltetra.com.coinparty.modular.user.exchange.UserExchangeIntegralAct.class.getName(), next());
    }

    @Test
    public void gamesGoneFromTheServersListAreHiddenInTheRecords() {
        // Removes types 6 and 9: 6 is a tile of its own and 9 one of the merged arcade types, so
        // five tiles become four (3, 5, 7 and the arcade tile).
        mServer.mHome.mGames.removeIf(game -> game.get("type").equals(6) || game.get("type").equals(9));
        MainNewActivity home = AppStartSupport.<MainNewActivity>startApp().get();
        StandInSupport.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_game)).getAdapter().getItemCount() == 4);
        caltetra.com.coinparty.modular.user.game.GameRecordActivity records = org.robolectric.Robolectric
                .buildActivity(caltetra.com.coinparty.modular.user.game.GameRecordActivity.class).setup().get();
        // The records screen has one page per game the server still lists, so four.
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) records.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    /** Lets the given seconds pass on the timer's clock, one tick at a time as they come. */
    private static void seconds(TestScheduler clock, int seconds) {
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void onlineSecondsInForegroundEarnTheCollectCoin() throws Exception {
        mUser.level = 1; // level 1: 30 s per claim
        // The day's limit is two claims' worth of coins.
        mServer.mHome.mOnlineDailyLimit = 2 * HomeEndpoints.ONLINE_RETURN_COIN;
        // screens of earlier tests were never stopped: count only this test's started screens
        java.lang.reflect.Field started = ApplicationEntrance.class.getDeclaredField("sStartedCount");
        started.setAccessible(true);
        // Zero means that once this test's home is stopped, no started screen is left and the app
        // counts as in the background.
        started.setInt(null, 0);
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler asked for is now the test clock, so the online timer moves
        // only when seconds() advances it.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        ActivityController<MainNewActivity> controller = AppStartSupport.startApp();
        StandInSupport.waitFor(() -> controller.get().getCollectionCoinBean() != null);
        // the timer subscribes on a background thread: wait until its first tick is due on the clock
        java.lang.reflect.Field queue = TestScheduler.class.getDeclaredField("queue");
        queue.setAccessible(true);
        java.util.Queue<?> due = (java.util.Queue<?>) queue.get(clock);
        StandInSupport.waitFor(() -> !due.isEmpty());

        // 29 foreground seconds fall short of the 30 a level-1 claim needs, so nothing is
        // collected; the 30th second brings the first claim.
        seconds(clock, 29);
        assertFalse(mServer.mGrabDoll.mCollected.containsKey(mUser.userId));
        seconds(clock, 1);
        StandInSupport.waitFor(() -> mServer.mGrabDoll.mCollected.getOrDefault(mUser.userId, 0) == HomeEndpoints.ONLINE_RETURN_COIN);

        controller.pause().stop(); // background seconds do not count
        // 30 seconds while stopped add nothing; the 30 after resuming make the second claim,
        // reaching 2 × ONLINE_RETURN_COIN, the day's limit.
        seconds(clock, 30);
        controller.start().resume();
        seconds(clock, 30);
        StandInSupport.waitFor(() -> mServer.mGrabDoll.mCollected.get(mUser.userId) == 2 * HomeEndpoints.ONLINE_RETURN_COIN);
        // ten coins open the collect-coin beast: the user claims them in its dialog, the home shows the new balance
        click(controller.get().findViewById(R.id.img_collect_coin));
        StandInSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        // Claiming empties the server's collected count and adds it to the balance, which the
        // home's coin view must then show.
        StandInSupport.waitFor(() -> mServer.mGrabDoll.mCollected.get(mUser.userId) == 0);
        android.widget.TextView coins = controller.get().findViewById(R.id.assets_coin).findViewById(R.id.txt);
        StandInSupport.waitFor(() -> String.valueOf(mUser.balance).equals(coins.getText().toString()));
        // today's limit is reached: the next start counts no more online time
        MainNewActivity again = AppStartSupport.<MainNewActivity>startApp().get();
        StandInSupport.waitFor(() -> again.getCollectionCoinBean() != null);
        // 0 means the day's online limit is reached.
        assertEquals(0, again.getCollectionCoinBean().canAddOnlineFlag);
    }

    @Test
    public void popUpsFollowTheServersData() {
        // A 100-coin new-user gift, one mail worth 30 and a dialog banner: the three pop-ups
        // expected in that order.
        mHome.newUserGift = 100;
        mServer.mHome.addMail(mUser, "维修补偿", 30);
        Map<String, Object> advert = new LinkedHashMap<>();
        advert.put("bannerPic", mServer.baseUrl() + "pics/act.png");
        advert.put("locationType", 1);
        advert.put("dialog", true);
        mServer.mBanners.add(advert);
        AppStartSupport.startApp();

        // new-user reward: agreeing gives the reward
        StandInSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog reward = ShadowDialog.getLatestDialog();
        click(reward.findViewById(R.id.view_contract));
        click(reward.findViewById(R.id.txt_accept));
        StandInSupport.waitFor(() -> !reward.isShowing());
        // 500 + 100.
        assertEquals(600, mUser.balance);

        // then the mailbox, with a reward to claim
        StandInSupport.waitFor(() -> ShadowDialog.getLatestDialog() != reward && ShadowDialog.getLatestDialog().isShowing());
        Dialog mailbox = ShadowDialog.getLatestDialog();
        RecyclerView mails = mailbox.findViewById(R.id.rcv);
        StandInSupport.waitFor(() -> mails.getAdapter().getItemCount() == 1);
        click(mailbox.findViewById(R.id.more_layer_center_txt_base));
        // 600 + 30 from the mail.
        StandInSupport.waitFor(() -> mUser.balance == 630);
        // The toast names the 30 coins.
        StandInSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("30"));
        click(mailbox.findViewById(R.id.img_close_base));

        // then the activity carousel
        StandInSupport.waitFor(() -> ShadowDialog.getLatestDialog() != mailbox && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));

        // nothing else is due: the sequence ends
        StandInSupport.waitFor(() -> HomeDialogUtils.isShowDlgDone);
        // The mailbox closed by its close button stays closed.
        assertFalse(mailbox.isShowing());
    }

    @Test
    public void activityDialogPagesClaimTheirRewards() {
        // An unsigned day and a 50-coin gift egg give the activity dialog two pages.
        mHome.lastSignDay = ""; // today not signed yet
        mHome.giftEggAmount = 50;
        AppStartSupport.startApp();

        // the sequence's last step: the gift egg page first, then today's sign-in
        StandInSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // ViewPager2 keeps its pages in a RecyclerView that is its first child, which gives access
        // to each page's holder.
        RecyclerView pages = (RecyclerView) ((ViewGroup) dialog.findViewById(R.id.view_pager2)).getChildAt(0);
        StandInSupport.waitFor(() -> pages.getAdapter().getItemCount() == 2 && pages.findViewHolderForAdapterPosition(0) != null);
        click(pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_button));
        // The gift egg claim: 500 + 50 = 550, and its page leaves, so the sign-in page moves to
        // position 0.
        StandInSupport.waitFor(() -> mUser.balance == 550 && pages.getAdapter().getItemCount() == 1);

        StandInSupport.waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null);
        click(pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_button));
        // Sign-in adds 10, giving 560, and counts one sign.
        StandInSupport.waitFor(() -> mUser.balance == 560);
        assertEquals(1, mHome.signNum);
        click(dialog.findViewById(R.id.iv_close));
        StandInSupport.waitFor(() -> HomeDialogUtils.isShowDlgDone);
    }

    @Test
    public void activityDialogRewardAnsweredAfterTheHomeClosedStillCounts() {
        mHome.giftEggAmount = 50;
        // Holds the server's answer to the claim until the home is destroyed.
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        GameServerStandIn.Handler reward = mServer.mHandlers.get("activityDialogReward");
        // Wraps the reward handler so the server thread blocks until released, while the test
        // thread goes on.
        mServer.mHandlers.put("activityDialogReward", p -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return reward.handle(p);
        });
        ActivityController<MainNewActivity> controller = AppStartSupport.startApp();
        StandInSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView pages = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.view_pager2)).getChildAt(0);
        StandInSupport.waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null);
        click(pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_button));
        // the user leaves the home before the server answers the claim
        controller.pause().stop().destroy();
        answer.countDown();
        MainNewActivity home = controller.get();
        String given = home.getString(R.string.mail_get_tip, home.getString(R.string.mail_get_coin_tip, 50));
        // The reward toast still appears after the home is gone, its text built from the same
        // string resources for 50 coins.
        StandInSupport.waitFor(() -> given.equals(ShadowToast.getTextOfLatestToast()));
        // 500 + 50, counted though no home was left to receive the answer.
        assertEquals(550, mUser.balance);
    }

    @Test
    public void activityDialogPagesComeBackWhenTheSystemRebuildsTheHome() {
        mHome.lastSignDay = ""; // today not signed yet
        mHome.giftEggAmount = 50;
        ActivityController<MainNewActivity> controller = AppStartSupport.startApp();
        StandInSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView pages = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.view_pager2)).getChildAt(0);
        // Both pages are bound before the rebuild.
        StandInSupport.waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null && pages.findViewHolderForAdapterPosition(1) != null);
        // a turn of the phone: the home and the pages that it held are made again from their saved state
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt home stays open: restoring its saved pages does not finish it.
        assertFalse(controller.get().isFinishing());
    }

    /**
     * A machine-channel notice of the given type and message, as the channel's events carry.
     */
    private static RoomNotifyEntity notice(int type, String message) {
        RoomNotifyEntity entity = new RoomNotifyEntity();
        // The type is narrowed to a byte; 38 and 44 fit.
        entity.setType((byte) type);
        entity.setMessage(message);
        return entity;
    }

    @Test
    public void winBannerSlidesInAndOpensItsRoom() throws Exception {
        mServer.mRoomShell.addRoom(202, 3, "小熊", 10);
        mServer.mRoomShell.addRoom(203, 5, "金猪推币", 10);
        // The other player, with 200 coins, whose wins the banners announce.
        GameServerStandIn.User other = mServer.addUser("小红", 200);
        TestScheduler clock = new TestScheduler(); // the banners' 7 s timer
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        MainNewActivity home = AppStartSupport.<MainNewActivity>startApp().get();
        // another player's catch in a claw room slides in, naming its prize; then a pusher's
        // biggest jackpot (all), which also wins the prize pool
        try (java.net.Socket socket = new java.net.Socket("127.0.0.1", mMachine.getPort())) {
            java.io.DataOutputStream out = new java.io.DataOutputStream(socket.getOutputStream());
            // Binds the connection to the other player, with user id and name joined by "@#".
            new MachineFrame(MachineFrame.KIND_BIND, (byte) 0, 0, other.userId + "@#小红").write(out);
            // Game start, two moves and the catch in room 202, one frame each.
            for (OptionEnum option : new OptionEnum[]{OptionEnum.OPTION_GAME_START, OptionEnum.OPTION_RIGHT, OptionEnum.OPTION_FRONT, OptionEnum.OPTION_CATCH}) {
                new MachineFrame(MachineFrame.KIND_DOLL, option.cmd, 202, "").write(out);
            }
            new MachineFrame(MachineFrame.KIND_PUSH, PushCoinOptionEnum.OPTION_GAME_START.cmd, 203, "").write(out);
            MachineFrame coins = new MachineFrame(MachineFrame.KIND_PUSH, PushCoinOptionEnum.OPTION_ADD_COIN.cmd, 203, "");
            // An add-coin frame carrying a count of 11.
            coins.count = 11;
            coins.write(out);
            out.flush();
            // Waiting for the settled balance, 200 - 10 - 10 - 110 + 60 + 88888 = 89018, shows the
            // server has handled every frame before the banners are checked.
            StandInSupport.waitFor(() -> other.balance == 200 - 10 - 10 - 110 + 60 + 88888);
            // The banners come one at a time in this order: the catch in room 202, the jackpot
            // marked ALL, then the prize pool win naming room 203.
            for (String win : new String[]{"小熊", "ALL", "金猪推币"}) {
                StandInSupport.waitFor(() -> {
                    // Runs the clock's due actions on each poll so a queued banner can start.
                    clock.triggerActions();
                    return findBanner(home) != null && findBanner(home).getVisibility() == View.VISIBLE
                            && String.valueOf(((android.widget.TextView) findBanner(home).findViewById(R.id.tv)).getText()).contains(win);
                });
                if ("小熊".equals(win)) {
                    // Only the claw catch's banner is clicked; it opens the doll room's detail
                    // screen.
                    click(findBanner(home));
                    assertEquals(GrabDollDetailActivity.class.getName(), next());
                }
                // Passing the banner's 7 s lets the next one in.
                clock.advanceTimeBy(7, TimeUnit.SECONDS);
            }
        }
    }

    private static View findBanner(MainNewActivity home) {
        // The banner is added straight into the content frame, so its children are searched by
        // type; null while none is there.
        android.view.ViewGroup content = home.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof caltetra.com.coinparty.common.widget.winninganimation.WinningAnimationView) {
                return content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void systemNoticeUpdatesAndSignInElsewhereRestarts() throws Exception {
        MainNewActivity home = AppStartSupport.<MainNewActivity>startApp().get();
        // the machine channel's notice (type 38) carries the notice's settings as JSON
        caltetra.com.coinparty.bean.SystemOfAnnouncementConfigBean config = new caltetra.com.coinparty.bean.SystemOfAnnouncementConfigBean();
        config.noticeText = "今晚八点维护";
        config.indexNotice = true;
        // Posted on the EventBus as the machine channel would; the lines below read the added view
        // at once, so the home adds it during the post.
        EventBus.getDefault().post(new RoomNotifyEvent(notice(38, ApplicationEntrance.getInstance().getGson().toJson(config))));
        android.view.ViewGroup content = home.findViewById(android.R.id.content);
        // The newly added notice view is the content frame's last child.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof caltetra.com.coinparty.common.widget.SystemOfAnnouncementView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("今晚八点维护", ((android.widget.TextView) banner.findViewById(R.id.tv)).getText().toString());

        // the same user signs in on another device: this one is told (44) and starts again
        StandInSupport.waitFor(CoreOptionUtil.getInstance(home)::isClientEnable);
        try (java.net.Socket socket = new java.net.Socket("127.0.0.1", mMachine.getPort())) {
            java.io.DataOutputStream out = new java.io.DataOutputStream(socket.getOutputStream());
            // A second bind for mUser is the sign-in on another device; the app answers by
            // starting the splash screen.
            new MachineFrame(MachineFrame.KIND_BIND, (byte) 0, 0, mUser.userId + "@#小王").write(out);
            out.flush();
            assertEquals(SplashActivity.class.getName(), next());
        }
    }

    /** Counts the machine channel's ended connection attempts (scene 4). */
    public static class AttemptsEnded {
        /**
         * Posted from whichever thread ends the attempt and read by the test thread, hence atomic.
         */
        final AtomicInteger mCount = new AtomicInteger();

        @org.greenrobot.eventbus.Subscribe
        public void onEvent(caltetra.com.coinparty.modular.grabdoll.event.CommonEvent event) {
            // Only scene 4 counts.
            if (event.scence == 4) {
                mCount.incrementAndGet();
            }
        }
    }

    @Test
    public void machineChannelClosedBeforeItsBindComesBackOnTheNextHome() throws Exception {
        AttemptsEnded ended = new AttemptsEnded();
        // Registered before the start so the first ended attempt is seen, and unregistered in
        // finally.
        EventBus.getDefault().register(ended);
        // a machine address that takes the connection and closes it unanswered: the attempt ends
        try (java.net.ServerSocket closing = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> {
                try (java.net.Socket socket = closing.accept()) {
                    // Blocks until the app's side closes or the socket is closed as the try ends,
                    // then the thread ends.
                    socket.getInputStream().read();
                } catch (java.io.IOException ignored) {
                    // the test is over
                }
            }).start();
            // Points the app's machine address at the closing socket for this start.
            mServer.mMachineAddress = "127.0.0.1:" + closing.getLocalPort();
            AppStartSupport.startApp();
            StandInSupport.waitFor(() -> ended.mCount.get() > 0);
        } finally {
            EventBus.getDefault().unregister(ended);
        }
        // Back to the test's machine server: the next home's channel must connect.
        mServer.mMachineAddress = mMachine.getAddress();
        AppStartSupport.startApp();
        StandInSupport.waitFor(CoreOptionUtil.getInstance(ApplicationEntrance.getInstance())::isClientEnable);
    }

    @Test
    public void teenModeOnHidesAssetsAndGamesAndCutsOptions() {
        MainNewActivity home = AppStartSupport.<MainNewActivity>startApp().get();
        RecyclerView options = home.findViewById(R.id.rv_option);
        // Waits for the five tiles so the home has loaded before teen mode is switched on.
        StandInSupport.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_game)).getAdapter().getItemCount() == 5);
        click(home.findViewById(R.id.group_avatar));
        UserCenterActivity center = AppStartSupport.<UserCenterActivity>open(AppStartSupport.next()).get();
        click(center.findViewById(R.id.txt_teen_mode));
        caltetra.com.coinparty.modular.user.ui.UserTeenSetAct teen = AppStartSupport
                .<caltetra.com.coinparty.modular.user.ui.UserTeenSetAct>open(AppStartSupport.next()).get();
        ((android.widget.EditText) teen.findViewById(R.id.et_pwd)).setText("1234");
        click(teen.findViewById(R.id.txt_confirm));
        // The settings screen finishes once the password is accepted.
        StandInSupport.waitFor(teen::isFinishing);

        // Assets hide as INVISIBLE, keeping their space, while the games are GONE and the teen
        // layout shows.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.ll_assets).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.cyt_game_content).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lyt_teenager).getVisibility());
        // Options cut to two: mail and support.
        assertEquals(2, options.getAdapter().getItemCount());
        assertEquals(MainOptionBean.MAIN_OPT_MAIL, ((MainOptionAdapter) options.getAdapter()).getData(0).type);
        assertEquals(MainOptionBean.MAIN_OPT_SUPPORT, ((MainOptionAdapter) options.getAdapter()).getData(1).type);

        // the next start's user info carries the password: teen mode stays on
        AtomicInteger infos = new AtomicInteger();
        GameServerStandIn.Handler info = mServer.mHandlers.get("getUserInfo");
        // Counts getUserInfo requests by wrapping the server's handler.
        mServer.mHandlers.put("getUserInfo", p -> {
            infos.incrementAndGet();
            return info.handle(p);
        });
        MainNewActivity again = AppStartSupport.<MainNewActivity>startApp().get();
        StandInSupport.waitFor(() -> infos.get() > 0 && HomeDialogUtils.sUserInfoEntity != null); // its answer, not only its request
        assertEquals(View.VISIBLE, again.findViewById(R.id.lyt_teenager).getVisibility());
    }

    @Test
    public void logoutReturnsToLoginAndTheNextStartToo() {
        // Server points that the user center must show.
        mUser.bonusPoint = 1250;
        MainNewActivity home = AppStartSupport.<MainNewActivity>startApp().get();
        click(home.findViewById(R.id.group_avatar));
        UserCenterActivity center = AppStartSupport.<UserCenterActivity>open(AppStartSupport.next()).get();
        android.widget.TextView points = center.findViewById(R.id.assets_integral).findViewById(R.id.txt);
        StandInSupport.waitFor(() -> "1250".equals(points.getText().toString())); // the server's points, not the stored 0
        click(center.findViewById(R.id.txt_logout));
        // the user area restarts the app at the splash, which goes to login
        assertEquals(SplashActivity.class.getName(), AppStartSupport.next().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), AppStartSupport.startApp().get().getClass().getName());
        // The server receives the logout, after the screens have already moved.
        StandInSupport.waitFor(() -> mServer.mLogouts.contains(mUser.userId));
    }
}
