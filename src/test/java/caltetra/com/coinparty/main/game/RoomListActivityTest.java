/*
 * Tests the claw, arcade and halloween room lists, opened with the extras the home screen uses,
 * against a server seeded with rooms, banners and handlers in each test. setUp logs in a user with
 * a balance of 300, and tearDown closes the activities that AppStartSupport opened before stopping
 * the server. Each test opens a list through open, or a controller when it must pause and resume
 * the activity. It then reads rows, posts room events on EventBus, or replaces a server handler to
 * count or change its answers. Finally it clicks and checks the extras of the started intent.
 */
package caltetra.com.coinparty.main.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.main.MainNewActivity;
import caltetra.com.coinparty.common.utils.WebUtils;
import caltetra.com.coinparty.main.game.arcade.ArcadeRoomListActivity;
import caltetra.com.coinparty.main.game.halloween.HalloweenRoomListActivity;
import caltetra.com.coinparty.modular.gameDevilCastle.ui.DevilCastleMainAct;
import caltetra.com.coinparty.modular.gemGame.act.GemGameAct;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.event.RoomNotifyEvent;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.support.AppStartSupport;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;

/** The room lists, opened the way the home screen opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RoomListActivityTest {
    private GameServerStandIn mServer;
    private GameServerStandIn.User mUser;

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
        mUser = StandInSupport.login(mServer, "小李", 300);
    }

    @After
    public void tearDown() {
        AppStartSupport.closeAll();
        mServer.stop();
    }

    /**
     * "bundle_all" carries the game type, and only RoomListActivity gets a roomLevel of 0. The
     * wait needs both adapter items and laid-out children, because callers read rows through
     * rcv.getChildAt, which returns null before layout.
     */
    private <T extends BaseRoomListActivity> T open(Class<T> cls, int gameType) {
        // MainNewActivity: RoomListActivity.start(ctx, 3) / ArcadeRoomListActivity.start(ctx, 7) / ...
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("bundle_all", gameType);
        if (cls == RoomListActivity.class) {
            intent.putExtra("roomLevel", 0);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        RecyclerView rcv = activity.findViewById(R.id.rcv);
        StandInSupport.waitFor(() -> rcv.getAdapter().getItemCount() > 0 && rcv.getChildCount() > 0);
        return activity;
    }

    /**
     * Throws if the id is missing or is not a TextView, so a layout change makes the test fail
     * loudly.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void clawListShowsRoomsAndBannerUpdatesRowAndOpensRoom() {
        mServer.mRoomShell.addRoom(101, 3, "粉红兔", 20);
        mServer.mRoomShell.addRoom(102, 3, "小黄鸭", 30);
        // Room 201 has type 5, so the type-3 list opened below shows only 101 and 102, which is
        // why the expected count is 2.
        mServer.mRoomShell.addRoom(201, 5, "推币机", 10);
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("bannerTitle", "活动");
        banner.put("bannerLinkUrl", mServer.baseUrl() + "pages/act");
        // The banner list is empty until this entry is added; with it, the firstBanner pager gets
        // one item and fyt_banner_push stays gone.
        banner.put("locationType", 22);
        mServer.mBanners.add(banner);

        RoomListActivity activity = open(RoomListActivity.class, 3);
        RecyclerView rcv = activity.findViewById(R.id.rcv);
        assertEquals(2, rcv.getAdapter().getItemCount());
        assertEquals("粉红兔", text(rcv.getChildAt(0), R.id.tTextViewName));
        // Row 1 holds room 102's 30 coins, so rows follow the order in which the rooms were added.
        assertEquals("30", text(rcv.getChildAt(1), R.id.textViewCoin));
        assertEquals("抓娃娃", ((TextView) activity.findViewById(R.id.textViewTitle)).getText().toString());
        // The pager is the first child of the first child of the firstBanner view, the same
        // nesting the level list test walks.
        RecyclerView bannerPager = (RecyclerView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                activity.findViewById(R.id.firstBanner)).getChildAt(0)).getChildAt(0);
        // the container shows from the layout on; wait for the banner config's answer itself
        StandInSupport.waitFor(() -> bannerPager.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cyt_banner).getVisibility());
        assertEquals(1, bannerPager.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.fyt_banner_push).getVisibility());

        // someone starts playing room 102: its row shows the player in place
        RoomNotifyEntity notify = new RoomNotifyEntity();
        // Type 2 for room 102 with a message joining a name and an avatar URL by "@#"; afterwards
        // only row 1's head image is visible, and row 0's stays gone.
        notify.setType((byte) 2);
        notify.setRoomId(102);
        notify.setMessage("小张@#" + mServer.baseUrl() + "avatar/9.png");
        EventBus.getDefault().post(new RoomNotifyEvent(notify));
        StandInSupport.waitFor(() -> rcv.getChildAt(1).findViewById(R.id.cImageViewHead).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rcv.getChildAt(0).findViewById(R.id.cImageViewHead).getVisibility());

        // Row 0 is room 101, so the intent must carry that room's id, type 3 and amount 20, as
        // given to addRoom.
        rcv.getChildAt(0).performClick();
        StandInSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrabDollDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra(GrabDollDetailActivity.EXTRA_ROOM_ID, 0));
        assertEquals(3, next.getIntExtra(GrabDollDetailActivity.EXTRA_ROOM_TYPE, 0));
        assertEquals(20, next.getIntExtra(GrabDollDetailActivity.EXTRA_ROOM_AMOUNT, 0));
    }

    @Test
    public void arcadeCellsShowRoomAndOccupantAndOpenGemRoom() {
        mServer.mRoomShell.addRoom(301, 9, "宝石迷阵", 50);
        // Room 302 gets the logged-in user as player, so its cell shows the head and state images
        // while room 301, with no player, hides the head.
        mServer.mRoomShell.addRoom(302, 8, "魔法球", 40).playerId = mUser.userId;

        ArcadeRoomListActivity activity = open(ArcadeRoomListActivity.class, 7);
        RecyclerView rcv = activity.findViewById(R.id.rcv);
        assertEquals(2, rcv.getAdapter().getItemCount());
        View gem = rcv.getChildAt(0);
        View ball = rcv.getChildAt(1);
        assertEquals("宝石迷阵", text(gem, R.id.tTextViewName));
        assertEquals("50", text(gem, R.id.textViewCoin));
        assertEquals(View.GONE, gem.findViewById(R.id.cImageViewHead).getVisibility());
        assertEquals(View.VISIBLE, ball.findViewById(R.id.cImageViewHead).getVisibility());
        assertEquals(View.VISIBLE, ball.findViewById(R.id.gImageViewState).getVisibility());

        gem.performClick();
        StandInSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GemGameAct.class.getName(), next.getComponent().getClassName());
        assertEquals(301, next.getIntExtra("roomId", 0));
        assertEquals(50, next.getIntExtra("roomAmount", 0));
        // The expected macId is tied to room id 301; the type-9 gem room is the one that opens
        // GemGameAct.
        assertEquals("mac301", next.getStringExtra("macId"));
    }

    @Test
    public void halloweenCellsShowOccupantsAndOpenDevilCastle() {
        mServer.mRoomShell.addRoom(401, 6, "恶魔城堡", 100).playerId = mUser.userId;
        // Room 401 has a player and one onlooker, "7"; the cell is expected to show head1 and to
        // keep head2 gone.
        mServer.mRoomShell.mRooms.get(401).onlookers.add("7");

        HalloweenRoomListActivity activity = open(HalloweenRoomListActivity.class, 6);
        RecyclerView rcv = activity.findViewById(R.id.rcv);
        View cell = rcv.getChildAt(0);
        assertEquals("恶魔城堡", text(cell, R.id.tTextViewName));
        assertEquals("100", text(cell, R.id.textViewCoin));
        assertEquals(View.VISIBLE, cell.findViewById(R.id.cImageViewHead1).getVisibility());
        assertEquals(View.GONE, cell.findViewById(R.id.cImageViewHead2).getVisibility());

        cell.performClick();
        // Read without waiting, so the click must start DevilCastleMainAct synchronously; only the
        // presence of videoPullUrl is checked, not its value.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DevilCastleMainAct.class.getName(), next.getComponent().getClassName());
        assertEquals(401, next.getIntExtra("roomId", 0));
        assertEquals(100, next.getIntExtra("roomAmount", 0));
        assertTrue(next.hasExtra("videoPullUrl"));
    }

    @Test
    public void backFromAPushRoomShortOfCoinsTheOfferedRechargeClosesWhenPaid() {
        mServer.mRoomShell.addRoom(202, 5, "推币机", 10);
        // A balance 10 below LOW_BALANCE puts the user short of coins for the server's recharge
        // offer.
        mUser.balance = standin.RoomListEndpoints.LOW_BALANCE - 10;
        // Built through a controller, not open, so the test can later pause and resume the same
        // activity.
        org.robolectric.android.controller.ActivityController<RoomListActivity> controller = Robolectric.buildActivity(RoomListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RoomListActivity.class).putExtra("bundle_all", 5).putExtra("roomLevel", 0)).setup();
        RoomListActivity activity = controller.get();
        RecyclerView rcv = activity.findViewById(R.id.rcv);
        StandInSupport.waitFor(() -> rcv.getChildCount() > 0);
        rcv.getChildAt(0).performClick();
        // getNextStartedActivity in the wait also takes the room intent off the queue.
        StandInSupport.waitFor(() -> shadowOf(activity).getNextStartedActivity() != null);
        // back from the room: the server offers a recharge
        controller.pause().resume();
        // Waits for the dialog that has the Alipay button, not just any dialog.
        StandInSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_alipay) != null);
        android.app.Dialog pay = ShadowDialog.getLatestDialog();
        // the server finds the order paid (set here, by the test)
        GameServerStandIn.Handler status = mServer.mHandlers.get("rechargeOrderStatus");
        mServer.mHandlers.put("rechargeOrderStatus", p -> {
            mServer.mUserArea.mOrders.get(p.get("orderNo")).put("status", 1);
            return status.handle(p);
        });
        pay.findViewById(R.id.tv_pay_alipay).performClick();
        // The pay dialog stops being the latest once the success dialog opens.
        StandInSupport.waitFor(() -> ShadowDialog.getLatestDialog() != pay);
        assertTrue(!pay.isShowing() && ShadowDialog.getLatestDialog().isShowing());
        Map<String, Object> offer = mServer.mUserArea.mAmounts.get(0);
        // Expected text is recharge_suc_coin filled with convertAmount plus giftAmount of the
        // first entry in mAmounts.
        assertEquals(activity.getString(R.string.recharge_suc_coin, (Integer) offer.get("convertAmount") + (Integer) offer.get("giftAmount")),
                text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_content));
    }

    @Test
    public void pushChallengeKeepsOneRequestAndOpensListOrRoom() {
        mServer.mRoomShell.addRoom(601, 5, "挑战推币", 10);
        // Counts the calls to pushCoinCheckChallenge while still delegating to the original
        // handler.
        AtomicInteger checks = new AtomicInteger();
        GameServerStandIn.Handler check = mServer.mHandlers.get("pushCoinCheckChallenge");
        mServer.mHandlers.put("pushCoinCheckChallenge", p -> {
            checks.incrementAndGet();
            return check.handle(p);
        });
        // a new user (no pop-ups due) taps the home's push tile: the level list goes on to level 0's rooms
        mServer.mHome.home(mUser).hasRecharged = 1;
        // LocalDate.toString gives today's date in ISO form, so sign-in reads as already done
        // today.
        mServer.mHome.home(mUser).lastSignDay = java.time.LocalDate.now().toString();
        MainNewActivity home = AppStartSupport.<MainNewActivity>startApp().get();
        RecyclerView games = home.findViewById(R.id.rv_game);
        // The home list must hold 5 game tiles and have position 1 bound before that holder can be
        // clicked.
        StandInSupport.waitFor(() -> games.getAdapter().getItemCount() == 5 && games.findViewHolderForAdapterPosition(1) != null);
        games.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The first started activity, the level list, is opened and goes on to start the room
        // list, which is opened next.
        AppStartSupport.open(AppStartSupport.next());
        RoomListActivity activity = AppStartSupport.<RoomListActivity>open(AppStartSupport.next()).get();
        // the home's user info marked the user new to the guide
        // a new user's guide: closing it records the choice
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        // The guide choice reaches the server recorded as "<userId>:0".
        StandInSupport.waitFor(() -> mServer.mRoomLists.mGuideClicks.contains(mUser.userId + ":0"));

        // no room open for a challenge: one request for two taps, then the list with the tip
        WebUtils.checkPushChallenge(activity, 1);
        // The second call comes while the first request is in flight; once
        // WebUtils.requestChallenge drops, a count of 1 shows that the second call sent nothing.
        WebUtils.checkPushChallenge(activity, 1);
        StandInSupport.waitFor(() -> !WebUtils.requestChallenge);
        assertEquals(1, checks.get());
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoomListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("tipChallenge", 0));
        assertEquals(1, list.getIntExtra("roomLevel", 0));
        // The list for level 1 opens with tipChallenge 1 and FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // a challenge room is free: straight into it
        mServer.mRoomLists.mChallengeRooms.add(601);
        WebUtils.checkPushChallenge(activity, 1);
        StandInSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrabDollDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(601, room.getIntExtra(GrabDollDetailActivity.EXTRA_ROOM_ID, 0));
    }
}
