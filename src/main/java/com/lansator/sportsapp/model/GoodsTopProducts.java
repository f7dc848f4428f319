/*
 * Holds one product entry: AppUrl, Code, FTITLE, Img, SmallPic and Url strings, FMARKETPRICE and
 * FSALEPRICE as ints, an int Id and an IsHot flag. It is the element type of the top-products list
 * in GoodsHome and of the list in each GoodsProductCategories.
 */
package com.lansator.sportsapp.model;

public class GoodsTopProducts {

    private String AppUrl;
    private String Code;
    /**
     * Both prices are ints and default to 0 when absent.
     */
    private int FMARKETPRICE;
    private int FSALEPRICE;
    private String FTITLE;
    private int Id;
    private String Img;
    private boolean IsHot;
    private String SmallPic;
    private String Url;

    public String getAppUrl() {
        return AppUrl;
    }

    public String getCode() {
        return Code;
    }

    public int getFMARKETPRICE() {
        return FMARKETPRICE;
    }

    public int getFSALEPRICE() {
        return FSALEPRICE;
    }

    public String getFTITLE() {
        return FTITLE;
    }

    public int getId() {
        return Id;
    }

    public String getImg() {
        return Img;
    }

    public String getSmallPic() {
        return SmallPic;
    }

    public String getUrl() {
        return Url;
    }
    /**
     * This boolean getter uses the is- prefix, while its setter is named setIsHot.
     */
    public boolean isHot(){
        return IsHot;
    }

    public void setAppUrl(String AppUrl) {
        this.AppUrl = AppUrl;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setFMARKETPRICE(int FMARKETPRICE) {
        this.FMARKETPRICE = FMARKETPRICE;
    }

    public void setFSALEPRICE(int FSALEPRICE) {
        this.FSALEPRICE = FSALEPRICE;
    }

    public void setFTITLE(String FTITLE) {
        this.FTITLE = FTITLE;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    /**
     * The parameter isHot differs from the field IsHot only in case; Java names are
     * case-sensitive, so this assignment writes the field without needing this.
     */
    public void setIsHot(boolean isHot) {
        IsHot = isHot;
    }

    public void setSmallPic(String SmallPic) {
        this.SmallPic = SmallPic;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

}
