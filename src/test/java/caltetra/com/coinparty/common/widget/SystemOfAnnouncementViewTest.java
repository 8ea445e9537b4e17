/*
 * Checks how SystemOfAnnouncementView reads the notice config saved as JSON in shared preferences:
 * which screens show it, whether its close icon hides it, and whether a forced notice takes
 * touches. Each view is bound through the setter for its screen's kind (main, recharge, machine),
 * which decides visibility from the config's per-screen flags. A close is kept in the static
 * SystemOfAnnouncementUtils.sCloseRecord, which setUp clears so that one test's close does not
 * hide the next test's notice.
 */
package caltetra.com.coinparty.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.SystemOfAnnouncementConfigBean;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.SystemOfAnnouncementUtils;

@RunWith(RobolectricTestRunner.class)
public class SystemOfAnnouncementViewTest {

    @Before
    public void setUp() {
        SystemOfAnnouncementUtils.sCloseRecord = null;
    }

    /**
     * noticeSwitch set to force makes the notice forced; indexNotice and wawaRoom switch it on for
     * the main and room screens, which the tests rely on.
     */
    private static void saveNotice(boolean force, String text) {
        SystemOfAnnouncementConfigBean config = new SystemOfAnnouncementConfigBean();
        config.noticeSwitch = force;
        config.noticeText = text;
        config.indexNotice = true;
        config.wawaRoom = true;
        ApplicationEntrance app = ApplicationEntrance.getInstance();
        // Stored as JSON by the app's Gson under the view's own key, where the views below read
        // it.
        SPUtil.setString(app, SystemOfAnnouncementView.SP_SYSTEM_NOTICE, app.getGson().toJson(config));
    }

    private static Activity newScreen() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void closingHidesTheNoticeOnEveryScreenOfItsIndex() {
        saveNotice(false, "今晚22点停机维护");
        Activity main = newScreen();
        SystemOfAnnouncementView mainView = new SystemOfAnnouncementView(main);
        mainView.setMainActivity(main);
        assertEquals(View.VISIBLE, mainView.getVisibility());
        assertEquals("今晚22点停机维护", ((TextView) mainView.findViewById(R.id.tv)).getText().toString());
        // the recharge screen is not switched on in the saved config
        Activity recharge = newScreen();
        SystemOfAnnouncementView rechargeView = new SystemOfAnnouncementView(recharge);
        rechargeView.setRechargeInterfaceActivity(recharge);
        // The recharge screen's flag was never set, so its view stays hidden.
        assertEquals(View.GONE, rechargeView.getVisibility());

        // iv is the close icon.
        mainView.findViewById(R.id.iv).performClick();
        assertEquals(View.GONE, mainView.getVisibility());

        Activity otherMain = newScreen();
        SystemOfAnnouncementView otherMainView = new SystemOfAnnouncementView(otherMain);
        otherMainView.setMainActivity(otherMain);
        // Another main screen stays hidden once a main notice was closed, while a room screen
        // still shows the notice, as the close counts only for the main screens.
        assertEquals(View.GONE, otherMainView.getVisibility());
        Activity room = newScreen();
        SystemOfAnnouncementView roomView = new SystemOfAnnouncementView(room);
        roomView.setMachineActivity(room);
        assertEquals(View.VISIBLE, roomView.getVisibility());
    }

    @Test
    public void forcedNoticeCannotBeClosedAndBlocksTouchesBeneath() {
        saveNotice(true, "系统升级中");
        Activity main = newScreen();
        SystemOfAnnouncementView view = new SystemOfAnnouncementView(main);
        view.setMainActivity(main);
        // Lets work the view posted to the main looper finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // A forced notice hides its close icon, and a click on it anyway leaves the notice
        // showing.
        assertEquals(View.GONE, view.findViewById(R.id.iv).getVisibility());
        view.findViewById(R.id.iv).performClick();
        assertEquals(View.VISIBLE, view.getVisibility());

        // the notice covers the screen and takes the touch, so nothing beneath it gets it
        long now = SystemClock.uptimeMillis();
        assertTrue(view.isClickable());
        // true from dispatchTouchEvent means the view consumed the down event at (10, 300) itself.
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0)));
    }
}
