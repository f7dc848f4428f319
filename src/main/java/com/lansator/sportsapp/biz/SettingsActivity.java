/*
 * Opens HintActivity with EXTRA_CONTEXT_SET set to 1. It writes the extra into the launch intent
 * before super.onCreate, so the value is already there when HintActivity's onCreate runs.
 */
package com.lansator.sportsapp.biz;

import android.os.Bundle;

import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;

/**
 * 设置（路由 1300）：即 HintActivity 的设置页
 */
public class SettingsActivity extends HintActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(EXTRA_CONTEXT_SET, 1);
        super.onCreate(savedInstanceState);
    }
}
