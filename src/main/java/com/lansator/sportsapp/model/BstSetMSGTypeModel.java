/*
 * Wraps either an expert group or a product group for the message settings list. The constructor
 * used decides which getter returns a value; the other getter returns null. `type` is stored as
 * given and is never checked against the object passed in.
 */
package com.lansator.sportsapp.model;

/**
 * 消息设置分组model
 */
public class BstSetMSGTypeModel {

    int type;                           //0 : 专家 1: 产品
    BstSetMSGGroupsModel mBstSetMSGGroupsModel;
    BstReferalSquareItem mBstReferalSquareItem;             // 产品分组数据类

    /**
     * This constructor leaves `mBstReferalSquareItem` null.
     */
    public BstSetMSGTypeModel(int type, BstSetMSGGroupsModel mBstSetMSGGroupsModel) {
        this.type = type;
        this.mBstSetMSGGroupsModel = mBstSetMSGGroupsModel;
    }

    public int getType() {
        return type;
    }

    public BstReferalSquareItem getmBstReferalSquareItem() {
        return mBstReferalSquareItem;
    }

    public BstSetMSGGroupsModel getmBstSetMSGGroupsModel() {
        return mBstSetMSGGroupsModel;
    }

    /**
     * This constructor leaves `mBstSetMSGGroupsModel` null.
     */
    public BstSetMSGTypeModel(int type, BstReferalSquareItem mBstReferalSquareItem) {
        this.type = type;
        this.mBstReferalSquareItem = mBstReferalSquareItem;

    }
}
