/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): the media server side of a room. It publishes one remote video track per tag and, while started, delivers generated NV21 frames (a moving gradient, 15 a second) to the subscribed tracks from its own thread; stop destroys the tracks. */
package com.qiniu.droid.rtc.track;

import com.qiniu.droid.rtc.QNRemoteTrack;
import com.qiniu.droid.rtc.QNRemoteVideoTrack;

import org.webrtc.VideoFrame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class StandinStream {
    public static final int WIDTH = 320;
    public static final int HEIGHT = 240;
    public static final int FPS = 15;

    private final List<QNRemoteVideoTrack> mTracks = new ArrayList<>();
    private final Set<RemoteVideoTrackImpl> mSubscribed = new CopyOnWriteArraySet<>();
    private volatile boolean mRunning;

    public StandinStream(String... tags) {
        for (String tag : tags) {
            RemoteVideoTrackImpl track = new RemoteVideoTrackImpl(0);
            track.mTag = tag;
            mTracks.add(track);
        }
    }

    public List<QNRemoteVideoTrack> getTracks() {
        return mTracks;
    }

    public void subscribe(QNRemoteTrack track) {
        if (mTracks.contains(track)) {
            mSubscribed.add((RemoteVideoTrackImpl) track);
        }
    }

    public void unsubscribe(QNRemoteTrack track) {
        mSubscribed.remove(track);
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void start() {
        mRunning = true;
        new Thread("StandinStream") {
            @Override
            public void run() {
                int index = 0;
                while (mRunning) {
                    VideoFrame frame = new VideoFrame(makeFrame(index++), WIDTH, HEIGHT, 0, System.nanoTime());
                    for (RemoteVideoTrackImpl track : mSubscribed) {
                        track.onFrame(frame);
                    }
                    try {
                        Thread.sleep(1000 / FPS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }.start();
    }

    public void stop() {
        mRunning = false;
        mSubscribed.clear();
        for (QNRemoteVideoTrack track : mTracks) {
            ((RemoteVideoTrackImpl) track).destroy();
        }
    }

    /**
     * NV21: a luma plane whose diagonal gradient shifts with the frame index, then neutral chroma.
     */
    private static byte[] makeFrame(int index) {
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                nv21[y * WIDTH + x] = (byte) (x + y + index * 4);
            }
        }
        Arrays.fill(nv21, WIDTH * HEIGHT, nv21.length, (byte) 128);
        return nv21;
    }
}
