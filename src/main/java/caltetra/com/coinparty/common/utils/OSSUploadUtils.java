/*
 * Uploads a room's snapshots to the OSS store (Constans.OSS_ENDPOINT, bucket BUCKET_NAME) under
 * <dir><yyyyMMdd>/<userId>_<time>_<name>.jpg and reports each object's public address. The
 * constructor builds the OSS client on the calling thread, so callers make it off the main thread;
 * upload results come back on the main thread.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * Both upload paths end in the static upload method, one through an instance and one without.
 * uploadVideo uses the client and folder fixed in the constructor. OSSUploadPicUtils calls
 * createOss and upload directly with its own lazily built client.
 */
public class OSSUploadUtils {
    private static final String TAG = "OSSUploadUtils";

    /**
     * upload answers each request with exactly one of these two calls, and always posts it to the
     * main thread, so implementations may update views directly.
     */
    public interface UploadCallBack {
        void uploadSuccess(String urlHttp);

        void uploadFailed();
    }

    private final Context mContext;
    private final String mDir;
    /**
     * Built once by the constructor and reused by every uploadVideo call on this instance.
     */
    private final OSS mOss;

    public OSSUploadUtils(Context context, String dir) {
        mContext = context;
        mDir = dir;
        mOss = createOss(context);
    }

    /**
     * Package-private so that OSSUploadPicUtils can build its own client. Connection and socket
     * timeouts are 15000 ms each, and a failed request is retried up to 2 times, so one upload can
     * last several timeouts before uploadFailed.
     */
    static OSS createOss(Context context) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxErrorRetry(2);
        return new OSSClient(context, Constans.OSS_ENDPOINT, UserServerAPI.ossProviderToken(context), conf);
    }

    public void uploadVideo(String localPath, String name, UploadCallBack callBack) {
        // The name always ends in ".jpg", whatever file localPath holds. Example: mDir "snap/",
        // user "42", name "room" gives snap/<yyyyMMdd>/42_<millis>_room.jpg; the date folder and
        // the millis come from two separate clock reads.
        String objectName = mDir + DateUtils.getDateToString(System.currentTimeMillis(), "yyyyMMdd") + "/"
                + UserUtils.getUserId(mContext) + "_" + System.currentTimeMillis() + "_" + name + ".jpg";
        upload(mOss, objectName, localPath, callBack);
    }

    static void upload(OSS oss, String objectName, String localPath, UploadCallBack callBack) {
        // Results are handed to the main looper whatever thread the OSS SDK calls back on.
        Handler main = new Handler(Looper.getMainLooper());
        oss.asyncPutObject(new PutObjectRequest(Constans.BUCKET_NAME, objectName, localPath),
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The public address is worked out from bucket and object name before
                        // posting, so callBack gets a ready URL.
                        String url = oss.presignPublicObjectURL(Constans.BUCKET_NAME, objectName);
                        main.post(() -> callBack.uploadSuccess(url));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // Either exception may be null depending on whether the client or the
                        // service failed; both are logged as they are.
                        Log.e(TAG, "upload " + objectName + " failed: " + clientException + " " + serviceException);
                        main.post(callBack::uploadFailed);
                    }
                });
    }
}
