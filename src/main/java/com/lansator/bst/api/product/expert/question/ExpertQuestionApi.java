/*
 * Turns the expert-question endpoints into callback-style calls. Each method builds an
 * ExpertQuestionService through the inherited requestWithParams, bound to ApiUrls.VipHostUrl with
 * a new ResponseParserFactory. It then asks that service for the matching Observable and passes
 * it, with the caller's callback, to the inherited subscribe. The class keeps no state of its own,
 * so the methods can be called in any order, and each call builds its service again.
 */
package com.lansator.bst.api.product.expert.question;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.api.ResponseParserFactory;
import com.lansator.bst.model.product.expert.question.ExpertQuestionIndexInfo;
import com.lansator.bst.model.product.expert.question.ExpertQuestionMoreInfo;
import com.lansator.bst.model.product.expert.question.ExpertQuestionPayInfo;
import com.lansator.sportsapp.core.ApiUrls;

import io.reactivex.Observable;

import java.util.Map;

public class ExpertQuestionApi extends BaseServerApi {
    /**
     * The context is passed only to the base class; this class keeps no reference of its own.
     */
    public ExpertQuestionApi(Context mContext) {
        super(mContext);
    }

    public void checkNew(Map<String, String> params, ResponseCallback<Boolean> callback) {
        ExpertQuestionService service = requestWithParams(ApiUrls.VipHostUrl, new ResponseParserFactory(), ExpertQuestionService.class);
        // Creating the Observable sends nothing; the request starts only when subscribe subscribes
        // to it, and the outcome reaches the caller through the callback.
        Observable<Boolean> observable = service.checkNew(params);
        subscribe(observable, callback);
    }


    public void getIndex(Map<String, String> params, ResponseCallback<ExpertQuestionIndexInfo> callback) {
        ExpertQuestionService service = requestWithParams(ApiUrls.VipHostUrl, new ResponseParserFactory(), ExpertQuestionService.class);
        Observable<ExpertQuestionIndexInfo> observable = service.getIndex(params);
        subscribe(observable, callback);
    }

    public void getPayInfo(Map<String, String> params, ResponseCallback<ExpertQuestionPayInfo> callback) {
        ExpertQuestionService service = requestWithParams(ApiUrls.VipHostUrl, new ResponseParserFactory(), ExpertQuestionService.class);
        Observable<ExpertQuestionPayInfo> observable = service.getPayInfo(params);
        subscribe(observable, callback);
    }

    public void getExpertQuestions(Map<String, String> params, ResponseCallback<ExpertQuestionMoreInfo> callback) {
        ExpertQuestionService service = requestWithParams(ApiUrls.VipHostUrl, new ResponseParserFactory(), ExpertQuestionService.class);
        Observable<ExpertQuestionMoreInfo> observable = service.getExpertQuestions(params);
        subscribe(observable, callback);
    }

    public void getMyQuestions(Map<String, String> params, ResponseCallback<ExpertQuestionMoreInfo> callback) {
        ExpertQuestionService service = requestWithParams(ApiUrls.VipHostUrl, new ResponseParserFactory(), ExpertQuestionService.class);
        Observable<ExpertQuestionMoreInfo> observable = service.getMyQuestions(params);
        subscribe(observable, callback);
    }

    /**
     * The callback gets the response as a String, and the parameters go out in the URL query
     * because the service declares this call as a GET.
     */
    public void saveQuestion(Map<String, String> params, ResponseCallback<String> callback) {
        ExpertQuestionService service = requestWithParams(ApiUrls.VipHostUrl, new ResponseParserFactory(), ExpertQuestionService.class);
        Observable<String> observable = service.saveQuestion(params);
        subscribe(observable, callback);
    }
}
