/*
 * Loads the VIP world page and turns the server's index into the flat item list that the
 * fragment's adapter renders. start requests the index. On success it stores the result, hands it
 * to the view and calls loadData, which filters, sorts and flattens the sections on an IO thread.
 * The list is delivered on the main thread, followed by an ad request whose rows the view inserts
 * at the top. getCoupon claims a coupon behind a loading dialog and restarts the whole load on
 * success, and detach cancels pending requests and the latest list build.
 */
package com.lansator.bst.biz.homepage.vipWorld;

import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.utils.DensityUtil;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class VipWorldPresenter implements VipWorldContract.Presenter {

    private VipWorldContract.View2 view;
    /**
     * Page type forwarded to the index request.
     */
    private int type;

    public VipWorldPresenter(VipWorldContract.View2 view, int type) {
        this.view = view;
        this.type = type;
        // Builds the API from the view's context during construction, so the view must already
        // have one.
        this.serverApi = new HomeServerApi(view.getContext());
    }


    @Override
    public void detach() {
        // Cancels outstanding server requests and, if it is still running, the latest list build.
        serverApi.disposeAll();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Holds only the most recent build from loadData, since each call overwrites it.
     */
    private Disposable disposable;

    @Override
    public void loadData() {
        // Does nothing until requestIndex has stored an index.
        if (indexInfo == null) {
            return;
        }
        disposable = Observable.create(new ObservableOnSubscribe<List<Object>>() {

            @Override
            public void subscribe(ObservableEmitter<List<Object>> e) throws Exception {
                // Collects only sections that exist and have a non-empty list. A section whose
                // getList returns null throws here, and Observable.create routes that exception to
                // the error consumer.
                List<VipWorldIndexInfo.SequenceItem> tempData = new ArrayList<>();
                if (indexInfo.getTickets() != null && !indexInfo.getTickets().getList().isEmpty()) {
                    tempData.add(indexInfo.getTickets());
                }
                if (indexInfo.getPrivileges() != null && !indexInfo.getPrivileges().getList().isEmpty()) {
                    tempData.add(indexInfo.getPrivileges());
                }
                if (indexInfo.getColumns() != null && !indexInfo.getColumns().getList().isEmpty()) {
                    tempData.add(indexInfo.getColumns());
                }
                if (indexInfo.getRecommends() != null && !indexInfo.getRecommends().getList().isEmpty()) {
                    tempData.add(indexInfo.getRecommends());
                }
                if (indexInfo.getMedias() != null && !indexInfo.getMedias().getList().isEmpty()) {
                    tempData.add(indexInfo.getMedias());
                }
                if (indexInfo.getTjs() != null && !indexInfo.getTjs().getList().isEmpty()) {
                    tempData.add(indexInfo.getTjs());
                }
                if (indexInfo.getService() != null && !indexInfo.getService().getList().isEmpty()) {
                    tempData.add(indexInfo.getService());
                }
                if (indexInfo.getRefund() != null && !indexInfo.getRefund().getList().isEmpty()) {
                    tempData.add(indexInfo.getRefund());
                }
                if (indexInfo.getLimit() != null && !indexInfo.getLimit().getList().isEmpty()) {
                    tempData.add(indexInfo.getLimit());
                }
                if (indexInfo.getAi() != null && !indexInfo.getAi().getList().isEmpty()) {
                    tempData.add(indexInfo.getAi());
                }
                // Orders sections ascending by their server index. For example, tjs at 1 comes
                // before tickets at 3. The sort is stable, so sections with equal indexes keep the
                // insertion order above.
                Collections.sort(tempData, new Comparator<VipWorldIndexInfo.SequenceItem>() {
                    @Override
                    public int compare(VipWorldIndexInfo.SequenceItem o1, VipWorldIndexInfo.SequenceItem o2) {
                        return o1.getIndex() - o2.getIndex();
                    }
                });

                List<Object> items = new ArrayList<>();

                // Flattening rules: privileges and columns stay one row each. Media, tjs, refund,
                // limit and recommend add their header and then one row per element, so a tjs
                // section with three entries yields four rows. Service adds its header and then
                // its whole list as a single row, and tickets add only their list as one row.
                for (VipWorldIndexInfo.SequenceItem st : tempData) {
                    if (st instanceof VipWorldIndexInfo.PrivilegesEntity) {
                        items.add(st);
                    } else if (st instanceof VipWorldIndexInfo.ColumnEntity) {
                        items.add(st);
                    } else if (st instanceof VipWorldIndexInfo.MediaEntity) {
                        VipWorldIndexInfo.MediaEntity mediaEntity = ((VipWorldIndexInfo.MediaEntity) st);

                        items.add(mediaEntity);
                        items.addAll(mediaEntity.getList());
                    } else if (st instanceof VipWorldIndexInfo.TjsEntity) {
                        VipWorldIndexInfo.TjsEntity tjsEntity = ((VipWorldIndexInfo.TjsEntity) st);

                        items.add(tjsEntity);
                        items.addAll(tjsEntity.getList());
                    } else if (st instanceof VipWorldIndexInfo.ServiceEntity) {
                        VipWorldIndexInfo.ServiceEntity serviceEntity = ((VipWorldIndexInfo.ServiceEntity) st);

                        items.add(serviceEntity);
                        items.add(serviceEntity.getList());
                    } else if (st instanceof VipWorldIndexInfo.RefundEntity) {
                        VipWorldIndexInfo.RefundEntity serviceEntity = ((VipWorldIndexInfo.RefundEntity) st);

                        items.add(serviceEntity);
                        items.addAll(serviceEntity.getList());
                    } else if (st instanceof VipWorldIndexInfo.LimitEntity) {
                        VipWorldIndexInfo.LimitEntity limitEntity = ((VipWorldIndexInfo.LimitEntity) st);
                        items.add(limitEntity);
                        items.addAll(limitEntity.getList());
                    } else if (st instanceof VipWorldIndexInfo.RecommendEntity) {
                        VipWorldIndexInfo.RecommendEntity recommendEntity = ((VipWorldIndexInfo.RecommendEntity) st);

                        items.add(recommendEntity);
                        items.addAll(recommendEntity.getList());
                    } else if (st instanceof VipWorldIndexInfo.AiEntity) {
                        // The AI section becomes a HomePageBean.DataBean carrying the icon, the
                        // list and a fixed type id. It is framed above and below by 10dp gaps in
                        // the normal background color.
                        VipWorldIndexInfo.AiEntity aiEntity = (VipWorldIndexInfo.AiEntity) st;

                        HomePageBean.DataBean aiItem = new HomePageBean.DataBean<>();
                        aiItem.setIcon(aiEntity.getIcon());
                        aiItem.setList(aiEntity.getList());
                        aiItem.setTypeId(23);

                        int space = DensityUtil.dip2px(view.getContext(), 10.0F);
                        @ColorInt int spaceColor = ContextCompat.getColor(view.getContext(), R.color.normal_bg);

                        items.add(new SpaceItemDelegate.SpaceData(space, spaceColor));
                        items.add(aiItem);
                        items.add(new SpaceItemDelegate.SpaceData(space, spaceColor));
                    } else if (st instanceof VipWorldIndexInfo.TicketEntity) {
                        items.add(((VipWorldIndexInfo.TicketEntity) st).getList());
                    }
                }
                // Emits one list and completes, so the success consumer runs once per load.
                e.onNext(items);
                e.onComplete();
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Object>>() {
                    @Override
                    public void accept(List<Object> list) throws Exception {
                        // Success replaces the list and only then requests ads, which keeps the ad
                        // rows from being wiped by setItems.
                        view.showData(true, "", list);
                        loadAdvertise();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any exception while building, including a null section list, shows the
                        // error state with an empty list.
                        view.showData(false,"", Collections.emptyList());
                    }
                });
    }


    @Override
    public void start() {
        // Every refresh path restarts from the index request. There is no separate reload of the
        // list alone.
        requestIndex();
    }

    private HomeServerApi serverApi;


    /**
     * Last index from the server. It is replaced on each successful request and later read by
     * loadData on the IO thread.
     */
    private VipWorldIndexInfo indexInfo;

    private void requestIndex() {
        serverApi.getVipWorldIndex(type, new ResponseCallback<VipWorldIndexInfo>() {
            @Override
            public void onResult(ApiResponse<VipWorldIndexInfo> info) {
                // An error shows the server message and leaves the previous indexInfo in place.
                if (info.hasError()) {
                    view.showData(false, info.getMessage(), Collections.<Object>emptyList());
                } else {
                    // Stored before loadData runs, because loadData returns early without it.
                    indexInfo = info.getData();
                    view.showIndexInfo(indexInfo);
                    loadData();
                }
            }
        });
    }


    @Override
    public void getCoupon(final CouponListItem item) {
        Map<String, String> params = new FilterNullMap<>();
        // The claim request sends the coupon's ticket id and a fixed type value.
        params.put("ticketId", item.getTicketId());
        params.put("type", "4");

        // The loading dialog is shown before the request and hidden on any result.
        this.view.showLoading();
        serverApi.getDetailByMap(params, new ResponseCallback<ActionResultApi.ActionResult>() {
            @Override
            public void onResult(ApiResponse<ActionResultApi.ActionResult> result) {
                view.hideLoading();
                if (result.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show(result.getMessage());
                } else {
                    ToastUtil.getInstance(view.getContext()).show("");
                    // A successful claim reloads the whole page so that the list reflects the
                    // claim.
                    VipWorldPresenter.this.start();

                    EventTracker.trackEvent(view.getContext(), "", item.getTicketId());
                }
            }
        });
    }

    private void loadAdvertise() {
        // The (Fragment) null cast selects the Fragment-typed overload of loadAdvertise.
        CommonRequests.loadAdvertise(view.getContext(), (Fragment) null, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                // Errors and empty lists are dropped silently, leaving the page without ad rows.
                if (!response.hasError()) {
                    List<AdvertiseItem> list = response.getData();
                    if (!list.isEmpty()) {
                        //有广告
                        view.showAdvertise(list);
                    }
                }
            }
        });
    }
}
