/*
 * Tests the teen-mode screen turning the mode on and then off, with a local game server. Turning
 * it on with a password stores that password on the server and in preferences and posts one
 * UserTeenModeChange on the default EventBus. Turning it off needs the same password: a wrong one
 * shows a toast and leaves the screen open, and the right one clears both stores and posts a
 * second change. Each screen opened by start() is kept, so tearDown can destroy all of them.
 */
package caltetra.com.coinparty.modular.user.ui;

import static caltetra.com.coinparty.support.StandInSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.modular.user.event.UserTeenModeChange;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class UserTeenSetActTest {
    private GameServerStandIn mServer;
    /**
     * Both screens stay alive during the test, so each controller is kept here and taken through
     * pause, stop and destroy in tearDown.
     */
    private final java.util.List<ActivityController<UserTeenSetAct>> mOpened = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
    }

    @After
    public void tearDown() {
        for (ActivityController<UserTeenSetAct> controller : mOpened) {
            controller.pause().stop().destroy();
        }
        mServer.stop();
    }

    public static class Catcher {
        volatile int mChanges;

        @Subscribe
        public void onEvent(UserTeenModeChange event) {
            mChanges++;
        }
    }

    @Test
    public void switchingOnStoresPasswordAndAnnouncesAndOffNeedsIt() {
        GameServerStandIn.User user = StandInSupport.login(mServer, "家长", 10);
        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);
        // Opening with TYPE_OPEN sets a new password; the screen finishes once the server accepts
        // it.
        UserTeenSetAct open = start(UserTeenSetAct.TYPE_OPEN);
        ((EditText) open.findViewById(R.id.et_pwd)).setText("1234");
        open.findViewById(R.id.txt_confirm).performClick();
        waitFor(open::isFinishing);
        assertEquals("1234", mServer.mUserArea.mTeenPwd.get(user.userId));
        // The preference holds the password itself, not a flag.
        assertEquals("1234", SPUtil.getString(ApplicationEntrance.getInstance(), "SP_OPEN_TEEN_MODE"));
        assertEquals(1, catcher.mChanges);

        // TYPE_CLOSE checks the typed password against the one set above, so 9999 must be
        // rejected.
        UserTeenSetAct close = start(UserTeenSetAct.TYPE_CLOSE);
        ((EditText) close.findViewById(R.id.et_pwd)).setText("9999");
        close.findViewById(R.id.txt_confirm).performClick();
        // any toast shown, not only the latest: late replies to earlier tests' screens may toast too
        waitFor(() -> ShadowToast.showedToast("密码错误"));
        // A wrong password leaves the screen open for another try.
        assertFalse(close.isFinishing());
        // OnSingleClickListener lets one tap through per 500 ms of the (simulated) clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((EditText) close.findViewById(R.id.et_pwd)).setText("1234");
        // The correct password passes, and the screen finishes once teen mode is off.
        close.findViewById(R.id.txt_confirm).performClick();
        waitFor(close::isFinishing);
        // Unregistering happens only after the second change has been awaited, so the catcher
        // cannot miss it.
        EventBus.getDefault().unregister(catcher);
        // Turning the mode off clears the preference to an empty string and removes the server's
        // entry for this user.
        assertEquals("", SPUtil.getString(ApplicationEntrance.getInstance(), "SP_OPEN_TEEN_MODE"));
        assertFalse(mServer.mUserArea.mTeenPwd.containsKey(user.userId));
        assertEquals(2, catcher.mChanges);
    }

    /**
     * Starts the screen in the given mode through its "type" extra and records the controller for
     * tearDown.
     */
    private UserTeenSetAct start(int type) {
        Intent intent = new Intent(ApplicationEntrance.getInstance(), UserTeenSetAct.class).putExtra("type", type);
        mOpened.add(Robolectric.buildActivity(UserTeenSetAct.class, intent).setup());
        return mOpened.get(mOpened.size() - 1).get();
    }
}
