/*
 * Lets the user choose between two interface languages, code 0 (row ll_jtzw) and code 1 (row
 * ll_ftyy), and saves the choice at once. On create it binds the rows, then shows a check beside
 * the stored code. Tapping a row clears both checks, shows the tapped one and stores its code.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.umeng.analytics.MobclickAgent;

/**
 * 语言设置页面
 */
public class LanguageSettingsActivity extends AbstractActivity implements
        OnClickListener {

    /**
     * 界面名称
     */
    private static final String TAG = "LanguageSettingsActivity";

    private LinearLayout jtzwLayout, ftyyLayout;
    private CheckBox jtzwCheck, ftyyCheck;

    /**
     * Stores the code both in the persisted int "language" and in AppConfig.language as its
     * decimal string, so 1 becomes "1".
     */
    private void saveLanguage(int lang) {
        utilHelper.putInt("language", lang);
        AppConfig.language = String.valueOf(lang);
    }

    /**
     * Resets both checkboxes; View.INVISIBLE keeps the rows' space.
     */
    private void initTitleBar() {
        jtzwCheck.setChecked(false);
        jtzwCheck.setVisibility(View.INVISIBLE);
        ftyyCheck.setChecked(false);
        ftyyCheck.setVisibility(View.INVISIBLE);
    }

    // 绑定控件
    private void showInvalidOperationAndExit() {
        // Both rows report to this activity's onClick, which tells them apart by view id.
        jtzwLayout = (LinearLayout) findViewById(R.id.ll_jtzw);
        jtzwLayout.setOnClickListener(this);
        ftyyLayout = (LinearLayout) findViewById(R.id.ll_ftyy);
        ftyyLayout.setOnClickListener(this);
        jtzwCheck = (CheckBox) findViewById(R.id.cb_jtzw);
        ftyyCheck = (CheckBox) findViewById(R.id.cb_ftyy);

    }

    // 初始化 勾选值
    private void registerMuteReceiver() {
        // 简体中文 0     繁體中文 1
        int language = utilHelper.getInt("language");
        // Both checks are cleared first, so a stored value other than 0 or 1 leaves no row
        // checked.
        initTitleBar();
        switch (language) {
            case 0:
                jtzwCheck.setChecked(true);
                jtzwCheck.setVisibility(View.VISIBLE);
                break;
            case 1:
                ftyyCheck.setChecked(true);
                ftyyCheck.setVisibility(View.VISIBLE);
                break;
        }
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_jtzw) {
            // Clearing before setting leaves exactly one visible, checked box after each tap.
            initTitleBar();
            jtzwCheck.setChecked(true);
            jtzwCheck.setVisibility(View.VISIBLE);
            saveLanguage(0);
        } else if (id == R.id.ll_ftyy) {
            initTitleBar();
            ftyyCheck.setChecked(true);
            ftyyCheck.setVisibility(View.VISIBLE);
            saveLanguage(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languagesettings);
        setTitle(R.string.title_lang);
        showInvalidOperationAndExit();
        registerMuteReceiver();
    }

    @Override
    public void onPause() {
        // Umeng page timing pairs onPageStart in onResume with onPageEnd in onPause under TAG.
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {

        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }




}
