/*
 * One tab with id, name and url strings and an isDefault flag that, as a primitive boolean, reads
 * false unless set.
 */
package com.lansator.bst.model.product.expert;

public class ExpertIndexTab {
    private boolean isDefault;
    private String id;
    private String name;
    private String url;

    public boolean isDefault() {
        return isDefault;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
