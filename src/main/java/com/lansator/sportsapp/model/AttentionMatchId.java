/*
 * Extends ABaseModel's response fields with a single String Data value.
 */
package com.lansator.sportsapp.model;

public class AttentionMatchId extends ABaseModel {
    private String Data;

    public void setData(String Data) {
        this.Data = Data;
    }

    public String getData() {
        return Data;
    }
}
