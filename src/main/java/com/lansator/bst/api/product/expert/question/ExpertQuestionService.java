/*
 * Retrofit interface for the question endpoints. Each one is a GET that sends its whole parameter
 * map as URL query parameters and delivers the response as an RxJava Observable.
 */
package com.lansator.bst.api.product.expert.question;

import com.lansator.bst.model.product.expert.question.ExpertQuestionIndexInfo;
import com.lansator.bst.model.product.expert.question.ExpertQuestionMoreInfo;
import com.lansator.bst.model.product.expert.question.ExpertQuestionPayInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Describe: 专家问答
 */
public interface ExpertQuestionService {

    /**
     * 获取未读专家问答回复
     */
    @GET("api/question/checkNew")
    Observable<Boolean> checkNew(@QueryMap Map<String, String> params);

    /**
     * Retrofit throws IllegalArgumentException for a null map, key or value, so callers must leave
     * out absent entries.
     */
    @GET("api/question/getIndex")
    Observable<ExpertQuestionIndexInfo> getIndex(@QueryMap Map<String, String> params);

    @GET("api/question/getPayInfo")
    Observable<ExpertQuestionPayInfo> getPayInfo(@QueryMap Map<String, String> params);

    /**
     * getExpertQuestions and getMyQuestions parse into the same ExpertQuestionMoreInfo model and
     * differ only in path.
     */
    @GET("api/question/getExpertQuestions")
    Observable<ExpertQuestionMoreInfo> getExpertQuestions(@QueryMap Map<String, String> params);

    @GET("api/question/getMyQuestions")
    Observable<ExpertQuestionMoreInfo> getMyQuestions(@QueryMap Map<String, String> params);


    @GET("api/question/saveQuestion")
    Observable<String> saveQuestion(@QueryMap Map<String, String> params);
}
