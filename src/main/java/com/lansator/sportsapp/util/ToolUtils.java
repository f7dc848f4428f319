/*
 * Subclass of ExpertLivePresenter that only renames two of its actions: handleAuthorClick forwards
 * to showExpertInfo and handleItemClick forwards to checkPurchase, both passing liveType through
 * unchanged.
 */
package com.lansator.sportsapp.util;

import android.content.Context;

import com.ab.http.AbHttpUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;

/** ExpertLivePresenter's author and item clicks, under the names these callers use. */
public class ToolUtils extends ExpertLivePresenter {

    public ToolUtils(Context context, AbHttpUtil httpUtil, ExpertLiveDetailItem item, ResultCallback callback) {
        super(context, httpUtil, item, callback);
    }

    public void handleAuthorClick(int liveType) {
        showExpertInfo(liveType);
    }

    public void handleItemClick(int liveType) {
        checkPurchase(liveType);
    }
}
