/*
 * Pairs a type string with a selection flag; both fields are public and mutable.
 */
package com.lansator.sportsapp.model;

public class DataIndexTeypModel {

    public String type;
    public boolean select;

    public DataIndexTeypModel(String type, boolean select) {
        this.type = type;
        this.select = select;
    }
}
