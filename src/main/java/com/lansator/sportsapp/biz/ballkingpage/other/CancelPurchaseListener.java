/*
 * Handles the cancel button of the purchase dialog by only dismissing it, so no payment is
 * started.
 */
package com.lansator.sportsapp.biz.ballkingpage.other;

import com.lansator.bst.common.ui.dialog.CommonTipsDialog;

class CancelPurchaseListener implements CommonTipsDialog.TipsDialogListener {
    final PurchaseResultCallback purchaseCallback;

    CancelPurchaseListener(PurchaseResultCallback purchaseCallback) {
        this.purchaseCallback = purchaseCallback;
    }

    @Override
    public void onButtonClick(int which, CommonTipsDialog dialog) {
        dialog.dismissAllowingStateLoss();
    }
}
