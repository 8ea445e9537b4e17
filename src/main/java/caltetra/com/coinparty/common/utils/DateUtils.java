/*
 * Date and time formatting: millisecond times to patterned strings, today's date as a day key,
 * second counts as "mm:ss", and the current time as a whole-second int used for session ids.
 */
package caltetra.com.coinparty.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final SimpleDateFormat dateFormatYMDHMS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Today as "yyyyMMdd", the key that "not again today" settings store. */
    public static String getCurrentYYMMDD() {
        return getDateToString(System.currentTimeMillis(), "yyyyMMdd");
    }

    public static String getCurrentHHmmTime() {
        return getDateToString(System.currentTimeMillis(), "HH:mm");
    }

    /** Seconds as minutes and seconds, two digits each: 61 gives "01:01", 600 gives "10:00". */
    public static String convertSecTommss(int seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A millisecond time as whole seconds, which fit an int. */
    public static int dateTimeLong2Int(long millis) {
        return (int) (millis / 1000);
    }
}
