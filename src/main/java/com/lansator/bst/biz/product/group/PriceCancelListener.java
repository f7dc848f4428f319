/*
 * Cancel button of the PriceCallback dialog: it closes the dialog without starting payment, and
 * the listener is not called.
 */
package com.lansator.bst.biz.product.group;

import com.lansator.bst.common.ui.dialog.CommonTipsDialog;

class PriceCancelListener implements CommonTipsDialog.TipsDialogListener {
    final PriceCallback callback;

    PriceCancelListener(PriceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onButtonClick(int which, CommonTipsDialog dialog) {
        dialog.dismiss();
    }
}
