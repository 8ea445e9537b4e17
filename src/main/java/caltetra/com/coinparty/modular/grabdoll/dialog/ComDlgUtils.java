/*
 * Shared dialog helpers: window attributes for plain and bottom dialogs, and the confirm dialog
 * before asking for a coin pusher's repair.
 */
package caltetra.com.coinparty.modular.grabdoll.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.dialog.CommonDialog;

public class ComDlgUtils {

    /** width and height in pixels or MATCH_PARENT (-1) / WRAP_CONTENT (-2). */
    public static void setDlgComAttributes(Dialog dialog, boolean cancelable, int width, int height, float dimAmount) {
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.dimAmount = dimAmount;
        window.setAttributes(lp);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public static void setBottomDlgAttributes(Dialog dialog, boolean cancelable) {
        setBottomDlgAttributes(dialog, cancelable, cancelable);
    }

    /** Full width, wrapped height, at the bottom of the screen. */
    public static void setBottomDlgAttributes(Dialog dialog, boolean cancelable, boolean cancelOnTouchOutside) {
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    /** Asks whether to request the repair; confirming runs onConfirm. */
    public static Dialog showPushFixDlg(Context context, Runnable onConfirm) {
        CommonDialog dialog = new CommonDialog.Builder(context)
                .setTitle(context.getString(R.string.common_tip))
                .setMessage(context.getString(R.string.push_fix_dlg_content))
                .setPositiveButton(context.getString(R.string.common_confirm), (d, which) -> onConfirm.run())
                .setNegativeButton(context.getString(R.string.common_cancel), null)
                .create();
        dialog.show();
        return dialog;
    }
}
