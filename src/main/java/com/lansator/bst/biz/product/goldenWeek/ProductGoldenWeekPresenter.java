/*
 * Drives the detail screen. start fetches the header record with fixed params (type, plus groupId
 * when given); on success it stores the record, resets paging to 1 and requests the first list
 * page, then hands the response to the view. Each of the three toggles sends groupId, kind and a
 * type of "1" or "2" chosen from the current flag. It shows and hides loading, shows a toast with
 * the result, and on success reloads the header, which restarts the list from page 1. loadList
 * adds pageIndex and pageSize to a copy of the shared params and moves pageIndex forward only when
 * the server reports more pages.
 */
package com.lansator.bst.biz.product.goldenWeek;

import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Function:新手园地商品详情pre
 */

public class ProductGoldenWeekPresenter implements ProductGoldenWeekContract.Presenter {
    private ProductGoldenWeekContract.View2 view;
    private ProductServerApi api;
    private String kind;
    private Map<String, String> params;
    /**
     * Null until the first successful detail load. The toggles read their current flags from it.
     */
    private ProductStarInfo starInfo;
    /**
     * The next page to request. It is set to 1 after each successful detail load and goes up by
     * one after a page that reports hasNext.
     */
    private int pageIndex;
    private boolean hasNext;

    public ProductGoldenWeekPresenter(ProductGoldenWeekContract.View2 view, String kind, String groupId) {
        this.view = view;
        this.kind = kind;
        // Built once here and reused for the detail request and, through a copy, for every list
        // request.
        params = new FilterNullMap<>();
        params.put("type",kind);
        // groupId is left out when it is null or empty.
        if (!TextUtils.isEmpty(groupId)) {
            params.put("groupId",groupId);
        }
        api = new ProductServerApi(view.getContext());
    }

    @Override
    public void detach() {
        api.disposeAll();
    }


    @Override
    public void start() {
        loadDetail();
    }

    private void loadDetail() {
        api.loadStarInfoByMap(params, new ResponseCallback<ProductStarInfo>() {
            @Override
            public void onResult(ApiResponse<ProductStarInfo> response) {
                // On error, starInfo keeps its previous value and no list load starts, but the
                // view still gets the response to show.
                if (!response.hasError()) {
                    starInfo = response.getData();
                    pageIndex=1;
                    // The list request goes out before showHeader runs. Which callback reaches the
                    // view first depends on when the two responses arrive.
                    loadList();
                }
                view.showHeader(response);
            }
        });
    }


    @Override
    public void toggleAttention(){
        //进行关注与取消
        Map<String, String> map = new FilterNullMap<>();
        // "2" when already followed, meaning cancel; "1" otherwise, meaning follow.
        String type = starInfo.isAttention()?"2":"1";

        map.put("groupId", starInfo.getId());
        map.put("kind", kind);
        map.put("type", type);

        view.showLoading();
        api.loadPromotionDetail(map, new ResponseCallback<PromotionDetailModel>() {

            @Override
            public void onResult(ApiResponse<PromotionDetailModel> response) {
                view.hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show(response.getMessage());
                } else {
                    // starInfo still holds the state from before the toggle, so true here means
                    // the action was a cancel. The message is chosen before loadDetail replaces
                    // the record.
                    ToastUtil.getInstance(view.getContext()).show(starInfo.isAttention()?"取消成功":"关注成功");
                    loadDetail();
                }
            }
        });
    }
    @Override
    public void toggleRemind() {
        // Does nothing until a detail load has succeeded.
        if (starInfo == null) return;
        Map<String, String> map = new FilterNullMap<>();
        String type = starInfo.isIsRemind()?"2":"1";

        map.put("groupId", starInfo.getId());
        map.put("kind", kind);
        map.put("type", type);

        view.showLoading();
        // Remind uses the V3 endpoint, receive uses V2 and attention uses the plain one. All three
        // take the same three fields.
        api.loadPromotionDetailV3(map, new ResponseCallback<PromotionDetailModel>() {

            @Override
            public void onResult(ApiResponse<PromotionDetailModel> response) {
                view.hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show(response.getMessage());
                } else {
                    ToastUtil.getInstance(view.getContext()).show(starInfo.isIsRemind()?"取消成功":"设置成功");
                    loadDetail();
                }
            }
        });
    }

    @Override
    public void toggleReceive() {
        if (starInfo == null) return;
        Map<String, String> map = new FilterNullMap<>();
        String type = starInfo.isIsReceive()?"2":"1";

        map.put("groupId", starInfo.getId());
        map.put("kind", kind);
        map.put("type", type);

        view.showLoading();
        api.loadPromotionDetailV2(map, new ResponseCallback<PromotionDetailModel>() {

            @Override
            public void onResult(ApiResponse<PromotionDetailModel> response) {
                view.hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show(response.getMessage());
                } else {
                    ToastUtil.getInstance(view.getContext()).show(starInfo.isIsReceive()?"取消成功":"设置成功");
                    loadDetail();
                }
            }
        });
    }

    @Override
    public void loadList() {
        Map<String,String> map=new FilterNullMap<>();
        map.putAll(params);
        // Paging fields go into a copy, so they never reach the detail request's params.
        map.put("pageIndex",String.valueOf(pageIndex));
        map.put("pageSize","10");
        api.loadNewbiePark(map, new ResponseCallback<NewbieParkListInfo>() {
            @Override
            public void onResult(ApiResponse<NewbieParkListInfo> response) {
                if(response.hasError()){
                    // pageIndex is not moved on error, so a retry asks for the same page. The view
                    // gets an empty list and hasNext false.
                    view.showList(false, Collections.<TjListItem>emptyList(),false,pageIndex);
                }else{
                    NewbieParkListInfo info = response.getData();
                    List<TjListItem> list = info.getList();
                    hasNext = info.isHasNext();
                    // Starting at page 1 with hasNext true, pageIndex becomes 2 and the view gets
                    // 2. With hasNext false it stays 1, so a later loadList asks for page 1 again.
                    if(hasNext){
                        pageIndex++;
                    }
                    view.showList(true,list,hasNext,pageIndex);
                }
            }
        });
    }
}
