/*
 * Read-only holder of one privilege entry: description, icon, id, title and link, all strings.
 */
package com.lansator.bst.model.vipWorld;

public class VipWorldPrivilegeItem {
    private String desc;
    private String icon;
    private String id;
    private String title;
    private String url;

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
