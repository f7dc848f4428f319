/*
 * Shows a vertical list of promotion products fetched through PromotionRepository. initData puts
 * the status view into its loading state, requests the product list for type "4" with this
 * fragment as the callback, and builds the RecyclerView with one item delegate whose clicks come
 * back to this fragment. onResult switches the status view to content and fills the adapter, or
 * shows the empty state. onItemClick opens the product detail screen and logs a statistics event.
 */
package com.lansator.bst.biz.product.promotion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

/**
 * 推介产品列表页面
 */
public class NewPromotionProductFragment extends BaseFragment implements PromotionCallbacks.ProductListTypeCallback , ProductListItemDelegate.ItemClickListener{
    /**
     * Created in initData, so it is null before initData runs.
     */
    PromotionRepository promotionRepository;
    @BindView(R.id.recycler_view)
    RecyclerView    mRecyclerView;
    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    private LoadMoreDelegationAdapter adapter;
    ArrayList<ProductListItem> productList;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself;
        // attaching here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_new_promoiton, container, false);
        // Fills the @BindView fields from this view; initData reads them, so they must be bound
        // before it runs.
        ButterKnife.bind(this,view);
        return view;
    }


    @Override
    public void initData() {
        super.initData();
        productList = new ArrayList<>();
        promotionRepository = new PromotionRepository();
        // The loading state stays until onResult replaces it with content or the empty state.
        mMultipleStatusView.showLoading();
        // The result arrives in onResult below, because this fragment is the
        // ProductListTypeCallback.
        promotionRepository.loadProductListType(getActivity(),"4", this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(1)
                .color(ContextCompat.getColor(getActivity(), R.color.gray_line))
                .build());
        adapter = new LoadMoreDelegationAdapter(false, null);
        // The delegate is the only item type in the adapter, and its clicks are routed to
        // onItemClick.
        ProductListItemDelegate pd = new ProductListItemDelegate(getActivity());
        pd.setItemClickListener(this);
        adapter.delegatesManager.addDelegate(pd);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResult(boolean isSuccess, String msg, ProductListTypeModel data) {
        if (isSuccess) {
            // A successful response with null data returns without touching the status view, so
            // the loading state is left showing.
            if (data == null) {
                return;
            }
            // An empty list counts as empty, like a failed request, so the user sees the same
            // empty state in both cases.
            if (data.getList().size() > 0) {
                mMultipleStatusView.showContent();
                adapter.setItems(data.getList());
            }else {
                mMultipleStatusView.showEmpty();
            }
        } else {
            mMultipleStatusView.showEmpty();
        }
    }

    @Override
    public void onItemClick(ProductListItem item) {
        // The product id arrives as a string and is converted with NumberUtils.parseInt, because
        // the detail intent takes a numeric id.
        startActivity(BstProductDetailActivity.createIntent(getActivity(),NumberUtils.parseInt(item.getProductId())));
        // The label embeds the product name, so each event can be traced to the product that was
        // opened.
        String label = String.format("名家推介-名家推介-%s-查看推介详情", item.getProductName());
        StatisticsManager.logEvent(getContext(), "20301", label);
    }
}
