/*
 * Immutable pair of img and url strings, both fixed by the constructor with no null checks.
 */
package com.lansator.bst.model.product.expert;

public class ExlosionDescModel {
    private String img;
    private String url;

    public ExlosionDescModel(String img, String url) {
        this.img = img;
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
