/*
 * Fragment that shows the daily-discount list and handles its actions: loading, pull to refresh,
 * paying for a package group, setting SMS reminders for a product and sharing. Setup waits for
 * lazyLoad, which uses the views bound in onCreateView to build the pay manager, loading dialog,
 * adapter and data loader, then starts the first load. Every later load, whether from a refresh, a
 * payment with product info or a successful SMS setup, uses the same loader and returns through
 * onResult. onResult stores the model that the pay tips, the share check and the SMS failure path
 * read. Row clicks from the delegates arrive in onClick, are told apart by view id and read their
 * data from the clicked view's tag.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.guess.NullDataAdapter;
import com.lansator.bst.biz.product.newVip.RaidersSubscribeListener;
import com.lansator.bst.biz.product.newVip.VipDataLoader;
import com.lansator.bst.biz.setsms.SetSMSDialog;
import com.lansator.bst.model.vip.EveryDayDiscountGroup;
import com.lansator.bst.model.vip.EveryDayDiscountModel;
import com.lansator.bst.model.vip.EveryDayDiscountProduct;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.fragment.ShowTipsDialog;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * 天天优惠fragment
 */
public class EveryDayDiscountFragment extends BaseFragment implements RefreshLayout.OnRefreshListener, SetSMSDialog.ResultListener, RaidersSubscribeListener.DiscountCallback, PayManager.PaySuccessListener, View.OnClickListener {

