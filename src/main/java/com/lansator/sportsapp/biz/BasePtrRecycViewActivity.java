/*
 * Base activity for a pull-to-refresh RecyclerView with endless scrolling. onCreate inflates the
 * layout, binds the views, takes the inner RecyclerView, calls initTitleBar and then builds the
 * list from three subclass hooks: showInvalidOperationAndExit for the adapter, which is required,
 * and createLayoutManager and registerMuteReceiver for the divider, both of which may return null.
 * The endless scroll listener's page requests reach loadData only while the adapter reports it can
 * load more, and pull-down goes to onRefresh, which reloads page 1. Nothing is loaded
 * automatically, so subclasses start the first load.
 */
package com.lansator.sportsapp.biz;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.pull.EndlessRecyclerOnScrollListener;
import com.lansator.sportsapp.pull.MyPtrRecycView;

/**
 * 通用的下拉刷新+LoadeMore的RecycView的基类
 * 开发中注意子类必须全部实现以下方法：
 * 说明：
 * 1.adapter必须继承BaseLoadMoreRecyclerAdapter
 * 2.页面初始化首次刷新请在子类实现
 */

public abstract class BasePtrRecycViewActivity<A extends BaseLoadMoreRecyclerAdapter> extends AbstractActivity implements AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.MyPtrRecycView)
    MyPtrRecycView MyPtrRecycView;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    protected RecyclerView.ItemDecoration itemDecoration;
    /**
     * Taken from MyPtrRecycView in onCreate; setupRecycler and onOffsetChanged both rely on it
     * being set.
     */
    private RecyclerView recyclerView;
    protected A adapter;
    protected RecyclerView.LayoutManager layoutManager;
    private EndlessRecyclerOnScrollListener endlessScrollListener;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ptr_super_recycler);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since MyPtrRecycView is null until binding.
        recyclerView = MyPtrRecycView.getmRecycler();
        initTitleBar();
        setupRecycler();

    }

    protected abstract void initTitleBar();

    private void setupRecycler() {
        adapter = showInvalidOperationAndExit();
        layoutManager = createLayoutManager();
        itemDecoration = registerMuteReceiver();//registerMuteReceiver是子类实现的用来设置分割线的
        // A null layout manager falls back to a vertical LinearLayoutManager.
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        } else {
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
        }

        if (adapter != null) {
            // Both load-more flags are set to false before the adapter is attached.
            adapter.setLoadMoreState(false, false);
            recyclerView.setAdapter(adapter);
        } else {
            throw new RuntimeException("adapter，请实现initadapter方法");
        }

        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }


        // The cast requires a LinearLayoutManager or a subclass of it; GridLayoutManager
        // qualifies, but any other manager throws ClassCastException here.
        endlessScrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The page number comes from the listener and is dropped when the adapter reports
                // it cannot load more.
                if (adapter.canLoadMore()){
                    loadData(currentPage);
                }
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);
        MyPtrRecycView.setRefreshListener(new MyPtrRecycView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BasePtrRecycViewActivity.this.onRefresh();
            }
        });
    }

    /**
     * 子类实现该方法返回linearlayoutManager布局或者gridLayoutManager布局
     *
     * @return
     */
    protected abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * 注册子类实现的分割线
     *
     * @return
     */
    protected abstract RecyclerView.ItemDecoration registerMuteReceiver();

    /**
     * 子类必须实现的方法为初始化adapter方法
     *
     * @return
     */

    protected abstract A showInvalidOperationAndExit();

    /**
     * AppBarLayout完全展开时启用列表，否则禁用
     *
     * @param appBarLayout
     * @param offset
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Offset 0 means the app bar is fully expanded; any collapse, even partial, disables the
        // list.
        if (offset == 0) {
            recyclerView.setEnabled(true);
        } else {
            recyclerView.setEnabled(false);
        }
    }

    /**
     * 可以在子类实现来获取数据
     */
    public void onRefresh() {
        // Resets the listener's page counter to match this reload of page 1.
        endlessScrollListener.setCurrentPage(1);
        loadData(1);
    }

    protected abstract void loadData(int currentPage);

    /**
     * 在需要的时候，获取数据后来更新的方法
     */
    public void completeRefresh() {
        // Subclasses call this once their data is in, as the photo gallery's load task does after
        // refilling its adapter.
        MyPtrRecycView.autoRefresh();

    }

}
