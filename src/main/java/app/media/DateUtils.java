/*
 * Formats millisecond timestamps as strings in the default locale and time zone, and parses them
 * back. Most methods are aliases that forward to formatDate, formatDateWithPattern or the relative
 * formatTime(long). Each call builds its own SimpleDateFormat, so no formatter instance is shared
 * between callers or threads. The relative formatter measures against the current clock and
 * against local midnight of the current day.
 */
package app.media;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String formatDate(long timestamp) {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return s.format(timestamp);
    }

    public static String formatDateWithPattern(long timestamp, String pattern) {
        SimpleDateFormat s = new SimpleDateFormat(pattern, Locale.getDefault());
        return s.format(timestamp);
    }

    /**
     * Same result as formatDateWithPattern; formatTime(long, String) below is another alias with
     * the same body.
     */
    public static String formatDate(long timestamp, String pattern) {
        return formatDateWithPattern(timestamp, pattern);
    }

    public static String formatTime(long timestamp, String pattern) {
        return formatDateWithPattern(timestamp, pattern);
    }

    public static String format(long timestamp) {
        return formatDate(timestamp);
    }

    public static String formatDay(long timestamp) {
        return formatDate(timestamp);
    }

    /**
     * 相对时间：1 分钟内“刚刚”，1 小时内“N分钟前”，当天“N小时前”，前一天“昨天 HH:mm”，
     * 今年内“MM-dd HH:mm”，更早“yyyy-MM-dd”。
     */
    public static String formatTime(long timestamp) {
        long now = System.currentTimeMillis();
        long diff = now - timestamp;
        // After the four set calls, today holds local midnight; its YEAR field is unchanged and is
        // reused in the year check further down.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();
        // The diff >= 0 checks keep future timestamps out of the first three branches, so they
        // fall through to the calendar-based branches.
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            // Integer division truncates: a diff of 59 minutes 59 seconds gives "59分钟前".
            return diff / (60 * 1000L) + "分钟前";
        }
        // Reached only with a diff of at least one hour; at 15:30, a timestamp from 09:10 gives a
        // diff of 6h20m, shown as "6小时前".
        if (diff >= 0 && timestamp >= startOfToday) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        // The window is the 24 hours before local midnight, which covers all of yesterday on a day
        // of normal length.
        if (timestamp < startOfToday && timestamp >= startOfToday - 24 * 60 * 60 * 1000L) {
            return "昨天 " + formatDateWithPattern(timestamp, "HH:mm");
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timestamp);
        // Catches the rest of this year, including future timestamps on later days, which are
        // shown as "MM-dd HH:mm".
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return formatDateWithPattern(timestamp, "MM-dd HH:mm");
        }
        return formatDate(timestamp);
    }

    public static String formatCommentTime(long timestamp) {
        return formatTime(timestamp);
    }

    public static String formatMsgTime(long timestamp) {
        return formatTime(timestamp);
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
     * Returns 0 when the text does not match the pattern or parse yields null; 0 is also the epoch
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

    public static long parse(String date, String pattern) {
        return parseDate(date, pattern);
    }

}
