/*
 * Loads the pin index from the server and turns it into one flat list for the view: an optional
 * limited-time section followed by an optional bargain section, each led by its header item. start
 * and refresh both send the same request, and detach disposes pending requests through the API
 * object.
 */
package com.lansator.bst.biz.product.free.pin;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.model.product.pin.ProductPinCutItem;
import com.lansator.bst.model.product.pin.ProductPinIndexInfo;
import com.lansator.bst.model.product.pin.ProductPinLimitItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Describe: 评价拼
 */

public class ProductPinPresenter implements ProductPinContract.ContractPresenter {
    private ProductPinContract.ContractView view;
    private ProductServerApi api;

    public ProductPinPresenter(ProductPinContract.ContractView view) {
        this.view = view;
        api = new ProductServerApi(view.getContext());

    }

    @Override
    public void start() {
        loadData();
    }

    private void loadData() {
        api.loadPinIndex(new ResponseCallback<ProductPinIndexInfo>() {
            @Override
            public void onResult(ApiResponse<ProductPinIndexInfo> response) {
                if (response.hasError()) {
                    // On failure the view gets the server message together with an empty list.
                    view.showList(false, response.getMessage(), Collections.emptyList());
                } else {
                    ProductPinIndexInfo item = response.getData();
                    showIndex(item);
                }
            }
        });
    }

    private void showIndex(ProductPinIndexInfo item) {
        List<Object> modelList = new ArrayList<>();
        // getLimit and getBargain must return non-null lists. A section's header is added only
        // when that section has rows, so two limit items and no bargains give [header, item,
        // item].
        List<ProductPinLimitItem> limit = item.getLimit();
        if (!limit.isEmpty()) {
            modelList.add(new ProductPinLimitTitleDelegate.LimitTitleItem("限时秒杀"));
            modelList.addAll(limit);
        }
        List<ProductPinCutItem> bargain = item.getBargain();
        if (!bargain.isEmpty()) {
            modelList.add(new ProductPinCutTitleDelegate.CutTitleItem("砍价免费拿"));
            modelList.addAll(bargain);
        }

        // Two empty sections still count as a success with an empty list, which the fragment shows
        // as its no-data message.
        view.showList(true, "", modelList);
    }

    @Override
    public void detach() {
        api.disposeAll();
    }

    @Override
    public void refresh() {
        loadData();
    }
}
