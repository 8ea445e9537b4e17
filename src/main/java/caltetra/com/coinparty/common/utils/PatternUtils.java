/*
 * Pattern checks on input text: isNumber accepts plain decimal numbers such as "12" or "3.9".
 */
package caltetra.com.coinparty.common.utils;

public class PatternUtils {

    public static boolean isNumber(String str) {
        return NumberUtils.isNumber(str);
    }
}
