/*
 * Wraps an ArrayList of LaunchBstModel; getData() returns null until setData runs.
 */
package com.lansator.bst.model.guess;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;

import java.util.ArrayList;

public class GuessMatchListModel extends ABaseModel {


    ArrayList<LaunchBstModel> Data;

    public ArrayList<LaunchBstModel> getData() {
        return Data;
    }

    public void setData(ArrayList<LaunchBstModel> Data) {
        this.Data = Data;
    }
}
