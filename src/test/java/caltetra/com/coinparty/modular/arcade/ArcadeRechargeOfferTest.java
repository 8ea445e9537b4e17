/*
 * Each test opens the gem room and then the magic ball room for the same user and taps each room's
 * start control, with the user's balance 5 coins short of the price. The helper methods snapshot a
 * count before the tap, so each wait looks only for what that one tap produced. In the first test,
 * the offer dialog that appears is dismissed, and the test checks that the balance is unchanged
 * and that the idle room closes on back. In the second test, the recharge-list request is answered
 * with a failure, and the test waits for the progress dialog to close.
 */
package caltetra.com.coinparty.modular.arcade;

import static caltetra.com.coinparty.modular.arcade.ArcadeRoomSupport.tap;
import static caltetra.com.coinparty.support.StandInSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.gemGame.act.GemGameAct;
import caltetra.com.coinparty.modular.magicBall.act.MagicBallAct;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.support.ShadowSurfaceViewWithSurface;
import standin.GameServerStandIn;

/** In the gem room and a room on BaseArcadeRoomAct a start without enough balance leads to the recharge offer, unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSurfaceViewWithSurface.class)
public class ArcadeRechargeOfferTest {
    /**
     * Built fresh for each test and closed in tearDown, so every test starts with its own servers,
     * its own user and an empty result list.
     */
    private ArcadeRoomSupport mRooms;

    @Before
    public void setUp() throws Exception {
        // PRICE is 10, so the user starts with 10 - 5 = 5 coins, below the price that room() gives
        // every room.
        mRooms = new ArcadeRoomSupport(ArcadeRoomSupport.PRICE - 5);
    }

    @After
    public void tearDown() throws Exception {
        mRooms.close();
    }

    /**
     * The room must already have its details (ruleUrl set). The helper ends by finishing the room,
     * so the next room can be opened from the same host.
     */
    private void startOffersRecharge(Activity room, int startButton) {
        // Both rooms share one result list, so this tap's result is the entry at this index, one
        // past whatever the previous room left.
        int results = mRooms.mResults.size();
        // The source is reset to 0 before the tap, so the later check for 27 passes only if this
        // start set the source again.
        RechargeSourceBean.getInstance().onStateStart(0);
        tap(room.findViewById(startButton));
        // a progress dialog shows while the recharge list loads: wait for the offer's own list
        waitFor(() -> mRooms.mResults.size() == results + 1 && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.ll_amounts) != null);
        assertEquals(4, mRooms.mResults.get(results).result);
        // the order will say that it came from an arcade room
        assertEquals(27, RechargeSourceBean.getInstance().getSource());
        // The latest dialog is the one the wait above confirmed is showing with the amounts list.
        Dialog offer = ShadowDialog.getLatestDialog();
        // Dismissing the offer pays nothing, so the balance read next must still be the starting
        // 5.
        offer.dismiss();
        assertEquals(ArcadeRoomSupport.PRICE - 5, mRooms.mServer.balance(mRooms.mUser.userId));
        // nobody plays, so closing leaves at once
        room.onBackPressed();
        assertTrue(room.isFinishing());
    }

    /**
     * The gem room uses room id 81 and the magic ball room uses room id 82; both have type 7 and
     * are checked one after the other against the same user.
     */
    @Test
    public void theRoomsOfferRechargeWhenTheBalanceIsShort() {
        GemGameAct gem = mRooms.open(() -> GemGameAct.start(mRooms.mHost, mRooms.room(81, 7)));
        // ruleUrl becomes non-null once the room's details have arrived, and the start is tapped
        // only after that.
        waitFor(() -> gem.ruleUrl != null);
        startOffersRecharge(gem, R.id.iv_start);

        MagicBallAct magic = mRooms.open(() -> MagicBallAct.start(mRooms.mHost, mRooms.room(82, 7)));
        waitFor(() -> magic.ruleUrl != null);
        // The magic ball room's start control is csl_play, not iv_start.
        startOffersRecharge(magic, R.id.csl_play);
    }

    /**
     * The counter is shared across both rooms, so each call waits for exactly one more list
     * request than it saw before its tap.
     */
    private void refusedListLeavesNoProgress(Activity room, int startButton, AtomicInteger lists) {
        int asked = lists.get();
        tap(room.findViewById(startButton));
        // the progress dialog shown for the list closes with the refusal, not only with a list
        waitFor(() -> lists.get() == asked + 1 && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRefusedRechargeListClosesItsProgressDialog() {
        // The server's handler increments the counter while the test's waitFor reads it, so an
        // AtomicInteger carries the count between them.
        AtomicInteger lists = new AtomicInteger();
        // This replaces the server's handler for the recharge-list call: every request is counted
        // and answered with the failure "500"/"busy".
        mRooms.mServer.mHandlers.put("rechargeMoneyList", p -> {
            lists.incrementAndGet();
            return GameServerStandIn.fail("500", "busy");
        });
        GemGameAct gem = mRooms.open(() -> GemGameAct.start(mRooms.mHost, mRooms.room(81, 7)));
        waitFor(() -> gem.ruleUrl != null);
        refusedListLeavesNoProgress(gem, R.id.iv_start, lists);

        MagicBallAct magic = mRooms.open(() -> MagicBallAct.start(mRooms.mHost, mRooms.room(82, 7)));
        waitFor(() -> magic.ruleUrl != null);
        // The counter already holds 1 from the gem room, so this wait needs it to reach 2.
        refusedListLeavesNoProgress(magic, R.id.csl_play, lists);
    }
}
