/*
 * Confirm button of the PriceCallback dialog: it closes the dialog, then opens the priced order
 * page with the ids, kind, priceId, extra map and listener stored in the callback.
 */
package com.lansator.bst.biz.product.group;

import com.lansator.bst.common.ui.dialog.CommonTipsDialog;

class PriceConfirmListener implements CommonTipsDialog.TipsDialogListener {
    final PriceCallback callback;

    PriceConfirmListener(PriceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onButtonClick(int which, CommonTipsDialog dialog) {
        dialog.dismiss();
        callback.tools.openOrderPageWithPrice(callback.ids, callback.kind, callback.priceId, callback.params, callback.listener);
    }
}
