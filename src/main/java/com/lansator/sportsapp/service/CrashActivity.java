/*
 * Shown after a crash with a Throwable passed in the "ex" extra. It writes the stack trace and
 * then each cause into a string. It posts that text with the user id, app version, device serial
 * and device model to an error-log endpoint. When the request finishes, whether it succeeded or
 * failed, it closes itself and exits the process. If the extra is missing, nothing is sent and the
 * screen stays open.
 */
package com.lansator.sportsapp.service;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.User;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashActivity extends Activity {
    private Throwable crash;
    public static final String EXTRA_EXCEPTION = "ex";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        reportCrash();
    }

    private void reportCrash() {
        crash = (Throwable) getIntent().getSerializableExtra(EXTRA_EXCEPTION);
        if (crash != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            crash.printStackTrace(pw);
            // After the full trace, each cause's trace is appended in order, from the direct cause
            // down.
            Throwable e = crash.getCause();
            while (e != null) {
                e.printStackTrace(pw);
                e = e.getCause();
            }
            String trace = sw.toString();
            pw.close();

            User user= MyApplication.getLoginUserInfo();

            AbRequestParams  params=new AbRequestParams();
            params.put("content",trace);
            params.put("uid",""+user.getUserId());
            params.put("app","1");
            params.put("v",MyApplication.getInstance().getVersionString(this));
            params.put("serial", AppHelper.getDeviceId(this));
            // Manufacturer "Acme", brand "acme" and model "M1" give "[Acme]acmeM1".
            params.put("brand","["+Build.MANUFACTURER+"]"+Build.BRAND+Build.MODEL);
            params.put("type","2");

            AbHttpUtil  httpUtil=new AbHttpUtil(this);
            String  url="http://api.sportsapp.example/api.php/app/errorLog";
            LogUtil.logMessage("aa",""+url);
            httpUtil.post(url, params, new AbStringHttpResponseListener() {
                @Override
                public void onStart() {
                    super.onStart();
                }
                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish runs after both success and failure, so the process always ends
                    // with exit code 1 once the report attempt completes.
                    CrashActivity.this.finish();
                    System.exit(1);
                }
                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    LogUtil.logInfo("aa","成功:"+content);
                }
                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    super.onFailure(statusCode, content, error);
                }
            });
        }
    }
}
