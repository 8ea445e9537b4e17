/*
 * Base of a room's video player, hosted by GrabDollDetailActivity. A subclass builds its video
 * view in initView, joins the stream in startPlayStream and, on the first decoded frame, sets
 * isVideoComplete and calls liveCallBack.completed() on the main thread; the activity then calls
 * videoComplete to show the picture. The machine has two cameras (Angle), switched by
 * showFirstAngel/showSecondAngel. Recording (startScreenRecord/stopRecord) and snapshots
 * (savePushRecord, reported through GetCurrentSnapShotCallBack) go to the subclass's recorder;
 * onLevelRoom leaves the stream and onDestroy releases the video service.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;

public abstract class BasePlayerLayout extends FrameLayout {

    public enum Angle {FIRST, SECOND}

    public interface LiveCallBack {
        void completed();
    }

    public interface GetCurrentSnapShotCallBack {
        void getCurrentSnapShot();
    }

    protected GrabDollDetailActivity mContext;
    protected View mFirstSurfaceView;
    protected FrameLayout.LayoutParams showParams;
    protected volatile boolean isVideoComplete;
    protected LiveCallBack liveCallBack;

    public BasePlayerLayout(@NonNull Context context) {
        super(context);
        mContext = (GrabDollDetailActivity) context;
    }

    public void setLiveCallBack(LiveCallBack pLiveCallBack) {
        liveCallBack = pLiveCallBack;
    }

    public boolean isVideoComplete() {
        return isVideoComplete;
    }

    public abstract void initView();

    public abstract void videoComplete();

    public abstract void startPlayStream(String address, boolean isFront);

    public abstract void showFirstAngel();

    public abstract void showSecondAngel();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void startScreenRecord(String recordId);

    public abstract void stopRecord(String recordId);

    public abstract void onDestroy();

    public abstract void onLevelRoom();

    public abstract void savePushRecord(long lastPressTime, GetCurrentSnapShotCallBack callBack);

    public abstract void getCurrentBitmap(Handler.Callback callback);
}
