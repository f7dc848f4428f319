/*
 * Hosts the remuneration screen: a toolbar titled "稿酬" above a UserRemunerationFragment in the
 * container, plus a toolbar text button whose label and link come from the loaded info. Each time
 * the fragment reports loaded info, the activity keeps it, creates the button on the first report
 * and updates its text after that; a click opens the info's list-explanation URL.
 */
package com.lansator.bst.biz.user.remuneration;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.talent.remuneration.UserRemunerationInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 稿酬
 */
public class UserRemunerationActivity extends BaseActivity implements UserRemunerationFragment.OnInfoLoadedListener, View.OnClickListener {

    private ToolbarHelper toolbarHelper;
    private TextView explainView;
    private UserRemunerationInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) this.findViewById(R.id.tool_bar);
        toolbarHelper = new ToolbarHelper(this, toolbar, true);
        toolbarHelper.setTitle("稿酬");

        // Reuses a fragment restored by the manager after recreation so that a second one is not
        // added; the listener is set in both cases because it is a plain field that is not
        // restored.
        UserRemunerationFragment restored = (UserRemunerationFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        UserRemunerationFragment fragment = restored != null ? restored : new UserRemunerationFragment();
        fragment.setListener(this);
        if (restored == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onInfoLoaded(UserRemunerationInfo info) {
        this.info = info;
        // The button is created only on the first load; later loads from refresh or retry just
        // change its text.
        if (explainView == null) {
            explainView = toolbarHelper.addTextButton(info.getListExplain(), 273, this);
        }
        explainView.setText(info.getListExplain());
    }

    @Override
    public void onClick(View v) {
        // Clicks before any info has loaded, or when the URL is empty, do nothing.
        if (info != null && !TextUtils.isEmpty(info.getListExplainUrl())) {
            IntentUtils.openUrl(this, info.getListExplainUrl());
        }
    }
}
