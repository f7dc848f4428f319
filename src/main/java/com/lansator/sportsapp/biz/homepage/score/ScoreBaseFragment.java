/*
 * Shows a paged, pull-to-refresh list of match scores and keeps it current. Every load goes
 * through refreshData into requestData, which picks an endpoint from the score type and hands the
 * page, date, tab, league and keyword filters to ScoreRepository. The typed onResult callbacks
 * then fill the shared matchList that the adapter renders, and each page that adds matches also
 * starts a chat-room lookup that marks matching items. Filter setters and menu taps set pageNum to
 * 1 so the next result replaces the list instead of appending to it. EventBus events and score
 * pushes change items in place, and an attention toggle remembers the clicked row until the server
 * answers.
 */
package com.lansator.sportsapp.biz.homepage.score;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.score.ScoreBaseAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.TokenProvider;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ChatMatchMolde;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.model.evbus.ScoreAttentionEvent;
import com.lansator.sportsapp.model.push.JPushExtraData;
import com.lansator.sportsapp.model.push.MatchScorePushData;
import com.lansator.sportsapp.model.score.ScheduleScoreModel;
import com.lansator.sportsapp.util.ActionMenuBuilder;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoreBaseFragment extends BaseFragment implements TokenProvider, View.OnClickListener,
        ResultCallback<View>, ScoreCallbacks.MatchScoresCallback,
        ScoreCallbacks.ScheduleScoreCallback, ScoreCallbacks.BaseModelCallback, RefreshLayout.OnRefreshListener, ScoreCallbacks.ChatMatchCallback {

    public static final String SCORE_BROADCAST = "com.lansator.ScoreBroadcast";
    @BindView(R.id.score_recycler)
    LoadMoreRecyclerView mScoreRecycler;
    @BindView(R.id.RefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.container)
    FrameLayout container;
    View contentView;
    String requestUrl;
    /**
     * Set from the clicked row's Integer tag in onClick; the attention reply later indexes
     * matchList with clickedPosition, so it assumes the row is still at that index.
     */
    MatchScoresItem clickedItem;
    int clickedPosition;
    /**
     * Holds the attention state before the toggle, so true means the pending request removes the
     * attention.
     */
    boolean pendingAttention;
    String pendingMatchId;
    protected String date = null;
    protected String league = null;
    protected String tabId = null;
    protected String sportId = "";
    protected String tagId = "";
    String lastSearchKeyword;
    String searchKeyword;
    /**
     * A value of 1 means the first page: loading shows the loading view and results clear the
     * list; load-more raises it before requesting, so results are appended.
     */
    protected int pageNum = 1;

    ScoreBaseAdapter adapter;
    ScoreRepository presenter;

    /**
     * Copied onto every item as it is added to matchList, and changed later by applyViewType.
     */
    public int viewType = 0;
    /**
     * Passed to the adapter as the list type and checked by the push and attention handlers;
     * refreshData overwrites it with getCurrentScoreType on each load.
     */
    int scoreType = 1;

    protected List<MatchScoresItem> matchList;

    public ScoreBaseFragment() {
    }


    LoadingDialog2 loadingDialog;

    /**
     * Resets to the first page so the reply for the new date replaces the list.
     */
    private void setDate(String date) {
        pageNum = 1;
        this.date = date;
        requestData(getCurrentScoreType());
    }


    /**
     * The reply arrives in the ChatMatchMolde onResult, which marks items that have a chat room.
     */
    private void loadChatMatches() {
        presenter.requestChatMatch(getActivity(), "/api.php/getChatMatch", this);
    }

    /**
     * Used only by applyViewType to delay the change by 300 ms.
     */
    Handler delayHandler = new Handler();

    boolean forceShowContainer;

    /**
     * Must run after ButterKnife.bind because it uses the bound views; it also creates presenter,
     * so no request can be made before onCreateView.
     */
    private void initPageView() {

        loadingDialog = new LoadingDialog2(getActivity());

        presenter = new ScoreRepository();

        mMultipleStatusView.setOnRetryClickListener(this);

        container.setVisibility(View.VISIBLE);

        LogUtil.logMessage("aaaaa", ">>>>>>" + getCurrentScoreType());

        // With score type 1 the tab icons and values are used, otherwise the league ones; taps
        // come back to onResult(View), which casts the view's tag to Integer.
        new ActionMenuBuilder(this).setup(getActivity(), container)
                .addTaggedButtons(getCurrentScoreType() == 1 ? tabIcons : leagueIcons, getCurrentScoreType() == 1 ? tabValues : leagueValues)
                .addButtons(bottomIcons);

        mRefreshLayout.setOnRefreshListener(this);

        // Pull-to-refresh starts only when the recycler cannot scroll further up, that is, at the
        // top of the list.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
                return ScoreBaseFragment.this.canChildScrollUp();
            }
        });

        // The adapter gets this same list object, so the list is cleared and refilled in place
        // rather than replaced, or the adapter would not see the changes.
        matchList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        adapter = new ScoreBaseAdapter(getActivity(), matchList, this);
        mScoreRecycler.setLayoutManager(layoutManager);
        mScoreRecycler.setAdapter(adapter);
        adapter.setOnRetryClickListener(this);
        mScoreRecycler.setFreshListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raising pageNum before the request makes the result handlers append instead of
                // clearing.
                pageNum++;
                refreshData();
            }
        });
    }

    /**
     * Sets the league filter and reloads, keeping the current pageNum.
     */
    public void setLeague(String league) {
        this.league = league;
        refreshData();
    }

    /**
     * First load, run through BaseFragment's lazy-load hook.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshData();
    }

    /**
     * Re-reads the score type on each call, so every load path ends up in requestData with the
     * current type.
     */
    public void refreshData() {
        scoreType = getCurrentScoreType();

        requestData(scoreType);


    }


    int[] leagueIcons = new int[]
            {
                    R.drawable.score_all,
                    R.drawable.score_icon_y,
                    R.drawable.score_majorleague,
                    R.drawable.score_minorleague
            };

    /**
     * One value per entry of leagueIcons, in the same order; they become the buttons' tags.
     */
    Object[] leagueValues = new Object[]
            {
                    99,
                    2,// "年",
                    1,// "大",
                    0// "小"
            };

    int[] tabIcons = new int[]
            {
                    R.drawable.score_all,//全部
                    R.drawable.data_icon_tj,//特价
                    R.drawable.data_icon_rm,//热门
                    R.drawable.score_majorleague,
                    R.drawable.score_minorleague
            };

    /**
     * One value per entry of tabIcons, in the same order; the tapped value becomes tabId.
     */
    Object[] tabValues = new Object[]
            {
                    99,
                    3,
                    2,
                    1,
                    0
            };

    /**
     * Added with addButtons, so these buttons carry no tag values.
     */
    int[] bottomIcons = new int[]
            {

                    R.drawable.score_icon_lb,
                    R.drawable.score_icon_lb3
            };

    /**
     * Acts only on the live list (type 1) when it has items and the message is "ChangeScore"; each
     * parsed update is posted as its own Message, so pushHandler applies them one by one on its
     * looper after this method returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScoreChangePush(JPushExtraData data) {
        if (scoreType == 1) {
            final List<MatchScoresItem> datas = matchList;
            if (datas != null && datas.size() > 0) {
                if (!TextUtils.equals(data.getMessage(), "ChangeScore")) return;
                String jsonStr = data.getContent();

                List<MatchScorePushData> scoreDataList = JsonHelper.parseList(jsonStr, MatchScorePushData.class);
                for (MatchScorePushData pushData : scoreDataList) {
                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Data", pushData);
                    msg.setData(bundle);
                    pushHandler.sendMessage(msg);
                }
            }
        }

    }

    /**
     * Direction -1 checks upward scrolling; before the recycler is bound it answers true, which
     * keeps the refresh gesture from starting.
     */
    public boolean canChildScrollUp() {
        if (mScoreRecycler != null) {
            return ViewCompat.canScrollVertically(mScoreRecycler, -1);
        }
        return true;
    }

    /**
     * Types 1 to 6 each choose an endpoint; any other value keeps the previous requestUrl. Type 3
     * uses the schedule request, which takes no URL, and its reply goes to the ScheduleScoreModel
     * onResult instead.
     */
    public void requestData(int position) {
        switch (position) {
            case 1:
                requestUrl = "/match/GetMatchListV6Live.mvc";
                break;
            case 2:
                requestUrl = ApiUrls.MatchGetMatchListV6ResultPath;
                break;
            case 3:
                requestUrl = ApiUrls.MatchGetMatchListV6SchedulePath;
                break;
            case 4:
                requestUrl = ApiUrls.MatchGetMatchListV6AttentionPath;
                break;
            case 5:
                requestUrl = ApiUrls.AppMatchGetMatchListV6LiveUrl;
                break;
            case 6:
                requestUrl = ApiUrls.MatchGetMatchListV6MainPath;
                break;
        }
        // The loading view is shown only for the first page, so load-more keeps the current list
        // on screen.
        if (pageNum == 1) {
            mMultipleStatusView.showLoading();
        }
        if (position == 3) {
            presenter.requestSchedule(getActivity(), this, "" + pageNum, date, tabId, league, searchKeyword, lastSearchKeyword);
        } else {
            presenter.requestMatchScores(getActivity(), this, requestUrl, "" + pageNum, date, tabId, league, searchKeyword, lastSearchKeyword);
        }
    }


    /**
     * Rows carry their list position as an Integer tag, but the error text and buy views do not,
     * so the tag is read only for other views. Example: tapping a row tagged 3 reads
     * matchList.get(3) and toggles that match's attention.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.default_load_error_text && v.getId() != R.id.actuary_buy_tv) {
            clickedPosition = (int) v.getTag();
            clickedItem = matchList.get(clickedPosition);
        }
        int id = v.getId();
        // Both row areas do the same toggle; when checkLoginOrRedirect returns false no request is
        // sent.
        if (id == R.id.soretwo_rl) {
            if (AppHelper.checkLoginOrRedirect(getActivity()))
                requestAttentionChange(clickedItem.isAttention(), "" + clickedItem.getMatchId());
        } else if (id == R.id.sore_rl) {
            if (AppHelper.checkLoginOrRedirect(getActivity()))
                requestAttentionChange(clickedItem.isAttention(), "" + clickedItem.getMatchId());
        } else if (id == R.id.default_load_error_text) {
            pageNum = 1;
            refreshData();
        } else if (id == R.id.actuary_buy_tv) {
            forceShowContainer = true;
            container.setVisibility(View.VISIBLE);
            refreshData();
        }
    }

    /**
     * Binding comes first because initPageView uses the bound views; the isRegistered check stops
     * a second registration when the view is created again.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new_scorebase, container, false);
        ButterKnife.bind(this, v);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPageView();
        return v;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A pull always restarts from the first page.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        refreshData();
    }


    /**
     * Returns 1, the live list: requestData then uses the live endpoint and the menu gets the tab
     * buttons.
     */
    public int getCurrentScoreType() {
        return 1;
    }

    public int getDefaultScoreType() {
        return 0;
    }

    /**
     * Clears search, date and league filters but leaves pageNum and tabId; it does not start a
     * request.
     */
    public void setScoreType(int scoreType) {

        this.searchKeyword = null;
        this.lastSearchKeyword = null;
        this.date = null;
        this.league = null;
        this.scoreType = scoreType;
        LogUtil.logMessage("aaaa>>>>>>>>", this.scoreType);
    }

    /**
     * After 300 ms, gives the new type to every item except types 1, 2, 4 and 5, so the schedule's
     * date header (type 1) keeps its layout. With an empty list it reloads instead, and new items
     * take the type as they are added.
     */
    public void applyViewType(final int type) {
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewType = type;
                if (matchList != null && matchList.size() > 0) {
                    for (MatchScoresItem item : matchList) {
                        if (item.getViewType() != 1 && item.getViewType() != 2 && item.getViewType() != 4 && item.getViewType() != 5) {
                            item.setViewType(viewType);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    viewType = type;
                    refreshData();
                }
            }
        }, 300);
    }

    /**
     * Finds items whose id, as text, equals the push's mid, highlights them and sets home and away
     * scores. Example: mid "1024" matches an item whose getMatchId() is 1024.
     */
    Handler pushHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            if (data == null) {
                return;
            }
            MatchScorePushData pushData = (MatchScorePushData) data.getSerializable("Data");
            String mid = pushData.getMid();
            if (mid == null) {
                return;
            }

            for (MatchScoresItem item : matchList) {
                if (mid.equals(String.valueOf(item.getMatchId()))) {
                    item.setMatchBg(R.drawable.selector_solid_white_yellow);
                    item.setHScore(pushData.getH());
                    item.setAScore(pushData.getA());
                }
            }
            adapter.notifyDataSetChanged();

            // reset the highlight of updated matches after ten seconds
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (MatchScoresItem item : matchList) {
                        item.setMatchBg(R.drawable.selector_solid_white_gray);
                    }
                    adapter.notifyDataSetChanged();
                }
            }, 1000 * 10);
        }
    };

    @Override
    public String getPrimaryToken() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
        // The date field is what ScoreRepository sends as leagueId, so the chosen ids go there.
        setDate(sportId);
    }

    /**
     * Returns tagId, which this class never changes from its empty default.
     */
    @Override
    public String getSecondaryToken() {
        return tagId;
    }

    /**
     * Both keyword fields get the same value, and the search restarts from the first page.
     */
    public void searchByKeyword(String keyword) {

        pageNum = 1;

        this.searchKeyword = keyword;

        lastSearchKeyword = this.searchKeyword;

        requestData(getCurrentScoreType());
    }

    /**
     * Keeps attention flags in step with ScoreAttentionEvent posts, including those this fragment
     * sends from its own attention replies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(ScoreAttentionEvent event) {
        if (matchList != null) {
            for (MatchScoresItem item : matchList) {
                if (String.valueOf(item.getMatchId()).equals(event.getMatchId())) {
                    item.setAttention(event.isAttention());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Saves the state the reply handler needs, then picks the delete URL for a followed match and
     * the add URL otherwise.
     */
    private void requestAttentionChange(boolean isAttention, String id) {
        pendingAttention = isAttention;
        pendingMatchId = id;
        loadingDialog.show();
        String url = isAttention ? ApiUrls.AttentionDelMatchAttentionsPath
                : ApiUrls.AttentionAddMatchAttentionsPath;
        presenter.requestMemberAttention(getActivity(), url, id, this);
    }


    /**
     * Example: a button tagged Integer 3 gives tabId "3"; the list then reloads from page 1.
     */
    @Override
    public void onResult(View data) {
        tabId = String.valueOf(((Integer) data.getTag()).intValue());
        pageNum = 1;
        refreshData();
    }

    /**
     * Stops the refresh spinner and shows content first. A reply with code 1 and data replaces the
     * list on page 1 and appends on later pages; an empty later page leaves the list unchanged,
     * and a failed call changes nothing else.
     */
    @Override
    public void onResult(boolean isSuccess, String msg, MatchScoresModel data) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
            mMultipleStatusView.showContent();
        }
        if (isSuccess) {
            if (data != null) {
                if (data.getCode() == 1 && data.getData() != null) {
                    if (data.getData().size() > 0) {
                        if (pageNum == 1) {
                            matchList.clear();
                        }
                        for (MatchScoresItem item : data.getData()) {
                            item.setViewType(viewType);
                            matchList.add(item);
                        }

                        // The chat-room lookup runs only after new items are in the list, so it
                        // can mark them.
                        if (adapter != null && mScoreRecycler != null) {
                            adapter.setListType(scoreType);
                            mScoreRecycler.setRefres(data.isIsHasNextPage());
                            adapter.notifyDataSetChanged();
                            loadChatMatches();
                        }
                    } else if (pageNum == 1) {
                        mScoreRecycler.setRefres(false);
                        // The followed-matches type (4) shows its own empty message.
                        if (getCurrentScoreType() == 4) {
                            mMultipleStatusView.showEmptyMessage("您还没关注赛事");
                        } else {
                            mMultipleStatusView.showEmpty();
                        }
                    }
                } else {
                    mMultipleStatusView.showEmpty();
                }

            } else {
                mMultipleStatusView.showError();
            }
        }

    }

    /**
     * On the first page a header item of view type 1 carrying the schedule date goes before the
     * matches.
     */
    @Override
    public void onResult(boolean isSuccess, String msg, ScheduleScoreModel data) {
        mRefreshLayout.setRefreshing(false);
        if (isSuccess) {
            if (data != null && data.getCode() == 1 && data.getData() != null && data.getData().getMatchList() != null) {
                if (data.getData().getMatchList().size() > 0) {
                    mMultipleStatusView.showContent();
                    if (pageNum == 1) {
                        matchList.clear();
                        MatchScoresItem item = new MatchScoresItem();
                        item.setViewType(1);
                        item.setTimes(data.getData().getDate());
                        matchList.add(item);
                    }

                    for (MatchScoresItem item : data.getData().getMatchList()) {
                        item.setViewType(viewType);
                        matchList.add(item);
                    }
                    adapter.setListType(scoreType);
                    mScoreRecycler.setRefres(data.isIsHasNextPage());
                    adapter.notifyDataSetChanged();
                    loadChatMatches();
                } else if (pageNum == 1) {
                    mScoreRecycler.setRefres(false);
                    mMultipleStatusView.showEmpty();
                }
            } else {
                mMultipleStatusView.showEmpty();
            }
        } else {
            mMultipleStatusView.showError();
        }
    }

    /**
     * Status 1 means the change was applied. Outside type 4 the clicked row's flag flips and an
     * event is posted; in type 4 the row is removed, since the match is no longer followed. The
     * server message is shown for any successful call.
     */
    @Override
    public void onResult(boolean isSuccess, String msg, ABaseModel data) {
        loadingDialog.dismiss();
        if (isSuccess) {
            if (data.getStatus() == 1) {
                if (scoreType != 4) {
                    if (pendingAttention) {
                        EventBus.getDefault().post(new ScoreAttentionEvent(false, pendingMatchId));
                        matchList.get(clickedPosition).setAttention(false);
                    } else {
                        matchList.get(clickedPosition).setAttention(true);
                        EventBus.getDefault().post(new ScoreAttentionEvent(true, pendingMatchId));
                    }
                } else {
                    matchList.remove(clickedPosition);
                    EventBus.getDefault().post(new ScoreAttentionEvent(false, pendingMatchId));
                }
                adapter.notifyDataSetChanged();
            }
            ToastUtil.getInstance(getActivity()).show(data.getMsg());
        }
    }

    @Override
    public void onResult(boolean isSuccess, String msg, ChatMatchMolde data) {
        // Code 0 marks success here; every item is checked against every chat entry by match id as
        // text.
        if (isSuccess && data != null && data.getCode() == 0) {
            for (MatchScoresItem item : matchList) {
                String itemId = String.valueOf(item.getMatchId());
                for (ChatMatchMolde.DataBean bean : data.getData()) {
                    String tmp = bean.getMatchId();

                    if (itemId != null && itemId.equals(tmp)) {
                        item.setChatRoom(true);
                        item.setChatroomId(bean.getChatroomId());
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
