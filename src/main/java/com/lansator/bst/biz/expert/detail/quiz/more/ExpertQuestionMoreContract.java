/*
 * Defines both sides of the question list screen: the view receives each loaded page with its
 * index, and the presenter restarts, pages forward and reports whether more pages remain.
 */
package com.lansator.bst.biz.expert.detail.quiz.more;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.product.expert.question.ExpertQuestionMoreInfo;

public interface ExpertQuestionMoreContract {

    interface View2 extends BaseView<Presenter> {

        void onQuestionsLoaded(ApiResponse<ExpertQuestionMoreInfo> response, int pageIndex);

        Context getContext();
    }

    interface Presenter extends BasePresenter {

        void reload();

        void detach();

        boolean hasNext();

        void askQuestion(String text);
    }
}
