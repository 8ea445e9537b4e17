/*
 * Tests SystemAPI against a local game server. getSystemInfo takes the server's config, stores it
 * where UserUtils, SPUtil and ApplicationEntrance read it, hands it to the callback and posts a
 * SystemInfoEvent. After that the ad sensitive-word file shows up on disk. uploadLog sends a log
 * record tagged with the logged-in user, and getProtocolAddress reports failure when the server
 * has no machine address.
 */
package caltetra.com.coinparty.modular.system.api;

import static caltetra.com.coinparty.support.StandInSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.modular.login.SystemInfoEvent;
import caltetra.com.coinparty.modular.system.bean.SystemInfoEntity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class SystemApiTest {
    private GameServerStandIn mServer;
    /**
     * The application singleton serves as the Context for every API call and preference read.
     */
    private ApplicationEntrance mApp;

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
        mApp = ApplicationEntrance.getInstance();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    public static class EventCatcher {
        volatile SystemInfoEvent mEvent;

        @Subscribe
        public void onEvent(SystemInfoEvent event) {
            mEvent = event;
        }
    }

    @Test
    public void systemInfoIsStoredThenCalledBackAndAnnounced() {
        // These three config values drive the checks below: marketShowSwitch 1 makes isInApply
        // true, ddVSwitch 2 stores false under SP_B_SHOW_WECHAT_LOGIN, and version reaches the
        // update bean.
        mServer.mConfig.put("marketShowSwitch", 1);
        mServer.mConfig.put("ddVSwitch", 2);
        mServer.mConfig.put("version", "2.1.0");
        EventCatcher catcher = new EventCatcher();
        EventBus.getDefault().register(catcher);
        AtomicReference<SystemInfoEntity.DataBean> answer = new AtomicReference<>();

        SystemAPI.getSystemInfo(mApp, answer::set);
        // The callback and the event arrive separately, so both are awaited before anything is
        // checked.
        waitFor(() -> answer.get() != null && catcher.mEvent != null);
        // Unregistering before the assertions keeps the catcher off the shared default bus even if
        // a check fails.
        EventBus.getDefault().unregister(catcher);

        assertTrue(UserUtils.isInApply(mApp));
        assertFalse(SPUtil.getBoolean(mApp, "SP_B_SHOW_WECHAT_LOGIN", true));
        // The common-problem URL is the server's base URL followed by a fixed path and appType=1.
        assertEquals(mServer.baseUrl() + "pages/urlProductProblem?appType=1", UserUtils.getCommonProblemUrl(mApp));
        assertEquals("https://web.app.example/links/aboutUs/agreement.html", UserUtils.getProtocolAddressUrl(mApp));
        assertEquals("2.1.0", ApplicationEntrance.getSystemInfoBean().getUpdateBean().version);
        File adWords = new File(mApp.getFilesDir(), "sensitive_words/ad.txt");
        // The word file is written after the info arrives, so it is polled for rather than checked
        // at once.
        waitFor(adWords::exists);
    }

    @Test
    public void logUploadReachesServer() {
        // Logging in first gives the upload a user session, whose userId the server records.
        GameServerStandIn.User user = StandInSupport.login(mServer, "小明", 50);

        SystemAPI.uploadLog(mApp, 7, "", "2026-01-01 10:00:00", "roomId=3", "failed");
        // The upload is asynchronous; the server's log list is polled until the one record
        // arrives.
        waitFor(() -> mServer.mLogs.size() == 1);
        Map<String, Object> log = mServer.mLogs.get(0);
        assertEquals(user.userId, log.get("userId"));
        // The server's parsed map holds the number as a Double, so module 7 is compared as 7.0.
        assertEquals(7.0, log.get("module"));
        assertEquals("failed", log.get("backContent"));
    }

    @Test
    public void noMachineAddressEndsTheChannelsAttempt() {
        // the stand-in hands out an empty address until its machine server runs
        AtomicBoolean failed = new AtomicBoolean();
        // Only onFailed sets the flag; a call to onSuccess would leave it false, so the wait below
        // would never be met.
        SystemAPI.getProtocolAddress(mApp, new SystemAPI.socketAddressCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed() {
                failed.set(true);
            }
        });
        waitFor(failed::get);
    }
}
