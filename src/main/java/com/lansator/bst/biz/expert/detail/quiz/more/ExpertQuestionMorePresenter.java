/*
 * Loads an expert's questions five per page and hands each page to the view. start resets to page
 * one, and reload fetches the current index. handleResult advances that index after a page that
 * reports more, so start followed by reloads walks forward page by page. A sequence number drops
 * replies from requests that a newer one has superseded.
 */
package com.lansator.bst.biz.expert.detail.quiz.more;

import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.question.ExpertQuestionApi;
import com.lansator.bst.model.product.expert.question.ExpertQuestionMoreInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.Map;

public class ExpertQuestionMorePresenter implements ExpertQuestionMoreContract.Presenter {

    private String type;
    private String expertId;
    private ExpertQuestionMoreContract.View2 view;
    private ExpertQuestionApi api;
    private int pageIndex = 1;
    /**
     * Shared request parameters: expertId and pageSize are fixed here, and pageIndex is
     * overwritten before each request.
     */
    private Map<String, String> params;
    private boolean hasNext = false;
    /**
     * Incremented for each page request. A callback whose captured value no longer matches this
     * counter is stale.
     */
    private int requestSeq;

    public ExpertQuestionMorePresenter(String expertId, String type, ExpertQuestionMoreContract.View2 view) {
        this.expertId = expertId;
        this.view = view;
        this.type = type;
        api = new ExpertQuestionApi(view.getContext());

        params = new FilterNullMap<>();
        params.put("expertId", expertId);
        params.put("pageSize", "5");
    }

    @Override
    public void detach() {
        api.disposeAll();
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public void askQuestion(String question) {
        // A separate map keeps the question out of the shared paging parameters.
        Map<String, String> params = new FilterNullMap<>();
        params.put("expertId", expertId);
        params.put("question", question);
        api.saveQuestion(params, new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                if (response.hasError()) {
                    ToastUtil.with(view.getContext()).show(response.getMessage());
                } else {
                    String msg = response.getData();
                    if (TextUtils.isEmpty(msg)) {
                        msg = "提交成功";
                    }
                    ToastUtil.with(view.getContext()).show(msg);
                    // A successful question restarts the list from page one.
                    start();
                }
            }
        });
    }

    @Override
    public void start() {
        pageIndex = 1;
        requestPage();
    }

    @Override
    public void reload() {
        requestPage();
    }

    private void requestPage() {
        params.put("pageIndex", String.valueOf(pageIndex));
        final int seq = ++requestSeq;
        // Type "2" loads the expert's questions. Any other value, including null, loads the user's
        // own questions.
        if (TextUtils.equals(type, ExpertQuestionMoreActivity.TYPE_MORE_QUESTIONS)) {
            api.getExpertQuestions(params, new ResponseCallback<ExpertQuestionMoreInfo>() {
                @Override
                public void onResult(ApiResponse<ExpertQuestionMoreInfo> response) {
                    // Example: start sends seq 1, and a refresh before it returns sends seq 2, so
                    // the reply for seq 1 is dropped and cannot overwrite the list.
                    if (seq != requestSeq) {
                        return;
                    }
                    // The view gets the index of the page just received, before handleResult moves
                    // it on. For example, after page 1 with more pages, the view sees 1 and the
                    // next reload asks for 2.
                    view.onQuestionsLoaded(response, pageIndex);
                    handleResult(response);
                }
            });
        } else {
            api.getMyQuestions(params, new ResponseCallback<ExpertQuestionMoreInfo>() {
                @Override
                public void onResult(ApiResponse<ExpertQuestionMoreInfo> response) {
                    if (seq != requestSeq) {
                        return;
                    }
                    view.onQuestionsLoaded(response, pageIndex);
                    handleResult(response);
                }
            });
        }
    }

    // Advances the page index only when the server reports more pages
    private void handleResult(ApiResponse<ExpertQuestionMoreInfo> response) {
        if (!response.hasError()) {
            ExpertQuestionMoreInfo info = response.getData();
            hasNext = info.isHasNext();
            if (info.isHasNext()) {
                pageIndex++;
            }
        }
    }

}
