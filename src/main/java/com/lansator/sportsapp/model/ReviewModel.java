package com.lansator.sportsapp.model;

import java.util.List;

/**
 * Holds a status int and a list of entries, each with title, summary, smallCover and videoUrl
 * strings. getData returns the stored list itself, so a caller's changes persist, and it returns
 * null when nothing set the list.
 */
public class ReviewModel extends ABaseModel {
    private List<DataEntity> Data;
    private int status;

    public List<DataEntity> getData() {
        return Data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataEntity {
        private String smallCover;
        private String title;
        private String summary;
        private String videoUrl;

        public String getSmallCover() {
            return smallCover;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
