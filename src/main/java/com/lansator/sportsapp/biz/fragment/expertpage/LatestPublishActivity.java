/*
 * Shows the latest published videos and reviews for one type in a single list, which the user can
 * narrow by expert and by match. onCreate binds the views, reads the type ID and loads page 1. The
 * response's live list and review list are merged into allItems, and two maps are built from it:
 * match ID to a "league:home VS away" label, and expert ID to one item by that expert. Tapping
 * either header opens a popup built from these maps. Choosing an expert filters allItems and
 * rebuilds the match labels from the result. Choosing a match filters allItems, limited to the
 * chosen expert if one is set.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ExpertLiveTypeAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.ExpertModel;
import com.lansator.sportsapp.model.evbus.LiveVideBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * "最新发布"的展示页面
 */
@Deprecated
public class LatestPublishActivity extends AbstractActivity implements ResultCallback<ArrayMap> {
    @BindView(R.id.tv_against)
    TextView mAgainst;
    @BindView(R.id.tv_expertname)
    TextView mExpertname;
    @BindView(R.id.ll_expertname)
    LinearLayout ll_expertname;
    @BindView(R.id.ll_against)
    LinearLayout ll_against;
    @BindView(R.id.mPullView)
    AbPullListView mPullView;
    // 比赛ID -> 对阵文字
    ArrayMap<String, String> againstMap = new ArrayMap<>();
    // 专家ID -> 该专家的一条数据
    ArrayMap<String, ExpertLiveDetailItem> expertMap = new ArrayMap<>();
    // 最新发布所有数据(视频+复盘)
    ArrayList<ExpertLiveDetailItem> allItems = new ArrayList<>();
    private List<ExpertLiveDetailItem> detailItems = new ArrayList<>();
    // 类型ID
    String typeId;
    // 选中的专家ID，0 为全部
    int selectedExpertId = 0;
    // 按专家或对阵过滤后的数据
    ArrayList<ExpertLiveDetailItem> filteredItems = new ArrayList<>();

    /**
     * Intent extra key for the type ID, which is sent as typeId in the request.
     */
    public static final String TYPE_ID = "typeid";

    // 根据对阵过滤专家数据源
    private void filterByMatch(String matchId) {
        // filteredItems is rebuilt from the full list on each call, not from the previous filter.
        // With selectedExpertId 5 and match "m1", only items by expert 5 on m1 remain; with 0,
        // every item on m1 remains. A fresh adapter is set each time.
        filteredItems.clear();
        if (selectedExpertId != 0) { // 专家非全部
            for (ExpertLiveDetailItem item : allItems) {
                if (item.getAuthor().getExpertId() == selectedExpertId) {
                    if (item.getMatchId().equals(matchId)) {
                        filteredItems.add(item);
                    }
                }
            }
            mPullView.setAdapter(new ExpertLiveTypeAdapter(this, 1, filteredItems));
        } else { // 专家全部
            for (ExpertLiveDetailItem item : allItems) {
                if (item.getMatchId().equals(matchId)) {
                    filteredItems.add(item);
                }
            }
            mPullView.setAdapter(new ExpertLiveTypeAdapter(this, 1, filteredItems));
        }
    }

    // 根据选择的专家过滤最新发布的数据源
    private void filterByExpert(int expertId) {
        // Remembered so that a later match filter stays within this expert's items.
        selectedExpertId = expertId;
        filteredItems.clear();
        for (ExpertLiveDetailItem item : allItems) {
            if (item.getAuthor().getExpertId() == expertId) {
                filteredItems.add(item);
            }
        }
        mPullView.setAdapter(new ExpertLiveTypeAdapter(this, 1, filteredItems));
        // The match popup then offers only the matches this expert published on, and the older
        // labels are dropped.
        updateAgainstOptions(filteredItems);
    }

