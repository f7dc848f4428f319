package com.lansator.bst.model.backstage;

import java.io.Serializable;

public class BackstageChatFaqItem implements Serializable {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
