/*
 * Collection checks: isEmpty treats null and a list without entries alike.
 */
package caltetra.com.coinparty.common.utils;

import java.util.Collection;

public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
