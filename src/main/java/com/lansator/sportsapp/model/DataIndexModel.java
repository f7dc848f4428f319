/*
 * Wraps one public, mutable int type code that is set in the constructor.
 */
package com.lansator.sportsapp.model;

public class DataIndexModel {

    public int DataIndexType;

    public DataIndexModel(int dataIndexType) {
        DataIndexType = dataIndexType;
    }
}
