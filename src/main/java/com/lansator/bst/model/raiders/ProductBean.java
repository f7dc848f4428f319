/*
 * Read-only product entry with id, name, description, image and two prices, now_price and
 * ori_price, plus is_buy and receive flags.
 */
package com.lansator.bst.model.raiders;

public class ProductBean {
    private String img;
    private boolean is_buy;
    /**
     * Both prices stay strings; any comparison or arithmetic needs the caller to parse them first.
     */
    private String now_price;
    private String ori_price;
    private String product_desc;
    private String product_id;
    private String product_name;
    private boolean receive;

    public String getImg() {
        return img;
    }

    public boolean isIs_buy() {
        return is_buy;
    }

    public String getNow_price() {
        return now_price;
    }

    public String getOri_price() {
        return ori_price;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public boolean isReceive() {
        return receive;
    }
}
