/*
 * Decimal helpers for amounts: whole-number parsing (through NumberUtils, so bad input gives 0),
 * multiplication rounded with a chosen BigDecimal rounding mode (e.g. 3, floor: 12.3456 to one
 * decimal gives 12.3), and plain text without trailing zeros.
 */
package caltetra.com.coinparty.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtils {

    public static int getInt(String value) {
        return NumberUtils.getIntValue(value);
    }

    public static long getLong(String value) {
        return NumberUtils.getLongValue(value);
    }

    /** a times b at scale decimals; roundingMode is a BigDecimal.ROUND_* number. */
    public static double mul(double a, double b, int scale, int roundingMode) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b))
                .setScale(scale, RoundingMode.valueOf(roundingMode)).doubleValue();
    }

    public static String deleteLastZero(double value) {
        return NumberUtils.moveLast0(value);
    }
}
