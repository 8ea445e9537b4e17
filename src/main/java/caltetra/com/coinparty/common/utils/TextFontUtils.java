/*
 * Loads two typefaces from the application's assets on first use and caches them in static fields:
 * one from number_letter.otf for TextViews and TextPaints, and one from font_langyuan.ttf. A
 * failed load is printed and leaves the field null, so the next call tries again. Also offers an
 * underline helper and a helper that swaps @ and # for their full-width forms.
 */
package caltetra.com.coinparty.common.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import caltetra.com.coinparty.ApplicationEntrance;

public class TextFontUtils {

    private static Typeface sTypeFace;
    private static Typeface typeFaceLangYuan;

    public static void setTypeFace(TextView... tvs) {
        for (TextView tv : tvs) {
            setTypeFace(tv);
        }
    }

    public static void setTypeFace(TextView tv) {
        // If the asset could not be loaded, sTypeFace stays null and the view keeps its current
        // typeface.
        checkInitTypeFace();
        if (sTypeFace != null) {
            tv.setTypeface(sTypeFace);
        }
    }

    public static void setTypeFace(TextPaint paint) {
        checkInitTypeFace();
        if (sTypeFace != null) {
            paint.setTypeface(sTypeFace);
        }
    }

    public static Typeface getTypeFaceLangYuan() {
        if (typeFaceLangYuan == null) {
            try {
                // Returns null when loading fails, so callers must handle a null typeface.
                typeFaceLangYuan = Typeface.createFromAsset(ApplicationEntrance.getInstance().getAssets(), "font_langyuan.ttf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return typeFaceLangYuan;
    }

    public static void setTypeFaceLangYuan(TextView tv) {
        if (typeFaceLangYuan == null) {
            try {
                typeFaceLangYuan = Typeface.createFromAsset(ApplicationEntrance.getInstance().getAssets(), "font_langyuan.ttf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only tv is null-checked. The typeface itself is passed on even when loading failed and
        // left it null.
        if (tv != null) {
            tv.setTypeface(typeFaceLangYuan);
        }
    }

    private static void checkInitTypeFace() {
        if (sTypeFace == null) {
            try {
                sTypeFace = Typeface.createFromAsset(ApplicationEntrance.getInstance().getAssets(), "number_letter.otf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 为TextView设置下划线
     */
    public static void setUnderline(TextView tv) {
        // UNDERLINE_TEXT_FLAG is added to the paint's existing flags, so other flags stay set.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint. UNDERLINE_TEXT_FLAG );
    }

    /**将特殊字符替换为全角字符*/
    public static String replaceSpecialChar(String src) {
        // Null and empty input come back unchanged.
        if (TextUtils.isEmpty(src)) {
            return src;
        }
        // Example: "a@b#c" becomes "a＠b＃c".
        return src.replace("@", "＠").replace("#", "＃");
    }
}
