/*
 * Shows the room header for a live game: the current player's name, level and avatar, a countdown,
 * an onlooker count with three avatars, and a network-quality icon. After videoComplete stores the
 * room id, two loops feed the UI through one HeaderHandler. getRoomHumans reschedules itself every
 * 5 s after a successful reply, and a background thread pings every 3 s and posts each result as
 * WHAT_CHECK_NET. setNestState turns that ping delay, plus the fps from setCurrentFps, into level
 * 0, 1 or 2; the level picks the icon and may trigger a warning toast. Subclasses supply initView
 * and can override getSelfGaming.
 */
package caltetra.com.coinparty.common.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.util.Locale;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OnLookersUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.PlayingUserInfoEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomHumensAndPortraitEntity;
import caltetra.com.coinparty.modular.system.utils.TrafficUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public abstract class CommRoomHeaderLayout extends FrameLayout {

    /**
     * Message codes for HeaderHandler: 2 re-fetches the onlookers, and 3 carries a ping result in
     * obj.
     */
    public static final int WHAT_ROOM_HUMAN = 2;
    public static final int WHAT_CHECK_NET = 3;
    /**
     * Request parameters sent with every room API call; roomId stays 0 until videoComplete, and
     * both fetch methods do nothing while it is not positive.
     */
    protected String mac = "0";
    protected int roomId = 0;
    protected int roomType = 0;
    /**
     * Last frame rate passed to setCurrentFps; the default of 100 passes the fps test for level 0
     * until a real value arrives.
     */
    private int currentFps = 100;
    /**
     * Last computed network level, starting at 0, so a first reading of level 0 runs no tip check.
     */
    protected int mCurrentNetState;
    /**
     * Number of bad-network toasts already shown; capped at 3 and not reset anywhere in this
     * class.
     */
    protected int mNetLowTipCount;


    private ImageView civ_user_header, civ_user1, civ_user2, civ_user3;
    private View iv_close, rl_header;
    private ImageView iv_user_level;
    private TextView tv_name, tv_play_state, tv_time, tv_look_user;
    private ImageView stv_net_state;
    protected BaseActivity baseActivity;
    private OnLookersUtils mOnLookersUtils;
    private int mGameTimeLimit;
    /**
     * Created in videoComplete on the calling thread's Looper; both polling loops post to it, so
     * they need videoComplete to have run first.
     */
    protected HeaderHandler headerHandler;

    public void setOnLookersUtils(OnLookersUtils pOnLookersUtils) {
        mOnLookersUtils = pOnLookersUtils;
    }

    /**
     * The context is cast to BaseActivity, so creating this view with any other kind of context
     * throws ClassCastException.
     */
    public CommRoomHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseActivity = (BaseActivity) context;
        initView();
    }

    /**
     * Looks up the header views by id, so it must run after the subclass has inflated a layout
     * containing them; every other method uses these fields without null checks.
     */
    protected void initHeadView() {
        iv_close = findViewById(R.id.iv_close);
        rl_header = findViewById(R.id.rl_header);
        civ_user_header = findViewById(R.id.civ_user_header);
        tv_name = findViewById(R.id.tv_name);
        iv_user_level = findViewById(R.id.iv_user_level);
        tv_play_state = findViewById(R.id.tv_play_state);
        stv_net_state = findViewById(R.id.stv_net_state);
        civ_user1 = findViewById(R.id.civ_user1);
        civ_user2 = findViewById(R.id.civ_user2);
        civ_user3 = findViewById(R.id.civ_user3);
        tv_look_user = findViewById(R.id.tv_look_user);
        tv_time = findViewById(R.id.tv_time);
        FontsUtils.getInstance(baseActivity).setTextViewTypeface(tv_time, 0);
    }

    /**
     * Called from the constructor before the subclass's own field initializers run, so an
     * implementation must not depend on those fields.
     */
    public abstract void initView();

    /**
     * Entry point once the video is playing: it stores the room id, creates the handler, fetches
     * onlookers at once (which starts the 5 s cycle) and starts the ping thread; calling it again
     * creates another handler and a second ping thread.
     */
    public void videoComplete(int pRoomId) {
        roomId = pRoomId;
        headerHandler = new HeaderHandler();
        getRoomHumans();
        startPingThread();
    }

    @SuppressLint("HandlerLeak")
    private class HeaderHandler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages still queued after the activity finishes are dropped, which also ends the
            // onlooker polling cycle.
            if (baseActivity == null || baseActivity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case WHAT_ROOM_HUMAN:
                    getRoomHumans();
                    break;

                case WHAT_CHECK_NET:
                    Object ping = msg.obj;
                    // A null obj stays null and is treated by setNestState like an empty result.
                    String pingResult = ping != null ? ping.toString() : null;
                    setNestState(pingResult);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Writes the start time unpadded, so 7 shows as "7" where setTimeCount would show "07", then
     * fetches the current player.
     */
    public void startPlayingStatus(int pGameTimeLimit, int time) {
        mGameTimeLimit = pGameTimeLimit;
        tv_time.setText(String.valueOf(time));
        getPlayingUserInfo();
    }

    public void startPlayingStatus() {
        getPlayingUserInfo();
    }

    /**
     * For positive seconds, 10 or less gives red text with a white shadow and anything above 10
     * gives white text with a blue shadow; both are padded to two digits, so 7 becomes "07". Zero
     * or negative clears the text.
     */
    public void setTimeCount(int pCurrentTime) {
        if (pCurrentTime > 0) {
            if (pCurrentTime <= 10) {
                tv_time.setTextColor(ContextCompat.getColor(baseActivity, R.color.red_FD4D6B));
                tv_time.setShadowLayer(3f, 1f, 2f, ContextCompat.getColor(baseActivity, R.color.white));
            } else {
                tv_time.setTextColor(ContextCompat.getColor(baseActivity, R.color.white));
                tv_time.setShadowLayer(3f, 1f, 2f, ContextCompat.getColor(baseActivity, R.color.blue_00ABFF));
            }
            tv_time.setText(String.format(Locale.getDefault(), "%02d", pCurrentTime));
        } else {
            tv_time.setText("");
        }
    }

    public void gameOver() {
        rl_header.setVisibility(GONE);
        tvPlayingUserStatus(false);
    }

    /**
     * A null or empty nickname becomes "" before it is passed to UserUtils.getShowUserName with 6;
     * the avatar view shows the portrait, and its click is bound to the user id as text.
     */
    public void setPlayingUserInfo(int pUserId, int pUserLevel, int pEffectId, String pNickName, String pPortrait) {
        if (StringUtil.isEmpty(pNickName)) {
            pNickName = "";
        }

        rl_header.setVisibility(VISIBLE);
        iv_user_level.setImageDrawable(ContextCompat.getDrawable(baseActivity, UserUtils.getUserLogo(pUserLevel)));
        tv_name.setText(UserUtils.getShowUserName(pNickName, 6));
        ViewHelper.display(pPortrait, civ_user_header, R.drawable.holder_avatar);
        UserUtils.setUserHeadClick(civ_user_header, String.valueOf(pUserId));
        tvPlayingUserStatus(true);
    }

    public void tvPlayingUserStatus(boolean visible) {
        if (visible) {
            rl_header.setVisibility(VISIBLE);
        } else {
            rl_header.setVisibility(GONE);
        }
    }

    /**
     * The player is shown only when data.userId is positive, so a reply with userId 0 leaves the
     * header as it was.
     */
    private void fillPlayingUserData(String pS) {
        Gson gson = new Gson();
        PlayingUserInfoEntity playingUserInfoEntity = gson.fromJson(pS, PlayingUserInfoEntity.class);

        PlayingUserInfoEntity.DataBean data = playingUserInfoEntity.data;
        if (data.userId > 0) {
            setPlayingUserInfo(data.userId, data.userLevel, data.effectClosed, data.nickName, data.portrait);
        }
    }

    /**
     * Loops for as long as ActivityUtils.checkNoFinish accepts the activity, sending element 1 of
     * each ping result to the handler so that icon updates run on the handler's thread rather than
     * on this one.
     */
    private void startPingThread() {
        Thread ping = new Thread() {
            @Override
            public void run() {
                while (ActivityUtils.checkNoFinish(baseActivity)) {
                    String[] ip = TrafficUtil.startPing();

                    Message message = new Message();
                    message.what = WHAT_CHECK_NET;
                    message.obj = ip[1];
                    headerHandler.sendMessage(message);
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        ping.start();
    }

    /**
     * 根据网络状态显示网络不稳定提示
     */
    protected void checkNetStateShowTip() {
        // Re-evaluates the tip using the stored level and the current getSelfGaming value.
        checkNetStateShowTip(mCurrentNetState, getSelfGaming());
    }

    /**
     * Counts only the tips actually shown, so readings taken while the user is not playing don't
     * use up the three.
     */
    protected void checkNetStateShowTip(int pCurrentNetState, boolean pSelfGaming) {
        // 网络状态不稳定提示3次
        if (pCurrentNetState == 2 && pSelfGaming && mNetLowTipCount < 3) {
            mNetLowTipCount++;
            Toaster.toast(R.string.room_net_low_tip);
        }
    }

    /**
     * Takes the text after the last '/' up to the first space as the delay, so a result ending in
     * "/42.5 ms" gives 42.5; a null or empty result leaves the delay at 0.
     */
    private int setNestState(String pingResult) {
        double delayTime = 0;
        if (!StringUtil.isEmpty(pingResult)) {
            // 网络延迟
            String delayStr = pingResult.substring(pingResult.lastIndexOf("/") + 1).split(" ")[0];
            delayTime = NumberUtils.getDouble(delayStr);
        }

        // Level 0 needs fps above 15 and a delay under 50; level 1 needs fps from 11 to 15 and a
        // delay under 100; everything else is level 2. For example, fps 30 with a delay of 60
        // gives level 2, not 1, because level 1 also requires fps of 15 or less.
        int level;
        if (currentFps > 15 && delayTime >= 0 && delayTime < 50) {
            level = 0;
        } else if (currentFps <= 15 && currentFps > 10 && delayTime >= 0 && delayTime < 100) {
            level = 1;
        } else {
            level = 2;
        }

        // The tip is considered only when the level changes, so a run of bad readings counts once
        // until the level recovers and drops again.
        if (mCurrentNetState != level) {
            mCurrentNetState = level;
            checkNetStateShowTip(mCurrentNetState, getSelfGaming());
        }

        // The icon is set on every reading, even when the level has not changed.
        setNetState(level);
        return level;
    }

    /**
     * Levels other than 0, 1 or 2 leave the current icon in place.
     */
    public void setNetState(int pLevel) {
        switch (pLevel) {
            case 0:
                stv_net_state.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.ic_room_net_state_good));
                break;
            case 1:
                stv_net_state.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.ic_room_net_state_normal));
                break;
            case 2:
                stv_net_state.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.ic_room_net_state_bad));
                break;
        }
    }

    /**
     * 获取房间围观用户信息
     */
    public void getRoomHumans() {
        // Without a room id no request is sent, and since rescheduling happens only inside the
        // success callback, polling never starts.
        if (roomId > 0) {
            GrabDollApi.getRoomHumens(baseActivity, roomId, roomType, mac, new GrabDollApi.GrabDollCallback() {
                @Override
                public void onSuccess(String pS) {
                    if (!StringUtil.isEmpty(pS) && ActivityUtils.checkNoFinish(baseActivity)) {
                        Gson gson = new Gson();
                        RoomHumensAndPortraitEntity playHumensBean = gson.fromJson(pS, RoomHumensAndPortraitEntity.class);

                        if (playHumensBean != null && playHumensBean.data != null) {
                            // A supplied OnLookersUtils instance fills the count and avatars
                            // itself; otherwise the count is written as a plain number and the
                            // static avatar filler is used.
                            if (mOnLookersUtils != null) {
                                mOnLookersUtils.setRoomOnlookerHuman(tv_look_user, new ImageView[]{civ_user1, civ_user2, civ_user3}, playHumensBean.data);
                            } else {
                                tv_look_user.setText(String.valueOf(playHumensBean.data.count));
                                OnLookersUtils.fillOnlookerAvatar(new ImageView[]{civ_user1, civ_user2, civ_user3}, playHumensBean.data.portrait);
                            }
                        }

                        // Rescheduled even when the parsed data is null, so only an empty reply or
                        // a finished activity stops the 5 s cycle; after that, only another call
                        // to getRoomHumans restarts it.
                        headerHandler.sendEmptyMessageDelayed(WHAT_ROOM_HUMAN, 5000);
                    }
                }
            });
        }
    }

    /**
     * 获取游戏中用户信息
     */
    private void getPlayingUserInfo() {
        // Same roomId guard as getRoomHumans, but this is a one-shot request that is never
        // rescheduled.
        if (roomId > 0) {
            GrabDollApi.getPlayingUserInfo(baseActivity, roomId, roomType, mac, new GrabDollApi.GrabDollCallback() {

                @Override
                public void onSuccess(String pS) {
                    if (!StringUtil.isEmpty(pS) && ActivityUtils.checkNoFinish(baseActivity)) {
                        fillPlayingUserData(pS);
                    }
                }
            });
        }
    }

    /**
     * Only stored here; it takes effect at the next ping result, at most about 3 s later.
     */
    public void setCurrentFps(int pCurrentFps) {
        currentFps = pCurrentFps;
    }

    /**
     * 当前用户是否游戏中
     */
    protected boolean getSelfGaming() {
        // Always false here, so checkNetStateShowTip never shows a toast unless a subclass
        // overrides this.
        return false;
    }
}