    @BindView(R.id.raiders_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.EveryDayDiscount_Recycler)
    RecyclerView mEveryDayDiscountRecycler;
    /**
     * Created along with the fragment; lazyLoad registers the discount delegate and the empty-data
     * delegate on it.
     */
    LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);

    VipDataLoader vipPresenter;
    PayManager payPresenter;
    SetSMSDialog smsDialog;
    LoadingDialog2 loadingDialog;
    String smsKey;
    String smsType;
    /**
     * Last successfully loaded model; it stays null until the first load succeeds.
     */
    EveryDayDiscountModel model;

    /**
     * Reads the pay description and pay URL from model, so it relies on a load having succeeded.
     * Returns without doing anything when ShowTipsDialog.show yields null.
     */
    private void showPayTips() {
        final ShowTipsDialog dialog = ShowTipsDialog.show(getActivity(), getChildFragmentManager(), "提示", model.getPay_desc());
        if (dialog == null)
            return;
        dialog.setOnTipsActionListener(new ShowTipsDialog.PayTipsListener() {
            @Override
            public void onConfirm() {
                startActivity(CommonWebActivity.createIntent(getActivity(), model.getPayUrl()));
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onCancel() {
                dialog.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        payPresenter = new PayManager(getActivity());
        payPresenter.setResultListener(this);

        loadingDialog = new LoadingDialog2(getActivity());

        mEveryDayDiscountRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter.delegatesManager.addDelegate(new EveryDayDiscountDelega(getActivity(), this));
        adapter.delegatesManager.addDelegate(new NullDataAdapter());
        mEveryDayDiscountRecycler.setAdapter(adapter);

        vipPresenter = new VipDataLoader();
        vipPresenter.loadEveryDayDiscount(getActivity(), this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {

                return EveryDayDiscountFragment.this.canChildScrollUp();

            }
        });
    }

    @Override
    public void onResult(boolean isSuccessful, String msg, EveryDayDiscountModel model) {
        // The loading dialog and refresh spinner are cleared on failure too; after a failure, the
        // list and model keep their previous contents.
        loadingDialog.dismiss();
        mRefreshLayout.setRefreshing(false);
        if (isSuccessful) {
            this.model = model;
            adapter.clearItems();
            // An empty list is shown as a single "NULL" string item in place of rows.
            if (model.getList().size() > 0) {
                adapter.addItems(model.getList());
            } else {
                adapter.addItem("NULL");
            }

        }

    }

    /**
     * Reports whether the list can still scroll up (direction -1) to the refresh layout. It
     * returns true while the list view is not yet bound.
     */
    public boolean canChildScrollUp() {
        if (mEveryDayDiscountRecycler != null) {
            return ViewCompat.canScrollVertically(mEveryDayDiscountRecycler, -1);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Buy button of a package not yet bought; its tag is the EveryDayDiscountGroup set in
            // setGroups, and the loading dialog shown here is dismissed in onPaySuccess.
            case R.id.raiders_buy_view:
                EveryDayDiscountGroup group = (EveryDayDiscountGroup) v.getTag();
                if (getActivity() instanceof AppCompatActivity) {
                    loadingDialog.show();
                    payPresenter.payProduct(getActivity(), "", group.getGroup_id(), group.getPrice());
                }
                break;
            // The cast requires this view's tag to be an EveryDayDiscountProduct.
            case R.id.subclass_tv:
                showSetSmsDialog((EveryDayDiscountProduct) v.getTag());
                break;
            case R.id.vip_share_tv:
                final EveryDayDiscountProduct shareModel = (EveryDayDiscountProduct) v.getTag();
                // The click ends when the user is not logged in or the product has no share URL.
                if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                    return;
                }
                if (TextUtils.isEmpty(shareModel.getShare_url()))
                    return;
                // A non-VIP user whose model has loaded gets the pay tips instead. If no model has
                // loaded yet, the share opens directly.
                if (model != null && !model.isIs_vip()) {
                    showPayTips();
                } else {
                    ShareFragment fragment = ShareFragment.newInstanceWithMedia(shareModel.getShare_title(), shareModel.getShare_desc(), shareModel.getShare_img(), shareModel.getShare_url(), new int[]{0, 1});
                    // The fragment tag includes the share URL, so each product gets its own tag.
                    // Committing with state loss allowed keeps a late click from throwing after
                    // state has been saved.
                    getChildFragmentManager().beginTransaction().add(fragment, "shareDialog" + shareModel.getShare_url()).commitAllowingStateLoss();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_every_day_discount, container, false);
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onRefresh() {
        vipPresenter.loadEveryDayDiscount(getActivity(), this);
    }

    /**
     * A product that already receives reminders opens the dialog with flag false and type "2"; any
     * other product opens it with flag true and type "1". Both cases use the tag "mSetSMSDialog"
     * and report back to onResult(ABaseModel).
     */
    private void showSetSmsDialog(EveryDayDiscountProduct raidersModel) {
        if (raidersModel.isReceive()) {
            smsType = "2";
            smsDialog = SetSMSDialog.newInstance(false, raidersModel.getProduct_id(), smsKey, smsType);
            smsDialog.setResultListener(this);
            smsDialog.show(getChildFragmentManager(), "mSetSMSDialog");
        } else {
            smsType = "1";
            smsDialog = SetSMSDialog.newInstance(true, raidersModel.getProduct_id(), smsKey, smsType);
            smsDialog.setResultListener(this);
            smsDialog.show(getChildFragmentManager(), "mSetSMSDialog");
        }

    }


    @Override
    public void onPaySuccess(BstProductInfoItem bstProductInfoItem) {
        // Dismisses the dialog shown in onClick, then reloads only when the payment returned
        // product info.
        loadingDialog.dismiss();
        if (bstProductInfoItem != null) {
            vipPresenter.loadEveryDayDiscount(getActivity(), this);
        }
    }

    /**
     * Result of the SMS dialog; a null result is ignored.
     */
    @Override
    public void onResult(ABaseModel model) {
        if (model == null) return;

        // Code 0 reloads with the loading dialog shown. Any other code opens the pay page from the
        // loaded model and shows the server's message as a toast.
        if (model.getCode() == 0) {// 设置成功之后刷新
            loadingDialog.show();
            vipPresenter.loadEveryDayDiscount(getActivity(), this);
        } else {
            startActivity(CommonWebActivity.createIntent(getActivity(), this.model.getPayUrl()));
            ToastUtil.with(getActivity()).show(model.getErrMsg());
        }
    }
}
