/*
 * One entry of the main option menu: a label, a drawable and a type code from the MAIN_OPT
 * constants, plus a red-dot flag.
 */
package caltetra.com.coinparty.bean;

import androidx.annotation.DrawableRes;

public class MainOptionBean {


    public static final int MAIN_OPT_RECHARGE = 0;
    public static final int MAIN_OPT_MAIL = 1;
    public static final int MAIN_OPT_TASK = 2;
    public static final int MAIN_OPT_SUPPORT = 3;
    public static final int MAIN_OPT_GIFT = 4;
    public static final int MAIN_OPT_SIGN_IN = 5;
    public static final int MAIN_OPT_INVITE =6;

    public String textRes;
    @DrawableRes
    public int imageRes;
    public int type;

    public boolean showRedDot;

    /**
     * Stores tex as the label and drawableRes as the image; showRedDot is not set here and starts
     * false.
     */
    public MainOptionBean(int type, String tex, int drawableRes) {
        this.textRes = tex;
        this.imageRes = drawableRes;
        this.type = type;
    }
}
