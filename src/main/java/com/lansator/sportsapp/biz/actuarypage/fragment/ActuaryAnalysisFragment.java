/*
 * Shows a paged list of match analyses fetched over HTTP, with league and date filters, a count
 * banner, and a fee panel that covers the list when the server reports the content is not bought.
 * Every reload path goes through loadList: pull-to-refresh, load-more, filter picks, host
 * callbacks, retry and purchase events. loadList adds the shared fields pageIndex, isBigFilter,
 * leagueFilter and dateFilter to whatever parameters the caller passes. Callers set pageIndex to 1
 * for a fresh list, load-more raises it, and a failed later page lowers it again. onCreate must
 * run before onCreateView, and onInitView starts the first loads and registers for EventBus until
 * onDestroy.
 */
package com.lansator.sportsapp.biz.actuarypage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.actuary.ActuaryNewHistoryActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.bst.model.product.ActuaryNumberModel;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks.DataActuaryBuyCallback;
import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.sportsapp.biz.actuarypage.adapter.ActuaryAnalysisNewAdapter;
import com.lansator.sportsapp.biz.ask.CommonFilterPopWin;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.biz.homepage.score.ScoreTabFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ActuaryAnalysisModel;
import com.lansator.sportsapp.model.MatchActuaryModel;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryVipInfo;
import com.lansator.sportsapp.model.evbus.ActuaryEvbus;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.ProgressLoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActuaryAnalysisFragment extends BaseFragment implements View.OnClickListener, Refreshable,
        ResultCallback<View>, DataActuaryBuyCallback, ScoreTabFragment.ScoreTabListener,
        LoadStatusView.OnRetryListener {

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.featureLayout)
    DataActuaryFeeLayout feeLayout;
    /**
     * Filled by loadList and handed to the adapter in initPageViews. loadList changes this same
     * list and then notifies the adapter, instead of giving the adapter a new list.
     */
    protected List<MatchActuaryModel> matchList;
    ActuaryAnalysisNewAdapter adapter;
    @BindView(R.id.list_fl)
    FrameLayout mListFl;
    ProgressLoadingDialog progressDialog;
    /**
     * Set through setRefreshListener; stopRefreshing calls it only when it is non-null.
     */
    RefreshListener listener;
    boolean isBuy;
    int selectedPosition;
    @BindView(R.id.mScoreRecycler)
    LoadMoreRecyclerView mScoreRecycler;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.league_filter_tv)
    TextView mLeagueFilterTv;
    @BindView(R.id.date_filter_tv)
    TextView mDateFilterTv;
    @BindView(R.id.filter_ll)
    LinearLayoutCompat mFilterLl;
    int[] tabIcons = {R.drawable.score_all, R.drawable.score_icon_y, R.drawable.score_majorleague,
            R.drawable.score_minorleague};
    Object[] tabValues = {-1, 2, 1, 0};
    int[] tagIcons = {R.drawable.score_icon_lb, R.drawable.score_icon_lb3};
    @BindView(R.id.top_info_view)
    LinearLayout top_info_view;
    @BindView(R.id.actuary_number)
    TextView number_actuary_tv;
    private ActivityRequestHelper payHelper;
    private HomeMatchApi matchApi;
    private LoadStatusView listStateHelper;
    private AIListFilterInfo filterInfo;
    private String dateFilter;
    private String leagueFilter;
    private CommonFilterPopWin<AIListFilterInfo.Filter> leaguePopWin;
    private CommonFilterPopWin<AIListFilterInfo.Filter> datePopWin;
    private LoadingDialog loadingDialog;
    /**
     * One-based page number sent with each list request; 1 also means "replace the list" in
     * loadList.
     */
    int pageIndex = 1;
    int pageSize = 20;
    /**
     * Sent as isBig on every request while non-empty. It starts at "-1", and onResult(View)
     * replaces it with the clicked view's tag.
     */
    String isBigFilter = "-1";

    /**
     * Runs from onCreateView after ButterKnife.bind, because it uses the bound views. It also
     * relies on onCreate having built listStateHelper, since it places the recycler inside it.
     */
    private void initPageViews() {
        listStateHelper.setContent(mScoreRecycler);
        progressDialog = new ProgressLoadingDialog(getActivity());
        matchList = new ArrayList<>();

        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                false);

        adapter = new ActuaryAnalysisNewAdapter(getActivity(), matchList);

        mScoreRecycler.setLayoutManager(lm);
        mScoreRecycler.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts again at page 1 so loadList clears the old rows before adding the new
                // ones.
                pageIndex = 1;
                loadList(new AbRequestParams());
            }
        });

        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
                // The refresh layout asks this on a downward drag: true scrolls the content, false
                // starts a refresh.
                return canScrollUp();
            }
        });
        mScoreRecycler.setFreshListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; a failed page is rolled back, so the
                // next load-more asks for it again.
                pageIndex++;
                loadList(new AbRequestParams());
            }
        });
    }

    /**
     * Checks the fee panel while it is visible, since it then covers the list, and otherwise
     * checks the recycler. Direction -1 means toward the top. For example, if the list is scrolled
     * three rows down, this returns true and the drag scrolls the list. With neither view present
     * it returns true, so no refresh starts.
     */
    private boolean canScrollUp() {
        // 判断内容是否可以滚动 true:可以滚动
        if (feeLayout != null && feeLayout.getVisibility() == View.VISIBLE) {
            return ViewCompat.canScrollVertically(feeLayout, -1);
        } else if (mScoreRecycler != null) {
            return ViewCompat.canScrollVertically(mScoreRecycler, -1);
        }
        return true;
    }

    /**
     * 加载AITopNew过滤选项
     */
    private void loadFilterInfo() {
        // On success with filters, shows the filter bar and each button only when its list has
        // entries. On an error, or when there are no filters, it hides the whole bar. filterInfo
        // stays null on an error, so both filter popups then refuse to open.
        matchApi.loadAiSelect(new ResponseCallback<AIListFilterInfo>() {
            @Override
            public void onResult(ApiResponse<AIListFilterInfo> response) {
                if (!response.hasError()) {
                    filterInfo = response.getData();
                    if (filterInfo.hasFilter()) {
                        mFilterLl.setVisibility(View.VISIBLE);
                        mLeagueFilterTv.setVisibility(filterInfo.getLeagueList().isEmpty() ? View.GONE : View.VISIBLE);
                        mDateFilterTv.setVisibility(filterInfo.getDateList().isEmpty() ? View.GONE : View.VISIBLE);
                        // Returns early so the hide below applies only to the error and no-filter
                        // cases.
                        return;
                    }
                }
                mFilterLl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the recommendation count for the banner. On failure the banner is hidden. On success
     * with status 1 the count is shown in red before a fixed label, through Html.fromHtml. With
     * any other status the banner keeps its layout text.
     */
    private void loadTopInfo() {
        AbHttpUtil client = new AbHttpUtil(getActivity());
        client.get(ApiUrls.ApiWebserviceGetAnalysisWebServiceNewCountUrl, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                top_info_view.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ActuaryNumberModel number = JsonHelper.parseObjectQuietly(content, ActuaryNumberModel.class);
                if (number != null && number.getStatus() == 1) {
                    String num = "<font color='#F60506'>" + number.getData() + "</font> 场重心推介";
                    number_actuary_tv.setText(Html.fromHtml(num));
                }
            }
        });
    }

    /**
     * The popup is built once, on first open, from the date list then held in filterInfo, and is
     * reused afterwards.
     */
    private void showDateFilter() {
        if (filterInfo == null) {
            return;
        }
        if (datePopWin == null) {
            datePopWin = new CommonFilterPopWin<>(getActivity(), filterInfo.getDateList());
            datePopWin.setOnItemSelectListener(new CommonFilterPopWin.OnItemSelectListener<AIListFilterInfo.Filter>() {
                @Override
                public void onItemSelected(int position, AIListFilterInfo.Filter item) {
                    mDateFilterTv.setText(item.getName());
                    datePopWin.dismiss();
                    showLoading();
                    // Kept in a field so every later request sends it, including load-more pages
                    // and host callbacks.
                    dateFilter = item.getValue();
                    pageIndex = 1;
                    loadList(new AbRequestParams());
                }
            });
        }
        datePopWin.show(mFilterLl);
    }

    /**
     * Works like showDateFilter, but with the league list and leagueFilter. The popup is cached in
     * the same way.
     */
    private void showLeagueFilter() {
        if (filterInfo == null) {
            return;
        }
        if (leaguePopWin == null) {
            leaguePopWin = new CommonFilterPopWin<>(getActivity(), filterInfo.getLeagueList());
            leaguePopWin.setOnItemSelectListener(new CommonFilterPopWin.OnItemSelectListener<AIListFilterInfo.Filter>() {
                @Override
                public void onItemSelected(int position, AIListFilterInfo.Filter item) {
                    mLeagueFilterTv.setText(item.getName());
                    leaguePopWin.dismiss();
                    showLoading();
                    leagueFilter = item.getValue();
                    pageIndex = 1;
                    loadList(new AbRequestParams());
                }
            });
        }
        leaguePopWin.show(mFilterLl);
    }

    private void updateFeeLayout(boolean isBuy) {
        // A bought state hides the panel. Otherwise the panel is shown with extra top padding, so
        // it sits below the views above it.
        if (isBuy) {
            feeLayout.setVisibility(View.GONE);
        } else {
            feeLayout.setVisibility(View.VISIBLE);
            feeLayout.setPaddingTop(80);
        }
    }

    /**
     * 更新关注状态
     */
    private void updateLinkState(boolean isAttention, String matchIds) {
        // An already-followed match uses the delete URL; otherwise the add URL is used. The query
        // carries typeid 3, the member id and the given ids. On status 1 the list redraws, and the
        // server message is shown as a toast either way.
        String aim = isAttention ? ApiUrls.AppAttentionDelMatchAttentionsUrl : ApiUrls.AppAttentionAddMatchAttentionsUrl;

        String linkUrl = aim + "?typeid=3&memberId=" + UserSession.getMemberId() + "&linkIds=" + matchIds;

        LogUtil.logMessage("aaaa", linkUrl);
        progressDialog.show();
        AbHttpUtil client = new AbHttpUtil<>(getActivity());
        client.get(linkUrl, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                progressDialog.dismiss();
                ABaseModel model = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                if (model.getStatus() == 1) {
                    listStateHelper.showContent();
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.from(getActivity()).show(model.getMsg());

            }
        });
    }

    /**
     * Starts three independent requests: the list, the banner count and the filter options. Their
     * responses update different views, so they may arrive in any order.
     */
    @Override
    public void onInitView() {
        super.onInitView();
        loadList(new AbRequestParams());
        loadTopInfo();
        loadFilterInfo();
        // Registered here and unregistered in onDestroy; a view created again before onDestroy
        // finds the instance registered already, and registering twice would throw in EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    @OnClick({R.id.top_info_view, R.id.league_fl, R.id.date_fl})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.default_load_error_text) {
            pageIndex = 1;
            loadList(new AbRequestParams());
        } else if (id == R.id.top_info_view) {
            // Logs the statistics event before opening the history screen.
            StatisticsManager.logEvent(getActivity(), "10203", "首页-精算-点击重心推");
            getActivity().startActivity(new Intent(getActivity(), ActuaryNewHistoryActivity.class));
        } else if (id == R.id.league_fl) {
            showLeagueFilter();
        } else if (id == R.id.date_fl) {
            showDateFilter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Helpers are created before the view so initPageViews can use listStateHelper.
        payHelper = new ActivityRequestHelper();
        matchApi = new HomeMatchApi(getContext());
        listStateHelper = new LoadStatusView.Builder(getContext()).build();
        // A retry tap on the status view goes to onRetry, which reloads from page 1.
        listStateHelper.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Not attached here, because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_actuary_analysis, container, false);
        ButterKnife.bind(this, view);
        initPageViews();

        return view;
    }


    @Override
    public boolean canPullToRefresh() {
        // Tells the Refreshable host that this fragment does not use the host's pull-to-refresh;
        // it has its own RefreshLayout.
        return false;
    }

    @Override
    public void onDestroy() {
        // Unregisters before the rest of teardown, so no event handler reloads into a fragment
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        matchApi.disposeAll();
    }

    /**
     * Each of these callbacks sends one extra parameter on top of the stored filters, reloading
     * from page 1.
     */
    @Override
    public void onPlayed(String Cid) {
        pageIndex = 1;
        AbRequestParams params = new AbRequestParams();
        params.put("Cid", Cid);
        loadList(params);
    }

    @Override
    public void onSorted(String leagueIds) {
        pageIndex = 1;
        AbRequestParams params = new AbRequestParams();
        params.put("leagueIds", leagueIds);
        loadList(params);
    }

    @Override
    public void refreshData() {
        pageIndex = 1;
        loadList(new AbRequestParams());
    }

    /**
     * The same date is sent as both start and end, which limits the list to that single day.
     */
    @Override
    public void onViewed(String Date) {
        pageIndex = 1;
        AbRequestParams params = new AbRequestParams();
        params.put("endDate", Date);
        params.put("startDate", Date);
        loadList(params);
    }

    /**
     * Forwards to the host's listener. loadList calls this from both onSuccess and onFinish, so a
     * successful load notifies twice.
     */
    @Override
    public void stopRefreshing() {
        if (listener != null) {
            listener.onRefresh2();
        }
    }

    @Override
    public void onRetry() {
        refreshData();
    }

    /**
     * EventBus delivers each posted DataActuaryVipInfo to both this method and onVipInfoEvent.
     * This one records the flag, true or false, without a null check, and reloads page 1 only when
     * the flag is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipBuyEvent(DataActuaryVipInfo actuaryVipInfo) {
        LogUtil.logMessage("aaaa", "ActuaryVipInfo>>" + actuaryVipInfo.isIsBuy());
        isBuy = actuaryVipInfo.isIsBuy();
        if (isBuy) {
            pageIndex = 1;
            loadList(new AbRequestParams());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipInfoEvent(DataActuaryVipInfo actuaryVipInfo) {
        // Ignores null and unbought events, so here isBuy is only ever set to true.
        if (actuaryVipInfo != null && actuaryVipInfo.isIsBuy()) {
            isBuy = actuaryVipInfo.isIsBuy();
            if (isBuy) {
                pageIndex = 1;
                loadList(new AbRequestParams());
            }
        }
    }

    /**
     * Hides the list container and lets the fee panel show the single and package offers. Each
     * offer opens a purchase dialog through payHelper with its name, converted type and price.
     * Confirming in the dialog starts buyDataActuary with this fragment as the callback, so the
     * outcome arrives in onResult(int, String, DataActuaryBuyResult).
     */
    private void showBuyFee(final DataActuaryBuyInfo singleInfo, final DataActuaryBuyInfo packageInfo) {
        // Stays hidden until loadList receives a page with rows and shows it again.
        container.setVisibility(View.GONE);

        feeLayout.showBuyImage(singleInfo, packageInfo);
        feeLayout.setOnBuyListener(new DataActuaryFeeLayout.OnBuyListener() {
            @Override
            public void onBuyInfoClick() {
                // 显示购买页
                payHelper.showBuyVipDialog(singleInfo.getName(),
                        NumberUtils.convert(singleInfo.getType()),
                        false,
                        singleInfo.getPrice(),
                        getActivity(),
                        getChildFragmentManager(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressDialog.show();
                                payHelper.buyDataActuary(getActivity(),
                                        getClass().getName(),
                                        singleInfo.getType(),
                                        ActuaryAnalysisFragment.this);
                            }
                        });
            }

            @Override
            public void onPackageClick() {
                // 显示购买页
                payHelper.showBuyVipDialog(packageInfo.getName(),
                        NumberUtils.convert(packageInfo.getType()),
                        false,
                        packageInfo.getPrice(),
                        getActivity(),
                        getChildFragmentManager(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressDialog.dismiss();
                                payHelper.buyDataActuary(getActivity(),
                                        getClass().getName(),
                                        packageInfo.getType(),
                                        ActuaryAnalysisFragment.this);
                            }
                        });
            }
        });
    }

    /**
     * Adds paging, member id and every non-empty filter to the caller's parameters; they are sent
     * on top of any extra parameter the caller put first. For example, after a date pick with the
     * defaults, the request carries pageSize 20, pageIndex 1, memberId, isBig "-1" and date. A
     * failure on page 3 sets pageIndex back to 2 and turns load-more on again, so the next scroll
     * asks for page 3 once more.
     */
    private void loadList(final AbRequestParams requestParams) {

        requestParams.put("pageSize", pageSize);
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("memberId", UserSession.getMemberId());
        if (!TextUtils.isEmpty(isBigFilter)) {
            requestParams.put("isBig", isBigFilter);
        }
        // Only the first page shows the full-area loading state; later pages keep the current rows
        // visible.
        if (pageIndex == 1) {
            listStateHelper.showLoading();
        }
        if (!TextUtils.isEmpty(leagueFilter)) {
            requestParams.put("leagueId", leagueFilter);
        }
        if (!TextUtils.isEmpty(dateFilter)) {
            requestParams.put("date", dateFilter);
        }

        AbHttpUtil client = new AbHttpUtil<>(getContext());
        client.get(ApiUrls.ApiMatchFindAnalysisMatchListV70Url, requestParams, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A failed later page keeps the rows already shown, while a failed first page
                // replaces them with the error view.
                if (pageIndex > 1) {
                    pageIndex--;
                    mScoreRecycler.setRefres(true);
                } else {
                    listStateHelper.showError();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.setRefreshing(false);
                stopRefreshing();
                dismissLoading();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                stopRefreshing();
                ActuaryAnalysisModel model = JsonHelper.parseObjectQuietly(content, ActuaryAnalysisModel.class);
                // Codes 0 and 1009 are both treated as usable data; anything else leaves the list
                // untouched, and on page 1 shows the error.
                if (model != null && (model.getCode() == 0 || model.getCode() == 1009)) {
                    // A response without data changes nothing: not the list, the fee panel or the
                    // status view.
                    if (model.getData() != null) {
                        // The fee panel follows the bought flag on every usable response, on any
                        // page.
                        updateFeeLayout(model.getData().isIsBuy());

                        if (model.getData().getData() != null && model.getData().getData().size() > 0) {
                            listStateHelper.showContent();
                            container.setVisibility(View.VISIBLE);
                            // Page 1 replaces the rows; any later page adds to them.
                            if (pageIndex == 1) {
                                matchList.clear();
                            }
                            matchList.addAll(model.getData().getData());
                            // hasNext decides whether scrolling to the end triggers another
                            // load-more.
                            mScoreRecycler.setRefres(model.getData().isHasNext());
                            // Posts the total number of rows now loaded, not the size of this
                            // page.
                            EventBus.getDefault().post(new ActuaryEvbus(matchList.size()));
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page shows the no-data state on any page, even when earlier
                            // pages are loaded.
                            listStateHelper.showError("暂无相关数据");
                        }
                        if (model.getData().getDataActuaryBuyInfo() != null) {
                            // INVISIBLE hides the list but keeps its space, while the fee panel
                            // offers the single and the all-access purchase.
                            mScoreRecycler.setVisibility(View.INVISIBLE);

                            showBuyFee(model.getData().getDataActuaryBuyInfo(), model.getData().getBuyAll());
                        } else {
                            mScoreRecycler.setVisibility(View.VISIBLE);

                        }
                    }
                } else if (pageIndex == 1) {
                    listStateHelper.showError();
                }
            }
        });
    }

    private void dismissLoading() {
        // isAdded skips a dialog that was never shown or is already gone, since the filter dialog
        // is opened only by filter picks.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(View view) {
        // The clicked view's tag must be an Integer, or the cast fails. Tag 2, for example, makes
        // isBig "2" on every later request, starting from page 1.
        int tag = (int) view.getTag();
        isBigFilter = String.valueOf(tag);
        pageIndex = 1;
        loadList(new AbRequestParams());
    }

    @Override
    public void onResult(int whichBuy, String matchId, @Nullable DataActuaryBuyResult result) {
        // A null result shows a failure toast. A non-zero code or a status other than 1 shows the
        // server's message. Success shows nothing and does not reload here.
        progressDialog.dismiss();
        if (result == null) {
            ToastUtil.from(getActivity()).show("购买失败");
            return;
        }
        if (result.getCode() != 0 || result.getStatus() != 1) {
            ToastUtil.from(getActivity()).show(result.getMsg());
        }
    }

    private void showLoading() {
        // One LoadingDialog is created once and reused, shown under the tag "loading"; loadList's
        // onFinish closes it through dismissLoading.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), "loading");
    }
}
