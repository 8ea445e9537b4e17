/*
 * Checks that CrashHandler records uncaught throwables in shared preferences and uploads them to
 * the game server started for each test. Each test installs one new handler, feeds it throwables
 * through crash(), then calls checkUploadCrashInfo and polls the server's mCrashes list or the log
 * until the upload's effect shows. The flag passed to checkUploadCrashInfo decides the record's
 * fate in these tests: false clears KEY_CRASH_CHECK after the upload, true keeps it.
 */
package caltetra.com.coinparty.common.utils;

import static caltetra.com.coinparty.support.StandInSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    private GameServerStandIn mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
        // The application installs CrashHandler as the process-wide handler. Earlier tests' apps
        // left theirs chained behind it, so the chain starts afresh here.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // With no default handler left, init() below has no earlier handler to chain behind the
        // new one.
        Thread.setDefaultUncaughtExceptionHandler(null);
        new CrashHandler().init();
    }

    @After
    public void tearDown() {
        // Removes this test's handler before the server stops, so a later test starts from no
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(null);
        mServer.stop();
    }

    private static void crash(Throwable throwable) {
        // Calls the installed handler directly on the test thread, so the thread does not die and
        // the record is already written when the next line reads it.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }

    @Test
    public void threeCrashesAreRecordedThenUploadedAndCleared() {
        ApplicationEntrance app = ApplicationEntrance.getInstance();
        crash(new IllegalStateException("one"));
        crash(new NullPointerException("two"));
        crash(new ArithmeticException("three"));
        // Three crashes leave the record ending in ",3", the count after its last comma; one crash
        // leaves ",1".
        assertTrue(SPUtil.getString(app, "KEY_CRASH_CHECK").endsWith(",3"));

        CrashHandler.checkUploadCrashInfo(false);
        // The upload runs on another thread, so waitFor polls until the server holds all three
        // entries.
        waitFor(() -> mServer.mCrashes.size() == 3);

        // Entries arrive in crash order: the first and third carry their exception class names,
        // the second carries its message.
        assertEquals("java.lang.IllegalStateException", mServer.mCrashes.get(0).get("errorType"));
        assertEquals("java.lang.ArithmeticException", mServer.mCrashes.get(2).get("errorType"));
        assertTrue(mServer.mCrashes.get(1).get("errorInfo").contains("two"));
        // With false, the record is emptied once uploaded.
        assertEquals("", SPUtil.getString(app, "KEY_CRASH_CHECK"));
    }

    @Test
    public void appStartUploadKeepsTheRecord() {
        crash(new IllegalStateException("once"));

        // With true, the record is uploaded but kept.
        CrashHandler.checkUploadCrashInfo(true);
        waitFor(() -> mServer.mCrashes.size() == 1);

        assertTrue(SPUtil.getString(ApplicationEntrance.getInstance(), "KEY_CRASH_CHECK").endsWith(",1"));
    }

    @Test
    public void aRefusedUploadIsLoggedAndTheAppRunsOn() {
        // The server's handler throws, so the upload fails.
        mServer.mHandlers.put("recordSystemCrash", p -> {
            throw new IllegalStateException("server down");
        });
        crash(new IllegalStateException("once"));

        // the error reaches the main thread, where an unhandled one would end the app
        CrashHandler.checkUploadCrashInfo(true);
        // The tag, trailing spaces included, must match exactly for the log to be found.
        waitFor(() -> ShadowLog.getLogsForTag("checkUploadCrashInfo   ").stream().anyMatch(log -> "upload error".equals(log.msg)));
    }
}
