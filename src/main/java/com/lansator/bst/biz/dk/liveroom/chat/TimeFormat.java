/*
 * Formats a timestamp given in seconds by turning it into milliseconds and passing it to
 * DateUtil.formatMillisSafe. It uses one pattern for today and another when DateUtil.isSameDay is
 * false, and both methods take the same steps.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import com.lansator.sportsapp.core.DateUtil;

/**
 * 时间格式化
 */
public class TimeFormat {

        public static String formatTimestamp(long timestamp) {
            String timeString = "";
            // 1500000000 s becomes 1500000000000 ms.
            long ts = timestamp * 1000;
            long currentTimeMillis = System.currentTimeMillis();
            // 如果不是今日, 更改模版
            if (!DateUtil.isSameDay(ts)) {
                timeString = "";
            }

            return DateUtil.formatMillisSafe(ts, timeString);
        }

        public static String formatTimestampAlt(long timestamp) {
            String timeString = "";
            long ts = timestamp * 1000;
            long currentTimeMillis = System.currentTimeMillis();
            // 如果不是今日, 更改模版
            if (!DateUtil.isSameDay(ts)) {
                timeString = "";
            }

            return DateUtil.formatMillisSafe(ts, timeString);
        }
}
