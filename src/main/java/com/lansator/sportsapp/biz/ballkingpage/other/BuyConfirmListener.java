/*
 * Handles the confirm button of the purchase dialog: it closes the dialog, then starts payment for
 * the match using the pay manager, activity, match id and title held by the callback that built
 * the dialog.
 */
package com.lansator.sportsapp.biz.ballkingpage.other;

import com.lansator.bst.common.ui.dialog.CommonTipsDialog;

class BuyConfirmListener implements CommonTipsDialog.TipsDialogListener {
    final PurchaseResultCallback purchaseCallback;

    BuyConfirmListener(PurchaseResultCallback purchaseCallback) {
        this.purchaseCallback = purchaseCallback;
    }

    @Override
    public void onButtonClick(int which, CommonTipsDialog dialog) {
        dialog.dismissAllowingStateLoss();
        purchaseCallback.payManager.payByMatch(purchaseCallback.activity, purchaseCallback.matchId, purchaseCallback.matchTitle);
    }
}
