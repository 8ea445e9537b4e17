/*
 * Plays a Qiniu RTC room inside a player layout and passes its decoded frames to a QNiuRecordUtils
 * recorder. initView creates one hidden QNSurfaceView and a client that subscribes automatically.
 * startPlayStream joins the room with the context's panoToken. The SDK then calls onSubscribed,
 * which keeps the tracks tagged "camera" and "camera_back" and plays them into that single
 * surface. Every YUV frame passes through onYUVFrameAvailable, which marks the video complete on
 * the first frame and forwards each frame to the recorder; after onLevelRoom nulls the client,
 * startPlayStream does nothing.
 */
package caltetra.com.coinparty.modular.qniu;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.qiniu.droid.rtc.QNClientEventListener;
import com.qiniu.droid.rtc.QNConnectionDisconnectedInfo;
import com.qiniu.droid.rtc.QNConnectionState;
import com.qiniu.droid.rtc.QNCustomMessage;
import com.qiniu.droid.rtc.QNMediaRelayState;
import com.qiniu.droid.rtc.QNRTC;
import com.qiniu.droid.rtc.QNRTCClient;
import com.qiniu.droid.rtc.QNRTCEventListener;
import com.qiniu.droid.rtc.QNRemoteAudioTrack;
import com.qiniu.droid.rtc.QNRemoteTrack;
import com.qiniu.droid.rtc.QNRemoteVideoTrack;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.qiniu.droid.rtc.QNVideoFrameListener;
import com.qiniu.droid.rtc.QNVideoFrameType;
import com.qiniu.droid.rtc.model.QNAudioDevice;

import java.io.File;
import java.util.List;

