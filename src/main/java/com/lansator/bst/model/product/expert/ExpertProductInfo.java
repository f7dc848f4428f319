/*
 * Holds two product lists for an expert, js and jh, each with its own title string read from
 * js_title and jh_title. The list getters return the immutable empty list when a list is missing.
 * The title getters can return null.
 */
package com.lansator.bst.model.product.expert;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.product.ProductListItem;

import java.util.Collections;
import java.util.List;

public class ExpertProductInfo {
    /**
     * js
     */
    private List<ProductListItem> js;
    /**
     * jh
     */
    private List<ProductListItem> jh;
    /**
     * js_title
     */
    @SerializedName("js_title")
    private String jsTitle;
    /**
     * jh_title
     */
    @SerializedName("jh_title")
    private String jhTitle;

    /**
     * Null becomes Collections.emptyList(), which cannot be added to.
     */
    public List<ProductListItem> getJh() {
        return jh == null ? Collections.emptyList() : jh;
    }

    public String getJhTitle() {
        return jhTitle;
    }

    /**
     * Same null handling as getJh.
     */
    public List<ProductListItem> getJs() {
        return js == null ? Collections.emptyList() : js;
    }

    public String getJsTitle() {
        return jsTitle;
    }
}
