/*
 * Fragment for one page of star products, built from a type or group argument. onCreate creates
 * the status view, PayManager, presenter and GroupTools. onCreateView inflates the list into the
 * status view, and lazyLoad wires the RecyclerView delegates and starts the presenter. The
 * presenter reports back through showData, showLoading, hideLoading and refreshData. Remind,
 * attention, price, group, SMS push and item taps check login first and then go to the presenter,
 * PayManager or GroupTools. Pay success, pay complete, a detail result of RESULT_OK, refresh and
 * retry all reload through presenter.start. The presenter is detached when the view is destroyed.
 */
package com.lansator.bst.biz.product.star;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.biz.product.group.GroupTools;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class ProductStarFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, ProductStarContract.ProductStarContractView, ProductStarActionListener, PayManager.PaySuccessListener, SenItemClickHandler.PayCompleteListener, AnalysisListItemDelegate.OnItemClickListener {

    /**
     * Request code for the analysis detail screen; only a RESULT_OK reply with this code triggers
     * a reload.
     */
    public static final int REQUEST_CODE_DETAIL = 0x111;

    private static final String ARG_TYPE = "type";
    private static final String ARG_GROUP = "group";

    public static final String CODE_1201 = "1201";
    public static final String CODE_1301 = "1301";
    public static final String CODE_1501 = "1501";
    public static final String CODE_0 = "0";
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";
    public static final String CODE_5 = "5";

    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;
    private LoadMoreDelegationAdapter adapter;
    private ProductStarContract.ProductStarContractPresenter presenter;
    private LoadingDialog loadingDialog;
    private PayManager buyPresenter;
    private GroupTools groupTools;

    private String productType;

    /**
     * 当前类型
     */
    public static ProductStarFragment newInstanceOfType(String type) {
        // Passes an empty group; newInstanceOfGroup does the reverse and passes an empty type.
        return newInstance(type, "");
    }

    public static ProductStarFragment newInstanceOfGroup(String group) {
        return newInstance("", group);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter exists only after lazyLoad, and showData and refreshData both use it. That
        // is why presenter.start runs after the adapter is attached, at the end of this method.
        adapter = new LoadMoreDelegationAdapter(false, null);
        AnalysisListItemDelegate d = new AnalysisListItemDelegate();
        d.setListener(this);
        // Each delegate handles its own item type, so data lists can mix analysis, space,
        // sensitive and header items.
        adapter.delegatesManager.addDelegate(d);
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        adapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(getContext(), getChildFragmentManager(), this)));
        ProductStarHeaderItemDelegate starDelegate = new ProductStarHeaderItemDelegate();
        starDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(starDelegate);
        listView.setAdapter(adapter);

        presenter.start();
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onRemindClick() {
        // If checkLoginOrRedirect returns false, the toggle is skipped; the same guard opens every
        // user action below.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;
        presenter.toggleRemind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == Activity.RESULT_OK) {
            presenter.start();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);

        buyPresenter = new PayManager(getContext());
        buyPresenter.setResultListener(this);

        String group = CODE_0;
        productType = CODE_0;
        // The CODE_0 defaults apply only when no arguments are set. newInstance always writes both
        // keys, but Bundle.getString returns null for a key that is missing.
        if (getArguments() != null) {
            productType = getArguments().getString(ARG_TYPE);
            group = getArguments().getString(ARG_GROUP);
        }

        presenter = new ProductStarPresenter(this, productType, group);
        groupTools = new GroupTools(this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // stateLayout is built in onCreate because this step inflates the list layout through it.
        // The returned view becomes the fragment root and is searched for the refresh layout and
        // list.
        View view = stateLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter's view callbacks touch refreshLayout, listView and adapter, which belong
        // to the view being torn down.
        presenter.detach();
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    @Override
    public void onAttentionClick() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;

        presenter.toggleAttention();
    }

    @Override
    public void onComplete() {
        // A finished payment from the sensitive item handler reloads the same way as a pull to
        // refresh.
        onRefresh();
    }

    @Override
    public void refreshData() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // The dialog is created lazily in showLoading, so it can still be null here.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPriceClick(final ProductStarInfo info) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;
        Spanned content = SpanUtil.buildColorSpan(String.format("", info.getPrice()), new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
        // Asks for confirmation first. The left button only closes the dialog, and the right one
        // closes it and starts payment for this product's id and price. Success arrives in
        // onPaySuccess.
        new CommonTipsDialog.Builder(this)
                .setContent(content)
                .setLeftButton("", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .setRightButton("", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        buyPresenter.payProduct(getActivity(), "", info.getId(), info.getPrice());
                    }
                })
                .show();
    }

    public static ProductStarFragment newInstance(String type, String group) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_GROUP, group);
        ProductStarFragment fragment = new ProductStarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onMsgReceiveClick(final ProductStarInfo productInfo) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;

        if (productInfo != null) {
            // The current receive flag is sent, and success flips it locally. For example, true
            // becomes false, and the list is redrawn at once before the presenter reloads from the
            // server. The message is shown as a toast whether the toggle succeeded or not.
            groupTools.toggleSmsPush(productInfo.getId(), productType, productInfo.isIsReceive(), new GroupTools.OnResultListener() {
                @Override
                public void onResult(boolean success, String msg) {
                    ToastUtil.getInstance(getContext()).showToast(msg);
                    if (success) {
                        productInfo.setReceive(!productInfo.isIsReceive());
                        refreshData();
                        presenter.start();
                    }

                }
            });
        }
    }

    @Override
    public void setPresenter(ProductStarContract.ProductStarContractPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showData(boolean success, String msg, List<Object> data) {
        // The refresh indicator is stopped for both outcomes. Success replaces all items; failure
        // shows the error view, whose retry calls presenter.start.
        refreshLayout.setRefreshing(false);
        if (success) {
            stateLayout.showContent();
            adapter.setItems(data);
        } else {
            stateLayout.showError();
        }
    }

    @Override
    public void showLoading() {
        // One dialog instance is reused across calls, and it is shown with no tag.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onGroupItemClick(final NewBstProductDetail.GroupListItem item) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;
        Spanned content = SpanUtil.buildColorSpan(String.format("", item.getPrice()), new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
        new CommonTipsDialog.Builder(this)
                .setContent(content)
                .setLeftButton("", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .setRightButton("", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        // Same flow as onPriceClick, but the payment uses the group id.
                        buyPresenter.payProduct(getActivity(), "", item.getGroupId(), item.getPrice());
                    }
                })
                .show();
    }

    /**
     * pay callback
     */
    @Override
    public void onPaySuccess(BstProductInfoItem infoItem) {
        presenter.start();
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Opened for a result so that a RESULT_OK return reloads the list in onActivityResult.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_CODE_DETAIL);
    }
}
