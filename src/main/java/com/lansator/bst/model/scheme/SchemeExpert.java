/*
 * Identifies an expert by id, name and head, all read-only strings.
 */
package com.lansator.bst.model.scheme;

public class SchemeExpert {
    private String head;
    private String id;
    private String name;

    public String getHead() {
        return head;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
