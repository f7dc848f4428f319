/*
 * Shows another member's profile: a header with avatar, level, points, monthly rank, recent W/L/D
 * record, profit figures and a follow toggle, above a paged list of that member's entries. Loading
 * is chained. onCreate and pull-to-refresh call registerMuteReceiver, and its success redraws the
 * header through updateHeader, then loads page 1 of the list through loadByTab and
 * loadProductList. The list state lives in shared fields: selectedMenu picks the popup menu entry,
 * tabType is the filter sent to the server, and pageIndex is the page. Tab, menu and refresh
 * actions reset pageIndex to 1, and load-more increments it. Clicks from list rows, the popup menu
 * and the status view go to onClick, which can start a payment, a follow bet through a score
 * dialog, or a follow or unfollow request.
 */
package com.lansator.sportsapp.biz.userhomepage;

import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.biz.ballking.guess.BetSelectScoreDialog;
import com.lansator.bst.biz.ballking.guess.MatchDataInfo;
import com.lansator.bst.util.ColorFilterUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.usercenter.NewUserCenterAdapter;
import com.lansator.sportsapp.adapter.usercenter.NewUserCenterPopAdater;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.dialog.MatchGuessBetDialog;
import com.lansator.sportsapp.biz.bstpage.BstPayBaseActivity;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppException;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstNiuManInfo;
import com.lansator.sportsapp.model.BstNiuProductItem;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.usercenter.NewUserCenterPopModel;
import com.lansator.sportsapp.model.usercenter.UserCenterModel;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.QuickPopup;
import com.lansator.sportsapp.widget.RefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Implements View.OnClickListener so one onClick serves the ButterKnife-bound views and every
 * listener this activity is handed, and MatchGuessBetDialog.OnBetListener so a bet dialog can
 * report its chosen score to onBet.
 */
public class OtherUserCenterActivity extends BstPayBaseActivity implements View.OnClickListener, MatchGuessBetDialog.OnBetListener {

