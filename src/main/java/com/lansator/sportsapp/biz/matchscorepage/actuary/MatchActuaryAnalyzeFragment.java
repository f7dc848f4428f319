/*
 * Shows the paid analysis for one match. It fetches the analysis by match id, free flag and AI
 * type, then shows one of three things: a paywall (a fee layout or a price button), an empty or
 * error message, or the content. The content is odds rows, an AI pick list and a tabbed table. The
 * first load runs from onLazyLoad when hosted in a pager, otherwise from onActivityCreated. Later
 * loads follow a retry, a paid pick or a VIP purchase event. Purchases go through requestBuy, an
 * optional confirm dialog and openBuyPage, and the outcome comes back to onResult. matchData holds
 * the latest response and is read by the rendering, tab and click code.
 */
package com.lansator.sportsapp.biz.matchscorepage.actuary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.login.VerifyPhoneActivity;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailMatchItemDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.matchscorepage.adapter.MatchActuaryAnalyzeAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryVipInfo;
import com.lansator.sportsapp.model.dataActuary.MatchActuaryAnalyzeInfoTwo;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ColorUtil;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;
import com.lansator.sportsapp.widget.rectlist.RectListView;
import com.lansator.tiger.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des： 彩经分析
 */
public class MatchActuaryAnalyzeFragment extends BaseFragment implements LoadStatusView.OnRetryListener, DataActuaryFeeLayout.OnBuyListener, DataCallbacks.DataActuaryBuyCallback, PayManager.PaySuccessListener, PagerTitleStrip.OnPageSelectListener, View.OnClickListener {
    private final static int TAB_TABLE_INDEX = 16;
    private final static int TAB_ODDS_INDEX = 17;


    /**
     * Wraps the fragment layout and switches between content, error and empty-text states. It is
     * built in onCreate because onCreateView returns its content view.
     */
    private LoadStatusView stateLayout;

    @BindView(R.id.date_buy_view)
    LinearLayout date_buy_view;

    @BindView(R.id.price_tv)
    TextView price_tv;

    @BindView(R.id.promotion_view)
    LinearLayout promotion_view;

    @BindView(R.id.promotion_tv_one)
    TextView promotion_tv_one;//推介

    @BindView(R.id.promotion_tv_two)
    TextView promotion_tv_two;//数据

    @BindView(R.id.feeLayout)
    DataActuaryFeeLayout mFeeLayout;
    @BindView(R.id.ai_tj_info_tv)
    TextView mAiTjInfoTv;
    @BindView(R.id.ai_tj_info_ll)
    LinearLayout mAiTjInfoLl;
    @BindView(R.id.lotteryLayout)
    LinearLayout mLotteryLayout;
    @BindView(R.id.oddsLayout)
    LinearLayout mOddsLayout;
    @BindView(R.id.tableLayout)
    LinearLayout mTableLayout;
    @BindView(R.id.ai_match_rv)
    RecyclerView mAiMatchRv;

    @BindArray(R.array.new_char_room_titles)
    String[] tabTitles;
    @BindView(R.id.pagerTitle)
    PagerTitleStrip pagerTitle;

    private String matchId = "0";
    /**
     * Decides where the first load happens: true defers it to onLazyLoad, false runs it in
     * onActivityCreated. It stays false only when the fragment has no arguments.
     */
    private boolean isViewPager;
    public static int sPrimaryTab = 1;
    public final static String IS_VIEW_PAGER_KEY = "is_view_pager";
    /**
     * Data from the most recent successful load; null until then. fillContent, loadTable, the
     * click handlers and onVipBought all read it.
     */
    private MatchActuaryAnalyzeInfoTwo.DataEntity matchData;
    /**
     * 是否免费
     */
    public static int sFreeFlag = 0;
    /**
     * Serves as both the argument key and the request parameter name for the free flag.
     */
    public static final String FREE_KEY = "free";
    /**
     * Starts from the static sFreeFlag but is overwritten in onCreate whenever arguments exist;
     * getInt yields 0 when the key is absent, so newInstance gives 0.
     */
    int free = sFreeFlag;
    /**
     * "0" routes purchases through the VIP dialog; any other type buys per match through
     * requestBuy. In the empty message, "21" maps to 竞彩 and every other type maps to 亚盘.
     */
    public static final String AI_TYPE_NONE = "0";
    public static final String AI_TYPE_TWENTY = "20";
    public static final String AI_TYPE_LOTTERY = "21";


