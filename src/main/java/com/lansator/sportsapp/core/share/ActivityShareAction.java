/*
 * Routes a Umeng share through UMShareAPI.doShare instead of the parent ShareAction's own share(),
 * reusing the Activity given at construction and the listener recorded by setCallback.
 */
package com.lansator.sportsapp.core.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

/**
 * 描述：分享时把回调直接交给UMShareAPI的ShareAction
 */

public class ActivityShareAction extends ShareAction {
    private Activity activity;
    private UMShareListener shareListener;

    public ActivityShareAction(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public ShareAction setCallback(UMShareListener shareListener) {
        // Kept so share() can hand the same listener to doShare.
        this.shareListener = shareListener;
        return super.setCallback(shareListener);
    }
    @Override
    public void share() {
        UMShareAPI shareAPI = UMShareAPI.get(activity.getApplicationContext());
        // shareListener is still null here if setCallback was never called before share().
        shareAPI.doShare(activity, this, shareListener);
    }
}
