package caltetra.com.coinparty.common.listener;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OnSingleClickListenerTest {

    private int mClicks;

    @Test
    public void tapsInsideTheIntervalAreDropped() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                mClicks++;
            }
        });
        view.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        view.performClick();
        assertEquals(1, mClicks);
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        view.performClick();
        assertEquals(2, mClicks);

        // The gem room's buttons use 100 ms, so a tap 150 ms later already counts.
        view.setOnClickListener(new OnSetIntervalSingleClickListener(100) {
            @Override
            protected void onSingleClick(View v) {
                mClicks++;
            }
        });
        view.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(150));
        view.performClick();
        assertEquals(4, mClicks);
    }
}
