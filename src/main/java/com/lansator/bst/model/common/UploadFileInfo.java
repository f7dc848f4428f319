/*
 * Holds the URL returned for an uploaded file, which is null until filled.
 */
package com.lansator.bst.model.common;

public class UploadFileInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
