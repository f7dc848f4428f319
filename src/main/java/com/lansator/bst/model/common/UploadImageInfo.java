/*
 * Holds an uploaded image's URL and the message text that comes with it.
 */
package com.lansator.bst.model.common;

public class UploadImageInfo {
    private String imgUrl;
    private String message;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMessage() {
        return message;
    }
}
