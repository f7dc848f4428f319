/*
 * Shows the recharge options as a list with the user's current balance above it, and opens a
 * payment dialog when an option's price is tapped. The LoadStatusView and server API are created
 * in onCreate, the list views in onViewCreated, and the first load happens in onFirstVisible, so
 * loadData depends on all three having run. A tapped item reaches onEntryClick through
 * BoleRechargeItemDelegate, and the dialog reports back through onPayFinished. A successful
 * payment reloads the list and posts sendPlaySuccess on EventBus, while login changes arriving on
 * EventBus refresh the balance text.
 */
package com.lansator.bst.biz.discovery.recharge;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.discovery.DiscoveryServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.pay.SelectSinglePayDialog;
import com.lansator.bst.model.discovery.BoleRechargeListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.LoadStatusView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值
 */

public class BoleRechargeFragment extends BaseFragment implements LoadStatusView.OnRetryListener, BoleRechargeItemDelegate.OnEntryClickListener, SelectSinglePayDialog.PayCallback {
    /**
     * Switches between the list, an error view with retry and a no-data message; this fragment is
     * its retry listener, so a retry runs loadData again.
     */
    private LoadStatusView pageState;
    private TextView balanceText;
    /**
     * Created in onViewCreated, so loadData callbacks must not arrive before the view exists.
     */
    private LoadMoreDelegationAdapter adapter;
    /**
     * Built in onCreate; its pending requests are disposed in onDestroyView.
     */
    private DiscoveryServerApi serverApi;

    /**
     * Fetches the recharge options. A failed response shows the error view, and an empty list
     * shows a no-data message. Otherwise the items replace the adapter contents and the list is
     * shown. Called on first visibility, on retry and after a successful payment.
     */
    private void loadData() {
        serverApi.loadBoleRecharge(new ResponseCallback<BoleRechargeListInfo>() {
            @Override
            public void onResult(ApiResponse<BoleRechargeListInfo> apiResponse) {
                if (apiResponse.hasError()) {
                    pageState.showError();
                } else {
                    BoleRechargeListInfo info = apiResponse.getData();
                    if (info.getList().isEmpty()) {
                        pageState.showError("暂无相关数据");
                    } else {
                        adapter.setItems(info.getList());
                        pageState.showContent();
                    }
                }
            }
        });
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The balance is filled only when the login check passes, but the options load either way.
        if (com.lansator.sportsapp.core.AppHelper.checkLoginOrRedirect(getActivity())) {
            User user = UserManager.getInstance().getUser(getContext());
            balanceText.setText(String.valueOf(user.getBetScore()));
        }
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageState = new LoadStatusView.Builder(getContext())
                .build();
        pageState.setOnRetryListener(this);
        serverApi = new DiscoveryServerApi(getContext());
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bole_recharge_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still pending on serverApi are disposed together with the view.
        serverApi.disposeAll();
        // Registration is checked first because unregistering is tied to the view while
        // registering happens in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        balanceText = (TextView) view.findViewById(R.id.pineapple_tv);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
        pageState.setContent(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A transparent 8dp divider works as spacing between rows; dip2px converts the 8dp to
        // pixels for the screen density.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(AbViewUtil.dip2px(getContext(), 8)).color(Color.TRANSPARENT).build());
        adapter = new LoadMoreDelegationAdapter(false, null);
        BoleRechargeItemDelegate itemDelegate = new BoleRechargeItemDelegate();
        // Item taps come back to this fragment through onEntryClick.
        itemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Runs on the main thread because it writes to balanceText. A logged-out state shows 0 instead
     * of keeping the previous user's balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (AppHelper.isLoginValid()) {
            User user = UserManager.getInstance().getUser(getContext());
            balanceText.setText(String.valueOf(user.getBetScore()));
        } else {
            balanceText.setText("0");
        }
    }

    @Override
    public void onEntryClick(BoleRechargeListInfo.ListEntity entity) {
        if (com.lansator.sportsapp.core.AppHelper.checkLoginOrRedirect(getActivity())) {
            // The dialog is built from the tapped entry's id and money, and it reports to
            // onPayFinished.
            SelectSinglePayDialog dialog = SelectSinglePayDialog.newInstance("8", entity.getId(), entity.getMoney());
            dialog.setPayCallback(this);
            // The tag joins the dialog class name with the entry id, so dialogs for different
            // entries get different tags.
            String tag = dialog.getClass().getName() + entity.getId();
            // Added through the child fragment manager and committed allowing state loss, so a tap
            // that lands after state is saved does not throw.
            getChildFragmentManager().beginTransaction().add(dialog, tag).commitAllowingStateLoss();
        }
    }

    @Override
    public void onPayFinished(boolean success) {
        // Only a successful payment reloads the list and broadcasts sendPlaySuccess; a failure
        // leaves the screen as it is.
        if (success) {
            loadData();
            EventBus.getDefault().post(new sendPlaySuccess());
        }
    }
}
