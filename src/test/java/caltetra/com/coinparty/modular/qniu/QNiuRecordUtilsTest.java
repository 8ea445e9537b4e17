/*
 * Tests QNiuRecordUtils with a local game server running and the main looper advanced by hand.
 * Each test logs a user in, builds the recorder on the Robolectric application and waits for its
 * OSS client. It then feeds 32x24 NV21 frames to the recorder. The first test checks how often
 * frames are saved, that saving stops at forty, the zip's storage key and that local files are
 * deleted after upload. The second checks that a one-shot snapshot taken before a recording leaves
 * that recording's file numbering unchanged.
 */
package caltetra.com.coinparty.modular.qniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qiniu.droid.rtc.QNVideoFrameType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

import caltetra.com.coinparty.common.screenRecord.RecordUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;

/** Recording a game as the player feeds it frames: numbered JPEGs once a second, zipped and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class QNiuRecordUtilsTest {
    /**
     * A fresh server is started before each test and stopped after it, so users, objects and
     * replays never carry over between tests.
     */
    private GameServerStandIn mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void recordsAtMostFortyFramesThenZipsUploadsAndDeletesLocalCopies() throws Exception {
        GameServerStandIn.User user = StandInSupport.login(mServer, "小王", 500);
        QNiuRecordUtils recorder = new QNiuRecordUtils(RuntimeEnvironment.getApplication());
        // The OSS client is created asynchronously after construction, and the upload at the end
        // needs it, so recording only starts once it exists.
        StandInSupport.waitFor(() -> recorder.getOSS() != null);
        String recordId = "wj" + System.currentTimeMillis();
        // Frames are saved under the cache directory in a folder named "<recordId>_<userId>". The
        // same name, with ".zip" added, ends the upload key built below.
        String folder = RecordUtils.getCacheDir() + File.separator + recordId + "_" + user.userId;
        // NV21 holds one luma byte per pixel plus half as many chroma bytes: 32*24 = 768, and 768
        // * 3 / 2 = 1152 bytes.
        byte[] nv21 = new byte[32 * 24 * 3 / 2];

        recorder.startRecord(recordId);
        recorder.onYUVFrameAvailable(nv21, QNVideoFrameType.YUV_NV21, 32, 24, 0, 0);
        // The folder exists but holds nothing, so a frame that arrives before any looper tick is
        // not written.
        assertEquals(0, new File(folder).list().length);
        // Moving half a second ahead puts each frame in the loop between two one-second ticks.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // 45 seconds, each with one frame, is more than the cap, so the count of 40 below shows
        // that saving stops rather than keeps pace.
        for (int second = 0; second < 45; second++) {
            recorder.onYUVFrameAvailable(nv21, QNVideoFrameType.YUV_NV21, 32, 24, 0, 0);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(40, new File(folder).list().length);
        // Files are numbered from 2, so the forty files run from 2.jpg to 41.jpg.
        assertTrue(new File(folder, "2.jpg").exists());
        assertTrue(new File(folder, "41.jpg").exists());

        // Stopping zips the folder and uploads it; the checks below wait for this because it
        // finishes asynchronously.
        recorder.stopAnUpLoadGIF();
        // The key's date comes from the millis after the "wj" prefix, formatted as yyyyMMdd. For
        // recordId "wj" + t the key is "record/<yyyyMMdd of t>/wj<t>_<userId>.zip".
        String key = "record/" + DateUtils.getDateToString(Long.parseLong(recordId.substring(2)), "yyyyMMdd")
                + "/" + recordId + "_" + user.userId + ".zip";
        // Both the stored object and the deleted folder are awaited, because the upload and the
        // cleanup can finish in either order.
        StandInSupport.waitFor(() -> mServer.mRoomShell.mObjects.containsKey(key) && !new File(folder).exists());
        assertFalse(new File(folder + ".zip").exists());
        // A successful upload also registers the key as a replay on the server.
        assertTrue(mServer.mRoomShell.mReplays.contains(key));
        int entries = 0;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(mServer.mRoomShell.mObjects.get(key)))) {
            while (zip.getNextEntry() != null) {
                entries++;
            }
        }
        // Every saved frame is an entry in the uploaded zip, so its entry count equals the
        // folder's file count.
        assertEquals(40, entries);
    }

    @Test
    public void aSnapshotTakesOneFrameAndALaterRecordingKeepsItsOwnFrames() throws Exception {
        GameServerStandIn.User user = StandInSupport.login(mServer, "小王", 500);
        QNiuRecordUtils recorder = new QNiuRecordUtils(RuntimeEnvironment.getApplication());
        StandInSupport.waitFor(() -> recorder.getOSS() != null);
        byte[] nv21 = new byte[32 * 24 * 3 / 2];
        // the push room's snapshot (QNiuPlayerLayout.savePushRecord): the next frame, once
        long pressTime = System.currentTimeMillis();
        // Arms a one-time capture of the next frame, saved as "<pressTime>.jpg" under the save
        // path derived from pressTime.
        recorder.pathGetCurrentPic(true, pressTime);
        recorder.onYUVFrameAvailable(nv21, QNVideoFrameType.YUV_NV21, 32, 24, 0, 0);
        // The snapshot is written as soon as the next frame arrives, with no looper tick needed.
        assertTrue(new File(RecordUtils.getSavePath(pressTime), pressTime + ".jpg").exists());

        // The recording id reuses pressTime, so its folder sits next to the snapshot's in time but
        // has a different name.
        String recordId = "wj" + pressTime;
        String folder = RecordUtils.getCacheDir() + File.separator + recordId + "_" + user.userId;
        recorder.startRecord(recordId);
        // Half a second ahead, as in the first test, so the next frame falls inside the
        // recording's capture window.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        recorder.onYUVFrameAvailable(nv21, QNVideoFrameType.YUV_NV21, 32, 24, 0, 0);
        // The recording still starts at 2.jpg, which shows the snapshot used up no number from the
        // recording.
        assertTrue(new File(folder, "2.jpg").exists());
    }
}
