/*
 * Shows short toasts from anywhere in the app. A new toast replaces the one still showing, and a
 * call from a background thread is moved to the main thread. Empty texts are not shown.
 */
package caltetra.com.coinparty.common.widget.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import caltetra.com.coinparty.ApplicationEntrance;

public class Toaster {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    public static void toast(int resId) {
        toast(ApplicationEntrance.getInstance().getString(resId));
    }

    public static void toast(final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    toast(text);
                }
            });
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(ApplicationEntrance.getInstance(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
