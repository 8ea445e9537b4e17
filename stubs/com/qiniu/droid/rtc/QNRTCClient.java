/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): a room client. join connects to the room that the token names, where the machine publishes its two cameras ("camera", "camera_back"); with auto-subscribe both are subscribed at once. Listener callbacks run on the main thread, frames on the stream thread. leave stops the stream. */
package com.qiniu.droid.rtc;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.droid.rtc.track.StandinStream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QNRTCClient {
    public static final String PUBLISHER_ID = "machine";

    private final QNClientEventListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mAutoSubscribe;
    private StandinStream mStream;

    QNRTCClient(QNClientEventListener listener) {
        mListener = listener;
    }

    public void setAutoSubscribe(boolean autoSubscribe) {
        mAutoSubscribe = autoSubscribe;
    }

    public void join(String token) {
        StandinStream stream = new StandinStream("camera", "camera_back");
        mStream = stream;
        mListener.onConnectionStateChanged(QNConnectionState.CONNECTING, null);
        mMainHandler.post(() -> {
            if (stream != mStream) {
                return;
            }
            mListener.onConnectionStateChanged(QNConnectionState.CONNECTED, null);
            mListener.onUserJoined(PUBLISHER_ID, "");
            mListener.onUserPublished(PUBLISHER_ID, new ArrayList<>(stream.getTracks()));
            stream.start();
            if (mAutoSubscribe) {
                subscribe(stream.getTracks().toArray(new QNRemoteTrack[0]));
            }
        });
    }

    public void subscribe(QNRemoteTrack... tracks) {
        StandinStream stream = mStream;
        List<QNRemoteVideoTrack> videoTracks = new ArrayList<>();
        for (QNRemoteTrack track : tracks) {
            stream.subscribe(track);
            videoTracks.add((QNRemoteVideoTrack) track);
        }
        mMainHandler.post(() -> {
            if (stream == mStream) {
                mListener.onSubscribed(PUBLISHER_ID, Collections.emptyList(), videoTracks);
            }
        });
    }

    public void unsubscribe(QNRemoteTrack... tracks) {
        for (QNRemoteTrack track : tracks) {
            mStream.unsubscribe(track);
        }
    }

    public void leave() {
        if (mStream != null) {
            mStream.stop();
            mStream = null;
        }
        mListener.onConnectionStateChanged(QNConnectionState.DISCONNECTED,
                new QNConnectionDisconnectedInfo(QNConnectionDisconnectedInfo.Reason.LEAVE));
    }
}
