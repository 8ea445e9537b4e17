/*
 * Options for CommonDialogUtils.showTopImageDialog: a title, a top image (optionally the big
 * 230:123 one), a caller's content view and the close listener; size and cancel options come
 * from the base bean.
 */
package caltetra.com.coinparty;

import android.view.View;

import caltetra.com.coinparty.bean.BaseCommonDialogBean;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;

public class CommonTopDialogBean extends BaseCommonDialogBean {
    public String title;
    public int res;
    public boolean bigTopImg;
    public View viewContent;
    public DialogUtils.OnClickListener negClickListener;
}
