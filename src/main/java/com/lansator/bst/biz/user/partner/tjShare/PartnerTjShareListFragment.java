/*
 * Lists recommendations a partner can share, lets the user select one, and opens a share sheet for
 * it. loadShareList fetches the data on lazy load, pull-to-refresh and retry. An empty list
 * switches to a custom empty view whose button returns to the partner index; otherwise the items
 * go to the adapter. Row clicks come back through the delegate's listener, and the fragment keeps
 * the selected item and its position so only the newly selected and previously selected rows are
 * rebound. The share button builds the share sheet from the selected item's share data.
 */
package com.lansator.bst.biz.user.partner.tjShare;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ResponseCallback;
import com.lansator.api.ApiResponse;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.user.partner.PartnerIndexActivity;
import com.lansator.bst.model.user.partner.PartnerShareTjList;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.home.TjShareEntity;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class PartnerTjShareListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, AnalysisListItemDelegate.OnItemClickListener, View.OnClickListener {

    /**
     * Key that registers the empty view with the status view and later selects it in
     * showCustomState.
     */
    private static final int STATE_EMPTY = 0x111;

    private LoadStatusView stateManager;

    private RefreshLayout refreshLayout;
    private RecyclerView listView;
    private TjShareSelectDelegate delegate;
    private LoadMoreDelegationAdapter adapter;
    private TextView tipText;
    private TextView shareText;

    private ProductServerApi serverApi;
    private TjListItem selectedItem;
    /**
     * -1 means nothing has been selected yet, so there is no earlier row to clear.
     */
    private int selectedPosition = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so its button listener is attached before the status view takes it;
        // this fragment's onClick handles that button.
        View emptyView = View.inflate(getContext(),R.layout.view_partner_share_tj_empty,null);
        emptyView.findViewById(R.id.coupon_share_tv).setOnClickListener(this);
        stateManager = new LoadStatusView.Builder(getContext())
                .setStateView(emptyView,STATE_EMPTY)
                .build();
        stateManager.setOnRetryListener(this);

        serverApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partner_tj_share_list,container,false);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_rv);
        tipText = view.findViewById(R.id.tip_tv);
        shareText = view.findViewById(R.id.share_tv);

        shareText.setOnClickListener(this);

        // The status view wraps only the refresh layout, so the error and empty states replace the
        // list area.
        stateManager.setContent(refreshLayout);
        return view;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The refresh listener, adapter and delegate are set up here, before the first
        // loadShareList, so the callback always finds an adapter to fill.
        refreshLayout.setOnRefreshListener(this);

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(DividerUtil.createDivider(getContext()));
        adapter = new LoadMoreDelegationAdapter(false,null);
        delegate = new TjShareSelectDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        listView.setAdapter(adapter);

        loadShareList();
    }

    @Override
    public void onRefresh() {
        loadShareList();
    }

    @Override
    public void onRetry() {
        loadShareList();
    }

    @Override
    public void onItemClick(TjListItem tjListItem, int position) {
        selectedItem = tjListItem;
        // The id is updated before notifying so the rebind compares against the new selection. The
        // "status" payload makes the delegate skip the full bind and only swap the highlight. For
        // example, selecting row 2 and then row 5 rebinds rows 5 and 2 and leaves selectedPosition
        // at 5.
        delegate.setSelectedId(tjListItem.getId());
        adapter.notifyItemChanged(position,"status");
        if(selectedPosition!=-1){
            adapter.notifyItemChanged(selectedPosition,"status");
        }

        selectedPosition = position;
    }

    @Override
    public void onClick(View v) {
        // Starts the partner index with CLEAR_TOP, which removes any activities above it if it is
        // already in the task, then finishes this screen.
        if (v.getId() == R.id.coupon_share_tv) {
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), PartnerIndexActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        } else {
            // Sharing needs a selection; without one only a prompt is shown.
            if(selectedItem!=null){
                TjShareEntity shareInfo = selectedItem.getShare();
                ShareFragment shareFragment = ShareFragment.newInstance(shareInfo.getTitle(),shareInfo.getDesc(),shareInfo.getImg()
                        ,shareInfo.getUrl())
                        ;
                // Added with no container view and an empty tag through the child fragment
                // manager.
                getChildFragmentManager().beginTransaction().add(shareFragment,"").commitAllowingStateLoss();
            }else {
                ToastUtil.getInstance(getContext()).show("请选择推介");
            }
        }
    }

    private void loadShareList() {
        serverApi.loadPartnerShareTjs( new ResponseCallback<PartnerShareTjList>() {
            @Override
            public void onResult(ApiResponse<PartnerShareTjList> response) {
                // The refresh spinner stops on both outcomes.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateManager.showError();
                } else {
                    PartnerShareTjList data = response.getData();
                    List<TjListItem> list = data.getList();
                    // An empty list hides the share button and shows the empty view.
                    if (list.isEmpty()) {
                        shareText.setVisibility(View.GONE);
                        stateManager.showCustomState(STATE_EMPTY);
                    } else {
                        shareText.setVisibility(View.VISIBLE);
                        stateManager.showContent();
                        adapter.setItems(list);
                        // A blank tip leaves whatever text tipText already holds.
                        if(!TextUtils.isEmpty(data.getTip())){
                            CharSequence charSequence = SpanUtil.colorSpan(data.getTip(),ContextCompat.getColor(getContext(),R.color.main_color));
                            tipText.setText(charSequence);
                        }
                    }
                }
            }
        });
    }
}
