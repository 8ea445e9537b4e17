/*
 * Measures a TextView's text with its own paint, splitting only on explicit newline characters.
 * Wrapping done by the layout is not taken into account.
 */
package caltetra.com.coinparty.common.utils;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewUtils {

    /**
     * 测量TextView中字符最多的一行文字的宽度
     */
    public static float measureTextWidth(TextView tv) {
        String text = tv.getText().toString();
        if (text.contains("\n")) {
            // 取最长的输出
            String[] split = text.split("\n");
            // Picks the longest line by character count, not by measured width. On a tie the
            // earlier line is kept, because only a strictly longer line replaces it. For "ab\nxyz"
            // it measures "xyz".
            text = split[0];
            for (String str : split) {
                if (str.length() > text.length()) {
                    text = str;
                }
            }
        }
        return tv.getPaint().measureText(text);
    }

    /**
     * 检查TextView是否换行，若换行了返回一行文字的高度
     */
    public static int checkNextLineAndReturnHeight(TextView tv) {
        String text = tv.getText().toString();
        if (text.contains("\n")) {
            Paint.FontMetrics fm = tv.getPaint().getFontMetrics();
            // One line's height is bottom minus top plus leading from the font metrics. When the
            // text has no newline, the method returns 0.
            return (int) (fm.bottom - fm.top + fm.leading);
        }
        return 0;
    }
}
