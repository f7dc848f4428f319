/*
 * Confirm button of the PurchaseCallback dialog: it dismisses the dialog, then opens the order
 * page for the stored group id and kind with the caller's extra map and listener.
 */
package com.lansator.bst.biz.product.group;

import com.lansator.bst.common.ui.dialog.CommonTipsDialog;

class PurchaseConfirmListener implements CommonTipsDialog.TipsDialogListener {
    final PurchaseCallback callback;

    PurchaseConfirmListener(PurchaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onButtonClick(int which, CommonTipsDialog dialog) {
        dialog.dismissAllowingStateLoss();
        callback.tools.openOrderPage(callback.groupId, callback.kind, callback.params, callback.listener);
    }
}
