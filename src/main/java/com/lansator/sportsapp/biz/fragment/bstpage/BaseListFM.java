/*
 * Base for paged pull-to-refresh lists: subclasses supply the adapter, the page loader and the
 * data reset. onCreateView binds the views and configures the pull list, creating the adapter.
 * initData then clears the data and requests the current page. Pulling down reloads page 1 and
 * loading more requests the next page; stopPullLoading ends either spinner.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;

/**
 * 类描述：可下拉刷新的分页列表界面基类
 */
public abstract class BaseListFM<A extends BaseAdapter> extends BaseFragment  {

    @BindView(R.id.lv_financialdetile)
    AbPullListView mPullView;
    @BindView(R.id.iv_nulldata)
    ImageView ivNullData;
    protected A adapter;
    /**
     * 1-based page counter shared by refresh and load-more; load-more raises it before requesting
     * and nothing here lowers it again, so an unsuccessful request still leaves it advanced.
     */
    private int pageIndex = 1;

    private void initPullView() {
        mPullView.setPullRefreshEnable(true);
        // Load-more starts disabled; it can be turned on through getPullView.
        mPullView.setPullLoadEnable(false);

        //设置进度条的样式
        mPullView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        mPullView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable
                .progress_circular));

        mPullView.onFirstRefersh();
        mPullView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadPage(pageIndex);
            }

            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadPage(pageIndex);
            }
        });
        adapter = createAdapter();
        mPullView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();

        clearData();
        // pageIndex is not reset here, so a later call loads whatever page was last reached, page
        // 1 on the first call.
        loadPage(pageIndex);
    }

    public AbPullListView getPullView() {
        return mPullView;
    }

    protected abstract void loadPage(int pageIndex);

    protected abstract void clearData();

    protected abstract A createAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contextView = inflater.inflate(R.layout.activity_bst_financial_detail_list, container, false);
        ButterKnife.bind(this, contextView);

        initPullView();

        return contextView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Type 1 ends the refresh spinner and any other value ends the load-more spinner; while the
     * list view is null the call does nothing.
     */
    public void stopPullLoading( int type) {
        if(mPullView==null){
            return;
        }
        if (type == 1) {
            mPullView.stopRefresh();
        } else {
            mPullView.stopLoadMore();
        }
    }

}
