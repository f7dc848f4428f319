/*
 * Holds a list of ExpertListData items alongside the fields it inherits from ABaseModel.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class ExpertFmModle extends ABaseModel {
    private List<ExpertListData> Data;

    public List<ExpertListData> getData() {
        return Data;
    }
}
