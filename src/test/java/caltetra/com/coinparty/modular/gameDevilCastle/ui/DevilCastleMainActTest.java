/*
 * Plays a devil castle room entered from the Halloween list with 500 coins, covering each step of
 * a game. The steps are the rules dialog, starting from seat 2, joystick and fire moves, buying
 * shells, leaving with settlement, playing again from the win dialog, and re-entering the running
 * game. The joystick and fire controls get raw touch events through touch(), which idles the main
 * looper after each event. The shell dialog's list is found by searching the dialog's view tree,
 * then measured and laid out so that it has a cell to tap. Machine answers are counted through the
 * support's result list, with the start at index 0.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.ui;

import static caltetra.com.coinparty.modular.arcade.ArcadeRoomSupport.tap;
import static caltetra.com.coinparty.support.StandInSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.arcade.ArcadeRoomSupport;
import caltetra.com.coinparty.main.game.halloween.HalloweenRoomListActivity;

/** The devil castle room, played from its screen. */
@RunWith(RobolectricTestRunner.class)
public class DevilCastleMainActTest {
    /**
     * A new support is built for each test and closed in tearDown.
     */
    private ArcadeRoomSupport mRooms;

    @Before
    public void setUp() throws Exception {
        mRooms = new ArcadeRoomSupport(500);
    }

    @After
    public void tearDown() throws Exception {
        mRooms.close();
    }

    /**
     * The looper is idled after the event, so anything the view posted in response runs before the
     * next step.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This is a depth-first search that returns the first RecyclerView in the tree, or null if
     * there is none. The test uses it on the shell dialog, whose list is not looked up by id.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void joystickFireShellsRulesAndWinHandBackTheChoices() {
        // entered from the Halloween list as served: a pushed (not Pano) stream's pull URL and no machine id
        mRooms.room(71, 6);
        // This overwrites the room that room() just added on the server. The room's video becomes
        // type 1 with an rtmp pull URL, so the list serves it that way instead of as the Pano
        // stream that room() sets.
        mRooms.mServer.mRoomShell.mRooms.get(71).videoType = 1;
        mRooms.mServer.mRoomShell.mRooms.get(71).videoPullUrl = "rtmp://127.0.0.1/live/devil71";
        // The Halloween list is opened with game type 6, and its first cell is tapped; room 71 is
        // the only room added.
        DevilCastleMainAct room = mRooms.openFromList(HalloweenRoomListActivity.class, 6);
        // A non-null fire list is the sign that the room has loaded, so the controls can be used.
        waitFor(() -> room.getFireList() != null);

        tap(room.findViewById(R.id.iv_how_play));
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        rules.dismiss();

        // The start is taken on seat 2, which is also the seat that later gets shells and leaves.
        tap(room.findViewById(R.id.stv_start_game_player2));
        waitFor(() -> room.isSelfGaming);
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_fire).getVisibility());
        // the seat of the start shows who plays there
        assertEquals("小芳", ((TextView) room.findViewById(R.id.stv_user2)).getText().toString());

        // joystick right and release, then a shot: three play moves with the start's shells
        View rocker = room.findViewById(R.id.rockerView);
        // The view may not have a size under the test's layout, so it gets 200 x 200 only when its
        // width is 0. A real size is kept.
        if (rocker.getWidth() == 0) {
            rocker.layout(0, 0, 200, 200);
        }
        // For a 200 x 200 joystick, the touch lands at (190, 100): near the right edge and centred
        // vertically.
        float right = rocker.getWidth() * 0.95f, middle = rocker.getHeight() / 2f;
        touch(rocker, MotionEvent.ACTION_DOWN, right, middle);
        touch(rocker, MotionEvent.ACTION_UP, right, middle);
        View fire = room.findViewById(R.id.iv_devil_fire);
        touch(fire, MotionEvent.ACTION_DOWN, 1, 1);
        touch(fire, MotionEvent.ACTION_UP, 1, 1);
        // Index 0 is the start's answer, and indices 1 to 3 are the three moves, so the last move
        // is checked at index 3.
        waitFor(() -> mRooms.mResults.size() == 4);
        assertEquals(3, mRooms.mResults.get(3).operate);

        // the shell choice: 10 shells for 100 coins, bought for seat 2
        tap(room.findViewById(R.id.stv_add_fire2));
        // The dialog's list is searched for from the window's decor view.
        RecyclerView shells = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The list is measured and laid out at 900 x 600 so that it has child views; without this,
        // getChildAt(0) could return null.
        shells.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        shells.layout(0, 0, 900, 600);
        tap(shells.getChildAt(0));
        // The shell purchase is the fifth answer. 500 coins minus the price of 10 minus 100 for
        // the shells leaves 390.
        waitFor(() -> mRooms.mResults.size() == 5 && room.userAmount == 390);

        // the notice asks before leaving; its button settles, and the win offers "play again"
        tap(room.findViewById(R.id.stv_player2_deplane));
        // This clicks the notice's confirm button directly, without the tap interval of tap().
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // Both conditions are needed: the game must have ended, and the win dialog with its
        // tv_right button must be showing.
        waitFor(() -> !room.isSelfGaming && ShadowDialog.getLatestDialog().findViewById(R.id.tv_right) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> room.isSelfGaming);

        // coming back into the running game: the room login restores its seat
        DevilCastleMainAct again = mRooms.openFromList(HalloweenRoomListActivity.class, 6);
        waitFor(() -> again.isSelfGaming);
        assertEquals("小芳", ((TextView) again.findViewById(R.id.stv_user2)).getText().toString());
    }
}
