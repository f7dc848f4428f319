/*
 * Wraps product, guess, expert and scheme requests so that each call gives its caller one
 * PromotionCallbacks result made of a success flag, a message and a payload. Each method issues
 * one request through ProductRequests, or through a new SchemeServerApi in loadSchemeList, and its
 * response handler reduces the ApiResponse to that triple. Message and data are always forwarded
 * unchanged. The class has no fields, so any instance can be used for any call. The methods differ
 * only in how the success flag is derived: from the error state, the response code, data presence,
 * or combinations of these.
 */
package com.lansator.bst.biz.product.promotion;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.productrequests.ProductRequests;
import com.lansator.bst.api.scheme.SchemeServerApi;
import com.lansator.bst.biz.product.guess.GuessGroup;
import com.lansator.bst.model.chattask.ChatTaskListModel;
import com.lansator.bst.model.guess.CoompeteGuessModel;
import com.lansator.bst.model.guess.GuessAddAnswerModel;
import com.lansator.bst.model.guess.UserGuessLogModel;
import com.lansator.bst.model.logicians.LogiciansModel;
import com.lansator.bst.model.login.ShopBindModel;
import com.lansator.bst.model.product.GroupDetail;
import com.lansator.bst.model.product.GroupDetailModel;
import com.lansator.bst.model.product.MyProductModel;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.ProductListModel;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bst.model.scheme.SchemeListInfo;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.attention.ExpertAttentionModel;
import com.lansator.sportsapp.model.dklive.GuessingRecordModel;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.model.product.ExpertDetail;
import com.lansator.sportsapp.model.product.ProductFourteenMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PromotionRepository {
    /**
     * The success flag requires both no error and non-null data. For example, a response with no
     * error but null data reports false.
     */
    public void loadProductDetail(Context ctx, String productId, final PromotionCallbacks.ProductDetailCallback callback) {
        ProductRequests.getProductDetailAlt(ctx, productId, new ResponseCallback<NewBstProductDetail>() {
            @Override
            public void onResult(ApiResponse<NewBstProductDetail> response) {
                String msg = response.getMessage();
                boolean isSuccess = !response.hasError() && response.getData() != null;
                callback.onResult(isSuccess, msg, response.getData());
            }
        });
    }

    /**
     * Sends the same request and applies the same success rule as loadProductDetail.
     */
    public void reloadProductDetail(Context ctx, String productId, final PromotionCallbacks.ProductDetailCallback callback) {
        ProductRequests.getProductDetailAlt(ctx, productId, new ResponseCallback<NewBstProductDetail>() {
            @Override
            public void onResult(ApiResponse<NewBstProductDetail> response) {
                String msg = response.getMessage();
                boolean isSuccess = !response.hasError() && response.getData() != null;
                callback.onResult(isSuccess, msg, response.getData());
            }
        });
    }

    public void loadProductInfoItems(Context ctx, String productId, final PromotionCallbacks.ProductInfoItemsCallback callback) {
        ProductRequests.getBstProductInfoList(ctx, productId, new ResponseCallback<List<BstProductInfoItem>>() {
            @Override
            public void onResult(ApiResponse<List<BstProductInfoItem>> response) {
                String msg = response.getMessage();
                // Failure requires both an error and null data. An error that still carries a list
                // therefore reports success, and so does a response with no error and null data.
                // Callers must check the data for null even when the flag is true.
                boolean isFailed = response.hasError() && response.getData() == null;
                callback.onResult(!isFailed, msg, response.getData());
            }
        });
    }

    public void loadPromotionDetail(Context ctx, String productId, String oddType, final PromotionCallbacks.PromotionDetailCallback callback) {
        ProductRequests.getPromotionDetailByMember(ctx, productId, oddType, new ResponseCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiResponse<PromotionDetailModel> response) {
                // Both conditions must hold. A response with no error but a nonzero code still
                // reports failure, while its message and data are passed on.
                callback.onResult(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    public void loadFourteenModes(Context ctx, String productId, final PromotionCallbacks.FourteenModesCallback callback) {
        ProductRequests.getFourteenModeList(ctx, productId, new ResponseCallback<ArrayList<ProductFourteenMode>>() {
            @Override
            public void onResult(ApiResponse<ArrayList<ProductFourteenMode>> response) {
                String msg = response.getMessage();
                // Same rule as loadProductInfoItems: the flag is false only when there is an error
                // and the data is also null.
                boolean isFailed = response.hasError() && response.getData() == null;
                callback.onResult(!isFailed, msg, response.getData());
            }
        });
    }

    public void submitAction(Context ctx, String productId, String rid, final PromotionCallbacks.SubmitCallback callback) {
        ProductRequests.postProductStatus(ctx, productId, rid, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                // Only the error state decides the flag here; the response code is not checked.
                callback.onSubmitResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    /**
     * Posts an order of the given type for the product. As in submitAction, a missing error alone
     * counts as success.
     */
    public void requestAction(Context ctx, String type, String productId, final PromotionCallbacks.ActionCallback callback) {
        ProductRequests.postProductOrder(ctx, type, productId, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                callback.onResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    /**
     * Unlike the two list-type methods below, the response code is ignored and only hasError
     * decides the flag.
     */
    public void loadProductList(Context ctx, String type, final PromotionCallbacks.ProductListCallback callback) {
        ProductRequests.getProductList(ctx, type, new ResponseCallback<ProductListModel>() {
            @Override
            public void onResult(ApiResponse<ProductListModel> response) {
                callback.onResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    public void loadProductListByType(Context ctx, String type, int page, final PromotionCallbacks.ProductListTypeCallback callback) {

        ProductRequests.getProductListTypeByPage(ctx, type, page, new ResponseCallback<ProductListTypeModel>() {
            @Override
            public void onResult(ApiResponse<ProductListTypeModel> response) {
                // The page number is sent with the request, and the result is judged like
                // loadProductListType's: no error and code 0.
                callback.onResult(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    public void loadProductListType(Context ctx, String type, final PromotionCallbacks.ProductListTypeCallback callback) {

        ProductRequests.getProductListType(ctx, type, new ResponseCallback<ProductListTypeModel>() {
            @Override
            public void onResult(ApiResponse<ProductListTypeModel> response) {
                // The unpaged variant reports to the same callback type as loadProductListByType,
                // with the same success rule.
                callback.onResult(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    /**
     * This and the following request methods, up to bindShop, share one rule: success needs no
     * error and code 0.
     */
    public void loadCompeteGuess(Context ctx, String productId, final PromotionCallbacks.CompeteGuessCallback callback) {

        ProductRequests.getCompeteGuess(ctx, productId, new ResponseCallback<CoompeteGuessModel>() {
            @Override
            public void onResult(ApiResponse<CoompeteGuessModel> response) {
                callback.onResult(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    public void addGuessAnswer(Context ctx, String productId, String gid, String answer, final PromotionCallbacks.GuessAnswerCallback callback) {
        ProductRequests.addGuessAnswer(ctx, productId, gid, answer, new ResponseCallback<GuessAddAnswerModel>() {
            @Override
            public void onResult(ApiResponse<GuessAddAnswerModel> response) {
                callback.onResult(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    public void loadLaunchModels(Context ctx, String productId, final PromotionCallbacks.LaunchModelsCallback callback) {
        ProductRequests.getLaunchBstList(ctx, productId, new ResponseCallback<ArrayList<LaunchBstModel>>() {
            @Override
            public void onResult(ApiResponse<ArrayList<LaunchBstModel>> response) {
                callback.onLaunchModelsResult(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    /**
     * Result handling matches the methods around it, but reports through onRequestResult because
     * ResultCallback names its method differently.
     */
    public void requestActionWithResult(Context ctx, String productId, String oddType, String matchId, final PromotionCallbacks.ResultCallback callback) {
        ProductRequests.postSignedRequest(ctx, productId, oddType, matchId, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                callback.onRequestResult(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    public void loadChatTasks(Context ctx, final PromotionCallbacks.ChatTaskListCallback callback) {
        ProductRequests.getChatTaskList(ctx, new ResponseCallback<ArrayList<ChatTaskListModel>>() {
            @Override
            public void onResult(ApiResponse<ArrayList<ChatTaskListModel>> response) {
                callback.onChatTasksResult(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    /**
     * The context parameter is final here, although the response handler does not read it.
     */
    public void loadGuessDetail(final Context ctx, String productId, final PromotionCallbacks.GuessDetailCallback callback) {

        ProductRequests.getGuessProductDetail(ctx, productId, new ResponseCallback<GuessGroup>() {
            @Override
            public void onResult(ApiResponse<GuessGroup> response) {
                callback.onResult(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    public void loadGuessingRecords(Context ctx, String productId, final PromotionCallbacks.GuessingRecordCallback callback) {
        ProductRequests.getGuessingRecord(ctx, productId, new ResponseCallback<GuessingRecordModel>() {
            @Override
            public void onResult(ApiResponse<GuessingRecordModel> response) {
                callback.onResult(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    public void loadUserGuessLogs(Context ctx, final PromotionCallbacks.UserGuessLogCallback callback) {
        ProductRequests.getUserGuessLog(ctx, new ResponseCallback<ArrayList<UserGuessLogModel>>() {
            @Override
            public void onResult(ApiResponse<ArrayList<UserGuessLogModel>> response) {
                callback.onResult(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    public void loadGroupDetailModel(Context ctx, String productId, final PromotionCallbacks.GroupDetailModelCallback callback) {
        ProductRequests.getGroupDetailByName(ctx, productId, new ResponseCallback<GroupDetailModel>() {
            @Override
            public void onResult(ApiResponse<GroupDetailModel> response) {
                callback.onResult(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    /**
     * Calls getPromotionDetail, whereas loadPromotionDetail calls getPromotionDetailByMember. Both
     * report to PromotionDetailCallback with the same rule.
     */
    public void loadPromotionDetailExtra(Context ctx, String productId, String oddType, final PromotionCallbacks.PromotionDetailCallback callback) {
        ProductRequests.getPromotionDetail(ctx, productId, oddType, new ResponseCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiResponse<PromotionDetailModel> response) {
                callback.onResult(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    public void loadLogicians(Context ctx, final PromotionCallbacks.LogiciansCallback callback) {
        ProductRequests.getLogiciansList(ctx, new ResponseCallback<LogiciansModel>() {
            @Override
            public void onResult(ApiResponse<LogiciansModel> response) {
                callback.onResult(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    /**
     * The three string arguments are passed to ProductRequests.bindShop in the same order they
     * arrive.
     */
    public void bindShop(Context ctx, String productId, String oddType, String value, final PromotionCallbacks.ShopBindCallback callback) {
        ProductRequests.bindShop(ctx, productId, oddType, value, new ResponseCallback<ShopBindModel>() {
            @Override
            public void onResult(ApiResponse<ShopBindModel> response) {
                callback.onResult(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    public void loadExpertAttention(Context ctx, final PromotionCallbacks.ExpertAttentionCallback callback) {
        ProductRequests.getExpertAttentionList(ctx, new ResponseCallback<ExpertAttentionModel>() {
            @Override
            public void onResult(ApiResponse<ExpertAttentionModel> response) {
                // hasError is not consulted, so the response code alone decides the flag. A
                // response with code 0 counts as success whatever its error state.
                callback.onResult(response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    /**
     * The page number is forwarded as given, and success depends only on hasError.
     */
    public void loadAnalysisList(Context ctx, int page, final PromotionCallbacks.AnalysisListCallback callback) {
        ProductRequests.getAnalysisList(ctx, page, new ResponseCallback<ArrayList<AnalysisListItem>>() {
            @Override
            public void onResult(ApiResponse<ArrayList<AnalysisListItem>> response) {
                callback.onResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    public void loadSchemeList(Context ctx,String id, int page, final PromotionCallbacks.SchemeListCallback callback) {
        // A new SchemeServerApi is created for each call, so consecutive scheme requests share no
        // client object.
        SchemeServerApi serverApi = new SchemeServerApi(ctx);
        serverApi.getSchemeList(id, page, new ResponseCallback<SchemeListInfo>() {
            @Override
            public void onResult(ApiResponse<SchemeListInfo> response) {
                // As in loadExpertAttention, only a zero code counts as success.
                callback.onResult(response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    /**
     * The type is an int here, unlike the string types used by the product list methods.
     */
    public void loadMyProducts(Context ctx, int type, final PromotionCallbacks.MyProductsCallback callback) {
        ProductRequests.getMyProductList(ctx, type, new ResponseCallback<MyProductModel>() {
            @Override
            public void onResult(ApiResponse<MyProductModel> response) {
                // The flag follows the response code alone.
                callback.onResult(response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    /**
     * The caller's parameter map is handed to the request as it stands; this class adds no keys.
     */
    public void loadExpertDetail(Context ctx,Map<String, String> commonParamsMap, final PromotionCallbacks.ExpertDetailCallback callback) {
        ProductRequests.getExpertDetail(ctx,commonParamsMap, new ResponseCallback<ExpertDetail>() {
            @Override
            public void onResult(ApiResponse<ExpertDetail> response) {
                // Only hasError decides the flag, as in the group detail request below.
                callback.onResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    public void loadGroupDetail(Context ctx,String productId, final PromotionCallbacks.GroupDetailCallback callback) {
        ProductRequests.getGroupDetail(ctx, productId, new ResponseCallback<GroupDetail>() {
            @Override
            public void onResult(ApiResponse<GroupDetail> response) {
                // A response with no error reports success even when its data is null.
                callback.onResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }
}
