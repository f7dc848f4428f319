/*
 * Drives a user-centre screen: a profile header loaded from the server, and a paged list below it
 * whose source is picked from a three-entry popup menu and narrowed by four filter tabs. On start,
 * and on pull-to-refresh or retry, loadUserInfo fills the header, then resets pageIndex to 1 and
 * loads the first page of the current list through loadByType. loadByType sends menu entries 0 and
 * 1 to loadRecommendList and entry 2 to registerMuteReceiver, and both append rows to dataList,
 * the list the adapter draws. The click handler and the load-more listener share pageIndex,
 * listType and selectedPosition, so each changes them before calling loadByType.
 */
package com.lansator.sportsapp.biz.userhomepage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.biz.home.user.balance.UserBalanceActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.util.ColorFilterUtil;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.usercenter.NewUserCenterAdapter;
import com.lansator.sportsapp.adapter.usercenter.NewUserCenterPopAdater;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.dialog.ExchangeScoreDialog;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppException;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstNiuManInfo;
import com.lansator.sportsapp.model.BstNiuProductItem;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.usercenter.NewUserCenterPopModel;
import com.lansator.sportsapp.model.usercenter.UserCenterModel;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.QuickPopup;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class NewUserCenterActivity extends AbstractActivity implements View.OnClickListener {


    @BindView(2131427388)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    RefreshLayout mRefreshLayout;
    @BindView(2131432997)
    CircleImageView mCircleImageView;
    @BindView(R.id.LevelImg)
    ImageView LevelImg;


    @BindView(2131433001)
    TextView mUserCenterName;
    @BindView(2131432999)
    TextView mUserCenterMoneyNumber;
    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mMultipleStatusView;

    @BindView(2131432998)// 总的盈利
    TextView mUserCenterIncome;
    @BindView(2131433000)// 月排
    TextView mUserCenterMonthRanking;

    @BindView(R.id.ButMultipleStatusView)
    MultipleStatusView ButMultipleStatusView;
    @BindView(R.id.Win10Log)// 近10场
    TextView Win10Log;

    @BindView(R.id.ProfitWeek)// 周盈利
    TextView ProfitWeek_tv;
    @BindView(R.id.profit_tv)// 近7天盈利
    TextView profit_tv;

    @BindView(R.id.start_ll)// 星级
    LinearLayout start_ll;

    @BindView(R.id.menu_tv)// 菜单
    TextView menu_tv;

    @BindView(R.id.menu_ll)// 菜单
    LinearLayout menu_ll;

    @BindView(R.id.ball_king_bar_layout)
    AppBarLayout ball_king_bar_layout;

    @BindView(R.id.store_tv)
    TextView storeTv;

    @BindView(R.id.all_tv)
    TextView all_tv;

    @BindView(R.id.competition_tv)
    TextView competition_tv;

    @BindView(R.id.asian_plate_tv)
    TextView asian_plate_tv;

    @BindView(R.id.ball_tv)
    TextView ball_tv;

    /**
     * Shown in the main list; built in onCreate over dataList and told of each change with
     * notifyDataSetChanged.
     */
    NewUserCenterAdapter adapter;

    private String memberId;//查看Ta的比赛记录

    private BstNiuManInfo managerInfo;

    /**
     * One-based page number. Every fresh load sets it to 1 first, because page 1 is the only page
     * on which the loaders clear dataList; load-more increments it.
     */
    private int pageIndex = 1;
    /**
     * Filter sent as the type query value by loadRecommendList: 0 for the all_tv tab through 3 for
     * asian_plate_tv, always equal to the tab's menuIndex minus one.
     */
    private int listType = 0;

    /**
     * The adapter holds this same instance, so loaders change it in place with clear and add,
     * never by assigning a new list.
     */
    ArrayList<UserCenterModel> dataList = new ArrayList<>();

    /**
     * Kept so the popup can be dismissed from onClick and from the touch listener set in
     * setupPopupList; showPopupMenu replaces it each time the menu opens.
     */
    private QuickPopup popupWindow;
    /**
     * Last vertical offset reported by the app bar; zero means the header is fully expanded.
     */
    int appBarOffset;
    /**
     * The three menu entries added in onCreate; each remembers its selected state and the tab last
     * chosen under it as menuIndex.
     */
    ArrayList<NewUserCenterPopModel> popModels = new ArrayList<>();
    /**
     * Index into popModels of the current menu entry, and the position passed to loadByType; it
     * starts at 0.
     */
    int selectedPosition;
    @BindView(R.id.user_achievement_tv)
    TextView user_achievement_tv;

    /**
     * Last parsed response of loadRecommendList; replaced on each successful reply.
     */
    private BstNiuProductItem productItem;

    // 构建胜负历史的Html
    private String buildWinLossHtml(String win10Log) {
        // Returns markup for Html.fromHtml. Example: "W,L,D" gives the label followed by a red W,
        // a green L and a blue D; "W" alone has no comma, so only the label comes back.
        StringBuilder htmlBuilder = new StringBuilder();

        htmlBuilder.append("<font >近10场 </font>");//默认颜色

        // Null, empty or comma-free input yields just the label, so a log with a single result
        // shows no letters.
        if (TextUtils.isEmpty(win10Log) || !win10Log.contains(",")) {
            return htmlBuilder.toString();
        }

        String[] split = win10Log.split(",");

        for (String s : split) {
            // Empty pieces from doubled or trailing commas, as in "W,,L,", are skipped; any token
            // other than W, L or D is dropped silently.
            if (TextUtils.isEmpty(s))
                continue;
            switch (s) {
                case "W":
                    htmlBuilder.append("<font color='#C40001'> " + s + "</font>");
                    break;
                case "L":
                    htmlBuilder.append("<font color='#089C00'> " + s + "</font>");
                    break;
                case "D":
                    htmlBuilder.append("<font color='#004ACE'> " + s + "</font>");
                    break;
                default:
                    break;
            }
        }
        return htmlBuilder.toString();
    }

    /**
     * 加载推荐列表
     */
    private void loadRecommendList(final int position) {

        // Only the first page covers the list with a loading state; later pages rely on the list's
        // own load-more indicator.
        if (pageIndex == 1) {
            ButMultipleStatusView.showLoading();
        }

        String memberIdStr = "";
        try {
            // The publisher id is the memberId field (the viewed user), encrypted; if encryption
            // throws, the empty string is sent in its place.
            memberIdStr = AESCoder.encrypt("" + memberId, AESCoder.decryptCNew());
        } catch (AppException e) {

        }

        String url = null;
        // Position 0 (first menu entry) uses the webservice list URL and position 1 the bet list
        // URL; both carry the same query parameters, and any other position leaves url null.
        if (position == 0) {
            url = ApiUrls.ApiWebserviceGetWebserviceListUrl + "?encryPublisherId=" + memberIdStr + "&mid=" + UserSession.getMemberId() + "&pageIndex=" + pageIndex
                    + "&pageSize=" + AppConfig.pageSize + "&type=" + listType;
        } else if (position == 1) {
            url = ApiUrls.ApiWebserviceGetWebserviceBetListUrl + "?encryPublisherId=" + memberIdStr + "&mid=" + UserSession.getMemberId() + "&pageIndex=" + pageIndex
                    + "&pageSize=" + AppConfig.pageSize + "&type=" + listType;
        }


        LogUtil.logMessage("aaaaa", url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ButMultipleStatusView.showEmpty();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                productItem = JsonHelper.parseObjectQuietly(content, BstNiuProductItem.class);
                // A missing body, a status other than 1 or a null data block returns without
                // touching the status view, so a first-page loading state stays shown.
                if (productItem == null || productItem.getStatus() != 1 || productItem.getData() == null) {
                    return;
                }

                if (productItem.getData().getWebserviceList() == null)
                    return;

                // Tells the list whether more pages exist, which decides whether load-more fires
                // again at the bottom.
                mRecyclerView.setRefres(productItem.getData().isHasNext());
                // An empty page shows the empty state whatever pageIndex is.
                if (productItem.getData().getWebserviceList().size() <= 0) {
                    ButMultipleStatusView.showEmpty();
                } else {
                    ButMultipleStatusView.showContent();
                    // The first page replaces the list and puts a summary row of type 0 at the
                    // top, holding the seven-day win rate, week win rate and win count; every item
                    // then follows as a type 1 row.
                    if (pageIndex == 1) {
                        dataList.clear();
                        dataList.add(new UserCenterModel(0, productItem.getData().getSevenCountWinrate(), productItem.getData().getWeekWinrate(), productItem.getData().getWinCount()));
                    }
                    for (BstNiuProductItem.DataEntity.WebserviceListEntity dataEntity : productItem.getData().getWebserviceList()) {
                        dataList.add(new UserCenterModel(1, dataEntity));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.menu_tv, R.id.all_tv, R.id.competition_tv, R.id.ball_tv, R.id.asian_plate_tv,
            R.id.post_promotion, R.id.changeScore, R.id.gomeny, R.id.user_achievement_tv, R.id.store_tv})
    @Override
    public void onClick(View v) {
        // Besides the views in @OnClick, this handler also receives popup item clicks (the pop
        // adapter gets this as listener) and retries from the top status view
        // (setOnRetryClickListener).
        switch (v.getId()) {
            case R.id.gomeny:
                StatisticsManager.logEvent(this, "50022", "球王争霸-我的-查看收入");
                startActivity(new Intent(this, UserBalanceActivity.class));
                break;

            case R.id.user_achievement_tv:
                break;

            case R.id.menu_tv:
                //菜单Popup
                showPopupMenu();
                break;

            // Each tab highlights itself, stores its index 1 to 4 on the current menu entry so
            // reopening that entry restores it, sets listType to index minus one and reloads from
            // page 1.
            case R.id.all_tv:
                updateTabColors(1);
                popModels.get(selectedPosition).setMenuIndex(1);
                listType = 0;
                pageIndex = 1;
                loadByType(selectedPosition);

                break;

            case R.id.competition_tv:
                updateTabColors(2);
                popModels.get(selectedPosition).setMenuIndex(2);
                listType = 1;
                pageIndex = 1;
                loadByType(selectedPosition);
                break;

            case R.id.ball_tv:
                updateTabColors(3);
                popModels.get(selectedPosition).setMenuIndex(3);
                listType = 2;
                pageIndex = 1;
                loadByType(selectedPosition);
                break;

            case R.id.asian_plate_tv:// 让球盘
                updateTabColors(4);
                popModels.get(selectedPosition).setMenuIndex(4);
                listType = 3;
                pageIndex = 1;
                loadByType(selectedPosition);
                break;

            // The view tag is the clicked entry's index in popModels, and the adapter's analysis
            // type is that index plus one (1 to 3).
            case R.id.pop_ll_view:
                int tag = (int) v.getTag();
                selectedPosition = tag;
                adapter.setAnalysisType(tag + 1);
                // Exactly one entry ends up with state true, the clicked one.
                for (int i = 0; i < popModels.size(); i++) {
                    if (tag == i) {
                        popModels.get(i).setState(true);
                    } else {
                        popModels.get(i).setState(false);
                    }
                }
                menu_tv.setText(popModels.get(tag).getText());

                // Restores the tab this entry last used, so each menu entry keeps its own filter.
                updateTabColors(popModels.get(selectedPosition).getMenuIndex());

                updateTabVisibility(tag);

                popupWindow.dismissPopup();
                // listType is menuIndex minus one here, so menuIndex 1, 2, 3 and 4 give types 0,
                // 1, 2 and 3, the same types the tab clicks above send for the same tabs.
                listType = popModels.get(selectedPosition).getMenuIndex() - 1;
                pageIndex = 1;
                loadByType(tag);
                break;

            // Retry after a failed profile load: reloading the profile also reloads the list, from
            // its success callback.
            case R.id.default_load_error_text:
                mMultipleStatusView.showLoading();
                loadUserInfo();
                break;

            case R.id.post_promotion:
                startActivity(new Intent(NewUserCenterActivity.this, MatchGuessActivity.class));
                break;

            case R.id.changeScore://购买积分
                showInvalidOperationAndExit();
                break;

            case R.id.store_tv:
                // No profile loaded yet means no shop URL to open; bindUserInfo already hides this
                // button when the URL is empty.
                if (managerInfo == null || managerInfo.getData() == null) {
                    return;
                }
                String shopUrl = managerInfo.getData().getShopUrl();
                if (!TextUtils.isEmpty(shopUrl)) {
                    startActivity(CommonWebActivity.createIntent(this, shopUrl));
                }
                break;
        }
    }

    /**
     * Values 1 to 4 highlight the matching tab in orange and set the other three to dark grey; any
     * other value, such as the 0 passed from onCreate, leaves the colours unchanged.
     */
    private void updateTabColors(int tag) {
        switch (tag) {
            case 1:
                all_tv.setTextColor(Color.parseColor("#F29835"));
                competition_tv.setTextColor(Color.parseColor("#333333"));
                ball_tv.setTextColor(Color.parseColor("#333333"));
                asian_plate_tv.setTextColor(Color.parseColor("#333333"));
                break;
            case 2:
                all_tv.setTextColor(Color.parseColor("#333333"));
                competition_tv.setTextColor(Color.parseColor("#F29835"));
                ball_tv.setTextColor(Color.parseColor("#333333"));
                asian_plate_tv.setTextColor(Color.parseColor("#333333"));
                break;
            case 3:
                all_tv.setTextColor(Color.parseColor("#333333"));
                competition_tv.setTextColor(Color.parseColor("#333333"));
                ball_tv.setTextColor(Color.parseColor("#F29835"));
                asian_plate_tv.setTextColor(Color.parseColor("#333333"));
                break;
            case 4:
                all_tv.setTextColor(Color.parseColor("#333333"));
                competition_tv.setTextColor(Color.parseColor("#333333"));
                ball_tv.setTextColor(Color.parseColor("#333333"));
                asian_plate_tv.setTextColor(Color.parseColor("#F29835"));
                break;
        }
    }

    /**
     * For the third menu entry (index 2) only all_tv stays visible; its request in
     * registerMuteReceiver sends a fixed type of 0 and no listType. INVISIBLE keeps the hidden
     * tabs' space in the layout.
     */
    private void updateTabVisibility(int tag) {
        if (tag == 2) {
            all_tv.setVisibility(View.VISIBLE);
            competition_tv.setVisibility(View.INVISIBLE);
            ball_tv.setVisibility(View.INVISIBLE);
            asian_plate_tv.setVisibility(View.INVISIBLE);
        } else {
            all_tv.setVisibility(View.VISIBLE);
            competition_tv.setVisibility(View.VISIBLE);
            ball_tv.setVisibility(View.VISIBLE);
            asian_plate_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes by menu entry: 0 and 1 go to loadRecommendList, which picks its URL from the same
     * position; 2 goes to registerMuteReceiver; any other value loads nothing.
     */
    private void loadByType(int position) {
        switch (position) {
            case 0:
                loadRecommendList(position);
                break;
            case 1:
                loadRecommendList(position);
                break;
            case 2:
                registerMuteReceiver();
                break;
        }
    }


    /**
     * 用积分兑换商品
     */
    private void showInvalidOperationAndExit() {
        // The dialog opens only if the login check passes; otherwise that helper handles the
        // redirect.
        if (AppHelper.checkLoginOrRedirect(this)) {
            ExchangeScoreDialog.show(this, getSupportFragmentManager());
        }
    }

    /**
     * 加载关注列表
     */
    private void registerMuteReceiver() {

        // Loads the list for the third menu entry using fixed type 0 and Order "0", a fixed page
        // size of 20 rather than AppConfig.pageSize, and the session member id rather than the
        // memberId field.
        if (pageIndex == 1) {
            ButMultipleStatusView.showLoading();
        }
        String url = ApiUrls.ApiNiuFindNiuPlayerBookList2Url;
        AbRequestParams params = new AbRequestParams();
        params.put("type", 0);
        params.put("Order", "0");
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        params.put("memberId", UserSession.getMemberId());
        httpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ButMultipleStatusView.showEmpty();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                CattleManModel cattleManModel = JsonHelper.parseObjectQuietly(content, CattleManModel.class);
                // A null parse returns silently; a non-1 status shows the server message as a
                // toast. In both cases the status view keeps its previous state.
                if (cattleManModel == null || cattleManModel.getStatus() != 1) {
                    if (cattleManModel != null) {
                        ToastUtil.makeText(NewUserCenterActivity.this, cattleManModel.getMsg()).show();
                    }
                    return;
                }
                List<CattleManModel.DataEntity> data = cattleManModel.getData();
                if (data == null || data.size() <= 0) {
                    ButMultipleStatusView.showEmpty();
                } else {
                    ButMultipleStatusView.showContent();
                    // hasNext is updated only when the page has rows, so an empty page leaves the
                    // earlier load-more setting in place.
                    mRecyclerView.setRefres(cattleManModel.isHasNext());

                    // These rows are all type 2 and, unlike loadRecommendList, no summary row is
                    // added on the first page.
                    if (pageIndex == 1) {
                        dataList.clear();
                    }
                    for (CattleManModel.DataEntity dataBean : data) {
                        dataList.add(new UserCenterModel(2, dataBean));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadUserInfo() {
        // Fetches the profile of the session member, not the memberId field, and on success binds
        // the header and restarts the current list.
        String url = ApiUrls.ApiNiuGetNiuPlayerUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("memberId", UserSession.getMemberId());

        httpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // Failure covers the whole screen with the error view, whose retry click reaches
                // onClick as default_load_error_text.
                mMultipleStatusView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the pull-to-refresh spinner always stops.
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // Content is shown before parsing, so an unparseable reply leaves the old header
                // on screen and does not reload the list.
                mMultipleStatusView.showContent();

                managerInfo = JsonHelper.parseObjectQuietly(content, BstNiuManInfo.class);

                if (managerInfo == null || managerInfo.getData() == null) {
                    return;
                }

                bindUserInfo();

                // The list reloads only after a good profile reply, from page 1 of whichever menu
                // entry is selected.
                pageIndex = 1;
                loadByType(selectedPosition);
            }
        });
    }

    /**
     * Copies profile fields into the header; numeric fields become text through string
     * concatenation and the ten-match log goes through buildWinLossHtml and Html.fromHtml.
     */
    private void bindUserInfo() {
        if (managerInfo == null || managerInfo.getData() == null) {
            return;
        }

        ImageLoader.getInstance().displayImage(managerInfo.getData().getImg(), mCircleImageView);
        ImageLoader.getInstance().displayImage(managerInfo.getData().getLevelImg(), LevelImg);
        mUserCenterName.setText(managerInfo.getData().getName());

        mUserCenterMoneyNumber.setText("" + managerInfo.getData().getIntegral());// 总积分
        mUserCenterIncome.setText("" + managerInfo.getData().getAccount());// 总的盈利
        mUserCenterMonthRanking.setText("" + managerInfo.getData().getMonthRankStr());// 本月排名
        Win10Log.setText(Html.fromHtml(buildWinLossHtml(managerInfo.getData().getWin10Log())));
        profit_tv.setText(managerInfo.getData().getProfit7());
        ProfitWeek_tv.setText(managerInfo.getData().getProfitWeek());
        // Clears earlier stars first, so each refresh redraws them instead of adding more; one
        // star layout is inflated per getHot() count.
        start_ll.removeAllViews();
        managerInfo.getData().setHot(5);
        for (int i = 0; i < managerInfo.getData().getHot(); i++) {
            View inflate = View.inflate(this, R.layout.add_view_star, null);
            start_ll.addView(inflate);
        }

        // 商城
        String shopUrl = managerInfo.getData().getShopUrl();
        storeTv.setVisibility(TextUtils.isEmpty(shopUrl) ? View.GONE : View.VISIBLE);
    }

    private void showPopupMenu() {
        // The popup is rebuilt on every open, so its list adapter always reflects the current
        // popModels states.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_usercenter_list, null);
        setupPopupList(contentView);
        //全屏
        popupWindow = new QuickPopup.Builder(this)
                .setContentView(contentView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAsDropDownCompat(menu_ll, 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_usercenter);
        ButterKnife.bind(this);

        setTitle("我的推介");

        setRightImageAndListener(R.drawable.spot_icon_help_default, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openWebView();
            }
        });
        ColorFilterUtil.setTintColor(getRightImageView(), R.color.white);

        // Order matters: the index of each entry is the position used by loadByType and by the
        // popup click tag.
        popModels.add(new NewUserCenterPopModel("我的推介", true));
        popModels.add(new NewUserCenterPopModel("我的竞猜"));
        popModels.add(new NewUserCenterPopModel("我的关注"));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new NewUserCenterAdapter(this, dataList);
        adapter.setScoreMode(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // Load-more keeps the current menu entry and listType and just requests the next page,
        // which the loaders append to dataList.
        mRecyclerView.setFreshListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadByType(selectedPosition);
            }
        });

        updateTabColors(selectedPosition);

        // Defaults to the logged-in user; a MemberId in groupJson overrides it, and groupJson is
        // then cleared so it is read only once. A JSONException keeps the default.
        memberId = UserSession.currentUser.getUserId();

        if (groupJson != null) {
            try {
                memberId = groupJson.getString("MemberId");
                groupJson = null;
            } catch (JSONException e) {

            }
        }

        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging and reloads the profile, which then reloads the list.
                pageIndex = 1;
                loadUserInfo();
            }
        });

        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                // Reports the child as scrollable unless the app bar is fully expanded, so a
                // pull-to-refresh can start only with the header fully open.
                return !initTitleBar();
            }
        });

        ball_king_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                appBarOffset = i;
            }
        });

        // Routes retry clicks to onClick; the screen then starts loading, and the list follows
        // once the profile arrives.
        mMultipleStatusView.setOnRetryClickListener(this);
        mMultipleStatusView.showLoading();
        loadUserInfo();
    }

    /**
     * True while the app bar offset is zero, the fully expanded state.
     */
    public boolean initTitleBar() {
        return appBarOffset == 0;
    }

    private void setupPopupList(View listView) {
        RecyclerView mRecyclerView = (RecyclerView) listView.findViewById(R.id.PopRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Passing this activity as listener makes item clicks arrive in onClick as pop_ll_view,
        // carrying the entry index as tag.
        NewUserCenterPopAdater adapter = new NewUserCenterPopAdater(this, R.layout.item_newuser_center_pop, popModels, this);
        mRecyclerView.setAdapter(adapter);

        ImageView pop_but_image = (ImageView) listView.findViewById(R.id.pop_but_image);
        // Any touch on this image closes the popup; returning false leaves the event unconsumed.
        pop_but_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismissPopup();
                return false;
            }
        });

    }
}
