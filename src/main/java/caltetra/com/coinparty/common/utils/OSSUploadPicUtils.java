/*
 * Uploads game pictures of the video rooms (gem, devil) to the OSS store: a Pano snapshot given
 * as a Bitmap, or the current picture of a Zego machine stream. Each goes, as a JPEG, to
 * pic/<yyyyMMdd>/<recorderId>_<userId>_<gameType>_<time>.jpg, named after the game that
 * setRecorderId announced. The work runs on a background thread.
 */
package caltetra.com.coinparty.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.sdk.android.oss.OSS;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import caltetra.com.coinparty.modular.system.utils.ZegoLiveUtils;

public class OSSUploadPicUtils {
    private static final String TAG = "OSSUploadPicUtils";
    public static final String PIC_DIR = "pic/";

    @SuppressLint("StaticFieldLeak")
    private static OSSUploadPicUtils sInstance;
    private final Context mContext;
    private OSS mOss;
    private String mRecorderId = "";
    private String mUserId = "";
    private int mGameType;

    private OSSUploadPicUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized OSSUploadPicUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OSSUploadPicUtils(context);
        }
        return sInstance;
    }

    public void setRecorderId(String recorderId, String userId, int gameType) {
        mRecorderId = recorderId;
        mUserId = userId;
        mGameType = gameType;
    }

    /**
     * Uploads the current picture of the Zego stream streamId; nothing when it does not play.
     */
    public void upLoadDevilImg(String streamId) {
        Bitmap bitmap = ZegoLiveUtils.getZegoLiveRoom().takeSnapshot(streamId);
        if (bitmap != null) {
            saveAndUploadPic(bitmap);
        }
    }

    public void saveAndUploadPic(Bitmap bitmap) {
        String name = mRecorderId + "_" + mUserId + "_" + mGameType + "_" + System.currentTimeMillis() + ".jpg";
        new Thread(() -> {
            File file = new File(mContext.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } catch (IOException e) {
                Log.e(TAG, "save " + name + " failed: " + e);
                return;
            }
            synchronized (this) {
                if (mOss == null) {
                    mOss = OSSUploadUtils.createOss(mContext);
                }
            }
            String objectName = PIC_DIR + DateUtils.getDateToString(System.currentTimeMillis(), "yyyyMMdd") + "/" + name;
            OSSUploadUtils.upload(mOss, objectName, file.getAbsolutePath(), new OSSUploadUtils.UploadCallBack() {
                @Override
                public void uploadSuccess(String urlHttp) {
                    file.delete();
                }

                @Override
                public void uploadFailed() {
                    file.delete();
                }
            });
        }).start();
    }
}
