/*
 * Tests where SplashActivity goes next, under Robolectric, against the game server that
 * StandInSupport starts before each test and stops after it. When logged out, the arrival of
 * system info starts LoginActivity once, and the later 1.5 s timer must not start anything more.
 * When logged in and the server is stopped, no system info comes, so only main-looper time can
 * trigger the start of MainNewActivity. The Robolectric main looper is paused, so time moves only
 * through the idleFor calls.
 */
package caltetra.com.coinparty.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import caltetra.com.coinparty.modular.login.LoginActivity;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;

/** Start: the splash moves on once, on the system info or after 1.5 s, to login or home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private GameServerStandIn mServer;
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void loggedOutGoesToLoginOnceOnSystemInfo() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits with peek so the intent stays queued for the assertion on the next line to take.
        StandInSupport.waitFor(() -> shadowOf(mApp).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
        // the 1.5 s timer fires later and must not navigate a second time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The previous getNextStartedActivity already removed the login intent, so null here means
        // the timer started nothing more.
        assertNull(shadowOf(mApp).getNextStartedActivity());
    }

    @Test
    public void loggedInGoesHomeAfter1500msWithoutSystemInfo() {
        StandInSupport.login(mServer, "小王", 100);
        mServer.stop(); // no system info ever arrives
        Robolectric.buildActivity(SplashActivity.class).setup();
        // 1400 ms plus the 100 ms below makes exactly 1500 ms, so the start must happen in that
        // last step and not earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(mApp).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainNewActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    }
}