import caltetra.com.coinparty.common.screenRecord.RecordUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.modular.grabdoll.view.BasePlayerLayout;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QNiuPlayerLayout extends BasePlayerLayout implements QNClientEventListener, QNVideoFrameListener {

    /**
     * Created once in initView and set to null by onLevelRoom; after that, every null-guarded call
     * on it does nothing.
     */
    private QNRTCClient qnRtcClient;
    public static final String TEST_TOKEN_SUBSCRIBER = "YOUR_QINIU_ROOM_TOKEN";

    /**
     * Created only by an onSubscribed that brings video while isVideoComplete is still false;
     * while it is null, the recording and snapshot methods do nothing.
     */
    private QNiuRecordUtils recordUtils;
    /**
     * Holds the track tagged "camera" (the first view), while videoTrackSecond holds
     * "camera_back"; the angle switches act only once both are known.
     */
    private QNRemoteVideoTrack videoTrack;
    private QNRemoteVideoTrack videoTrackSecond;

    public QNiuPlayerLayout(@NonNull Context context) {
        super(context);
    }

    private static final String TAG = "QNiuPlayerLayout";

    @Override
    public void initView() {

        //第一条
        mFirstSurfaceView = new QNSurfaceView(mContext);
        mFirstSurfaceView.setBackground(null);
        showParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mFirstSurfaceView, showParams);
        // Stays hidden until videoComplete runs with isVideoComplete set, and that flag is set by
        // the first decoded frame.
        mFirstSurfaceView.setVisibility(GONE);

        // The SDK is initialised before createClient; onDestroy pairs this with QNRTC.deinit.
        QNRTC.init(mContext, new QNRTCEventListener() {

            /**
             * 当前音频事件回调
             *
             * event 参考 {@link com.qiniu.droid.rtc.model.QNAudioDevice}
             */
            @Override
            public void onAudioRouteChanged(QNAudioDevice event) {
                // 当前音频事件回调
                Log.v(TAG, "onAudioRouteChanged====" + event);
            }
        });

        // This layout receives the room and user events; with auto-subscribe on, the SDK
        // subscribes to published tracks itself, so onSubscribed arrives without an explicit
        // subscribe call.
        qnRtcClient = QNRTC.createClient(this);
        if (qnRtcClient != null) {
            qnRtcClient.setAutoSubscribe(true);
        }

    }

    @Override
    public void videoComplete() {
        if (isVideoComplete && mFirstSurfaceView != null) {
            mFirstSurfaceView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void startPlayStream(String address, boolean isFront) {
        Log.v(TAG, "startPlayStream====");
        // The address and isFront arguments are ignored, because the room comes only from the
        // context's token; an empty token, or a client already left, means no join.
        if (qnRtcClient != null && !TextUtils.isEmpty(mContext.panoToken)) {
            qnRtcClient.join(mContext.panoToken);
        }
    }

    @Override
    public void showFirstAngel() {
        // A switch drops one track's subscription and subscribes the other. If the SDK reports the
        // new subscription through onSubscribed, that track is then played into the shared
        // surface.
        if (qnRtcClient != null && videoTrackSecond != null && videoTrack != null) {
            qnRtcClient.unsubscribe(videoTrackSecond);
            qnRtcClient.subscribe(videoTrack);
        }
    }

    @Override
    public void showSecondAngel() {
        if (qnRtcClient != null && videoTrackSecond != null && videoTrack != null) {
            qnRtcClient.unsubscribe(videoTrack);
            qnRtcClient.subscribe(videoTrackSecond);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void startScreenRecord(String recordId) {
        if (recordUtils != null) {
            recordUtils.startRecord(recordId);
        }
    }

    @Override
    public void stopRecord(String recordId) {
        if (recordUtils != null) {
            // recordId is not used here; the recorder zips and uploads under the id it built in
            // startScreenRecord.
            recordUtils.stopAnUpLoadGIF();
        }
    }

    @Override
    public void onDestroy() {
        QNRTC.deinit();

    }

    @Override
    public void onLevelRoom() {
        // Leaving also drops the client reference, so a later startPlayStream will not rejoin.
        if (qnRtcClient != null) {
            qnRtcClient.leave();
            qnRtcClient = null;
        }
    }

    @Override
    public void savePushRecord(long lastPressTime, GetCurrentSnapShotCallBack callBack) {
        if (recordUtils != null) {
            // Runs on an IO thread because it sleeps while polling the snapshot folder; callBack
            // fires on the main thread once polling ends.
            Observable.just("").subscribeOn(Schedulers.io()).map(s -> {
                int childSize;
                // Counts the folder's entries before the snapshot is requested, so a new file
                // shows up as a change in that count.
                File f = new File(RecordUtils.getSavePath(lastPressTime));
                childSize = RecordUtils.getFileChildSize(f);

                // Only asks the recorder to write the next decoded frame as <lastPressTime>.jpg;
                // the write itself happens later on the frame thread.
                recordUtils.pathGetCurrentPic(true, lastPressTime);

                int count = 0;
                // Polls at most 5 times, 100 ms apart, so the callback waits about 0.5 s at worst;
                // for example, a jpg seen on the third check means about 200 ms. A timeout still
                // reaches the callback.
                while (count < 5) {
                    if (RecordUtils.getFileChildSize(f) != childSize) {
                        break;
                    } else {
                        count++;
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                //清除垃圾缓存
                if (lastPressTime >= 0) {
                    int childSizeZip;
                    childSizeZip = RecordUtils.getFileChildSize(f);
                    // When checkDeleteOldRecord returns true, it waits up to another 0.5 s for the
                    // entry count to change before reporting.
                    if (RecordUtils.checkDeleteOldRecord(f, false)) {
                        int countZip = 0;
                        while (countZip < 5) {
                            if (RecordUtils.getFileChildSize(f) != childSizeZip) {
                                break;
                            } else {
                                countZip++;
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                return "";
            })
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {


                }

                @Override
                public void onNext(String s) {
                    callBack.getCurrentSnapShot();
                }
            });
        }
    }


    @Override
    public void getCurrentBitmap(Handler.Callback callback) {
    }

    @Override
    public void onConnectionStateChanged(QNConnectionState qnConnectionState, QNConnectionDisconnectedInfo qnConnectionDisconnectedInfo) {
        Log.v(TAG, "onConnectionStateChanged====" + qnConnectionState);
    }

    @Override
    public void onUserJoined(String s, String s1) {
        Log.v(TAG, "onUserJoined====" + s);
    }

    @Override
    public void onUserReconnecting(String s) {
        Log.v(TAG, "onUserReconnecting====" + s);
    }

    @Override
    public void onUserReconnected(String s) {
        Log.v(TAG, "onUserReconnected====" + s);
    }

    @Override
    public void onUserLeft(String s) {
        Log.v(TAG, "onUserLeft====" + s);
    }

    @Override
    public void onUserPublished(String s, List<QNRemoteTrack> list) {
        Log.v(TAG, "onUserPublished====" + s);
    }

    @Override
    public void onUserUnpublished(String s, List<QNRemoteTrack> list) {
        Log.v(TAG, "onUserUnpublished====" + s);
    }

    @Override
    public void onSubscribed(String s, List<QNRemoteAudioTrack> list, List<QNRemoteVideoTrack> list1) {
        Log.v(TAG, "onSubscribed====" + s);
        // Only the first track of the batch is played; both tags play into the same surface, so
        // the most recent subscription is what shows.
        if (!list1.isEmpty()){
            if (!isVideoComplete && recordUtils == null){
                recordUtils = new QNiuRecordUtils(mContext);
            }
            QNRemoteVideoTrack qnRemoteVideoTrack = list1.get(0);
            // "camera" becomes the first view and "camera_back" the second; a track with any other
            // tag is neither stored nor played.
            if ("camera".equals(qnRemoteVideoTrack.getTag())){
                videoTrack = qnRemoteVideoTrack;
                videoTrack.play((QNSurfaceView) mFirstSurfaceView);
                videoTrack.setVideoFrameListener(this);

            }else if ("camera_back".equals(qnRemoteVideoTrack.getTag())){
                videoTrackSecond = qnRemoteVideoTrack;
                videoTrackSecond.play((QNSurfaceView) mFirstSurfaceView);
                videoTrackSecond.setVideoFrameListener(this);

            }
            Log.v(TAG, "onSubscribed==size==" + list1.size()+"==="+qnRemoteVideoTrack.getTag());
            // A second track in the same batch is stored only when it is tagged "camera_back", and
            // it is not played, so showSecondAngel can switch to it later.
            if (list1.size() > 1){
                QNRemoteVideoTrack qnRemoteVideoTrackTwo = list1.get(1);
                if ("camera_back".equals(qnRemoteVideoTrackTwo.getTag())){
                    videoTrackSecond = qnRemoteVideoTrackTwo;

                }
            }


        }
    }

    @Override
    public void onMessageReceived(QNCustomMessage qnCustomMessage) {
        Log.v(TAG, "onMessageReceived====" + qnCustomMessage);
    }

    @Override
    public void onMediaRelayStateChanged(String s, QNMediaRelayState qnMediaRelayState) {
        Log.v(TAG, "onMediaRelayStateChanged====" + s);
    }

    @Override
    public void onYUVFrameAvailable(
            byte[] frame,
            QNVideoFrameType frameType,
            int width,
            int height,
            int rotation,
            long timestamp) {
        // Called on the SDK's frame thread; the first frame sets isVideoComplete and notifies
        // liveCallBack on the UI thread.
        if (!isVideoComplete) {
            isVideoComplete = true;
            mContext.runOnUiThread(() -> {
                liveCallBack.completed();
            });
        }
        // Every frame is forwarded, but the recorder writes one only when a capture has been
        // requested.
        if (recordUtils != null) {
            recordUtils.onYUVFrameAvailable(frame, frameType, width, height, rotation, timestamp);
        }
    }

    /**
     * Texture frames pass through unchanged; only YUV frames are recorded.
     */
    @Override
    public int onTextureFrameAvailable(
            int textureId,
            QNVideoFrameType frameType,
            int width,
            int height,
            int rotation,
            long timestamp,
            float[] transformMatrix) {
        // 纹理帧不做处理，直接返回原纹理 ID
        return textureId;
    }
}
