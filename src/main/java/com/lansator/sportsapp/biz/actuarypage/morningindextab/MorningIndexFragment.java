/*
 * Shows a paged list of early ("morning") match odds, loaded from the early-odds endpoint 20 rows
 * at a time, with a paid panel in front of it when the user has not bought access. The tab strip,
 * the menu buttons, the filter popup with its filter screens, pull-to-refresh, load-more, retry
 * and VIP EventBus events all change shared request state and then call loadData. That state is
 * type, pageIndex, isBig and the remembered page filter. Each response sets the purchase panel,
 * the list and the status view. The buy panel sends purchases through ActivityRequestHelper, and
 * the outcome comes back to onResult.
 */
package com.lansator.sportsapp.biz.actuarypage.morningindextab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.sportsapp.adapter.dataActuary.MoriningIndexAdapter;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterHandicapActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterLeagueActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterOddsActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.OddsFilterPopupWindow;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryVipInfo;
import com.lansator.sportsapp.model.dataActuary.MorningIndexModel;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.util.ActionMenuBuilder;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is the listener for the tab strip, the refresh host, the menu buttons, purchase
 * results and the filter popup, so every trigger lands in this class and, except for purchase
 * results, ends in loadData.
 */
public class MorningIndexFragment extends BaseFragment implements View.OnClickListener,
        PagerTitleStrip.OnPageSelectListener, Refreshable,
        ResultCallback<View>, DataCallbacks.DataActuaryBuyCallback, OddsFilterPopupWindow.OddsFilterListener {
    MoriningIndexAdapter adapter;
    ArrayList<MorningIndexModel.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Sent as the "type" parameter and passed to the handicap filter screen; the first tab sets
     * "an" and the second "ou".
     */
    String type = "an";
    /**
     * A 1 means a fresh listing that replaces dataList; any higher value appends. Load-more raises
     * it before requesting, and each reset path sets it back to 1 first.
     */
    int pageIndex = 1, pageSize = 20;
    /**
     * Filter map of the current listing, saved by the page-1 request so later pages can send the
     * same entries.
     */
    ArrayMap<String, String> pageFilter;

    private static final int REQUEST_LEAGUE = 200;
    private static final int REQUEST_ODDS_COMPANY = 300;
    private static final int REQUEST_HANDICAP = 400;

    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mMultipleStatusView;

    @BindView(R.id.Morning_recycler)
    LoadMoreRecyclerView mRecyclerView;

    @BindView(R.id.RefreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.feed_layout)
    DataActuaryFeeLayout feeLayout;

    @BindView(R.id.filter_tv)
    TextView filter_tv;

    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;

    /**
     * Sent as "isBig" on every request while it is non-empty; a menu button's Integer tag replaces
     * it in onResult(View).
     */
    protected String isBig = "99";

    /**
     * Last selections returned by each filter screen; they are sent back as extras so that screen
     * reopens with them already chosen.
     */
    List<OddsLeague.DataBean.LeagueBean> selectedLeagues;
    List<Handicap.DataBean> selectedHandicaps;
    List<OddsCompany.DataBean> selectedCompanies;

    String price;

    String earlyLeagueUrl = ApiUrls.AppHostUrl + "match/GetLeagueListEarly.mvc";

    View rootView;
    boolean loaded;

    LoadingDialog2 loadingDialog;

    RefreshListener callback;
    int orderType = 1;

    @BindArray(R.array.change_handicap_odds_titles)
    String[] tabTitles;
    TextView titleView;

    private ActivityRequestHelper paymentHelper;
    int[] iconIds = new int[]{
            R.drawable.score_all,
            R.drawable.score_icon_y,
            R.drawable.score_majorleague,
            R.drawable.score_minorleague};

    /**
     * Kept the same length and order as iconIds; both arrays go to addTaggedButtons together.
     */
    Object[] iconValues = new Object[]{-1, 2, 1, 0};
    int[] tagIcons = new int[]{R.drawable.score_icon_lb, R.drawable.score_icon_lb3};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than with the view, because the buy panel's click handlers call it
        // for the fragment's whole life.
        paymentHelper = new ActivityRequestHelper();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_morning_index, container, false);
        ButterKnife.bind(this, view);
        // onCreateView can run again for the same instance, and a second register call would
        // throw, so registration is checked first; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPageViews();
        return view;
    }

    @Override
    public boolean canPullToRefresh() {
        return false;
    }

    private void initPageViews() {
        loadingDialog = new LoadingDialog2(getActivity());

        ActionMenuBuilder builder = new ActionMenuBuilder(this);
        // Icons, tag values and tagIcons go to ActionMenuBuilder together. Pressing a tagged
        // button is reported to onResult(View), because this fragment is the builder's callback.
        builder.setup(getActivity(), container)
                .addTaggedButtons(iconIds, iconValues).addButtons(tagIcons);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new MoriningIndexAdapter(getActivity(), R.layout.item_moriningindex, dataList);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        mMultipleStatusView.setOnRetryClickListener(this);
        mRecyclerView.setFreshListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before loadData, so loadData treats the call as a next
                // page and reuses pageFilter.
                pageIndex++;
                loadData(null);
            }
        });
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 with a null filter clears pageFilter, so a refresh drops any
                // sort or filter that was applied.
                pageIndex = 1;
                loadData(null);
            }
        });

        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull RefreshLayout parent, @Nullable View child) {
                // RefreshLayout asks this before starting a pull, so the gesture follows whichever
                // view the user can actually see.
                return MorningIndexFragment.this.canChildScrollUp();
            }
        });

        // First load of the default tab, page 1, with no filter.
        loadData(null);
    }

    private boolean canChildScrollUp() {

        // When the fee layout is hidden, the recycler decides; when it is shown, the pull starts
        // only once the fee layout is scrolled to its top.
        if (feeLayout == null || feeLayout.getVisibility() != View.VISIBLE) {

            if (mRecyclerView != null) {
                return ViewCompat.canScrollVertically(this.mRecyclerView, -1);
            }

            // With no recycler, report that it can scroll, which stops the pull from starting.
            return true;
        }

        return ViewCompat.canScrollVertically(this.feeLayout, -1);
    }


    private void updateFeeLayout(boolean isBuy) {
        if (isBuy) {
            feeLayout.setVisibility(View.GONE);
        } else {
            feeLayout.setVisibility(View.VISIBLE);
            // Shown only when the response reports no purchase; the top padding is reapplied every
            // time.
            feeLayout.setPaddingTop(80);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(this);
        // Each title gets a quarter of the screen width; for example, two titles on a 1080-wide
        // screen give a 540-wide strip.
        pagerTitle.getLayoutParams().width = ViewSizeUtil.getScreenWidth(getContext()) * tabTitles.length / 4;
    }

    @OnClick({R.id.filter_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.filter_tv:

                OddsFilterPopupWindow popupWindow = new OddsFilterPopupWindow();
                popupWindow.setFilterListener(this);
                // The popup is opened with the last chosen sort so it shows the current order.
                popupWindow.setSortMode(orderType);
                popupWindow.showAsDropDown(filter_tv);


                break;
        }
    }

    @Override
    public void refreshData() {
        pageIndex = 1;
        loadData(null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipInfoReload(DataActuaryVipInfo vipInfo) {
        if (vipInfo != null && vipInfo.isIsBuy()) {

            LogUtil.logMessage("aaaa", "ActuaryVipInfo>>" + vipInfo.isIsBuy());
            pageIndex = 1;
            loadData(null);
        }
    }

    /**
     * Also runs only for a bought VIP state, and it also restarts from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipInfoUpdate(DataActuaryVipInfo vipInfo) {
        if (vipInfo != null && vipInfo.isIsBuy()) {

            pageIndex = 1;
            loadData(null);
        }
    }

    @Override
    public void setRefreshListener(RefreshListener callback) {
        this.callback = callback;
    }


    @Override
    public void stopRefreshing() {
        if (callback != null) {
            // Tells the host that this fragment's refresh is over; it does nothing if no host
            // listener was set.
            callback.onRefresh2();
        }
    }

    @Override
    public void onPageSelected(int index) {
        LogUtil.logMessage("aaaaa", index);
        // An index other than 0 or 1 keeps the previous type but still reloads from page 1.
        if (index == 0) {
            type = "an";
        } else if (index == 1)
            type = "ou";
        pageIndex = 1;
        loadData(null);
    }


    @Override
    public void onDestroy() {
        // Pairs with the guarded registration in onCreateView, so events stop once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Filter entries are added on top of type, page and isBig. A first-page request remembers its
     * filter and later pages repeat it. Pull-to-refresh and first-page retry pass null, so they
     * send no filter.
     */
    private void loadData(ArrayMap<String, String> filter) {
        // Example: sorting by league calls loadData with {orderType=2} at page 1, which stores
        // that map; load-more then calls loadData(null) at page 2, which sends orderType=2 again.
        if (pageIndex == 1) {
            LogUtil.logMessage("aaaa", "showLoading>>>>");
            mMultipleStatusView.showLoading();
            pageFilter = filter;
        } else if (filter == null) {
            filter = pageFilter;
        }
        String url = ApiUrls.AppOddsGetEarlyMatchOddsUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("type", type);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        if (filter != null) {
            params.put(filter);
        }

        if (!TextUtils.isEmpty(isBig)) {
            params.put("isBig", isBig);
        }

        // When the activity is finishing, no request is sent, but the loading state set above is
        // left as it is.
        if (getActivity().isFinishing()) {
            return;
        }
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaa", content);
                // The host is notified here and again from onFinish, which runs after success or
                // failure.
                stopRefreshing();
                MorningIndexModel mMorningIndexModel = JsonHelper.parseObjectQuietly(content, MorningIndexModel.class);

                // Codes 0 and 1009 are both treated as usable. Any other code, an unparsable body
                // or missing data shows the error view on the first page; on later pages the list
                // stays as it was.
                if (mMorningIndexModel != null && (mMorningIndexModel.getCode() == 0 || mMorningIndexModel.getCode() == 1009) && mMorningIndexModel.getData() != null) {


                    // The panel is shown or hidden by each response, including later pages.
                    updateFeeLayout(mMorningIndexModel.getData().isIsBuy());

                    LogUtil.logMessage("aaaaa", mMorningIndexModel.getData().getDataActuaryBuyInfo() != null);

                    // An empty first page clears the list and shows it; an empty later page
                    // changes nothing.
                    if (mMorningIndexModel.getData().getData() != null && mMorningIndexModel.getData().getData().size() > 0
                            ) {
                        price = mMorningIndexModel.getData().getPrice();
                        // The container is shown again for non-empty data, but showBuyPanel below
                        // hides it again in the same response if purchase info is present.
                        container.setVisibility(View.VISIBLE);
                        if (pageIndex == 1) {
                            dataList.clear();
                            dataList.addAll(mMorningIndexModel.getData().getData());
                        } else {
                            dataList.addAll(mMorningIndexModel.getData().getData());
                        }
                        // The hasNext flag decides whether scrolling to the end fires load-more
                        // again.
                        mRecyclerView.setRefres(mMorningIndexModel.getData().isHasNext());
                        mMultipleStatusView.showContent();

                        adapter.notifyDataSetChanged();
                    } else if (pageIndex == 1) {
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        mRecyclerView.setRefres(false);
                        mMultipleStatusView.showContent();
                    }

                    // Any response that carries purchase info shows the buy panel, whatever the
                    // page.
                    if (mMorningIndexModel.getData().getDataActuaryBuyInfo() != null) {
                        LogUtil.logMessage("aaaa", "mMorningIndexModel>>>>>>>");
                        showBuyPanel(mMorningIndexModel.getData().getDataActuaryBuyInfo(), mMorningIndexModel.getData().getBuyAll());
                    }

                } else if (pageIndex == 1) {
                    mMultipleStatusView.showError();
                }
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {

                super.onFailure(statusCode, content, error);
                // A transport failure shows the error view on any page, unlike a bad response
                // code, which does so only on page 1.
                mMultipleStatusView.showError();

            }


            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the pull-to-refresh spinner always
                // stops.
                mRefreshLayout.setRefreshing(false);
                stopRefreshing();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry reloads the current pageIndex; only pages above 1 resend the listing's filter.
            case R.id.default_load_error_text:
                loadData(null);
                break;
        }
    }


    private void showBuyPanel(final DataActuaryBuyInfo singleInfo, final DataActuaryBuyInfo packageInfo) {

        // Hides the list area so that only the purchase offer is visible.
        container.setVisibility(View.GONE);
        if (feeLayout != null) {
            LogUtil.logMessage("aaaa", "showCustom>>>>>");
            feeLayout.showBuyImage(singleInfo, packageInfo);
            feeLayout.setOnBuyListener(new DataActuaryFeeLayout.OnBuyListener() {

                @Override
                public void onBuyInfoClick() {


                    // The dialog gets the item's name, its type as an int and its price; the
                    // purchase runs only when the user confirms in the dialog.
                    paymentHelper.showBuyVipDialog(singleInfo.getName(),
                            NumberUtils.toInt(singleInfo.getType()), false
                            , singleInfo.getPrice(), getActivity(),
                            getChildFragmentManager(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    loadingDialog.show();
                                    // The loading dialog stays up until the purchase result
                                    // arrives in onResult(int, String, DataActuaryBuyResult),
                                    // which dismisses it.
                                    paymentHelper.buyDataActuary(getActivity(), getClass().getName(),
                                            singleInfo.getType(),
                                            MorningIndexFragment.this);
                                }
                            }
                    );


                }

                @Override
                public void onPackageClick() {

                    paymentHelper.showBuyVipDialog(packageInfo.getName(),
                            NumberUtils.toInt(packageInfo.getType())
                            , false, packageInfo.getPrice(), getActivity(),
                            getChildFragmentManager(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    loadingDialog.show();
                                    paymentHelper.buyDataActuary(getActivity(),
                                            getClass().getName(),
                                            packageInfo.getType(), MorningIndexFragment.this);
                                }
                            }
                    );


                }
            });
        }
    }


    @Override
    public void onResult(View v) {
        // The tag must be an Integer or this cast fails; for example, a tag of -1 is sent as isBig
        // "-1" in a fresh page-1 load.
        isBig = String.valueOf(((Integer) v.getTag()).intValue());
        pageIndex = 1;
        loadData(null);
    }

    @Override
    public void onResult(int code, String msg, @Nullable DataActuaryBuyResult data) {

        // Dismissed first, so every result path closes the dialog opened before the purchase.
        loadingDialog.dismiss();
        if (data == null) {
            ToastUtil.getInstance(getActivity()).show("\u8d2d\u4e70\u5931\u8d25");
            return;
        }
        // Success shows nothing and does not reload; the list reloads only when a bought
        // DataActuaryVipInfo event arrives.
        if (data.getCode() != 0 || data.getStatus() != 1) {
            ToastUtil.getInstance(getActivity()).show(data.getMsg());
        }

    }

    /**
     * Action 1 opens the league filter, 2 the odds company filter, 5 the handicap filter, and 3
     * and 4 set sort order 1 and 2. orderType is remembered so the popup shows it next time, but
     * the "orderType" parameter goes only with this listing and its later pages.
     */
    @Override
    public void onActionSelected(int action) {
        switch (action) {
            case OddsFilterPopupWindow.ACTION_FILTER_LEAGUE:
                Intent intent = new Intent(getContext(), FilterLeagueActivity.class);
                intent.putExtra(FilterLeagueActivity.ODDS_URL_PREFIX, earlyLeagueUrl);
                if (selectedLeagues != null) {
                    // The raw cast passes the list to putParcelableArrayListExtra; the same list
                    // comes back in onActivityResult.
                    intent.putParcelableArrayListExtra(FilterLeagueActivity.SELECT_ALL_LEAGUE, (ArrayList) selectedLeagues);
                }
                startActivityForResult(intent, REQUEST_LEAGUE);
                break;
            case OddsFilterPopupWindow.ACTION_FILTER_ODDS:
                Intent i2 = new Intent(getContext(), FilterOddsActivity.class);
                if (selectedCompanies != null) {
                    i2.putParcelableArrayListExtra(FilterOddsActivity.EXTRA_SELECT_ODDS_COMPANY, (ArrayList) selectedCompanies);
                }
                startActivityForResult(i2, REQUEST_ODDS_COMPANY);
                break;
            case OddsFilterPopupWindow.ACTION_SORT_TIME:
                orderType = 1;
                // pageIndex is set before loadData, so the orderType map becomes pageFilter and
                // later pages keep the sort.
                pageIndex = 1;
                ArrayMap<String, String> listener1 = new ArrayMap<>();
                listener1.put("orderType", "1");
                loadData(listener1);
                break;
            case OddsFilterPopupWindow.ACTION_SORT_LEAGUE:
                orderType = 2;
                pageIndex = 1;
                ArrayMap<String, String> listener2 = new ArrayMap<>();
                listener2.put("orderType", "2");
                loadData(listener2);
                break;

            case OddsFilterPopupWindow.ACTION_FILTER_HANDICAP:
                Intent i3 = new Intent(getContext(), FilterHandicapActivity.class);
                // The current tab's type is passed so the handicap screen works on the same market
                // as the list.
                i3.putExtra(FilterHandicapActivity.TYPE, type);
                i3.putExtra(FilterHandicapActivity.REQUEST_URL, ApiUrls.AppOddsFindEarlyOddsSearchUrl);
                if (selectedHandicaps != null) {
                    i3.putParcelableArrayListExtra(FilterHandicapActivity.SELECTED_HANDICAP, (ArrayList) selectedHandicaps);
                }

                startActivityForResult(i3, REQUEST_HANDICAP);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without extras leave the selections and the list
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data == null || data.getExtras() == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_LEAGUE:
                selectedLeagues = data.getExtras().getParcelableArrayList(FilterLeagueActivity.SELECT_ALL_LEAGUE);
                ArrayMap<String, String> map = new ArrayMap<>();
                if (selectedLeagues == null || selectedLeagues.size() < 0) {
                    return;
                }
                StringBuffer buffer = new StringBuffer();
                for (OddsLeague.DataBean.LeagueBean bean : selectedLeagues) {
                    // Ids are joined with a trailing comma: for example, leagues 12 and 7 give
                    // "12,7,", and an empty selection sends an empty value.
                    buffer.append(bean.getId() + ",");
                }
                // A fresh map replaces pageFilter, so this league filter drops any sort or other
                // filter that was sent before.
                map.put("leagueId", buffer.toString());
                pageIndex = 1;
                loadData(map);
                break;
            case REQUEST_ODDS_COMPANY:

                selectedCompanies = data.getExtras().getParcelableArrayList(FilterOddsActivity.EXTRA_SELECT_ODDS_COMPANY);
                if (selectedCompanies == null || selectedCompanies.size() < 0) {
                    return;
                }
                StringBuffer buffer2 = new StringBuffer();
                for (OddsCompany.DataBean bean : selectedCompanies) {
                    buffer2.append(bean.getId() + ",");
                }
                ArrayMap<String, String> listener = new ArrayMap<>();

                // Same joining as for leagues; this map replaces any earlier filter for the new
                // listing.
                listener.put("cid", buffer2.toString());
                pageIndex = 1;
                loadData(listener);
                break;

            case REQUEST_HANDICAP:
                selectedHandicaps = data.getExtras().getParcelableArrayList(FilterHandicapActivity.SELECTED_HANDICAP);
                if (selectedHandicaps == null || selectedHandicaps.size() < 0) {
                    return;
                }
                StringBuffer buffer3 = new StringBuffer();
                ArrayMap<String, String> listener2 = new ArrayMap<>();
                for (Handicap.DataBean handicap : selectedHandicaps) {
                    buffer3.append(handicap.getId() + ",");
                }
                // Handicap ids are joined the same way and sent as "panId" in place of any earlier
                // filter.
                listener2.put("panId", buffer3.toString());
                pageIndex = 1;
                loadData(listener2);
                break;
        }
    }
}
