/*
 * Initialises the application through MyApplication.init, then starts HomeActivity and finishes,
 * so Back from home does not return to this screen.
 */
package com.lansator.sportsapp.biz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.MyApplication;

/**
 * 启动页。推送冷启动时 JPushReceiver 已把地址放入 UserSession.pushUrl，由 HomeActivity 打开。
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.init(this);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
