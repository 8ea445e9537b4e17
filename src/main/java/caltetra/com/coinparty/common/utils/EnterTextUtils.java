/*
 * Shortens entered text (e.g. a nickname) for display: text longer than maxLength characters is
 * cut to maxLength, followed by "..." when ellipsis is asked for. Null gives "".
 */
package caltetra.com.coinparty.common.utils;

public class EnterTextUtils {

    public static String getText(String text, int maxLength, boolean ellipsis) {
        if (text == null) {
            return "";
        }
        if (text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + (ellipsis ? "..." : "");
    }
}
