/*
 * Shows the live event timeline for one match in a list, with an optional header card for the
 * first expert media item linked to that match. The match comes from newInstance or, after
 * recreation, from the "data" argument in onCreate. onCreateView then binds the views and hands
 * eventList to the adapter. onLazyLoad starts two independent requests: loadEvents refills
 * eventList sorted newest first, and loadVideoList adds the header. Tapping the header picture
 * goes through ExpertLivePresenter, which reports back to onResult because this fragment is passed
 * to it as a ResultCallback.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.MatchEventAdapter;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.EventsVideoModel;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.MatchInfoEvent;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.evbus.LiveVideBack;
import com.lansator.sportsapp.util.ExpertLivePresenter;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Implements ResultCallback<ArrayMap> so the presenter created in the header click handler can
 * deliver results; only the "LiveVideBack" entry of the map is read.
 */
public class MatchDetailEventFM extends BaseFragment implements ResultCallback<ArrayMap> {
    private View rootView;
    private TextView emptyText;
    private ListView eventListView;
    /**
     * showEvents refills this same list instance instead of replacing it, so the adapter built in
     * initAdapter keeps pointing at current data.
     */
    private List<MatchInfoEvent> eventList;
    private MatchEventAdapter eventAdapter;

    private LinearLayout loadingBar;

    /**
     * Must be set before onCreateView: initPageViews, initAdapter and both requests dereference it
     * without a null check.
     */
    private MatchScoresItem matchItem;

    /*获取当前赛事的视频列表*/
    private List<ExpertLiveDetailItem> videoList = new ArrayList<>();

    /**
     * These header views stay null until bindVideoHeader runs after a successful video response;
     * setPercent relies on that null check.
     */
    LinearLayout contentLayout;// 头部布局
    LinearLayout topLayout;//头部
    ImageView picImage;//图片
    TextView expertNameText;//专家昵称
    TextView descText;//描述
    TextView mediaTypeText;//音频or视频
    TextView typeText;//分类
    TextView updateTimeText;//更新时间
    TextView viewCountText;//多少人已听或看
    TextView priceText;//价格
    CircleImageView expertIcon;//专家头像
    ImageView rootImage;//顶级专家标识
    RelativeLayout newRecordingLayout;

    TextView homePercentText;//主队百分比
    TextView awayPercentText;//客队百分比
    TextView stateText;//赛事状态

