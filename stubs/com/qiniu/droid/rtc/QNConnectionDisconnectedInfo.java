/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): why a room connection ended. */
package com.qiniu.droid.rtc;

public class QNConnectionDisconnectedInfo {
    public enum Reason {LEAVE, KICKED_OUT, ROOM_CLOSED, ROOM_FULL, ERROR}

    private final Reason mReason;

    public QNConnectionDisconnectedInfo(Reason reason) {
        mReason = reason;
    }

    public Reason getReason() {
        return mReason;
    }

    @Override
    public String toString() {
        return "QNConnectionDisconnectedInfo{" + mReason + "}";
    }
}
