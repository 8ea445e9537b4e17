/*
 * Callback contract that hands a Dialog, a View and an int type to the implementer.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Dialog;
import android.view.View;

public interface IMachineDialogBack {

    void             onMachineDialogBack(Dialog dialog, View view, int type);
}
