/*
 * One page of a paged list: hasNext says whether another page follows, and list holds ListBean
 * rows, each made of four display strings.
 */
package com.lansator.bst.model.freeArea;

import java.util.List;

public class NewFreeModel {
    private boolean hasNext;
    private List<ListBean> list;

    /**
     * Named isHasNext because the boolean getter convention adds "is" to a field already called
     * hasNext.
     */
    public boolean isHasNext() {
        return hasNext;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String expertName;
        private String headImg;
        private String otherInfo;
        private String title;

        public String getExpertName() {
            return expertName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getOtherInfo() {
            return otherInfo;
        }

        public String getTitle() {
            return title;
        }
    }
}
