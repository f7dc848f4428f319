/*
 * Shows one product's detail header followed by its list of messages, and lets the user subscribe,
 * like, buy a message or open a pay page. onCreate reads the product entity and gold type from the
 * arguments. onActivityCreated builds the adapter over productModels and calls setupRefresh, which
 * starts a chain of requests. loadProductInfo stores productDetail and then calls
 * requestGoldNoSet. That merges the receive and like state into the detail and then calls
 * loadProductList, which rebuilds the rows. Pull-to-refresh, the retry click and a successful
 * payment all restart the chain at loadProductInfo; adapter clicks come back through onClick.
 */
package com.lansator.sportsapp.biz.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.product.BstProductionAdapter;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductDetail;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.product.BstProductModel;
import com.lansator.sportsapp.model.product.GoldNoSetModel;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.MultipleStatusView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品详情页：产品信息头部与消息列表
 */
@Deprecated
public class BstProductionFragment extends BaseFragment implements View.OnClickListener, PayManager.PaySuccessListener {

    /**
     * Taken from the arguments in onCreate. Its getNo() is sent as "no" by requestGoldNoSet,
     * toggleReceive and toggleConcern, so those requests need it to be non-null.
     */
    RecommendStrategyInfo.ProductEntity productEntity;

    public BstProductionFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the entity and type into the arguments bundle rather than into fields, so onCreate can
     * read them back under ARG_PRODUCT_ENTITY and ARG_TYPE, including when the fragment is
     * recreated.
     */
    public static BstProductionFragment newInstance(RecommendStrategyInfo.ProductEntity productEntity, String type) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PRODUCT_ENTITY, productEntity);
        args.putString(ARG_TYPE, type);
        BstProductionFragment fragment = new BstProductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;

    /**
     * Bundle keys shared by newInstance and onCreate; renaming one side breaks argument passing.
     */
    static final String ARG_PRODUCT_ENTITY = "ProductEntity";
    static final String ARG_TYPE = "type";


    /**
     * Null until the first detail reply with data arrives. It becomes the header row at index 0,
     * and the receive and like toggles change its data in place.
     */
    private BstProductDetail productDetail;
    private List<BstProductInfoItem> productInfoItems;
    /**
     * The same list instance is handed to the adapter in onActivityCreated. loadProductList clears
     * and refills it rather than replacing it, so the adapter always sees the current rows.
     */
    private List<BstProductModel> productModels;

    private String productId;
    BstProductionAdapter adapter;

    PayManager orderHelper;

    /**
     * Read from ARG_TYPE and sent as "goldType" with the state, receive and like requests.
     */
    private String goldType;

    /**
     * Local copy of the receive flag. toggleReceive uses it to choose the request type and flips
     * it on success.
     */
    private boolean received;

    private boolean concerned;

    private String concernCount;

    /**
     * 获取订阅及关注状态
     */
    private void requestGoldNoSet() {
        // Every request method returns early once the fragment is detached, so nothing is sent for
        // a fragment that has been removed.
        if (isDetached()) return;

        String urlString = ApiUrls.ApiProductGetGoldNoSetInfoUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("memberId", UserSession.getMemberId());
        params.put("goldType", goldType);
        params.put("no", productEntity.getNo());

        // The reply arrives asynchronously. Both outcomes go on to loadProductList, so a failed
        // state request still shows the list.
        new AbHttpUtil<>(getActivity()).get(urlString, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                // Only status 1 with code 0 and a data object counts as success; any other reply
                // leaves the header state untouched, and the message list is loaded either way.
                GoldNoSetModel goldNoSetModel = JsonHelper.parseObjectQuietly(content, GoldNoSetModel.class);
                if (goldNoSetModel != null && goldNoSetModel.getStatus() == 1 && goldNoSetModel.getCode() == 0 && goldNoSetModel.getData() != null) {
                    // The same values are written to the local fields and to productDetail's data.
                    // This keeps toggleReceive's local flag and the header's flags in step. The
                    // integer like count is stored as a string, e.g. 12 becomes "12".
                    received = goldNoSetModel.getData().isIsReceive();
                    //点赞数
                    concernCount = goldNoSetModel.getData().getConcerns() + "";
                    concerned = goldNoSetModel.getData().isIsConcern();

                    productDetail.getData().setConcerns(concernCount);
                    productDetail.getData().setConcern(concerned);
                    productDetail.getData().setReceive(received);
                }

                //产品列表获取
                loadProductList();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                loadProductList();
            }
        });


    }

    /**
     * 下拉刷新
     */
    private void setupRefresh() {
        // The header view is installed before the handler so the first pull already shows it.
        initHeader(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return canPullRefresh();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadProductInfo();
            }
        });
        // The loading view is shown only for this first load; later pull refreshes rely on the
        // pull header instead.
        mMultipleStatusView.showLoading();
        loadProductInfo();
    }

    /**
     * 获取产品详情
     */
    private void loadProductInfo() {
        if (isDetached()) return;

        // The query string is built by concatenation here, unlike the other requests, which use
        // AbRequestParams. productId is null if no entity was passed.
        String urlString = ApiUrls.ApiProductGetProductDetailUrl + "?productId=" + productId + "&memberId=" + UserSession.getMemberId();
        LogUtil.logMessage("aaa", "单个推介信息：" + urlString);
        new AbHttpUtil<>(getActivity()).get(urlString, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // refreshComplete is also called in onFinish, so the pull header is released
                // whatever the outcome.
                mPtrFrameLayout.refreshComplete();

                BstProductDetail detail = JsonHelper.parseObjectQuietly(content, BstProductDetail.class);
                // A reply that fails to parse or has no data keeps the previous detail and shows
                // the error view.
                if (detail != null && detail.getData() != null) {
                    productDetail = detail;
                    //加载订阅状态
                    requestGoldNoSet();
                } else {
                    mMultipleStatusView.showError();
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                mMultipleStatusView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * 获取消息列表
     */
    private void loadProductList() {
        if (isDetached()) return;

        // An empty member name is sent when no user is logged in.
        User user = UserSession.currentUser;
        String userName = "";
        if (user != null) {
            userName = user.getMemberName();
        }
        String url = ApiUrls.ApiWebserviceGetNewAndViewedListUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("productId", productId);
        params.put("memberName", userName);

        new AbHttpUtil<>(getActivity()).get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // Rows are rebuilt from scratch: view type 0 holding productDetail always comes
                // first, then the messages.
                mMultipleStatusView.showContent();
                productModels.clear();
                productModels.add(new BstProductModel(0, productDetail));
                productInfoItems = JsonHelper.parseList(content, BstProductInfoItem.class);

                // On an empty or unparsable list, the adapter is told of the change and the method
                // returns with only the header in the list.
                if (productInfoItems == null || productInfoItems.size() <= 0) {
                    adapter.notifyDataSetChanged();
                    return;
                }

                for (BstProductInfoItem item : productInfoItems) {
                    int status = item.getStatus();
                    // Status 0 maps to view type 1, and statuses 1 and 2 map to view type 2. Any
                    // other status adds no row. For example, statuses [0, 2, 5] give rows [header,
                    // type 1, type 2].
                    switch (status) {
                        case 0:
                            productModels.add(new BstProductModel(1, item));
                            break;
                        case 1:
                        case 2:
                            productModels.add(new BstProductModel(2, item));
                            break;

                    }
                }

                adapter.notifyDataSetChanged();


            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                mMultipleStatusView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * 设置接收消息
     */
    private void toggleReceive() {
        if (isDetached()) return;

        String urlString = ApiUrls.ApiProductReceiveGoldNoUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("memberId", UserSession.getMemberId());
        // The type is "1" when received is false and "0" when it is true, so the request asks for
        // the opposite of the current state.
        String type = "0";
        if (!received) {
            type = "1";
        }

        params.put("type", type);
        params.put("goldType", goldType);
        params.put("no", productEntity.getNo());
        new AbHttpUtil<>(getActivity()).post(urlString, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                ABaseModel aBaseModel = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                if (aBaseModel == null) return;
                if (aBaseModel.getStatus() == 1) {
                    // The local flag and the detail's flag are each flipped separately, so they
                    // stay equal only if they matched before. requestGoldNoSet sets both together.
                    received = !received;
                    if (productDetail != null) {
                        // Flips the flag on success instead of re-reading it from the server.
                        productDetail.getData().setReceive(!productDetail.getData().isReceive());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Any status other than 1 shows the server's error message, and nothing
                    // changes.
                    ToastUtil.getInstance(getActivity()).showToast(aBaseModel.getErrMsg());
                }
            }
        });
    }

    /**
     * 更新关注状态
     */
    private void updateConcernState() {
        // Flips the like flag and moves the count by one. For example, liked with "12" becomes not
        // liked with "11", and not liked with "12" becomes liked with "13". getConcerns() must
        // hold a decimal integer, or Integer.parseInt throws NumberFormatException. The adapter is
        // notified even when there is no detail.
        if (productDetail != null && productDetail.getData() != null) {
            String concerns;
            int con;
            if (productDetail.getData().isConcern()) {
                productDetail.getData().setConcern(false);
                con = Integer.parseInt(productDetail.getData().getConcerns()) - 1;
                concerns = con + "";

                productDetail.getData().setConcerns(concerns);
            } else {
                productDetail.getData().setConcern(true);
                con = Integer.parseInt(productDetail.getData().getConcerns()) + 1;
                concerns = con + "";

                productDetail.getData().setConcerns(concerns);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 关注
     */
    private void toggleConcern(BstProductDetail productDetail) {
        if (isDetached()) return;

        // The request type comes from the detail passed in from the view's tag. The count change
        // is made afterwards to the productDetail field by updateConcernState.
        String urlString = ApiUrls.ApiProductConcernGoldNoUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("memberId", UserSession.getMemberId());
        // The type is "1" when the detail is not liked and "0" when it is, so the request asks for
        // the opposite state.
        String type = "0";
        if (!productDetail.getData().isConcern()) {
            type = "1";
        }

        params.put("type", type);
        params.put("goldType", goldType);
        params.put("no", productEntity.getNo());
        new AbHttpUtil<>(getActivity()).post(urlString, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                LogUtil.logMessage("aaaa", content);
                // The count is changed only when the body reports success.
                ABaseModel aBaseModel = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                if (aBaseModel == null) return;
                if (aBaseModel.getStatus() == 1) {
                    updateConcernState();
                } else {
                    ToastUtil.getInstance(getActivity()).showToast(aBaseModel.getErrMsg());
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registers this fragment for payment success, which reloads the detail chain through
        // onPaySuccess.
        orderHelper = new PayManager(getActivity());
        orderHelper.setResultListener(this);
        // The retry click arrives in onClick as default_load_error_text.
        mMultipleStatusView.setOnRetryClickListener(this);
        // The list must exist before the adapter is built, because the adapter keeps this
        // instance.
        productModels = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new BstProductionAdapter(getActivity(), productModels);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter.setClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // This runs last because it uses the bound views and the adapter, and it starts the first
        // load.
        setupRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_fbz://发布指   购买
                // Buying needs the loaded detail, because the confirm setting, product id and
                // description all come from it.
                if (productDetail == null) return;
                if (productDetail.getData() == null) return;

                // This case expects the clicked view's tag to hold the message item; the cast
                // fails for any other tag type.
                BstProductInfoItem bstProductInfoItem = (BstProductInfoItem) v.getTag();


                String customIsComfirm = productDetail.getData().getProductInfo().getCustomIsComfirm();
                customIsComfirm = productDetail.getData().getProductInfo().getSettingValue(customIsComfirm);
                // A missing or empty confirm setting falls back to "1" before it is passed to pay.
                if (AbStrUtil.isEmpty(customIsComfirm)) {
                    customIsComfirm = "1";
                }

                //设置购买类型
                orderHelper.setUrlType(1).setProductId(bstProductInfoItem.getProductId());
                // pay receives the confirm flag, the product id and description from the detail,
                // and the message id from the tapped item.
                orderHelper.pay(customIsComfirm, String.valueOf(productDetail.getData().getProductInfo().getProductId()), String.valueOf(bstProductInfoItem.getMessageId()), productDetail.getData().getProductInfo().getDescribe());

                break;

            case R.id.set_msg_ll://设置消息
                toggleReceive();
                break;

            case R.id.tv_take://点赞
                // The like button carries the detail as its tag; a null tag ignores the click.
                BstProductDetail tag = (BstProductDetail) v.getTag();
                if (tag == null) return;
                //点赞
                toggleConcern(tag);
                break;

            case R.id.li_money:
                // Only proceeds when checkLoginOrRedirect returns true; otherwise nothing else
                // happens here.
                if (AppHelper.checkLoginOrRedirect(getActivity())) {
                    if (productDetail == null) return;
                    if (productDetail.getData() != null && productDetail.getData().getBtnUrl() != null && productDetail.getData().getBtnUrlWebTitle() != null) {
                        // The returned list is used as title at index 0 and URL at index 1. The
                        // extra argument appends the product id to the string passed in.
                        List<String> pairs = AppHelper.buildWebUrlPair(productDetail.getData().getBtnUrlWebTitle(), productDetail.getData().getBtnUrl(), "0&ProductId=" + productDetail.getData().getProductInfo().getProductId());

                        Intent intent = new Intent(getActivity(), PayWebViewActivity.class);
                        LogUtil.logMessage("aaaa", pairs.get(1));
                        intent.putExtra("PayScene", 2);
                        intent.putExtra(PayWebViewActivity.TITLE_KEY, pairs.get(0));
                        intent.putExtra(PayWebViewActivity.URL_KEY, pairs.get(1));
                        intent.putExtra("ProductId", productId);
                        startActivity(intent);
                    }
                }
                break;


            case R.id.default_load_error_text:
                // Retry shows the loading view again and restarts the whole request chain.
                mMultipleStatusView.showLoading();
                loadProductInfo();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there are no arguments, or no entity in them, productId stays null.
        Bundle bundle = getArguments();
        LogUtil.logMessage("aaa", bundle == null);
        if (bundle != null) {
            productEntity = bundle.getParcelable(ARG_PRODUCT_ENTITY);
            goldType = bundle.getString(ARG_TYPE);
            if (productEntity != null) {
                productId = productEntity.getProductId();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three_six_product, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * 下拉刷新Header初始化
     */
    protected void initHeader(PtrFrameLayout ptrFrameLayout) {
        // Does nothing when no frame is given. The header is both the header view and a UI
        // handler, so it can follow the pull state.
        if (ptrFrameLayout != null) {
            final AbPtrHander abPtrHander = new AbPtrHander(getActivity());
            ptrFrameLayout.setHeaderView(abPtrHander);
            ptrFrameLayout.addPtrUIHandler(abPtrHander);
        }
    }

    /**
     * Returns true when the list cannot scroll further up, meaning it is at the top, and also when
     * the views are not bound.
     */
    public boolean canPullRefresh() {
        if (mRecyclerView != null) {
            return !ViewCompat.canScrollVertically(mRecyclerView, -1);
        }

        return true;
    }

    @Override
    public void onPaySuccess(BstProductInfoItem item) {
        loadProductInfo();
    }
}
