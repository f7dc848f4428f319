/*
 * Shows floating red-packet popups in answer to RedNoticeModel events from EventBus. register()
 * must be called before any notice is received, and unregister() stops it. Each notice passes a
 * null check, an action check and a 15-second freshness check. Its kind then picks either the
 * start-grab view, which can open RedPkgPoolActivity, or the finish view, which shows the total.
 */
package com.lansator.sportsapp.biz.home.navigation;

import android.app.Activity;
import android.content.Intent;

import com.lansator.sportsapp.biz.bstpage.redpkgpool.RedPackageFinishGrabView;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.RedPackageStartGrabView;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.RedPkgPoolActivity;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.RedPkgPoolFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.RedNoticeModel;
import com.lansator.sportsapp.util.ActivityStack;
import com.lansator.sportsapp.util.FloatViewHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desction:红包抢红包通知
 */
public class RedPacketPopupManager {
    /**
     * Host for the floating views and the context for starting the pool screen.
     */
    private Activity activity;
    /**
     * Shows one floating view at a time for this activity, and every button path here dismisses
     * it.
     */
    private FloatViewHelper dialogHelper;

    public RedPacketPopupManager(Activity activity) {
        this.activity = activity;
        dialogHelper = new FloatViewHelper(activity);
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it may add views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedNotice(RedNoticeModel redPacketNotice) {
        // Any missing level of the nested message stops processing, so the later getter chains
        // cannot hit null.
        if (redPacketNotice == null ||
                redPacketNotice.getSendMsgData() == null ||
                redPacketNotice.getSendMsgData().getMessageData() == null ||
                redPacketNotice.getSendMsgData().getMessageData().getExtData() == null) {
            return;
        }

        // Only notices whose action is redPoolAction are handled.
        if (!"redPoolAction".equals(redPacketNotice.getAction())) {
            return;
        }

        // The message timestamp is read as seconds. For example, with now = 1000 a timestamp of
        // 990 gives diff 10 and is shown, while 1020 gives diff 20 and is dropped, so stale and
        // future-dated notices are both ignored.
        long now = System.currentTimeMillis() / 1000;
        long timestamp = redPacketNotice.getSendMsgData().getMessageData().getTimestamp();
        long diff = Math.abs(now - timestamp);
        if (diff > 15) {
            return;
        }

        ExtData extData = redPacketNotice.getSendMsgData().getMessageData().getExtData();

        // Kinds other than these three show nothing.
        switch (extData.getKind()) {
            case RedPkgPoolFragment.poolFullKind:
            case RedPkgPoolFragment.redReadyKind:
                // The start popup is skipped while the pool screen is already open.
                if (!ActivityStack.getInstance().contains(RedPkgPoolActivity.class)) {
                    showStartGrabView();
                }
                break;
            case RedPkgPoolFragment.redFinishedKind:
                // The total is passed as a string and shown as the amount.
                showFinishGrabView(extData.getTotal());
                break;
        }
    }

    private void showStartGrabView() {
        RedPackageStartGrabView startGrabView = new RedPackageStartGrabView(activity);
        dialogHelper.showView(startGrabView);
        startGrabView.setOnActionClickListener(new RedPackageStartGrabView.OnStartActionListener() {
            @Override
            public void onAction(int action) {
                switch (action) {
                    case RedPackageStartGrabView.ACTION_CLOSE:
                        dialogHelper.dismiss();
                        break;
                    case RedPackageStartGrabView.ACTION_GRAB:
                        dialogHelper.dismiss();
                        // The pool screen opens only if the login check passes; the popup is
                        // dismissed either way.
                        if (AppHelper.checkLoginOrRedirect(activity)) {
                            Intent intent = new Intent(activity, RedPkgPoolActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                        }
                        break;
                    case RedPackageStartGrabView.ACTION_BACK:
                        dialogHelper.dismiss();
                        break;
                }
            }
        });
    }


    private void showFinishGrabView(String money) {
        RedPackageFinishGrabView finishGrabView = new RedPackageFinishGrabView(activity);
        finishGrabView.setMoney(money);
        dialogHelper.showView(finishGrabView);
        finishGrabView.setOnActionClickListener(new RedPackageFinishGrabView.OnFinishActionListener() {
            @Override
            public void onAction(int action) {
                switch (action) {
                    case RedPackageFinishGrabView.ACTION_CLOSE:
                        dialogHelper.dismiss();
                        break;
                    case RedPackageFinishGrabView.ACTION_BACK:
                        dialogHelper.dismiss();
                        break;
                }
            }
        });
    }
}
