/*
 * Cancel button of the PurchaseCallback dialog: it only dismisses the dialog, allowing state loss,
 * so no order page opens and the listener stays uncalled.
 */
package com.lansator.bst.biz.product.group;

import com.lansator.bst.common.ui.dialog.CommonTipsDialog;

class PurchaseCancelListener implements CommonTipsDialog.TipsDialogListener {
    final PurchaseCallback callback;

    PurchaseCancelListener(PurchaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onButtonClick(int which, CommonTipsDialog dialog) {
        dialog.dismissAllowingStateLoss();
    }
}
