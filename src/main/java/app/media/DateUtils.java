package app.media;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uses the device's default locale and time zone. A new SimpleDateFormat per call avoids sharing
 * one between threads.
 */
public class DateUtils {

    public static String formatDate(long timestamp) {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // timestamp is in milliseconds since the epoch.
        return s.format(timestamp);
    }

    public static String formatDateWithPattern(long timestamp, String pattern) {
        SimpleDateFormat s = new SimpleDateFormat(pattern, Locale.getDefault());
        return s.format(timestamp);
    }

    public static String formatDateTime(long timestamp) {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return s.format(timestamp);
    }

    public static String formatShortDateTime(long timestamp) {
        SimpleDateFormat s = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        return s.format(timestamp);
    }

    /**
     * Returns milliseconds, or 0 when parsing fails, so a failure looks the same as the epoch
     * itself.
     */
    public static long parseDate(String date, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Date dt = df.parse(date);
            if (dt != null) {
                return dt.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0L;
    }

}
