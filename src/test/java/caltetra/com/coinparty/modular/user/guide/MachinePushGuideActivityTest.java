package caltetra.com.coinparty.modular.user.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.IMachineClickListener;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class MachinePushGuideActivityTest {
    private GameServerStandIn mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
        // animation frames wait for the clock instead of moving it (the hint's hand bounces forever)
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // the guide's tap debounce keeps its last tap in a static: one from an earlier test must not drop ours
        Field lastTap = IMachineClickListener.class.getDeclaredField("machineTimeLClick");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void videoPausesAtStepsButtonsResumeAndSkipShowsCompletionThenLeaves() {
        StandInSupport.login(mServer, "新手", 100);
        Intent intent = new Intent(ApplicationEntrance.getInstance(), MachinePushGuideActivity.class)
                .putExtra("videoType", 2).putExtra("jumpRoomLevel", 1)
                .putExtra("fromWhere", MachinePushGuideActivity.FROM_ROOM_LIST);
        MachinePushGuideActivity activity = Robolectric.buildActivity(MachinePushGuideActivity.class, intent).setup().get();
        GSYVideoManager player = GSYVideoManager.instance();

        // prepared: the first pause comes 600 ms later, at step 1 with its hint
        idleFor(700);
        assertEquals(1, activity.machineStep);
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewShadowBg).getVisibility());

        // the start button resumes the video; 1.2 s later it pauses on the wiper hint
        activity.findViewById(R.id.commViewStartLight).performClick();
        assertTrue(player.isPlaying());
        idleFor(1300);
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, activity.machineShadowView.getVisibility());
        // the wiper step plays on by itself and pauses at step 2
        idleFor(2600);
        assertEquals(2, activity.machineStep);
        assertFalse(player.isPlaying());

        // skipping shows the completion dialog; confirming leaves the guide for a room or closes
        activity.findViewById(R.id.textViewJump).performClick();
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.push_coin_mun_guide, "0"),
                ((TextView) done.findViewById(R.id.txt_base_center)).getText().toString());
        done.findViewById(R.id.tv_right).performClick();
        StandInSupport.waitFor(activity::isFinishing);
    }

    /** Moves the clock in 10 ms steps, so the messages that a step's message posts run on time too. */
    private static void idleFor(long millis) {
        for (long done = 0; done < millis; done += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
