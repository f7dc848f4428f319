/*
 * Read-only wrapper whose Data holds a single AskLookerList.QuestionsEntity.
 */
package com.lansator.sportsapp.model.ask;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * Description: 详细信息
 */
public class AskDetailInfo extends ABaseModel {
    private AskLookerList.QuestionsEntity Data;

    public AskLookerList.QuestionsEntity getData() {
        return Data;
    }
}
