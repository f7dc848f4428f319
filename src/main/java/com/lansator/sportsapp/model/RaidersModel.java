/*
 * Wraps one item of RaidersDataModel content with an int Type. Each constructor sets Type and at
 * most one of the three payload fields, leaving the others null. Only the getter that matches the
 * constructor used can return a payload, and Type is what tells callers which one that is.
 */
package com.lansator.sportsapp.model;

public class RaidersModel {
    /*详情*/
   RaidersDataModel.DataEntity.RaidersTacticsDetailListEntity tacticsDetail;
    RaidersDataModel.DataEntity.RaidersTacticsEntity raidersTacticsEntity;
RaidersDataModel.DataEntity.RaidersProductListEntity raidersProduct;
    /*类型*/
    private int Type;
    public RaidersModel(int type, RaidersDataModel.DataEntity.RaidersTacticsDetailListEntity tacticsDetail) {
        Type = type;
        this.tacticsDetail = tacticsDetail;
    }

    public RaidersDataModel.DataEntity.RaidersProductListEntity getRaidersProduct() {
        return raidersProduct;
    }

    public RaidersDataModel.DataEntity.RaidersTacticsEntity getRaidersTacticsEntity() {
        return raidersTacticsEntity;
    }

    public RaidersDataModel.DataEntity.RaidersTacticsDetailListEntity getTacticsDetail() {
        return tacticsDetail;
    }

    public int getType() {
        return Type;
    }

    /**
     * Changes only the type and not the payload, so it can leave Type pointing at a getter that
     * returns null.
     */
    public void setType(int type) {
        Type = type;
    }

    public RaidersModel(int type, RaidersDataModel.DataEntity.RaidersProductListEntity raidersProduct) {
        Type = type;
        this.raidersProduct = raidersProduct;
    }

    public RaidersModel(int type, RaidersDataModel.DataEntity.RaidersTacticsEntity raidersTacticsEntity) {

        this.raidersTacticsEntity = raidersTacticsEntity;
        Type = type;
    }
    /**
     * Builds an item with no payload, so all three payload getters return null.
     */
    public RaidersModel(int type) {

        Type = type;
    }
}
