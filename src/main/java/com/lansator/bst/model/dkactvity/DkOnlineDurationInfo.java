/*
 * Holds one duration value kept as a string, exposed read-only.
 */
package com.lansator.bst.model.dkactvity;

/**
 * Description :dk在线时间保存
 */
public class DkOnlineDurationInfo {
    private String duration;

    public String getDuration() {
        return duration;
    }
}
