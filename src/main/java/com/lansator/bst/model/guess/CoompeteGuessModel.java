/*
 * Wraps an ArrayList of GuessModel; getData() returns null until setData runs.
 */
package com.lansator.bst.model.guess;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;

public class CoompeteGuessModel extends ABaseModel {


    private ArrayList<GuessModel> Data;

    public ArrayList<GuessModel> getData() {
        return Data;
    }

    public void setData(ArrayList<GuessModel> Data) {
        this.Data = Data;
    }
}
