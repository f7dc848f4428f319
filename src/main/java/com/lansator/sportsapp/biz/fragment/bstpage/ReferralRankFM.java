/*
 * Shows a ranking list in a pull-to-refresh list, with one dropdown choosing the rank type (1..3)
 * and another the period (1..3). requestRankData fetches the list for the current type and period.
 * On success, types 1 and 2 are parsed as BstWinRateinfo and shown by WinRateAdapter, type 3 as
 * BstFinancialListInfo and shown by FinancialListAdapter, and each result is cached per type under
 * its period name. A menu selection updates rankType or periodIndex and then shows the cached list
 * or starts a refresh. onCreate must run before onCreateView, because setupListView reads the
 * menus and the fetch writes the caches that onCreate builds.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.FinancialListAdapter;
import com.lansator.sportsapp.adapter.WinRateAdapter;
import com.lansator.sportsapp.biz.bstpage.BstFinanceDetailActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.BstFinancialListInfo;
import com.lansator.sportsapp.model.BstWinRateinfo;
import com.lansator.sportsapp.model.Menu;
import com.lansator.sportsapp.widget.MenuPopup;
import com.lansator.sportsapp.widget.popup.DialogFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReferralRankFM extends BaseFragment implements MenuPopup.OnMenuItemSelectListener {

    private Button typeButton;
    private Button periorButton;
    private AbPullListView listView;
    private WinRateAdapter winRateAdapter;
    /**
     * Backing list handed to every WinRateAdapter; it is cleared and refilled in place so the
     * adapter sees new rows after notifyDataSetChanged.
     */
    private List<BstWinRateinfo> winRateItems;
    /**
     * Latest parsed or cached win-rate result; the click handler indexes into it, so it must match
     * what winRateItems shows.
     */
    private ArrayList<BstWinRateinfo> winRateList;
    private FinancialListAdapter financeAdapter;
    /**
     * Backing list handed to every FinancialListAdapter, refilled in place like winRateItems.
     */
    private List<BstFinancialListInfo> financeItems;
    private ArrayList<BstFinancialListInfo> financeList;
    /**
     * Type 1 results keyed by periorNames entry, e.g. period 2 is stored under periorNames[1];
     * popularityCache holds type 2 and financeCache type 3 the same way.
     */
    HashMap<String, ArrayList<BstWinRateinfo>> winRateCache;
    HashMap<String, ArrayList<BstWinRateinfo>> popularityCache;
    HashMap<String, ArrayList<BstFinancialListInfo>> financeCache;

    private static final String TAG = "ReferralRankFM";

    private MenuPopup typePopup, periorPopup;
    private List<Menu> typeMenus, periorMenus;

    /**
     * Static, so WinRateAdapter can read it; onCreate sets it back to 1, the type its new menu
     * marks. Valid values are 1..3, matching typeNames order.
     */
    public static int rankType = 1;//type=页面顺序(从1开始)
    /**
     * Indexes periorNames as periodIndex - 1, so it must stay within 1..3.
     */
    private int periodIndex = 1; //period=周期序号(从1开始)

    private String[] typeNames = new String[]{"胜率榜", "人气榜", "赛事榜"};
    private String[] periorNames = new String[]{"一周", "两周", "一月"};

    /**
     * Snapshot of AppConfig.environment; onResume refetches when the live value differs from it.
     */
    private int lastNodeId = 1;

    private View rootView;
    /**
     * Needs rootView already inflated, so it runs first in onCreateView.
     */
    private void initPageViews() {
        typeButton = (Button) rootView.findViewById(R.id.btn_spinnertype);
        periorButton = (Button) rootView.findViewById(R.id.btn_spinnerperior);
        listView = (AbPullListView) rootView.findViewById(R.id.lv_referralrank);
        listView.getHeaderView().setHeaderProgressBarDrawable(
                this.getActivity().getResources().getDrawable(R.drawable.progress_circular));//定义滚动条样式
    }

    /**
     * Needs typeMenus from onCreate and the views from initPageViews; rankType - 1 turns the
     * 1-based type into a menu index. Pull-load is off, so onLoadMore stays empty and refresh is
     * the only way requestRankData is reached from the list.
     */
    private void setupListView() {
        winRateList = new ArrayList<>();
        financeList = new ArrayList<>();
        winRateItems = new ArrayList<>();
        financeItems = new ArrayList<>();
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        typeButton.setText(typeMenus.get(rankType - 1).getName());
        periorButton.setText(periorMenus.get(0).getName());
        listView.setAbOnListViewListener(new AbOnListViewListener() {
            public void onRefresh() {
                requestRankData();
            }

            public void onLoadMore() {
            }
        });
        listView.onFirstRefersh();
    }

    /**
     * Empties the lists the adapters display and notifies any adapter already built.
     */
    private void clearItems(){
        if(winRateItems != null){
            winRateItems.clear();
            if (winRateAdapter != null) {
                winRateAdapter.notifyDataSetChanged();
            }
        }
        if(financeItems != null){
            financeItems.clear();
            if (financeAdapter != null) {
                financeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Copies financeList into the adapter's backing list and replaces the row click handler.
     * Position 0 is the list header, so pos 1 maps to financeList index 0, and pos itself is sent
     * as the 1-based "Num". The detail screen opens only when checkLoginOrRedirect returns true.
     */
    private void setupFinanceItemClick() {
        clearItems();
        financeItems.addAll(financeList);
        financeAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                if (pos > 0){
                    if( AppHelper.checkLoginOrRedirect(getActivity())){
                        final BstFinancialListInfo model = financeList.get(pos - 1);
                        Intent intent = new Intent(getActivity(), BstFinanceDetailActivity.class);
                        intent.putExtra("Id", model.getFID());
                        intent.putExtra("Name", model.getFNAME());
                        intent.putExtra("Num", pos);
                        startActivity(intent);
                    }

                }
            }
        });
    }

    /**
     * On a cache hit the list is shown with no request. A hit also implies the matching adapter
     * exists, because onSuccess builds the adapter before it writes the cache. Example: type 2
     * with period 3 looks up periorNames[2] in popularityCache, and a miss starts a refresh that
     * fetches.
     */
    private void showCachedOrFetch() {
        switch (rankType) {
            case 1:
                if (winRateCache.get(periorNames[periodIndex - 1]) != null) {
                    winRateList = winRateCache.get(periorNames[periodIndex - 1]);
                    listView.setAdapter(winRateAdapter);
                    listView.setTag(winRateAdapter);
                    setupWinRateItemClick();
                } else {
                    listView.onFirstRefersh();
                }
                break;
            case 2:
                if (popularityCache.get(periorNames[periodIndex - 1]) != null) {
                    winRateList = popularityCache.get(periorNames[periodIndex - 1]);
                    listView.setAdapter(winRateAdapter);
                    listView.setTag(winRateAdapter);
                    setupWinRateItemClick();
                } else {
                    listView.onFirstRefersh();
                }
                break;
            case 3:
                if (financeCache.get(periorNames[periodIndex - 1]) != null) {
                    financeList = financeCache.get(periorNames[periodIndex - 1]);
                    listView.setAdapter(financeAdapter);
                    listView.setTag(financeAdapter);
                    setupFinanceItemClick();
                } else {
                    listView.onFirstRefersh();
                }
                break;
        }
    }

    /**
     * Types 1 and 2 share this handler and winRateAdapter; pos - 1 skips the header row, so a tap
     * on pos 3 opens the product at winRateList index 2.
     */
    private void setupWinRateItemClick() {
        clearItems();
        winRateItems.addAll(winRateList);
        winRateAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                if (pos > 0){
                    if (AppHelper.checkLoginOrRedirect(getActivity())){
                        final BstWinRateinfo model = winRateList.get(pos - 1);
                        Intent intent = BstProductDetailActivity.createIntent(getActivity(),model.getProductId());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Each popup is built on the first tap and reused after that; a second tap while it shows
     * closes it. The button id passed in comes back as menuId in onMenuItemSelected, which is how
     * the two menus are told apart.
     */
    private void setupSpinnerClicks() {
        typeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (typePopup == null) {
                    typePopup = DialogFactory.createMenuPopup(getActivity(), ReferralRankFM.this, typeMenus, typeButton.getWidth(), typeButton.getId());
                }
                if (!typePopup.isShowing()) {
                    typePopup.setFocusable(true);
                    typePopup.showAsDropDown(typeButton);
                    typePopup.update();
                } else {
                    typePopup.dismiss();
                }
            }
        });

        periorButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (periorPopup == null) {
                    periorPopup = DialogFactory.createMenuPopup(getActivity(), ReferralRankFM.this, periorMenus, periorButton.getWidth(), periorButton.getId());
                }
                if (!periorPopup.isShowing()) {
                    periorPopup.setFocusable(true);
                    periorPopup.showAsDropDown(periorButton);
                } else {
                    periorPopup.dismiss();
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        requestRankData();
        MobclickAgent.onPageStart(TAG);
    }

    /**
     * The type and period are captured when the request starts. Example: rankType 2 with
     * periodIndex 3 sends "&type=2&period=3" and stores the result in popularityCache under
     * periorNames[2]. A new AbHttpUtil is made for each call.
     */
    public void requestRankData() {
        String url = ApiUrls.REFERRAL_RANK_URL;
        final String reqUrl = url + "?nodeId=" + AppConfig.getServerDomain() + "&type=" + ReferralRankFM.rankType + "&period=" + periodIndex;
        final int reqType = rankType;
        final int reqPeriod = periodIndex;

        AbHttpUtil mAbHttpUtil = new AbHttpUtil<>(getContext());

        mAbHttpUtil.get(reqUrl, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int funcNum, String content, Throwable error) {
                ErrorToastUtil.showErrorToast(getActivity(), error);
                listView.stopRefresh();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int funcNum, String content) {
                // A response for a type or period that is no longer selected is dropped.
                if (reqType != rankType || reqPeriod != periodIndex) {
                    listView.stopRefresh();
                    return;
                }
                // A non-empty result gets a fresh adapter over the same backing list, is shown,
                // and only then cached. A null or empty result clears the rows and is not cached,
                // so the next selection of that type and period fetches again.
                if (rankType == 3) {
                    financeList = JsonHelper.parseList(content, BstFinancialListInfo.class);
                    if (financeList != null && financeList.size() > 0) {
                        financeAdapter = new FinancialListAdapter(getActivity(),periodIndex, financeItems);
                        listView.setAdapter(financeAdapter);
                        listView.setTag(financeAdapter);
                        setupFinanceItemClick();
                        financeCache.put(periorNames[periodIndex - 1], financeList);
                    } else {
                        clearItems();
                    }
                } else {
                    winRateList = JsonHelper.parseList(content, BstWinRateinfo.class);
                    if (winRateList != null && winRateList.size() > 0) {
                        winRateAdapter = new WinRateAdapter(getActivity(), winRateItems);
                        listView.setAdapter(winRateAdapter);
                        listView.setTag(winRateAdapter);
                        setupWinRateItemClick();
                        if (rankType == 1) {
                            winRateCache.put(periorNames[periodIndex - 1], winRateList);
                        } else {
                            popularityCache.put(periorNames[periodIndex - 1], winRateList);
                        }
                    } else {
                        clearItems();
                    }
                }
                // onFailure also stops the refresh after showing a toast.
                listView.stopRefresh();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastNodeId = AppConfig.environment;
        rankType = 1;
        typeMenus = new ArrayList<>();
        typeMenus.add(new Menu(typeNames[0], String.valueOf("1"), true));
        typeMenus.add(new Menu(typeNames[1], String.valueOf("2")));
        typeMenus.add(new Menu(typeNames[2], String.valueOf("3")));

        periorMenus = new ArrayList<>();
        periorMenus.add(new Menu(periorNames[0], String.valueOf("1"), true));
        periorMenus.add(new Menu(periorNames[1], String.valueOf("2")));
        periorMenus.add(new Menu(periorNames[2], String.valueOf("3")));

        winRateCache = new HashMap<>();
        popularityCache = new HashMap<>();
        financeCache = new HashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup desContainer, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout params are not applied against a
        // container.
        rootView = inflater.inflate(R.layout.activity_bst_referral_rank_fragment, null);
        initPageViews();
        setupListView();
        setupSpinnerClicks();

        return rootView;

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lastNodeId != AppConfig.environment) {
            lastNodeId = AppConfig.environment;
            listView.onFirstRefersh();
        }
    }

    @Override
    public void onMenuItemSelected(int menuId, int pos, String item) {
        if (menuId == R.id.btn_spinnertype) {
            ReferralRankFM.rankType = pos + 1;
            typeButton.setText(typeMenus.get(pos).getName());
            typePopup.dismiss();
        } else if (menuId == R.id.btn_spinnerperior) {
            periodIndex = pos + 1;
            periorButton.setText(periorMenus.get(pos).getName());
            periorPopup.dismiss();
        }

        showCachedOrFetch();
    }
}
