/*
 * Opens GrabDollDetailActivity against a local game server whose room 101 (type 3) is configured
 * per test. Each test then checks one part of the room shell once video playback reports complete.
 * setUp starts the server, logs a user in and registers the room before any activity exists, so
 * the activity's first requests find it. enterRoom keeps the controller in mController so tearDown
 * can leave the room and destroy the activity before the server stops. Live stream threads are
 * recognised by their "StandinStream" name.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Set;
import java.util.stream.Collectors;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;
import standin.RoomShellEndpoints;

/** The room shell inside the claw room: video, header, barrage. */
@RunWith(RobolectricTestRunner.class)
public class RoomShellTest {
    private GameServerStandIn mServer;
    private RoomShellEndpoints.Room mRoom;
    private ActivityController<GrabDollDetailActivity> mController;

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
        StandInSupport.login(mServer, "小王", 500);
        // Room id and type must match the extras enterRoom puts in the intent, or the activity
        // would ask for a room the server does not know.
        mRoom = mServer.mRoomShell.addRoom(101, 3, "娃娃机", 20);
    }

    @After
    public void tearDown() {
        // Skipped when no room was entered; exitRoom(true) runs before the lifecycle is torn down
        // so the room is left while the server is still up.
        if (mController != null && !mController.get().isDestroyed()) {
            mController.get().exitRoom(true);
            mController.pause().stop().destroy();
        }
        mServer.stop();
    }

    private GrabDollDetailActivity enterRoom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabDollDetailActivity.class)
                .putExtra(GrabDollDetailActivity.EXTRA_ROOM_ID, 101)
                .putExtra(GrabDollDetailActivity.EXTRA_ROOM_TYPE, 3);
        mController = Robolectric.buildActivity(GrabDollDetailActivity.class, intent).setup();
        GrabDollDetailActivity room = mController.get();
        // Blocks until video is complete, so every test starts with the stream already running.
        StandInSupport.waitFor(() -> room.isVideoComplete);
        return room;
    }

    /**
     * Matches threads by name and liveness; tests diff two snapshots to find the threads one room
     * opened.
     */
    private static Set<Thread> streamThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> "StandinStream".equals(t.getName()) && t.isAlive()).collect(Collectors.toSet());
    }

    @Test
    public void playerJoinsStreamShowsFirstFrameAndLeavingReleasesIt() {
        Set<Thread> before = streamThreads();
        GrabDollDetailActivity room = enterRoom();
        assertTrue(room.mPlayerLayout.isVideoComplete());
        assertEquals(View.VISIBLE, room.mPlayerLayout.getChildAt(0).getVisibility());
        Set<Thread> mine = streamThreads();
        // Removing threads alive before entry leaves only this room's stream, which must be
        // exactly one.
        mine.removeAll(before);
        assertEquals(1, mine.size());

        room.onBackPressed();
        // Backing out must end that stream thread, not only finish the activity.
        StandInSupport.waitFor(() -> mine.stream().noneMatch(Thread::isAlive));
        assertTrue(room.isFinishing());
    }

    @Test
    public void headerShowsPlayerCountdownOnlookersAndNetLevel() {
        GameServerStandIn.User player = mServer.addUser("阿强", 100);
        // Three onlookers plus a set player give an onlooker count of "4"; one more onlooker later
        // gives "5".
        for (String name : new String[]{"甲", "乙", "丙"}) {
            mRoom.onlookers.add(mServer.addUser(name, 0).userId);
        }
        mRoom.playerId = player.userId;
        GrabDollDetailActivity room = enterRoom();
        GrabCommHeaderLayout header = room.findViewById(R.id.headerLayout);
        TextView lookers = header.findViewById(R.id.tv_look_user);
        StandInSupport.waitFor(() -> "4".equals(lookers.getText().toString()));
        // Each of the three onlookers gets a visible avatar slot.
        for (int id : new int[]{R.id.civ_user1, R.id.civ_user2, R.id.civ_user3}) {
            assertEquals(View.VISIBLE, header.findViewById(id).getVisibility());
        }
        // a new onlooker shows at the next 5 s refresh
        mRoom.onlookers.add(mServer.addUser("丁", 0).userId);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        StandInSupport.waitFor(() -> "5".equals(lookers.getText().toString()));

        // Switching to playing status loads the player's name into the header.
        header.startPlayingStatus(30, 30);
        TextView name = header.findViewById(R.id.tv_name);
        StandInSupport.waitFor(() -> "阿强".equals(name.getText().toString()));
        assertEquals(View.VISIBLE, header.findViewById(R.id.rl_header).getVisibility());
        // The countdown is zero-padded to two digits, so 7 shows as "07".
        header.setTimeCount(7);
        assertEquals("07", ((TextView) header.findViewById(R.id.tv_time)).getText().toString());

        ImageView net = header.findViewById(R.id.stv_net_state);
        // The net icon starts at the good level; setting 12 fps drops it to the normal icon.
        StandInSupport.waitFor(() -> netIcon(net) == R.drawable.ic_room_net_state_good);
        header.setCurrentFps(12);
        StandInSupport.waitFor(() -> netIcon(net) == R.drawable.ic_room_net_state_normal);
    }

    /**
     * Gives the resource id the drawable was created from, or 0 when none is set, so it can be
     * compared with R.drawable ids.
     */
    private static int netIcon(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void barrageShowsRoomsLatestMessagesOnceVideoShows() {
        // Fields are split on "@#"; the first becomes the sender and the fourth the text, and a
        // last field of 1 adds the "[管理员]" prefix, as the expected lines below show.
        mRoom.barrages.add("小明@#http://a/1.png@#1@#抓到了！@#0");
        mRoom.barrages.add("客服@#http://a/2.png@#1@#欢迎@#1");
        GrabDollDetailActivity room = enterRoom();
        DanmuLayout danmu = room.findViewById(R.id.danmuLayout);
        StandInSupport.waitFor(() -> danmu.getChatMessages().size() == 2);
        assertEquals("小明: 抓到了！", danmu.getChatMessages().get(0));
        assertEquals("[管理员]客服: 欢迎", danmu.getChatMessages().get(1));
        // Both messages reach the list's adapter and the list is shown.
        assertEquals(2, danmu.mChatList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, danmu.mChatList.getVisibility());
    }
}
