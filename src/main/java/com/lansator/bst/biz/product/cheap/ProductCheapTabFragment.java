/*
 * Builds the same cheap-product tabs as ProductCheapActivity, but as a fragment hosted inside
 * another screen. onCreate creates the load-status view and API, onCreateView inflates the tab
 * layout through it, and onViewReady starts the tab fetch. A successful, non-empty response
 * becomes one page per tab. A product-type tab gets a product list fragment and any other type
 * gets a detail fragment for that type. An error or empty list shows the error state, and retry
 * fetches again.
 */
package com.lansator.bst.biz.product.cheap;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.product.cheap.ProductCheapTabInfo;
import com.lansator.bst.model.product.cheap.ProductCheapTabItem;
import com.lansator.bst.widget.adapter.NoStateIconTabPagerAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.List;

public class ProductCheapTabFragment extends BaseFragment implements LoadStatusView.OnRetryListener {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    private LoadStatusView loadingHelper;

    private ProductServerApi productApi;


    private void loadTabs() {
        productApi.loadCheapTabs(new ResponseCallback<ProductCheapTabInfo>() {
            @Override
            public void onResult(ApiResponse<ProductCheapTabInfo> response) {
                if (response.hasError()) {
                    loadingHelper.showError();
                } else {
                    List<ProductCheapTabItem> list = response.getData().getList();
                    if (list.isEmpty()) {
                        // An empty tab list is treated as an error so the retry action is offered.
                        loadingHelper.showError();
                    } else {
                        addTabs(list);
                        loadingHelper.showContent();
                    }
                }
            }
        });
    }

    private void addTabs(List<ProductCheapTabItem> list) {
        // The pages use the child fragment manager because they are nested inside this fragment,
        // which ties their lifecycle to it. The adapter is rebuilt on each success.
        TabPagerAdapter adapter = new NoStateIconTabPagerAdapter(getChildFragmentManager());
        for (ProductCheapTabItem item : list) {
            if (TextUtils.equals(item.getType(),ProductCheapTabItem.TYPE_PRODUCT)){
                adapter.addFragment(new ProductCheapProductFragment(), item.getTitle());
            }else {
                adapter.addFragment(ProductCheapDetailFragment.newInstance(item.getType()), item.getTitle());
            }
        }
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
        // Keeps all pages alive by setting the limit to the page count, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Loading waits for onViewReady because addTabs needs the pager and tab strip found in
        // onCreateView.
        loadTabs();
    }

    @Override
    public void onRetry() {
        loadTabs();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The load-status view is created before onCreateView, which inflates the layout through
        // it.
        loadingHelper = new LoadStatusView.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);

        productApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = loadingHelper.setContentById(R.layout.fragment_product_cheap_tab);
        tabStrip = view.findViewById(R.id.tab_strip);
        viewPager = view.findViewById(R.id.content_vp);
        return view;
    }

}
