/*
 * Handles the positive button of the confirmation dialog by resubmitting the adapter's last order
 * with needConfirm "0". It reuses the productId and webServiceId that submitOrder stored, plus the
 * handler's messageId.
 */
package com.lansator.sportsapp.biz.fragment.recomend;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final SchemeResponseHandler handler;

    ConfirmClickListener(SchemeResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        NewSchemeAdapter adapter = handler.adapter;
        adapter.submitOrder("0", adapter.productId, adapter.webServiceId, handler.messageId);
    }
}
