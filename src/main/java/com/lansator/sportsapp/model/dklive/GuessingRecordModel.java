/*
 * Extends ABaseModel with a picRoot string and a list of GuessModel entries.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.bst.model.guess.GuessModel;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 猜球趋势model
 */

public class GuessingRecordModel extends ABaseModel {

    private String picRoot;
    private List<GuessModel> Data;

    public List<GuessModel> getData() {
        // Never returns null: when no list is set it returns a new empty list, and items added to
        // that list are not stored.
        return Data == null ? new ArrayList<GuessModel>() : Data;
    }

    public String getPicRoot() {
        return picRoot;
    }

    public void setData(List<GuessModel> Data) {
        this.Data = Data;
    }

    public void setPicRoot(String picRoot) {
        this.picRoot = picRoot;
    }

}
