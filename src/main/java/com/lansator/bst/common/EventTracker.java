/*
 * Every overload ends in StatisticsManager.logEventWithType, with the arguments in the order
 * context, item id, event id, description. track and trackPay are plain aliases of trackEvent.
 */
package com.lansator.bst.common;

import android.content.Context;

import com.lansator.bst.common.statistics.StatisticsManager;

/**
 * Records clicks and payments in the local statistics store (see StatisticsManager), which is
 * uploaded later. The item id goes in as the product id, "0" when there is none; a price goes in as
 * the description.
 */
public class EventTracker {

    public static void trackEvent(Context context, String eventId) {
        trackEvent(context, eventId, "0");
    }

    public static void trackEvent(Context context, String eventId, Object itemId) {
        // String.valueOf turns a null item id into "null", not "0". An event without a price gets
        // an empty description.
        StatisticsManager.logEventWithType(context, String.valueOf(itemId), eventId, "");
    }

    public static void trackEvent(Context context, String eventId, Object itemId, Object price) {
        StatisticsManager.logEventWithType(context, String.valueOf(itemId), eventId, String.valueOf(price));
    }

    public static void track(Context context, String eventId) {
        trackEvent(context, eventId);
    }

    public static void track(Context context, String eventId, Object itemId, Object price) {
        trackEvent(context, eventId, itemId, price);
    }

    public static void trackPay(Context context, String eventId, Object itemId, Object price) {
        trackEvent(context, eventId, itemId, price);
    }
}
