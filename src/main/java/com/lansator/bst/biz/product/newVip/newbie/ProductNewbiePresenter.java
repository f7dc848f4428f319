/*
 * Loads the newbie-area data and turns it into the flat row list the fragment shows. start
 * requests park info for the type given at construction. On success it builds rows from the AI,
 * recommendation and product-group sections, then requests advertisements, which the view inserts
 * at the top. A load error goes to showLoadError, while an advertisement failure is silently
 * dropped. buy sends a purchase request and hands the response back with the bean. detach disposes
 * both APIs' pending requests.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.api.raiders.RaidersServiceApi;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.vip.HotProductBean;
import com.lansator.bst.model.vip.HotProductList;
import com.lansator.bst.model.vip.ProductUserParkInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.ArrayList;
import java.util.List;

public class ProductNewbiePresenter implements ProductNewbieContract.Presenter {
    private ProductNewbieContract.View2 view;

    private VIPAreaApi vipAreaApi;

    private RaidersServiceApi raidersApi;

    private String paramsType;

    /**
     * Reads view.getContext() right away, so the view must already have a context, as the fragment
     * does in onCreate.
     */
    public ProductNewbiePresenter(ProductNewbieContract.View2 view, String paramsType) {
        this.view = view;
        this.paramsType = paramsType;
        vipAreaApi = new VIPAreaApi(view.getContext());
        raidersApi = new RaidersServiceApi(view.getContext());
    }

    @Override
    public void detach() {
        vipAreaApi.disposeAll();
        raidersApi.disposeAll();
    }

    @Override
    public void start() {
        loadParkInfo();
    }

    private void loadParkInfo() {
        vipAreaApi.getUserPark(paramsType, new ResponseCallback<ProductUserParkInfo>() {
            @Override
            public void onResult(ApiResponse<ProductUserParkInfo> response) {
                if (response.hasError()) {
                    view.showLoadError(response.getMessage());
                } else {
                    ProductUserParkInfo body = response.getData();

                    buildItems(body);

                    loadAdvertises();
                }
            }
        });
    }

    /**
     * Row order is: the AI block if present, a 10dp gap, then per recommendation group a title,
     * its items each followed by a 1px line and a 10dp gap, then per product group a title and its
     * products, and a final 20dp gap. For example, 2 AI entries, one group of 2 items and one
     * group of 3 products give 13 rows.
     */
    private void buildItems(ProductUserParkInfo body) {
        // The color is used only for the 1px separator under each recommendation item.
        int color = ContextCompat.getColor(view.getContext(), R.color.gray_line);

        List<Object> products = new ArrayList<>();

        List<ProductUserParkInfo.TjEntity> tjEntities = body.getTj();

        ProductUserParkInfo.AiEntity aiEntity = body.getAi();

        // The AI block is added only when the entity exists and its list is non-empty.
        if (aiEntity != null && aiEntity.getList().size() > 0) {
            // 设置AI
            HomePageBean.DataBean aiBean = new HomePageBean.DataBean<>();
            aiBean.setIcon(aiEntity.getIcon());
            aiBean.setList(aiEntity.getList());
            aiBean.setTypeId(23);

            products.add(aiBean);
        }

        // 10dp converted to pixels for this device. It is used for the gap after the AI block and
        // after each recommendation group.
        int space = AbViewUtil.dip2px(view.getContext(), 10);

        products.add(new SpaceItemDelegate.SpaceData(space, 0));

        for (ProductUserParkInfo.TjEntity entity : tjEntities) {
            // Groups with no items are skipped entirely, title included.
            if (entity.getTjs().size() == 0) {
                continue;
            }
            ProductUserParkInfo.TjTitle tjTitle = new ProductUserParkInfo.TjTitle();
            tjTitle.setTitle(entity.getTitle());
            tjTitle.setIcon(entity.getIcon());
            tjTitle.setDesc(entity.getDesc());
            products.add(tjTitle);

            for (TjListItem tjListItem : entity.getTjs()) {
                products.add(tjListItem);

                products.add(new SpaceItemDelegate.SpaceData(1, color));
            }

            products.add(new SpaceItemDelegate.SpaceData(space, 0));
        }

        List<HotProductList> count = body.getCount();

        for (HotProductList item : count) {
            ArrayList<HotProductBean> productList = item.getProduct();
            if (productList.size() == 0) {
                continue;
            }
            ProductUserParkInfo.ProductTitle productTitle = new ProductUserParkInfo.ProductTitle();
            productTitle.setIcon(item.getIcon());
            productTitle.setTitle(item.getTitle());

            // Each group with a non-empty payUrl overwrites the view's URL, so the last such group
            // wins.
            if (!TextUtils.isEmpty(item.getPayUrl())) {
                view.setWebUrl(item.getPayUrl());
            }

            products.add(productTitle);

            // Products are added without separators between them.
            products.addAll(productList);
        }

        products.add(new SpaceItemDelegate.SpaceData(AbViewUtil.dip2px(view.getContext(), 20), 0));

        view.showProducts(products);
    }

    @Override
    public void buy(final HotProductBean item) {
        raidersApi.buyProductKind3(item.getProduct_id(), item.getCount(), new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                view.onBuyResult(response, item);
            }
        });
    }

    private void loadAdvertises() {
        // On error nothing reaches the view, and the list stays as built without advertisements.
        CommonRequests.loadAdvertise(view.getContext(), (Fragment) null, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                if (!response.hasError()) {
                    List<AdvertiseItem> body = response.getData();
                    view.showAdvertises(body);
                }
            }
        });
    }
}
