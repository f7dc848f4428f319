/*
 * Pairs a view type number with at most one payload: an ExpertListData item, a QuestionsEntity, or
 * neither, chosen by which constructor runs.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.myquestion.ConsultModel;

public class ExpertPromotionModel {
    int typeView;
    ExpertListData mExpertListData;
    /**
     * Neither payload has a setter, so outside this package it is fixed at construction; the
     * getter for the payload that was not passed in returns null.
     */
    ConsultModel.QuestionsEntity  questionsEntity;

    public ExpertPromotionModel(int typeView, ExpertListData mExpertListData) {
        this.typeView = typeView;
        this.mExpertListData = mExpertListData;
    }

    public ConsultModel.QuestionsEntity getQuestionsEntity() {
        return questionsEntity;
    }

    public int getTypeView() {
        return typeView;
    }

    public ExpertListData getmExpertListData() {
        return mExpertListData;
    }

    public void setTypeView(int typeView) {
        this.typeView = typeView;
    }

    public ExpertPromotionModel(int typeView, ConsultModel.QuestionsEntity questionsEntity) {
        this.typeView = typeView;
        this.questionsEntity = questionsEntity;
    }

    public ExpertPromotionModel(int typeView) {
        this.typeView = typeView;
    }
}
