/*
 * Number parsing and formatting for server strings and prices. Parsing never throws: a string
 * that is not a number gives 0 (or the given default) for ints and longs and -1 for doubles (so a
 * bad latency reading fails every "delay >= 0" check). Rounding is half-up.
 */
package caltetra.com.coinparty.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;
import java.util.regex.Pattern;

public class NumberUtils {

    private static final Pattern NUMBER = Pattern.compile("[-+]?\\d+(\\.\\d+)?");
    private static final Random sRandom = new Random();

    /** True for plain decimal numbers such as "12", "-3" or "3.9". */
    public static boolean isNumber(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }

    /** The integer part of a numeric string ("3.9" gives 3), or 0. */
    public static int getIntValue(String str) {
        return getIntValue(str, 0);
    }

    public static int getIntValue(String str, int defaultValue) {
        return isNumber(str) ? new BigDecimal(str).intValue() : defaultValue;
    }

    public static long getLongValue(String str) {
        return isNumber(str) ? new BigDecimal(str).longValue() : 0L;
    }

    public static double getDouble(String str) {
        return isNumber(str) ? Double.parseDouble(str) : -1;
    }

    /** value rounded half-up to scale decimals: 8.5 stays 8.5, 25.549 gives 25.5. */
    public static double getScaleValue(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** a times b, rounded half-up to scale decimals, so 250 * 0.01f gives 2.5, not 2.4999. */
    public static double mul(double a, double b, int scale) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** Drops trailing zeros and a bare point: 30.0 gives "30", 25.50 gives "25.5". */
    public static String moveLast0(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** A random int from min to max, both included. */
    public static int getRandomNumber(int min, int max) {
        return min + sRandom.nextInt(max - min + 1);
    }
}
