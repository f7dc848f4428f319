/*
 * Loads one product's detail and drives the detail screen. start() fetches the detail, keeps it in
 * `detail`, and pushes it to the view twice: as the header data, and as a flat list made of the
 * detail, its messages and a bottom spacer. The three toggle actions (follow, purchase reminder,
 * SMS receive) each read their current flag from the stored `detail` to pick the request type.
 * Each one shows loading, and on success shows a toast and posts a ProductSetEvent. Whatever the
 * result, it then reloads the detail so the flag comes back from the server. Because the toggles
 * read `detail`, they need a load that has already succeeded.
 */
package com.lansator.bst.biz.product.detail.common;

import android.graphics.Color;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.productrequests.ProductRequests;
import com.lansator.bst.biz.setsms.SmsApi;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.event.ProductSetEvent;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductDetailPresenter implements ProductDetailContract.ContractPresenter {

    private ProductDetailContract.ContractView view;
    private String productId;
    private int sourceType;
    /**
     * Last successfully loaded detail; it is replaced only by a successful loadDetail, and the
     * toggle actions and showItems read from it.
     */
    private NewBstProductDetail.DataBean detail;

    public ProductDetailPresenter(ProductDetailContract.ContractView view, String productId, int sourceType) {
        this.view = view;
        this.productId = productId;
        this.sourceType = sourceType;
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void confirmFollow() {
        view.showLoading();
        // The request type follows the current flag: "2" when already followed, "1" otherwise.
        // receiveMessage and confirmPurchase use the same pattern with their own flags.
        String type = detail.isAttention() ? "2" : "1";
        ProductRequests.postProductOrder(view.getContext(), productId, type, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                view.hideLoading();
                // hasError is checked first so getData() is not read on a failed call; a body code
                // of 0 is the only success.
                boolean isSuccess = !response.hasError() && response.getData().getCode() == 0;
                if (isSuccess) {
                    // `detail` still holds the state from before the request, so the text is
                    // chosen by the state being left. For example, a followed product sends type
                    // "2" and gets the first message.
                    String text = detail.isAttention() ? "取消成功" : "关注成功";
                    ToastUtil.getInstance(view.getContext()).show(text);
                    EventBus.getDefault().post(new ProductSetEvent());
                }
                // Reloads even on failure, so the header shows the server's actual state instead
                // of an assumed toggle.
                loadDetail();
            }
        });
    }

    @Override
    public void receiveMessage() {
        String type = detail.isReceive() ? "2" : "1";
        view.showLoading();
        SmsApi.receiveProduct(view.getContext(), productId, type, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                view.hideLoading();
                boolean isSuccess = !response.hasError() && response.getData().getCode() == 0;
                if (isSuccess) {
                    String text = detail.isReceive() ? "取消成功" : "设置成功";
                    ToastUtil.getInstance(view.getContext()).show(text);
                    EventBus.getDefault().post(new ProductSetEvent());
                }
                loadDetail();
            }
        });
    }

    @Override
    public void start() {
        loadDetail();
    }

    /**
     * Order matters: the DataBean at index 0 is matched by the header delegate, the messages
     * follow, and a transparent 10dp spacer (converted to px) closes the list.
     */
    private void showItems() {
        List<Object> items = new ArrayList<>();
        items.add(detail);
        items.addAll(detail.getMessages());
        items.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(view.getContext(), 10.0f), Color.TRANSPARENT));
        view.showList(items);
    }

    @Override
    public void confirmPurchase() {
        String type = detail.isRemind() ? "2" : "1";
        view.showLoading();
        ProductRequests.postProductStatus(view.getContext(), productId, type, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                view.hideLoading();
                boolean isSuccess = !response.hasError() && response.getData().getCode() == 0;
                if (isSuccess) {
                    String text = detail.isRemind() ? "取消成功" : "设置成功";
                    ToastUtil.getInstance(view.getContext()).show(text);
                    EventBus.getDefault().post(new ProductSetEvent());
                }
                loadDetail();
            }
        });
    }

    private void loadDetail() {
        ProductRequests.getProductDetailAlt(view.getContext(), productId, new ResponseCallback<NewBstProductDetail>() {
            @Override
            public void onResult(ApiResponse<NewBstProductDetail> response) {
                String message = response.getMessage();
                // Unlike the toggle callbacks, this also checks getData() for null before reading
                // its code.
                boolean isSuccess = !response.hasError() && response.getData() != null && response.getData().getCode() == 0;
                if (isSuccess) {
                    // On failure `detail` keeps its previous value and the view only gets the
                    // response message.
                    detail = response.getData().getData();
                    view.showDetail(detail);
                    showItems();
                } else {
                    view.showError(message);
                }
            }
        });

    }
}
