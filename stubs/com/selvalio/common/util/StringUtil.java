// Stand-in for the streaming/player SDK's text helper: formats durations and decodes hex.
package com.selvalio.common.util;

import java.util.Locale;

public class StringUtil {
    /** Seconds as "mm:ss", or "hh:mm:ss" from one hour on. */
    public static String getTimeFormatString(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** The text whose characters are the bytes the hex string spells. */
    public static String hex2ByteString(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; hex != null && i + 1 < hex.length(); i += 2) {
            sb.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return sb.toString();
    }
}
