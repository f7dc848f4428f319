/*
 * Shows a paged list of activities with pull-to-refresh, load-more and ads. The presenter is built
 * in onCreate with the type taken from the arguments and returns pages through showResult. Each
 * activity is flattened into several rows that separate delegates draw. hasNext, updated by each
 * successful page, decides whether a footer load-more request fetches another page or shows the
 * end state. onDestroyView detaches the presenter.
 */
package com.lansator.bst.biz.discovery.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActCoverDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActLabelItemDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActLocTimeItemDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActTitleItemDelegate;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.worldCup.WorldCupActivityInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivityListFragment extends BaseFragment
        implements LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener, ActivityListContract.ActivityListView
{
    private LoadStatusView statusLayout;

    private RefreshLayout refreshLayout;

    private LoadMoreDelegationAdapter adapter;

    /**
     * Whether the server reported a further page. It stays false until the first successful
     * response, so a load-more request before that only shows the end state.
     */
    private boolean hasNext;

    /**
     * Footer handed over by the adapter's load-more callbacks. It is null until the first request,
     * which is why showResult checks it.
     */
    private LoadMoreFooterView footerView;

    private ActivityListContract.ActivityListPresenter presenter;

    /**
     * Runs on each load-more request. With more pages it asks the presenter for the next one and
     * hides the footer; otherwise it shows the end state.
     */
    private void updateFooter() {
        if (hasNext) {
            presenter.loadMore();
            footerView.setStatus(LoadMoreFooterView.LoadState.GONE);
        } else {
            //没有更多数据了
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    /**
     * 将数据打成散列
     */
    private List<Object> flattenItems(List<DkActivity.ListBeanX.ListBean> list) {
        // Each activity becomes its own row, followed by its zd entries and then a label row. For
        // example, an activity with two zd entries and part_num "5" yields four rows: bean, zd1,
        // zd2 with partNum 5, and label. An activity with no entries yields bean and label. The
        // part number is written into the response's own last entry object.
        List<Object> rst = new ArrayList<>();
        for (DkActivity.ListBeanX.ListBean bean : list) {
            rst.add(bean);
            //将zd_list条目展开
            List<DkActivity.ListBeanX.ListBean.ZdlistBean> zList = bean.getZdlist();
            if (zList != null && !zList.isEmpty()) {
                //将num_part 添加到zdList最后一个条目中
                zList.get(zList.size()-1).setPartNum(NumberUtils.toInt(bean.getPart_num()));
                rst.addAll(zList);
            }
            //将标签显示到下方
            rst.add(new DkActivity.LabelWrapper(bean.getLabel()));
        }
        return rst;
    }

    /**
     * Stores the type under the same extra key that the activity uses, and onCreate reads it back
     * from there.
     */
    public static ActivityListFragment newInstance(String type){
        Bundle args = new Bundle();
        args.putString(ActivityListActivity.EXTRA_TYPE, type);
        ActivityListFragment fragment = new ActivityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        presenter.start();
    }

    @Override
    public void showAds(List<AdvertiseItem> list) {
        // Appends a 12dp spacer and then the ads after the current rows; an empty list adds
        // nothing.
        if (list.size()>0) {
            SpaceItemDelegate.SpaceData sd=new SpaceItemDelegate.SpaceData(AbViewUtil.dip2px(getContext(),12), 0);
            adapter.addItem(sd);
            adapter.addItem(list);
        }
    }

    @Override
    public void onRetry() {
        // Retry from the error view restarts loading through start, the same entry point as the
        // first load.
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        // Falls back to an empty type when the fragment was created without arguments.
        String type = getArguments()!=null?getArguments().getString(ActivityListActivity.EXTRA_TYPE):"";
        presenter=new ActivityListPresenterImpl(this,type);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status view inflates the layout as its content and is itself returned as the
        // fragment's root, so the error and content states swap inside it.
        return statusLayout.setContentById(R.layout.fragment_world_cup_activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending presenter work once the views that its results would touch are gone.
        presenter.detach();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.list_rv);

        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Passing true with this fragment as listener connects the adapter's load-more footer to
        // onLoadRequested. The delegates are registered without explicit view-type numbers.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new DkActCoverDelegate(getContext(), false));
        adapter.delegatesManager.addDelegate(new DkActLocTimeItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new DkActLabelItemDelegate(getChildFragmentManager()));
        adapter.delegatesManager.addDelegate(new DkActTitleItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        adapter.delegatesManager.addDelegate(new AdListItemDelegate());

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView loadMoreFooterView) {
        // Both overloads keep the latest footer and run the same hasNext check.
        footerView = loadMoreFooterView;
        updateFooter();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateFooter();
    }

    @Override
    public void setPresenter(ActivityListContract.ActivityListPresenter presenter) {
        this.presenter =presenter;
    }

    @Override
    public void showResult(int page, ApiResponse<WorldCupActivityInfo> response) {
        refreshLayout.setRefreshing(false);
        // On an error the existing rows stay: the error view appears only if no content is shown
        // yet, and the message is shown as a toast either way.
        if (response.hasError()) {
            if (statusLayout.getState() != LoadStatusView.STATE_CONTENT) {
                statusLayout.showError();
            }
            ToastUtil.getInstance(getContext()).show(response.getMessage());
        } else {
            WorldCupActivityInfo result = response.getData();
            List<DkActivity.ListBeanX.ListBean> infoList = result.getList();
            // An empty page shows the no-data error only before any content has been shown; on
            // later pages the existing rows are left as they are.
            if (infoList.isEmpty()) {
                if (statusLayout.getState() != LoadStatusView.STATE_CONTENT) {
                    statusLayout.showError("暂无相关数据");
                }
            } else {
                // Page 1 means a first load or a refresh, so old rows are cleared; any other page
                // appends.
                if (page == 1) {
                    adapter.clearItems();
                }
                adapter.addItems(flattenItems(infoList));
                statusLayout.showContent();
            }
            //标记是否有下一页数据
            hasNext = result.isHasNext();
            // Syncs the footer with hasNext when a footer exists, so the end state appears as soon
            // as the last page arrives.
            if (footerView != null) {
                footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
            }
        }
    }
}
