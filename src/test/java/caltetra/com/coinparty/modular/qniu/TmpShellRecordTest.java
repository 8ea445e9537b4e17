package caltetra.com.coinparty.modular.qniu;

import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.qiniu.droid.rtc.QNVideoFrameType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.common.screenRecord.RecordUtils;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class TmpShellRecordTest {
    @Test
    public void uploads() throws Exception {
        GameServerStandIn server = StandInSupport.startGameServer();
        GameServerStandIn.User user = StandInSupport.login(server, "x", 1);
        QNiuRecordUtils rec = new QNiuRecordUtils(RuntimeEnvironment.getApplication());
        while (rec.getOSS() == null) Thread.sleep(100);
        String id = "wj" + System.currentTimeMillis();
        rec.startRecord(id);
        byte[] frame = new byte[320 * 240 * 3 / 2];
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            rec.onYUVFrameAvailable(frame, QNVideoFrameType.YUV_NV21, 320, 240, 0, 0);
        }
        String folder = RecordUtils.getCacheDir() + "/" + id + "_" + user.userId;
        System.out.println("FILES " + java.util.Arrays.toString(new File(folder).list()) + " size " + new File(folder, "2.jpg").length());
        rec.stopAnUpLoadGIF();
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && server.mRoomShell.mObjects.size() < 2) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        }
        System.out.println("OBJECTS " + server.mRoomShell.mObjects.keySet() + " REPLAYS " + server.mRoomShell.mReplays + " LOGS " + server.mLogs);
        assertTrue(server.mRoomShell.mObjects.size() >= 2);
    }
}
