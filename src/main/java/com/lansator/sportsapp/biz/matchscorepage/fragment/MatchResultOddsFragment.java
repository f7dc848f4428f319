/*
 * Shows a match's odds page from two independent requests, a running-odds log and a single
 * handicap-change odds record, made through MatchDataRepository. Each answer arrives in its own
 * onResult overload, stores its payload and sets its own loaded flag. Only when both flags are
 * true do finishLoadingIfReady clear the cover and spinners and showOddsList rebuild the adapter's
 * mixed item list. Row clicks either toggle push attention or open a purchase dialog. A
 * DataActuaryVipInfo event, received between onCreate and onDestroy, reloads the odds record using
 * the current oddsType.
 */
package com.lansator.sportsapp.biz.matchscorepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.score.MatchResultOddsAdapter;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapSingleOdds;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryVipInfo;
import com.lansator.sportsapp.model.score.MatchRunOddsLog;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>单场详情-赔率</p>
 */

public class MatchResultOddsFragment extends BaseFragment implements DataCallbacks.MatchRunOddsLogCallback, RefreshLayout.OnRefreshListener,
        DataCallbacks.SingleOddsCallback, MatchResultOddsAdapter.OnOddsActionListener, SimpleRecyclerAdapter.ItemClickListener<IViewHolder, Object>,
        DataCallbacks.BaseModelVoidCallback, View.OnClickListener, DataCallbacks.DataActuaryBuyCallback, RefreshLayout.OnChildScrollUpCallback {

    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String KEY_GAME_ID = "game_id";
    /**
     * The two odds-type values sent with the odds-record request; onOddsAction maps adapter
     * position 0 to the first and 1 to the second.
     */
    private static final String TYPE_AN = "an";
    private static final String TYPE_OU = "ou";

    private MatchDataRepository api;
    private String gameId;

    private MatchResultOddsAdapter adapter;

    private EmptyClickListener retryListener;

    /**
     * Set from each response (true unless the code is 404) and cleared by onRefresh or by an empty
     * list; loadData skips a request whose flag is already true, and nothing is shown until both
     * flags are true.
     */
    private boolean runOddsLoaded;

    private boolean changeOddsLoaded;

    /**
     * Latest payloads of the two requests, kept across reloads so that when only one half is
     * reloaded the other half can still be rendered.
     */
    private List<MatchRunOddsLog.DataBean> runOddsLogs;

    private ChangeHandicapSingleOdds.DataBeanX changeOdds;

    /**
     * Starts as TYPE_AN, so the first request and any reload before the adapter's switch is used
     * send that type.
     */
    private String oddsType = TYPE_AN;

    private LoadingDialog loadingDialog;

    /**
     * Row whose push switch was tapped, remembered until the toggleAttention result arrives so it
     * can be updated or redrawn; selectedPosition stays -1 until the first tap.
     */
    private ChangeHandicapSingleOdds.DataBeanX.DataBean selectedItem;

    private int selectedPosition = -1;

    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;

    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    private static final String TAG = MatchResultOddsFragment.class.getCanonicalName();

    /**
     * Shows the purchase dialog and sends the purchase request; this fragment is passed as both
     * its click listener and its result callback.
     */
    private ActivityRequestHelper buyDialog;

    /**
     * Stores gameId in the arguments bundle so the value is read again in onCreate.
     */
    public static MatchResultOddsFragment newInstance(String gameId) {
        MatchResultOddsFragment fragment = new MatchResultOddsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_GAME_ID, gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            gameId = args.getString(KEY_GAME_ID);
        }
        buyDialog = new ActivityRequestHelper();
        api = new MatchDataRepository();
        loadingDialog = new LoadingDialog();

        // Registered here and unregistered in onDestroy, so onVipInfo can run even while the view
        // is gone.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_match_result_odds, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clears both flags so that loadData sends both requests again; no cover is passed because the
     * refresh indicator is already showing.
     */
    @Override
    public void onRefresh() {
        runOddsLoaded = false;
        changeOddsLoaded = false;
        loadData(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        adapter = new MatchResultOddsAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setIAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // Lets the recycler view decide when a pull may start a refresh.
        refreshLayout.setOnChildScrollUpCallback(this);
        adapter.setOddsActionListener(this);
        adapter.setOnItemClickListener(this);

        // Retry reloads with the cover, and loadData still skips any half whose flag is true.
        retryListener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        };
        loadData(true);
    }

    /**
     * Runs after every response and returns until both halves report loaded, so the cover and
     * spinners stay up while either request is outstanding.
     */
    private void finishLoadingIfReady() {
        if (!changeOddsLoaded || !runOddsLoaded) {
            return;
        }
        PageStateManager.getInstance().removeCover(rootFl);
        refreshLayout.setRefreshing(false);
        loadingDialog.dismiss();
    }

    private boolean isActivityGone() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Builds the list in order: first the odds record, as its inner DataBean if bought or as the
     * DataBeanX itself if not; then, for each run-odds group that has logs, its name String, its
     * logs and the Integer 4. Example: a bought record with groups of 3 and 0 logs gives 1 + (1 +
     * 3 + 1) = 6 items, and the empty group is skipped.
     */
    private void showOddsList() {
        if (!changeOddsLoaded || !runOddsLoaded) {
            return;
        }
        List<Object> items = new ArrayList<>();

        if (changeOdds != null) {
            ChangeHandicapSingleOdds.DataBeanX.DataBean data = changeOdds.getData();
            boolean isBuy = changeOdds.isBuy();
            if (isBuy) {
                if (data != null) {
                    items.add(data);
                }
            } else {
                items.add(changeOdds);
            }
        }

        if (runOddsLogs != null && !runOddsLogs.isEmpty()) {
            for (MatchRunOddsLog.DataBean data : runOddsLogs) {
                List<MatchRunOddsLog.DataBean.LogsBean> logs = data.getLogs();
                if (logs == null || logs.isEmpty()) {
                    continue;
                }
                items.add(data.getName());
                items.addAll(logs);
                items.add(4);
            }
        }
        // An empty result clears both flags so that retry sends both requests again; the adapter
        // still receives the empty list below.
        if (items.isEmpty()) {
            changeOddsLoaded = false;
            runOddsLoaded = false;
            PageStateManager.getInstance().showErrorCoverWithBackground(rootFl, null, R.color.normal_bg, "暂无数据", retryListener);
        }

        if (adapter != null) {
            adapter.replaceItems(items);
        }
    }

    /**
     * Sends only the requests whose loaded flag is false; showLoading chooses whether the
     * full-page cover is drawn.
     */
    private void loadData(boolean showLoading) {
        if (showLoading) {
            PageStateManager.getInstance().showCover(rootFl, null);
        }
        if (!runOddsLoaded) {
            api.loadRunOddsLog(getContext(), TAG, gameId, this);
        }
        if (!changeOddsLoaded) {
            api.loadChangeHandicapSingle(getContext(), TAG, oddsType, gameId, this);
        }
    }

    @Override
    public void onResult(int code, @Nullable MatchRunOddsLog model) {
        if (isActivityGone()) {
            return;
        }
        // A 404 leaves the flag false so that a retry sends this request again; any other code
        // counts as loaded even when the model is null.
        runOddsLoaded = code != 404;
        finishLoadingIfReady();
        if (model != null) {
            runOddsLogs = model.getData();
            showOddsList();
        }

        if (code == 404) {
            PageStateManager.getInstance().showErrorCoverWithBackground(rootFl, null, R.color.normal_bg, "点击重新加载", retryListener);
        }
    }

    @Override
    public void onResult(int code, @Nullable ChangeHandicapSingleOdds model) {
        if (isActivityGone()) {
            return;
        }
        changeOddsLoaded = code != 404;
        finishLoadingIfReady();
        if (model != null) {
            changeOdds = model.getData();
            showOddsList();
        }

        if (code == 404) {
            PageStateManager.getInstance().showErrorCoverWithBackground(rootFl, null, R.color.normal_bg, "点击重新加载", retryListener);
        }
    }

    @Override
    public void onOddsAction(int position, MatchResultOddsAdapter.ChangeMatchOddsVH holder, MatchResultOddsAdapter adapter) {
        switch (position) {
            case 0:
                oddsType = TYPE_AN;
                break;
            case 1:
                oddsType = TYPE_OU;
                break;
        }
        changeOddsLoaded = false;
        // Only the odds record is reloaded, so the run-odds half is left as it is.
        loadingDialog.show(getChildFragmentManager(), null);
        api.loadChangeHandicapSingle(getContext(), TAG, oddsType, gameId, this);
    }

    @Override
    public void onItemClick(View view, IViewHolder holder, SimpleRecyclerAdapter<IViewHolder, Object> adapter) {
        switch (view.getId()) {
            case R.id.switch_view: {
                loadingDialog.show(getChildFragmentManager(), null);
                selectedPosition = holder.getIAdapterPosition();

                Object item = adapter.getItem(selectedPosition);
                if (item != null && item instanceof ChangeHandicapSingleOdds.DataBeanX.DataBean) {
                    selectedItem = (ChangeHandicapSingleOdds.DataBeanX.DataBean) item;
                }

                // Asks the server for the inverse of the row's current push state; the local state
                // changes only once the result arrives.
                api.toggleAttention(getContext(), TAG, !selectedItem.isHasPush(), gameId, this);
            }
            break;
            case R.id.buy_ll: {
                int position = holder.getIAdapterPosition();
                if (adapter != null) {
                    Object item = adapter.getItem(position);
                    // Only a row holding an unbought DataBeanX starts a purchase.
                    if (item != null && item instanceof ChangeHandicapSingleOdds.DataBeanX) {
                        startBuy(((ChangeHandicapSingleOdds.DataBeanX) item).getBuyInfo());
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onResult(int code, @Nullable ABaseModel model) {
        if (isActivityGone()) {
            return;
        }
        loadingDialog.dismiss();

        // A toast appears only for a non-200 code.
        if (code != 200) {
            String message = ResultMessageUtil.getMessageOrDefault(model, "设置成功", "设置失败");
            ToastUtil.with(getContext()).show(message);
        }

        // Without a remembered row there is nothing to update.
        if (selectedItem == null || adapter == null || selectedPosition == -1) {
            return;
        }

        // on failure the old state is kept and the row is redrawn to revert the switch
        selectedItem.setHasPush(code == 200 ? !selectedItem.isHasPush() : selectedItem.isHasPush());
        if (code != 200) {
            adapter.notifyItemChanged(selectedPosition, selectedItem);
        }
    }

    /**
     * Saved by startBuy so that onClick, which runs later, sends the same type.
     */
    private String buyType;

    private void startBuy(DataActuaryBuyInfo info) {
        buyType = info.getType();
        // The type string is converted to an int for the dialog, while the raw string is kept in
        // buyType for the purchase request.
        buyDialog.showBuyVipDialog(info.getName(), NumberUtils.toInt(info.getType()),
                false, info.getPrice(), getContext(), getChildFragmentManager(), this);
    }

    /**
     * Runs as the click listener given to showBuyVipDialog: shows the spinner and buys using the
     * type saved by startBuy.
     */
    @Override
    public void onClick(View v) {
        loadingDialog.show(getChildFragmentManager(), null);
        buyDialog.buyDataActuary(getContext(), TAG, buyType, this);
    }

    /**
     * Delivered on the main thread; it ignores a null or not-bought event and otherwise reloads
     * the odds record without resetting changeOddsLoaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipInfo(DataActuaryVipInfo info) {
        if (isActivityGone()) {
            return;
        }
        if (info == null || !info.isIsBuy()) {
            return;
        }
        loadingDialog.show(getChildFragmentManager(), null);
        api.loadChangeHandicapSingle(getContext(), TAG, oddsType, gameId, this);
    }

    /**
     * Only dismisses the spinner; the list is refreshed by the onVipInfo event instead.
     */
    @Override
    public void onResult(int code, String message, @Nullable DataActuaryBuyResult result) {
        loadingDialog.dismiss();
    }

    /**
     * Reports that the child can still scroll up while the recycler view cannot trigger a refresh,
     * which keeps the pull gesture from starting mid-list.
     */
    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        return !recyclerView.canTriggerRefresh();
    }
}
