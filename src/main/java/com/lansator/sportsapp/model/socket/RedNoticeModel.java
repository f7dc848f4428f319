/*
 * Pairs an action string with a SendMsgData payload for a broadcast. The three public constants
 * name known action strings; the constructor sets both fields and either can be replaced later
 * through the setters.
 */
package com.lansator.sportsapp.model.socket;

import java.io.Serializable;

/**
 * 系统发红包广播
 */

public class RedNoticeModel implements Serializable{

    //红包类型说明
    public static final String POOL_ACTION = "redPoolAction";//彩池
    public static final String NEW_TJ_ACTION = "newTjAction";//推荐+
    public static final String TJ_RED_ACTION = "redTjAction";//投资引导

    /**
     * Not checked against the constants, so any string, or null, is accepted.
     */
    private String mAction;

    private SendMsgData mSendMsgData;

    public RedNoticeModel(String action, SendMsgData sendMsgData) {
        mAction = action;
        mSendMsgData = sendMsgData;
    }

    public String getAction() {
        return mAction;
    }

    public SendMsgData getSendMsgData() {
        return mSendMsgData;
    }

    public void setAction(String action) {
        mAction = action;
    }

    public void setSendMsgData(SendMsgData sendMsgData) {
        mSendMsgData = sendMsgData;
    }
}
