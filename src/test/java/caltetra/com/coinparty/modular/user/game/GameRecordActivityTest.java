/*
 * Tests the game record screen against a local game server holding three records, two of gameType
 * 8 and one of gameType 3. The activity's ViewPager has six pages, each a GameRecordFragment for
 * one game type. A horizontal tab row is kept in step with the current page. The test taps the
 * magic-cube tab, then switches back to page 0, and checks the page index, the fragment's game
 * type, its record count and the row's scroll each time.
 */
package caltetra.com.coinparty.modular.user.game;

import static caltetra.com.coinparty.support.StandInSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.user.game.record.GameRecordFragment;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;
import standin.UserAreaEndpoints;

@RunWith(RobolectricTestRunner.class)
public class GameRecordActivityTest {
    private GameServerStandIn mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void tabsPagesAndScrollStayInStepAndPagesListServerRecords() {
        GameServerStandIn.User user = StandInSupport.login(mServer, "玩家", 100);
        // The two type 8 records differ in createTime, 1 and 2, so their order in the list can be
        // checked.
        mServer.mUserArea.mRecords.add(UserAreaEndpoints.map("userId", user.userId, "gameType", 8, "giftName", "魔方奖品", "amount", 30, "createTime", 1L));
        mServer.mUserArea.mRecords.add(UserAreaEndpoints.map("userId", user.userId, "gameType", 8, "giftName", "魔方大奖", "amount", 60, "createTime", 2L));
        mServer.mUserArea.mRecords.add(UserAreaEndpoints.map("userId", user.userId, "gameType", 3, "giftName", "娃娃", "amount", 20, "createTime", 3L));
        ActivityController<GameRecordActivity> controller = Robolectric.buildActivity(GameRecordActivity.class).setup();
        GameRecordActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        HorizontalScrollView tabRow = activity.findViewById(R.id.lyt_tab);
        // One page per tab, six in all.
        assertEquals(6, pager.getAdapter().getCount());

        // tapping the magic cube tab shows its page (the last) and scrolls the row to its end
        activity.findViewById(R.id.more_layer_magic).performClick();
        // The page's records load from the server after the tap, so the count is polled until it
        // reaches 2.
        waitFor(() -> pageRecords(activity, pager) == 2);
        // The magic-cube tab maps to index 5, the last page.
        assertEquals(5, pager.getCurrentItem());
        assertEquals(8, currentFragment(activity, pager).getGameType());
        RecyclerView rcv = currentFragment(activity, pager).getView().findViewById(R.id.rcv);
        // measure(0, 0) passes UNSPECIFIED specs; the layout that follows then creates the rows to
        // read.
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        // Row 0 is the record with createTime 2, so the later record is listed first.
        assertEquals("魔方大奖", ((TextView) rcv.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        // The row scrolls toward its end after the tap, so its offset is polled rather than read
        // once.
        waitFor(() -> tabRow.getScrollX() > 0);

        // swiping back to the first page shows the claw records and scrolls the row home
        pager.setCurrentItem(0);
        // Page 0 holds the single type 3 record, and the row scrolls back to offset 0.
        waitFor(() -> pageRecords(activity, pager) == 1 && tabRow.getScrollX() == 0);
        assertEquals(3, currentFragment(activity, pager).getGameType());
        assertTrue(activity.findViewById(R.id.lyt_tab).getVisibility() == View.VISIBLE);
    }

    /**
     * The resumed fragment is the page on screen. If none has resumed, it throws so the test fails
     * with a clear message.
     */
    private static GameRecordFragment currentFragment(GameRecordActivity activity, ViewPager pager) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed()) {
                return (GameRecordFragment) fragment;
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Returns -1 until the page's view and adapter exist, so a waitFor condition keeps polling.
     */
    private static int pageRecords(GameRecordActivity activity, ViewPager pager) {
        GameRecordFragment fragment = currentFragment(activity, pager);
        if (fragment.getView() == null) {
            return -1;
        }
        RecyclerView rcv = fragment.getView().findViewById(R.id.rcv);
        return rcv.getAdapter() == null ? -1 : rcv.getAdapter().getItemCount();
    }
}
