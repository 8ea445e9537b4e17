/*
 * Option bag for a common dialog showing an image, a title, content text and one button, with
 * listeners for the button and the content text; size, gravity and cancel options come from the
 * base bean.
 */
package caltetra.com.coinparty.bean;

import caltetra.com.coinparty.common.utils.IMachineDialogBack;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;

public class CommonDialogBean extends BaseCommonDialogBean {

    public boolean autoDismiss = true;
    public boolean showClose = false;
    public int res;//显示图片
    public int maxRewardType;
    public int topRes;
    public String content;
    public String title;
    public String button;
    public DialogUtils.OnClickListener posClickListener;
    public DialogUtils.OnClickListener contentTxtClickListener;
    public IMachineDialogBack machineDialogBack;
}
