/*
 * Base of the app's screens. onCreate keeps the activity as mContext, plays the enter animation,
 * sets the status bar and, when usingTheEventBus says so, registers for EventBus; initViews runs
 * once the subclass's onCreate (with its setContentView) is done. It also offers a progress
 * dialog, screen jumps (skipAct) that finish with fillOutAnim, request subscriptions
 * (addSubscribe) that end with the screen, and leaving the app with a second back press.
 */
package caltetra.com.coinparty.common.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.widget.toast.Toaster;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends AppCompatActivity {
    protected BaseActivity mContext;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private Dialog mProgressDialog;
    private long mLastBackTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getInstance().addActivity(this);
        fillInAnim();
        setStatusBar();
        if (usingTheEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initViews();
    }

    /** Finds and fills the views; runs after onCreate, so the content view is set. */
    protected void initViews() {
    }

    protected void setStatusBar() {
    }

    protected boolean usingTheEventBus() {
        return false;
    }

    protected void fillInAnim() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    protected void fillOutAnim() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        fillOutAnim();
    }

    public void skipAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void skipAct(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(extras);
        startActivityForResult(intent, requestCode);
    }

    /** The first back press only tells the user; a second one within 2 s closes the app's screens. */
    public void backAgainExit() {
        long now = System.currentTimeMillis();
        if (now - mLastBackTime < 2000) {
            finishAffinity();
        } else {
            mLastBackTime = now;
            Toaster.toast(R.string.core_press_again_exit);
        }
    }

    public void addSubscribe(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    public void showProgressDialog() {
        showProgressDialog(true);
    }

    public void showProgressDialog(boolean cancelable) {
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(this, R.style.dialog_base_style);
            mProgressDialog.setContentView(new ProgressBar(this));
        }
        mProgressDialog.setCancelable(cancelable);
        if (!mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        AppManager.getInstance().removeActivity(this);
        mSubscriptions.unsubscribe();
        if (usingTheEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
