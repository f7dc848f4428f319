/*
 * Declares one-method listener interfaces that receive the outcome of a call. Most take an int
 * status followed by a model object. Method names vary between onResult, onLoadResult,
 * onActionResult, onSubmitResult and onOperationResult, so an implementation must match the exact
 * name of the interface it implements. Nested interfaces are implicitly public and static.
 * Parameters marked @Nullable may arrive as null; unmarked ones carry no statement either way.
 */
package com.lansator.callback;

import android.support.annotation.Nullable;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstExpertInfo;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.MatchSchedulesModel;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.bookask.AskExpert;
import com.lansator.sportsapp.model.bookask.AskExpertListResult;
import com.lansator.sportsapp.model.bookask.AskExpertPriceResult;
import com.lansator.sportsapp.model.bookask.BuyReplyResult;
import com.lansator.sportsapp.model.bookask.ExpertShortMessageResult;
import com.lansator.sportsapp.model.bookask.QuestionShareResult;
import com.lansator.sportsapp.model.bookask.RewardAnswerResult;
import com.lansator.sportsapp.model.financial.FinancialCenterResult;
import com.lansator.sportsapp.model.financial.FinancialDetailResult;
import com.lansator.sportsapp.model.financial.FinancialMessageResult;
import com.lansator.sportsapp.model.financial.FinancialReportResult;
import com.lansator.sportsapp.model.financial.FinancialSelectWeekResult;
import com.lansator.sportsapp.model.financial.WeekHotProductResult;
import com.lansator.sportsapp.model.financial.WeekHotSpotResult;
import com.lansator.sportsapp.model.usercenter.RedPkgAccountResult;
import com.lansator.sportsapp.model.usercenter.RedPkgLogResult;
import com.lansator.sportsapp.model.usercenter.RedPkgUserResult;

public interface FinanceCallbacks {
    /**
     * This callback has no int status to branch on. It passes a long currentTime and a justLook
     * flag together with the nullable detail.
     */
    interface FinancialDetailCallback {
        void onResult(long currentTime, boolean justLook, @Nullable FinancialDetailResult result);
    }

    interface FinancialSelectWeekCallback {
        void onResult(int status, @Nullable FinancialSelectWeekResult result);
    }

    interface FinancialReportCallback {
        void onResult(int status, @Nullable FinancialReportResult result);
    }

    interface FinancialCenterCallback {
        void onResult(int status, @Nullable FinancialCenterResult result);
    }

    interface WeekHotSpotCallback {
        void onResult(int status, @Nullable WeekHotSpotResult result);
    }

    interface WeekHotProductCallback {
        void onResult(int status, @Nullable WeekHotProductResult result);
    }

    interface AskExpertListCallback {
        void onResult(int status, @Nullable AskExpertListResult result);
    }

    interface AskExpertPriceCallback {
        void onResult(int status, @Nullable AskExpertPriceResult result);
    }

    interface AskExpertCallback {
        void onResult(int status, AskExpert result);
    }

    interface AskLookerListCallback {
        void onResult(int status, AskLookerList result);
    }

    interface AskLookerListStatusCallback {
        void onResult(int status, @Nullable AskLookerList result);
    }

    interface AskLookerListDataCallback {
        void onLoadResult(int status, @Nullable AskLookerList result);
    }

    interface AskLookerListResultCallback {
        void onResult(int status, @Nullable AskLookerList result);
    }

    interface ExpertShortMessageCallback {
        void onResult(int status, ExpertShortMessageResult result);
    }

    interface MatchSchedulesCallback {
        void onResult(int status, @Nullable MatchSchedulesModel result);
    }

    interface BaseModelStatusCallback {
        void onActionResult(int status, @Nullable ABaseModel result);
    }

    interface ABaseModelDataCallback {
        void onLoadResult(int status, @Nullable ABaseModel result);
    }

    interface AskAwardCallback {
        void onResult(int status, @Nullable AskAwardValues result);
    }

    /**
     * The first parameter is named action here and in BuyReplyCallback. It is still an int in the
     * same leading position as the status in the other callbacks.
     */
    interface RewardAnswerCallback {
        void onResult(int action, @Nullable RewardAnswerResult data);
    }

    /**
     * Delivers a raw String instead of a model, so any further parsing falls to the
     * implementation.
     */
    interface StringCallback {
        void onResult(int i, String s);
    }

    interface QuestionShareCallback {
        void onResult(int i, @Nullable QuestionShareResult result);
    }

    interface ThirdPlatformLoginCallback {
        void onResult(int i, @Nullable LoginResult result, ThirdPlatformInfo platformInfo);
    }

    interface BaseModelResultCallback {
        void onResult(int i, ABaseModel result);
    }

    /**
     * NullableLoginResultCallback and LoginResultCallback take the same arguments but differ in
     * method name: onResult versus onActionResult.
     */
    interface NullableLoginResultCallback {
        void onResult(int i, @Nullable LoginResult result);
    }

    interface NullableBaseModelResultCallback {
        void onSubmitResult(int i, @Nullable ABaseModel result);
    }

    interface LoginResultCallback {
        void onActionResult(int i, @Nullable LoginResult result);
    }

    interface BuyReplyCallback {
        void onResult(int action, @Nullable BuyReplyResult data);
    }

    interface RedPkgUserCallback {
        void onResult(int i, RedPkgUserResult result);
    }

    interface RedPkgAccountCallback {
        void onResult(int code, RedPkgAccountResult result);
    }

    interface RedPkgLogCallback {
        void onResult(int i, RedPkgLogResult result);
    }

    interface BstExpertInfoCallback {
        void onResult(int i, @Nullable BstExpertInfo result);
    }

    interface FinancialMessageCallback {
        void onResult(int i, FinancialMessageResult result);
    }

    interface NullableBaseModelCallback {
        void onResult(int i, @Nullable ABaseModel result);
    }

    interface BaseModelCallback {
        void onOperationResult(int i, ABaseModel result);
    }
}
