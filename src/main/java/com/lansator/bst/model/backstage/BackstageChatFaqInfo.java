/*
 * Wraps a response code with a list of FAQ entries; data stays null when nothing filled it.
 */
package com.lansator.bst.model.backstage;

import java.util.List;

public class BackstageChatFaqInfo {
    private int code;
    private List<BackstageChatFaqItem> data;

    public int getCode() {
        return code;
    }

    public List<BackstageChatFaqItem> getData() {
        return data;
    }
}
