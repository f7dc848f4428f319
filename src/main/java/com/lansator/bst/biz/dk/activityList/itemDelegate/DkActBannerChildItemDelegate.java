/*
 * Reuses the advertisement row's full-width image and tap-to-open-link behaviour unchanged for
 * each banner; the Context argument is accepted but not stored.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.content.Context;

import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineAdItemDelegate;

/**
 * One banner of the activity list's banner grid: the ad's image; a tap opens its link.
 */
public class DkActBannerChildItemDelegate extends DkOnlineAdItemDelegate {

    public DkActBannerChildItemDelegate(Context context) {
    }
}
