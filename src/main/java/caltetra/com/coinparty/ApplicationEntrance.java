/*
 * The app's Application: keeps the process-wide instance, installs CrashHandler and uploads the
 * crash records kept from earlier runs, follows activities to tell whether the app is in the
 * foreground and to run the one-shot resume check, and holds process-wide state (Gson, update
 * details from the system info, the payment methods from the home page).
 */
package caltetra.com.coinparty;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.List;

import caltetra.com.coinparty.bean.home.UpdateBean;
import caltetra.com.coinparty.common.utils.CrashHandler;
import caltetra.com.coinparty.modular.user.bean.PayMethodBean;

public class ApplicationEntrance extends Application implements Application.ActivityLifecycleCallbacks {

    private static ApplicationEntrance sInstance;
    private static final SystemInfoBean sSystemInfoBean = new SystemInfoBean();
    private static List<PayMethodBean> sPayTypeList;
    private static int sStartedCount;
    /** Set when the customer-service chat must be set up again (after the user agrees to the rules). */
    public static boolean sShouldReInitEChat;

    /** Cleared by LoginActivity when it opens. */
    public boolean hasGoOtherPage;
    private final Gson mGson = new Gson();
    private Object mOnResumeCheckListener;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        new CrashHandler().init();
        CrashHandler.checkUploadCrashInfo(true);
        registerActivityLifecycleCallbacks(this);
    }

    public static ApplicationEntrance getInstance() {
        return sInstance;
    }

    public static SystemInfoBean getSystemInfoBean() {
        return sSystemInfoBean;
    }

    public static void setPayTypeList(List<PayMethodBean> payTypeList) {
        sPayTypeList = payTypeList;
    }

    public static boolean isAppForeground() {
        return sStartedCount > 0;
    }

    /**
     * The customer-service chat SDK is not part of this build; setting it up only clears the
     * re-init request.
     */
    public static void initEChat() {
        sShouldReInitEChat = false;
    }

    public Gson getGson() {
        return mGson;
    }

    /**
     * A HomeShowDialogUtils.SupportCheckOnResumeCheckListener, run when any activity resumes until
     * it is replaced or cleared with null. Held as Object and called through its interface, so
     * that the application class loads without the home dialogs.
     */
    public void setSupportCheckOnResumeCheckListener(Object listener) {
        mOnResumeCheckListener = listener;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Object listener = mOnResumeCheckListener;
        if (listener != null) {
            try {
                listener.getClass().getInterfaces()[0].getMethod("onResume").invoke(listener);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        sStartedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        sStartedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** Process-wide details from the system info: the latest update offer. */
    public static class SystemInfoBean {
        private UpdateBean mUpdateBean;

        public UpdateBean getUpdateBean() {
            return mUpdateBean;
        }

        public void setUpdateBean(UpdateBean updateBean) {
            mUpdateBean = updateBean;
        }
    }
}
