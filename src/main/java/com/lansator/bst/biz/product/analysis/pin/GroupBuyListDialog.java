/*
 * Lists every group buy for one web id in a full-width dialog. The id argument is sent as webId
 * with is_show_all set to "1". An error shows the retryable error state, an empty list shows an
 * empty-state message, and otherwise the rows go to the adapter. Each row is drawn by
 * GroupBuyInfoItemDelegate, whose clicks go to a GroupBuyActionHelper built on the child fragment
 * manager, so the join, confirm and loading dialogs are nested under this dialog. The close button
 * is the only view wired to onClick, and it dismisses the dialog.
 */
package com.lansator.bst.biz.product.analysis.pin;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ResponseCallback;
import com.lansator.api.ApiResponse;
import com.lansator.bst.api.merge.MergeServerApi;
import com.lansator.bst.biz.product.analysis.list.GroupBuyInfoItemDelegate;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjMergeInfo;
import com.lansator.sportsapp.model.product.tjDetail.GroupBuyTjDetailInfo;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;
import java.util.Map;

/**
 * Describe:更多拼单dialog
 */
public class GroupBuyListDialog extends DialogFragment implements LoadStatusView.OnRetryListener, View.OnClickListener {

    private static final String ARG_ID = "id";
    private LoadStatusView statusManager;
    private RecyclerView listView;
    private LoadMoreDelegationAdapter adapter;
    private MergeServerApi mergeApi;

    /**
     * Holds the id passed to newInstance, which is sent to the server as webId.
     */
    private String groupId;

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusManager = new LoadStatusView.Builder(getContext())
                .build();
        statusManager.setOnRetryListener(this);
        mergeApi = new MergeServerApi(getContext());

        if (getArguments() != null) {
            // A missing key yields an empty string; with no arguments at all, the field stays
            // null.
            groupId = getArguments().getString(ARG_ID, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_group_buy_list, container, false);
        listView = (RecyclerView) view.findViewById(R.id.list_rv);
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        // Only the list is handed to statusManager; the close button lies outside it.
        statusManager.setContent(listView);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width with the current height and a transparent window background, the same
        // as the join dialog.
        dialogWindow.setLayout(ViewSizeUtil.getScreenWidth(getActivity()), lp.height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getContext() != null) {
            // A 1 px gray_line divider, inset by 12 dp, separates the rows.
            listView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(1)
                    .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                    .margin(DensityUtil.dip2px(getContext(), 12))
                    .build());
        }
        adapter = new LoadMoreDelegationAdapter(false, null);
        GroupBuyInfoItemDelegate delegate = new GroupBuyInfoItemDelegate();
        // The helper casts getContext() to Activity, so the host must be an activity. No secondary
        // listener is set, so cancel clicks stop at the helper.
        GroupBuyActionHelper helper = new GroupBuyActionHelper(getContext(), getChildFragmentManager());
        delegate.setListener(helper);
        adapter.delegatesManager.addDelegate(delegate);
        listView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        Map<String, String> requestParams = new FilterNullMap<>();
        requestParams.put("webId", groupId);
        // Asks for the full list of group buys.
        requestParams.put("is_show_all", "1");
        mergeApi.getTjDetailMergeList(requestParams, new ResponseCallback<GroupBuyTjDetailInfo>() {
            @Override
            public void onResult(ApiResponse<GroupBuyTjDetailInfo> response) {
                if (response.hasError()) {
                    statusManager.showError();
                } else {
                    List<TjMergeInfo> list = response.getData().getList();
                    // An empty list shows the "no related data" text instead of an empty
                    // RecyclerView.
                    if (list.isEmpty()) {
                        statusManager.showEmptyWithText("暂无相关数据");
                    } else {
                        statusManager.showContent();
                        adapter.setItems(list);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Any click dismisses the dialog, since only the close button uses this listener.
        dismissAllowingStateLoss();
    }

    /**
     * The web id is stored under ARG_ID and read back in onCreate.
     */
    public static GroupBuyListDialog newInstance(String webId) {
        Bundle args = new Bundle();
        args.putString(ARG_ID, webId);
        GroupBuyListDialog fragment = new GroupBuyListDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
