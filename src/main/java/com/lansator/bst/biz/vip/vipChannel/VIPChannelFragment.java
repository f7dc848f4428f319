/*
 * Shows the VIP channel screen. One network call fetches a VIPChannelIndexInfo, and
 * buildModuleList flattens it into a mixed list of banner, user, module and item objects that the
 * delegate adapter renders by type. The same load runs again on pull-to-refresh, retry, login
 * events, successful payment and return from detail or recharge screens. indexInfo is the shared
 * state: it is replaced only on a successful response, and ensureVip and openRecharge read it to
 * choose between opening a VIP-only screen, showing a dialog, or going to the recharge page. Item
 * clicks arrive through the listener interfaces the fragment implements, each set on its delegate
 * in initViews.
 */
package com.lansator.bst.biz.vip.vipChannel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.ai.HomeTabActivity;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.AIItemListener;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITJItemDelegate;
import com.lansator.bst.biz.message.dk.chat.MessageDkChatActivity;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.biz.vip.bowls.BowlsTjDetailActivity;
import com.lansator.bst.biz.vip.vipChannel.adapter.BannerItemDelegate2;
import com.lansator.bst.biz.vip.vipChannel.adapter.BowlsTjItemDelegate;
import com.lansator.bst.biz.vip.vipChannel.adapter.GoodItemDelegate;
import com.lansator.bst.biz.vip.vipChannel.adapter.GoodListItemDelegate;
import com.lansator.bst.biz.vip.vipChannel.adapter.VipChannelDklChatDelegate;
import com.lansator.bst.biz.vip.vipChannel.adapter.VipChannelDklModuleDelegate;
import com.lansator.bst.biz.vip.vipChannel.adapter.VipChannelHelpModuleDelegate;
import com.lansator.bst.biz.vip.vipChannel.adapter.VipChannelModuleTitleDelegate;
import com.lansator.bst.biz.vip.vipChannel.adapter.VipChannelUserDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.home.homepage.HomeTabItem;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.vip.VIPChannelIndexInfo;
import com.lansator.bst.model.vip.bowls.BowlsTjListItem;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;
import com.lansator.utils.Router;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VIP频道
 */

