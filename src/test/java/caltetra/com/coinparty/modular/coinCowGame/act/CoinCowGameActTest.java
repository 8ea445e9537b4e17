/*
 * Opens the coin cow room with 100 coins and plays one game, checking the machine's answers and
 * the barrage toggle's position. Start is tapped first. Then aim, left and right are tapped, and
 * fire is pressed with raw touch events, since that is how the control takes input. The five
 * machine results arrive in order, with index 0 for the start. A posted barrage event then ends
 * the game, and the toggle's bottom margin moves from 200 dp back to 96 dp.
 */
package caltetra.com.coinparty.modular.coinCowGame.act;

import static caltetra.com.coinparty.modular.arcade.ArcadeRoomSupport.tap;
import static caltetra.com.coinparty.support.StandInSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.modular.arcade.ArcadeRoomSupport;
import caltetra.com.coinparty.modular.gemGame.event.GemGameBarrageEvent;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameBarrageMessage;

/** The coin cow room, played from its screen. */
@RunWith(RobolectricTestRunner.class)
public class CoinCowGameActTest {
    /**
     * A new support is built for each test and closed in tearDown.
     */
    private ArcadeRoomSupport mRooms;

    @Before
    public void setUp() throws Exception {
        // 100 coins covers the room price of 10.
        mRooms = new ArcadeRoomSupport(100);
    }

    @After
    public void tearDown() throws Exception {
        mRooms.close();
    }

    /**
     * This assumes the toggle's layout params are MarginLayoutParams; the cast fails with any
     * other kind.
     */
    private static int hideToggleMargin(CoinCowGameAct room) {
        return ((ViewGroup.MarginLayoutParams) room.findViewById(R.id.tv_hide_danmu).getLayoutParams()).bottomMargin;
    }

    @Test
    public void startAimMoveFireAndTheBarrageToggleFollowsTheGame() {
        RoomListEntity.DataBean bean = mRooms.room(61, 7);
        CoinCowGameAct room = mRooms.open(() -> CoinCowGameAct.start(mRooms.mHost, bean));
        waitFor(() -> room.ruleUrl != null);

        tap(room.findViewById(R.id.iv_push_start));
        waitFor(() -> room.isSelfGaming && room.playState == 1);
        // While the user plays, the toggle sits 200 dp above the bottom.
        assertEquals(DensityUtils.dp2px(200), hideToggleMargin(room));

        tap(room.findViewById(R.id.iv_target));
        tap(room.findViewById(R.id.iv_left));
        tap(room.findViewById(R.id.iv_right));
        View fire = room.findViewById(R.id.iv_fire);
        // The down and up events share one down time, and the up event is stamped 50 ms later, so
        // together they form a single short press.
        long now = SystemClock.uptimeMillis();
        fire.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        fire.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // start, then aim, left, right and fire each answered by the machine as a play move
        waitFor(() -> mRooms.mResults.size() == 5);
        // Index 0 is the start's answer, so the loop checks indices 1 to 4: one play move each for
        // aim, left, right and fire.
        for (int i = 1; i < 5; i++) {
            assertEquals(7, mRooms.mResults.get(i).result);
            assertEquals(3, mRooms.mResults.get(i).operate);
        }

        // the machine's game-over broadcast puts the toggle back down
        EventBus.getDefault().post(new GemGameBarrageEvent(new GemGameBarrageMessage(61, (byte) 54, mRooms.mUser.userId)));
        // The game has ended once isSelfGaming clears, so the margin read next is the idle one.
        waitFor(() -> !room.isSelfGaming);
        assertEquals(DensityUtils.dp2px(96), hideToggleMargin(room));
    }
}
