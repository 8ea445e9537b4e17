/*
 * Launch screen that sends the user onward. After it starts, it requests system info and also
 * schedules a 1500 ms timer. Whichever finishes first calls skip, which opens the main screen for
 * a logged-in user or the login screen otherwise, then finishes the activity; the hasSkip flag
 * turns the second arrival into a no-op. onCreate first exits early when the activity is launched
 * into an existing task or brought back from the background, and otherwise makes the window
 * fullscreen.
 */
package caltetra.com.coinparty.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BuglyUtils;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.modular.login.LoginActivity;
import caltetra.com.coinparty.modular.system.api.SystemAPI;
import caltetra.com.coinparty.modular.system.bean.SystemInfoEntity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class SplashActivity extends BaseActivity {

    public static final int WHAT_SPLASH_MAX = 1;
    //防止重复跳转
    private boolean hasSkip = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // 如果Activity已经启动，再次点击图标之后不再重走这里，防止页面重叠
            if (!isTaskRoot()) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }

            // 如果从后台恢复，不重新启动
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
                finish();
                return;
            }
        }

        // Below API 23 the fullscreen window flag is used. The system UI flags set at the end of
        // onCreate hide the bars on every version.
        if (Build.VERSION.SDK_INT < 23) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);      //设置全屏
        }
        setContentView(R.layout.activity_splash);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // SHORT_EDGES lets the splash content draw into a display cutout; this attribute exists
        // only from API 28 (P).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    @Override
    protected void initViews() {
        getWindow().setBackgroundDrawable(null);

        getSystemInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

        BuriedPointUtils.addUserStart();

        if (UserUtils.hasLogin(mContext)) {
            BuglyUtils.setUserID(UserUtils.getUserUid(mContext));
        }
    }

    private void skip() {
        // Both the system-info callback and the timer message reach this method; the first one
        // navigates and the second one returns here.
        if (hasSkip) {
            return;
        }

        if (UserUtils.hasLogin(mContext)) {
            skipAct(MainNewActivity.class);
        } else {
            skipAct(LoginActivity.class);
        }

        finish();
        hasSkip = true;
    }

    @Override
    protected void fillInAnim() {
        super.fillInAnim();
    }

    @Override
    protected void fillOutAnim() {
        // Passing zero resource ids turns off the exit transition, so the splash disappears
        // without any animation.
        overridePendingTransition(0, 0);
    }

    @SuppressLint("HandlerLeak")
    private class SplashHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message arrives 1500 ms after it was sent, so the activity's state is checked
            // before navigating.
            if (!ActivityUtils.checkNoFinish(mContext)) {
                return;
            }

            if (msg.what == WHAT_SPLASH_MAX) {
                skip();
            }
        }
    }

    private void getSystemInfo() {
        SystemAPI.getSystemInfo(mContext, new SystemAPI.SystemInfoCallback() {
            @Override
            public void systemInfo(SystemInfoEntity.DataBean data) {
                if (!ActivityUtils.checkNoFinish(mContext)) {
                    return;
                }

                //系统信息请求完再一起跳转
                skip();
            }
        });

        //定时跳转
        SplashActivity.SplashHandler splashHandler = new SplashActivity.SplashHandler();
        // This sets an upper bound on the wait: even if the system-info callback never comes, the
        // user is moved on after 1.5 seconds.
        int splashTime = 1500;
        splashHandler.sendEmptyMessageDelayed(WHAT_SPLASH_MAX, splashTime);
    }

}
