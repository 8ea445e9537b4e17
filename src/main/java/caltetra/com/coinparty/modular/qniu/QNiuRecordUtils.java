/*
 * Turns decoded NV21 frames into JPEGs and uploads a zipped batch of them to Alibaba OSS.
 * startRecord makes a cache folder named recordId_userId and starts Handler ticks, one per second
 * and at most 40; each tick sets saveYUVFrame, and the next frame given to onYUVFrameAvailable is
 * written as a numbered JPEG. pathGetCurrentPic uses the same flag to write a single frame to a
 * fixed snapshot path. stopAnUpLoadGIF stops the ticks and starts ZipThread, which zips the folder
 * and calls upload. upload first creates the dated OSS folder object if it is missing, then
 * uploads the zip with a server callback and deletes the local copies on success.
 */
package caltetra.com.coinparty.modular.qniu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.qiniu.droid.rtc.QNVideoFrameType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.screenRecord.RecordUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.FileUtil;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.system.api.SystemAPI;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class QNiuRecordUtils {


    private static final String TAG = "QNiuRecordUtils";
    /**
     * Appended to the record id to form both the local archive name and the OSS object name.
     */
    public static final String FILE_TYPE = ".zip";
    /**
     * Upper bound on capture ticks per recording; with a 500 ms first delay and TIME_CORP_PIC
     * between ticks, 40 ticks span about 39.5 s.
     */
    public static final int COUNT_CORP_MAX = 40;
    public static final int TIME_CORP_PIC = 1000;

    private static final int MSG_TAKE_PHOTO = 0x010;


    private String cacheDir;

    /**
     * Rebuilt on every upload from the record id's time part.
     */
    private String mVideoDir;
    private Context mContext;

    /**
     * Holds recordId_userId while recording and stays set after a stop, so a later stop without a
     * start zips the same id again.
     */
    private String mCurrentRecordId;
    private boolean isPlaying = false;

    /**
     * Tick counter that also names the files: a tick raises count to n, and the captured frame is
     * saved as (n+1).jpg, so the first capture is 2.jpg.
     */
    private int count = 0;

    /**
     * Assigned on the background thread in initOSS, so it is null until that thread finishes;
     * upload reads it from ZipThread or from the OSS callback thread.
     */
    private volatile OSS oss;
    private Thread initThread;
    private String pushSavePath;
    /**
     * One-shot request set by a tick or by pathGetCurrentPic and cleared by the next frame;
     * several requests made before a frame arrives produce a single capture.
     */
    private boolean saveYUVFrame;

    public QNiuRecordUtils(Context mContext) {
        this.mContext = mContext;
        cacheDir = RecordUtils.getCacheDir();

        // Passing true wipes the whole cache folder, removing frames and zips left by earlier
        // instances.
        initOSS(true);
    }

    private void initOSS(boolean deleteLocal) {
        initThread = new Thread(new Runnable() {
            @Override
            public void run() {
                //清空本地无用缓存
                if (deleteLocal) {
                    FileUtil.deleteFolderFile(new File(cacheDir));
                }
                OSSCredentialProvider credentialProvider = UserServerAPI.ossProviderToken(mContext);

                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数

                oss = new OSSClient(mContext, Constans.OSS_ENDPOINT, credentialProvider, conf);
            }
        });
        initThread.start();
    }

    public void startRecord(String recordId) {
        Log.e(TAG, "startRecord==" + recordId);
        if (!StringUtil.isEmpty(recordId)) {
            count = 0;
            // upload later splits this id on '_' and takes the date from the first part, so
            // recordId itself must carry the time.
            mCurrentRecordId = recordId + "_" + UserUtils.getUserId(mContext);
            File file = new File(cacheDir);
            File fileChild = new File(cacheDir + File.separator + mCurrentRecordId);

            if (!file.exists()) {
                file.mkdir();
            }
            if (!fileChild.exists()) {
                fileChild.mkdir();
            }

            // Pending ticks are removed first, so a restart does not run two tick chains; the
            // first tick comes 500 ms later.
            isPlaying = true;
            myHandler.removeMessages(MSG_TAKE_PHOTO);
            myHandler.sendEmptyMessageDelayed(MSG_TAKE_PHOTO, 500);
        }
    }

    public void stopAnUpLoadGIF() {
        isPlaying = false;
        myHandler.removeMessages(MSG_TAKE_PHOTO);
        if (StringUtil.isEmpty(mCurrentRecordId)) {
            // Without a started record, a placeholder id TEMP_RECORDID_<now> is used; ZipThread
            // uploads only if a folder with that name exists.
            mCurrentRecordId = Constans.TEMP_RECORDID + "_" + System.currentTimeMillis();
        }
        Log.e(TAG, "stopAnUpLoadGIF===" + mCurrentRecordId);
        new ZipThread(mCurrentRecordId).start();
    }

    private void upload(final String recordId, String savePath) {
        Log.e(TAG, "upload===recordId==" + recordId + "===" + savePath);
        try {
            // The part before the first '_', minus its first two characters, is read as epoch
            // millis for the yyyyMMdd folder; for example, "ab1700000000000_42" gives
            // 1700000000000. Ids without '_' or with a first part of two characters or fewer are
            // not uploaded.
            if (!StringUtil.isEmpty(recordId) && recordId.contains("_")) {
                String[] time = recordId.split("_");
                String date_ = time[0];
                if (date_.length() > 2) {
                    String date = date_.substring(2);
                    long date_long = NumberUtils.getLongValue(date);
                    mVideoDir = Constans.UPLOAD_DIR + DateUtils.getDateToString(date_long, "yyyyMMdd") + "/";
                    Log.v(TAG, "upload ========= videoDir: " + mVideoDir
                            + "  videoDirExist: "
                            + oss.doesObjectExist(Constans.BUCKET_NAME, mVideoDir));
                    // An OSS "folder" is an object whose name ends in '/'. If it is missing, it is
                    // uploaded first with the zip as content, and onSuccess calls upload again,
                    // which now takes the zip branch.
                    if (oss.doesObjectExist(Constans.BUCKET_NAME, mVideoDir)) {
                        uploadVideo(recordId, mVideoDir + recordId + FILE_TYPE, savePath, false);
                    } else {
                        uploadVideo(recordId, mVideoDir, savePath, true);
                    }
                }
            }
        } catch (ServiceException e) {
            // A failed existence check ends the upload, and the zip and frames stay in the cache
            // until a later constructor wipes it.
            e.printStackTrace();
        } catch (ClientException e) {
            e.printStackTrace();
        }

    }

    private void uploadVideo(final String recordId, String objectName, String savePath, boolean isFolder) {

        Log.v(TAG, "uploadVideo start ========= " + (isFolder ? "上传目录" : "上传视频"));
        final long upload_start = System.currentTimeMillis();
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(Constans.BUCKET_NAME, objectName, savePath);
        // Asks the SDK to verify the upload with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        if (!isFolder) {
            //上传视频时通知服务端回调
            HashMap<String, String> params = new HashMap<String, String>() {{
                // The server callback receives the object name as replayUrl; folder-marker uploads
                // carry no callback.
                put("callbackUrl", Constans.OSS_CALLBACK + "?replayUrl=" + objectName);
                put("callbackBody", "{}");
            }};
            put.setCallbackParam(params);
        }
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize
                        + "  上传进度: " + (int) (100 * currentSize / totalSize) + "%");
            }
        });

        // 异步上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.v(TAG, "upload success =========   cost: " + (System.currentTimeMillis() - upload_start) / 1000.0f + "s");
                // The folder marker now exists, so this second upload call puts the real zip.
                if (isFolder) {
                    upload(recordId, savePath);
                } else {
                    // Success removes both the zip and the frame folder of this record.
                    File file = new File(savePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    FileUtil.deleteFolderFile(new File(cacheDir + File.separator + recordId), true);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                String info = "";
                if (clientException != null) {
                    info = clientException.toString();
                    // 本地异常如网络异常等
                }
                if (serviceException != null) {
                    // 服务异常
                    info = serviceException.toString();
                }
                Log.v(TAG, "upload error =========  " + info);
                // Failures are reported through SystemAPI.uploadLog with the exception text and
                // the current time; the local files are kept.
                SystemAPI.uploadLog(mContext, 7, "", DateUtils.getDateToString(System.currentTimeMillis(), Constans.TIME_REGEX_ALL), "", info);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TAKE_PHOTO:
                    if (isPlaying && count < COUNT_CORP_MAX && !StringUtil.isEmpty(mCurrentRecordId)) {
                        saveYUVFrame = true;
                        count++;
                        myHandler.sendEmptyMessageDelayed(MSG_TAKE_PHOTO, TIME_CORP_PIC);
                    }
                    break;
            }
        }
    };


    public void pathGetCurrentPic(boolean hasTakedPic, long lastPressTime) {
        // For lastPressTime 1234 this yields <getSavePath(1234)>/1234.jpg. It serves the next
        // capture only; later captures go back to the numbered recording path.
        this.pushSavePath = RecordUtils.getSavePath(lastPressTime) + File.separator + lastPressTime + ".jpg";
        this.saveYUVFrame = hasTakedPic;

    }

    public OSS getOSS() {
        return oss;
    }

    public void onYUVFrameAvailable(
            byte[] frame,
            QNVideoFrameType frameType,
            int width,
            int height,
            int rotation,
            long timestamp) {
        // Runs for every frame, but only the first frame after a request is written; the flag is
        // cleared before the write so that a slow write does not capture twice.
        if (saveYUVFrame) {
            try {
                saveYUVFrame = false;
                String path = "";
                if (!TextUtils.isEmpty(pushSavePath)) {
                    path = pushSavePath;
                    pushSavePath = null;
                } else {
                    path = cacheDir + File.separator + mCurrentRecordId + File.separator + (count + 1) + ".jpg";
                }

                // The frame is treated as NV21 whatever frameType says, and JPEG quality 30 keeps
                // files small. Any exception, such as a missing folder, is logged and the frame is
                // lost.
                try (FileOutputStream outStream = new FileOutputStream(path)) {
                    YuvImage yuvImage = new YuvImage(
                            frame,
                            ImageFormat.NV21,
                            width,
                            height,
                            null);
                    boolean result = yuvImage.compressToJpeg(new Rect(0, 0, width, height), 30, outStream);
                    Log.v(TAG, "onYUVFrameAvailable====" + width + "====" + height + "====" + result);
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }


    /**
     * Takes the id at stop time, so a later startRecord that changes mCurrentRecordId does not
     * affect this upload.
     */
    class ZipThread extends Thread {
        String myCurrentId;

        public ZipThread(String myCurrentId) {
            this.myCurrentId = myCurrentId;
        }

        @Override
        public void run() {
            File file = new File(cacheDir + File.separator + myCurrentId);
            // If there is no frame folder for this id, nothing is zipped or uploaded.
            if (file.exists() && file.isDirectory()) {
                File zipFile = new File(cacheDir + File.separator + myCurrentId + FILE_TYPE);
                try {
                    FileUtil.zipFolder(file.getAbsolutePath(), zipFile.getAbsolutePath());
                    initThread.join();
                    upload(myCurrentId, zipFile.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