    @BindView(R.id.usercenter_recyclerview)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.default_load_multiplestatusview)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.BUT_multiplestatusView)
    MultipleStatusView ButMultipleStatusView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.usercenter_head_view)
    CircleImageView mCircleImageView;
    @BindView(R.id.usercenter_Title)
    TextView mUserCenterName;
    @BindView(R.id.menu_ll)
    LinearLayout menu_ll;
    @BindView(R.id.ball_king_bar_layout)
    AppBarLayout ball_king_bar_layout;
    @BindView(R.id.usercenter_money_number)
    TextView mUserCenterMoneyNumber;
    @BindView(R.id.usercenter_money_Monthranking)
    TextView mUserCenterMonthRanking;
    @BindView(R.id.usercenter__LevelImg)
    ImageView LevelImg;
    @BindView(R.id.action_rl)
    RelativeLayout mAction_rl;
    @BindView(R.id.action_tv)
    TextView action_tv;
    @BindView(R.id.action_imge)
    ImageView action_imge;
    @BindView(R.id.menu_tv)
    TextView menu_tv;
    @BindView(R.id.all_tv)
    TextView all_tv;
    @BindView(R.id.competition_tv)
    TextView competition_tv;
    @BindView(R.id.ball_tv)
    TextView ball_tv;
    @BindView(R.id.asian_plate_tv)
    TextView asian_plate_tv;
    @BindView(R.id.start_ll)
    LinearLayout start_ll;
    @BindView(R.id.usercenter_Win10Log)
    TextView Win10Log;
    @BindView(R.id.usercenter_profit)
    TextView profit_tv;
    @BindView(R.id.usercenter_ProfitWeek)
    TextView ProfitWeek_tv;
    /**
     * Popup for the menu entries; showPopupMenu rebuilds it on each call, and it is dismissed by
     * an entry click or by a touch on its background.
     */
    private QuickPopup popWindow;
    /**
     * Latest AppBarLayout vertical offset; 0 means the bar is fully expanded, which initTitleBar
     * uses to decide whether pull-to-refresh may start.
     */
    int scrollOffset;
    /**
     * Adapter over userCenterList; loadProductList changes that list in place and then calls
     * notifyDataSetChanged, so the adapter must keep working on the same list instance.
     */
    NewUserCenterAdapter adapter;
    /**
     * Intent extra key under which newIntent stores the member id that onCreate reads back.
     */
    public static final String MEMBER_ID = "memberId";

    /**
     * Profile of the viewed member from registerMuteReceiver; null until that request parses, and
     * toggleFollow does nothing while it is null.
     */
    private BstNiuManInfo manInfo;
    /**
     * Last parsed list response; the tv_buy_notice click only goes ahead when it holds a data
     * object with a list.
     */
    private BstNiuProductItem productInfo;
    /**
     * Dialog opened by showInvalidOperationAndExit; onBet dismisses it once the follow request
     * returns a parsed reply.
     */
    MatchGuessBetDialog betDialog;

    /**
     * Row whose follow button was tapped last; both follow-bet requests send its message id as
     * followId, and onBet returns early while it is null.
     */
    BstNiuProductItem.DataEntity.WebserviceListEntity selectedEntity;
    int selectedMenu;  //item点击索引
    /**
     * 1-based page sent to the server; page 1 also decides whether the list is cleared and whether
     * the loading view is shown.
     */
    private int pageIndex = 1;
    /**
     * Filter sent as the type query parameter, 0 to 3: the tab index 1 to 4 minus one.
     */
    private int tabType = 0;

    /**
     * Rows for the list adapter: on page 1 a single summary row of type 0 at index 0, then one
     * type 1 row per list entry across all loaded pages.
     */
    ArrayList<UserCenterModel> userCenterList = new ArrayList<>();
    /**
     * Popup menu entries; each one remembers its own last tab in menuIndex and whether it is the
     * chosen entry.
     */
    ArrayList<NewUserCenterPopModel> popItems = new ArrayList<>();
    /**
     * Member whose page is shown, taken from the intent extra or from groupJson in onCreate; sent
     * as targetMid and, encrypted, as encryPublisherId.
     */
    private String targetMemberId;

    /**
     * Builds the HTML for the recent-record line: a fixed label, then each W, L or D token of a
     * comma-separated string in its own colour; other tokens are skipped. For "W,L,X" the result
     * holds the label, a red W and a green L. Null, empty or comma-free input such as a lone "W"
     * yields only the label.
     */
    private String buildRecordHtml(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("<font >近10场 </font>");
        if (!TextUtils.isEmpty(str) && str.contains(",")) {
            String[] split = str.split(",");
            for (String s : split) {
                if (!TextUtils.isEmpty(s)) {
                    switch (s) {
                        case "W"://红色
                            sb.append("<font color='#C40001'> " + s + "</font>");
                            break;
                        case "L"://绿色
                            sb.append("<font color='#089C00'> " + s + "</font>");
                            break;
                        case "D"://蓝色
                            sb.append("<font color='#004ACE'> " + s + "</font>");
                            break;
                    }
                }
            }
            return sb.toString();
        }
        return sb.toString();
    }

    /**
     * 加载牛人选择列表
     */
    private void loadProductList(final int tag) {
        // Only the first page shows the loading view, so a load-more request keeps the rows
        // already on screen.
        if (pageIndex == 1) {
            ButMultipleStatusView.showLoading();
        }

        String memid = "";
        // The publisher id is sent encrypted with the key from AESCoder.decryptCNew; an
        // AppException is swallowed and the request is still sent.
        try {
            memid = AESCoder.encrypt(targetMemberId + "", AESCoder.decryptCNew());
        } catch (AppException e) {
        }
        // The query carries the encrypted id, pageIndex, AppConfig.PAGE_SIZE and tabType; with
        // pageIndex 2 and tabType 1 it asks for the second page of the second filter.
        String url = ApiUrls.ApiWebserviceGetWebserviceListUrl + "?encryPublisherId=" + memid + "&pageIndex=" + pageIndex + "&pageSize=" + AppConfig.PAGE_SIZE + "&type=" + tabType;
        LogUtil.logMessage("aaaaa", url);
        httpUtil.get(url, new AbStringHttpResponseListener() {


            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
                // A network failure puts the empty view over the list area, not the error view.
                ButMultipleStatusView.showEmpty();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                productInfo = JsonHelper.parseObjectQuietly(content, BstNiuProductItem.class);
                // Status 1 with a data object and a non-null list counts as a valid reply;
                // anything else, including content that parseObjectQuietly turns into null, shows
                // the error view.
                if (productInfo != null && productInfo.getStatus() == 1 && productInfo.getData() != null && productInfo.getData().getWebserviceList() != null) {
                    if (productInfo.getData().getWebserviceList().size() > 0) {

                        ButMultipleStatusView.showContent();
                        // The server's hasNext flag is passed to the load-more recycler view with
                        // every non-empty page.
                        mRecyclerView.setRefres(productInfo.getData().isHasNext());
                        if (pageIndex == 1) {
                            // Page 1 replaces the list: clear it, then put the summary row with
                            // seven-match win rate, weekly win rate and win count at index 0.
                            // Later pages only append.
                            userCenterList.clear();
                            userCenterList.add(new UserCenterModel(0, productInfo.getData().getSevenCountWinrate(), productInfo.getData().getWeekWinrate(), productInfo.getData().getWinCount()));
                        }
                        for (BstNiuProductItem.DataEntity.WebserviceListEntity webserviceListEntity : productInfo.getData().getWebserviceList()) {
                            userCenterList.add(new UserCenterModel(1, webserviceListEntity));
                        }
                        // The whole data set is reported as changed, because page 1 may have
                        // removed rows while other pages append them.
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty list shows the empty view, whatever the page.
                        ButMultipleStatusView.showEmpty();
                    }
                } else {
                    ButMultipleStatusView.showError();
                }
            }

        });
    }

    /**
     * For index 1 to 4 (all, competition, ball, asian plate) it colours that tab orange and the
     * other three grey; any other index, such as 0, leaves the colours unchanged.
     */
    private void setTabColor(int index) {
        switch (index) {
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
     * Index 2 keeps only the first tab visible; INVISIBLE rather than GONE keeps the space of the
     * hidden tabs. Any other index shows all four.
     */
    private void setTabVisibility(int index) {
        switch (index) {
            case 2:
                all_tv.setVisibility(View.VISIBLE);
                competition_tv.setVisibility(View.INVISIBLE);
                ball_tv.setVisibility(View.INVISIBLE);
                asian_plate_tv.setVisibility(View.INVISIBLE);

                break;
            default:
                all_tv.setVisibility(View.VISIBLE);
                competition_tv.setVisibility(View.VISIBLE);
                ball_tv.setVisibility(View.VISIBLE);
                asian_plate_tv.setVisibility(View.VISIBLE);

                break;
        }


    }

    /**
     * Menu entries 0 and 1 both load through loadProductList with the current pageIndex and
     * tabType; any other tag starts no request.
     */
    private void loadByTab(int tag) {
        switch (tag) {

            case 0: {
                loadProductList(tag);
                break;
            }
            case 1: {
                loadProductList(tag);
                break;
            }
        }
    }

    /**
     * Opens the bet dialog with an empty, zero-length text and, if showDialog returns a dialog,
     * registers this activity as its bet listener so the chosen score reaches onBet.
     */
    private void showInvalidOperationAndExit() {
        betDialog = MatchGuessBetDialog.showDialog(this, getSupportFragmentManager(), new CharSequence() {
            @Override
            public char charAt(int index) {
                return '\0';
            }

            @Override
            public int length() {
                return 0;
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return null;
            }
        });
        LogUtil.logMessage("aaaa", "跟单》》》》");
        if (betDialog != null) {
            betDialog.setOnBetListener(this);
        }
    }

    @Override
    @OnClick(value = {R.id.menu_tv, R.id.all_tv, R.id.competition_tv, R.id.ball_tv, R.id.asian_plate_tv, R.id.pop_ll_view, R.id.action_rl})
    public void onClick(View v) {
        // Besides the bound views, this activity is the click listener given to the list adapter,
        // the popup adapter and the status view's retry, so clicks from those views can arrive
        // here as well.
        switch (v.getId()) {
            case R.id.menu_tv:
                showPopupMenu();
                break;
            case R.id.all_tv:
                // Tab clicks reset pageIndex, so a tab switch after scrolling asks for page 1.
                setTabColor(1);
                // The tab is stored on the current menu entry so that choosing the entry again
                // restores it; tab 1 maps to tabType 0, and so on up to tab 4 and tabType 3.
                popItems.get(selectedMenu).setMenuIndex(1);
                tabType = 0;
                pageIndex = 1;
                loadByTab(selectedMenu);

                break;
            case R.id.competition_tv:
                setTabColor(2);
                popItems.get(selectedMenu).setMenuIndex(2);
                tabType = 1;
                pageIndex = 1;
                loadByTab(selectedMenu);

                break;
            case R.id.ball_tv:
                setTabColor(3);
                popItems.get(selectedMenu).setMenuIndex(3);
                tabType = 2;
                pageIndex = 1;
                loadByTab(selectedMenu);

                break;
            case R.id.asian_plate_tv:
                setTabColor(4);
                popItems.get(selectedMenu).setMenuIndex(4);
                tabType = 3;
                pageIndex = 1;
                loadByTab(selectedMenu);

                break;

            case R.id.pop_ll_view: {
                // The popup adapter must tag each entry view with its Integer position; any other
                // tag makes this cast fail.
                int position = (int) v.getTag();
                selectedMenu = position;
                // Exactly one entry ends up marked as selected, so the next popup shows the
                // current choice.
                for (int i = 0; i < popItems.size(); i++) {
                    if (position == i) {
                        popItems.get(i).setState(true);
                    } else {
                        popItems.get(i).setState(false);
                    }
                }
                menu_tv.setText(popItems.get(position).getText());
                // Restores the tab this entry had last, for both the colours and the request
                // filter below.
                setTabColor(popItems.get(selectedMenu).getMenuIndex());
                setTabVisibility(position);
                popWindow.dismissPopup();
                // The filter comes from the stored menuIndex, which tab clicks set to 1 to 4. An
                // entry left on tab 3 reloads with tabType 2.
                tabType = popItems.get(selectedMenu).getMenuIndex() - 1;
                pageIndex = 1;
                loadByTab(position);


            }

            break;

            case R.id.default_load_error_text:
                // A retry shows the loading view first, then reloads the current entry with the
                // unchanged pageIndex.
                ButMultipleStatusView.showLoading();
                loadByTab(selectedMenu);
                break;
            case R.id.post_promotion:
                startActivity(new Intent(this, MatchGuessActivity.class));
                break;
            case R.id.action_rl:
                // Following needs a logged-in user; toggleFollow runs only when
                // checkLoginOrRedirect returns true.
                if (AppHelper.checkLoginOrRedirect(this)) {
                    toggleFollow();
                }
                break;
            case R.id.tv_buy_notice: {
                // Buy-notice views carry their list entry as the view tag. A null product id falls
                // back to 2; any other value must be a numeric string, or Integer.valueOf throws
                // NumberFormatException.
                if (productInfo != null && productInfo.getData() != null && productInfo.getData().getWebserviceList() != null) {
                    BstNiuProductItem.DataEntity.WebserviceListEntity entity = (BstNiuProductItem.DataEntity.WebserviceListEntity) v.getTag();
                    int productId = entity.getProductId() == null ? 2 : Integer.valueOf(entity.getProductId());
                    startPay(entity.getNeedConfirm(), productId, entity.getMessageId(), null);
                }
                break;
            }
            case R.id.documentary_tv: {
                LogUtil.logMessage("aaa", "documentary_tv>>>");
                // The entry is kept in a field because the score dialog's confirm callback and
                // onBet read selectedEntity later.
                selectedEntity = (BstNiuProductItem.DataEntity.WebserviceListEntity) v.getTag();
                showMatchSelectDialog(selectedEntity);
                break;
            }
        }
    }

    /**
     * Sets up views and listeners, then starts the profile request; the list is loaded only after
     * that request succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_other_usercenter);
        // Views are bound here, so each @BindView field is null before this call.
        ButterKnife.bind(this);
        setTitle("个人主页");
        // Two menu entries at positions 0 and 1; the first starts selected, matching
        // selectedMenu's initial 0.
        popItems.add(new NewUserCenterPopModel("我的推介", true));
        popItems.add(new NewUserCenterPopModel("我的竞猜"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(OtherUserCenterActivity.this, LinearLayoutManager.VERTICAL, false);
        adapter = new NewUserCenterAdapter(OtherUserCenterActivity.this, userCenterList);
        adapter.setClickListener(OtherUserCenterActivity.this);
        mAction_rl.setOnClickListener(OtherUserCenterActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // selectedMenu is 0 here, an index setTabColor ignores, so the tabs keep their layout
        // colours until a tab or menu entry is chosen.
        setTabColor(selectedMenu);

        targetMemberId = getIntent().getStringExtra(MEMBER_ID);

        // A groupJson from the base class overrides the intent extra and is cleared after reading,
        // so it applies once. A JSONException keeps the extra's value.
        if (groupJson != null) {
            try {
                targetMemberId = groupJson.getString("MemberId");
                groupJson = null;
            } catch (JSONException e) {

            }
        }
        mRecyclerView.setFreshListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Load-more asks for the next page of the current entry; loadProductList appends
                // it because pageIndex is now above 1.
                pageIndex++;
                loadByTab(selectedMenu);
            }
        });
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and reloads the profile, whose success reloads the
                // list as well.
                pageIndex = 1;
                registerMuteReceiver();
            }
        });

        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                // Reports the child as scrollable unless the app bar is fully expanded, so the
                // refresh gesture only starts with the header at the top.
                return !initTitleBar();
            }
        });
        ball_king_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtil.logMessage("aaaaa", verticalOffset);
                scrollOffset = verticalOffset;
            }
        });
        // The right title-bar image opens the base class's web view; it is tinted white below.
        setRightImageAndListener(R.drawable.spot_icon_help_default, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openWebView();
            }
        });
        ColorFilterUtil.setTintColor(getRightImageView(), R.color.white);
        ButMultipleStatusView.setOnRetryClickListener(this);
        // The whole page shows loading until the profile request answers.
        mMultipleStatusView.showLoading();

        registerMuteReceiver();

    }

    /**
     * True only when the last app bar offset is 0, meaning the bar is fully expanded.
     */
    public boolean initTitleBar() {
        if (scrollOffset == 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Fills the popup's list from popItems and passes this activity to the popup adapter, so entry
     * taps can reach onClick.
     */
    private void initPopupList(View view) {
        RecyclerView recyclerView1 = (RecyclerView) view.findViewById(R.id.PopRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        NewUserCenterPopAdater recyclerViewAdapter = new NewUserCenterPopAdater(this, R.layout.item_newuser_center_pop, popItems, OtherUserCenterActivity.this);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(recyclerViewAdapter);
        // 点击空白区域弹出框消失
        ImageView imageView = (ImageView) view.findViewById(R.id.pop_but_image);
        // popWindow is assigned in showPopupMenu after this method returns, but the listener only
        // reads it on a later touch. Returning false lets the touch carry on to other handlers.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popWindow.dismissPopup();
                return false;
            }
        });
    }

    /**
     * Builds the intent that opens this page for memberId; onCreate reads it back under MEMBER_ID.
     */
    public static Intent newIntent(String memberId, Context context) {
        Intent intent = new Intent(context, OtherUserCenterActivity.class);
        intent.putExtra(MEMBER_ID, memberId);
        return intent;
    }

    @Override
    protected void setupPullToRefresh(PtrFrameLayout mPtrFrame) {
        // A null frame is ignored. Otherwise AbPtrHander is both the header view and the UI
        // handler that follows pull progress.
        if (mPtrFrame != null) {
            AbPtrHander header = new AbPtrHander(this);
            mPtrFrame.setHeaderView(header);
            mPtrFrame.addPtrUIHandler(header);
        }
    }

    private void showMatchSelectDialog(BstNiuProductItem.DataEntity.WebserviceListEntity entity) {
        // The entry's match list must be non-null. Each match becomes a choice labelled "league:
        // homeVSaway": league L with teams A and B gives "L: AVSB", and the choice carries the
        // model's info.
        List<BstProductInfoItem.MatchListModel> modelList = entity.getMatchList();
        List<MatchDataInfo.Match> matches = new ArrayList<>();
        for (BstProductInfoItem.MatchListModel model : modelList) {
            String text = String.format("%s: %sVS%s", model.getLeagueName(), model.getHteam(), model.getAteam());
            matches.add(new MatchDataInfo.Match(text, model.getInfo()));
        }
        MatchDataInfo info = new MatchDataInfo();
        info.setMatches(matches);

        final BetSelectScoreDialog selectDialog = BetSelectScoreDialog.newInstance(info);
        selectDialog.show(getSupportFragmentManager(), selectDialog.getClass().getName());
        selectDialog.setOnScoreSelectListener(new BetSelectScoreDialog.OnScoreSelectListener() {
            @Override
            public void confirm(int score, String matchInfo) {

                // Sends the follow bet for selectedEntity as a GET with the viewer's member id and
                // the chosen score.
                final String url = ApiUrls.ApiWebserviceFollowBetV6Url;
                AbRequestParams params = new AbRequestParams();
                params.put("memberId", UserSession.getMemberId());
                params.put("followId", selectedEntity.getMessageId());
                params.put("score", score);

                final LoadingDialog loadingDialog = new LoadingDialog();
                loadingDialog.show(getSupportFragmentManager(), LoadingDialog.class.getName());
                httpUtil.get(url, params, new AbStringHttpResponseListener() {


                    @Override
                    public void onFailure(int i, String s, Throwable throwable) {
                        // Callbacks that arrive after the activity starts finishing return at
                        // once, so no dialog or toast touches a closing activity.
                        if (isFinishing()) return;
                        super.onFailure(i, s, throwable);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        if (isFinishing()) return;
                        super.onSuccess(statusCode, content);
                        LogUtil.logMessage("aaa", content);
                        // The loading dialog is dismissed here and also in onFailure.
                        loadingDialog.dismiss();
                        ABaseModel bModel = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                        if (bModel != null) {
                            // The server message is shown for any parsed reply; only status 1
                            // closes the score dialog and reloads the current list so the row
                            // reflects the bet.
                            ToastUtil.getInstance(OtherUserCenterActivity.this).show(bModel.getMsg());
                            if (bModel.getStatus() == 1) {
                                selectDialog.dismiss();
                                loadByTab(selectedMenu);
                            }
                        } else {
                            // A reply that does not parse shows a fixed failure text and leaves
                            // the score dialog open.
                            ToastUtil.getInstance(OtherUserCenterActivity.this).show("跟单失败");
                        }
                    }

                });

            }
        });


    }

    @Override
    public void onPurchaseSuccess(BstProductInfoItem data) {
        super.onPurchaseSuccess(data);
        // After a purchase the current list reloads with the unchanged pageIndex, so the bought
        // content shows.
        loadByTab(selectedMenu);

    }

    @Override
    public void onBet(int score) {
        // Sends the same follow request as the score dialog's confirm. Here a parsed reply closes
        // the bet dialog, status 1 reloads the list, and any other status shows the server
        // message.
        if (selectedEntity == null) return;

        final String url = ApiUrls.ApiWebserviceFollowBetV6Url;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", UserSession.getMemberId());
        params.put("followId", selectedEntity.getMessageId());
        params.put("score", score);
        httpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaa", content);
                ABaseModel bModel = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                if (bModel != null) {
                    if (bModel.getStatus() == 1) {
                        betDialog.dismiss();
                        loadByTab(selectedMenu);
                    } else {
                        betDialog.dismiss();
                        ToastUtil.getInstance(OtherUserCenterActivity.this).show(bModel.getMsg());
                    }
                }
            }
        });
    }

    private void showPopupMenu() {

        // Each call builds a new content view and popup, so the popup reflects the current
        // popItems. It fills the screen and drops down from menu_ll.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_usercenter_list, null);
        initPopupList(contentView);
        popWindow = new QuickPopup.Builder(this)
                .setContentView(contentView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create().showAsDropDownCompat(menu_ll, 0, 0);

    }

    /**
     * Redraws the header from manInfo; callers must make sure manInfo and its data are non-null.
     * isRead marks an existing follow: true gives the cancel style, orange text and a hidden icon.
     */
    private void updateHeader() {
        ImageLoader.getInstance().displayImage(manInfo.getData().getImg(), mCircleImageView);
        ImageLoader.getInstance().displayImage(manInfo.getData().getLevelImg(), LevelImg);
        mUserCenterName.setText(manInfo.getData().getName());
        mUserCenterMoneyNumber.setText(manInfo.getData().getIntegral() + "");
        mUserCenterMonthRanking.setText(manInfo.getData().getMonthRankStr() + "");
        mAction_rl.setBackgroundResource(manInfo.getData().isRead() ? R.drawable.shape_ohter_action_cancel : R.drawable.shape_ohter_actionl);
        action_tv.setText(manInfo.getData().isRead() ? "取消关注" : "关注");
        action_tv.setTextColor(Color.parseColor(manInfo.getData().isRead() ? "#f29c2d" : "#ffffff"));
        action_imge.setVisibility(manInfo.getData().isRead() ? View.GONE : View.VISIBLE);
        LogUtil.logMessage("aaaaa", buildRecordHtml(manInfo.getData().getWin10Log()));
        Win10Log.setText(Html.fromHtml(buildRecordHtml(manInfo.getData().getWin10Log())));
        profit_tv.setText(manInfo.getData().getProfit7());
        ProfitWeek_tv.setText(manInfo.getData().getProfitWeek());
        // Old stars are removed first so repeated calls don't pile them up; hot is set to 5 before
        // the loop, so each call adds five star views.
        start_ll.removeAllViews();
        manInfo.getData().setHot(5);
        for (int i = 0; i < manInfo.getData().getHot(); i++) {
            View view = View.inflate(OtherUserCenterActivity.this, R.layout.add_view_star, null);
            start_ll.addView(view);
        }
    }

    /**
     * Uses the unfollow endpoint when isRead is true and the follow endpoint otherwise, posting
     * the viewed member and the viewer.
     */
    private void toggleFollow() {
        if (manInfo != null) {
            String url;
            if (manInfo.getData().isRead()) {
                url = ApiUrls.ApiNiuDelBookUrl;
            } else {
                url = ApiUrls.ApiNiuAddBookUrl;
            }

            AbRequestParams params = new AbRequestParams();
            params.put("bookMid", manInfo.getData().getMemberId());
            params.put("memberid", UserSession.getMemberId());
            httpUtil.post(url, params, new AbStringHttpResponseListener() {


                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    // Any successful HTTP reply flips isRead locally and redraws the header; the
                    // response body is not parsed.
                    manInfo.getData().setIsRead(!manInfo.getData().isRead());
                    updateHeader();
                }


            });
        }
    }

    /**
     * Fetches the viewed member's profile for the current viewer; it starts both the first load
     * and each pull-to-refresh.
     */
    private void registerMuteReceiver() {
        String url = ApiUrls.ApiNiuGetTargetNiuPlayerUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberid", UserSession.getMemberId());
        params.put("targetMid", targetMemberId);
        httpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
                mMultipleStatusView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The refresh spinner is stopped here, once the request is finished.
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // The content view is shown before parsing; a null parse or missing data leaves
                // the header as it was and starts no list load.
                mMultipleStatusView.showContent();
                manInfo = JsonHelper.parseObjectQuietly(content, BstNiuManInfo.class);
                if (manInfo != null && manInfo.getData() != null) {
                    updateHeader();
                    // The page is reset so the list reload after a profile refresh starts again
                    // from page 1.
                    pageIndex = 1;
                    loadByTab(selectedMenu);

                }
            }
        });
    }
}
