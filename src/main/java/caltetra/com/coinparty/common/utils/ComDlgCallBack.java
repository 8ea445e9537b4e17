/*
 * Callback of the common dialogs: which button was pressed (code, e.g. 1 for the go button) in
 * which dialog.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Dialog;
import android.view.View;

public interface ComDlgCallBack {

    void onDialogBtnBack(Dialog dialog, View view, int code);
}
