/*
 * Shows one tab of expert recommendation products: a pull-to-refresh list, an optional horizontal
 * strip of matches, category and sort dropdowns, and a WebView that replaces the list when the
 * server returns a page URL. initPageData reads the tab arguments, fetches the dropdown options or
 * the match strip, and then calls loadProducts, which builds its query from matchType, orderType
 * and productType. Menu picks, strip taps, pull-to-refresh and ExpertListData events all change
 * those fields and call loadProducts again. Views are bound in onCreateView, so initPageData must
 * run after it.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.guessingbst;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.progress.AbHorizontalProgressBar;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.biz.jsbridge.WebAppBridge;
import com.lansator.sportsapp.biz.fragment.bstpage.ExpertListTopAdapter;
import com.lansator.sportsapp.biz.homemenupage.adapter.ExpertRecommendAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.Expert.ExpertListTopModel;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.ExpertListModle;
import com.lansator.sportsapp.model.Menu;
import com.lansator.sportsapp.model.ProductTypeModel;
import com.lansator.sportsapp.model.TabsModel;
import com.lansator.sportsapp.pull.SpringView;
import com.lansator.sportsapp.pull.SpringViewFooter;
import com.lansator.sportsapp.pull.SpringViewHeader;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.MenuPopup;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.lansator.sportsapp.widget.popup.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is both the click handler for the two floating dropdown headers and the selection
 * callback of both menu popups. onMenuItemSelected tells the menus apart by the view id each popup
 * was created with.
 */
public class BaseBstListFM extends BaseFragment implements View.OnClickListener, MenuPopup.OnMenuItemSelectListener {

    /**
     * These are argument keys: PARAMS_IS_VP is read in onCreate, and TAB_DATA and NAME are read in
     * initPageData.
     */
    public static final String PARAMS_IS_VP = "params_is_vp";
    public static final String TAB_DATA = "TABDATA";
    public static final String PRODUCT_TYPE = "producttype";
    public static final String TAB_TYPE = "tabtype";
    public static final String NAME = "name";

    LinearLayoutManager topLayoutManager;
    ExpertListTopAdapter topAdapter;

    @BindView(2131427889)
    RecyclerView mTopRecyclerview;
    @BindView(2131431645)
    RelativeLayout toplayoutview;

    @BindView(R.id.ll_order_floating)
    LinearLayout llOrderFloating;

    @BindView(R.id.li_layout_fl_floating)
    LinearLayout liLayoutFlFloating;
    @BindView(R.id.tv_fl_floating)
    TextView tvFlFloating;
    @BindView(R.id.iv_fl_floating)
    ImageView ivFlFloating;
    @BindView(R.id.li_layout_px_floating)
    LinearLayout liLayoutPxFloating;
    @BindView(R.id.tv_px_floating)
    TextView tvPxFloating;
    @BindView(R.id.iv_px_floating)
    ImageView ivPxFloating;

    private MenuPopup flPopup;
    private MenuPopup pxPopup;
    /**
     * Created empty in onCreate. getProductIds joins its ids, and the empty-result branch of
     * loadProducts puts it into the adapter.
     */
    private List<ExpertListData> expertList;
    private List<Menu> flMenus;
    private List<Menu> orderMenus;
    /**
     * Query values for loadProducts. matchType comes from the strip or the category menu,
     * orderType from the sort menu, and productType and tabType both from the tab's type.
     */
    private int matchType = 0;
    private int orderType = 0;
    private int productType = 0;
    private int tabType = 0;
    private String title;
    /**
     * Becomes true once a product response carries a URL. After that, loadProducts adds isRefresh
     * and productIds to the query.
     */
    private boolean webUrlLoaded = false;
    /**
     * Only a default; onCreate replaces it with the PARAMS_IS_VP argument.
     */
    private boolean isVp = true;
    private TabsModel.DataEntity tabData;
    private ExpertRecommendAdapter recommendAdapter;


    @BindView(R.id.picker_listview)
    RecyclerView mPullView;
    @BindView(R.id.virtualScroll)
    SpringView springview;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    @BindView(R.id.right_webview)
    WebView mywebview;
    @BindView(R.id.fr_listview)
    RelativeLayout frListview;
    @BindView(R.id.progress_bar)
    View progress_bar;
    @BindView(R.id.li_webview)
    LinearLayout liWebview;
    @BindView(R.id.progressbar)
    AbHorizontalProgressBar horizontalProgressBar;

