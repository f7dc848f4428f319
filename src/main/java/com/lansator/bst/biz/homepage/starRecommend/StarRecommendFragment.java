/*
 * Fragment showing an analysis list whose rows can be normal items or sensitive items that go
 * through a pay flow. The factory methods store a type code in the arguments, and onCreate reads
 * it back and builds the LoadStatusView wrapper. onCreateView inflates the list layout through
 * that wrapper, and setupViews wires refresh, divider and an adapter with one delegate per row
 * kind. Taps on normal rows open the detail screen for a result. When that screen returns
 * RESULT_OK, onActivityResult calls onRefresh, and onRetry from the status view calls onRefresh
 * too.
 */
package com.lansator.bst.biz.homepage.starRecommend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * 分析列表Fragment
 * 有敏感列表Item
 */

public class StarRecommendFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener
        , AnalysisListItemDelegate.OnItemClickListener, SenItemClickHandler.PayCompleteListener {

    private static final String TYPE_CODE_1 = "1";
    private static final String TYPE_CODE_2 = "2";
    private static final String TYPE_CODE_3 = "3";
    private static final String KEY_TYPE = "type";

    private static final int REQUEST_DETAIL = 1;

    /**
     * Defaults to "1" when the fragment is created without arguments.
     */
    private String type = TYPE_CODE_1;

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private LoadStatusView stateLayout;

    private LoadMoreDelegationAdapter adapter;

    /**
     * Passes the literal "2", the same value as TYPE_CODE_2.
     */
    public static StarRecommendFragment newTypeTwoInstance() {
        return newInstance("2");
    }

    public static StarRecommendFragment newTypeOneInstance() {
        return newInstance(TYPE_CODE_1);
    }

    public static StarRecommendFragment newTypeThreeInstance() {
        return newInstance(TYPE_CODE_3);
    }

    /**
     * The type goes into arguments rather than a field, so it is restored with the fragment and
     * read back in onCreate.
     */
    public static StarRecommendFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);

        StarRecommendFragment fragment = new StarRecommendFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onItemClick(TjListItem l, int p) {
        String id = l.getId();
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), id), REQUEST_DETAIL);
    }

    @Override
    public void setupViews() {
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        // Two delegates are added, so each row is rendered by whichever one accepts its type:
        // plain analysis items or sensitive items.
        adapter = new LoadMoreDelegationAdapter(false, null);
        AnalysisListItemDelegate itemDelegate = new AnalysisListItemDelegate();
        itemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate);
        // The child fragment manager lets the pay handler show its own dialogs inside this
        // fragment, and this fragment receives onComplete when payment finishes.
        adapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(getContext(), getChildFragmentManager(), this)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold; a cancelled detail screen or any other request code leaves
        // the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_DETAIL) {
                onRefresh();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because onCreateView inflates the content through it, so this must run
        // first.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        if (getArguments() != null) {
            type = getArguments().getString(KEY_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the content view inflated by the status wrapper, and the list views
        // are looked up inside it.
        View contentView = stateLayout.setContentById(R.layout.fragment_comment_list);
        refreshLayout = (RefreshLayout) contentView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.list_rv);
        return contentView;
    }
}
