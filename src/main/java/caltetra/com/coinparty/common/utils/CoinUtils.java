/*
 * Coin and point amounts as shown in rooms: up to 100000 as the number, larger amounts in units
 * of ten thousand (AssetsUtils' rule), e.g. 123456 shows as "12.3" plus the unit.
 */
package caltetra.com.coinparty.common.utils;

public class CoinUtils {

    public static String getMaxShowCoin(int amount) {
        return getMaxShowCoinStr(String.valueOf(amount));
    }

    public static String getMaxShowCoinStr(String amount) {
        return AssetsUtils.getAssetsStr(amount);
    }
}
