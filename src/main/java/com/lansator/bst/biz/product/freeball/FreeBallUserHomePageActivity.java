/*
 * Shows one user's page: a header with name, grade text and avatar, and below it a list of news
 * entries drawn by ExpertColumnItemDelegate. Callers pass the id through createIntent. onCreate
 * reads the id, sets up the list, shows the loading state and sends one loadUserHome request.
 * onUserHomeLoaded then chooses between the content and empty states and fills the header.
 */
package com.lansator.bst.biz.product.freeball;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnItemDelegate;
import com.lansator.bst.model.freeArea.FreeBallUserHomeModel;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.MultipleStatusView;

import java.util.ArrayList;

public class FreeBallUserHomePageActivity extends BaseActivity implements FreeAreaCallbacks.FreeBallUserHomeCallback {
    /**
     * The extra key shared by createIntent and onCreate; both must use it for the id to arrive.
     */
    public static final String EXTRA_ID = "id";
    /**
     * The id is stored as a String extra, which matches getStringExtra in onCreate.
     */
    public static Intent createIntent(Context context, String Id) {
        Intent intent = new Intent(context, FreeBallUserHomePageActivity.class);
        intent.putExtra(EXTRA_ID, Id);
        return intent;
    }

    @BindView(R.id.freeball_MultipleStatusView)
    MultipleStatusView freeball_MultipleStatusView;

    @BindView(R.id.mFreeballRecyclerView)
    RecyclerView mFreeballRecyclerView;

    //顶部数据
    @BindView(R.id.top_view)
    RelativeLayout top_view;

    @BindView(R.id.user_center_haed)
    CircleImageView user_center_haed;

    @BindView(R.id.user_home_name)
    TextView user_home_name;

    @BindView(R.id.expert_desc_tv)
    TextView expert_desc_tv;

    private LoadMoreDelegationAdapter adapter;
    ArrayList<ColumnListInfo.ListEntity> listItems = new ArrayList<>();
    FreeBallHelper presenter;
    /**
     * Null when the starting intent has no EXTRA_ID extra; it is passed unchanged to loadUserHome.
     */
    String userId;

    @OnClick({R.id.back_ivew})
    public void OnClick(View v) {
        if (v.getId() == R.id.back_ivew) {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_free_ball_user_home_page);
        ButterKnife.bind(this);

        userId = getIntent().getStringExtra(EXTRA_ID);

        presenter = new FreeBallHelper();
        mFreeballRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new ExpertColumnItemDelegate(this));
        mFreeballRecyclerView.setAdapter(adapter);

        // A successful response with code 0 shows the content or empty view. After a failure, a
        // non-zero code or null data, the empty view is shown.
        freeball_MultipleStatusView.showLoading();

        // The two null arguments are passed as they are; this activity serves as both the context
        // and the callback.
        presenter.loadUserHome(this, userId, null, null, this);

    }

    @Override
    public void onUserHomeLoaded(boolean success, String errMsg, FreeBallUserHomeModel result) {
        // The order matters: when success is false the check stops there and result is never read.
        if (!success || result.getData() == null || result.getCode() != 0) {
            freeball_MultipleStatusView.showEmpty();
            return;
        }
        FreeBallUserHomeModel.DataBean.ExpertInfoBean expert_info = result.getData().getExpert_info();
        // Header fields are filled only when expert_info is present; otherwise they keep their
        // layout values.
        if (expert_info != null) {
            user_home_name.setText(expert_info.getName());
            expert_desc_tv.setText(expert_info.getGrade());
            // Universal Image Loader loads the avatar into the view asynchronously.
            ImageLoader.getInstance().displayImage(expert_info.getLink(), user_center_haed);
        }

        // The header and the list are handled separately, so the header can be filled while the
        // empty view is shown.
        if (result.getData().getNews_list() != null && result.getData().getNews_list().size() > 0) {
            freeball_MultipleStatusView.showContent();
            // Items are added, not replaced; only one request is made here, so the adapter starts
            // empty.
            adapter.addItems(result.getData().getNews_list());
        } else {
            freeball_MultipleStatusView.showEmpty();
        }
    }
}
