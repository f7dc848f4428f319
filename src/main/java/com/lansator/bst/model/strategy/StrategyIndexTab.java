/*
 * Read-only holder of one tab's id and name, both kept as strings.
 */
package com.lansator.bst.model.strategy;

public class StrategyIndexTab {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
