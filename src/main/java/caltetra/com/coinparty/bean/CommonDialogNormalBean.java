/*
 * Option bag for a dialog that embeds a caller-supplied view under a title, with positive and
 * negative buttons that each have their own listener. It adds a height percent, start and end
 * margins and a button style to the inherited size and cancel options. The close button shows by
 * default here.
 */
package caltetra.com.coinparty.bean;

import android.view.View;

import caltetra.com.coinparty.common.utils.IMachineDialogBack;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;

public class CommonDialogNormalBean extends BaseCommonDialogBean {

    public int posStyle = -1;
    public int machineContentH;
    public float heightPercent;
    public boolean autoDismiss = true;
    /**
     * Both margins start at -1, as posStyle does, and keep that value unless a caller sets them.
     */
    public int marginStart = -1;
    public int marginEnd = -1;
    public boolean showClose = true;
    public String title;
    public String titleTime;
    public String pos;
    public String negStr;
    public View viewContent;
    public DialogUtils.OnClickListener onPosClickListener;
    public DialogUtils.OnClickListener onNegClickListener;
    public IMachineDialogBack machineDialogBack;
}