public class VIPChannelFragment extends BaseFragment
        implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener,
        AIItemListener, ProductListItemDelegate.ItemClickListener,
        VipChannelUserDelegate.UserClickListener, BowlsTjItemDelegate.BowlsTjClickListener, GoodItemDelegate.GoodClickListener, VipChannelDklChatDelegate.DklChatListener,
        PayManager.PaySuccessListener {


    /**
     * Request code for detail screens; on return the index is reloaded only when the result is
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_REFRESH = 0x111;

    /**
     * Request code for the web recharge page; on return the index is reloaded whatever the result
     * code is.
     */
    private static final int REQUEST_CODE_RECHARGE = 0x222;

    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Single adapter whose delegates each claim one kind of row object from the list built in
     * buildModuleList.
     */
    private LoadMoreDelegationAdapter adapter;

    private VIPAreaApi vipAreaApi;
    /**
     * Last successfully loaded index. It is null until the first successful response and stays
     * unchanged when a later load fails.
     */
    private VIPChannelIndexInfo indexInfo;
    /**
     * Payment helper created in onCreate; it reports back to this fragment through onPaySuccess.
     */
    private PayManager buyHelper;

    public VIPChannelFragment() {
    }

    @Override
    public void initViews() {
        // Uses refreshLayout and recyclerView, so this depends on onCreateView having already
        // found them.
        super.initViews();

        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new LoadMoreDelegationAdapter(false, null);
        // AI推介条目
        HomeAITJItemDelegate aiItemDelegate = new HomeAITJItemDelegate();
        aiItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(aiItemDelegate);
        // 付费产品条目
        ProductListItemDelegate productListItemDelegate = new ProductListItemDelegate(getActivity());
        productListItemDelegate.setItemClickListener(this);
        adapter.delegatesManager.addDelegate(productListItemDelegate);
        // 广告条目
        adapter.delegatesManager.addDelegate(new BannerItemDelegate2());
        // 用户信息条目
        VipChannelUserDelegate userDelegate = new VipChannelUserDelegate();
        userDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(userDelegate);
        // 大小球条目
        BowlsTjItemDelegate bowlsTjItemDelegate = new BowlsTjItemDelegate();
        bowlsTjItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(bowlsTjItemDelegate);
        // 折扣产品列表条目
        GoodListItemDelegate goodListItemDelegate = new GoodListItemDelegate();
        goodListItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(goodListItemDelegate);
        // VIP专区使用帮助条目
        VipChannelHelpModuleDelegate helpModuleDelegate = new VipChannelHelpModuleDelegate();
        adapter.delegatesManager.addDelegate(helpModuleDelegate);
        // 独家聊条目
        VipChannelDklModuleDelegate dklModuleDelegate = new VipChannelDklModuleDelegate();
        dklModuleDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(dklModuleDelegate);
        // 模块标题条目
        adapter.delegatesManager.addDelegate(new VipChannelModuleTitleDelegate());

        // Renders the SpaceData spacer rows that buildModuleList inserts between modules.
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());

        recyclerView.setAdapter(adapter);

        // The first load starts only after the adapter is attached, because the response callback
        // writes rows into it.
        loadIndexInfo();

        // Registers for LoginEvent; onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onOpenClick() {
        // Goes straight to recharge with no ensureVip check.
        openRecharge();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Either a detail screen reported RESULT_OK, or the recharge web page closed with any
        // result; in both cases the whole index is fetched again.
        if ((requestCode == REQUEST_CODE_REFRESH && resultCode == Activity.RESULT_OK)
                || requestCode == REQUEST_CODE_RECHARGE) {
            loadIndexInfo();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status view holds the content layout: onCreateView inflates the list layout through
        // it, and its retry action calls back onRetry.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);

        vipAreaApi = new VIPAreaApi(getContext());

        buyHelper = new PayManager(getContext());
        buyHelper.setResultListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the list layout through the status view built in onCreate, so this must run
        // after onCreate.
        View contentView = stateLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) contentView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.list_rv);

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard skips unregistering when initViews never ran and so never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        loadIndexInfo();
    }

    @Override
    public void onMoreClick() {
        // Users who are not VIP get the prompt dialog from ensureVip instead of the AI tab screen.
        if (ensureVip()) {
            startActivityForResult(HomeTabActivity.newIntent(getContext(), HomeTabItem.TAB_AI_TJ, "AI推介", new Bundle()), REQUEST_CODE_REFRESH);
        }

    }

    @Override
    public void onRetry() {
        loadIndexInfo();
    }

    @Override
    public void onItemClick(AIListItem item) {
        if (ensureVip()) {
            startActivityForResult(AIInfoActivity.newIntent(getContext(), item.getMatchId(), item.getType(), true), REQUEST_CODE_REFRESH);
        }
    }

    @Override
    public void onItemClick(ProductListItem item) {
        // Paid products open without the VIP check.
        startActivityForResult(ProductDetailActivity.createIntent(getContext(), item.getProductId()), REQUEST_CODE_REFRESH);
    }

    @Override
    public void onBowlsTjClick(BowlsTjListItem item) {
        // Stops when the user is not VIP or the item has no match, since both branches below need
        // the match id.
        if (!ensureVip() || item.getMatch() == null) {
            return;
        }

        String matchId = item.getMatch().getMatchId();

        // Bought items open the detail page. Others start payment for that match at the item's
        // price, and a successful payment reloads the index through onPaySuccess.
        if (item.isBuy()) {
            startActivity(BowlsTjDetailActivity.createIntent(getContext(), matchId));
        } else {
            buyHelper.requestPayInfo(getActivity(), matchId, item.getPrice());
        }
    }

    @Override
    public void onGoodClick(VIPChannelIndexInfo.GoodEntity good) {
        // Discount goods open the product detail without the VIP check, and a RESULT_OK return
        // reloads the index.
        startActivityForResult(ProductDetailActivity.createIntent(getContext(), good.getId()), REQUEST_CODE_REFRESH);
    }

    @Override
    public void onItemClick(VIPChannelIndexInfo.DklEntity entity) {
        if (ensureVip()) {
            // Opened with startActivity, so returning from the chat does not trigger a reload.
            startActivity(MessageDkChatActivity.createIntent(getContext(), entity.getId()));
        }
    }

    @Override
    public void onPaySuccess(BstProductInfoItem bstProductInfoItem) {
        // Fetches the index again after any successful payment reported by the helper.
        loadIndexInfo();
    }

    /**
     * Every trigger in this fragment ends up here. The refresh spinner is stopped on both
     * outcomes. An error shows the retry state and leaves indexInfo as it was; success stores the
     * data and rebuilds all rows.
     */
    private void loadIndexInfo() {
        vipAreaApi.getChannelIndex(new ResponseCallback<VIPChannelIndexInfo>() {
            @Override
            public void onResult(ApiResponse<VIPChannelIndexInfo> response) {
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    stateLayout.showContent();
                    indexInfo = response.getData();

                    buildModuleList();
                }
            }
        });
    }

    /**
     * Rebuilds every row from indexInfo in a fixed order: banner, spacer, user, AI, product, run,
     * good, dkl, help. A missing module, or one with an empty list, adds nothing. For example, a
     * product module with 3 items adds 4 rows: the module entry, then each item.
     */
    private void buildModuleList() {
        List<Object> datas = new ArrayList<>();
        // 广告
        VIPChannelIndexInfo.BannerEntity banner = indexInfo.getBanner();
        if (banner != null) {
            datas.add(banner);
        }
        // 6dp converted to pixels for the screen density; this spacer is added even when there is
        // no banner.
        datas.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 6.0F), 0));
        // 用户信息
        VIPChannelIndexInfo.UserEntity user = indexInfo.getUser();
        if (user != null) {
            datas.add(user);
        }
        // AI推介
        VIPChannelIndexInfo.ModuleEntity<AIListItem> ai = indexInfo.getAi();
        // AI is gated only by a non-empty list, not by isShow. It is wrapped in a
        // HomePageBean.DataBean so that HomeAITJItemDelegate can render it.
        if (ai != null && ai.getList().size() > 0) {
            HomePageBean.DataBean bean = new HomePageBean.DataBean<>();
            bean.setIcon(ai.getIcon());
            bean.setList(ai.getList());
            bean.setDesc(ai.getDesc());
            bean.setTypeId(23);
            datas.add(bean);
        }
        // 付费
        VIPChannelIndexInfo.ModuleEntity<ProductListItem> product = indexInfo.getProduct();
        if (product != null && product.isShow() && !product.getList().isEmpty()) {
            datas.add(product);
            // Each product becomes its own row, after the module entry.
            datas.addAll(product.getList());
        }
        // 大小球
        VIPChannelIndexInfo.ModuleEntity<BowlsTjListItem> run = indexInfo.getRun();
        if (run != null && run.isShow() && !run.getList().isEmpty()) {
            datas.add(run);
            // Each run item becomes its own row, handled by BowlsTjItemDelegate.
            datas.addAll(run.getList());
        }
        // 折扣产品
        VIPChannelIndexInfo.ModuleEntity<VIPChannelIndexInfo.GoodEntity> good = indexInfo.getGood();
        if (good != null && good.isShow() && !good.getList().isEmpty()) {
            datas.add(good);
            // Unlike the modules above, the whole list is added as one row. GoodListItemDelegate
            // claims it and lays the goods out in a two-column grid inside that row.
            datas.add(good.getList());
        }
        // 独家聊
        VIPChannelIndexInfo.ModuleEntity<VIPChannelIndexInfo.DklEntity> dkl = indexInfo.getDkl();
        if (dkl != null && dkl.isShow() && !dkl.getList().isEmpty()) {
            // A 12dp spacer comes before the dkl module, which is added as one row without its
            // items.
            datas.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 12.0F), 0));
            datas.add(dkl);
        }
        // 帮助
        VIPChannelIndexInfo.ModuleEntity<VIPChannelIndexInfo.HelpItem> help = indexInfo.getHelp();
        if (help != null && help.isShow() && !help.getList().isEmpty()) {
            datas.add(help);
        }

        // Replaces all rows at once.
        adapter.setItems(datas);
    }

    /**
     * Delivered on the main thread, like the other reload triggers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent e) {
        loadIndexInfo();
    }

    /**
     * 确保用返回true， 否则false
     *
     * @return ensure can use VIP function
     */
    private boolean ensureVip() {
        // Returns true only for a logged-in user whose last loaded index says isVip. A logged-in
        // user who is not VIP, or one whose index is not loaded yet, gets a dialog whose right
        // button opens recharge, and the caller does nothing. If the login check fails, it returns
        // false with no dialog.
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            if (indexInfo != null && indexInfo.isVip()) {
                return true;
            }

            Spanned span;

            // Uses the server's noTips text when present, otherwise a fixed default; both pass
            // through SpanUtil.highlightColors with the main color.
            if (indexInfo != null && !TextUtils.isEmpty(indexInfo.getNoTips())) {
                span = SpanUtil.highlightColors(indexInfo.getNoTips(), new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
            } else {
                span = SpanUtil.highlightColors("您还不是VIP", new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
            }

            CommonTipsDialog.Builder builder = new CommonTipsDialog.Builder(this);
            builder.setContent(span);
            builder.setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                @Override
                public void onButtonClick(int id, CommonTipsDialog dialog) {
                    dialog.dismissAllowingStateLoss();
                }
            });
            builder.setRightButton("去开通", new CommonTipsDialog.TipsDialogListener() {
                @Override
                public void onButtonClick(int i, CommonTipsDialog baseDialogFragment) {
                    baseDialogFragment.dismissAllowingStateLoss();

                    // openRecharge repeats the login check and does nothing if indexInfo is still
                    // null.
                    openRecharge();
                }
            });
            builder.show();
            return false;
        }
        return false;
    }

    private void openRecharge() {
        // Needs a passing login check, a loaded index and a non-empty recharge URL; if any is
        // missing, this returns without doing anything.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }

        if (indexInfo == null) {
            return;
        }

        String router = indexInfo.getVipRechargeUrl();
        if (TextUtils.isEmpty(router)) return;

        // 站内路由直接跳转，否则以网页打开
        if (router.startsWith("/group/") || router.startsWith("/page/")) {
            Router.getInstance().open(router);
        } else {
            startActivityForResult(CommonWebActivity.createIntent(getContext(), router), REQUEST_CODE_RECHARGE);
        }
    }
}
