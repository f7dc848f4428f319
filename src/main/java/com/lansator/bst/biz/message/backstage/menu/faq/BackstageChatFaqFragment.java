/*
 * Shows a refreshable FAQ list fetched from the backstage server and lets the user pick one entry
 * to send back to the menu activity. onLazyLoad builds the list, its padding, divider and adapter,
 * plus a FaqItemDelegate, then calls loadData. The response callback switches the status view
 * between empty, content and error. Selection lives in the delegate; submit reads it and, if set,
 * returns it in an OK result and finishes the host activity.
 */
package com.lansator.bst.biz.message.backstage.menu.faq;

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
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.backstage.BackstageServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.message.backstage.menu.BackstageChatMenuActivity;
import com.lansator.bst.biz.message.backstage.menu.Submittable;
import com.lansator.bst.model.backstage.BackstageChatFaqInfo;
import com.lansator.bst.model.backstage.BackstageChatFaqItem;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.List;

public class BackstageChatFaqFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, Submittable {
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private LoadStatusView statusHelper;
    private LoadMoreDelegationAdapter adapter;

    private BackstageServerApi serverApi;
    /**
     * Holds the list from the last successful response with code 0.
     */
    private List<BackstageChatFaqItem> items;

    /**
     * Kept as a field so submit can ask which row the user tapped; assigned in onLazyLoad.
     */
    private FaqItemDelegate faqDelegate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusHelper = new LoadStatusView.Builder(getContext()).build();
        statusHelper.setOnRetryListener(this);

        serverApi = new BackstageServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = statusHelper.setContentById(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);

        return view;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        refreshLayout.setOnRefreshListener(this);
        // One value converted from 16dp to pixels serves as both the top and bottom list padding
        // and the divider argument.
        int padding = DensityUtil.dip2px(getContext(), 16.0F);
        recyclerView.setPadding(0, padding, 0, padding);
        // Lets rows scroll into the padding area instead of being clipped at its edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext(), padding, 0));
        adapter = new LoadMoreDelegationAdapter(false, null);
        faqDelegate = new FaqItemDelegate();
        adapter.delegatesManager.addDelegate(faqDelegate);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        // The map is empty, so the request carries no extra parameters.
        FilterNullMap<String, String> param = new FilterNullMap<>();
        serverApi.getFaq(param,
                new ResponseCallback<BackstageChatFaqInfo>() {
                    @Override
                    public void onResult(ApiResponse<BackstageChatFaqInfo> response) {
                        // Stops the refresh spinner on every outcome, success or failure.
                        refreshLayout.setRefreshing(false);
                        BackstageChatFaqInfo body = response.getData();
                        // Success needs both no transport error and a body code of 0.
                        // Short-circuit && keeps body.getCode from being reached when hasError is
                        // true; any non-zero code shows the error view.
                        if (!response.hasError() && body.getCode() == 0) {
                            items = body.getData();
                            // An empty list shows the empty state without calling setItems, so the
                            // adapter keeps whatever it held before.
                            if (items.isEmpty()) {
                                statusHelper.showEmpty();
                            } else {
                                adapter.setItems(items);
                                statusHelper.showContent();
                            }
                        } else {
                            statusHelper.showError();
                        }
                    }
                });
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void submit() {
        // With no host activity there is nothing to set a result on or finish.
        if (getActivity() == null) {
            return;
        }

        // Nothing tapped yet: a toast asks the user to pick a question and the screen stays open.
        if (faqDelegate.getSelectedItem() == null) {
            ToastUtil.getInstance(getContext()).show("请选择问题");
            return;
        }

        Intent intent = new Intent();
        // The item object itself travels in the result, so its type must be one Intent.putExtra
        // accepts.
        intent.putExtra(BackstageChatMenuActivity.EXTRA_DATA, faqDelegate.getSelectedItem());
        getActivity().setResult(Activity.RESULT_OK, intent);
        // finish returns to the caller, which reads the item under EXTRA_DATA along with
        // RESULT_OK.
        getActivity().finish();

    }
}
