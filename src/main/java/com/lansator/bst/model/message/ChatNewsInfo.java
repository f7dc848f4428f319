package com.lansator.bst.model.message;

public class ChatNewsInfo {
    private String id;
    private String img;
    private String title;
    private String type;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
