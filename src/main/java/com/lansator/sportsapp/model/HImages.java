/*
 * Holds three strings, BiglImg, SmallImg and Content, and is Serializable with only String fields.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

public class HImages implements Serializable {

    /**
     * Fixed version id; changing it makes instances serialized earlier fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -4160939659362090101L;
    private String BiglImg;
    private String Content;
    private String SmallImg;

    public String getBiglImg() {
        return BiglImg;
    }

    public String getContent() {
        return Content;
    }

    public String getSmallImg() {
        return SmallImg;
    }

    public void setBiglImg(String BiglImg) {
        this.BiglImg = BiglImg;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setSmallImg(String SmallImg) {
        this.SmallImg = SmallImg;
    }
}
