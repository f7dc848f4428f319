/*
 * Holds one type-and-topic record in which id is an int but typeId is a String. The class is
 * Serializable, so Java serialization can write it as a whole.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

public class ExpertTypeAndTopIC implements Serializable {
    private String icon;
    private int id;
    private String topic;
    private String typeId;
    private String typeName;

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
