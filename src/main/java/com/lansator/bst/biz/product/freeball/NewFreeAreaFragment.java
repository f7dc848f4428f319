/*
 * Screen listing free recommended products under a banner whose image and text depend on the login
 * state, a bound mobile number and the server's get flag. Setup waits for lazyLoad, which builds
 * the adapter, toolbar and refresh handling and then asks FreeBallHelper for the free product
 * list; that result replaces the adapter items. A refresh, a login event or a successful mobile
 * binding each resets page to 1 and reloads the same list, while the LoadMoreListener methods
 * advance page and append loadNewFree results to dataList. The subscribe button first requires a
 * login and a bound mobile, then submits status 1 or 2 depending on canGet and reloads on success.
 */
package com.lansator.bst.biz.product.freeball;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.common.selectMedia.widget.LineItemDecoration;
import com.lansator.bst.model.freeArea.FreeProductListModel;
import com.lansator.bst.model.freeArea.FreeTjListModel;
import com.lansator.bst.model.freeArea.NewFreeModel;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewFreeAreaFragment extends BaseFragment implements FreeAreaCallbacks.FreeTjListCallback, RefreshLayout.OnRefreshListener
        , AnalysisListItemDelegate.OnItemClickListener, View.OnClickListener
        , BindMobileDialog.OnBindSuccessListener, FreeAreaCallbacks.SubscribeCallback, FreeAreaCallbacks.NewFreeCallback
        , LoadMoreDelegate.LoadMoreListener, FreeAreaCallbacks.FreeProductListCallback, ProductListItemDelegate.ItemClickListener {
    @BindView(R.id.new_free_tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.free_recycler_view)
    RecyclerView mFreeRecyclerView;
    @BindView(R.id.RefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.multiple_new_free_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.new_free_info)
    TextView new_free_info;
    @BindView(R.id.new_free_img)
    ImageView new_free_img;
    @BindView(R.id.new_free_tv)
    TextView new_free_tv;
    /**
     * Holds both analysis items and product items; the delegates registered in initPageView decide
     * which one renders each item.
     */
    private LoadMoreDelegationAdapter adapter;
    Context context;

    ToolbarHelper toolbarHelper;
    boolean isAppCompatActivity;
    /**
     * Footer handed in by the most recent load-more request; it stays null until one arrives,
     * which is why onNewFreeLoaded checks it for null.
     */
    private LoadMoreFooterView footerView;
    FreeBallHelper helper;
    /**
     * Collects every page returned by loadNewFree; onNewFreeLoaded appends to it and then refills
     * the adapter with its full contents.
     */
    ArrayList<Object> dataList = new ArrayList<>();
    boolean hasNext;
    /**
     * Page index for loadNewFree; it is set back to 1 on every reset, so the next load-more asks
     * for page 2.
     */
    int page = 1;
    public static final String ARG_FREE_TOOL_BAR = "free_tool_bar";
    /**
     * Defaults to true but is overwritten from the arguments in initPageView whenever an arguments
     * Bundle exists.
     */
    boolean showToolBar = true;
    /**
     * Shown when a subscribe request starts and dismissed in onSubscribeResult.
     */
    LoadingDialog2 loadingDialog;

    /**
     * True when the last list response's get field equals "0"; it decides the status sent on
     * subscribe.
     */
    boolean canGet;

    /**
     * The flag travels in the arguments Bundle, so it survives re-creation and is read back in
     * initPageView.
     */
    public static NewFreeAreaFragment newInstance(boolean showToolBar) {
        Bundle args = new Bundle();
        NewFreeAreaFragment fragment = new NewFreeAreaFragment();
        args.putBoolean(ARG_FREE_TOOL_BAR, showToolBar);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * context is captured before initPageView because the layout manager, color lookup and dip
     * conversion there use it. initPageView also uses the fields bound in onCreateView, so the
     * view must already exist when this runs.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        context = getActivity();
        initPageView();
    }

    private void initPageView() {
        loadingDialog = new LoadingDialog2(getActivity());
        new_free_info.setSelected(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getBoolean returns false when the key is absent, so a Bundle without
            // ARG_FREE_TOOL_BAR hides the toolbar.
            showToolBar = arguments.getBoolean(ARG_FREE_TOOL_BAR);
        }
        // The toolbar helper is created only when the host is an AppCompatActivity; otherwise
        // toolbarHelper stays null and isAppCompatActivity stays false.
        if (getActivity() instanceof AppCompatActivity) {
            isAppCompatActivity = true;
            toolbarHelper = new ToolbarHelper(((AppCompatActivity) getActivity()), mToolBar, true);
            toolbarHelper.setTitle("");
        }
        mToolBar.setVisibility(showToolBar ? View.VISIBLE : View.GONE);
        mMultipleStatusView.setOnRetryClickListener(this);
        helper = new FreeBallHelper();

        // Analysis and product delegates are registered on one adapter so the same list can render
        // either item type.
        adapter = new LoadMoreDelegationAdapter(false, null);
        AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
        analysisListItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(analysisListItemDelegate);

        ProductListItemDelegate delegate = new ProductListItemDelegate(getActivity());
        delegate.setItemClickListener(this);
        adapter.delegatesManager.addDelegate(delegate);

        mFreeRecyclerView.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        mFreeRecyclerView.setAdapter(adapter);
        int color = ContextCompat.getColor(context, R.color.light_gray);
        // A 1dp divider is converted to pixels and rounded to an int, then drawn in light gray
        // between rows.
        int width = Math.round(ViewSizeUtil.dipToPx(context, 1.0F));
        mFreeRecyclerView.addItemDecoration(new LineItemDecoration(OrientationHelper.VERTICAL, width, color));
        mMultipleStatusView.showLoading();
        mRefreshLayout.setOnRefreshListener(this);
        // The refresh layout asks this callback whether the list can still scroll toward its top,
        // and canScrollUp supplies the answer.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return canScrollUp();
            }
        });

        // The first load fetches only the free product list; loadNewFree is reached only through
        // the load-more methods.
        loadData();
    }

    private void loadData() {
        helper.loadFreeProductList(context, this);
    }

    /**
     * canScrollVertically with -1 checks the upward direction. With no RecyclerView this returns
     * true, treating the child as still able to scroll.
     */
    private boolean canScrollUp() {
        if (mFreeRecyclerView != null) {
            return ViewCompat.canScrollVertically(mFreeRecyclerView, -1);
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so that onLoginEvent can reload the list after a login; the
        // matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_new_free_area, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The retry case comes from the status view, which has this fragment as its retry listener;
     * new_free_tv clicks arrive through the ButterKnife binding.
     */
    @OnClick(R.id.new_free_tv)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.default_load_error_text:
                mMultipleStatusView.showLoading();
                loadData();
                break;
            case R.id.new_free_tv:
            case R.id.free_subscription:
                if (AppHelper.checkLoginOrRedirect(getActivity())) {
                    // A logged-in user with an empty mobile number is asked to bind one first. The
                    // dialog calls back onBindSuccess, which reloads the list.
                    if (null != UserSession.currentUser && TextUtils.isEmpty(UserSession.currentUser.getMobile())) {
                        BindMobileDialog callbackBindMobileDialog = BindMobileDialog.newInstance(false);
                        callbackBindMobileDialog.setCallback(this);
                        callbackBindMobileDialog.show(getFragmentManager(), "bindMobileDialog");
                    } else {
                        loadingDialog.show();
                        // Example: a list response with get "0" sets canGet, so status 1 is
                        // submitted; any other get value sends 2.
                        int status = 0;
                        if (canGet) {
                            status = 1;
                        } else {
                            status = 2;
                        }
                        helper.submitSubscribe(getActivity(), status, this);
                    }
                }
                break;
        }
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN; it resets paging and reloads so the
     * banner reflects the new login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        page = 1;
        loadData();
    }

    @Override
    public void onBindSuccess(String mobile) {
        // The toast shows the bound mobile number itself, then the list reloads from page 1.
        ToastUtil.getInstance(getActivity()).showToast(mobile);
        page = 1;
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    /**
     * Appends the page's items to dataList, then clears the adapter and refills it with the whole
     * accumulated list. The footer shows THE_END once hasNext is false. On failure nothing is
     * appended, but the existing dataList is shown again, or the empty state if it holds nothing.
     */
    @Override
    public void onNewFreeLoaded(boolean success, String msg, NewFreeModel model) {
        if (success) {
            dataList.addAll(model.getList());
            hasNext = model.isHasNext();
            if (null != footerView) {
                footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
            }
            if (dataList.size() > 0) {
                mMultipleStatusView.showContent();
                adapter.clearItems();
                adapter.addItems(dataList);
            } else {
                mMultipleStatusView.showEmpty();
            }
        } else {
            if (dataList.size() > 0) {
                mMultipleStatusView.showContent();
                adapter.clearItems();
                adapter.addItems(dataList);
            } else {
                mMultipleStatusView.showEmpty();
            }
        }
    }

    /**
     * Both load-more overloads remember the footer for onNewFreeLoaded and advance page before
     * requesting. For example, after a refresh, successive requests ask for pages 2 and then 3.
     */
    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView view) {
        footerView = view;
        page++;
        helper.loadNewFree(context, page, this);
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footer) {
        footerView = footer;
        page++;
        helper.loadNewFree(context, page, this);
    }

    /**
     * Handles a FreeTjListModel the same way onFreeProductListLoaded handles its model. The
     * refresh spinner is stopped first, so it also stops when the request fails.
     */
    @Override
    public void onFreeTjListLoaded(boolean success, String msg, FreeTjListModel model) {
        mRefreshLayout.setRefreshing(false);
        if (success) {
            canGet = "0".equals(model.getGet()) ? true : false;
            if (!AppHelper.isLoginValid()) {
                new_free_img.setImageResource(R.drawable.free_img_03);
                new_free_info.setText("请登陆后查看免费推介内容");
                new_free_tv.setText("");
            } else {
                if (null != UserSession.currentUser && (UserSession.currentUser.getMobile() == null || "".equals(UserSession.currentUser.getMobile()))) {
                    new_free_info.setText("关联手机后可查看免费推介内容");
                    new_free_tv.setText("");
                    new_free_img.setImageResource(R.drawable.free_img_02);
                } else {
                    if (canGet) {
                        new_free_img.setImageResource(R.drawable.free_img_01);
                        new_free_info.setText(model.getMsg());
                        new_free_tv.setText("");
                    } else {
                        new_free_img.setImageResource(R.drawable.free_img_01);
                        new_free_info.setText(model.getMsg());
                        new_free_tv.setText("");
                    }
                }

            }
            if (model.getData().size() > 0) {
                mMultipleStatusView.showContent();
                adapter.clearItems();
                adapter.addItems(model.getData());
            } else {
                mMultipleStatusView.showEmpty();
            }
        } else {
            mMultipleStatusView.showError();
        }
    }


    /**
     * The loading dialog is dismissed first, so it closes on every outcome. Only a successful call
     * with code 0 shows a toast and reloads from page 1. A non-zero code shows the server's
     * errMsg, and a failed call shows nothing.
     */
    @Override
    public void onSubscribeResult(boolean success, String msg, ABaseModel model, int status) {
        loadingDialog.dismiss();
        if (success && model != null) {
            if (model.getCode() == 0) {
                String message = "";
                if (1 == status) {
                    message = "";
                } else {
                    message = "";
                }
                ToastUtil.getInstance(getActivity()).showToast(message);
                page = 1;
                loadData();
            } else {
                ToastUtil.getInstance(getActivity()).showToast(model.getErrMsg());
            }
        }
    }

    /**
     * Opens analysis detail for the tapped item's id, with 1 as the last argument.
     */
    @Override
    public void onItemClick(TjListItem item, int position) {
        context.startActivity(AnalysisDetailActivity.createIntent(context, item.getId(), 1));
    }

    /**
     * Result of loadData. It stops the refresh spinner, recomputes canGet, updates the banner for
     * the login and mobile state, and replaces the adapter items with model.getData(). On failure
     * it shows the error view, whose retry calls loadData again.
     */
    @Override
    public void onFreeProductListLoaded(boolean success, String msg, FreeProductListModel model) {
        mRefreshLayout.setRefreshing(false);
        if (success) {
            // Example: get "0" gives canGet true; "1", any other value or null gives false.
            canGet = "0".equals(model.getGet()) ? true : false;
            // Banner priority: a user who is not logged in sees free_img_03 and a login prompt. A
            // logged-in user without a mobile sees free_img_02 and a prompt to link a phone.
            // Otherwise free_img_01 appears with the server's msg, whatever canGet is.
            if (!AppHelper.isLoginValid()) {
                new_free_img.setImageResource(R.drawable.free_img_03);
                new_free_info.setText("请登陆后查看免费推介内容");
                new_free_tv.setText("");
            } else {
                if (null != UserSession.currentUser && (UserSession.currentUser.getMobile() == null || "".equals(UserSession.currentUser.getMobile()))) {
                    new_free_info.setText("关联手机后可查看免费推介内容");
                    new_free_tv.setText("");
                    new_free_img.setImageResource(R.drawable.free_img_02);
                } else {
                    if (canGet) {
                        new_free_img.setImageResource(R.drawable.free_img_01);
                        new_free_info.setText(model.getMsg());
                        new_free_tv.setText("");
                    } else {
                        new_free_img.setImageResource(R.drawable.free_img_01);
                        new_free_info.setText(model.getMsg());
                        new_free_tv.setText("");
                    }
                }

            }
            // The adapter is refilled from this response alone; dataList, which the load-more path
            // uses, is left unchanged.
            if (model.getData().size() > 0) {
                mMultipleStatusView.showContent();
                adapter.clearItems();
                adapter.addItems(model.getData());
            } else {
                mMultipleStatusView.showEmpty();
            }
        } else {
            mMultipleStatusView.showError();
        }
    }

    /**
     * productId is converted to int with NumberUtils.toInt before the product detail screen is
     * opened with 1 as its extra argument.
     */
    @Override
    public void onItemClick(ProductListItem item) {
        startActivity(BstProductDetailActivity.createIntentWithFree(getActivity(), NumberUtils.toInt(item.getProductId()), 1));
    }

}
