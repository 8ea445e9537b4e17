/*
 * Options for DialogUtils.showCommCenterInsideDialog: a centred panel with a title, an optional
 * sub-title image and time, a close icon, a caller's inner view and, when showCenterBottomText is
 * set (the constructor's flag), a bottom text button.
 */
package caltetra.com.coinparty.modular.grabdoll.bean;

import android.view.View;
import android.view.ViewGroup;

import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;

public class CenterInsideDialogBean {
    public boolean showCenterBottomText;
    public int dialogStyle;
    public boolean landSpace;
    public boolean heightWrap;
    public String title;
    public int subIvTitle;
    public String titleTime;
    public String dlgDimensionRatio;
    public int outHeight;
    /** 0 keeps the layout's side margins; a fraction of the screen width otherwise. */
    public float widthPercent;
    public boolean showCancel = true;
    public boolean autoDismiss = true;
    public DialogUtils.DialogNoticeCallbackWithView dialogNoticeCallback;
    public View viewCenterBottomText;
    /** Font style for the bottom text; below 0 keeps the layout's font. */
    public int centerTextStyle = -1;
    public boolean showCenterBreatheAnim;
    public int moreLayerTextStyle;
    public String centerBottomText;
    public View viewInside;
    public ViewGroup.LayoutParams viewInsideParams;

    public CenterInsideDialogBean(boolean showCenterBottomText) {
        this.showCenterBottomText = showCenterBottomText;
    }
}
