// Stand-in for andbase's AbStrUtil (andbase is not served by any registry): string checks and formatting the app uses.
package com.ab.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Random;

public class AbStrUtil {
    private static final Random RANDOM = new Random();

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static String parseEmpty(String str) {
        return str == null || "null".equals(str.trim()) ? "" : str.trim();
    }

    public static boolean isMobileNo(String str) {
        return str != null && str.matches("^1\\d{10}$");
    }

    public static boolean isEmail(String str) {
        return str != null && str.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    public static String getFourRandom() {
        return String.format("%04d", RANDOM.nextInt(10000));
    }

    // Each "[...]" part loses its brackets and takes the next color; the last color repeats.
    public static Spanned formatColor(String str, int[] colors) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int n = 0, i = 0;
        while (i < str.length()) {
            int open = str.indexOf('[', i), close = open < 0 ? -1 : str.indexOf(']', open);
            if (close < 0) {
                sb.append(str.substring(i));
                break;
            }
            sb.append(str, i, open);
            int start = sb.length();
            sb.append(str, open + 1, close);
            if (colors != null && colors.length > 0)
                sb.setSpan(new ForegroundColorSpan(colors[Math.min(n++, colors.length - 1)]), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            i = close + 1;
        }
        return sb;
    }
}
