/*
 * Extends ABaseModel with a list of PropData entries.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Desription:
 * 道具
 *
 */
public class PropModel extends ABaseModel{
    /**
     * When Data is null, each call returns a new empty list that is not stored, so additions to it
     * are lost.
     */
    public List<PropData> getData() {
		if(Data == null){
			return new ArrayList<>();
		}
        return Data;
    }

    public void setData(List<PropData> data) {
        Data = data;
    }

    private List<PropData> Data;
}
