/*
 * One titled group of expert entries for message settings. Each `ListGroupBean` carries an id, an
 * image, a name and two flags, `isAttention` and `isReceive`. The group's open flag starts true.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 消息设置专家分组model
 */
public class BstSetMSGGroupsModel {
    /**
     * `OpenState` is package-private and defaults to true. Its accessors use the usual
     * `isOpenState` and `setOpenState` names.
     */
    boolean OpenState = true;
    private String Desc;
    private String Title;
    private List<ListGroupBean> ListGroup;

    public String getDesc() {
        return Desc;
    }

    /**
     * Unlike `BstReferalSquareItem.getListProuct`, this getter returns null as-is when no list was
     * set, so callers must check before iterating.
     */
    public List<ListGroupBean> getListGroup() {
        return ListGroup;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isOpenState() {
        return OpenState;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public void setListGroup(List<ListGroupBean> listGroup) {
        ListGroup = listGroup;
    }

    public void setOpenState(boolean openState) {
        OpenState = openState;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * This nested class is static, unlike the inner classes of `BstProductInfoItem`, so it can be
     * created without an enclosing group.
     */
    public static class ListGroupBean {

        private int groupId;
        private String img;
        /**
         * The JSON keys are `isAttention` and `isReceive`, which gives accessors with doubled
         * names such as `isIsAttention` and `setIsAttention`.
         */
        private boolean isAttention;
        private boolean isReceive;
        private String groupName;

        public int getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getImg() {
            return img;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public boolean isIsReceive() {
            return isReceive;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }
    }
}
