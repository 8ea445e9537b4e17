/*
 * Opens a magic ball room from a host through ArcadeRoomSupport and plays it by tapping its
 * controls. The test starts a game, adds one coin, opens the how-to-play dialog and quits
 * mid-game. Each step waits on the activity's own fields or on the game server's records, since
 * replies arrive off the main thread. Leaving must upload a video snapshot keyed by the user and
 * free machine 51 on the server.
 */
package caltetra.com.coinparty.modular.magicBall.act;

import static caltetra.com.coinparty.modular.arcade.ArcadeRoomSupport.idle;
import static caltetra.com.coinparty.modular.arcade.ArcadeRoomSupport.tap;
import static caltetra.com.coinparty.support.StandInSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.arcade.ArcadeRoomSupport;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;

/** The magic ball room, played from its screen. */
@RunWith(RobolectricTestRunner.class)
public class MagicBallActTest {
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
    public void startAddCoinHowToPlayAndCloseWhilePlaying() {
        // Room 51 is the machine whose playerId is checked at the end.
        RoomListEntity.DataBean bean = mRooms.room(51, 7);
        MagicBallAct room = mRooms.open(() -> MagicBallAct.start(mRooms.mHost, bean));
        // Play is tapped only after the rules have loaded and the room reports state 0.
        waitFor(() -> room.ruleUrl != null && room.playState == 0);

        tap(room.findViewById(R.id.csl_play));
        // Starting a game lowers the shown amount to 90.
        waitFor(() -> room.isSelfGaming && room.userAmount == 90);
        // the header shows the player, with the portrait that the server gives
        View avatar = room.findViewById(R.id.civ_user_header);
        waitFor(() -> (mRooms.mServer.baseUrl() + "avatar/" + mRooms.mUser.userId + ".png").equals(avatar.getTag(R.id.view_helper_url)));
        assertEquals(View.VISIBLE, room.findViewById(R.id.groupGaming).getVisibility());
        idle(100);
        assertEquals(View.GONE, room.findViewById(R.id.csl_play).getVisibility());

        // the coin flies in, then its "+10" rises; the end of that animation (message 6)
        // brings the balance shown up to date
        ViewGroup content = room.findViewById(R.id.csl_content);
        // The coin animation adds views to this layout; after it ends the child count must be back
        // to this value.
        int views = content.getChildCount();
        tap(room.findViewById(R.id.frameLayoutCoin));
        // The coin is charged on the server, leaving 80, before the screen catches up.
        waitFor(() -> mRooms.mResults.size() == 2);
        assertEquals(80, mRooms.mServer.balance(mRooms.mUser.userId));
        // Lets the coin and "+10" animations finish, so the shown balance updates to 80.
        idle(2000);
        waitFor(() -> room.userAmount == 80);
        assertEquals(views, content.getChildCount());

        tap(room.findViewById(R.id.iv_how_play));
        Dialog howToPlay = ShadowDialog.getLatestDialog();
        assertTrue(howToPlay.isShowing());
        howToPlay.dismiss();

        // Closing while playing first asks for confirmation; the room stays open until the
        // positive button is pressed.
        tap(room.findViewById(R.id.iv_close));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(room.isFinishing());
        ask.findViewById(R.id.tv_positive).performClick();
        // the room leaves once the video's snapshot is taken; the picture is uploaded
        waitFor(room::isFinishing);
        // The snapshot is stored under a key starting "pic/" that contains the user id between
        // underscores.
        waitFor(() -> mRooms.mServer.mRoomShell.mObjects.keySet().stream()
                .anyMatch(key -> key.startsWith("pic/") && key.contains("_" + mRooms.mUser.userId + "_")));
        // leaving ends the game: the machine is free again
        waitFor(() -> mRooms.mServer.mRoomShell.mRooms.get(51).playerId == null);
    }
}
