/*
 * Extends ABaseModel with one Data string, stored and returned unchanged.
 */
package com.lansator.sportsapp.model;

public class UpdateUserInfo extends ABaseModel {

    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
