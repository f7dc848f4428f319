/*
 * Shows a list of free and discounted analysis products. The fragment owns the RecyclerView and
 * registers one item delegate per row kind. Loading is handed to a ProductFreePresenter, which
 * reports back through showCheapList, showAdvertise, showMessage, showFree and fetchData. onCreate
 * builds the status view and presenter, onCreateView binds the views, and lazyLoad then builds the
 * adapter and calls presenter.start(). Pull-to-refresh, onRefreshRequest, a RESULT_OK return from
 * a detail screen, payment completion, header countdown expiry and a successful set or cancel all
 * reload through presenter.start(); the header's unlock button uses presenter.refresh() instead.
 */
package com.lansator.bst.biz.product.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.freearea.FreeAreaApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.ai.HomeTabActivity;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.AIItemListener;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.AITjRollListItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.ScrollProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.MatchAnalysisItemDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisCheapItemDelegate;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.home.homepage.HomeTabItem;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.guide.GuideHelper;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is the listener for the delegates it registers, so clicks from the header, title,
 * match, analysis, sensitive and AI rows all arrive in this class.
 */
public class ProductFreeFragment extends BaseFragment implements LoadStatusView.OnRetryListener
        , RefreshLayout.OnRefreshListener, AnalysisListItemDelegate.OnItemClickListener
        , ProductFreeContract.ProductFreeView, ProductFreeTitleItemDelegate.ItemClickListener
        , BindMobileDialog.OnBindSuccessListener,
        AIItemListener, ProductFreeHeaderItemDelegate.HeaderActionListener,
        MatchAnalysisItemDelegate.MatchItemClickListener, SenItemClickHandler.PayCompleteListener,
        SenListItemDelegate.ItemClickListener {

    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Created in onCreate because onCreateView inflates the layout through it; showCheapList and
     * showMessage switch it between content and error states.
     */
    private LoadStatusView stateLayoutHelper;

    /**
     * Built in lazyLoad, so showCheapList and showAdvertise depend on lazyLoad having run before
     * the presenter answers.
     */
    private LoadMoreDelegationAdapter adapter;

    /**
     * Created in onCreate with the type argument; setPresenter can replace it later.
     */
    private ProductFreeContract.ProductFreePresenter presenter;

    /**
     * Request code for detail screens opened with startActivityForResult; onActivityResult reloads
     * only when it comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_ANALYSIS = 0x111;

    /**
     * Values callers pass to newInstance; the fragment forwards the chosen one to the presenter
     * without reading it.
     */
    public static final String TYPE_FREE = "1";
    public static final String TYPE_PAID = "2";

    private static final String ARG_TYPE = "type";

    private GuideHelper guideHelper;
    private LoadingDialog loadingDialog;
    /**
     * Holds the last free entity the presenter reported through showFree.
     */
    private ProductFreeInfo.FreeEntity selectedFreeEntity;

    private void notifyShareSuccess() {
        presenter.onShareSuccess();
    }

    /**
     * The type always goes into the arguments here, so the "0" fallback in onCreate applies only
     * when the fragment is created some other way.
     */
    public static ProductFreeFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        ProductFreeFragment fragment = new ProductFreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses mListRv, which ButterKnife binds in onCreateView, and the presenter from onCreate.
     * presenter.start() runs only after setAdapter, so its results always have an adapter to fill.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        adapter = new LoadMoreDelegationAdapter(false, null);

        ProductFreeHeaderItemDelegate headerItemDelegate = new ProductFreeHeaderItemDelegate();
        headerItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(headerItemDelegate);

        MatchAnalysisItemDelegate analysisItemDelegate = new MatchAnalysisItemDelegate();
        analysisItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(analysisItemDelegate);

        AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
        analysisListItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(analysisListItemDelegate);

        SenListItemDelegate senListItemDelegate = new SenListItemDelegate(this);
        adapter.delegatesManager.addDelegate(senListItemDelegate);

        AITjRollListItemDelegate aiTjRollListItemDelegate = new AITjRollListItemDelegate();
        aiTjRollListItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(aiTjRollListItemDelegate);

        ProductFreeTitleItemDelegate titleItemDelegate = new ProductFreeTitleItemDelegate();
        titleItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(titleItemDelegate);

        // Kept as a local because the touch listener below asks it isAtTop() on every move.
        ProductFreePayDelegate payDelegate = new ProductFreePayDelegate(getChildFragmentManager());
        adapter.delegatesManager.addDelegate(payDelegate);

        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        adapter.delegatesManager.addDelegate(new AdListItemDelegate());
        adapter.delegatesManager.addDelegate(new ScrollProductItemDelegate());
        adapter.delegatesManager.addDelegate(new ProductFreeEmptyDelegate());

        adapter.delegatesManager.addDelegate(new ProductFreeCheapDelegate());
        adapter.delegatesManager.addDelegate(new AnalysisCheapItemDelegate());

        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        mListRv.setLayoutManager(lm);
        mListRv.setAdapter(adapter);
        presenter.start();

        // 支付项位于列表顶部时，由其自身处理滑动，避免与外层列表冲突
        mListRv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // On each move, the listener decides whether the list and its parents may steal the
            // gesture. Example with the pay row on top: if isAtTop() is false, listDy is -1 and
            // interception is blocked for any motion. If isAtTop() is true, listDy is 0: an upward
            // move of -8 px is below 0, so interception is blocked, while a downward move of 12 px
            // is not, so the outer list or refresh layout may take it.
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                int action = e.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // lastY is the fragment field declared further down; resetting it on every
                        // DOWN makes the first MOVE delta start from the touch point.
                        lastY = e.getRawY();
                        mListRv.requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Probes the child 5 px below the list's top-left corner, which is the
                        // topmost visible row; only the pay row's root has the id free_pay_ll.
                        View itemView = mListRv.findChildViewUnder(0f, 5f);
                        boolean isPayItem = itemView != null && itemView.getId() == R.id.free_pay_ll;

                        // Positive when the finger moves down. lastY is updated after each move,
                        // so this is a per-event delta, not a total.
                        float scrollDy = (e.getRawY() - lastY);
                        float listDy = payDelegate.isAtTop() ? 0 : -1;

                        boolean requestDisallowInterceptTouchEvent = isPayItem && (!payDelegate.isAtTop() || scrollDy < listDy);

                        mListRv.requestDisallowInterceptTouchEvent(requestDisallowInterceptTouchEvent);

                        lastY = e.getRawY();
                        break;
                }

                // Always returns false, so the listener never takes the gesture itself; it only
                // sets the disallow-intercept flag.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    @Override
    public void refreshData() {
        presenter.start();
    }

    @Override
    public void onBindSuccess(String result) {
        EventBus.getDefault().post(new sendPlaySuccess());
    }

    @Override
    public void showCheapList(List<Object> result) {
        // Stops the pull-to-refresh spinner and replaces the rows in one step, then asks the guide
        // helper for its guide info.
        stateLayoutHelper.showContent();
        mRefreshLayout.setRefreshing(false);
        adapter.setItems(result);
        guideHelper.fetchGuideInfo(true, 2);
    }

    @Override
    public void fetchData(ApiResponse<String> response) {
        String msg;
        // A server error shows the server's message; otherwise a fixed success text is shown.
        if (response.hasError()) {
            msg = response.getMessage();
        } else {
            msg = "领取成功";
        }
        ToastUtil.getInstance(getContext()).showToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ANALYSIS && resultCode == Activity.RESULT_OK) {
            presenter.start();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayoutHelper = new LoadStatusView.Builder(getContext())
                .build();
        stateLayoutHelper.setOnRetryListener(this);
        // Falls back to "0" when there are no arguments.
        String type = getArguments() != null ? getArguments().getString(ARG_TYPE) : "0";
        presenter = new ProductFreePresenter(this,type);
        guideHelper = new GuideHelper(getActivity(), getChildFragmentManager(), "3");
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the status wrapper around fragment_product_free, so the content and
        // error states share one root.
        View view = stateLayoutHelper.setContentById(R.layout.fragment_product_free);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tells the presenter the view is gone, so it can stop calling back into views that are no
        // longer there.
        presenter.onDetach();
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Raw screen Y of the previous touch event; only the touch listener in lazyLoad reads it, to
     * compute per-event deltas.
     */
    private float lastY;

    @Override
    public void onUnlock() {
        // The unlock button calls refresh() rather than start(), unlike the other reload paths.
        presenter.refresh();
    }

    @Override
    public void onMoreClick() {
        // The tab title depends on sensitive mode, and the "free" extra set to true is passed to
        // HomeTabActivity.
        boolean isSensitive = UserSession.isSensitiveMode();
        String title = isSensitive ? "AI方案" : "AI推介";
        Intent intent = HomeTabActivity.newIntent(getContext(), HomeTabItem.TAB_AI_TJ, title);
        Bundle bundle = new Bundle();
        bundle.putBoolean("free", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onComplete() {
        // Payment completion reloads the whole list the same way pull-to-refresh does.
        onRefresh();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran, because the dialog is created lazily.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRefreshRequest() {
        presenter.start();
    }

    /**
     * Opened for a result so that a RESULT_OK return triggers a reload.
     */
    @Override
    public void onItemClick(TjListItem model, int position) {
        Intent intent = AnalysisDetailActivity.createIntent(getActivity(), model.getId(), 1);
        startActivityForResult(intent, REQUEST_CODE_ANALYSIS);
    }

    @Override
    public void onAnalysisCheapClick(TjListItem item, int position) {
        Intent intent = AnalysisDetailActivity.createIntent(getActivity(), item.getId(), 1);
        startActivityForResult(intent, REQUEST_CODE_ANALYSIS);
    }

    @Override
    public void setPresenter(ProductFreeContract.ProductFreePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String result) {
        // Any presenter error replaces the list with the error state and stops the refresh spinner
        // before the toast.
        stateLayoutHelper.showError();
        mRefreshLayout.setRefreshing(false);
        ToastUtil.getInstance(getContext()).showToast(result);
    }

    @Override
    public void showFree(ProductFreeInfo.FreeEntity freeEntity) {
        selectedFreeEntity = freeEntity;
    }

    @Override
    public void showLoading() {
        // One dialog instance is reused across calls and tagged with its class name.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), loadingDialog.getClass().getName());
    }

    @Override
    public void showAdvertise(List<AdvertiseItem> result) {
        // The whole advert list goes in as a single item at position 0; an empty list adds no row.
        if (!result.isEmpty()) {
            adapter.addItem(0, (Object) result);
        }
    }

    @Override
    public void onSetClick(ProductFreeTitleItemDelegate.TitleHolder holder, final ProductFreeTitleItemDelegate.ProductFreeTitleItem item) {

        // Returns false when the user is not logged in, after redirecting to login, so the toggle
        // stops here.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        String mobile = UserManager.getInstance().getUser(getActivity()).getMobile();
        // With no bound mobile number, a bind dialog is shown instead of the request;
        // onBindSuccess then posts a sendPlaySuccess event.
        if (TextUtils.isEmpty(mobile)) {

            BindMobileDialog bindMobileDialog = BindMobileDialog.newInstance(false);
            bindMobileDialog.setCallback(this);
            bindMobileDialog.show(getChildFragmentManager() , "bindMobileDialog");
            return;
        }

        int isSet;
        // 2是取消启动  1是启动
        if (item.isSet()) {
            isSet = 2;
        } else {
            isSet = 1;
        }

        // Paired with hideLoading, which is the first thing the callback does on both the error
        // and the success path.
        showLoading();
        FreeAreaApi.loadFreeTj(getActivity(), isSet, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                hideLoading();
                String msg;
                if (response.hasError()) {
                    msg = response.getMessage();
                } else {
                    ABaseModel responseData = response.getData();
                    int code = responseData.getCode();
                    if (code == 0) {
                        // While item is unchanged, isSet() still holds the value that chose the
                        // request, so true gives the cancel text and false gives the set text. The
                        // list then reloads.
                        msg = item.isSet() ? "取消成功" : "设置成功";
                        presenter.start();
                    } else {
                        // Transport succeeded but the server returned a non-zero code, so its own
                        // error text is shown.
                        msg = responseData.getErrMsg();
                    }
                }
                ToastUtil.getInstance(getContext()).showToast(msg);
            }
        });
    }

    @Override
    public void onItemClick(AIListItem model) {
        Intent intent = AIInfoActivity.newIntent(
                getContext(),
                model.getMatchId(),
                model.getType(),
                true
        );
        startActivity(intent);
    }

    @Override
    public void onShare(ProductFreeInfo.ShareEntity shareEntity) {
        // The title, description, image and url of the share entity go to a ShareFragment added
        // with no container. Its completion callback routes to presenter.onShareSuccess through
        // notifyShareSuccess.
        ShareFragment fragment = ShareFragment.newInstance(shareEntity.getTitle(),
                shareEntity.getDesc(), shareEntity.getImg(), shareEntity.getUrl());
        // commitAllowingStateLoss avoids the exception a plain commit throws once the fragment
        // state has been saved.
        getChildFragmentManager().beginTransaction().add(fragment, "share")
                .commitAllowingStateLoss();
        fragment.setShareCompleteListener(new ShareFragment.ShareCallback() {
            @Override
            public void onShareComplete() {
                notifyShareSuccess();
            }
        });
    }

    @Override
    public void onItemClick(AnalysisListItem model) {
        List<String> webIds = model.getWebId();
        // A single tip with at least one web id opens its detail directly. For example, tjCount
        // "1" with webIds [a, b] opens a, while tjCount "3" opens the match page on its TJ tab.
        if (NumberUtils.parseInt(model.getTjCount()) == 1 && webIds.size() > 0) {
            String webId = webIds.get(0);
            Intent intent = AnalysisDetailActivity.createIntent(getContext(), webId, 1);
            startActivity(intent);
        } else {
            Intent intent = MatchInfoActivity.createIntent(getContext(), model.getMatchId(), MatchInfoActivity.TAB_TJ_TYPE, true);
            startActivity(intent);
        }
    }
}
