/*
 * Options for DialogUtils.showSparklingDialog, the result dialog with a rotating halo: images for
 * title, centre, gradient and halo, the centre text, two buttons with their listeners and the
 * optional extra views. Unset fields leave the layout's part as it is or hide it.
 */
package caltetra.com.coinparty.modular.grabdoll.bean;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SparklingDialogBean {
    public boolean landSpace;
    public int resCenter;
    public int resTitle;
    public int resGradient;
    public int resCircle;
    public boolean showSparking = true;
    public String textCenter;
    public Integer textColorCenter;
    public float textCenterSize;
    public int textCenterMarginBottom;
    public String imgGradientRatio;
    public ConstraintLayout.LayoutParams imgCenterParams;
    public int imgCenterSize;
    public String leftBtnStr;
    public String rightBtnStr;
    public View.OnClickListener leftClickListener;
    public View.OnClickListener rightClickListener;
    public View.OnClickListener contentTxtClickListener;
    public View viewContent;
    public View viewInside;
    public ConstraintLayout.LayoutParams viewInsideParams;
}
