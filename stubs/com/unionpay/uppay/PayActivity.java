// Stand-in for the UnionPay plug-in's PayActivity: the UnionPay plug-in can't be had here; it pays nothing and closes at once, answering "cancel" as the plug-in does in its pay_result extra.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("pay_result", "cancel"));
        finish();
    }
}
