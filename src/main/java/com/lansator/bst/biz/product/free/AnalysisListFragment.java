/*
 * Shows a list of analysis items fetched from the home server and filtered by a parameter map
 * built from the fragment arguments. The factory methods pack type, star, hot, sports, expert,
 * kind and a remind flag into arguments. onCreate turns those into filterParams and builds the
 * LoadStatusView that wraps the layout, and setupViews attaches the two item delegates and makes
 * the first request. Every reload goes through loadData, triggered by retry, pull to refresh, a
 * returned detail screen, a completed payment or a confirmed filter. When the list comes back
 * empty and remind is on, a custom state offers a reminder toggle whose value, remindSet, comes
 * from the server response and is flipped after each successful toggle request.
 */
package com.lansator.bst.biz.product.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter.HomeAnalysisFilterPopup;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.utils.DensityUtil;

import java.util.List;
import java.util.Map;

/**
 * Each implemented callback serves one path: retry from the status view, refresh hooks for a
 * parent container, the remind button click, item clicks, payment completion and filter
 * confirmation; each ends in a reload or a remind toggle.
 */
public class AnalysisListFragment extends BaseFragment
        implements LoadStatusView.OnRetryListener,
        Refreshable, View.OnClickListener,
        AnalysisListItemDelegate.OnItemClickListener, SenItemClickHandler.PayCompleteListener,
        HomeAnalysisFilterPopup.OnFilterConfirmListener {

    //  足球足球让球胜平负
    public final static String TAB_0 = "0";
    // 篮球篮球让球胜负
    public final static String TAB_1 = "1";
    // 足球进球数
    public final static String TAB_2 = "2";
    // 足球总进球
    public final static String TAB_4 = "4";

    /*主推类型(足球:1=让球胜负平，5=进球数，6=总进球;篮球：1=让球胜负)*/
    public final static String TYPE_5 = "5";
    public final static String TYPE_6 = "6";
    public final static String TYPE_7 = "7";

    /*赛事主题*/
    public final static String SPORTS_ZERO = "0";
    public final static String SPORTS_ONE = "1";
    public final static String SPORTS_TWO = "2";

    /*是否热门 1 热门,0普通*/
    public final static String HOT_ONE = "1";
    public final static String HOT_ZERO = "0";

    /*星级排序 -1全部 0 从多到少 1 nx  2  深度价值  其余为星级*/
    public final static String STAR_ALL = "-1";
    public final static String STAR_ZERO = "0";

    /*默认的*/
    public final static String EMPTY = "";

    /**
     * These argument keys are only read back in onCreate; the keys sent to the server are the
     * separate literals put into filterParams.
     */
    private final static String KEY_TYPE = "type";
    // 赛事
    private final static String KEY_SPORTS = "sports";
    // 普通跟热门
    private final static String KEY_HOT = "hot";
    //专家id
    private final static String KEY_EXPERT = "expert";
    //星级排序
    private final static String KEY_PARAMS_STAR = "params_star";

    //是否需要根据是否关注做提醒
    private final static String KEY_REMIND = "remind";

    //玩法
    private final static String KEY_KIND = "kind";
    private final static String KEY_PARAMS_LIST = "params_list";

    /**
     * Defaults to true, and onCreate also falls back to true when the argument is absent; when
     * false, an empty result shows a plain empty message instead of the remind view.
     */
    private boolean remind = true;

    //星级排序
    private String starParams;
    //主推类型
    private String type;
    // 是否热门
    private String hotParams;
    // 赛事
    private String sportsParams;
    // 专家
    private String expertId;


    /**
     * When true, setupViews gives the list top and bottom padding.
     */
    private boolean showPadding = true;

    private RecyclerView listView;

    /**
     * Wraps the fragment layout and switches between content, loading, error, empty and the custom
     * remind state; its retry callback comes back to onRetry.
     */
    private LoadStatusView remindPopup;
    private TextView tipsView;
    private TextView remindSetView;

    /**
     * Whether the reminder is on, as reported by the last list response and flipped after each
     * successful toggle; it chooses the tag sent in toggleRemind.
     */
    private boolean remindSet;

    private LoadMoreDelegationAdapter adapter;

    private HomeServerApi serverApi;

    /**
     * Query sent with every list request; filter confirmations merge into it, so their values
     * persist across later reloads.
     */
    private Map<String, Object> filterParams;

    /**
     * Parent refresh callback; may be null, in which case stopRefreshing does nothing.
     */
    private Refreshable.RefreshListener listener;

    /**
     * Request code for the detail screen; a RESULT_OK under this code reloads the list.
     */
    private static final int REQUEST_DETAIL = 34;

    /**
     * Created lazily on the first showFilterPopup call and reused afterwards.
     */
    private HomeAnalysisFilterPopup filterPopup;

    private static final int POPUP_GRAVITY = Gravity.CENTER;

    //玩法
    private String kind;

    /**
     * Passes STAR_ZERO as the sports argument and HOT_ZERO as hot, with remind enabled.
     */
    public static AnalysisListFragment newInstanceWithRemind(String type, String starParams) {
        return newInstance(type, starParams, HOT_ZERO, STAR_ZERO, EMPTY, EMPTY, true);
    }

    /**
     * The boolean decides whether empty results show the remind view or the plain empty text.
     */
    public static AnalysisListFragment newInstanceWithRemindFlag(String s, boolean b) {
        return newInstance(s, STAR_ALL, HOT_ZERO, STAR_ZERO, EMPTY, EMPTY, b);
    }

    /**
     * Passes HOT_ZERO ("0") as both type and sports, turns remind off and filters by the given
     * expert id.
     */
    public static AnalysisListFragment newInstanceByExpert(String expertId) {
        return newInstance(HOT_ZERO, STAR_ALL, HOT_ZERO, HOT_ZERO, expertId, EMPTY, false);
    }

    public static AnalysisListFragment newInstanceBySports(String sports, String type) {
        return newInstance(type, STAR_ALL, HOT_ZERO, sports, EMPTY, EMPTY, true);
    }

    /**
     * Sets hot to HOT_ONE, passes HOT_ZERO as the star argument and turns remind off.
     */
    public static AnalysisListFragment newInstanceByHot(String type, String sports) {
        return newInstance(type, HOT_ZERO, HOT_ONE, sports, EMPTY, EMPTY, false);
    }

    /**
     * Every other factory ends here; expertId and kind may be EMPTY, and onCreate then leaves them
     * out of the query. The argument named startParams is stored under the star key.
     */
    public static AnalysisListFragment newInstance(String type, String startParams, String hotParams,
                                                   String sportsParams, String expertId,
                                                   String kind, boolean remind) {
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);
        args.putString(KEY_PARAMS_STAR, startParams);
        args.putString(KEY_HOT, hotParams);
        args.putString(KEY_SPORTS, sportsParams);
        args.putString(KEY_EXPERT, expertId);
        args.putBoolean(KEY_REMIND, remind);
        args.putString(KEY_KIND, kind);
        AnalysisListFragment fragment = new AnalysisListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Remind is off; kind reaches the query only when it is non-empty.
     */
    public static AnalysisListFragment newInstanceByKind(String type, String kind) {
        return newInstance(type, STAR_ALL, HOT_ZERO, HOT_ZERO, EMPTY, kind, false);
    }

    /**
     * Same as newInstanceWithRemind with STAR_ALL as the star argument.
     */
    public static AnalysisListFragment newInstanceByType(String type) {
        return newInstanceWithRemind(type, STAR_ALL);
    }


    /**
     * Reads the arguments, builds the remind view and status wrapper, and fills filterParams; it
     * must run before onCreateView, which uses remindPopup.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the filter fields stay null, while remind keeps its field default of
        // true.
        if (args != null) {
            type = args.getString(KEY_TYPE);
            starParams = args.getString(KEY_PARAMS_STAR);
            hotParams = args.getString(KEY_HOT);
            sportsParams = args.getString(KEY_SPORTS);
            expertId = args.getString(KEY_EXPERT, EMPTY);
            remind = args.getBoolean(KEY_REMIND, true);
            kind = args.getString(KEY_KIND, EMPTY);
        }
        // Inflated with no parent because the status view holds it as its custom state; the two
        // text views are kept for loadData and updateRemindText.
        View remindView = LayoutInflater.from(getContext()).inflate(R.layout.view_analysis_list_remind, null);
        remindSetView = (TextView) remindView.findViewById(R.id.set_tv);
        tipsView = (TextView) remindView.findViewById(R.id.tips_tv);
        remindSetView.setOnClickListener(this);
        remindPopup =
                new LoadStatusView.Builder(getContext())
                        .setStateView(remindView, POPUP_GRAVITY)
                        .build();
        remindPopup.setOnRetryListener(this);
        serverApi = new HomeServerApi(getContext());
        filterParams = new FilterNullMap<>();
        filterParams.put("type", type);
        filterParams.put("star", starParams);
        filterParams.put("hot", hotParams);
        filterParams.put("sports", sportsParams);
        // expertId and kind are sent only when non-empty, so factories that pass EMPTY leave these
        // keys out of the request.
        if (!TextUtils.isEmpty(expertId)) {
            filterParams.put("expertId", expertId);
        }

        if(!TextUtils.isEmpty(kind)) {
            filterParams.put("kind", kind);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view passed here is the wrapper returned by onCreateView, so the list is looked up
        // inside it.
        listView = (RecyclerView) view.findViewById(R.id.list_rv);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the status wrapper holding the fragment layout rather than the layout itself, so
        // status states can replace the list.
        return remindPopup.setContentById(R.layout.fragment_analysis_list);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // One delegate handles normal items and one handles sensitive items; the sensitive handler
        // reports payment completion to onComplete, which reloads.
        adapter = new LoadMoreDelegationAdapter(false, null);
        //普通列表
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        //敏感方案
        SenListItemDelegate senDelegate = new SenListItemDelegate(new SenItemClickHandler(getContext(),
                getChildFragmentManager(),
                this));
        adapter.delegatesManager.addDelegate(senDelegate);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 8dp of top and bottom padding, for example 16px at a density of 2; turning off
        // clipToPadding lets rows scroll through that padding instead of being cut at it.
        if (showPadding) {
            int padding = DensityUtil.dip2px(getContext(), 8.0F);
            listView.setPadding(0, padding, 0, padding);
            listView.setClipToPadding(false);
        }
        listView.setAdapter(adapter);
        loadData();
    }

    /**
     * Requests the list with the current filterParams and picks the state from the response:
     * error, remind view, plain empty text, or content.
     */
    private void loadData() {
        serverApi.getNewbieParkList(filterParams, new ResponseCallback<NewbieParkListInfo>() {
            @Override
            public void onResult(ApiResponse<NewbieParkListInfo> response) {
                // Called before any branch, so a pull-to-refresh indicator is stopped on an error
                // as well.
                stopRefreshing();
                if (response.hasError()) {
                    remindPopup.showError();
                } else {
                    NewbieParkListInfo info = response.getData();
                    List<TjListItem> tjListItems = info.getList();
                    // The remind flag is taken from every successful response, even when items are
                    // present.
                    remindSet = info.isSet();
                    if (tjListItems.isEmpty()) {
                        // Only an empty list with remind on shows the custom state; its tips text
                        // comes from the server.
                        if (remind) {
                            remindPopup.showCustomState(POPUP_GRAVITY);
                            String tips = info.getNoDataTips();
                            tipsView.setText(tips);
                            updateRemindText();
                        } else {
                            remindPopup.showEmptyWithText("暂无相关数据");
                        }
                    } else {
                        remindPopup.showContent();
                        adapter.setItems(tjListItems);
                    }
                }
            }
        });
    }

    /**
     * The status view's retry uses the same path as a pull refresh.
     */
    @Override
    public void onRetry() {
        refreshData();
    }

    private void updateRemindText() {
        String s = remindSet ? "" : "";
        remindSetView.setText(s);
    }

    @Override
    public void onClick(View v) {
        toggleRemind();
    }

    /**
     * Requires a logged-in user with a bound mobile number; otherwise it redirects to login or
     * shows the bind dialog and sends nothing.
     */
    private void toggleRemind() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;
        if (TextUtils.isEmpty(UserManager.getInstance().getUser(getContext()).getMobile())) {
            BindMobileDialog.newInstance(false).show(getChildFragmentManager(), "bindMobileDialog");
            return;
        }
        // Tag "2" is sent when the reminder is on and "1" when it is off; for example, remindSet
        // true sends "2" and becomes false on success.
        String tag = remindSet ? "2" : "1";
        serverApi.getPairResult(type, tag, new ResponseCallback<ActionResultApi.ActionResult>() {
            @Override
            public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                if (response.hasError()) {
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                } else {
                    // The toast reads remindSet before the flip below, so it reflects the state
                    // the request changed from.
                    ToastUtil.getInstance(getContext()).show(remindSet ? "" : "");
                    adapter.notifyDataSetChanged();
                    // Flipped locally only on success; the next loadData overwrites it with the
                    // server value.
                    remindSet = !remindSet;
                    updateRemindText();
                }
            }
        });
    }

    @Override
    public void setRefreshListener(@Nullable Refreshable.RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void refreshData() {
        loadData();
    }


    /**
     * Allows pull to refresh when the list isn't built yet or is scrolled to the top, where
     * canScrollVertically(-1) returns false.
     */
    @Override
    public boolean canPullToRefresh() {
        return listView == null || !listView.canScrollVertically(-1);
    }

    /**
     * Ends the parent refresh indicator by calling onRefresh2 on the listener, if one is set.
     */
    @Override
    public void stopRefreshing() {
        if (listener != null) {
            listener.onRefresh2();
        }
    }

    /**
     * Opens the detail screen for the item's id; position is not used.
     */
    @Override
    public void onItemClick(TjListItem item, int position) {
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()),
                REQUEST_DETAIL);
    }

    /**
     * Payment completion from the sensitive item handler reloads the list.
     */
    @Override
    public void onComplete() {
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the detail screen triggers a reload; other results keep the
        // current list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DETAIL:
                    refreshData();
                    break;
                default:
                    break;
            }
        }
    }

    public void showFilterPopup(View target) {
        // The popup is built once, with the type and sports values at that time; later calls reuse
        // it.
        if (filterPopup == null) {
            filterPopup = new HomeAnalysisFilterPopup(getContext(), type, sportsParams);
            filterPopup.setListener(this);
        }
        filterPopup.showAt(target);
    }

    @Override
    public void onConfirm(HomeAnalysisFilterPopup popup, Map<String, Object> params, String filterText) {
        popup.dismiss();
        // putAll overwrites keys already in the query and keeps the rest, so values from the
        // arguments or earlier confirmations stay unless the popup sends the same key.
        filterParams.putAll(params);
        // The loading state covers the list until the response in loadData picks the next state.
        remindPopup.showLoading();
        loadData();
    }
}
