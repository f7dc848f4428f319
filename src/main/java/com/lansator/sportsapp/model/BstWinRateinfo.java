/*
 * Holds one product's win-rate record: image, id, name, rank text, sequence number, rate and a
 * detail string. The sample above shows the JSON keys these fields match.
 */
package com.lansator.sportsapp.model;

public class BstWinRateinfo {

    /**
     * ImgUrl : 11
     * ProductId : 1
     * ProductName : 精选
     * Rank : 超低
     * Squence : 2
     * WinRate : 76
     * WinRateInfo : 123
     */

    private String ImgUrl;
    /**
     * `ProductId` is an int here but a `String` in `BstProductInfoItem`, so matching the two needs
     * a conversion.
     */
    private int ProductId;
    private String ProductName;
    private String Rank;
    /**
     * `Squence` is spelled this way to match its key. It stays 0 when missing.
     */
    private int Squence;
    /**
     * `WinRate` is a whole number, as in the sample value 76.
     */
    private int WinRate;
    private String WinRateInfo;

    public String getImgUrl() {
        return ImgUrl;
    }

    public int getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getRank() {
        return Rank;
    }

    public int getSquence() {
        return Squence;
    }

    public int getWinRate() {
        return WinRate;
    }

    public String getWinRateInfo() {
        return WinRateInfo;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public void setProductId(int ProductId) {
        this.ProductId = ProductId;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public void setRank(String Rank) {
        this.Rank = Rank;
    }

    public void setSquence(int Squence) {
        this.Squence = Squence;
    }

    public void setWinRate(int WinRate) {
        this.WinRate = WinRate;
    }

    public void setWinRateInfo(String WinRateInfo) {
        this.WinRateInfo = WinRateInfo;
    }
}
