/*
 * Resolves a route string, hands it to Router and finishes immediately with RESULT_OK. The route
 * comes from a url extra when present, otherwise from the intent's data URI with its scheme prefix
 * removed; in that case any pending URL is opened first.
 */
package com.lansator.sportsapp.biz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lansator.utils.Router;

public class RouterActivity extends Activity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        Bundle bd = intent.getExtras();
        String url;
        if (bd != null && bd.containsKey("url")) {
            url = bd.getString("url");
        } else {
            Uri uri = intent.getData();
            String scheme = uri.getScheme() + "://";
            url = uri.toString().replaceFirst(scheme, "");

            if (Router.getInstance().getPendingUrl() != null) {
                Router.getInstance().open(Router.getInstance().getPendingUrl(), this);
            }
        }
        Router.getInstance().open(url, this);
        setResult(RESULT_OK, null);
        finish();
    }
}
