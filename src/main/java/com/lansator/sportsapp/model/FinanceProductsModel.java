/*
 * One list row that pairs an int Type with at most one payload from FinanceProductsTopModel: a
 * good-list entry, a poor-list entry or a title string. Each of the four constructors sets Type
 * and one or no payload, leaving the others null. The setters can later fill more than one, and
 * nothing here checks Type against the payload that is set.
 */
package com.lansator.sportsapp.model;

public class FinanceProductsModel {
    private int Type;
    private String goodAndPoorTitle;
    private FinanceProductsTopModel.DataEntity.GoodListEntity goodListEntity;
    private FinanceProductsTopModel.DataEntity.PoorListEntity poorListEntity;

    /**
     * Sets only the poor-list payload, so goodListEntity and goodAndPoorTitle stay null.
     */
    public FinanceProductsModel(int type, FinanceProductsTopModel.DataEntity.PoorListEntity poorListEntity) {
        this.poorListEntity = poorListEntity;
        this.Type = type;
    }

    public String getGoodAndPoorTitle() {
        return goodAndPoorTitle;
    }

    public FinanceProductsTopModel.DataEntity.GoodListEntity getGoodListEntity() {
        return goodListEntity;
    }

    public FinanceProductsTopModel.DataEntity.PoorListEntity getPoorListEntity() {
        return poorListEntity;
    }

    public int getType() {
        return Type;
    }

    public void setGoodAndPoorTitle(String goodAndPoorTitle) {
        this.goodAndPoorTitle = goodAndPoorTitle;
    }

    public void setGoodListEntity(FinanceProductsTopModel.DataEntity.GoodListEntity goodListEntity) {
        this.goodListEntity = goodListEntity;
    }

    public void setPoorListEntity(FinanceProductsTopModel.DataEntity.PoorListEntity poorListEntity) {
        this.poorListEntity = poorListEntity;
    }

    public void setType(int type) {
        Type = type;
    }

    /**
     * Sets only the good-list payload, so poorListEntity and goodAndPoorTitle stay null.
     */
    public FinanceProductsModel(int type, FinanceProductsTopModel.DataEntity.GoodListEntity goodListEntity) {
        this.Type = type;
        this.goodListEntity = goodListEntity;
    }

    public FinanceProductsModel(int type, String goodAndPoorTitle) {
        this.Type = type;
        this.goodAndPoorTitle = goodAndPoorTitle;
    }

    /**
     * Sets only Type, so every payload stays null until a setter fills it.
     */
    public FinanceProductsModel(int type) {
        this.Type = type;
    }


}
