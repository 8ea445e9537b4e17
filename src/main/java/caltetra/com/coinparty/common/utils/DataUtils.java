/*
 * Parses numeric strings to int through BigDecimal, falling back to a default of 0 unless one is
 * given, whenever NumberUtils.isNumber rejects the input.
 */
package caltetra.com.coinparty.common.utils;

import java.math.BigDecimal;

public class DataUtils {
    public static int str2Int(String num) {
        return str2Int(num, 0);
    }

    public static int str2Int(String num, int defaultValue) {
        if (NumberUtils.isNumber(num)) {
            // BigDecimal.intValue drops any fraction, so "3.9" yields 3. Values beyond int range
            // keep only their low 32 bits.
            return new BigDecimal(num).intValue();
        }
        return defaultValue;
    }

}