    LoadingDialog2 loadingDialog;

    ArrayList<ExpertListTopModel.DataBean.MatchListBean> topMatches = new ArrayList<>();

    /**
     * Joins the product ids of expertList with commas: ids 12 and 7 give "12,7", and an empty list
     * gives an empty string. The empty-result check keeps a comma off the front of the first id.
     */
    private String getProductIds() {
        String resultIds = "";
        for (int i = 0; i < expertList.size(); i++) {
            if (resultIds.equals("")) {
                resultIds = String.valueOf(expertList.get(i).getProductId());
            } else {
                resultIds = resultIds + "," + String.valueOf(expertList.get(i).getProductId());
            }
        }
        return resultIds;
    }

    private void initPageData() {
        tabData = (TabsModel.DataEntity) getArguments().getSerializable(TAB_DATA);
        // Without tab data nothing is fetched, and the views keep their layout defaults.
        if (tabData == null) return;
        tabType = tabData.getType();
        // Both type fields take the same value, so the tab type is sent as both productType and
        // tabType.
        productType = tabData.getType();
        title = getArguments().getString(NAME);
        // Type 3 tabs set up and fill the match strip, while other tabs fetch the dropdown
        // options. Both branches hide the strip and the floating order bar.
        if (tabType == 3) {
            toplayoutview.setVisibility(View.GONE);
            mTopRecyclerview.setVisibility(View.GONE);
            llOrderFloating.setVisibility(View.GONE);
            initTopList();
            loadTopMatches();
        } else {
            toplayoutview.setVisibility(View.GONE);
            mTopRecyclerview.setVisibility(View.GONE);
            llOrderFloating.setVisibility(View.GONE);
            loadProductTypes();
        }
        // This call and strip taps are the only calls that pass allowWebView as true, so only they
        // can switch the tab to the WebView.
        loadProducts(true, false);
    }

