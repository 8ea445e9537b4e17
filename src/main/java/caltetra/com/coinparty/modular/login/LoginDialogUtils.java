/*
 * The login screen's agreement dialog: explains the user agreement and privacy policy; its
 * button hands the dialog to the callback's positive(), its close icon to negative().
 */
package caltetra.com.coinparty.modular.login;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;

public class LoginDialogUtils {

    public static Dialog showConfirmDialog(Context context, DialogUtils.DialogNoticeCallbackWithView callback) {
        TextView content = new TextView(context);
        content.setText(R.string.login_rule_dialog_content);
        CenterInsideDialogBean bean = new CenterInsideDialogBean(true);
        bean.title = context.getString(R.string.login_rule_dialog_title);
        bean.centerBottomText = context.getString(R.string.login_rule_dialog_agree);
        bean.moreLayerTextStyle = 1;
        bean.viewInside = content;
        bean.dialogNoticeCallback = callback;
        return DialogUtils.showCommCenterInsideDialog(context, bean);
    }
}
