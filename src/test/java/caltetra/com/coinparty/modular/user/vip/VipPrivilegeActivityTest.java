package caltetra.com.coinparty.modular.user.vip;

import static caltetra.com.coinparty.support.StandInSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.user.bean.VipPrivilegeBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class VipPrivilegeActivityTest {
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
    public void levelPageListsLockedPrivilegesFirstAndCharterRowTakesServerLimits() {
        StandInSupport.login(mServer, "会员", 100);
        UserUtils.setUserLevel(ApplicationEntrance.getInstance(), 3);
        // Set before the activity is built, so that the charter row text the test waits for can
        // carry 25.
        mServer.mUserArea.mCharterMinutes = 25;
        VipPrivilegeActivity activity = Robolectric.buildActivity(VipPrivilegeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getCurrentItem());

        pager.setCurrentItem(5);
        // The page's list can be read before its text is updated. Polling until 25 shows up keeps
        // the checks below off an earlier list.
        waitFor(() -> charterDesc(activity) != null && charterDesc(activity).contains("25"));
        List<VipPrivilegeBean> rows = rows(activity);
        // level 5 has 8 privileges without the onlooker one; a level-3 user unlocks the first 6
        assertEquals(8, rows.size());
        assertFalse(rows.get(0).enable);
        assertFalse(rows.get(1).enable);
        for (int i = 2; i < rows.size(); i++) {
            assertTrue(rows.get(i).enable);
        }
        // The expected text is formatted from the same string resource, so it matches in whatever
        // language the resources give. The first argument is passed as text and the minutes as a
        // number.
        assertEquals(activity.getString(R.string.vip_privilege_charter_card_input, "6", 25), charterDesc(activity));
    }

    /**
     * Walks the fragments in the manager's order and takes the first one that is resumed, has a
     * view and has an adapter on its rcv list. It returns null when no fragment qualifies.
     */
    private static List<VipPrivilegeBean> rows(VipPrivilegeActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed() && fragment.getView() != null) {
                RecyclerView rcv = fragment.getView().findViewById(R.id.rcv);
                if (rcv.getAdapter() != null) {
                    return ((VipPrivilegeAdapter) rcv.getAdapter()).getData();
                }
            }
        }
        return null;
    }

    /**
     * Gives null both when there is no list yet and when no row's name equals the charter name, so
     * waitFor keeps polling in either case.
     */
    private static String charterDesc(VipPrivilegeActivity activity) {
        List<VipPrivilegeBean> rows = rows(activity);
        if (rows == null) {
            return null;
        }
        for (VipPrivilegeBean row : rows) {
            if (activity.getString(R.string.push_charter_name).equals(row.name)) {
                return row.desc;
            }
        }
        return null;
    }
}
