/*
 * Loads paged match lists for one list type and keeps them in step with attention changes and
 * pushed score updates. The constructor maps the type code to an endpoint, seeds a page size of 20
 * and registers on the default EventBus, and detach undoes that registration. start resets paging
 * and loads page 1, loadMore loads whatever page is current, and loadWithFilter merges new filters
 * before restarting. Each load writes pageIndex into the shared params map and hands the rows to
 * the view along with the page number. Type "4" instead goes through a schedule call that inserts
 * date title rows. Attention toggles post a ScoreAttentionEvent that every registered presenter
 * receives.
 */
package com.lansator.bst.biz.homepage.score;

import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.api.product.match.MatchServerApi;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.model.evbus.ScoreAttentionEvent;
import com.lansator.sportsapp.model.push.JPushExtraData;
import com.lansator.sportsapp.model.score.ScheduleScoreModel;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 赛程、赛果
 */

public class ScoreListPresenter implements HomeScoreListContract.HomeScoreListPresenter {
    /**
     * Disposed in detach; homeMatchApi below is used only for attention toggles.
     */
    private MatchServerApi matchApi;
    private HomeMatchApi homeMatchApi;
    private HomeScoreListContract.HomeScoreListView view;
    /**
     * Type code from the caller that picks the endpoint and the event handling: "3" ignores score
     * pushes, "4" uses the schedule loader and "5" reloads on attention events.
     */
    private String type;
    private String url;
    /**
     * Shared request parameters reused across loads, so filters and pageIndex persist until they
     * are overwritten.
     */
    private Map<String, String> params;
    /**
     * Page sent as pageIndex; reset to 1 by start and advanced only by the load callbacks.
     */
    private int page;
    /**
     * Date of the last schedule title row shown, used so consecutive pages with the same date get
     * a single header.
     */
    private String lastDate;

