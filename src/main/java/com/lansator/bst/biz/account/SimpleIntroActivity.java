/*
 * Lets the user type a short introduction and returns it as the result when the toolbar's confirm
 * button is tapped.
 */
package com.lansator.bst.biz.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 编辑个人简介，结果放在 "params:simple_intro" 中返回
 */
public class SimpleIntroActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_intro);
        EditText introEt = (EditText) findViewById(R.id.intro_et);
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true);
        toolbarHelper.setTitle("个人简介");
        toolbarHelper.addTextButton("确定", 0, v -> {
            // The text goes back exactly as typed, even when empty; leaving with back returns
            // RESULT_CANCELED and no extra.
            setResult(RESULT_OK, new Intent().putExtra("params:simple_intro", introEt.getText().toString()));
            finish();
        });
    }
}
