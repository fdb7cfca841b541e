/*
 * Converts between calendar dates and integer codes of the form year*10000 + month*100 + day.
 */
package app.ads;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtils {
    public static int currentDateCode() {
        // Codes are computed in GMT+8; for example, month 7 day 4 adds 704 to year*10000.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        return (calendar.get(Calendar.YEAR) * 10000) + ((calendar.get(Calendar.MONTH) + 1) * 100) + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static long dateCodeToMillis(int i) {
        // Uses the default time zone and keeps the current time of day, since only the date fields
        // are set.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, i / 10000);
        // date codes store the month 1-based, Calendar expects it 0-based
        instance.set(Calendar.MONTH, (i % 10000) / 100 - 1);
        instance.set(Calendar.DAY_OF_MONTH, i % 100);
        return instance.getTimeInMillis();
    }
}
