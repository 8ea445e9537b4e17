/*
 * Checks that EventAnnouncementsView scrolls its MarqueeTextView only while the text is wider than
 * the room it has, and returns it to a scroll of 0 when short text replaces long. Time passes
 * through the main looper's idleFor, which runs the scrolling's main-thread work.
 */
package caltetra.com.coinparty.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import caltetra.com.coinparty.R;

@RunWith(RobolectricTestRunner.class)
public class EventAnnouncementsViewTest {

    @Test
    public void onlyTextWiderThanTheViewScrolls() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EventAnnouncementsView view = new EventAnnouncementsView(activity);
        view.setText("短公告");
        activity.setContentView(view, new FrameLayout.LayoutParams(400, 60));
        MarqueeTextView tv = view.findViewById(R.id.tv);

        // Two seconds of main-looper time: short text stays at scroll 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, tv.getScrollX());

        // The phrase repeated 200 times, far wider than 400 px.
        view.setText(new String(new char[200]).replace("\0", "活动公告"));
        // it enters at the right edge of the room beside the 28 dp icon
        assertEquals(-(400 - caltetra.com.coinparty.common.utils.DensityUtils.dp2px(activity, 28)), tv.getScrollX());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(0, tv.getScrollX());

        view.setText("又短了");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Short text again stops the scroll at 0.
        assertEquals(0, tv.getScrollX());
    }
}
