/*
 * One entry with name, description, icon and url strings, all read-only and unparsed.
 */
package com.lansator.bst.model.share;

public class MoreTJModel {
    private String desc;
    private String icon;
    private String name;
    private String url;

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