    /**
     * Needs rootView already inflated and a match with a non-null status, since equals is called
     * on getStatus().
     */
    private void initPageViews() {
        emptyText = (TextView) rootView.findViewById(R.id.tv_jqqk);
        eventListView = (ListView) rootView.findViewById(R.id.listview);
        loadingBar = (LinearLayout) rootView.findViewById(R.id.loadingbar);

        // For a match with status "未" the list is hidden from the start, until showEvents
        // receives events and updateEmptyView makes it visible again.
        if (matchItem.getStatus().equals("未")) {
            eventListView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
        if (matchItem.getStatus().equals("完")) {

        }
    }

    private void initAdapter() {
        // Both team ids go to the adapter along with the eventList reference that showEvents later
        // refills.
        eventAdapter = new MatchEventAdapter(getActivity(), eventList, matchItem.getTeamHId(), matchItem.getTeamAId());
        eventListView.setAdapter(eventAdapter);
    }

    /*获取当前赛事的视频列表*/
    private void loadVideoList() {
        // Reads the session member id at request time, so the header reflects whoever is logged in
        // when the page lazily loads.
        String url = ApiUrls.ApiLiveV53GetMediaForMatchUrl + "?matchId=" + matchItem.getMatchId() +
                "&memberId=" + UserSession.getMemberId();
        LogUtil.logMessage("aaa", "loadDateVideo>>" + url);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                LogUtil.logMessage("aaa", "loadDateVideo返回数据>>" + content);
                // The check below guards a null model, null data and a null list.
                EventsVideoModel model = JsonHelper.parseObjectQuietly(content, EventsVideoModel.class);

                // If this check fails, or the request fails, no header is added at all; an empty
                // but non-null list still adds the header with its content hidden.
                if (model != null && model.getData() != null && model.getData().getList() != null) {
                    final List<ExpertLiveDetailItem> videoList = model.getData().getList();
                    bindVideoHeader(videoList);
                }
            }
        });
    }

    /**
     * Hides the list when there are no events and shows it again once events arrive.
     */
    private void updateEmptyView() {
        if (eventList == null || eventList.size() == 0) {
            eventListView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            eventListView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the field and also passes the match through arguments, so it is restored in onCreate
     * if the system recreates the fragment. MatchHappeningFM passes it through setArguments too.
     */
    public static MatchDetailEventFM newInstance(MatchScoresItem matchScoresItem) {
        MatchDetailEventFM fm = new MatchDetailEventFM();

        fm.matchItem = matchScoresItem;
        Bundle args = new Bundle();
        args.putSerializable("data", matchScoresItem);
        fm.setArguments(args);
        return fm;
    }

    /*绑定headerview*/
    private void bindVideoHeader(List<ExpertLiveDetailItem> videoList) {

        // Inflated with no parent and attached as a list header, so it scrolls together with the
        // event rows.
        View headerView = View.inflate(getActivity(), R.layout.matchdetail_heanderview, null);
        eventListView.addHeaderView(headerView);

        contentLayout = (LinearLayout) headerView.findViewById(R.id.ll_view);
        topLayout = (LinearLayout) headerView.findViewById(R.id.top_view);
        picImage = (ImageView) headerView.findViewById(R.id.iv_pic);
        expertNameText = (TextView) headerView.findViewById(R.id.tv_expert_name);
        descText = (TextView) headerView.findViewById(R.id.tv_desc);
        mediaTypeText = (TextView) headerView.findViewById(R.id.tv_mp4_mp3);
        typeText = (TextView) headerView.findViewById(R.id.tv_hot);
        updateTimeText = (TextView) headerView.findViewById(R.id.tv_expert_time);
        viewCountText = (TextView) headerView.findViewById(R.id.tv_number);
        priceText = (TextView) headerView.findViewById(R.id.tv_media_price);
        rootImage = (ImageView) headerView.findViewById(R.id.re_root);
        expertIcon = (CircleImageView) headerView.findViewById(R.id.iv_expert_icon);
        newRecordingLayout = (RelativeLayout) headerView.findViewById(R.id.rl_new_recording);
        homePercentText = (TextView) headerView.findViewById(R.id.tv_hscore);
        awayPercentText = (TextView) headerView.findViewById(R.id.tv_faball);
        stateText = (TextView) headerView.findViewById(R.id.tv_state);

        // With an empty list the header stays attached but ll_view is GONE and none of the fields
        // below are filled.
        if (videoList.size() > 0) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
        if (videoList.size() > 0) {
            // Only the first item is shown; any further items in the response are ignored.
            final ExpertLiveDetailItem item = videoList.get(0);
            Date lastUpd = item.getLastUpdate();
            Glide.with(getActivity()).load(item.getAuthor().getHeadImg()).into(expertIcon);
            Glide.with(getActivity()).load(item.getImg()).into(picImage);
            // Example: with screenWidth 720 and dpToPx returning 40 for 20dp, this gives
            // 1.5*720-40 = 1040, which is passed through pxToDp before becoming the picture
            // height.
            final float liveImageHeight = (float) (1.5 * MyApplication.screenWidth) - AppHelper.dpToPx(getActivity(), 20);

            String typeName = item.getTypeName();
            String state = matchItem.getStatus();//赛事状态
            // Any status other than "未" or "完", including null, shows "开场"; putting the constant
            // first keeps a null status from throwing here.
            if ("未".equals(state)) {
                stateText.setText("未开");
            } else if ("完".equals(state)) {
                stateText.setText("完成");
            } else {
                stateText.setText("开场");
            }
            //分类图片
            if ("实时推介".equals(typeName)) {
                typeText.setBackgroundResource(R.drawable.promotion_back);
            } else if ("辣评".equals(typeName)) {
                typeText.setBackgroundResource(R.drawable.hot_back);
            } else {
                typeText.setBackgroundResource(R.drawable.wonderful_back);
            }

            // Wraps the title in a grey font tag so Html.fromHtml renders it in #666666.
            String html = "<html><body><font color=\"#666666\">" + item.getTitle() + "</font></body></html>";

            ViewGroup.LayoutParams pp = picImage.getLayoutParams();
            pp.height = AppHelper.pxToDp(getActivity(), liveImageHeight);
            picImage.setLayoutParams(pp);

            // Media type 1 counts as video: 1200 views gives "1200人已看" and the label "视频"; any
            // other type gives "听" and "音频".
            viewCountText.setText(item.getViewCount() + "人已" + (item.getMediaType() == 1 ? "看" : "听"));
            expertNameText.setText(item.getAuthor().getExpertName());
            descText.setText(Html.fromHtml(html));
            mediaTypeText.setText(item.getMediaType() == 1 ? "视频" : "音频");
            typeText.setText(item.getTypeName());
            updateTimeText.setText(AppHelper.pushResultOrTimeAgo(lastUpd));
            // Free items hide the price but keep its space (INVISIBLE); the visibility and text
            // are overridden again below for logged-in users.
            priceText.setVisibility(item.isIsFree() ? View.INVISIBLE : View.VISIBLE);
            priceText.setText(item.isIsFree() ? "已阅" : item.getPrice() + "V");
            // The listener captures item, so a tap always acts on the first video; login is
            // checked again on every tap.
            picImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                        return;
                    }
                    // A new presenter and HTTP client are made per tap; the purchase check result
                    // comes back through onResult.
                    ExpertLivePresenter mPresenter = new ExpertLivePresenter(getActivity(), new AbHttpUtil(getActivity()), item, MatchDetailEventFM.this);
                    //查询是否已购买
                    mPresenter.checkPurchase(1);
                }
            });

            //大v
            if (UserSession.currentUser != null) {
                priceText.setVisibility(UserSession.currentUser.isExpert() ? View.GONE : View.VISIBLE);

            }
            // Type 1 shows rootImage; the recording badge appears only for a logged-in non-expert
            // on a paid item, whose price then reads "已阅" if already read, or "5V" for an unread
            // item priced 5.
            if (item.getType() == 1) {
                rootImage.setVisibility(View.VISIBLE);
                if (UserSession.currentUser != null) {
                    if (item.isIsFree() ||
                            UserSession.currentUser.isExpert()) {
                        newRecordingLayout.setVisibility(View.GONE);
                    } else {
                        newRecordingLayout.setVisibility(View.VISIBLE);
                        if (item.isIsRead()) {
                            priceText.setText("已阅");
                        } else {
                            priceText.setText(item.getPrice() + "V");
                        }
                    }
                } else {
                    newRecordingLayout.setVisibility(View.GONE);
                }

            } else {
                rootImage.setVisibility(View.GONE);
                newRecordingLayout.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadEvents(true);
        loadVideoList();
    }

    /**
     * showLoad only decides whether onStart shows the bar; onFinish hides it whenever it is
     * visible, whatever was passed.
     */
    public void loadEvents(final boolean showLoad) {
        String url = ApiUrls.AppEventGetEventsByMatchUrl + "?matchId=" + matchItem.getMatchId();
        LogUtil.logMessage("aaa", "实况URL：" + url);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // The empty state is recomputed from what eventList already holds, so a failed
                // refresh keeps earlier events on screen.
                updateEmptyView();
                ErrorToastUtil.showErrorToast(getActivity(), error);
            }

            @Override
            public void onStart() {
                if (showLoad) {
                    loadingBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                if (loadingBar.getVisibility() == View.VISIBLE) {
                    loadingBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // A null or empty result changes nothing: neither showEvents nor updateEmptyView
                // runs, so the list keeps its previous visibility.
                List<MatchInfoEvent> events = JsonHelper.parseList(content, MatchInfoEvent.class);
                if (events != null && events.size() > 0) {
                    showEvents(events);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onCreateView so initAdapter has a list to give the adapter.
        eventList = new ArrayList<>();
        // 通过 setArguments 传入的比赛数据
        if (matchItem == null && getArguments() != null) {
            matchItem = (MatchScoresItem) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_matchdetailevent, container, false);
        // initPageViews must run first, since initAdapter uses the list view it looks up.
        initPageViews();
        initAdapter();
        return rootView;
    }

    //更新主客队百分比
    public void setPercent(int home, int away) {
        // Calls made before the header exists do nothing, and the values are not kept for later.
        // Example: 60 and 40 display "60%" and "40%".
        if (homePercentText != null && awayPercentText != null) {
            homePercentText.setText(home + "%");
            awayPercentText.setText(away + "%");
        }
    }

    private void showEvents(List<MatchInfoEvent> data) {
        eventList.clear();

        eventList.addAll(data);
        // Sorts by FEVENTTIME, newest first: times 10, 45, 30 become 45, 30, 10; equal times
        // compare as 0 and keep server order because Collections.sort is stable.
        Collections.sort(eventList, new Comparator<MatchInfoEvent>() {
            @Override
            public int compare(MatchInfoEvent lhs, MatchInfoEvent rhs) {
                int tmpL = lhs.getFEVENTTIME();
                int tmpR = rhs.getFEVENTTIME();
                return tmpL > tmpR ? -1 : (tmpL < tmpR ? 1 : 0);
            }
        });

        eventAdapter.notifyDataSetChanged();

        updateEmptyView();
    }

    @Override
    public void onResult(ArrayMap model) {
        // Only type 2 acts: a non-null detail item is handed to AppHelper.playExpertLive, and
        // every other type is ignored.
        LiveVideBack eventModel = (LiveVideBack) model.get("LiveVideBack");
        if (eventModel != null) {
            int eventType = eventModel.getType();
            if (eventType == 2) {// 重新播放
                ExpertLiveDetailItem session = eventModel.getDetailItem();
                if (session != null) {
                    AppHelper.playExpertLive(getActivity(), session);
                }
            }
        }
    }

}
