/*
 * Presenter for the free-area screen: once a first request succeeds, it loads the free-area info
 * for productId, turns it into one mixed list of row objects for view.showCheapList, and then
 * requests advertisements for view.showAdvertise. loadData and refresh each make their own first
 * request and call start only if it succeeds, and refresh also drives the loading indicator and
 * hands the raw response to view.fetchData. Errors from the info load go to view.showMessage,
 * while advertisement errors change nothing on screen. The view is the callback target and also
 * the Context source for the API, colors and dp conversions.
 */
package com.lansator.bst.biz.product.free;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.biz.product.free.v10.item.ProductFreeMsgDelegate;
import com.lansator.bst.biz.product.free.v10.item.ProductFreeOtherAreaDelegate;
import com.lansator.bst.biz.product.free.v10.item.ProductFreeTitleID;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.cheap.TjCheapListItem;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 免费专区P层
 */
public class ProductFreePresenter implements ProductFreeContract.Presenter {

    private ProductFreeContract.ProductFreeView view;
    private ProductServerApi serverApi;
    private String productId;

    /**
     * view.getContext() is called here right away, so the view must already be able to supply a
     * Context when the presenter is created.
     */
    public ProductFreePresenter(ProductFreeContract.ProductFreeView view, String productId) {
        this.view = view;
        this.productId = productId;
        serverApi = new ProductServerApi(view.getContext());
    }

    /**
     * 加载免费专区信息
     */
    private void loadFreeInfo() {
        // Advertisements are requested only after a successful info load and after the list has
        // been handed to the view; on error neither the list nor the ads are shown.
        serverApi.loadFreeProductsByKeyV2(productId, new ResponseCallback<ProductFreeInfo>() {
            @Override
            public void onResult(ApiResponse<ProductFreeInfo> response) {
                if (response.hasError()) {
                    view.showMessage(response.getMessage());
                } else {
                    ProductFreeInfo info = response.getData();
                    buildSimpleItems(info);
                    loadAdvertise();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Only success or failure of this request matters, since its string body is not read; on
        // failure nothing is shown and start is not reached.
        serverApi.loadDefaultMessage(new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                if (!response.hasError()) {
                    start();
                }
            }
        });
    }

    @Override
    public void onDetach() {
        // Lets serverApi dispose what it holds when the view detaches; the callbacks in this class
        // all call into view.
        serverApi.disposeAll();
    }

    @Override
    public void refresh() {
        view.showLoading();
        serverApi.loadDefaultText(new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                // hideLoading runs before the error check, so the indicator is cleared on both
                // outcomes, and fetchData also gets failed responses.
                view.hideLoading();
                view.fetchData(response);
                if (!response.hasError()) {
                    start();
                }
            }
        });
    }

    @Override
    public void start() {
        loadFreeInfo();
    }

