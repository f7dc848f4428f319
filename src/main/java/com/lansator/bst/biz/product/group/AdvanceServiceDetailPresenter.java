/*
 * Runs the package detail screen. start resets paging and fetches the detail. Each successful
 * detail response is stored, resets pageIndex to 1 and calls loadHistory, which picks the
 * per-period list or the Tj item list by the detail's history type. Both history loaders share
 * pageIndex, add a title row only on page 1 and move to the next page only when the server reports
 * more. The three toggles send type 2 when the current flag is on and 1 otherwise, toast the
 * outcome and reload the detail, so the new state comes from the server rather than being flipped
 * locally.
 */
package com.lansator.bst.biz.product.group;

import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.biz.product.group.delegate.AdvanceServiceTitleDelegate;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bst.model.product.advance.AdvanceServiceDetailInfo;
import com.lansator.bst.model.product.advance.AdvanceServiceHisTimes;
import com.lansator.bst.model.product.advance.AdvanceServiceHisTjList;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 套餐组合详情
 */
public class AdvanceServiceDetailPresenter implements AdvanceServiceContract.Presenter {

    /**
     * Built from the view's context in the constructor; every request of this presenter goes
     * through it, and detach calls its disposeAll.
     */
    private ProductServerApi api;

    private AdvanceServiceContract.View view;

    /**
     * Identifies the package in detail and history requests; the toggles send detailInfo.getId()
     * instead.
     */
    private String groupId;

    //传过来的kind，不进行加工处理
    private String kind;

    /**
     * Next history page to request, counted from 1. It is reset by start and by each successful
     * detail load, and it is incremented only after a page that reports hasNext.
     */
    private int pageIndex = 1;

    /**
     * Last successful detail response. It stays null until the first one arrives, which is why the
     * remind and receive toggles check it first.
     */
    private AdvanceServiceDetailInfo detailInfo;

    public AdvanceServiceDetailPresenter(AdvanceServiceContract.View view, String groupId, String kind) {

        this.view = view;
        this.groupId = groupId;
        this.kind = kind;
        api = new ProductServerApi(view.getContext());
    }

    /**
     * Loads one page of five per-period entries. Example: page 1 with three entries yields four
     * rows (the title plus three entries); page 2 yields only its own entries, so the title row is
     * added once per reload.
     */
    private void loadHistoryTimes() {
        Map<String, String> map = new FilterNullMap<>();
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", "5");
        map.put("groupId", groupId);

        api.loadAdvanceHisTimes(map, new ResponseCallback<AdvanceServiceHisTimes>() {
            @Override
            public void onResult(ApiResponse<AdvanceServiceHisTimes> response) {
                // On error pageIndex is left unchanged, so a later loadHistory call requests the
                // same page again.
                if (response.hasError()) {
                    view.showLoadFailed();
                    return;
                }

                AdvanceServiceHisTimes data = response.getData();
                List<AdvanceServiceHisTimes.ListEntity> list = data.getList();
                List<Object> resultList = new ArrayList<>();

                // An empty page produces an empty row list with no title, but it is still passed
                // to the view together with hasNext.
                if (!list.isEmpty()) {
                    String title = data.getTitle();
                    if (pageIndex == 1) {
                        resultList.add(new AdvanceServiceTitleDelegate.TitleItem(title));
                    }
                    resultList.addAll(list);
                }

                view.showHistoryList(resultList, data.isHasNext());

                // Incrementing after showHistoryList keeps pageIndex at 1 during the title check
                // for the first page. Once hasNext is false the index stays where it is, so
                // another call requests the last page again.
                if (data.isHasNext()) {
                    pageIndex++;
                }

            }
        });
    }

    /**
     * Same paging scheme as loadHistoryTimes, but with ten Tj items per page.
     */
    private void loadHistoryTjList() {
        Map<String, String> map = new FilterNullMap<>();
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", "10");
        map.put("groupId", groupId);

        api.loadAdvanceHisTjs(map, new ResponseCallback<AdvanceServiceHisTjList>() {
            @Override
            public void onResult(ApiResponse<AdvanceServiceHisTjList> response) {
                if (response.hasError()) {
                    view.showLoadFailed();
                    return;
                }

                AdvanceServiceHisTjList data = response.getData();
                List<TjListItem> list = data.getList();
                List<Object> resultList = new ArrayList<>();

                if (!list.isEmpty()) {
                    String title = data.getTitle();
                    if (pageIndex == 1) {
                        view.getContext();
                        resultList.add(new AdvanceServiceTitleDelegate.TitleItem(title));
                    }
                    for (TjListItem tjListItem : list) {
                        // Each item has its group-buy flag cleared before it is added to the rows.
                        tjListItem.setIsGroupBuy(false);
                        resultList.add(tjListItem);
                    }

                }

                view.showHistoryList(resultList, data.isHasNext());

                if (data.isHasNext()) {
                    pageIndex++;
                }

            }
        });
    }