    /**
     * Shows the VIP dialog and starts purchases; purchase outcomes arrive in onResult.
     */
    private ActivityRequestHelper payHelper;
    /**
     * Created right before the first loadData; shown by requestBuy and openBuyPage.
     */
    private LoadingDialog2 loadingDialog;
    private LoadMoreDelegationAdapter adapter;

    private String aiType;

    /**
     * Prepares the AI pick list that fillContent later fills through adapter, with transparent
     * 16dp gaps between items. Loads here only in the pager case; the non-pager case loads in
     * onActivityCreated.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new AnalysisDetailMatchItemDelegate());
        mAiMatchRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Keeps the list out of nested scrolling so it does not scroll on its own.
        mAiMatchRv.setNestedScrollingEnabled(false);
        mAiMatchRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size(AbViewUtil.dip2px(getActivity(), 16)).color(Color.TRANSPARENT).build());
        mAiMatchRv.setAdapter(adapter);
        if (isViewPager) {
            loadingDialog = new LoadingDialog2(getActivity());
            loadData();
        }
    }

    /**
     * Sends a GET with matchId, free and type, then picks the screen state from the flags in the
     * response.
     */
    private void loadData() {
        if (isDetached()) return;
        String url = ApiUrls.ApiMatchGetAnalysisMatchV10Url;
        AbRequestParams params = new AbRequestParams();
        params.put("matchId", matchId);
        params.put(FREE_KEY, free);
        params.put("type", aiType);
        LogUtil.logMessage("aaaaa", params);
        LogUtil.logMessage("aaaaa", url);
        new AbHttpUtil<>(getActivity()).get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // The error view offers retry, which calls loadData again through onRetry.
                stateLayout.showError();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // The response can arrive after the activity has finished, so updating views then
                // is skipped.
                if (getActivity() == null || getActivity().isFinishing()) return;
                // Parsing quietly yields null on bad JSON, and that is shown as an error just like
                // missing data.
                MatchActuaryAnalyzeInfoTwo info = JsonHelper.parseObjectQuietly(content, MatchActuaryAnalyzeInfoTwo.class);
                if (info == null || info.getData() == null) {
                    stateLayout.showError();
                    return;
                }
                matchData = info.getData();

                // Not bought but a pick exists: the price button shows, e.g. price 8 reads "8V",
                // and tapping it runs onClick. The fee layout is hidden here, but the branch at
                // 201 can show it again when paid data and buy info exist.
                if (!matchData.isIsBuy() && matchData.isHasTj()) {
                    mFeeLayout.setVisibility(View.GONE);
                    stateLayout.showContent();
                    date_buy_view.setVisibility(View.VISIBLE);
                    price_tv.setText(matchData.getPrice() + "V");
                    price_tv.setOnClickListener(MatchActuaryAnalyzeFragment.this);
                }
                // For AI types other than "0", a match without AI stops here with a message. For
                // example, type "21" gives "本赛事没有开放竞彩，请查阅其他赛事！".
                if (!TextUtils.equals(aiType, AI_TYPE_NONE) && !matchData.isHasAI()) {
                    String tip = String.format("本赛事没有开放%s，请查阅其他赛事！", TextUtils.equals(AI_TYPE_LOTTERY, aiType) ? "竞彩" : "亚盘");
                    stateLayout.showEmptyWithText(tip);
                    return;
                }
                // Tells the launching activity that this match is already bought.
                if (matchData.isIsBuy()) {
                    getActivity().setResult(Activity.RESULT_OK);
                }
                // When bought or when there is no paid data, the fee layout hides and nested data
                // is required, otherwise an empty message shows. Paid-but-unbought data instead
                // shows the fee layout when buy info exists and still renders whatever content is
                // available.
                if (matchData.isIsBuy() || !matchData.isHasData()) {
                    mFeeLayout.setVisibility(View.GONE);
                    if (matchData.getData() == null) {
                        stateLayout.showEmptyWithText("暂无相关数据");
                        return;
                    }
                } else {
                    if (matchData.getBuyInfo() != null) {
                        mFeeLayout.setVisibility(View.VISIBLE);
                        mFeeLayout.bindData(matchData.getDesc(), matchData.getBuyInfo(), matchData.getBuyAll(), aiType);
                    }
                    fillContent();
                    stateLayout.showContent();
                    return;
                }
                fillContent();
                stateLayout.showContent();
            }
        });
    }

    /**
     * Renders every section from matchData: the bought pick text, the odds rows and the AI list.
     * It then always rebuilds the table for tab 0. It does nothing without data or a live
     * activity.
     */
    private void fillContent() {
        if (matchData == null || matchData.getData() == null || getActivity() == null || getActivity().isFinishing())
            return;
        // The pick text needs both a pick and a purchase; showing it replaces the price button.
        if (matchData.isHasTj() && matchData.isIsBuy()) {
            date_buy_view.setVisibility(View.GONE);
            promotion_view.setVisibility(View.VISIBLE);
            promotion_tv_one.setText("推介 ：" + matchData.getTj().getTjInfo());
            promotion_tv_two.setText("数据 ：" + matchData.getTj().getContent());

        }
        List<MatchActuaryAnalyzeInfoTwo.OddsTableEntity> oddsTableEntities = matchData.getData().getOddsTable();
        // An empty odds list hides the whole lottery section. Otherwise rows are rebuilt from
        // scratch so that a reload does not append duplicates.
        if (oddsTableEntities.size() == 0)
            mLotteryLayout.setVisibility(View.GONE);
        else {
            mLotteryLayout.setVisibility(View.VISIBLE);
            mOddsLayout.removeAllViews();
            for (MatchActuaryAnalyzeInfoTwo.OddsTableEntity entity : oddsTableEntities) {
                View itemView = LayoutInflater.from(getActivity()).inflate(com.lansator.bstapplib.R.layout.view_match_actuary_analyze_odds, mOddsLayout, false);
                OddsHolder oddsHolder = new OddsHolder(itemView);
                oddsHolder.lotteryTv.setText(entity.getName());
                oddsHolder.hOddsTv.setText(entity.getHp());
                // Each of the three odds cells takes its own direction flag.
                setOddsColor(oddsHolder.hOddsTv, entity.getHasc());
                oddsHolder.cOddsTv.setText(entity.getCp());
                setOddsColor(oddsHolder.cOddsTv, entity.getCasc());
                oddsHolder.aOddsTv.setText(entity.getAp());
                setOddsColor(oddsHolder.aOddsTv, entity.getAasc());
                mOddsLayout.addView(itemView);
            }
        }

        // The tip line under the AI list hides when the tip text is empty, even while the list
        // itself shows.
        if (matchData.getAiTable().size() > 0) {
            mAiTjInfoLl.setVisibility(TextUtils.isEmpty(matchData.getTjInfoStr()) ? View.GONE : View.VISIBLE);
            mAiMatchRv.setVisibility(View.VISIBLE);
            adapter.setItems(matchData.getAiTable());
            mAiTjInfoTv.setText(matchData.getTjInfoStr());
        } else {
            mAiMatchRv.setVisibility(View.GONE);
            mAiTjInfoLl.setVisibility(View.GONE);
        }
        loadTable(0);
    }

    /**
     * A flag of "0" keeps the row's default colours. ASC_UP gives a red background, ASC_DOWN a
     * green one, and any other value keeps the background but still turns the text white.
     */
    private void setOddsColor(TextView textView, String color) {
        if (TextUtils.equals(AI_TYPE_NONE, color)) {
        } else {
            switch (color) {
                case MatchActuaryAnalyzeInfoTwo.ASC_UP:
                    textView.setBackgroundColor(0xFFFB8181);
                    break;
                case MatchActuaryAnalyzeInfoTwo.ASC_DOWN:
                    textView.setBackgroundColor(0xFF46A046);
                    break;
            }
            textView.setTextColor(0xffffffff);
        }
    }

    /**
     * Rebuilds the table area for tab index from the nested data. All nested lists share one
     * divider decoration: 0.5dp, light gray, with a divider after the last row too.
     */
    private void loadTable(int index) {
        // a tab may be selected before the data has arrived
        if (matchData == null || matchData.getData() == null) return;
        List<MatchActuaryAnalyzeInfoTwo.TableInfoEntity> tableInfoEntities = matchData.getData().getTableInfoList(index);
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity()).size(AbViewUtil.dip2px(getActivity(), 0.5f)).color(ColorUtil.getColor(getActivity(), com.lansator.bstapplib.R.color.light_gray)).showLastDivider().build();
        mTableLayout.removeAllViews();
        for (MatchActuaryAnalyzeInfoTwo.TableInfoEntity entity : tableInfoEntities) {
            View itemView = LayoutInflater.from(getActivity()).inflate(com.lansator.bstapplib.R.layout.view_match_actuary_analyze_table, mTableLayout, false);
            TableHolder tableHolder = new TableHolder(itemView);
            tableHolder.addRectView.removeAllViews();

            // The strip appears only when exactly three recent results exist; they pass in order
            // with the state flag.
            if (entity.getLastWin() != null && entity.getLastWin().size() == 3) {
                tableHolder.addRectView.removeAllViews();
                // With a parent given, View.inflate attaches the layout to addRectView and returns
                // addRectView, so the lookups below search inside it.
                View view = View.inflate(getActivity(), com.lansator.bstapplib.R.layout.add_rect_list_view, tableHolder.addRectView);
                TextView textView = (TextView) view.findViewById(com.lansator.bstapplib.R.id.comInfo_tv);
                RectListView rectListView = (RectListView) view.findViewById(com.lansator.bstapplib.R.id.RectListView);
                textView.setText(entity.getComInfo());
                rectListView.setData(entity.isState(), entity.getLastWin().get(0), entity.getLastWin().get(1), entity.getLastWin().get(2));
            }

            // A row without a title shows a divider in place of the name label.
            if (TextUtils.isEmpty(entity.getTitle())) {
                tableHolder.nameTv.setVisibility(View.GONE);
                tableHolder.dividerView.setVisibility(View.VISIBLE);
            } else {
                tableHolder.nameTv.setVisibility(View.VISIBLE);
                tableHolder.dividerView.setVisibility(View.GONE);
                tableHolder.nameTv.setText(entity.getTitle());
            }

            tableHolder.title1Tv.setText(entity.getColumn1Name());
            tableHolder.title2Tv.setText(entity.getColumn2Name());
            tableHolder.title3Tv.setText(entity.getColumn3Name());

            // Vertical scrolling is turned off on this nested list, so it does not scroll inside
            // the table block.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            tableHolder.contentRv.setLayoutManager(layoutManager);
            tableHolder.contentRv.addItemDecoration(itemDecoration);
            tableHolder.contentRv.setAdapter(new MatchActuaryAnalyzeAdapter(getActivity(), entity.getDisplayList()));

            mTableLayout.addView(itemView);
        }
    }

    /**
     * 数据开通上报
     */
    private void reportBuyClick() {
        // Logged before any null check, so every tap is recorded even when nothing can be bought.
        StatisticsManager.logEvent(getActivity(), "10203", "首页-精算-点击立即开通");
    }

    /**
     * Buys the single-match item. Type "0" opens the VIP dialog, whose confirm button starts the
     * purchase. For other types, a user with no mobile on record under free 1 is sent to phone
     * verification first; everyone else goes to requestBuy.
     */
    @Override
    public void onBuyInfoClick() {
        reportBuyClick();
        if (matchData == null || matchData.getBuyInfo() == null) return;
        DataActuaryBuyInfo buyInfo = matchData.getBuyInfo();
        if (TextUtils.equals(AI_TYPE_NONE, aiType)) {
            payHelper.showBuyVipDialog(buyInfo.getName(), NumberUtils.parseInt(buyInfo.getType()), false, buyInfo.getPrice(), getActivity(), getChildFragmentManager(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBuyPage(buyInfo);
                }
            });
        } else {
            if (TextUtils.isEmpty(UserManager.getInstance().getUser(getContext()).getMobile()) && free == 1) {
                startActivity(VerifyPhoneActivity.createIntentDefault(getContext()));
                return;
            }
            requestBuy(buyInfo);
        }
    }

    /**
     * Same as onBuyInfoClick but for the package item, and without the phone check.
     */
    @Override
    public void onPackageClick() {
        reportBuyClick();
        if (matchData == null || matchData.getBuyAll() == null) return;
        DataActuaryBuyInfo buyInfo = matchData.getBuyAll();
        if (TextUtils.equals(AI_TYPE_NONE, aiType)) {
            payHelper.showBuyVipDialog(buyInfo.getName(), NumberUtils.parseInt(buyInfo.getType()), false, buyInfo.getPrice(), getActivity(), getChildFragmentManager(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBuyPage(buyInfo);
                }
            });
        } else {
            requestBuy(buyInfo);
        }

    }

    /**
     * Wires the fee listener and the tab strip, then loads here in the non-pager case.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mFeeLayout.setOnBuyListener(this);

        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(this);
        // The strip width is screen width × titles / 4. Four titles fill exactly one screen; six
        // titles on a 1080px screen give 1620px.
        pagerTitle.getLayoutParams().width = ViewSizeUtil.getAppScreenWidth(getContext()) * tabTitles.length / 4;

        if (!isViewPager) {
            loadingDialog = new LoadingDialog2(getActivity());
            loadData();
        }
    }

    /**
     * Handles the price button: pays for the pick with type "1", its product and message ids, and
     * the description. A successful payment reloads through onPaySuccess.
     */
    @Override
    public void onClick(View v) {
        productClickHelper.pay("1", matchData.getTj().getProductId(), String.valueOf(matchData.getTj().getMessageId()), matchData.getDesc());
    }

    PayManager productClickHelper;

    /**
     * Reads the arguments. Missing values fall back to match id "0", a free flag of 0, pager mode
     * true and AI type "0". It also builds the helpers that onCreateView and the buy paths need.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            free = args.getInt(FREE_KEY);
            matchId = args.getString("params_match_id", "0");
            isViewPager = args.getBoolean(IS_VIEW_PAGER_KEY, true);
            aiType = args.getString("ai_type", "0");
        }

        stateLayout = new LoadStatusView.Builder(getActivity()).build();
        productClickHelper = new PayManager(getActivity());
        productClickHelper.setResultListener(this);
        stateLayout.setOnRetryListener(this);
        payHelper = new ActivityRequestHelper();

        matchApi = new HomeMatchApi(getContext());
    }

    /**
     * Binds views inside the state layout's content and registers for events. Registration pairs
     * with the unregister in onDestroyView, once per view lifetime.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View stateView = stateLayout.setContentById(com.lansator.bstapplib.R.layout.fragment_actuary_analyze);
        ButterKnife.bind(this, stateView);
        EventBus.getDefault().register(this);
        return stateView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Shows the loading dialog, which onResult dismisses, and starts the purchase with the free
     * flag as a string; the local free shadows the field.
     */
    private void openBuyPage(DataActuaryBuyInfo info) {
        loadingDialog.show();
        String free = String.valueOf(this.free);
        payHelper.purchaseDataActuary(getActivity(), MatchActuaryAnalyzeFragment.class.getName(), info.getType(), "", free, this);
    }

    /**
     * Only code 200 counts as success. For non-"0" AI types it also marks the host activity's
     * result OK.
     */
    @Override
    public void onResult(int resultCode, String message, @Nullable DataActuaryBuyResult result) {
        loadingDialog.dismiss();
        if (resultCode == 200) {
            if (!TextUtils.equals(aiType, AI_TYPE_NONE) && getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
            }
        }
    }

    /**
     * Rebuilds the table for the chosen tab 250ms later, posted on the strip; loadTable ignores
     * taps that come before any data.
     */
    @Override
    public void onPageSelected(int position) {
        pagerTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTable(position);
            }
        }, 250);
    }

    /**
     * Reloads only when the event reports a purchase and the current data is not already bought,
     * or none has loaded yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipBought(DataActuaryVipInfo info) {
        if (info == null) return;
        if (info.isIsBuy() && (matchData == null || !matchData.isIsBuy())) {
            loadData();
        }
    }

    @Override
    public void onPaySuccess(BstProductInfoItem bstProductInfoItem) {
        loadData();
    }

    /**
     * Passes only the match id, so free is 0, pager mode is true and AI type is "0".
     */
    public static MatchActuaryAnalyzeFragment newInstance(String matchId) {
        MatchActuaryAnalyzeFragment fragment = new MatchActuaryAnalyzeFragment();
        Bundle args = new Bundle();
        args.putString("params_match_id", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Like newInstance but also stores the free flag read in onCreate.
     */
    public static MatchActuaryAnalyzeFragment newInstanceWithFree(String matchId, int free) {
        MatchActuaryAnalyzeFragment fragment = new MatchActuaryAnalyzeFragment();
        Bundle args = new Bundle();
        args.putString("params_match_id", matchId);
        args.putInt(FREE_KEY, free);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds the four text views of one inflated odds row.
     */
    static class OddsHolder {

        @BindView(R.id.lottery_tv)
        TextView lotteryTv;
        @BindView(R.id.h_odds_tv)
        TextView hOddsTv;
        @BindView(R.id.c_odds_tv)
        TextView cOddsTv;
        @BindView(R.id.a_odds_tv)
        TextView aOddsTv;

        OddsHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the views of one inflated table block: title, column headers, row list and result
     * strip.
     */
    static class TableHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.divider_view)
        View dividerView;
        @BindView(R.id.title1_tv)
        TextView title1Tv;
        @BindView(R.id.title2_tv)
        TextView title2Tv;
        @BindView(R.id.title3_tv)
        TextView title3Tv;
        @BindView(R.id.content_rv)
        RecyclerView contentRv;
        @BindView(R.id.add_rect_view)
        LinearLayout addRectView;
        @BindView(R.id.ball_time_view)
        LinearLayout ball_time_view;
        @BindView(R.id.one_ball_tv)
        TextView one_ball_tv;
        @BindView(R.id.ball_tv)
        TextView ball_tv;

        TableHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Created in onCreate and used by requestBuy for the purchase tip.
     */
    private HomeMatchApi matchApi;

    /**
     * Asks the server for a tip text before buying. An error shows its message as a toast, an
     * empty tip goes straight to purchase, and any other tip needs confirmation first.
     */
    private void requestBuy(final DataActuaryBuyInfo buyInfo) {
        Map<String, String> param = new FilterNullMap<>();
        param.put("type", buyInfo.getType());
        param.put(FREE_KEY, String.valueOf(free));
        loadingDialog.show();
        matchApi.loadBuyTips(param, new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> apiResponse) {
                loadingDialog.dismiss();
                if (apiResponse.hasError()) {
                    ToastUtil.getInstance(getContext()).show(apiResponse.getMessage());
                } else {
                    String msg = apiResponse.getData();
                    if (TextUtils.isEmpty(msg)) {
                        openBuyPage(buyInfo);
                    } else {
                        showConfirmDialog(buyInfo, msg);
                    }
                }
            }
        });
    }

    /**
     * Shows the tip, coloured by SpanUtil with the app's main colour. Cancel only closes the
     * dialog; confirm closes it and starts the purchase.
     */
    private void showConfirmDialog(final DataActuaryBuyInfo buyInfo, String msg) {
        Spanned outMsg = SpanUtil.formatColorSpan(msg, new int[]{ContextCompat.getColor(getContext(), com.lansator.bstapplib.R.color.main_color)});
        new CommonTipsDialog.Builder(getActivity()).setContent(outMsg).setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
            @Override
            public void onButtonClick(int which, CommonTipsDialog tipsDialog) {
                tipsDialog.dismiss();
            }
        }).setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
            @Override
            public void onButtonClick(int i, CommonTipsDialog dialog) {
                dialog.dismiss();
                openBuyPage(buyInfo);
            }
        }).show();
    }

}
