/*
 * Hosts the analysis screen: it sets the layout, binds the toolbar, gives it a back-enabled helper
 * with a fixed title, and adds the analysis fragment into the content view.
 */
package com.lansator.sportsapp.biz.actuarypage.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.homepage.actuary.ActuarialAnalysisFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class ActuaryAnalysisActivity extends BaseActivity {


    @BindView(R.id.actuary_tool_bar)
    Toolbar mToolBar;


    ToolbarHelper toolbarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_actuary_analysis);
        ButterKnife.bind(this);
        toolbarHelper = new ToolbarHelper(this, mToolBar, true);
        toolbarHelper.setTitle("数据精算");
        // The fragment is added only on first creation, because after a configuration change the
        // fragment manager restores the earlier one. Adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_view,new ActuarialAnalysisFragment()).commit();
        }
    }
}