    private void initTopList() {
        topLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,
            false);
        topAdapter = new ExpertListTopAdapter(getActivity(), R.layout.item_expertlist_top, topMatches);
        topAdapter.setOnItemClickListener(new ItemClickListener<ExpertListTopModel.DataBean.MatchListBean>() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ExpertListTopModel.DataBean.MatchListBean itemData, int position) {
                return false;
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, ExpertListTopModel.DataBean.MatchListBean itemData, int position) {
                // Puts the tapped match 2/5 of the screen width from the strip's start edge (432
                // px on a 1080 px wide screen), then filters the list by that match's type.
                topLayoutManager.scrollToPositionWithOffset(position, MyApplication.screenWidth * 2 / 5);
                matchType = itemData.getType();
                topAdapter.setSelectedIndex(position);
                loadProducts(true, false);
            }
        });
        mTopRecyclerview.setLayoutManager(topLayoutManager);
        mTopRecyclerview.setAdapter(topAdapter);
        topAdapter.notifyDataSetChanged();
    }

    private void initListView() {
        loadingDialog = new LoadingDialog2(getActivity());
        // Load-more is off. Only pull-down refresh is handled, and it reloads without allowing the
        // WebView.
        springview.setLoadmore(false);
        springview.setType(SpringView.SpringType.FOLLOW);

        SpringViewFooter footer = new SpringViewFooter(getActivity());
        springview.setFooter(footer);
        SpringViewHeader header = new SpringViewHeader(getActivity());
        springview.setHeader(header);
        springview.setListener(new SpringView.RefreshListener() {
            @Override
            public void onRefresh() {
                loadProducts(false, false);
            }

            @Override
            public void onLoadmore() {
            }

        });
        recommendAdapter = new ExpertRecommendAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mPullView.setLayoutManager(manager);
        mPullView.setAdapter(recommendAdapter);
        // Runs on every view creation, with whatever productType and tabType hold at that moment.
        // initPageData can fetch the options again once the tab type is known.
        loadProductTypes();
    }

    private void loadTopMatches() {

        if (isDetached()) return;
        // Strip entries are always requested for product type 3, the same tab type that calls this
        // method.
        String challengeUrl = ApiUrls.ApiProductGetCpSearchDropdownListUrl + "?productType=3";
        LogUtil.logMessage("aaa", "竞彩调用接口rl:" + challengeUrl);
        new AbHttpUtil(getActivity()).get(challengeUrl, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ExpertListTopModel data = JsonHelper.parseObjectQuietly(content, ExpertListTopModel.class);
                if (data == null) return;
                // Both code 0 and status 1 must hold; any other response leaves the strip
                // unchanged.
                if (data.getCode() == 0 && data.getStatus() == 1) {
                    if (data.getData() == null) return;
                    if (data.getData().getMatchList().size() > 0) {
                        // Appends to topMatches, the list the adapter was built with, rather than
                        // replacing it.
                        topMatches.addAll(data.getData().getMatchList());
                    }
                    topAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void loadProductTypes() {
        if (isDetached()) return;
        // The options depend on productType and tabType, so both must be set before the menus can
        // match the tab.
        String challengeUrl = ApiUrls.ApiProductGetSearchDropdownListUrl2 + "?productType=" + productType + "&tabType=" + tabType;
        LogUtil.logMessage("aaa", "分类url:" + challengeUrl);
        new AbHttpUtil(getActivity()).get(challengeUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // Checked before any view is touched, because the response can arrive after the
                // fragment is detached.
                if (isDetached()) return;
                super.onSuccess(statusCode, content);
                ProductTypeModel data = JsonHelper.parseObjectQuietly(content, ProductTypeModel.class);
                if (data == null) return;
                if (data.getStatus() == 1) {
                    ProductTypeModel.DataEntity dataModel = data.getData();
                    if (dataModel == null) {
                        return;
                    }
                    List<ProductTypeModel.DataEntity.ListEntity> flList = dataModel.getMatchList();
                    // The menu lists are cleared and refilled in place rather than replaced. Each
                    // entry keeps the server name as its label and the numeric type as a string,
                    // which onMenuItemSelected parses back to an int. The first entry gets the
                    // extra true flag.
                    flMenus.clear();
                    for (int i = 0; i < flList.size(); i++) {
                        String matchTypeName = flList.get(i).getName();
                        String matchType = "" + flList.get(i).getType();
                        if (i == 0) {
                            flMenus.add(new Menu(matchTypeName, matchType, true));
                        } else {
                            flMenus.add(new Menu(matchTypeName, matchType));
                        }
                    }
                    // The floating label shows the first option's name. With an empty list, it
                    // keeps its current text.
                    if (flMenus.size() > 0) {
                        if (tvFlFloating != null) {
                            tvFlFloating.setText(flMenus.get(0).getName());
                        }
                    }

                    List<ProductTypeModel.DataEntity.ListEntity> orderList = dataModel.getOrderList();
                    orderMenus.clear();
                    for (int i = 0; i < orderList.size(); i++) {
                        String matchTypeName = orderList.get(i).getName();
                        String matchType = "" + orderList.get(i).getType();
                        if (i == 0) {
                            orderMenus.add(new Menu(matchTypeName, matchType, true));
                        } else {
                            orderMenus.add(new Menu(matchTypeName, matchType));
                        }
                    }
                    if (orderMenus.size() > 0) {
                        tvPxFloating.setText(orderMenus.get(0).getName());
                    }
                }
            }
        });
    }

    private void initWebView(String url) {
        // The page appears only when loading reaches 100. Until then, progress_bar stays visible
        // and the horizontal bar follows the percentage.
        mywebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                horizontalProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    mywebview.setVisibility(View.VISIBLE);
                    progress_bar.setVisibility(View.GONE);
                }
            }
        });

        mywebview.getSettings().setBuiltInZoomControls(true);
        mywebview.getSettings().setJavaScriptEnabled(true);

        mywebview.getSettings().setDefaultTextEncodingName("utf-8");
        // Pages loaded here can call WebAppBridge through the JavaScript name jsObj, which depends
        // on the JavaScript setting above.
        mywebview.addJavascriptInterface(new WebAppBridge(getActivity()), "jsObj");
        mywebview.loadUrl(url);
    }

    public BaseBstListFM() {
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // When isVp is true, page data loads here instead of in onActivityCreated. The two checks
        // are opposite, so only one of the two paths runs initPageData for a given isVp.
        if (isVp) initPageData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isVp) {
            initPageData();
        }
    }

    /**
     * Only the floating header ids are wired here. The extra case labels below share the same
     * handling.
     */
    @OnClick({R.id.li_layout_fl_floating, R.id.li_layout_px_floating})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.li_layout_fl_floating:
            case R.id.li_layout_fl:
                // 分类
                if (flPopup == null) {
                    flPopup = DialogFactory.createBstMenuPopup(getActivity(), this, flMenus, v.getId());
                }
                // A second tap on the same header closes an open popup. Opening flips the arrow
                // up, and the dismiss listener flips it back down however the popup is closed.
                if (!flPopup.isShowing()) {
                    if (v.getId() == R.id.li_layout_fl_floating) {
                        ivFlFloating.setBackgroundResource(R.drawable.arrow_top_gray);
                        flPopup.showAsDropDown(llOrderFloating);
                    }
                } else {
                    flPopup.dismiss();
                }
                flPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivFlFloating.setBackgroundResource(R.drawable.arrow_bottom_gray);
                    }
                });
                break;
            case R.id.li_layout_px_floating:
            case R.id.li_layout_px:
                // 排序
                if (pxPopup == null) {
                    pxPopup = DialogFactory.createBstMenuPopup(getActivity(), this, orderMenus, v.getId());
                }
                // The sort popup follows the same toggle and arrow rules as the category popup
                // above.
                if (!pxPopup.isShowing()) {
                    if (v.getId() == R.id.li_layout_px_floating) {
                        ivPxFloating.setBackgroundResource(R.drawable.arrow_top_gray);
                        pxPopup.showAsDropDown(llOrderFloating);
                    }
                } else {
                    pxPopup.dismiss();
                }
                pxPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivPxFloating.setBackgroundResource(R.drawable.arrow_bottom_gray);
                    }
                });

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created here, before onCreateView, so the product-type fetch started from
        // initListView can clear and fill them.
        expertList = new ArrayList<ExpertListData>();
        flMenus = new ArrayList<Menu>();
        orderMenus = new ArrayList<Menu>();
        // Stays registered for the fragment's whole life; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The arguments must be set before onCreate, or this call throws.
        isVp = getArguments().getBoolean(PARAMS_IS_VP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(
                R.layout.fragment_base_bst_list, container, false);
        // Binding must happen before initListView, which uses springview and mPullView.
        ButterKnife.bind(this, contentView);
        initListView();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadProducts(final boolean allowWebView, final boolean refresh) {
        // The dialog is shown on every call, and both onFinish and onSuccess dismiss it.
        loadingDialog.show();
        String challengeUrl;
        // Before any URL has been seen, only the four basic parameters are sent. After that, the
        // query also carries isRefresh (0 when refresh is true, 1 otherwise), the joined
        // productIds and the suffix from AppHelper.
        if (webUrlLoaded) {
            if (refresh) {
                challengeUrl = ApiUrls.ApiProductFindProductListV5Url + "?memberId=" + UserSession.getMemberId() +
                        "&productType=" + productType + "&matchType=" + matchType + "&orderType=" + orderType +
                        "&isRefresh=0&productIds=" + getProductIds() +
                        AppHelper.buildUrlSuffix(getActivity());
            } else {
                challengeUrl = ApiUrls.ApiProductFindProductListV5Url + "?memberId=" + UserSession.getMemberId() +
                        "&productType=" + productType + "&matchType=" + matchType + "&orderType=" + orderType +
                        "&isRefresh=1&productIds=" + getProductIds() +
                        AppHelper.buildUrlSuffix(getActivity());
            }
        } else {
            LogUtil.logMessage("aaaa", ">>>>>>>>>>>>");
            challengeUrl = ApiUrls.ApiProductFindProductListV5Url + "?memberId=" + UserSession.getMemberId() +
                    "&productType=" + productType + "&matchType=" + matchType + "&orderType=" + orderType;
        }

        Log.i("aaa", "产品列表url:" + challengeUrl);
        new AbHttpUtil(getActivity()).get(challengeUrl, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // A failure ends the pull-to-refresh animation; onFinish closes the dialog.
                if (isDetached()) return;
                springview.finishRefreshAndLoad();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isDetached()) return;
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                if (isDetached()) return;
                springview.finishRefreshAndLoad();
                loadingDialog.dismiss();
                Log.i("aaa", "产品列表url:返回数据" + content);
                ExpertListModle model = JsonHelper.parseObjectQuietly(content, ExpertListModle.class);
                if (model == null) {
                    ToastUtil.show(getActivity(), R.string.referral_fail_tip1, Toast.LENGTH_SHORT);
                } else {
                    // Status 1 means success. Any other status shows the server message, and -1
                    // also clears the current user.
                    if (model.getStatus() == 1) {
                        ExpertListModle.DataEntity data = model.getData();
                        // A non-empty product list replaces the adapter content. Otherwise, the
                        // adapter is reset to expertList, and product type 4 also shows the
                        // no-follow text.
                        if (data != null && data.getListProuct().size() > 0) {
                            if (tvNodata != null) {
                                tvNodata.setVisibility(View.GONE);
                            }
                            recommendAdapter.clearData();
                            recommendAdapter.addData(data.getListProuct());
                            recommendAdapter.notifyDataSetChanged();
                        } else {
                            if (tvNodata != null && productType == 4) {
                                tvNodata.setVisibility(View.VISIBLE);
                                tvNodata.setText("您暂无关注任何推介产品");
                            }
                            recommendAdapter.clearData();
                            recommendAdapter.addData(expertList);
                            recommendAdapter.notifyDataSetChanged();
                        }
                        String url = data != null ? data.getUrl() : null;
                        // A non-empty URL sets webUrlLoaded even when the WebView stays hidden.
                        // The page replaces the list only with a valid login and allowWebView;
                        // otherwise the list is made visible.
                        if (url != null && !TextUtil.isEmpty(url)) {
                            webUrlLoaded = true;
                            if (AppHelper.isLoginValid() && allowWebView) {
                                frListview.setVisibility(View.GONE);
                                liWebview.setVisibility(View.VISIBLE);
                                initWebView(url);
                            } else {
                                frListview.setVisibility(View.VISIBLE);
                                liWebview.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), model.getMsg(), Toast.LENGTH_SHORT);
                        if (model.getStatus() == -1) {
                            UserSession.currentUser = null;
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onMenuItemSelected(int viewId, int position, String value) {
        switch (viewId) {
            case R.id.li_layout_fl_floating:
            case R.id.li_layout_fl:
                //分类
                if (Integer.valueOf(flMenus.get(position).getValue()) == matchType)
                    return;
                else {
                    tvFlFloating.setText(flMenus.get(position).getName());
                    matchType = Integer.valueOf(flMenus.get(position).getValue());
                    loadingDialog.show();
                    loadProducts(false, false);
                }
                break;
            case R.id.li_layout_px_floating:
            case R.id.li_layout_px:
                //排序
                tvPxFloating.setText(orderMenus.get(position).getName());
                orderType = Integer.valueOf(orderMenus.get(position).getValue());
                loadingDialog.show();
                loadProducts(false, false);
                break;
        }

    }

    /**
     * Runs on the main thread for each posted ExpertListData while the fragment is registered
     * between onCreate and onDestroy. Only a fragment whose user-visible hint is set switches back
     * to the list and reloads without the WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpertListData(ExpertListData data) {
        if (this.getUserVisibleHint())   //判断Fragment是否可见
        {
            frListview.setVisibility(View.VISIBLE);
            liWebview.setVisibility(View.GONE);
            loadProducts(false, false);
        }

    }

    /**
     * Holder for a header row with category and sort controls.
     * BaseBstListFM$HeadViewHolder_ViewBinding fills and clears its fields.
     */
    static class HeadViewHolder {
        @BindView(R.id.tv_fl)
        TextView tvFl;
        @BindView(R.id.iv_fl)
        ImageView ivFl;
        @BindView(R.id.li_layout_fl)
        LinearLayout liLayoutFl;
        @BindView(R.id.tv_px)
        TextView tvPx;
        @BindView(R.id.iv_px)
        ImageView ivPx;
        @BindView(R.id.li_layout_px)
        LinearLayout liLayoutPx;
        @BindView(R.id.ll_order)
        LinearLayout llOrder;
        @BindView(R.id.li_desc_list_layout)
        LinearLayout liDescListLayout;
        @BindView(R.id.li_exchange_layout)
        LinearLayout liExchangeLayout;
        @BindView(R.id.tv_exchange)
        TextView tvExchange;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Holder for a row with a title, a description and a divider, bound through
     * BaseBstListFM$ViewHolderLayout_ViewBinding.
     */
    static class ViewHolderLayout {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolderLayout(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
