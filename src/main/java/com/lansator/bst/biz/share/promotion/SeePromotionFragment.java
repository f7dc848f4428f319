/*
 * Shows three promotion lists: products, hot promotions and a horizontal "more" strip.
 * initPageViews starts a product-list request and an invite-info request, then attaches an adapter
 * to each list. Results come back through callbacks: onResult fills the product adapter, and
 * onInviteInfoResult refills hotList and moreList and passes the share code, rule and share model
 * to infoListener. onRefreshData repeats both requests for a pull-to-refresh. onClick and
 * onPromotionResult flip the share flag of one entry in shareList, keyed by currentPosition.
 */
package com.lansator.bst.biz.share.promotion;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.share.promotion.adapter.HotPromotionAdapter;
import com.lansator.bst.biz.share.promotion.adapter.MorePromotionAdapter;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bst.model.share.InviteInfoModel;
import com.lansator.bst.model.share.MoreTJModel;
import com.lansator.bst.model.share.ShareUserPromotionModel;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.ProgressHud;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 查看推荐
 */

public class SeePromotionFragment extends BaseFragment implements PromotionCallbacks.InviteInfoCallback,
        PromotionCallbacks.PromotionCallback,
        com.lansator.bst.biz.product.promotion.PromotionCallbacks.ProductListTypeCallback,
        View.OnClickListener {
    /**
     * Fragment tag that SharePromotionFragment uses when it adds this fragment to its frame.
     */
    public static String TAG = "seePromotionFragment";
    @BindView(R2.id.share_RecyclerView)
    RecyclerView msRecyclerView;

    @BindView(R2.id.hot_promotion_RecyclerView)
    RecyclerView mHotPromotionRecyclerView;
    @BindView(R2.id.more_promotion_RecyclerView)
    RecyclerView mMorePromotionRecyclerView;
    @BindView(R2.id.share_MultipleStatusView)
    MultipleStatusView mShareMultipleStatusView;
    @BindView(R2.id.text_view)
    TextView text_view;
    @BindView(R2.id.view)
    ImageView imageView;
    @BindView(R2.id.hot_view)
    LinearLayout hot_view;
    @BindView(R2.id.more_view)
    LinearLayout more_view;
    @BindView(R2.id.NestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R2.id.share_tip_info)
    TextView share_tip_info;

    RefreshLayout refreshLayout;
    ProgressHud progressDialog;
    PromotionRepository sharePresenter;
    com.lansator.bst.biz.product.promotion.PromotionRepository promotionInfoPresenter;
    ShareCallback infoListener;
    LoadMoreDelegationAdapter loadMoreAdapter;
    HotPromotionAdapter hotPromotionAdapter;
    MorePromotionAdapter morePromotionAdapter;
    /**
     * onClick and onPromotionResult read and toggle entries here by index, so a clicked view's tag
     * must be a valid index into this list.
     */
    List<ShareUserPromotionModel> shareList = new ArrayList<>();
    /**
     * hotList and moreList are the list objects handed to the two adapters, so they are cleared
     * and refilled in place rather than replaced.
     */
    List<InviteInfoModel.DataBean.HotsBean> hotList = new ArrayList<>();
    List<MoreTJModel> moreList = new ArrayList<>();
    /**
     * Index of the row whose share request is pending; a second click before the result arrives
     * overwrites it, and the toggle then lands on the newer row.
     */
    int currentPosition;

    String dateText;

    /**
     * Needs the view fields bound in onCreateView. Both requests start before the adapters below
     * are created, yet their callbacks use those adapters, so the callbacks must not run until
     * this method has returned.
     */
    private void initPageViews() {


        progressDialog = new ProgressHud(getActivity());
        sharePresenter = new PromotionRepository();
        promotionInfoPresenter = new com.lansator.bst.biz.product.promotion.PromotionRepository();
        progressDialog.show();
        promotionInfoPresenter.loadProductListType(getActivity(), "4", this);
        sharePresenter.getInviteInfo(getActivity(), this);

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1: on March 5 this builds "3月5日".
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        dateText = month + "月" + day + "日";

        // Nested scrolling is turned off on all three lists so the enclosing NestedScrollView
        // scrolls them as one page.
        msRecyclerView.setNestedScrollingEnabled(false);
        mHotPromotionRecyclerView.setNestedScrollingEnabled(false);
        mMorePromotionRecyclerView.setNestedScrollingEnabled(false);
        msRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadMoreAdapter = new LoadMoreDelegationAdapter(false, null);
        msRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(1).color(ContextCompat.getColor(getActivity(), R.color.gray_line)).build());
        // This delegate lets the adapter render the product items that onResult adds.
        loadMoreAdapter.delegatesManager.addDelegate(new ProductListItemDelegate(getActivity()));
        msRecyclerView.setAdapter(loadMoreAdapter);

        mHotPromotionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        hotPromotionAdapter = new HotPromotionAdapter(getActivity(), hotList);
        mHotPromotionRecyclerView.setAdapter(hotPromotionAdapter);

        mMorePromotionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        morePromotionAdapter = new MorePromotionAdapter(getActivity(), moreList);
        mMorePromotionRecyclerView.setAdapter(morePromotionAdapter);
    }

    public void setInfoListener(ShareCallback listener) {
        this.infoListener = listener;
    }

    /**
     * Reuses both repositories, so initPageViews must have run first. Only onInviteInfoResult
     * stops the refresh spinner, so the layout keeps refreshing until the invite-info request
     * answers.
     */
    public void onRefreshData(RefreshLayout refresh) {
        refreshLayout = refresh;
        sharePresenter.getInviteInfo(getActivity(), this);
        promotionInfoPresenter.loadProductListType(getActivity(), "4", this);
    }

    /**
     * Success needs all three: isSuccess, a non-null model and code 0; only then is the pending
     * row's share flag inverted. On any other outcome a toast shows the model's error text, or msg
     * when the model is null. For example, isSuccess true with code 5 shows model.getErrMsg().
     */
    @Override
    public void onPromotionResult(boolean isSuccess, String msg, ABaseModel model) {
        progressDialog.dismissWithAnimation();
        if (isSuccess && model != null && model.getCode() == 0) {
            shareList.get(currentPosition).setShare(!shareList.get(currentPosition).isShare());
        } else {
            ToastUtil.getInstance(getActivity()).show(model != null ? model.getErrMsg() : msg);
        }
    }

    /**
     * initPageViews runs here, after onCreateView has already bound the views it uses.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPageViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    /**
     * The view's tag is unboxed to an int, so it must hold an Integer index into shareList.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.documentary_tv) {
            currentPosition = (int) view.getTag();
            ShareUserPromotionModel model = shareList.get(currentPosition);
            // The flag sent is the opposite of the current state: a shared row sends 0 and an
            // unshared row sends 1.
            int isShare = !model.isShare() ? 1 : 0;
            progressDialog.show();
            sharePresenter.submitPromotion(getActivity(), model.getMsg_id(), isShare, this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_see_promotion, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Stops the spinner and dismisses the dialog whether or not the call succeeded; a failure
     * shows nothing else. Each section is visible only while its list is non-empty; for example,
     * an empty hots list hides hot_view and leaves hotList unchanged.
     */
    @Override
    public void onInviteInfoResult(boolean isSuccess, String msg, InviteInfoModel model) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        progressDialog.dismissWithAnimation();
        if (isSuccess) {
            if (model == null || model.getData() == null) return;
 
            // Share details go to the listener only when one is registered and the share model is
            // non-null.
            if (infoListener != null && model.getData().getShare()!= null) {
                infoListener.onShare(model.getData().getCode(), model.getData().getRule(), model.getData().getShare());
            }
            if (model.getData().getHots().size() > 0) {
                hot_view.setVisibility(View.VISIBLE);
                hotList.clear();
                hotList.addAll(model.getData().getHots());
                hotPromotionAdapter.notifyDataSetChanged();
            } else {
                hot_view.setVisibility(View.GONE);
            }

            if (model.getData().getMore().size() > 0) {
                more_view.setVisibility(View.VISIBLE);
                moreList.clear();
                moreList.addAll(model.getData().getMore());
                morePromotionAdapter.notifyDataSetChanged();
            } else {
                more_view.setVisibility(View.GONE);
            }
            mNestedScrollView.smoothScrollBy(0, 0);
        }
    }


    /**
     * A failed call, a null model or an empty list leaves the current products in place; only a
     * non-empty list replaces them. This callback does not dismiss the progress dialog.
     */
    @Override
    public void onResult(boolean isSuccess, String msg, ProductListTypeModel model) {
        if (isSuccess) {
            if (model == null) return;
            if (model.getList().size() > 0) {
                loadMoreAdapter.clearItems();
                loadMoreAdapter.addItems(model.getList());
            }
        }
    }
}