    /**
     * Builds a fuller layout in this order: hot section, free title with a divider and its items,
     * notice block, AI block, tj entry, then the cheap section with spacers; for example two cheap
     * items add CheapItem, a 1 px line, an 8 dp gap, then an 8 dp gap plus item per entry and a
     * final 16 dp gap, giving 8 rows.
     */
    @Deprecated
    private void buildFreeItems(ProductFreeInfo info) {
        List<Object> list = new ArrayList<>();
        ProductFreeInfo.HotEntity hot = info.getHot();
        int lineColor = ContextCompat.getColor(view.getContext(), R.color.gray_line);
        // The hot title is added only when the list has entries, with blank texts and the last
        // flag set to true, unlike the free title below.
        if (hot != null && !hot.getList().isEmpty()) {
            list.add(new ProductFreeTitleItemDelegate.ProductFreeTitleItem(hot.getIcon(), "", "", "", true));
            list.addAll(hot.getList());
        }

        ProductFreeInfo.FreeEntity free = info.getFree();
        if (free != null) {
            // isSet is passed on as the string "1" or "0" rather than a boolean.
            ProductFreeTitleItemDelegate.ProductFreeTitleItem titleItem = new ProductFreeTitleItemDelegate.ProductFreeTitleItem(free.getIcon(), free.getDesc(), free.isSet() ? "1" : "0", free.getMsg(), false);
            if (free.getJump() != null) {
                titleItem.setJump(free.getJump());
            }
            titleItem.setNotice(free.getNotice());
            list.add(titleItem);
            list.add(new SpaceItemDelegate.SpaceData(1, lineColor));
            List<TjListItem> freeList = free.getList();
            // An empty free list is replaced by one EmptyItem built from the no-data icon and
            // message, still followed by a divider.
            if (freeList.isEmpty()) {
                list.add(new ProductFreeEmptyDelegate.EmptyItem(free.getNoIcon(), free.getNoMsg()));
                list.add(new SpaceItemDelegate.SpaceData(1, lineColor));
            } else {
                for (TjListItem item : freeList) {
                    // The style is set on the item objects from info themselves before they are
                    // added, each followed by a 1 px divider.
                    item.setStyle(TjListItem.STYLE_FREE);
                    list.add(item);
                    list.add(new SpaceItemDelegate.SpaceData(1, lineColor));
                }
            }
        }
        List<HomePageBean.ScrollRecommendProductBean> notice = info.getNotice();
        // getNotice is dereferenced without a null check, so it must return a list, possibly
        // empty.
        if (!notice.isEmpty()) {
            HomePageBean.DataBean pageBean = new HomePageBean.DataBean<>();
            // Type 8 marks this bean as the notice block, while the AI bean below uses type 23.
            pageBean.setTypeId(8);
            pageBean.setList(notice);
            list.add(pageBean);
        }

        ProductFreeInfo.AiEntity aiEntity = info.getAi();
        if (aiEntity != null && aiEntity.getList().size() > 0) {
            // An 8 dp gap converted to pixels comes before the AI block.
            int space = AbViewUtil.dip2px(view.getContext(), 8);
            list.add(new SpaceItemDelegate.SpaceData(space, 0));

            HomePageBean.DataBean aiBean = new HomePageBean.DataBean<>();
            aiBean.setIcon(aiEntity.getIcon());
            aiBean.setList(aiEntity.getList());
            aiBean.setTypeId(23);
            list.add(aiBean);
        }
        if (info.getTj() != null) {
            list.add(info.getTj());
        }
        List<TjListItem> cheap = info.getCheap();
        if (!cheap.isEmpty()) {
            list.add(new ProductFreeCheapDelegate.CheapItem());
            list.add(new SpaceItemDelegate.SpaceData(1, lineColor));
            list.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(view.getContext(), 8), 0));
            for (TjListItem item : cheap) {
                list.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(view.getContext(), 8), 0));
                list.add(new TjCheapListItem(item));
            }
            list.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(view.getContext(), 16), 0));
        }
        // The list is passed on even when every section was skipped, and showFree follows only
        // when a free section exists.
        view.showCheapList(list);
        if (free != null) {
            view.showFree(free);
        }
    }

    /**
     * Builds the active layout: roll message, the module list as a single row, free title plus
     * items or an empty item, three spacer rows, AI block, cheap title plus items, and always an
     * other-area row last; for example a roll message, modules, three free items and one cheap
     * item with no AI give 1+1+1+3+3+2+1 = 12 rows.
     */
    private void buildSimpleItems(ProductFreeInfo info) {
        List<Object> list = new ArrayList<>();
        String rollMsg = info.getRollMessage();
        if (!TextUtils.isEmpty(rollMsg)) {
            list.add(new ProductFreeMsgDelegate.MsgItem(rollMsg));
        }
        List<ProductFreeInfo.ModuleEntity> moduleList = info.getModule();
        if (!moduleList.isEmpty()) {
            // The whole module list goes in as one element, so it makes one row rather than one
            // row per module.
            list.add(moduleList);
        }
        ProductFreeInfo.FreeEntity free = info.getFree();
        if (free != null) {
            list.add(new ProductFreeTitleID.TitleItem(free.getIcon(), free.isSet() ? "1" : "0"));
            List<TjListItem> freeList = free.getList();
            if (freeList.isEmpty()) {
                list.add(new ProductFreeEmptyDelegate.EmptyItem(free.getNoIcon(), free.getNoMsg()));
            } else {
                // Free items are added as they are, without the style change or per-item dividers
                // of the fuller builder.
                list.addAll(freeList);
            }
        }
        // These three spacers (8 dp clear, a 10 dp band in the normal background color, 8 dp
        // clear) are added even when there is no free section.
        list.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(view.getContext(), 8), 0));
        list.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(view.getContext(), 10), ContextCompat.getColor(view.getContext(), R.color.normal_bg)));
        list.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(view.getContext(), 8), 0));

        ProductFreeInfo.AiEntity aiEntity = info.getAi();
        if (aiEntity != null && aiEntity.getList().size() > 0) {

            HomePageBean.DataBean aiBean = new HomePageBean.DataBean<>();
            aiBean.setIcon(aiEntity.getIcon());
            aiBean.setList(aiEntity.getList());
            aiBean.setTypeId(23);
            list.add(aiBean);
        }

        // getCheap is dereferenced without a null check, so it must return a list.
        List<TjListItem> cheap = info.getCheap();
        if (!cheap.isEmpty()) {
            // The cheap title reuses the free title type with an empty second value.
            list.add(new ProductFreeTitleID.TitleItem(info.getCheapIcon(), ""));
            for (TjListItem item : cheap) {
                list.add(new TjCheapListItem(item));
            }
        }
        list.add(new ProductFreeOtherAreaDelegate.OtherAreaItem());
        view.showCheapList(list);
    }

    /**
     * Returns a 1 px gray line and passes 16 dp converted to pixels to setMargin.
     */
    public SpaceItemDelegate.SpaceData createSpaceDivider() {
        int color = ContextCompat.getColor(view.getContext(), R.color.gray_line);
        int top = DensityUtil.dip2px(view.getContext(), 16);
        SpaceItemDelegate.SpaceData spaceData = new SpaceItemDelegate.SpaceData(1, color);
        spaceData.setMargin(top);
        return spaceData;
    }

    private void loadAdvertise() {
        // The request passes a null Fragment and an empty string; on error the view is left
        // unchanged.
        CommonRequests.loadAdvertise(view.getContext(), (Fragment) null, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                if (!response.hasError()) {
                    view.showAdvertise(response.getData());
                }
            }
        });
    }
}
