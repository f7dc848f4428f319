/*
 * Read-only Gson item with five String fields bound by SerializedName, including num_str to numStr
 * and ori_price to oriPrice. Prices stay text: with the sample price 180 and ori_price 360, a
 * caller must parse both before working out that 180 is half of 360.
 */
package com.lansator.sportsapp.model.product;

import com.google.gson.annotations.SerializedName;

public class ProductFieldListItem {

    /**
     * fid : 2113
     * num : 5
     * num_str : 5场
     * price : 180
     * ori_price : 360
     */

    @SerializedName("fid")
    private String fid;
    @SerializedName("num")
    private String num;
    @SerializedName("num_str")
    private String numStr;
    @SerializedName("price")
    private String price;
    @SerializedName("ori_price")
    private String oriPrice;

    public String getFid() {
        return fid;
    }

    public String getNum() {
        return num;
    }

    public String getNumStr() {
        return numStr;
    }


    public String getOriPrice() {
        return oriPrice;
    }

    public String getPrice() {
        return price;
    }
}
