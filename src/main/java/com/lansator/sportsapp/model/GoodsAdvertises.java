/*
 * Holds one entry's FBSTURL and PicPath strings and its FWIDTH and FHEIGHT as ints, with plain
 * accessors.
 */
package com.lansator.sportsapp.model;

/**
 * Description： 广告图<br>
 */
public class GoodsAdvertises {

    private String FBSTURL;
    /**
     * FHEIGHT and FWIDTH default to 0 when never set, so any code that works out a ratio from them
     * has to handle a zero value.
     */
    private int FHEIGHT;
    private int FWIDTH;
    private String PicPath;

    public String getFBSTURL() {
        return FBSTURL;
    }

    public int getFHEIGHT() {
        return FHEIGHT;
    }

    public int getFWIDTH() {
        return FWIDTH;
    }

    public String getPicPath() {
        return PicPath;
    }

    public void setFBSTURL(String FBSTURL) {
        this.FBSTURL = FBSTURL;
    }

    public void setFHEIGHT(int FHEIGHT) {
        this.FHEIGHT = FHEIGHT;
    }

    public void setFWIDTH(int FWIDTH) {
        this.FWIDTH = FWIDTH;
    }

    public void setPicPath(String PicPath) {
        this.PicPath = PicPath;
    }

}
