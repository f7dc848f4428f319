/*
 * Shows a screen titled 关于 with a toolbar and the app version prefixed with V.
 */
package com.lansator.sportsapp.biz.homemenupage.about;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 关于：应用名与版本号
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The version text is the literal V followed by whatever getVersionName returns for this
        // context.
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("关于");
        ((TextView) findViewById(R.id.version_tv)).setText("V" + MyApplication.getInstance().getVersionName(this));
    }
}