    @Override
    public void detach() {
        api.disposeAll();
    }

    @Override
    public void start() {

        pageIndex = 1;
        loadDetail();
    }

    @Override
    public void loadHistory() {
        // A history type other than HISTORY_TYPE_PERIOD, including null, selects the Tj list. This
        // relies on detailInfo being set, which loadDetail does before it calls this method.
        if (TextUtils.equals(detailInfo.getHistoryType(), AdvanceServiceDetailInfo.HISTORY_TYPE_PERIOD)) {
            loadHistoryTimes();
        } else {
            loadHistoryTjList();
        }
    }

    @Override
    public void toggleRemind() {
        if (detailInfo == null) {
            return;
        }

        Map<String, String> map = new FilterNullMap<>();
        // Type 2 asks to cancel a reminder that is on; type 1 asks to set one that is off.
        String type = detailInfo.isRemind() ? "2" : "1";
        map.put("groupId", detailInfo.getId());
        map.put("kind", kind);
        map.put("type", type);
        // The callback hides the loading indicator first, whether the request failed or succeeded.
        view.showLoading();
        api.loadPromotionDetailV3(map, new ResponseCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiResponse<PromotionDetailModel> response) {
                view.hideLoading();

                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show(response.getMessage());
                    return;
                }
                // detailInfo still holds the state from before the request, so a reminder that was
                // on reports the cancel message; loadDetail then replaces detailInfo with fresh
                // data.
                ToastUtil.getInstance(view.getContext()).show(detailInfo.isRemind() ? "取消成功" : "设置成功");
                // Reloading refreshes detailInfo, which in turn reloads history from the first
                // page.
                loadDetail();
            }
        });
    }

    /**
     * Same flow as toggleRemind, using the receive flag and loadPromotionDetailV2.
     */
    @Override
    public void toggleReceive() {
        if (detailInfo == null) {
            return;
        }

        Map<String, String> map = new FilterNullMap<>();
        String type = detailInfo.isReceive() ? "2" : "1";
        map.put("groupId", detailInfo.getId());
        map.put("kind", kind);
        map.put("type", type);
        view.showLoading();
        api.loadPromotionDetailV2(map, new ResponseCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiResponse<PromotionDetailModel> response) {
                view.hideLoading();

                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show(response.getMessage());
                    return;
                }
                ToastUtil.getInstance(view.getContext()).show(detailInfo.isReceive() ? "取消成功" : "设置成功");
                loadDetail();
            }
        });
    }

    /**
     * Same flow as toggleRemind, using the attention flag and loadPromotionDetail.
     */
    @Override
    public void toggleAttention() {
        Map<String, String> map = new FilterNullMap<>();
        String type = detailInfo.isIsAttention() ? "2" : "1";
        map.put("groupId", detailInfo.getId());
        map.put("kind", kind);
        map.put("type", type);
        view.showLoading();
        api.loadPromotionDetail(map, new ResponseCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiResponse<PromotionDetailModel> response) {
                view.hideLoading();

                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show(response.getMessage());
                    return;
                }
                // The message reflects the state from before the request, as in toggleRemind.
                ToastUtil.getInstance(view.getContext()).show(detailInfo.isIsAttention() ? "取消成功" : "关注成功");
                loadDetail();
            }
        });
    }

    /**
     * Fetches the package detail. The view receives every response, error or not; only a success
     * replaces detailInfo and restarts history at page 1.
     */
    private void loadDetail() {
        Map<String, String> map = new FilterNullMap<>();
        map.put("groupId", groupId);

        api.loadAdvanceDetail(map, new ResponseCallback<AdvanceServiceDetailInfo>() {
            @Override
            public void onResult(ApiResponse<AdvanceServiceDetailInfo> response) {
                view.showDetail(response);
                if (!response.hasError()) {
                    detailInfo = response.getData();
                    // Resetting the page before loadHistory gives the first history page its title
                    // row.
                    pageIndex = 1;
                    loadHistory();
                }
            }
        });
    }
}
