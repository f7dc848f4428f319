/*
 * Club screen: onCreate sets the layout, binds the toolbar, gives it a title and a help icon that
 * opens a rules popup anchored to the toolbar, and places a RecommendClubFragment in
 * container_layout.
 */
package com.lansator.sportsapp.biz.homemenupage.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.LoadingDialog2;

/*
 * 盈彩俱乐部页面
 */
public class RecommendClubActivity extends BaseActivity {

    @BindView(R.id.detail_tool_bar)
    Toolbar        mToolBar;

    ToolbarHelper  toolbarHelper;

    LoadingDialog2 progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recommendclub);
        // Must precede the ToolbarHelper call, which needs the bound mToolBar.
        ButterKnife.bind(this);
        toolbarHelper = new ToolbarHelper(this,mToolBar,true);
        toolbarHelper.setTitle("盈彩俱乐部");
        // The icon is registered under R.id.spot_icon_help; tapping it shows the rules text in a
        // popup.
        toolbarHelper.addIconButton(R.drawable.spot_icon_help_default, R.id.spot_icon_help, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //详情说明
                PopupUtil.showRulesPopup(RecommendClubActivity.this, mToolBar, "赛事达人取自上一周的赛事数据，逢周一更新");
            }
        });
        progressDialog = new LoadingDialog2(this);
        RecommendClubFragment allBTSFragment = new RecommendClubFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The fragment is added on the first create only; after a restore from saved state the
        // restored copy stays in container_layout.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container_layout, allBTSFragment).commit();
        }

    }

}
