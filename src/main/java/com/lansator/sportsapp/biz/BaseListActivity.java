/*
 * Base activity for a paged pull-to-refresh list. onCreate calls the subclass hook
 * showInvalidOperationAndExit, inflates the layout, binds the views, wires the list and then
 * requests page 1 through loadData. Pull-down resets the page counter to 1 and pull-up increments
 * it, and both hand the number to the subclass's loadData, which should call finishLoading with
 * that number so the matching spinner stops. The subclass supplies the adapter through
 * registerMuteReceiver, and a back-to-top button, toggled by the optional scroll listener, jumps
 * the list to position 0.
 */
package com.lansator.sportsapp.biz;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;

/**
 * 带列表的baseactivit基类
 */
public abstract class BaseListActivity<A extends BaseAdapter> extends AbstractActivity {

    @BindView(R.id.lv_financialdetile)
    AbPullListView mPullView;
    //返回顶部
    @BindView(R.id.btn_top)
    ImageButton btnTop;

    /**
     * Page counter shared by the two pull callbacks; it starts at 1 so the first load in onCreate
     * fetches page 1.
     */
    private int pageIndex = 1;
    protected A adapter;

    @BindView(R.id.re_root)
    RelativeLayout reRoot;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and binding, so subclass code here cannot use the bound
        // views, which are still null.
        showInvalidOperationAndExit();
        setContentView(R.layout.activity_bst_financial_detail_list);
        // Binding must come before initList, which dereferences mPullView and btnTop.
        ButterKnife.bind(this);
        initList();
        //初始加载数据
        loadData(pageIndex);
    }

    private void initList() {
        //设置列表
        initListView();
        //设置下拉刷新
        mPullView.setPullRefreshEnable(true);
        //设置下加载更多
        mPullView.setPullLoadEnable(false);
        // 设置进度条的样式
        mPullView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        mPullView.getFooterView().setFooterProgressBarDrawable(
                this.getResources().getDrawable(R.drawable.progress_circular));
        mPullView.onFirstRefersh();

        mPullView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onLoadMore() {
                // Load-more advances the counter before loading, so after the first page the next
                // request is for page 2.
                pageIndex++;
                loadData(pageIndex);
            }

            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadData(pageIndex);
            }
        });
        //设置adapter
        adapter = registerMuteReceiver();
        mPullView.setAdapter(adapter);
        //返回顶部按钮
        btnTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPullView
                        .requestPositionToScreen(0, true);
                btnTop.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 刷新结束
     * @param pageIndex
     */
    public void finishLoading(int pageIndex) {
        // Any page other than 1 counts as a load-more; for example, finishLoading(3) stops the
        // footer spinner, while finishLoading(1) stops the header refresh.
        if (pageIndex != 1) {
            mPullView.stopLoadMore();
        } else {
            mPullView.stopRefresh();
        }
    }

    /**
     * 设置根布局背景
     * @param color
     */
    public  void setRootBackgroundColor(int color){
        reRoot.setBackgroundColor(color);
    }

    /**
     * 获取列表控件
     * @return
     */
    public AbPullListView initTitleBar() {
        // Returns the bound list, which is null until onCreate has bound the views, so subclasses
        // can change its options.
        return mPullView;
    }

    /**
     *滑动监听
     */
    public  void setupScrollListener(){
        // This replaces the list's single scroll listener and is not called here, so btnTop is
        // only toggled by scrolling if a subclass calls this method.
        mPullView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Forwards each event to the pull list's own onScroll, so its scroll handling
                // keeps working after this listener replaces it.
                mPullView.onScroll(view, firstVisibleItem, visibleItemCount,
                        totalItemCount);

                // Position 1 changes nothing: the button hides only at the very top and appears
                // only once the first visible item is 2 or more.
                if (firstVisibleItem == 0) {
                    btnTop.setVisibility(View.GONE);
                } else if (firstVisibleItem > 1) {
                    btnTop.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    protected abstract A registerMuteReceiver();

    protected abstract void showInvalidOperationAndExit();

    protected abstract void initListView();

    /**
     * 加载数据
     * @param pageIndex
     */
    protected abstract void loadData(int pageIndex);
}
