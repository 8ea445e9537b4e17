/*
 * Opens the gem room from the arcade list with 100 coins and plays one game until the room closes.
 * The room is added to the server before the list opens, so the list's first cell is that room.
 * After the start, three play buttons are tapped, and the machine's four answers and the balance
 * are checked. Leaving goes through a confirmation dialog and then a counting dialog, and the test
 * waits for the machine to settle before tapping close.
 */
package caltetra.com.coinparty.modular.gemGame.act;

import static caltetra.com.coinparty.modular.arcade.ArcadeRoomSupport.tap;
import static caltetra.com.coinparty.support.StandInSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.main.game.arcade.ArcadeRoomListActivity;
import caltetra.com.coinparty.modular.arcade.ArcadeRoomSupport;
import caltetra.com.coinparty.support.ShadowSurfaceViewWithSurface;

/** The gem room, opened from its list and played from its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSurfaceViewWithSurface.class)
public class GemGameActTest {
    /**
     * A new support is built for each test and closed in tearDown.
     */
    private ArcadeRoomSupport mRooms;

    @Before
    public void setUp() throws Exception {
        mRooms = new ArcadeRoomSupport(100);
    }

    @After
    public void tearDown() throws Exception {
        mRooms.close();
    }

    @Test
    public void playsSettlesWithCountdownAndExits() {
        // Room 41 of type 9 at the support's price of 10 is the only room on the server, so the
        // list opened with game type 7 shows it first.
        mRooms.mServer.mRoomShell.addRoom(41, 9, "宝石迷阵", ArcadeRoomSupport.PRICE);
        GemGameAct room = mRooms.openFromList(ArcadeRoomListActivity.class, 7);
        // the list's video completes: the room login and details arrive
        waitFor(() -> room.ruleUrl != null);
        // Before the start, the start group is visible.
        assertEquals(View.VISIBLE, room.findViewById(R.id.group_start).getVisibility());

        tap(room.findViewById(R.id.iv_start));
        waitFor(() -> room.isSelfGaming && room.playState == 1);
        // the groups hide the start button and show the play buttons
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, room.findViewById(R.id.iv_start).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_go).getVisibility());
        // the room's game length (30 s) is counted down on the timer
        assertEquals("30s", ((TextView) room.findViewById(R.id.tv_game_time)).getText().toString());

        tap(room.findViewById(R.id.fl_score));
        tap(room.findViewById(R.id.iv_go));
        tap(room.findViewById(R.id.iv_set_score));
        // Index 0 is the start's answer, and indices 1 to 3 belong to the three taps, in order.
        waitFor(() -> mRooms.mResults.size() == 4);
        assertEquals(2, mRooms.mResults.get(1).operate);
        assertEquals(3, mRooms.mResults.get(2).operate);
        // The balance has fallen from 100 to 80, which is twice the price of 10.
        assertEquals(80, mRooms.mServer.balance(mRooms.mUser.userId));

        // leaving: a confirmation, then the pressing dialog counting down from 5
        tap(room.findViewById(R.id.iv_deplane));
        // The confirm button is clicked directly, and the next dialog shown is the pressing dialog
        // read below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        Dialog pressing = ShadowDialog.getLatestDialog();
        assertTrue(pressing.isShowing());
        // The looper is idled so the dialog's first countdown text has been set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) pressing.findViewById(R.id.tv_message)).getText().toString().contains("5"));
        // the machine settles: the game is over
        waitFor(() -> !room.isSelfGaming && room.playState == 0);

        // Once the game has settled, the close control finishes the room.
        tap(room.findViewById(R.id.iv_close));
        assertTrue(room.isFinishing());
    }
}
