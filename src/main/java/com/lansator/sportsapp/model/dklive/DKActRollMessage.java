/*
 * Plain holder for an id and a roll_message string, each with a getter and a setter and no other
 * logic.
 */
package com.lansator.sportsapp.model.dklive;

public class DKActRollMessage {

    private String id;
    private String roll_message;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoll_message() {
        return roll_message;
    }

    public void setRoll_message(String roll_message) {
        this.roll_message = roll_message;
    }
}