    // 最新发布数据接口
    private void loadLatestPublish(final int pageIndex) {
        // The page size is fixed at 10. Pull-to-load is turned off in initTitleBar, so loads come
        // only from onCreate and onResult, and always with page 1.
        String requestUrl = ApiUrls.ApiLiveGetMediaListForLiveTypeUrl + "?memberId=" + UserSession.getUserId() + "&typeId=" + typeId + "&pageIndex=" + pageIndex + "&pageSize=10";
        LogUtil.logMessage("aaa", "最新发布》》" + requestUrl);
        HttpClient.get(requestUrl, new AbStringHttpResponseListener() {
            // Nothing is done when the request ends, so a failed request leaves the current list
            // in place.
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int i, String s) {
                LogUtil.logMessage("aaa", "最新发布返回数据" + s);
                ExpertModel model = JsonHelper.parseObjectQuietly(s, ExpertModel.class);
                if (model != null && model.getStatus() == 1) {
                    if (model.getData() != null) {
                        // Page 1 replaces allItems; any other page would append to it.
                        if (pageIndex == 1) {
                            allItems.clear();
                        }
                        ExpertModel.DataEntity.LiveListEntity liveList = model.getData().getLiveList();
                        if (liveList != null) {
                            List<ExpertLiveDetailItem> list = liveList.getList();
                            // Empty lists are skipped. Live items are added before review items,
                            // which sets the order of the shown list.
                            if (list.size() > 0)
                                allItems.addAll(list);
                        }
                        ExpertModel.DataEntity.ReviewListEntity reviewList = model.getData().getReviewList();
                        if (reviewList != null) {
                            List<ExpertLiveDetailItem> list = reviewList.getList();
                            if (list.size() > 0)
                                allItems.addAll(list);
                        }
                        // 初始化对阵map
                        for (ExpertLiveDetailItem item : allItems) {
                            // Both maps are filled from all of allItems and are not cleared here.
                            // Keys from earlier loads stay, and a repeated key takes the latest
                            // label or item, so the expert popup lists each expert once.
                            againstMap.put(item.getMatchId(), item.getLeague() + ":" + item.getHteam() + " VS " + item.getAteam());
                            expertMap.put(String.valueOf(item.getAuthor().getExpertId()), item);
                        }
                        // Shows the unfiltered list; an expert or match filter chosen earlier is
                        // not applied again.
                        mPullView.setAdapter(new ExpertLiveTypeAdapter(LatestPublishActivity.this, 1, allItems));
                    }
                }
            }
        });
    }

    private void initTitleBar() {
        // Both pull gestures are turned off, so dragging never refreshes or loads more; only the
        // progress drawables are customised.
        mPullView.setPullRefreshEnable(false);
        mPullView.setPullLoadEnable(false);
        mPullView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
    }

    @OnClick({R.id.tv_expertname, R.id.tv_against})
    public void OnClick(View view) {
        // Both option lists are rebuilt from the maps on every tap. The popup callback reads them
        // by position, so a selection indexes the same snapshot the popup was shown with.
        final ArrayList<String> list = new ArrayList<>();
        final ArrayList<ExpertLiveDetailItem> expertNames = new ArrayList<>();
        int id = view.getId();
        if (id == R.id.tv_expertname) {// 专家
            expertNames.clear();
            for (Map.Entry<String, ExpertLiveDetailItem> entry : expertMap.entrySet()) {
                expertNames.add(entry.getValue());
            }
            PopupUtil.showLatestPublishPopup(this, expertNames, ll_expertname, new PopupUtil.ItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // The header shows the chosen expert's name, then the list is filtered by that
                    // expert's ID.
                    mExpertname.setText(expertNames.get(position).getAuthor().getExpertName());
                    LogUtil.logMessage("aaa", "position>>>" + position);
                    filterByExpert(expertNames.get(position).getAuthor().getExpertId());
                }

                @Override
                public void onDismiss() {

                }
            });
        } else if (id == R.id.tv_against) {// 对阵
            list.clear();
            for (Map.Entry<String, String> entry : againstMap.entrySet()) {
                list.add(entry.getValue());
            }
            PopupUtil.showAgainstPublishPopup(this, list, ll_against, new PopupUtil.ItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // Labels are matched back to match IDs by value. If two matches share a label,
                    // each is filtered in turn, and only the last one's items remain because
                    // filterByMatch clears filteredItems first.
                    for (Map.Entry<String, String> entry : againstMap.entrySet()) {
                        if (list.get(position).equals(entry.getValue()))
                            filterByMatch(entry.getKey());
                    }
                    LogUtil.logMessage("aaa", "position>>>" + position);
                }

                @Override
                public void onDismiss() {

                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latestpublish);
        ButterKnife.bind(this);
        setTitle("最新发布");
        // If the extra is absent, typeId is null and the request carries typeId=null.
        typeId = getIntent().getStringExtra(TYPE_ID);
        initTitleBar();
        loadLatestPublish(1);
    }

    // 更新对阵数据
    private void updateAgainstOptions(ArrayList<ExpertLiveDetailItem> list) {
        // Cleared first so that only matches present in the given list remain as options.
        againstMap.clear();
        for (ExpertLiveDetailItem item : list) {
            againstMap.put(item.getMatchId(), item.getLeague() + ":" + item.getHteam() + " VS " + item.getAteam());
        }
    }

    @Override
    public void onResult(ArrayMap obj) {
        LiveVideBack back = (LiveVideBack) obj.get("LiveVideBack");
        if (back == null) return;
        // Type 2 opens the stream only when an item is present. Types 3 and 4 reload page 1, with
        // type 4 reloading regardless of its attention flag. Other types do nothing.
        switch (back.getType()) {
            case 2: // 去直播
                ExpertLiveDetailItem detailItem = back.getDetailItem();
                if (detailItem != null) {
                    AppHelper.playExpertLive(this, detailItem);
                }
                break;
            case 3:
                loadLatestPublish(1);
                break;
            case 4:
                if (back.isAttention()) {
                    loadLatestPublish(1);
                } else {
                    loadLatestPublish(1);
                }
                break;
        }
    }

}
