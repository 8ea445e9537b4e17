/*
 * Formats numeric asset amounts for display. getAssets checks and parses the string, and above
 * 100000 divides the amount by ten thousand and pairs it with the assets_unit string resource.
 * getAssetsStr joins that value and unit. getAssetsCasinoStr always returns an empty string.
 */
package caltetra.com.coinparty.common.utils;

import android.text.TextUtils;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;

public class AssetsUtils {


    public static String getAssetsStr(long num) {
        return getAssetsStr(String.valueOf(num));
    }

    public static String getAssetsCasinoStr(long amount) {
        return getAssetsCasinoStr(amount, true);
    }

    public static String getAssetsStr(String num) {

        String[] values = getAssets(num);
        return values[0] + values[1];
    }

    /**
     * 资产展示
     * 超过10万时以万为单位展示
     *
     * @return index0是数值，index1是单位
     */
    public static String[] getAssets(String num) {

        String[] values = {"0", ""};

        String unit = "";
        String value = "";

        // Empty or non-numeric input returns {"0", ""}.
        if (TextUtils.isEmpty(num) || !PatternUtils.isNumber(num)) {

            return values;
        }

        long diamondCount = DecimalUtils.getLong(num);

        // Exactly 100000 stays unscaled. 123456 becomes 12.3456 before DecimalUtils.mul's
        // rounding, and trailing zeros are then removed.
        if (diamondCount > 10000 * 10) {
            value = DecimalUtils.deleteLastZero(DecimalUtils.mul(diamondCount, 1 / 10000.0, 1, 3));
            unit = ApplicationEntrance.getInstance().getString(R.string.assets_unit);
        } else {
            value = DecimalUtils.deleteLastZero(diamondCount);
        }

        values[0] = value;
        values[1] = unit;
        return values;
    }

    public static String getAssetsCasinoStr(long amount, boolean needReal) {
        return "";
    }
}
