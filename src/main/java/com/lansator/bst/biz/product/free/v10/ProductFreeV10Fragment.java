/*
 * Drives a refreshable list screen for free content. onCreate builds the status wrapper and the
 * presenter from the "type" argument, onCreateView inflates the list inside that wrapper, and
 * setupViews registers one delegate per row kind before the first presenter.start(). The presenter
 * answers through the view methods: showCheapList replaces every row and shows content,
 * showAdvertise puts ads at the top, and showMessage swaps in the error view. Pull-to-refresh,
 * retry and any detail screen that returns RESULT_OK for REQUEST_CODE all reload by calling
 * presenter.start() again, while the SMS reminder toggle calls the free-area API directly and
 * updates the title row in place.
 */
package com.lansator.bst.biz.product.free.v10;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.lansator.bst.api.freearea.FreeAreaApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.ai.HomeTabActivity;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.AIItemListener;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITJItemDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisCheapItemDelegate;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.free.ProductFreeContract;
import com.lansator.bst.biz.product.free.ProductFreeEmptyDelegate;
import com.lansator.bst.biz.product.free.ProductFreePresenter;
import com.lansator.bst.biz.product.free.v10.item.ProductFreeAiTjItemDelegate;
import com.lansator.bst.biz.product.free.v10.item.ProductFreeBottomR8ID;
import com.lansator.bst.biz.product.free.v10.item.ProductFreeCheapItemDelegate;
import com.lansator.bst.biz.product.free.v10.item.ProductFreeMsgDelegate;
import com.lansator.bst.biz.product.free.v10.item.ProductFreeModuleDelegate;
import com.lansator.bst.biz.product.free.v10.item.ProductFreeOtherAreaDelegate;
import com.lansator.bst.biz.product.free.v10.item.ProductFreeTitleID;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.home.homepage.HomeTabItem;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductFreeV10Fragment extends BaseFragment implements
        LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener,
        ProductFreeTitleID.TitleClickListener, AnalysisListItemDelegate.OnItemClickListener,
        ProductFreeContract.ProductFreeView, AIItemListener, BindMobileDialog.OnBindSuccessListener {
    /**
     * Argument key read in onCreate to pick the presenter's type; when there is no arguments
     * bundle the type stays "0", but a bundle without this key makes getString return null and
     * that null is passed on.
     */
    private static final String ARG_TYPE = "type";

    /**
     * Request code for every detail screen started from this list; onActivityResult reloads only
     * when a result arrives with this code and RESULT_OK.
     */
    private static final int REQUEST_CODE = 0x111;

    /**
     * Wraps the list layout and switches between content and error views; it is built in onCreate
     * so that onCreateView can inflate through it.
     */
    private LoadStatusView pageStatus;
    /**
     * Bound in onCreateView; the view callbacks stop its spinner, so they rely on the view having
     * been created.
     */
    private RefreshLayout refreshLayout;
    private RecyclerView listView;

    /**
     * Created in setupViews; holds the mixed rows (ads, modules, title, articles, AI items,
     * spacers, messages), and each row is drawn by the delegate whose isForViewType accepts its
     * object.
     */
    private LoadMoreDelegationAdapter adapter;

    /**
     * Built in onCreate; every reload path goes through its start().
     */
    private ProductFreePresenter presenter;
    /**
     * Created on the first showLoading and reused by later calls.
     */
    private LoadingDialog loadingDialog;

    /**
     * Opens the analysis detail for a tapped cheap row by its id, with REQUEST_CODE so that a
     * RESULT_OK return reloads the list; unlike onItemClick it passes no third argument to
     * createIntent.
     */
    public AnalysisCheapItemDelegate.ItemClickListener cheapItemClickListener = new AnalysisCheapItemDelegate.ItemClickListener() {
        @Override
        public void onItemClick(TjListItem item, int position) {
            startActivityForResult(AnalysisDetailActivity.createIntent(getActivity(), item.getId()), REQUEST_CODE);
        }
    };

    /**
     * Uses refreshLayout and listView, so it depends on onCreateView having run first. Listeners
     * are set on the title, article, AI and cheap delegates before they are registered, so their
     * holders call back into this fragment. presenter.start() comes last because the presenter's
     * callbacks, such as showCheapList, write into adapter, which must exist by then.
     */
    @Override
    public void setupViews() {
        super.setupViews();
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setBackgroundColor(Color.WHITE);

        adapter = new LoadMoreDelegationAdapter(false, null);

        adapter.delegatesManager.addDelegate(new ProductFreeModuleDelegate());//模块

        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());//空白区域
        adapter.delegatesManager.addDelegate(new AdListItemDelegate());//广告
        adapter.delegatesManager.addDelegate(new ProductFreeEmptyDelegate());
        AnalysisCheapItemDelegate cheapItemDelegate = new ProductFreeCheapItemDelegate();
        cheapItemDelegate.setListener(cheapItemClickListener);
        adapter.delegatesManager.addDelegate(cheapItemDelegate);
        adapter.delegatesManager.addDelegate(new ProductFreeBottomR8ID());//底部空白
        adapter.delegatesManager.addDelegate(new ProductFreeOtherAreaDelegate());//前往其他专区的区域

        ProductFreeTitleID freeTitleDelegate = new ProductFreeTitleID();
        freeTitleDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(freeTitleDelegate); //免费文章头部

        AnalysisListItemDelegate itemDelegate = new AnalysisListItemDelegate();
        itemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate); //免费文章
        HomeAITJItemDelegate aiItemDelegate = new ProductFreeAiTjItemDelegate();
        aiItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(aiItemDelegate);//AI
        adapter.delegatesManager.addDelegate(new ProductFreeMsgDelegate());
        listView.setAdapter(adapter);
        presenter.start();

    }


    /**
     * Runs before the view exists, so it only prepares the status wrapper and the presenter; retry
     * taps on the error view come back to onRetry.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageStatus = new LoadStatusView.Builder(getContext()).build();
        pageStatus.setOnRetryListener(this);
        String type = "0";
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
        }
        presenter = new ProductFreePresenter(this, type);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The refresh layout and the list are looked up inside whatever pageStatus.setContentById
        // returns, and that same view is handed back as the fragment's view.
        View contentView = pageStatus.setContentById(R.layout.fragment_common_list);
        refreshLayout = contentView.findViewById(R.id.refresh_layout);
        listView = contentView.findViewById(R.id.list_rv);
        return contentView;
    }


    /**
     * Pull-to-refresh reloads the whole page; the spinner is stopped later in showCheapList or
     * showMessage, once the presenter answers.
     */
    @Override
    public void onRefresh() {
        presenter.start();
    }

    @Override
    public void onModuleClick(ProductFreeContract.Presenter modulePresenter) {

    }

    /**
     * Opens the AI tab screen with a "free" flag in its extras; the tab title depends on whether
     * the session is in plan mode.
     */
    @Override
    public void onMoreClick() {
        String title = UserSession.isPlanMode() ? "AI方案" : "AI推介";
        Bundle data = new Bundle();
        data.putBoolean("free", true);
        startActivity(HomeTabActivity.newIntent(getContext(), HomeTabItem.TAB_AI_TJ, title, data));
    }

    /**
     * Toggles the SMS reminder from the title row. A user who is not logged in is redirected by
     * checkLoginOrRedirect, and a user without a mobile number gets the bind dialog instead; only
     * after both checks does the API request go out, with the loading dialog shown while it runs.
     */
    @Override
    public void onSettingClick(final ProductFreeTitleID.TitleHolder holder, final ProductFreeTitleID.TitleItem item) {
        if (!AppHelper.checkLoginOrRedirect(getActivity()))
            return;
        String tel = UserManager.getInstance().getUser(getActivity()).getMobile();
        if (TextUtils.isEmpty(tel)) {
            BindMobileDialog bindMobileDialog = BindMobileDialog.
                    newInstance(false);
            bindMobileDialog.setCallback(this);
            bindMobileDialog.show(getChildFragmentManager(), "bindMobileDialog");
            return;
        }
        // Sends 2 when the reminder is currently on and 1 when it is off. For example, status "1"
        // makes isOn() true, so 2 is sent, and a success then shows the cancel message.
        int enabled = item.isOn() ? 2 : 1;
        showLoading();
        FreeAreaApi.loadFreeTj(getActivity(), enabled, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                // The dialog is dismissed before the outcome is examined, so both the error path
                // and the success path close it.
                hideLoading();
                String msg;
                if (response.hasError()) {
                    msg = response.getMessage();
                } else {
                    ABaseModel model = response.getData();
                    // A response without a transport error can still carry a non-zero code, and in
                    // that case its errMsg is shown instead.
                    if (model.getCode() == 0) {
                        // The message is picked from the old state, before setStatus flips it: a
                        // reminder that was off gives the set message, and one that was on gives
                        // the cancel message.
                        msg = !item.isOn() ? "设置成功" : "取消成功";
                        // Flips the same TitleItem the row is bound to ("1" to "0" or back) and
                        // redraws all rows, so the button label follows without a reload from the
                        // presenter.
                        item.setStatus(item.isOn() ? "0" : "1");
                        adapter.notifyDataSetChanged();
                    } else {
                        msg = model.getErrMsg();
                    }
                }
                ToastUtil.getInstance(getContext()).show(msg);
            }
        });
    }

    /**
     * Opens an analysis detail from a free article row, passing an extra argument of 1 to
     * createIntent; REQUEST_CODE lets a RESULT_OK return reload the list.
     */
    @Override
    public void onItemClick(TjListItem listItem, int position) {
        startActivityForResult(AnalysisDetailActivity.
                createIntent(getActivity(), listItem.getId(), 1), REQUEST_CODE);
    }

    /**
     * Error-view retry reloads from scratch, the same way pull-to-refresh does.
     */
    @Override
    public void onRetry() {
        presenter.start();
    }

    /**
     * Ends the refresh spinner and switches the whole page to the error view, whose retry goes to
     * onRetry.
     */
    @Override
    public void showMessage(String msg) {
        refreshLayout.setRefreshing(false);
        pageStatus.showError();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), null);
    }

    /**
     * Does nothing if showLoading was never called.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Hands the ads to adapter.addItem at index 0 so they sit above the content; an empty list
     * leaves the adapter untouched, and a null list would fail on isEmpty.
     */
    @Override
    public void showAdvertise(List<AdvertiseItem> advertiseItems) {
        if (!advertiseItems.isEmpty()) {
            adapter.addItem(0, advertiseItems);
        }
    }

    /**
     * Replaces every row with the presenter's list, ends the spinner and leaves any error view.
     * Each object is matched to a delegate by type; for example, a TitleItem goes to
     * ProductFreeTitleID and a List of ModuleEntity goes to ProductFreeModuleDelegate.
     */
    @Override
    public void showCheapList(List<Object> items) {
        refreshLayout.setRefreshing(false);
        pageStatus.showContent();
        adapter.setItems(items);
    }

    @Override
    public void showFree(ProductFreeInfo.FreeEntity free) {
    }

    /**
     * Reports the result of a claim request: the response's message on error, otherwise a fixed
     * success toast.
     */
    @Override
    public void fetchData(ApiResponse<String> response) {
        if (response.hasError()) {
            ToastUtil.getInstance(getContext()).show(response.getMessage());
        } else {
            ToastUtil.getInstance(getContext()).show("领取成功");
        }
    }

    /**
     * Reloads only for screens this fragment started with REQUEST_CODE, and only when they return
     * RESULT_OK; canceled returns leave the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //刷新界面
            presenter.start();
        }
    }

    /**
     * Opens the AI match info screen with the item's match id and type and a true flag; like the
     * other detail screens, it reports back through REQUEST_CODE.
     */
    @Override
    public void onItemClick(AIListItem listItem) {
        startActivityForResult(AIInfoActivity.
                newIntent(getContext(),
                        listItem.getMatchId(), listItem.getType(), true), REQUEST_CODE);
    }

    /**
     * Broadcasts a sendPlaySuccess event on the default EventBus after a number is bound; the
     * reminder request itself is not sent from here.
     */
    @Override
    public void onBindSuccess(String tel) {
        EventBus.getDefault().post(new sendPlaySuccess());
    }
}
