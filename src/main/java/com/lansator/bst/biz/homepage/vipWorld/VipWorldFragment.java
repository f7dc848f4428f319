/*
 * Shows the VIP world screen as one RecyclerView list and routes each tap on its rows to a screen,
 * a dialog or a presenter call. onCreate builds the status view and a VipWorldPresenter for the
 * type taken from the arguments. onViewCreated registers one adapter delegate per row kind, and
 * many of them report back to this fragment as listener. Becoming visible, pull-to-refresh, retry,
 * a completed payment and an OK result from a detail screen all call presenter.start, which
 * re-requests the index and ends in showData and showAdvertise. The index info kept from
 * showIndexInfo drives the VIP-dependent branches, so taps that need it do nothing before the
 * first successful load.
 */
package com.lansator.bst.biz.homepage.vipWorld;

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
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.ai.HomeTabActivity;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.AIItemListener;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.AITjRollListItemDelegate;
import com.lansator.bst.biz.homepage.newbie.item.CouponClickListener;
import com.lansator.bst.biz.homepage.vipWorld.item.CouponListDelegate;
import com.lansator.bst.biz.homepage.vipWorld.item.PrivilegeClickListener;
import com.lansator.bst.biz.homepage.vipWorld.item.PrivilegeListDelegate;
import com.lansator.bst.biz.homepage.vipWorld.item.PrivilegePopup;
import com.lansator.bst.biz.homepage.vipWorld.item.SequenceClickListener;
import com.lansator.bst.biz.homepage.vipWorld.item.ServiceDelegate;
import com.lansator.bst.biz.homepage.vipWorld.item.TjClickListener;
import com.lansator.bst.biz.homepage.vipWorld.item.VideoClickListener;
import com.lansator.bst.biz.homepage.vipWorld.item.VipWorldAudioItemDelegate;
import com.lansator.bst.biz.homepage.vipWorld.item.VipWorldModuleDelegate;
import com.lansator.bst.biz.homepage.vipWorld.item.VipWorldModuleNewTitleID;
import com.lansator.bst.biz.homepage.vipWorld.item.VipWorldVideoItemDelegate;
import com.lansator.bst.biz.homepage.vipWorld.media.VipWorldMediaActivity;
import com.lansator.bst.biz.homepage.vipWorld.productList.VipProductListItemDelegate;
import com.lansator.bst.biz.homepage.vipWorld.productList.VipProductListActivity;
import com.lansator.bst.biz.homepage.vipWorld.report.VipWorldReportDialog;
import com.lansator.bst.biz.homepage.vipWorld.tjList.VipWorldChoiceTjActivity;
import com.lansator.bst.biz.homepage.vipWorld.tjList.VipWorldLimitActivity;
import com.lansator.bst.biz.homepage.vipWorld.tjList.VipWorldTasteTjActivity;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.home.homepage.HomeTabItem;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.model.vipWorld.VipWorldColumnItem;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bst.model.vipWorld.VipWorldPrivilegeItem;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class VipWorldFragment extends BaseFragment implements RefreshLayout.OnRefreshListener, LoadStatusView.OnRetryListener, VipWorldContract.View2, AnalysisListItemDelegate.OnItemClickListener
        , VideoClickListener, TjClickListener, VipWorldModuleDelegate.ColumnClickListener, CommonTipsDialog.TipsDialogListener, SequenceClickListener, AIItemListener, CouponClickListener, PrivilegeClickListener, SenItemClickHandler.PayCompleteListener {

    /**
     * Argument key written by newInstance and read back in onCreate. It is private to this class
     * and separate from the contract's constant with the same text.
     */
    private static final String KEY_TYPE = "type";
    /**
     * Request code for detail screens started for result. An OK result carrying it makes
     * onActivityResult reload the page.
     */
    private static final int REQUEST_CODE = 2;
    private LoadStatusView stateView;
    private RefreshLayout refreshLayout;

    /**
     * Holds the mixed row list. showData replaces its items wholesale and showAdvertise inserts
     * ads at the top.
     */
    private LoadMoreDelegationAdapter adapter;

    /**
     * Assigned in onCreate and replaceable through setPresenter.
     */
    private VipWorldContract.Presenter presenter;

    /**
     * Created lazily by showLoading and reused for every later coupon claim.
     */
    private LoadingDialog loadingDialog;

    /**
     * Stores type in the arguments so it reaches onCreate, including after the fragment is
     * recreated.
     */
    public static VipWorldFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(VipWorldFragment.KEY_TYPE, type);
        VipWorldFragment fragment = new VipWorldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page type from the arguments, 1 when absent. It is passed to the presenter and to the list
     * screens, and it picks the tracking event id.
     */
    private int type = 1;

    /**
     * Latest index info pushed by the presenter. It stays null until the first successful index
     * request, and several click handlers ignore taps while it is null.
     */
    private VipWorldIndexInfo indexInfo;

    @Override
    public void onVisible() {
        super.onVisible();
        presenter.start();
    }

    @Override
    public void hideLoading() {
        // Dismisses only if showLoading has ever created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from a screen launched with REQUEST_CODE reloads. Cancelled
        // results and other codes leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    presenter.start();
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before onCreateView, because onCreateView returns it as the fragment's root
        // and retries are routed back to onRetry.
        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);
        if (getArguments() != null) {
            // Defaults to 1 when the argument is missing, matching the field's initial value.
            type = getArguments().getInt(KEY_TYPE, 1);
        }
        // Built with this fragment as view. The presenter's constructor reads getContext, which is
        // available because the fragment is attached by the time onCreate runs.
        presenter = new VipWorldPresenter(this, type);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {

        // Inflates the common list layout inside the status view, so the status view can switch
        // between the content and error states around it.
        return stateView.setContentById(R.layout.fragment_common_list);
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bails out when detached, since the divider, the layout manager and several delegates all
        // need a context.
        if (getContext() == null) {
            return;
        }
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        RecyclerView listRv = (RecyclerView) view.findViewById(R.id.list_rv);
        listRv.setLayoutManager(new LinearLayoutManager(getContext()));

        RecyclerView.ItemDecoration divider = DividerUtil.createDivider(getContext());
        listRv.addItemDecoration(divider);

        // The delegates registered below decide how each entry of the mixed list from the
        // presenter is bound.
        adapter = new LoadMoreDelegationAdapter(false, null);

        CouponListDelegate couponListDelegate = new CouponListDelegate();
        // Coupon taps come back to onCouponClick.
        couponListDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(couponListDelegate);

        PrivilegeListDelegate privilegeListDelegate = new PrivilegeListDelegate();
        // Privilege taps come back to onPrivilegeClick.
        privilegeListDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(privilegeListDelegate);

        VipWorldModuleDelegate moduleDelegate = new VipWorldModuleDelegate();
        // Column taps come back to onColumnClick.
        moduleDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(moduleDelegate);

        VipWorldModuleNewTitleID moduleNewTitleID = new VipWorldModuleNewTitleID();
        moduleNewTitleID.setClickListener(this);
        adapter.delegatesManager.addDelegate(moduleNewTitleID);

        VipWorldAudioItemDelegate audioItemDelegate = new VipWorldAudioItemDelegate();
        audioItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(audioItemDelegate);

        VipWorldVideoItemDelegate videoItemDelegate = new VipWorldVideoItemDelegate();
        videoItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(videoItemDelegate);


        AnalysisListItemDelegate anaDelegate = new AnalysisListItemDelegate();
        anaDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(anaDelegate);

        // The handler gets this fragment as its PayCompleteListener, so a finished payment
        // triggers onComplete and a reload.
        SenListItemDelegate senDelegate = new SenListItemDelegate(new SenItemClickHandler(getContext(), getChildFragmentManager(), this));
        adapter.delegatesManager.addDelegate(senDelegate);

        VipProductListItemDelegate productDelegate = new VipProductListItemDelegate(getActivity());
        adapter.delegatesManager.addDelegate(productDelegate);

        ServiceDelegate serviceDelegate = new ServiceDelegate();
        adapter.delegatesManager.addDelegate(serviceDelegate);

        AdListItemDelegate adListItemDelegate = new AdListItemDelegate();
        adapter.delegatesManager.addDelegate(adListItemDelegate);

        AITjRollListItemDelegate tjRollListItemDelegate = new AITjRollListItemDelegate();
        adapter.delegatesManager.addDelegate(tjRollListItemDelegate);
        // Draws the SpaceData gaps that the presenter places around the AI section.
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());

        listRv.setAdapter(adapter);
    }

    @Override
    public void onComplete() {
        onRefresh();
    }

    @Override
    public void setPresenter(VipWorldContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showData(boolean isSuccess, String des, List<Object> list) {
        // Ends the pull-to-refresh spinner first, whatever the outcome.
        refreshLayout.setRefreshing(false);
        if (isSuccess) {
            // Replacing the whole list also drops any ad rows inserted earlier.
            adapter.setItems(list);
            stateView.showContent();
        } else {
            // On failure the adapter keeps its previous rows behind the error state, and the
            // message is toasted.
            ToastUtil.getInstance(getContext()).show(des);
            stateView.showError();
        }
    }

    @Override
    public void showAdvertise(List<AdvertiseItem> list) {
        // Inserts at index 0 so the ads sit above the content. The presenter calls this only after
        // showData, because a later setItems would discard them.
        adapter.addItem(0, list);
    }

    @Override
    public void showIndexInfo(VipWorldIndexInfo indexInfo) {
        // Only stored, not rendered. The click handlers read it for the VIP flag, the tip text and
        // the pay URL.
        this.indexInfo = indexInfo;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onItemClick(TjListItem item, int position) {

        // Started for result, so an OK return reloads the page through onActivityResult.
        Intent intent = AnalysisDetailActivity.createIntent(getContext(), item.getId(), 2);
        startActivityForResult(intent, REQUEST_CODE);

        // Type 1 tracks event "64" and every other type tracks "71". This click also sends the
        // item price, unlike onTjClick.
        String eventId = type == 1 ? "64" : "71";
        EventTracker.trackEvent(getContext(), eventId, item.getId(), item.getPrice());
    }

    @Override
    public void onVideoClick(ColumnListInfo.ListEntity listEntity) {
        // Does nothing until the index has loaded, because every branch needs its VIP flag or tip.
        if (indexInfo == null) {
            return;
        }
        if (listEntity == null) {
            // A null entity opens the full media page, passing the index's tip, VIP flag and pay
            // URL.
            VipWorldMediaActivity.VipInfo vipInfo = new VipWorldMediaActivity.VipInfo(indexInfo.getTip(), indexInfo.isVip(), indexInfo.getPayUrl());
            startActivity(VipWorldMediaActivity.createIntent(getContext(), vipInfo));
        } else {
            // VIP users go straight to the column detail. Others get a tips dialog with the index
            // tip, and its buttons report to onButtonClick.
            if (indexInfo.isVip()) {
                startActivity(ColumnDetailActivity.newIntent(getContext(), listEntity.getId()));
            } else {
                new CommonTipsDialog.Builder(this)
                        .setTitle("")
                        .setContent(indexInfo.getTip())
                        .setLeftButton("", this)
                        .setRightButton("", this).show();
            }

        }
    }

    @Override
    public void onSequenceClick(VipWorldIndexInfo.SequenceItem item) {
        // Dispatches on the runtime class of the header. Recommend, refund, limit and tjs headers
        // each open their list screen with the page type and header title. A media header needs
        // the loaded index, and any other class is ignored.
        if (item instanceof VipWorldIndexInfo.RecommendEntity) {
            startActivity(VipProductListActivity.createRecommendIntent(getContext(), type, item.getTitle()));
        } else if (item instanceof VipWorldIndexInfo.RefundEntity) {
            startActivity(VipWorldTasteTjActivity.newIntent(getContext(), type, item.getTitle()));
        } else if (item instanceof VipWorldIndexInfo.LimitEntity) {
            startActivity(VipWorldLimitActivity.newIntent(getContext(), type, item.getTitle()));
        } else if (item instanceof VipWorldIndexInfo.MediaEntity) {
            if (indexInfo != null) {
                VipWorldMediaActivity.VipInfo vipInfo = new VipWorldMediaActivity.VipInfo(indexInfo.getTip(), indexInfo.isVip(), indexInfo.getPayUrl());
                startActivity(VipWorldMediaActivity.createIntent(getContext(), vipInfo));
            }
        } else if (item instanceof VipWorldIndexInfo.TjsEntity) {
            startActivity(VipWorldChoiceTjActivity.newIntent(getContext(), type, item.getTitle()));
        }
    }

    @Override
    public void onTjClick(TjListItem item) {

        Intent intent = AnalysisDetailActivity.createIntent(getContext(), item.getId(), 2);
        startActivityForResult(intent, REQUEST_CODE);

        String eventId = type == 1 ? "64" : "71";
        // Same navigation and event id choice as onItemClick, but tracked without the price.
        EventTracker.trackEvent(getContext(), eventId, item.getId());
    }

    @Override
    public void onColumnClick(VipWorldColumnItem item) {
        // A non-empty URL wins over the id and opens a web page.
        if (!TextUtils.isEmpty(item.getUrl())) {
            startActivity(CommonWebActivity.createIntent(getContext(), item.getUrl()));
            return;
        }
        // Ids are compared as strings. "1" and "2" open the same recommend list, and any id
        // outside "1" to "6" does nothing.
        switch (item.getId()) {
            case "1":
                startActivity(VipProductListActivity.createRecommendIntent(getContext(), type, item.getTitle()));
                break;
            case "2":
                startActivity(VipProductListActivity.createRecommendIntent(getContext(), type, item.getTitle()));
                break;
            case "3":
                String anaType = UserSession.isLoggedIn() ? "" :"";
                // Opens the home tab screen on its AI tab.
                startActivity(HomeTabActivity.newIntent(getContext(), HomeTabItem.TAB_AI_TJ, anaType));
                break;
            case "4":
                startActivity(MessageChatActivity.createIntent(getContext(), "0", ""));
                break;
            case "5":
                VipWorldReportDialog reportDialog = new VipWorldReportDialog();
                // Adds the report dialog through a fragment transaction. commitAllowingStateLoss
                // avoids an exception if the activity state has already been saved.
                getChildFragmentManager().beginTransaction().add(reportDialog, "report").commitAllowingStateLoss();
                break;

            case "6":
                //精选推荐
                startActivity(VipWorldChoiceTjActivity.newIntent(getContext(), type, item.getTitle()));
                break;
        }

    }

    @Override
    public void onButtonClick(int index, CommonTipsDialog tipsDialog) {
        // The dialog is dismissed whichever button was pressed.
        tipsDialog.dismissAllowingStateLoss();
        // Only the confirm button continues. With the index loaded and
        // AppHelper.checkLoginOrRedirect returning true, the pay URL opens in a web page.
        if (index == CommonTipsDialog.BUTTON_CONFIRM) {
            if (indexInfo != null) {
                if (AppHelper.checkLoginOrRedirect(getActivity())) {
                    startActivity(CommonWebActivity.createIntent(getContext(), indexInfo.getPayUrl()));
                }
            }
        }
    }

    @Override
    public void onItemClick(AIListItem item) {
        // Opens the AI match detail with the item's match id and type.
        startActivity(AIInfoActivity.newIntent(getContext(), item.getMatchId(), item.getType(), true));
    }

    @Override
    public void onCouponClick(CouponListItem item, int position) {
        // Already-claimed coupons are ignored, so a tap on them sends no claim.
        if (item.isGet()) {
            return;
        }
        // The presenter shows the loading dialog and reloads the page after a successful claim.
        presenter.getCoupon(item);
    }

    @Override
    public void onPrivilegeClick(VipWorldPrivilegeItem privilegeItem, View v) {
        // Taps are ignored until the index has loaded.
        if (indexInfo == null) {
            return;
        }
        // A non-empty URL takes precedence and is opened directly.
        if (!TextUtils.isEmpty(privilegeItem.getUrl())) {
            IntentUtils.openUrl(getContext(), privilegeItem.getUrl());
            return;
        }
        // Id "8" shows a VIP-only tips dialog, whose confirm button leads through onButtonClick to
        // the pay page.
        if (TextUtils.equals(privilegeItem.getId(), "8")) {
            new CommonTipsDialog.Builder(this)
                    .setContent("尊敬的用户，您好！此服务暂时只对VIP会员开放！")
                    .setLeftButton("", this)
                    .setRightButton("", this)
                    .show();

        } else {
            // Other privileges show their description in a popup anchored to the tapped view.
            // Nothing is shown when the description is empty.
            if (!TextUtils.isEmpty(privilegeItem.getDesc())) {
                new PrivilegePopup(getContext(), privilegeItem.getDesc()).showAt(v);
            }
        }

    }
}
