/*
 * Base for the common dialog option beans: it defaults to cancelable and full width, and the
 * no-argument constructor keeps every default.
 */
package caltetra.com.coinparty.bean;

public class BaseCommonDialogBean {
    public boolean cancelAble = true;
    public float dimAmount = -1f;
    public float widthPercent = 1f;     //对话框宽度百分比
    public boolean heightWrap;
    public boolean landscape;           //是否横屏
    public Integer gravity;             //对齐方式

    public BaseCommonDialogBean(boolean cancelAble) {
        this.cancelAble = cancelAble;
    }

    public BaseCommonDialogBean() {
    }
}
