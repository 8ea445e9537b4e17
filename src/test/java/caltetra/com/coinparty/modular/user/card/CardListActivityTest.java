/*
 * Tests the card list screen against a local game server. The server holds twelve unused cards and
 * one used card. The screen pages unused cards ten at a time, and the test triggers its load-more
 * listener to fetch the rest. A type 5 card's go button opens recharge at once, a type 4 card's
 * goes through the server to a room screen, and the used tab lists only the used card. Helpers
 * find the visible tab fragment by checking which one is resumed.
 */
package caltetra.com.coinparty.modular.user.card;

import static caltetra.com.coinparty.support.StandInSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;
import standin.UserAreaEndpoints;

@RunWith(RobolectricTestRunner.class)
public class CardListActivityTest {
    private GameServerStandIn mServer;
    /**
     * The controller is kept so tearDown can run the activity's lifecycle to destroy; tearDown
     * assumes the test assigned it.
     */
    private ActivityController<CardListActivity> mController;

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
    }

    @After
    public void tearDown() {
        mController.pause().stop().destroy();
        mServer.stop();
    }

    @Test
    public void statusTabsListCardsPageByPageAndTypeFourEntersRoomTypeFiveOpensRecharge() throws Exception {
        GameServerStandIn.User user = StandInSupport.login(mServer, "卡主", 100);
        // Cards 0 and 1 get types 5 and 4 so that the first two rows show the two kinds of go
        // button; the rest are type 1, and all twelve have status 1.
        for (int i = 0; i < 12; i++) {
            mServer.mUserArea.mCards.add(UserAreaEndpoints.map("userId", user.userId, "id", i, "cardConfigType", i == 0 ? 5 : i == 1 ? 4 : 1,
                    "status", 1, "cardName", "卡" + i, "cardDesc", "", "endTime", 0L));
        }
        // Status 2 puts this card only on the used tab, where it is the single row.
        mServer.mUserArea.mCards.add(UserAreaEndpoints.map("userId", user.userId, "id", 99, "cardConfigType", 1,
                "status", 2, "cardName", "已用卡", "cardDesc", "", "endTime", 0L));
        // Room 201 is the one the type 4 card's go button leads to, as the room-id check below
        // confirms.
        mServer.mRoomShell.addRoom(201, 5, "推币机", 10);
        mController = Robolectric.buildActivity(CardListActivity.class).setup();
        CardListActivity activity = mController.get();

        // The first page holds ten of the twelve unused cards.
        waitFor(() -> count(activity) == 10);
        SmartRefreshLayout refreshLayout = shown(activity).getView().findViewById(R.id.smart_refresh_layout);
        // the user's pull-up: the load-more listener the screen installed (the layout has no footer to drag)
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(refreshLayout)).onLoadMore(refreshLayout);
        // The second page adds the last two unused cards, for twelve in all.
        waitFor(() -> count(activity) == 12);

        RecyclerView rcv = shown(activity).getView().findViewById(R.id.rcv);
        // Measuring and laying out explicitly makes the first rows exist, so getChildAt can reach
        // cards 0 and 1.
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 1000, 4000);
        // Card 0 is type 5, and its go button starts RechargeActivity straight away, so the intent
        // can be read at once.
        rcv.getChildAt(0).findViewById(R.id.txt_go).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the single-click interval
        rcv.getChildAt(1).findViewById(R.id.txt_go).performClick();
        // Card 1 is type 4, so a server lookup runs before the room screen starts, and the test
        // polls for that start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrabDollDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(201, next.getIntExtra(GrabDollDetailActivity.EXTRA_ROOM_ID, 0));

        activity.findViewById(R.id.txt_tab_used).performClick();
        // The used tab shows only the card with status 2.
        waitFor(() -> count(activity) == 1);
    }

    /**
     * The resumed fragment is the tab on screen; null means none has resumed yet.
     */
    private static Fragment shown(CardListActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Returns -1 while no fragment or view exists, so a waitFor condition keeps polling instead of
     * throwing a NullPointerException.
     */
    private static int count(CardListActivity activity) {
        Fragment fragment = shown(activity);
        if (fragment == null || fragment.getView() == null) {
            return -1;
        }
        RecyclerView rcv = fragment.getView().findViewById(R.id.rcv);
        return rcv.getAdapter().getItemCount();
    }
}
