/*
 * Holds a red-pack claim reply: a message, the redpack string, and an is_receive flag that reads
 * false when the key is absent.
 */
package com.lansator.bst.model.redPack;

import com.google.gson.annotations.SerializedName;

/**
 * 领取红包返回参数
 */
public class ReceiveRedPackInfo {
    private String msg;
    @SerializedName("is_receive")
    private boolean isReceive;
    private String redpack;

    public String getMsg() {
        return msg;
    }

    public String getRedpack() {
        return redpack;
    }

    public boolean isReceive() {
        return isReceive;
    }
}
