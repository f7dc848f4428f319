/*
 * Describes one purchasable offer as eight strings covering its icon, name, price, description,
 * type, days, image and data count. Only dataCount has a setter. The other fields have getters
 * alone, so code outside this class can only read them.
 */
package com.lansator.sportsapp.model.dataActuary;

public class DataActuaryBuyInfo {
    private String icon;
    private String name;
    private String price;
    private String desc;
    private String type;
    private String days;
    private String img;
    private String dataCount;

    public String getDataCount() {
        return dataCount;
    }

    public void setDataCount(String dataCount) {
        this.dataCount = dataCount;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    public String getDays() {
        return days;
    }

    public String getImg() {
        return img;
    }
}
