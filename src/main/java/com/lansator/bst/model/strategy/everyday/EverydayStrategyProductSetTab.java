/*
 * Holds a tab name and a string type code, with the codes listed as constants; the fields have no
 * setters or constructor, so only reflection-based deserialization fills them.
 */
package com.lansator.bst.model.strategy.everyday;

public class EverydayStrategyProductSetTab {

    /**
     * Type codes are strings, so match them with equals().
     */
    public static final String TYPE_RECEIVE = "1";
    public static final String TYPE_REMIND = "2";
    public static final String TYPE_ATTENTION = "3";
    public static final String TYPE_RECOMMEND = "4";

    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
