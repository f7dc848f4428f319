/*
 * Drives a detail screen for one webId: it requests the detail, then the follow-bet data, and
 * hands every result to the DetailView, error responses included, leaving the view to decide what
 * to show. Following an expert and submitting a guess wrap their request in
 * showLoading/hideLoading, and a successful guess reloads the follow-bet data. Checking a bargain
 * and finishing a payment both rerun loadDetail with the same stored params. All four API objects
 * are built from the view's Context in the constructor and released together in onDetach.
 */
package com.lansator.bst.biz.product.analysis.detail;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.ballGuess.MatchGuessApi;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.api.product.pay.PayServerApi;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.bst.model.product.pin.ProductBarginResultInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjFollowBetInfo;

import java.util.Map;

/**
 * 推荐详情：加载详情、跟投信息，关注专家，竞猜下注
 */
public class DetailPresenterImpl implements TjDetailContract.DetailPresenter {
    /**
     * Kept apart from params because loadFollowBet, submitGuess and checkBargain pass it directly
     * rather than through the map.
     */
    private String webId;
    private TjDetailContract.DetailView view;
    /**
     * Filled once in the constructor and reused by every loadDetail call, so reloads after a
     * payment or a bargain send the same webId, src, free and actType.
     */
    private Map<String, String> params = new FilterNullMap<>();
    private AnalysisServerApi analysisApi;
    private PayServerApi payApi;
    private MatchGuessApi guessApi;
    private ProductServerApi productApi;

    /**
     * Same as the five-argument constructor with an empty actType.
     */
    public DetailPresenterImpl(String webId, int src, int free, TjDetailContract.DetailView view) {
        this(webId, src, free, "", view);
    }

    public DetailPresenterImpl(String webId, int src, int free, String actType, TjDetailContract.DetailView view) {
        this.webId = webId;
        this.view = view;
        params.put("webId", webId);
        params.put("src", String.valueOf(src));
        params.put("free", String.valueOf(free));
        params.put("actType", actType);
        // Every API object is built from the view's Context, so the view must be able to supply
        // one before this presenter exists.
        analysisApi = new AnalysisServerApi(view.getContext());
        payApi = new PayServerApi(view.getContext());
        guessApi = new MatchGuessApi(view.getContext());
        productApi = new ProductServerApi(view.getContext());
        // Registers with the view last, after every API object is ready, so a presenter call made
        // from setPresenter cannot reach a null field.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        loadDetail();
    }

    @Override
    public void loadDetail() {
        // The view gets the response even on error; follow-bet data is requested only after a
        // successful detail load, so the two calls always run in that order.
        analysisApi.fetchTjDetail(params, new ResponseCallback<TjDetailInfo>() {
            @Override
            public void onResult(ApiResponse<TjDetailInfo> response) {
                view.showDetail(response);
                if (!response.hasError()) {
                    loadFollowBet();
                }
            }
        });
    }

    private void loadFollowBet() {
        analysisApi.fetchTjFollowBet(webId, new ResponseCallback<TjFollowBetInfo>() {
            @Override
            public void onResult(ApiResponse<TjFollowBetInfo> response) {
                view.showFollowBet(response);
            }
        });
    }

    @Override
    public void loadPayAfterPrize() {
        payApi.loadPayAfterPrize(new ResponseCallback<PayAfterPrizeInfo>() {
            @Override
            public void onResult(ApiResponse<PayAfterPrizeInfo> response) {
                view.showPayAfterPrize(response);
            }
        });
    }

    @Override
    public void follow(boolean isFollowed, String expertId) {
        // Paired with hideLoading in the callback, which runs on success and on error alike.
        view.showLoading();
        // 专家关注：0 取消，1 关注
        analysisApi.postAttention(isFollowed ? "0" : "1", expertId, new ResponseCallback<AttentionApiFactory.ActionResult>() {
            @Override
            public void onResult(ApiResponse<AttentionApiFactory.ActionResult> response) {
                view.hideLoading();
                view.showFollowResult(!response.hasError(), response.getMessage());
            }
        });
    }

    @Override
    public void submitGuess(int score) {
        view.showLoading();
        guessApi.followBet(score, webId, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                view.hideLoading();
                // Two failure levels: a transport error shows the response message, while a reply
                // whose code is not 0 shows the model's own msg; only code 0 counts as success and
                // refreshes the follow-bet data so the new bet appears.
                if (response.hasError()) {
                    view.showGuessResult(false, response.getMessage());
                    return;
                }
                ABaseModel result = response.getData();
                view.showGuessResult(result.getCode() == 0, result.getMsg());
                if (result.getCode() == 0) {
                    loadFollowBet();
                }
            }
        });
    }

    @Override
    public void checkBargain() {
        // The bargain data itself is discarded; a successful reply only triggers a full detail
        // reload, and an error does nothing.
        productApi.loadBargainResult(UserSession.getUserId(), webId, new ResponseCallback<ProductBarginResultInfo>() {
            @Override
            public void onResult(ApiResponse<ProductBarginResultInfo> response) {
                if (!response.hasError()) {
                    loadDetail();
                }
            }
        });
    }

    @Override
    public void onPay() {
        loadDetail();
    }

    /**
     * Each callback is an anonymous inner class that holds this presenter and so the view, which
     * is why the view should call this when it goes away.
     */
    @Override
    public void onDetach() {
        analysisApi.disposeAll();
        payApi.disposeAll();
        guessApi.disposeAll();
        productApi.disposeAll();
    }
}
