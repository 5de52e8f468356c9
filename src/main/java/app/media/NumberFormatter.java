/*
 * Formats the share of part in part plus other as a whole-number percentage string.
 */
package app.media;

/**
 * 数字显示格式。
 */
public class NumberFormatter {

    /**
     * 有趣率：part / (part + other)，取整百分比，例如 (2, 1) 得 "67%"；两者都为 0 时为 "0%"。
     */
    public static String formatPercent(int part, int other) {
        int total = part + other;
        if (total <= 0) {
            return "0%";
        }
        // Example: (1, 2) gives 100f/3 = 33.33, which rounds to "33%".
        return Math.round(part * 100f / total) + "%";
    }
}
