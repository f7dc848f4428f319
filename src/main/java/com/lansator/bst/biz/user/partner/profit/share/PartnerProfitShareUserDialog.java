/*
 * Pops up a full-width dialog listing the users who contributed to one income entry, loaded in a
 * single request keyed by that entry's id. The id arrives through the arguments set in newInstance
 * and becomes the tjId request parameter in onCreate. onCreateView builds the view,
 * onActivityCreated wires the adapter and starts the request, and onStart sizes the window. A load
 * failure shows a retry view that calls loadUsers again, and the close icon dismisses the dialog.
 */
package com.lansator.bst.biz.user.partner.profit.share;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.merge.MergeServerApi;
import com.lansator.bst.model.user.partner.PartnerProfitShareUserList;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;
import java.util.Map;

/**
 * Function:分成人员列表弹窗
 */
public class PartnerProfitShareUserDialog extends DialogFragment implements LoadStatusView.OnRetryListener, View.OnClickListener {

    private static final String ARG_ID = "id";

    private Map<String, String> params;

    private LoadStatusView statusLayout;
    private LoadMoreDelegationAdapter adapter;
    private MergeServerApi serverApi;
    private String itemId;
    private RecyclerView recyclerView;

    /**
     * The id travels in the arguments bundle so it survives the fragment being recreated.
     */
    public static PartnerProfitShareUserDialog newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        PartnerProfitShareUserDialog fragment = new PartnerProfitShareUserDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRetry() {
        loadUsers();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);

        params = new FilterNullMap<>();
        // Without arguments no tjId is sent; a missing id key falls back to an empty string.
        if (getArguments() != null) {
            itemId = getArguments().getString(ARG_ID, "");
            params.put("tjId", itemId);
        }
        serverApi = new MergeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removing the title bar here, before the content is set, leaves only the inflated layout
        // in the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_partner_profit_share_user_list, container, false);
        recyclerView = view.findViewById(R.id.list_rv);
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        // The status view takes over the list so error and empty messages appear in its place.
        statusLayout.setContent(recyclerView);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        // No load-more footer or listener: the whole list comes in one response.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new PartnerProfitShareUserDelegate());
        recyclerView.setAdapter(adapter);
        loadUsers();
    }

    private void loadUsers() {
        serverApi.getIncomeUserList(params, new ResponseCallback<PartnerProfitShareUserList>() {
            @Override
            public void onResult(@NonNull ApiResponse<PartnerProfitShareUserList> response) {
                // Any error shows the retry view, which calls onRetry and so reruns this request
                // with the same parameters.
                if (response.hasError()) {
                    statusLayout.showError();
                } else {
                    List<PartnerProfitShareUserList.ListEntity> list = response.getData().getList();
                    if (list.isEmpty()) {
                        statusLayout.showError("暂无数据");
                        return;
                    }
                    statusLayout.showContent();
                    // setItems replaces the adapter contents, so a retry after a success does not
                    // duplicate entries.
                    adapter.setItems(list);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the close icon registers this listener, so any click dismisses; allowing state loss
        // lets closing work after state is saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        // Sizing is skipped when there is no window or host activity.
        if (window == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // The width matches the app screen width, and the height already in the window attributes
        // is kept.
        window.setLayout(ViewSizeUtil.getAppScreenWidth(getActivity()), windowParams.height);
        // A color of 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }
}