    public ScoreListPresenter(String type, HomeScoreListContract.HomeScoreListView view) {
        this.type = type;
        this.view = view;
        matchApi = new MatchServerApi(view.getContext());
        homeMatchApi = new HomeMatchApi(view.getContext());
        // FilterNullMap is used here in place of a plain map for every request parameter.
        params = new FilterNullMap<>();
        params.put("pageSize", "20");

        // Any type outside "1" to "5" leaves url null.
        switch (type) {
            case "1":
                url = "/match/GetMatchListV6Live.mvc";
                break;
            case "2":
                url = ApiUrls.MatchGetTjMatchListPath;
                break;
            case "3":
                url = ApiUrls.MatchGetMatchListV6ResultPath;
                break;
            case "4":
                url = ApiUrls.MatchGetMatchListV6SchedulePath;
                break;
            case "5":
                url = ApiUrls.MatchGetMatchListV6AttentionPath;
                break;
        }
        // Registration happens in the constructor, so detach must be called to release this
        // presenter from the bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detach() {
        matchApi.disposeAll();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Clears lastDate so the first schedule page after a restart gets its own title row again.
     */
    @Override
    public void start() {
        lastDate = "";
        page = 1;

        loadData();
    }

    /**
     * Adds nothing to page itself; it relies on the previous successful callback having advanced
     * it.
     */
    @Override
    public void loadMore() {
        loadData();
    }

    /**
     * putAll overwrites keys that already exist but never removes earlier filters, so filters add
     * up across calls.
     */
    @Override
    public void loadWithFilter(Map<String, String> params) {
        this.params.putAll(params);
        view.showLoadingView();
        start();
    }

    /**
     * 关注/取消关注
     */
    @Override
    public void toggleAttention(final MatchScoresItem item) {
        view.showLoading();

        // The current state is sent, so the server toggles it; the result is read as the opposite
        // of item.isAttention().
        homeMatchApi.changeAttention(item.isAttention(), "3", item.getMatchIdStr(), new ResponseCallback<AttentionResultInfo>() {
            @Override
            public void onResult(ApiResponse<AttentionResultInfo> response) {
                view.hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).showToast(response.getMessage());
                } else {
                    // The item object is not modified here, so views must update through the
                    // event.
                    boolean isAttention = !item.isAttention();
                    ToastUtil.getInstance(view.getContext()).showToast(isAttention ? "关注成功" : "取消成功");

                    // 发出通知修改关注状态
                    ScoreAttentionEvent event = new ScoreAttentionEvent(isAttention, item.getMatchIdStr());
                    EventBus.getDefault().post(event);
                    // Called directly only when not registered, so this presenter reacts once,
                    // either from the bus delivery to its own subscription or from this call.
                    if (!EventBus.getDefault().isRegistered(ScoreListPresenter.this)) {
                        onAttentionEvent(event);
                    }
                }
            }
        });
    }

    /**
     * 加载赛程、赛果等等
     */
    private void loadData() {
        // Written on every load because the map is shared, so the latest page always replaces the
        // previous index.
        params.put("pageIndex", String.valueOf(page));
        if (TextUtils.equals(type, "4")) {
            loadSchedule();
        } else {
            matchApi.loadMatchScores(url, params, new ResponseCallback<MatchScoresModel>() {
                @Override
                public void onResult(ApiResponse<MatchScoresModel> response) {
                    if (response.hasError()) {
                        onLoadFailed();
                    } else {
                        MatchScoresModel model = response.getData();
                        // Only code 1 counts as success; any other code is shown through the same
                        // failure path as a network error.
                        if (model.getCode() == 1) {
                            List<Object> dataList = new ArrayList<>(model.getData());
                            boolean isLast = model.isIsHasNextPage();
                            view.showData(true, dataList, page, isLast);
                            // page grows only when the response flags another page, so a later
                            // loadMore requests the next index; otherwise it would repeat the same
                            // one.
                            if (isLast) {
                                page++;
                            }
                        } else {
                            onLoadFailed();
                        }
                    }
                }
            });
        }
    }

    /**
     * Same flow as the plain list, except that a single response carries one date and its matches.
     */
    private void loadSchedule() {
        matchApi.loadScheduleScores(url, params, new ResponseCallback<ScheduleScoreModel>() {
            @Override
            public void onResult(ApiResponse<ScheduleScoreModel> response) {
                if (response.hasError()) {
                    onLoadFailed();
                } else {
                    ScheduleScoreModel model = response.getData();
                    if (model.getCode() == 1) {
                        ScheduleScoreModel.DataBean dataBean = model.getData();
                        String title = dataBean.getDate();
                        List<Object> dataList = new ArrayList<>();
                        // Example: page 1 dated X adds a title X; if page 2 is also dated X, no
                        // title is added and its matches follow directly under the first header.
                        if (!TextUtils.equals(lastDate, title)) {
                            lastDate = title;
                            dataList.add(new HomeScoreTitleItemDelegate.TitleItem(title));
                        }
                        dataList.addAll(dataBean.getMatchList());
                        boolean isLast = model.isIsHasNextPage();
                        view.showData(true, dataList, page, isLast);
                        if (isLast) {
                            page++;
                        }
                    } else {
                        onLoadFailed();
                    }
                }
            }
        });
    }

    /**
     * Sends an empty list with success false and the unchanged page, so a retry asks for the same
     * page again.
     */
    private void onLoadFailed() {
        view.showData(false, Collections.emptyList(), page, false);
    }

    /**
     * Runs on the main thread because it touches the view or restarts loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(ScoreAttentionEvent event) {
        if (TextUtils.equals(type, "5")) {   // 是关注列表界面则刷新
            start();
        } else {
            view.updateAttention(event.isAttention(), event.getMatchId());
        }
    }

    /**
     * 接收推送通知，改变比分
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(JPushExtraData data) {
        // Only pushes whose message is "ChangeScore" update scores, and never on the type "3"
        // list.
        if (!TextUtils.equals(type, "3")   // 非赛果界面
                && TextUtils.equals(data.getMessage(), "ChangeScore")) {
            view.pushScores(data.getContent());
        }
    }
}
