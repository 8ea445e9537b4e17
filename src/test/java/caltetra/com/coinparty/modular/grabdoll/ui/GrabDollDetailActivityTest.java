/*
 * Exercises the claw and coin-pusher room, one behaviour per test. setUp starts the game and
 * machine servers, logs in a user with 500 coins and waits until the machine channel is enabled;
 * tearDown undoes these in reverse order. enterRoom opens the room with the Intent CommUtils
 * builds for a list row, then waits for the video. The tests read
 * GrabDollDetailActivity.isSelfGaming and CountdownDlgUtils.mDialog from the class rather than
 * from an instance, so these values are shared by every open room. Balances are checked both on
 * the server and as the room shows them, and the numbers in the checks follow from room prices of
 * 10 or 20.
 */
package caltetra.com.coinparty.modular.grabdoll.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.CoinUtils;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.event.PushCharterCardEvent;
import caltetra.com.coinparty.modular.grabdoll.event.RoomNotifyEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.CountdownDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.view.DanmuLayout;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.mpush.coreoption.OptionEnum;
import caltetra.com.coinparty.modular.mpush.message.custom.DollOptionResultMessage;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;
import standin.MachineServerStandIn;
import standin.RoomShellEndpoints;

/** The claw and coin-pusher room, played from its screen against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class GrabDollDetailActivityTest {
    private GameServerStandIn mServer;
    private MachineServerStandIn mMachine;
    private GameServerStandIn.User mUser;
    /**
     * This holds only the last room that enterRoom opened. A test that opens two rooms must keep
     * and destroy the first one itself.
     */
    private ActivityController<GrabDollDetailActivity> mController;

    /** Counts the machine's catch answers. */
    public static class CatchCounter {
        /**
         * EventBus's default mode calls the subscriber on the posting thread, which need not be
         * the test thread, so the count is an AtomicInteger.
         */
        final AtomicInteger mCatches = new AtomicInteger();

        @Subscribe
        public void onEvent(DollOptionResultMessage m) {
            // Only answers to the catch command that are not pushes are counted.
            if (!m.isPush && m.cmd == OptionEnum.OPTION_CATCH.cmd) {
                mCatches.incrementAndGet();
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
        // The machine server is started with the game server, so it is created after it.
        mMachine = StandInSupport.startMachineServer(mServer);
        mUser = StandInSupport.login(mServer, "小王", 500);
        CoreOptionUtil channel = CoreOptionUtil.getInstance(RuntimeEnvironment.getApplication());
        channel.bindUser(mUser.userId, "小王");
        // The channel is bound to the logged-in user, and setUp returns only once the client
        // reports that it is enabled.
        StandInSupport.waitFor(channel::isClientEnable);
    }

    @After
    public void tearDown() throws Exception {
        // mController is null when a test never entered a room, and a room that is already
        // destroyed is not destroyed again.
        if (mController != null && !mController.get().isDestroyed()) {
            mController.pause().stop().destroy();
        }
        // The channel is unbound before the servers it talks to are stopped.
        CoreOptionUtil.getInstance(RuntimeEnvironment.getApplication()).unbindUser();
        mMachine.close();
        mServer.stop();
    }

    /** Opens the room the way a room-list row does, with the price the list showed. */
    private GrabDollDetailActivity enterRoom(RoomShellEndpoints.Room room, int listAmount) {
        // The row carries the list's price, which may differ from the server's room price; that
        // difference is what brings up the price-change dialog.
        RoomListEntity.DataBean row = new RoomListEntity.DataBean();
        row.roomId = room.roomId;
        row.roomType = room.roomType;
        row.amount = String.valueOf(listAmount);
        // Each call replaces mController, so tearDown only ever sees the latest room.
        mController = Robolectric.buildActivity(GrabDollDetailActivity.class,
                CommUtils.grabDollIntent(RuntimeEnvironment.getApplication(), row, false)).setup();
        GrabDollDetailActivity activity = mController.get();
        // The method returns only after the room reports its video complete.
        StandInSupport.waitFor(() -> activity.isVideoComplete);
        return activity;
    }

    private static void click(View view) {
        // One second passes on the main looper before the click, so delayed work from the previous
        // step has run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // onTouchEvent is called directly with a touch at (0, 0). The looper is then idled, so any
        // moves the press or release posted have run.
        view.onTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
        ShadowLooper.idleMainLooper();
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The claw room's coin balance as shown. */
    private static String shownCoins(GrabDollDetailActivity activity) {
        // The number is read from the txt view inside the coin assets view.
        return ((TextView) activity.findViewById(R.id.assetsView_coin).findViewById(R.id.txt)).getText().toString();
    }

    private void start(GrabDollDetailActivity activity) {
        click(activity.findViewById(R.id.commView_start));
        // The wait reads the static flag, so it cannot tell one room's game from another's.
        StandInSupport.waitFor(() -> GrabDollDetailActivity.isSelfGaming);
    }

    @Test
    public void clawConfirmsNewPriceMovesWithHeldButtonsCatchesAndShowsResult() {
        // The server prices room 201 at 20, while enterRoom gives the list price as 10.
        RoomShellEndpoints.Room room = mServer.mRoomShell.addRoom(201, 3, "小熊", 20);
        GrabDollDetailActivity activity = enterRoom(room, 10);
        click(activity.findViewById(R.id.commView_start));
        // the server's price changed from the list's 10: confirm it before the game starts
        StandInSupport.waitFor(() -> activity.amountChangeDlg != null && activity.amountChangeDlg.isShowing());
        // The room now uses the server's price of 20.
        assertEquals(20, activity.mRoomAmount);
        click(activity.amountChangeDlg.findViewById(R.id.mtv_sure));
        StandInSupport.waitFor(() -> GrabDollDetailActivity.isSelfGaming);
        // The game costs 20, so 500 - 20 = 480, and the room shows the same 480.
        assertEquals(480, mServer.balance(mUser.userId));
        assertEquals("480", shownCoins(activity));

        // hold right, release, hold down, release: the claw stands over the prize at (1, 1)
        for (int id : new int[]{R.id.iv_catch_right, R.id.iv_catch_down}) {
            View button = activity.findViewById(id);
            touch(button, MotionEvent.ACTION_DOWN);
            touch(button, MotionEvent.ACTION_UP);
        }
        click(activity.findViewById(R.id.iv_catch));
        // hasCatch is already set when the click returns, before the machine answers.
        assertTrue(activity.hasCatch);
        StandInSupport.waitFor(() -> !GrabDollDetailActivity.isSelfGaming);
        assertNotNull(CountdownDlgUtils.mDialog);
        assertTrue(CountdownDlgUtils.mDialog.isShowing());
        TextView content = CountdownDlgUtils.mDialog.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("小熊"));
        // the win banner names the room's prize; the room's game record shows the catch
        DanmuLayout danmu = activity.findViewById(R.id.danmuLayout);
        // Exactly one banner is shown.
        StandInSupport.waitFor(() -> danmu.mRlCatchAnim.getChildCount() == 1);
        assertTrue(((TextView) danmu.mRlCatchAnim.getChildAt(0)).getText().toString().contains("小熊"));
        click(activity.findViewById(R.id.iv_record));
        StandInSupport.waitFor(() -> latestDialog().findViewById(R.id.tv_message) != null
                && ((TextView) latestDialog().findViewById(R.id.tv_message)).getText().toString().contains("结果：1"));
        // the game's recording, zipped and uploaded at its result
        StandInSupport.waitFor(() -> mServer.mRoomShell.mReplays.size() == 1);
        // The uploaded recording's name ends with an underscore, the user id and ".zip".
        assertTrue(mServer.mRoomShell.mReplays.get(0).endsWith("_" + mUser.userId + ".zip"));
        // An object was stored under the same name.
        assertTrue(mServer.mRoomShell.mObjects.containsKey(mServer.mRoomShell.mReplays.get(0)));
    }

    @Test
    public void clawWithoutEnoughCoinsShowsServersBalanceAndRechargeOffer() {
        RoomShellEndpoints.Room room = mServer.mRoomShell.addRoom(204, 3, "小熊", 10);
        GrabDollDetailActivity activity = enterRoom(room, 10);
        // the server cut the balance; the room still shows the old 500
        mServer.add(mUser.userId, -495);
        click(activity.findViewById(R.id.commView_start));
        // The offer dialog is recognised by its countdown tip view.
        StandInSupport.waitFor(() -> latestDialog() != null && latestDialog().findViewById(R.id.tv_down_time_tip) != null);
        // The room updates its display to the server's 5 rather than keeping the old 500.
        assertEquals("5", shownCoins(activity));
        Dialog offer = latestDialog();
        // Two seconds pass while the offer stays open. The tip text read next is the one expected
        // at that point, and no game has started.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(offer.isShowing());
        assertEquals("充值(8s)", ((TextView) offer.findViewById(R.id.tv_down_time_tip)).getText().toString());
        assertFalse(GrabDollDetailActivity.isSelfGaming);
    }

    @Test
    public void clawCatchesOnceWhenTimeRunsOut() {
        RoomShellEndpoints.Room room = mServer.mRoomShell.addRoom(202, 3, "小兔", 10);
        // The game lasts 3 seconds.
        room.gameTime = 3;
        GrabDollDetailActivity activity = enterRoom(room, 10);
        // The counter is registered after entering the room, so it counts only the catch answers
        // from this game.
        CatchCounter counter = new CatchCounter();
        EventBus.getDefault().register(counter);
        try {
            start(activity);
            // three seconds of play run out (one more second of slack for the first tick)
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            assertTrue(activity.hasCatch);
            // Running out of time sends exactly one catch.
            StandInSupport.waitFor(() -> counter.mCatches.get() == 1);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // A tap on catch after time ran out must not send a second catch: the count stays 1
            // once the game has ended.
            click(activity.findViewById(R.id.iv_catch));
            StandInSupport.waitFor(() -> !GrabDollDetailActivity.isSelfGaming);
            assertEquals(1, counter.mCatches.get());
        } finally {
            // The subscriber is unregistered even when an assertion fails, because the default
            // EventBus outlives the test.
            EventBus.getDefault().unregister(counter);
        }
    }

    @Test
    public void pusherStartsPushesWipesAndExitsWithBalanceFromServer() {
        RoomShellEndpoints.Room room = mServer.mRoomShell.addRoom(301, 5, "推币机", 10);
        room.remark = "1,5";
        mServer.mRoomLists.mPoolAmount = 300; // the drop below is the biggest jackpot: it wins the prize pool too
        GrabDollDetailActivity activity = enterRoom(room, 10);
        start(activity);
        // The start cost the price of 10, so 500 - 10 = 490.
        assertEquals(490, mServer.balance(mUser.userId));
        // a pusher game is not recorded: the claw's recorder would take the pusher's snapshots
        String[] recordings = new java.io.File(caltetra.com.coinparty.common.screenRecord.RecordUtils.getCacheDir()).list();
        assertTrue(recordings == null || recordings.length == 0);
        TextView shown = activity.findViewById(R.id.tv_push_opt_amount);

        click(activity.findViewById(R.id.fl_push_one));
        // One push costs 10, so 490 becomes 480 as shown.
        StandInSupport.waitFor(() -> CoinUtils.getMaxShowCoin(480).equals(shown.getText().toString()));
        click(activity.findViewById(R.id.fl_push_ten));
        // Three seconds pass between the two ten-pushes.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        click(activity.findViewById(R.id.fl_push_ten));
        // 11 coins on the field (1 + 5 + 5): the pusher drops 6 of them out as winnings, and the
        // drop's answer already counts the pool
        StandInSupport.waitFor(() -> CoinUtils.getMaxShowCoin(480 - 100 + 60 + 300).equals(shown.getText().toString()));
        // The server's balance matches what the room shows: 480 - 100 + 60 + 300 = 740.
        assertEquals(740, mServer.balance(mUser.userId));
        click(activity.findViewById(R.id.fl_wiper));
        // the wiper sweeps a quarter of the 5 coins left on the field out
        StandInSupport.waitFor(() -> CoinUtils.getMaxShowCoin(750).equals(shown.getText().toString()));
        assertEquals(750, mServer.balance(mUser.userId));

        // Pressing back asks for confirmation first; clicking its positive button then ends the
        // game.
        activity.onBackPressed();
        Dialog confirm = latestDialog();
        click(confirm.findViewById(R.id.tv_positive));
        StandInSupport.waitFor(() -> !GrabDollDetailActivity.isSelfGaming);
        // The room sent its leave message.
        assertTrue(activity.hasSendDeplaneMsg);
        // The result countdown dialog is showing.
        assertTrue(CountdownDlgUtils.mDialog.isShowing());
    }

    @Test
    public void pusherLeftForAnotherRoomKeepsItsDropsAndResult() {
        RoomShellEndpoints.Room room = mServer.mRoomShell.addRoom(306, 5, "推币机", 10);
        room.remark = "1,5";
        GrabDollDetailActivity pusher = enterRoom(room, 10);
        // The first controller is kept here because the next enterRoom replaces mController.
        ActivityController<GrabDollDetailActivity> first = mController;
        start(pusher);
        click(pusher.findViewById(R.id.fl_push_ten));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        click(pusher.findViewById(R.id.fl_push_ten));
        // 10 coins on the field: 5 drop out, paid at the drop
        StandInSupport.waitFor(() -> mServer.balance(mUser.userId) == 490 - 100 + 50);
        // a win banner's room opens in its place: the pusher leaves its room while playing
        enterRoom(mServer.mRoomShell.addRoom(205, 3, "小熊", 10), 10);
        // The server's room clears its player once the pusher has left.
        StandInSupport.waitFor(() -> room.playerId == null);
        // tearDown only destroys the second room, so the first is destroyed here.
        first.pause().stop().destroy();
        // Leaving changes nothing: the balance stays 440.
        assertEquals(440, mServer.balance(mUser.userId));
        // The first game recorded for room 306 keeps the 5 coins that dropped as its result.
        assertEquals(5, mServer.mGrabDoll.mGames.get(306).get(0).get("result"));
    }

    @Test
    public void pusherStartGivesUpAfterTenTicksWithoutAnswer() {
        RoomShellEndpoints.Room room = mServer.mRoomShell.addRoom(305, 5, "推币机", 10);
        GrabDollDetailActivity activity = enterRoom(room, 10);
        // the channel goes down: the start command gets no answer
        CoreOptionUtil.getInstance(activity).unbindUser();
        click(activity.findViewById(R.id.commView_start));
        StandInSupport.waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        Dialog progress = latestDialog();
        // After 9 seconds the progress dialog is still showing; it closes at the tenth second.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertTrue(progress.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(progress.isShowing());
        // Giving up shows the server-error toast, and no game begins.
        assertEquals(activity.getString(R.string.net_server_error), ShadowToast.getTextOfLatestToast());
        assertFalse(GrabDollDetailActivity.isSelfGaming);
    }

    @Test
    public void autoCoinSendsBatchesUntilSpentThenReportsCostAndTime() {
        RoomShellEndpoints.Room room = mServer.mRoomShell.addRoom(302, 5, "推币机", 10);
        GrabDollDetailActivity activity = enterRoom(room, 10);
        // The start costs 10, leaving 490.
        start(activity);
        click(activity.findViewById(R.id.iv_auto_coin));
        Dialog dialog = latestDialog();
        ((SeekBar) dialog.findViewById(R.id.seek_auto_num)).setProgress(5);
        ((SeekBar) dialog.findViewById(R.id.seek_auto_speed)).setProgress(2);
        click(dialog.findViewById(R.id.mtv_sure));
        // The room is in auto mode as soon as the dialog is confirmed.
        assertTrue(activity.isAutoCoin);
        // 5 coins in batches of 2: 2, 2 and 1, a second apart
        // the log goes over HTTP, the coins over the machine channel: wait for the last batch's answer too
        TextView shown = activity.findViewById(R.id.tv_push_opt_amount);
        // Both the log entry and the displayed balance are waited for, since they arrive over
        // different channels: 500 - 10 - 50 = 440.
        StandInSupport.waitFor(() -> !mServer.mGrabDoll.mAutoCoinLogs.isEmpty() && CoinUtils.getMaxShowCoin(440).equals(shown.getText().toString()));
        assertFalse(activity.isAutoCoin);
        // The five coins cost 5 x 10 = 50 in total, and the log records this as a string.
        assertEquals("50", mServer.mGrabDoll.mAutoCoinLogs.get(0).get("cost"));
        // The elapsed time is also logged as a string.
        assertEquals("3000", mServer.mGrabDoll.mAutoCoinLogs.get(0).get("spendTime"));
        assertEquals(500 - 10 - 50, mServer.balance(mUser.userId));
    }

    @Test
    public void winBannersSlideAcrossOneAtATime() {
        RoomShellEndpoints.Room room = mServer.mRoomShell.addRoom(203, 3, "小熊", 10);
        GrabDollDetailActivity activity = enterRoom(room, 10);
        DanmuLayout danmu = activity.findViewById(R.id.danmuLayout);
        // Two win banners are posted one right after the other for this room.
        for (String message : new String[]{"小红@#小熊", "小明@#小兔"}) {
            RoomNotifyEntity entity = new RoomNotifyEntity();
            entity.setType((byte) 22);
            entity.setRoomId(room.roomId);
            entity.setMessage(message);
            EventBus.getDefault().post(new RoomNotifyEvent(entity));
        }
        // After one idle, only the first banner is on screen.
        ShadowLooper.idleMainLooper();
        assertEquals(1, danmu.mRlCatchAnim.getChildCount());
        assertTrue(((TextView) danmu.mRlCatchAnim.getChildAt(0)).getText().toString().contains("小红"));
        // Eight seconds later, the second banner has replaced the first, so there is still only
        // one child.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals(1, danmu.mRlCatchAnim.getChildCount());
        assertTrue(((TextView) danmu.mRlCatchAnim.getChildAt(0)).getText().toString().contains("小明"));
        // One name is left recorded in mCatchUserNames.
        assertEquals(1, danmu.mCatchUserNames.size());
    }

    @Test
    public void repairUploadsTheGamesSnapshotsAndShowsTheRepairState() {
        RoomShellEndpoints.Room room = mServer.mRoomShell.addRoom(303, 5, "推币机", 10);
        GrabDollDetailActivity activity = enterRoom(room, 10);
        start(activity);
        // the first snapshot of the game is taken at once and uploaded as its opening picture
        StandInSupport.waitFor(() -> !mServer.mGrabDoll.mRepairUpdates.isEmpty());
        // The first repair update carries an opening picture URL that starts with "http".
        assertTrue(mServer.mGrabDoll.mRepairUpdates.get(0).get("firstGamePic").startsWith("http"));

        View repair = activity.findViewById(R.id.iv_push_fix);
        assertEquals(View.VISIBLE, repair.getVisibility());
        click(repair);
        // Clicking the repair button asks for confirmation; the positive button sends the repair.
        click(latestDialog().findViewById(R.id.tv_positive));
        StandInSupport.waitFor(() -> !mServer.mGrabDoll.mRepairs.isEmpty());
        Map<String, String> call = mServer.mGrabDoll.mRepairs.get(0);
        // The repair names the room's current game id.
        assertEquals(String.valueOf(activity.mGameId), call.get("pushCoinId"));
        assertTrue(call.get("pic").startsWith("http"));
        StandInSupport.waitFor(activity::inFix);
        // The label switches to the repaired text, and isPushFix is set.
        assertEquals(activity.getString(R.string.repaired), ((TextView) activity.findViewById(R.id.tv_repair)).getText().toString());
        assertTrue(activity.isPushFix);
    }

    @Test
    public void repairWhoseSnapshotsCannotBeUploadedGivesUp() {
        // Room 306 is reused here; each test has its own server, so it does not clash with the
        // other test that uses it.
        RoomShellEndpoints.Room room = mServer.mRoomShell.addRoom(306, 5, "推币机", 10);
        GrabDollDetailActivity activity = enterRoom(room, 10);
        start(activity);
        StandInSupport.waitFor(() -> !mServer.mGrabDoll.mRepairUpdates.isEmpty());
        // the store refuses the uploads: the repair is not sent and its progress closes
        mServer.mRoomShell.mStoreRefuses = true;
        click(activity.findViewById(R.id.iv_push_fix));
        click(latestDialog().findViewById(R.id.tv_positive));
        Dialog progress = latestDialog();
        assertTrue(progress.isShowing());
        // The progress dialog closes, no repair call reaches the server, and the label stays on
        // the repair text.
        StandInSupport.waitFor(() -> !progress.isShowing());
        assertTrue(mServer.mGrabDoll.mRepairs.isEmpty());
        assertEquals(activity.getString(R.string.repair), ((TextView) activity.findViewById(R.id.tv_repair)).getText().toString());
        assertFalse(activity.inFix());
    }

    @Test
    public void pushDialogsHandTheUsersChoiceBack() {
        RoomShellEndpoints.Room room = mServer.mRoomShell.addRoom(304, 5, "推币机", 10);
        GrabDollDetailActivity activity = enterRoom(room, 10);
        // -1 means no choice yet, and each check resets the value with getAndSet so a later
        // callback cannot reuse an earlier value.
        AtomicInteger code = new AtomicInteger(-1);

        PushCoinDlgUtils.showPushLevelUnlockDlg(activity, true, (dialog, v, c) -> code.set(c));
        click(latestDialog().findViewById(R.id.tv_right));
        assertEquals(1, code.getAndSet(-1));

        CountdownDlgUtils.showPushPoolTimeLessDlg(activity, (dialog, v, c) -> code.set(c));
        click(CountdownDlgUtils.mDialog.findViewById(R.id.tv_right));
        assertEquals(1, code.getAndSet(-1));

        CharterListener charter = new CharterListener();
        EventBus.getDefault().register(charter);
        try {
            // Two taps on add make the count read 3, and confirming posts that count in a
            // PushCharterCardEvent.
            Dialog chooser = PushCoinDlgUtils.showPushBossCharterDlg(activity, "a,b,c", "304", 5);
            click(chooser.findViewById(R.id.iv_add));
            click(chooser.findViewById(R.id.iv_add));
            assertEquals("3", ((TextView) chooser.findViewById(R.id.tv_num)).getText().toString());
            click(chooser.findViewById(R.id.more_layer_center_txt_base));
            assertEquals(3, charter.mCount);
        } finally {
            EventBus.getDefault().unregister(charter);
        }

        AtomicInteger timeout = new AtomicInteger(-1);
        // The dialog is given 3 seconds. After 4 seconds with no tap, its callback receives
        // CALLBACK_NEG.
        CountdownDlgUtils.showCatchFailDlg(activity, 3, timeout::set, null, null);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(CountdownDlgUtils.CALLBACK_NEG, timeout.get());
    }

    /** Receives the charter chooser's choice. */
    public static class CharterListener {
        /**
         * The subscriber writes this field and the test reads it after the confirm click.
         */
        int mCount;

        @Subscribe
        public void onEvent(PushCharterCardEvent event) {
            mCount = event.mCount;
        }
    }
}
