/*
 * Test support: starts the app the way the launcher does (the manifest's launcher activity,
 * SplashActivity) and follows the screens it opens: next waits for the next started activity,
 * open builds it from that intent and runs it to resumed.
 */
package caltetra.com.coinparty.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;

public class AppStartSupport {
    private static final List<ActivityController<?>> sOpened = new ArrayList<>();

    /** Launches the launcher activity, lets the splash move on (1.5 s at most) and opens where it goes. */
    public static <T extends Activity> ActivityController<T> startApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        launch.setClassName(app, app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);
        ActivityController<Activity> splash = open(launch);
        // the system info usually arrives first; without it the splash's 1.5 s timer moves on.
        // The wait is real time: SystemClock.sleep would move the test clock and fire that timer.
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = next();
        splash.pause().stop().destroy(); // the splash finished itself
        return open(next);
    }

    public static Intent next() {
        Application app = RuntimeEnvironment.getApplication();
        StandInSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> open(Intent intent) {
        String name = intent.getComponent().getClassName();
        System.out.println("screen opened: " + name);
        try {
            ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(name), intent).setup();
            sOpened.add(controller);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Closes every screen opened here and the machine channel, so later tests start clean. */
    public static void closeAll() {
        for (ActivityController<?> controller : sOpened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        sOpened.clear();
        CoreOptionUtil.getInstance(RuntimeEnvironment.getApplication()).unbindUser();
    }
}
