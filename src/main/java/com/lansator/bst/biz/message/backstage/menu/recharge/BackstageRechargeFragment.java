/*
 * Shows a list of recharge amounts fetched from the backstage server and, on submit, returns the
 * chosen one to the hosting activity as a pay-discount message. onCreate builds the load-status
 * view and server client, onCreateView inflates the content through that status view and finds the
 * list, and initView wires the delegation adapter and starts the first load, so these must run in
 * that order. The fetched info is kept in a field shared by fillList and submit, while the current
 * choice lives in the RechargeAdapter delegate. A failed load shows the error state, whose retry
 * calls loadData again.
 */
package com.lansator.bst.biz.message.backstage.menu.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.lansator.bst.model.message.ChatPayDiscountInfo;
import com.lansator.bst.model.message.backstage.BackstageRechargeInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 后台-充值
 */
public class BackstageRechargeFragment extends BaseFragment implements LoadStatusView.OnRetryListener, Submittable {

    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;
    private LoadStatusView stateView;
    /**
     * Delegate that renders each amount and remembers which entry the user picked; submit reads
     * the choice from here.
     */
    private RechargeAdapter amountAdapter;

    private BackstageServerApi serverApi;

    /**
     * Last successful response; stays null until a load succeeds, and while it is null submit does
     * nothing.
     */
    private BackstageRechargeInfo rechargeInfo;

    /**
     * Asynchronous fetch: on error the status view switches to its error state, otherwise the data
     * is stored, the content is shown and the list is filled.
     */
    private void loadData() {
        serverApi.getRechargeInfo(new ResponseCallback<BackstageRechargeInfo>() {
            @Override
            public void onResult(ApiResponse<BackstageRechargeInfo> response) {
                if (response.hasError()) {
                    stateView.showError();
                } else {
                    rechargeInfo = response.getData();

                    stateView.showContent();

                    fillList();
                }
            }
        });
    }

    /**
     * Runs only after a successful load has set rechargeInfo, so the list can be read without a
     * null check on rechargeInfo itself.
     */
    private void fillList() {

        List<BackstageRechargeInfo.ListEntity> list = rechargeInfo.getList();

        // 末尾追加一项用于自定义金额输入
        list.add(new BackstageRechargeInfo.ListEntity());

        adapter.setItems(list);
    }

    @Override
    public void initView() {
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (getContext() != null) {
            // Transparent 12dp dividers, including one after the last row, act as spacing between
            // amount rows.
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(DensityUtil.dip2px(getContext(), 12.0F))
                    .color(0)
                    .showLastDivider()
                    .build());
        }

        adapter = new LoadMoreDelegationAdapter(false, null);

        amountAdapter = new RechargeAdapter();

        // Only one delegate is registered, so every item, including the appended custom entry, is
        // rendered by RechargeAdapter.
        adapter.delegatesManager.addDelegate(amountAdapter);

        recyclerView.setAdapter(adapter);

        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    /**
     * Requires an attached activity, loaded info and a selection; with no selection it shows a
     * toast and returns without closing.
     */
    @Override
    public void submit() {

        if (getActivity() == null) {
            return;
        }

        if (null == rechargeInfo) {
            return;
        }

        if (null == amountAdapter || null == amountAdapter.getSelected()) {
            ToastUtil.getInstance(getContext()).show("\u8bf7\u9009\u62e9\u989d\u5ea6");
            return;
        }

        BackstageRechargeInfo.ListEntity selected = amountAdapter.getSelected();

        String title, msg;

        // An entry with an empty pay id is the custom-amount one, whose tip holds the typed text
        // plus a fixed suffix written by the view holder, so it becomes the message under a fixed
        // title; a preset entry uses its own tip as the title with a fixed message.
        if (TextUtils.isEmpty(selected.getPayId())) {
            title = "\u5145\u503c\u4f18\u60e0";
            msg = selected.getTip();
        } else {
            title = selected.getTip();
            msg = "\u66f4\u591a\u4f18\u60e0\u8bf7\u67e5\u770b\u8be6\u60c5";
        }

        // Both links from the loaded info travel with the chosen text.
        ChatPayDiscountInfo info = new ChatPayDiscountInfo(title, msg, rechargeInfo.getAppUrl(), rechargeInfo.getWxUrl());

        Intent intent = new Intent();

        intent.putExtra(BackstageChatMenuActivity.EXTRA_DATA, info);

        // The info goes back to the activity that started this screen under
        // BackstageChatMenuActivity.EXTRA_DATA, and the screen then closes.
        getActivity().setResult(Activity.RESULT_OK, intent);

        getActivity().finish();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built before any view exists because onCreateView inflates the layout through it.
        stateView = new LoadStatusView.Builder(getContext()).build();

        stateView.setOnRetryListener(this);

        serverApi = new BackstageServerApi(getContext());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view returned here is the one the list is found in and the one the fragment shows.
        View view = stateView.setContentById(R.layout.fragment_backstage_recharge);

        recyclerView = view.findViewById(R.id.list_rv);

        return view;
    }
}
