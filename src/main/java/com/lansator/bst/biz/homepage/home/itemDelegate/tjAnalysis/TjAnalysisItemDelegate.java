/*
 * Shows a home-page card with tabs for two kinds of analysis lists and a match-analysis list,
 * backed by one inner RecyclerView per card. The outer delegate claims matching data beans and
 * creates a TjAnalysisHolder per row. On each bind it copies the current sport type, filter
 * strings and callback into that holder. The holder turns the first TjAnalysisList of the bound
 * data into tab titles and a starting tab, then loads a tab's rows when it is selected. Cached
 * lists are shown directly, while empty ones are fetched from HomeServerApi or HomeApi and written
 * back into that same TjAnalysisList. Tab positions shift by one when the first page is absent, so
 * every page decision goes through that offset.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.biz.homepage.home.itemDelegate.LoadingItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter.HomeAnalysisFilterPopup;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.model.home.homepage.HomeHotMatchList;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TjAnalysisItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.TjAnalysisList>, TjAnalysisItemDelegate.TjAnalysisHolder> {

    private TjAnalysisCallback listener;
    /**
     * Held here and pushed into the holder on every bind, so values given to the setters take
     * effect at the next bind, not at once.
     */
    private String zxFilter, tjFilter;
    private String sportType;

    /**
     * Its child FragmentManager is handed to the SenItemClickHandler that each holder builds.
     */
    private RxFragment fragment;

    public TjAnalysisItemDelegate(RxFragment fragment) {
        this.fragment = fragment;
    }

    public void setZxFilter(String zxFilter) {
        this.zxFilter = zxFilter;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setTjFilter(String tjFilter) {
        this.tjFilter = tjFilter;
    }

    public void setListener(TjAnalysisCallback listener) {
        this.listener = listener;
    }

    @Override
    public TjAnalysisHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.item_home_page_tj_analysis, parent, false);

        // The parent is cast to RecyclerView, so any other parent type throws ClassCastException.
        return new TjAnalysisHolder(rootView, ((RecyclerView) parent).getRecycledViewPool(), fragment);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<HomePageBean.TjAnalysisList> item, RecyclerView.Adapter adapter, TjAnalysisHolder holder, int position) {
        // sportType is copied before setList, and the filters after it, so the filters apply to
        // the new list. Both filter setters check selectedPage, which still reads the strip's
        // current tab because the selection posted by refreshTabs has not run yet.
        holder.sportType = sportType;
        holder.setList(item.getList());
        holder.setTjFilter(tjFilter);
        holder.setZxFilter(zxFilter);
        holder.listener = listener;

        if(null != listener)
        {
            // The callback fires once per bind, after the holder has been fully updated.
            listener.onBind(position);
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only data beans whose type id is 20 are claimed.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 20;
    }

    public static class TjAnalysisHolder extends RecyclerView.ViewHolder implements PagerTitleStrip.OnPageSelectListener, LoadingItemDelegate.OnItemClickListener, HomeAnalysisFilterPopup.OnFilterConfirmListener, LoadStatusView.OnRetryListener, LoadingItemDelegate.OnRemindClickListener, AnalysisListItemDelegate.OnItemClickListener, SenItemClickHandler.PayCompleteListener {
        @BindView(R.id.pager_title)
        PagerTitleStrip mPagerTitle;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;
        @BindView(R.id.filter_tv)
        TextView mFilterTv;

        /**
         * Type codes sent to the server and to the filter popups as the strings "1" and "2"; they
         * are separate from the TAB_ page indices further down.
         */
        private static final int TYPE_ZX = 1;
        private static final int TYPE_TJ = 2;

        /**
         * Only the first element is ever read; it doubles as the cache for each page's rows.
         */
        private List<HomePageBean.TjAnalysisList> list;
        private String zxFilter, tjFilter, sportType;

        private HomeServerApi serverApi;

        private LoadMoreDelegationAdapter adapter;

        /**
         * Set by refreshTabs from isShowZx. While false, the first page is missing and each tab
         * position is one less than its page index.
         */
        private boolean hasZxTab = false;

        private TjAnalysisCallback listener;

        /**
         * Each popup is created on the first click of the filter text and reused afterwards. Its
         * chosen values therefore persist and feed buildParams when an empty tab is reloaded.
         */
        private HomeAnalysisFilterPopup zxFilterDialog, tjFilterDialog;
        private HomeApi homeApi;

        TjAnalysisHolder(View itemView, RecyclerView.RecycledViewPool pool, RxFragment fragment) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            serverApi = new HomeServerApi(context);
            homeApi = new HomeApi(context);

            // The inner list mixes the row kinds handled by the delegates below. The holder itself
            // listens for list item clicks, loading-row clicks and remind clicks, and for pay
            // completion from the SenItemClickHandler.
            adapter = new LoadMoreDelegationAdapter(false, null);
            AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
            delegate.setListener(this);
            adapter.delegatesManager.addDelegate(delegate);
            adapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(context, fragment.getChildFragmentManager(),this)));

            adapter.delegatesManager.addDelegate(new MatchAnalysisItemDelegate());
            adapter.delegatesManager.addDelegate(new TextItemDelegate());
            LoadingItemDelegate delegate1 = new LoadingItemDelegate();
            delegate1.setItemClickListener(this);
            delegate1.setRemindListener(this);
            adapter.delegatesManager.addDelegate(delegate1);

            mListRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // One-pixel gray dividers inset by 12dp, including one after the last row.
            mListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .color(ContextCompat.getColor(context, R.color.gray_line))
                    .size(1)
                    .showLastDivider()
                    .margin(AbViewUtil.dip2px(context, 12))
                    .build());
            mListRv.setAdapter(adapter);

            mPagerTitle.setTabMarginLeft(AbViewUtil.dip2px(context, 12));
        }

        private void showEmptyState() {
            showMessage("","");
        }

        /**
         * Replaces every row with one non-loading message row. A null message becomes an empty
         * string, and remindType is handed to that row.
         */
        private void showMessage(String message,String remindType) {
            if (TextUtils.isEmpty(message)) {
                message = "";
            }

            adapter.clearItems();
            adapter.addItem(new LoadingItemDelegate.LoadingInfo(false, message, 1, remindType));
        }

        @Override
        public void onItemClick(int position) {
            // 加载中时不重新加载
            if (position != 2) {
                // Any other value re-runs onPageSelected for the current tab, which shows the
                // cached list or fetches again if it is empty.
                onPageSelected(mPagerTitle.getSelectedPosition());
            }
        }

        @OnClick(R.id.filter_tv)
        public void onViewClick(View v) {
            // Each page has its own popup, built with its type code as a string and the sport type
            // at creation time; a later sport type change does not rebuild it.
            if (selectedPage() == TAB_ZX) {
                if (zxFilterDialog == null) {
                    zxFilterDialog = new HomeAnalysisFilterPopup(itemView.getContext(), TYPE_ZX + "", sportType);
                    zxFilterDialog.setListener(this);
                }
                zxFilterDialog.showAt(v);
            } else {
                if (tjFilterDialog == null) {
                    tjFilterDialog = new HomeAnalysisFilterPopup(itemView.getContext(), TYPE_TJ + "", sportType);
                    tjFilterDialog.setListener(this);
                }
                tjFilterDialog.showAt(v);
            }
        }

        @Override
        public void onComplete() {
            // After a payment completes, the current tab is shown again; a non-empty cached list
            // is reused without a request.
            onPageSelected(mPagerTitle.getSelectedPosition());
        }

        private void selectTabDeferred(final int position) {
            // Posting runs the selection on a later pass of the UI thread, after setTitles has
            // returned. If the tab is already selected, onPageSelected is called directly so the
            // page content still loads; otherwise only setCurrentTab is called.
            mPagerTitle.post(new Runnable() {
                @Override
                public void run() {
                    if (mPagerTitle.getSelectedPosition() == position) {
                        onPageSelected(mPagerTitle.getSelectedPosition());
                    } else {
                        mPagerTitle.setCurrentTab(position);
                    }
                }
            });
        }

        private void showLoading() {
            adapter.clearItems();
            // A loading row (first argument true) replaces all rows; its third argument is 2, the
            // value onItemClick ignores.
            adapter.addItem(new LoadingItemDelegate.LoadingInfo(true, "", 2));
        }

        public void setZxFilter(String zxFilter) {
            this.zxFilter = zxFilter;

            // Filtering happens only while the first page is showing; otherwise the value is just
            // stored.
            if (null != list && list.size() != 0) {
                if (selectedPage() == TAB_ZX) {
                    HomePageBean.TjAnalysisList analysisList = list.get(0);
                    List<TjListItem> items = analysisList.getNewZxList();

                    filterAndShow(items, this.zxFilter);
                }
            }
        }

        @Override
        public void onRetry() {
            onPageSelected(mPagerTitle.getSelectedPosition());
        }

        public void setList(List<HomePageBean.TjAnalysisList> list) {
            // Rebinding equal data keeps the current tab and rows, and a null list is ignored so
            // the old one stays.
            if (null != list && !ListUtils.listsEqual(list, this.list)) {
                this.list = list;

                refreshTabs();
            }
        }

        private void refreshTabs() {
            int selectPosition = TAB_MATCH;
            String[] titles = {"", ""};
            if (UserSession.isAltTitleMode()) {
                titles = new String[]{"", ""};
            }
            if (null != list && list.size() != 0) {
                HomePageBean.TjAnalysisList analysisList = list.get(0);

                List<TjListItem> zxList = analysisList.getNewZxList();
                List<TjListItem> tjList = analysisList.getNewTjList();
                List<AnalysisListItem> matchList = analysisList.getMatchAnalysisList();

                // There are three titles when the first page is shown, but only two for sport type
                // "2"; in that case TAB_MATCH has no tab.
                boolean showZxTab = analysisList.isShowZx();
                hasZxTab = showZxTab;
                if (showZxTab) {
                    titles = new String[]{"", "", ""};
                    if (UserSession.isAltTitleMode()) {
                        titles = new String[]{"", "", ""};
                    }
                    if (TextUtils.equals(sportType, "2")) {
                        titles = new String[]{"", ""};
                        if (UserSession.isAltTitleMode()) {
                            titles = new String[]{"", ""};
                        }
                    }
                }

                // The starting page is the first one with cached rows. For example, an empty zx
                // list with two tj items gives TAB_TJ (1). If all three lists are empty, it falls
                // back to TAB_ZX.
                if (zxList.size() == 0) {
                    if(tjList.size() != 0) {
                        selectPosition = TAB_TJ;
                    } else{
                        selectPosition = matchList.size() == 0 ? TAB_ZX : TAB_MATCH;
                    }
                } else {
                    selectPosition = TAB_ZX;
                }

                mPagerTitle.setCanCancelState(false);
                mPagerTitle.setTitles(titles);
                mPagerTitle.setOnPageSelectListener(this);

                // 显示 showIndex
                if (!TextUtils.isEmpty(analysisList.getShowIndex())) {
                    // showIndex is used as a tab position, not a page index, and skips the offset
                    // applied below. For example, "1" selects the second tab whether or not the
                    // first page exists.
                    int index = NumberUtils.parseInt(analysisList.getShowIndex());
                    // 索引小于 3 时直接定位到该页
                    if (index < 3) {
                        selectTabDeferred(index);
                        return;
                    }
                }

                // Converts the page index to a tab position. Without the first page, TAB_TJ (1)
                // becomes tab 0 and TAB_MATCH (2) becomes tab 1, while TAB_ZX is clamped to 0.
                selectTabDeferred(hasZxTab ? selectPosition : Math.max(selectPosition - 1, 0));
            }

        }

        public void setTjFilter(String tjFilter) {
            this.tjFilter = tjFilter;

            if (null != list && list.size() != 0) {
                if (selectedPage() == TAB_TJ) {
                    HomePageBean.TjAnalysisList analysisList = list.get(0);
                    List<TjListItem> items = analysisList.getNewTjList();

                    filterAndShow(items, this.tjFilter);
                }
            }
        }

        /**
         * Filtering is a substring test on each item's filter string. Filter "12" keeps items
         * whose filter is "12" or "3,12", and also "112". An empty or null filter keeps every
         * item.
         */
        private void filterAndShow(List<TjListItem> items, String filter) {
            List<TjListItem> list = new ArrayList<>();

            for (TjListItem item : items) {
                if (!TextUtils.isEmpty(filter)) {
                    if (item.getFilter().contains(filter)) {
                        list.add(item);
                    }
                } else {
                    list.add(item);
                }
            }

            // When nothing passes, a single message row replaces the list.
            if (list.isEmpty()) {
                adapter.clearItems();
                adapter.addItem(new LoadingItemDelegate.LoadingInfo(false, "暂无相关数据", 1));
            } else {
                adapter.setItems(list);
            }
        }

        /**
         * Page indices; tab positions equal these only when the first page is shown.
         */
        private static final int TAB_ZX = 0;
        private static final int TAB_TJ = 1;
        private static final int TAB_MATCH = 2;

        /** The page (TAB_*) of the chosen tab: without the first tab, tab 0 shows TAB_TJ. */
        private int selectedPage() {
            return mPagerTitle.getSelectedPosition() + (hasZxTab ? 0 : 1);
        }

        private void loadMatchAnalysis() {
            showLoading();
            homeApi.getHotMatches(new ResponseCallback<HomeHotMatchList>() {
                @Override
                public void onResult(ApiResponse<HomeHotMatchList> rsp) {
                    // A late response is dropped unless the match page is still selected, so it
                    // cannot overwrite another tab's rows; in that case it is not cached either.
                    if (selectedPage() == TAB_MATCH) {
                        if(rsp.hasError()){
                            showEmptyState();

                        }else{
                            HomeHotMatchList result = rsp.getData();
                            if(result.getList().isEmpty()){
                                showMessage("暂无相关数据","");
                            }else{
                                HomePageBean.TjAnalysisList analysisList = list.get(0);
                                // Caching the result in the bound data lets the next selection
                                // show it without a request.
                                analysisList.setMatchAnalysisList(result.getList());
                                adapter.setItems(result.getList());
                            }
                        }

                    }
                }
            });
        }

        @Override
        public void onConfirm(HomeAnalysisFilterPopup popup, Map<String, Object> formMap, String type) {
            // The popup's params drive a fresh request that replaces the page's rows; nothing is
            // filtered locally here.
            popup.dismiss();

            loadTabData(formMap, type);
        }

        private void loadTabData(Map<String, Object> formMap, final String type) {
            // Adds the type code and sport type to the map passed in, changing that map in place.
            formMap.put("type", type);
            formMap.put("sports", sportType);

            showLoading();
            serverApi.getNewbieParkList(formMap, new ResponseCallback<NewbieParkListInfo>() {
                @Override
                public void onResult(ApiResponse<NewbieParkListInfo> rsp) {
                    if (rsp.hasError()) {
                        showEmptyState();
                    } else {
                        NewbieParkListInfo result = rsp.getData();
                        // Rows are cached in the bound data for the requested type even if the
                        // user has switched tabs. They replace the visible rows only if the
                        // matching page is still selected.
                        HomePageBean.TjAnalysisList analysisList = list.get(0);
                        List<TjListItem> items = result.getList();

                        if (TextUtils.equals(type, TYPE_ZX + "")) {
                            analysisList.setNewZxList(items);
                            if (selectedPage() == TAB_ZX) {
                                if (items.isEmpty()) {
                                    // An empty result shows a message row carrying result.getSet()
                                    // as its remind type.
                                    showMessage("临场推介正在赶来的路上，您可以设置提醒，\n发布后将会以短信通知您！", result.getSet());
                                } else {
                                    adapter.setItems(items);
                                }
                            }
                        } else if (TextUtils.equals(type, TYPE_TJ + "")) {
                            analysisList.setNewTjList(items);
                            if (selectedPage() == TAB_TJ) {
                                if (items.isEmpty()) {
                                    showMessage("竞彩攻略正在赶来的路上，您可以设置提醒，\n发布后将会以短信通知您！", result.getSet());
                                } else {
                                    adapter.setItems(items);
                                }
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onPageSelected(int position) {
            if (null != list && list.size() != 0) {
                int pagePosition;
                // For example, without the first page, tab 1 maps to page 2, TAB_MATCH.
                if (!hasZxTab) {
                    pagePosition = position + 1;
                } else {
                    pagePosition = position;
                }
                HomePageBean.TjAnalysisList analysisList = list.get(0);

                if (null != listener) {
                    // The callback receives the page index, not the tab position.
                    listener.onTabSelected(pagePosition, analysisList);
                }

                mFilterTv.setVisibility(View.VISIBLE);
                if (pagePosition == TAB_ZX) {
                    List<TjListItem> items = analysisList.getNewZxList();

                    // An empty or null cached list triggers a request. It uses the popup's last
                    // values if the popup was ever opened, and no filter params otherwise.
                    if (null == items || items.isEmpty()) {
                        Map<String, Object> formMap = new HashMap<>();
                        if (zxFilterDialog != null) {
                            formMap.putAll(zxFilterDialog.buildParams());
                        }
                        loadTabData(formMap, TYPE_ZX + "");
                    } else {
                        adapter.setItems(items);
                    }
                } else if (pagePosition == TAB_TJ) {
                    List<TjListItem> items = analysisList.getNewTjList();

                    if (null == items || items.isEmpty()) {
                        Map<String, Object> formMap = new HashMap<>();
                        if (tjFilterDialog != null) {
                            formMap.putAll(tjFilterDialog.buildParams());
                        }
                        loadTabData(formMap, TYPE_TJ + "");
                    } else {
                        adapter.setItems(items);
                    }
                } else {
                    // The match page has no filter, so the filter text is hidden but keeps its
                    // space in the layout.
                    mFilterTv.setVisibility(View.INVISIBLE);
                    List<AnalysisListItem> items = analysisList.getMatchAnalysisList();
                    if(items.isEmpty()){
                        loadMatchAnalysis();
                    }else{
                        adapter.setItems(items);
                    }
                }
            }
        }

        @Override
        public void onRemindClick(final LoadingItemDelegate.LoadingInfo info) {
            Context context = itemView.getContext();
            // The context is cast to Activity. Without a login the method stops here, and without
            // a mobile number the listener is told instead.
            if (!AppHelper.checkLoginOrRedirect((Activity) context)) return;
            if (TextUtils.isEmpty(UserManager.getInstance().getUser(context).getMobile())) {
                if(null != listener){
                    listener.onLoginRequired();
                }
                return;
            }

            int index = mPagerTitle.getSelectedPosition();
            if (null == list || list.size() == 0) {
                return;
            }
            if (!hasZxTab) {
                index += 1;
            }

            // Only the first two pages map to a type id; on the match page typeId stays empty and
            // no request is sent.
            String typeId = "";
            switch (index) {
                case TAB_ZX:
                    typeId = "1";
                    break;
                case TAB_TJ:
                    typeId = "2";
                    break;
            }
            if (TextUtils.isEmpty(typeId)) {
                return;
            }

            // When the row's state is "1", an empty set value is sent and the state becomes "0" on
            // success; otherwise "1" is sent and the state becomes "1".
            final boolean remindSet = TextUtils.equals(info.getRemindState(), "1");

            String sets = remindSet ? "" : "1";


            serverApi.getPairResult(typeId, sets, new ResponseCallback<ActionResultApi.ActionResult>() {
                @Override
                public void onResult(ApiResponse<ActionResultApi.ActionResult> rsp) {
                    if (rsp.hasError()) {
                        ToastUtil.getInstance(itemView.getContext()).show(rsp.getMessage());
                    } else {
                        info.setRemindState(remindSet ? "0" : "1");
                        ToastUtil.getInstance(itemView.getContext()).show(remindSet?"":"");

                        // The row object was changed in place, so the adapter is told to redraw.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public void onItemClick(TjListItem item, int position) {
            // Opens the detail screen first, then logs an event whose id depends on page and sport
            // type. Sport "1" on TAB_TJ gives "42", and any other sport there gives "57"; on the
            // match page the id stays empty.
            itemView.getContext().startActivity(AnalysisDetailActivity.createIntent(itemView.getContext(), item.getId()));

            int pos = selectedPage();
            String eventId = "";
            if (pos == TAB_ZX) {
                eventId = TextUtils.equals("1", sportType) ? "41" : "56";
            } else if (pos == TAB_TJ) {
                eventId = TextUtils.equals("1", sportType) ? "42" : "57";
            }

            EventTracker.trackEvent(itemView.getContext(), eventId, item.getId(), item.getPrice());
        }
    }

    public interface TjAnalysisCallback {
        /**
         * index is the page index (TAB_ZX, TAB_TJ or TAB_MATCH), and list is the first
         * TjAnalysisList of the bound data.
         */
        void onTabSelected(int index, HomePageBean.TjAnalysisList list);

        /**
         * 未绑定手机号时回调
         */
        void onLoginRequired();

        /**
         * 调用 onBindViewHolder 后回调
         */
        void onBind(int position);
    }
}
