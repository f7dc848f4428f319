/*
 * Holds one banner entry as plain strings, with a getter and setter for each field; visit count
 * and live status are not parsed. BannerWrapper and BannerChildWrapper each hold a list of these
 * entries. Only BannerWrapper takes the list in a constructor, and neither one replaces a null
 * list.
 */
package com.lansator.sportsapp.model.dklive;

import java.util.List;

public class DkActChatBanner {

    private String id;
    private String smallcover;
    private String bigcover;
    private String title;
    private String visitcount;
    private String livestatus;
    private String summary;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSmallcover() {
        return smallcover;
    }

    public void setSmallcover(String smallcover) {
        this.smallcover = smallcover;
    }

    public String getBigcover() {
        return bigcover;
    }

    public void setBigcover(String bigcover) {
        this.bigcover = bigcover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVisitcount() {
        return visitcount;
    }

    public void setVisitcount(String visitcount) {
        this.visitcount = visitcount;
    }

    public String getLivestatus() {
        return livestatus;
    }

    public void setLivestatus(String livestatus) {
        this.livestatus = livestatus;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
    /**
     * Keeps the given list reference as it is; setList replaces it.
     */
    public static class BannerWrapper{
        private List<DkActChatBanner> list;

        public BannerWrapper(List<DkActChatBanner> list) {
            this.list = list;
        }

        public List<DkActChatBanner> getList() {
            return list;
        }

        public void setList(List<DkActChatBanner> list) {
            this.list = list;
        }
    }
    /**
     * Same holder but with only the default constructor, so its list stays null until setList is
     * called.
     */
    public static class BannerChildWrapper{
        private List<DkActChatBanner> list;

        public List<DkActChatBanner> getList() {
            return list;
        }

        public void setList(List<DkActChatBanner> list) {
            this.list = list;
        }
    }


}
