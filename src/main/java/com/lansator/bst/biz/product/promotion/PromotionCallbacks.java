/*
 * Defines one listener interface per PromotionRepository request, each receiving a success flag,
 * the server message and the response payload. The repository decides the flag and passes the
 * message and data through unchanged, so a callback's payload may be null even when the flag is
 * true, depending on the method. Several interfaces are shared by more than one repository method:
 * ProductListTypeCallback, PromotionDetailCallback and ProductDetailCallback.
 */
package com.lansator.bst.biz.product.promotion;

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

public interface PromotionCallbacks {
    /**
     * Used by both loadProductDetail and reloadProductDetail, where isSuccess is true only when
     * there is no error and data is non-null. A true flag therefore guarantees usable data.
     */
    interface ProductDetailCallback {
        void onResult(boolean isSuccess, String msg, NewBstProductDetail data);
    }

    /**
     * Here isSuccess is false only when there is an error and no data, so data can be null while
     * isSuccess is true.
     */
    interface ProductInfoItemsCallback {
        void onResult(boolean isSuccess, String msg, List<BstProductInfoItem> data);
    }

    /**
     * Shared by loadPromotionDetail and loadPromotionDetailExtra, which both require no error and
     * code 0.
     */
    interface PromotionDetailCallback {
        void onResult(boolean isSuccess, String msg, PromotionDetailModel data);
    }

    interface FourteenModesCallback {
        void onResult(boolean isSuccess, String msg, ArrayList<ProductFourteenMode> data);
    }

    /**
     * SubmitCallback, ActionCallback and ResultCallback all take an ABaseModel. The distinct
     * method names let a single class implement several of them with a separate handler for each.
     */
    interface SubmitCallback {
        void onSubmitResult(boolean isSuccess, String msg, ABaseModel aBaseModel);
    }

    interface ActionCallback {
        void onResult(boolean isSuccess, String msg, ABaseModel aBaseModel);
    }

    interface ProductListCallback {
        void onResult(boolean isSuccess, String msg, ProductListModel data);
    }

    /**
     * Shared by the paged loadProductListByType and the unpaged loadProductListType, so the
     * implementer cannot tell which request produced a given result.
     */
    interface ProductListTypeCallback {
        void onResult(boolean isSuccess, String msg, ProductListTypeModel data);
    }


    interface CompeteGuessCallback {
        void onResult(boolean isSuccess, String msg, CoompeteGuessModel data);
    }

    interface GuessAnswerCallback {
        void onResult(boolean isSuccess, String msg, GuessAddAnswerModel data);
    }

    interface LaunchModelsCallback {
        void onLaunchModelsResult(boolean isSuccess, String msg, ArrayList<LaunchBstModel> data);
    }

    interface ResultCallback {
        void onRequestResult(boolean isSuccess, String msg, ABaseModel data);
    }

    interface ChatTaskListCallback {
        void onChatTasksResult(boolean isSuccess, String msg, ArrayList<ChatTaskListModel> data);
    }

    interface GuessDetailCallback {
        void onResult(boolean isSuccess, String msg, GuessGroup data);
    }

    interface GuessingRecordCallback {
        void onResult(boolean isSuccess, String msg, GuessingRecordModel data);
    }

    interface UserGuessLogCallback {
        void onResult(boolean isSuccess, String msg, ArrayList<UserGuessLogModel> data);
    }

    interface GroupDetailModelCallback {
        void onResult(boolean isSuccess, String msg, GroupDetailModel data);
    }


    interface LogiciansCallback {
        void onResult(boolean isSuccess, String msg, LogiciansModel data);
    }

    interface ShopBindCallback {
        void onResult(boolean isSuccess, String msg, ShopBindModel data);
    }

    /**
     * For this callback, as for SchemeListCallback and MyProductsCallback, the flag depends on the
     * response code alone.
     */
    interface ExpertAttentionCallback {
        void onResult(boolean isSuccess, String msg, ExpertAttentionModel data);
    }

    interface AnalysisListCallback{
        void onResult(boolean isSuccess, String msg, ArrayList<AnalysisListItem> data);
    }

    interface SchemeListCallback{
        void onResult(boolean isSuccess, String msg, SchemeListInfo data);
    }

    interface MyProductsCallback{
        void onResult(boolean isSuccess, String msg, MyProductModel data);
    }

    interface ExpertDetailCallback{
        void onResult(boolean isSuccess, String msg, ExpertDetail data);
    }

    interface GroupDetailCallback {
        void onResult(boolean isSuccess, String msg, GroupDetail data);
    }
}
