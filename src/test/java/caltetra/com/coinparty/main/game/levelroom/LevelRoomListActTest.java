/*
 * Tests the push level list LevelRoomListAct, opened with the extras the home screen passes,
 * against a server seeded with two push rooms, a banner, a pool reward, a pool amount and a
 * new-user level countdown. setUp logs in a user with 800 coins and sets SP_KEY_PUSH_PLAYED. The
 * test reads the level grid, both banner pagers and the quick start label. It then advances the
 * paused main looper so the pool count-up ends and the countdown expires and reloads the list.
 * Last, it clicks quick start and checks the room intent.
 */
package caltetra.com.coinparty.main.game.levelroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;

/** The push level list, opened as the home screen opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LevelRoomListActTest {
    private GameServerStandIn mServer;
    private GameServerStandIn.User mUser;

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
        mUser = StandInSupport.login(mServer, "小陈", 800);
        SPUtil.setBoolean(RuntimeEnvironment.getApplication(), "SP_KEY_PUSH_PLAYED", true);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * Unwraps a banner view to its pager: the first child of the banner's first child.
     */
    private static RecyclerView pager(LevelRoomListAct activity, int bannerId) {
        return (RecyclerView) ((ViewGroup) ((ViewGroup) activity.findViewById(bannerId)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void levelsPoolBannersCountdownAndQuickStart() {
        // Rooms on levels 1 and 2 with prices 2 and 10; the user's 800 coins let quick start pick
        // the level-2 room.
        mServer.mRoomShell.addRoom(501, 5, "初级推币", 2).roomLevel = 1;
        mServer.mRoomShell.addRoom(502, 5, "中级推币", 10).roomLevel = 2;
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("bannerTitle", "充值");
        banner.put("bannerLinkUrl", "app://recharge");
        banner.put("locationType", 21);
        mServer.mBanners.add(banner);
        // Gives the logged-in user a pool reward of 1200, which goes with fyt_banner_push being
        // shown.
        mServer.mRoomLists.mPoolRewards.put(mUser.userId, 1200L);
        // With 3000 ms left, the new-user level shows a countdown in its name and closes about 3 s
        // after opening.
        mServer.mRoomLists.mNewLevelLessMs = 3000;
        mServer.mRoomLists.mPoolAmount = 777;

        // MainNewActivity: LevelRoomListAct.start(ctx, false, 1)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelRoomListAct.class)
                .putExtra("isSkip", false).putExtra("skipRoomType", 1);
        LevelRoomListAct activity = Robolectric.buildActivity(LevelRoomListAct.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // Four level tiles and one item in the second banner are the signal that both the list and
        // the banner answers have been applied.
        StandInSupport.waitFor(() -> grid.getChildCount() == 4 && pager(activity, R.id.secondBanner).getAdapter().getItemCount() == 1);

        // levels with their price ranges; the new-user level counts down
        TextView newLevel = grid.getChildAt(0).findViewById(R.id.tv_name);
        assertTrue(newLevel.getText().toString(), newLevel.getText().toString().contains("后关闭"));
        assertEquals("中级场 10-20币", ((TextView) grid.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.ll_mid_pool).getVisibility());
        // the server banner plus the pool banner on the left, last week's reward on the right
        assertEquals(2, pager(activity, R.id.firstBanner).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fyt_banner_push).getVisibility());
        // quick start goes to the highest open level (mid, balance 800)
        assertEquals("中级场 10-20币", ((TextView) activity.findViewById(R.id.tv_quick_start_name)).getText().toString());

        // both pool tiles count up to the pool (before the countdown reloads the list)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int tile : new int[]{2, 3}) {
            assertEquals("777", ((TextView) grid.getChildAt(tile).findViewById(R.id.tv_pool_num)).getText().toString());
        }

        // the countdown ends: the list is asked again and the closed new-user level goes away
        mServer.mRoomLists.mNewLevelLessMs = 0;
        // Four seconds passes the 3000 ms mark and fires the reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        StandInSupport.waitFor(() -> grid.getAdapter().getItemCount() == 3);

        // Quick start opens room 502 of the mid level, with jumpTip true and the room detail
        // attached.
        activity.findViewById(R.id.fl_quick_start).performClick();
        StandInSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrabDollDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(502, next.getIntExtra(GrabDollDetailActivity.EXTRA_ROOM_ID, 0));
        assertTrue(next.getBooleanExtra("jumpTip", false));
        assertNotNull(next.getStringExtra(GrabDollDetailActivity.EXTRA_ROOM_DETAIL));
    }
}
