/*
 * Shows one promotion group as a header row and its tip groups in a pull-to-refresh list, with
 * actions to buy a single tip or the whole group and to change two group settings. Every path ends
 * in loadGroupDetailModel, whose callback rebuilds the list from scratch: on first load, on pull,
 * after a setting change succeeds and after a payment succeeds. Click handlers first read the
 * tapped view's tag into selectedGroup or selectedTj and then act on the view's id, so the row
 * delegates must tag their views with those models.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.promotion.PromotionCallbacks;
import com.lansator.bst.biz.product.promotion.PromotionRepository;
import com.lansator.bst.biz.product.win.PayPointFragment;
import com.lansator.bst.model.product.GroupDetailModel;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.ProgressHud;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 详情TJ组列表
 */
public class PromotionDetailActivity extends BaseActivity implements PromotionCallbacks.GroupDetailModelCallback, RefreshLayout.OnRefreshListener,
        ResultCallback<View>, PromotionCallbacks.PromotionDetailCallback,
        PayManager.PaySuccessListener, View.OnClickListener {

    public static final String EXTRA_GROUP_ID = "groupId";

    public static Intent newIntent(Context context, String groupId) {
        Intent intent = new Intent(context, PromotionDetailActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        return intent;
    }

    @BindView(R.id.toolBar)
    Toolbar mToolBar;
    @BindView(R.id.promotion_recycler_view)
    RecyclerView mPromotionRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private LoadMoreDelegationAdapter adapter;
    ToolbarHelper toolbarHelper;
    ProgressHud loadingHelper;

    String groupId;
    PromotionRepository promotionPresenter;
    PayManager payPresenter;

    GroupDetailModel selectedGroup;
    GroupDetailModel.TjsBean.TjBean selectedTj;
    GroupDetailModel groupDetail;

    @Override
    public void onResult(View v) {
        if (v.getId() == R.id.determine && groupDetail != null)
            payPresenter.payProduct(this, groupDetail.getBuy_url() + "?", groupDetail.getId(), groupDetail.getCur_price());

    }

    /**
     * Returns true when the list can still scroll toward its top (direction -1), and also before
     * the list view is bound.
     */
    public boolean canChildScrollUp() {
        if (mPromotionRecyclerView != null) {
            return ViewCompat.canScrollVertically(mPromotionRecyclerView, -1);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The selection is kept in fields across clicks, so a click on a view with no such tag
        // acts on the last group or tip that was selected.
        if (v.getTag() instanceof GroupDetailModel)
            selectedGroup = (GroupDetailModel) v.getTag();
        else if (v.getTag() instanceof GroupDetailModel.TjsBean.TjBean)
            selectedTj = (GroupDetailModel.TjsBean.TjBean) v.getTag();
        switch (v.getId()) {
            case R.id.receiveTjGroup_tv:
                if (selectedGroup != null) {
                    loadingHelper.show();
                    // The request type is "2" when the group's is_remind flag is set and "1"
                    // otherwise; the next case reads is_receive instead.
                    String type = selectedGroup.isIs_remind() ? "2" : "1";
                    promotionPresenter.loadPromotionDetail(this, groupId, type, this);
                }
                break;
            case R.id.set_msg_ll:
                if (selectedGroup != null) {
                    loadingHelper.show();
                    String type = selectedGroup.isIs_receive() ? "2" : "1";
                    promotionPresenter.loadPromotionDetailExtra(this, groupId, type, this);
                }
                break;
            case R.id.price_tv: //购买TJ
                if (selectedTj == null)
                    return;
                // The pay manager is set up for this single tip before payWithManager gets the
                // tip's ids, fixture text and price as a string.
                payPresenter.setUrlType(2).setProductId(selectedTj.getProduct_id());
                payPresenter.payWithManager("1", selectedTj.getProduct_id(), selectedTj.getMsg_id(), selectedTj.getAgainst(),
                        String.valueOf(selectedTj.getPrice()), getSupportFragmentManager());

                break;
            case R.id.pay_promotion_detail_view: //购买整套
                if (selectedGroup == null)
                    return;
                if (!selectedGroup.isIs_buy()) {
                    // A group that is already bought only gets a toast; otherwise the payment
                    // dialog opens with the current price and this activity as its click listener.
                    PayPointFragment fragment = PayPointFragment.newInstance(selectedGroup.getCur_price() + "", 0);
                    fragment.setClickListener(this);
                    fragment.show(getSupportFragmentManager(), "PayPointFragment");
                } else {
                    ToastUtil.getInstance(this).show("已经购买过该套餐");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_promotion_detail);
        ButterKnife.bind(this);

        toolbarHelper = new ToolbarHelper(this, mToolBar, true);
        groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        payPresenter = new PayManager(this);
        payPresenter.setResultListener(this);
        loadingHelper = new ProgressHud(this);
        promotionPresenter = new PromotionRepository();
        adapter = new LoadMoreDelegationAdapter(false, null);
        mPromotionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.delegatesManager.addDelegate(new PromotionDetailHeadAdapter(this, this));
        adapter.delegatesManager.addDelegate(new PromotionDetailBuyAdapter(this));
        adapter.delegatesManager.addDelegate(new PromotionDetailNoBuyAdapter());
        mPromotionRecyclerView.setAdapter(adapter);
        loadingHelper.show();
        // The hud shown just before is dismissed in the group callback, which also runs when
        // loading fails.
        promotionPresenter.loadGroupDetailModel(this, groupId, this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return PromotionDetailActivity.this.canChildScrollUp();
            }
        });
    }

    @Override
    public void onRefresh() {
        // No hud is shown here; the same callback stops the refresh spinner.
        promotionPresenter.loadGroupDetailModel(this, groupId, this);
    }

    @Override
    public void onResult(boolean isSuccess, String msg, GroupDetailModel groupDetail) {
        loadingHelper.dismissWithAnimation();
        mRefreshLayout.setRefreshing(false);
        // The list is emptied even when loading fails, so a failed reload leaves an empty list,
        // while groupDetail still holds the last good group for payment.
        adapter.clearItems();
        if (isSuccess && groupDetail != null) {
            this.groupDetail = groupDetail;
            toolbarHelper.setTitle(groupDetail.getTitle());
            // The group itself becomes the first row and each TjsBean follows it; the registered
            // delegates pick a view for each.
            adapter.addItem(groupDetail);
            List<GroupDetailModel.TjsBean> tjs = groupDetail.getTjs();
            adapter.addItems(tjs);
            //延迟停止列表滚动
            mPromotionRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Posted to the list view, so it runs on the UI thread 800 ms after the rows
                    // are added.
                    mPromotionRecyclerView.smoothScrollBy(0, 0);
                }
            }, 800);
        }
    }


    @Override
    public void onResult(boolean success, String msg, PromotionDetailModel model) {
        loadingHelper.dismissWithAnimation();
        // A successful setting change reloads the group so that the header shows the new flags; a
        // failure only shows the message.
        if (success) {
            promotionPresenter.loadGroupDetailModel(this, groupId, this);
        } else {
            ToastUtil.getInstance(this).show(msg);
        }
    }

    @Override
    public void onPaySuccess(BstProductInfoItem item) {
        // Any successful payment reloads the whole group, whatever item is passed in.
        promotionPresenter.loadGroupDetailModel(this, groupId, this);
    }
}
