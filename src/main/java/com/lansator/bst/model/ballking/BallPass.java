/*
 * Holds a titled link entry, with category, path and URL kept as separate read-only strings.
 */
package com.lansator.bst.model.ballking;

public class BallPass {
    private String category;
    private String path;
    private String title;
    private String url;

    public String getCategory() {
        return category;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
