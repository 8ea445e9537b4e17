/*
 * Null replacement: NVL gives the value, or the fallback when the value is null.
 */
package caltetra.com.coinparty.common.utils;

public class ConvertUtil {

    public static String NVL(String value, String fallback) {
        return value == null ? fallback : value;
    }
}
