/*
 * A name and value pair of strings, read-only after decoding.
 */
package com.lansator.bst.model.worldCup;

public class WorldCupDataScheduleTag {

    /** name 名称	*/
    private String name;

    /** value 值	*/
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
