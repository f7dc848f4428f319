/*
 * Defines ProductFreeTitleItem, a data holder for a title row. Icon, description, status, message
 * and a hot flag are fixed at construction, while jump and notice are optional and set afterwards.
 */
package com.lansator.bst.biz.product.free;

import com.lansator.bst.model.product.ProductFreeInfo;

import java.util.List;

/**
 * 免费推介标题行（旧版列表）
 */
public class ProductFreeTitleItemDelegate {

    public static class ProductFreeTitleItem {
        private String icon;
        private String desc;
        private String status;
        private String msg;
        private boolean hot;
        private ProductFreeInfo.JumpEntity jump;
        private List<String> notice;

        public ProductFreeTitleItem(String icon, String desc, String status, String msg, boolean hot) {
            this.icon = icon;
            this.desc = desc;
            this.status = status;
            this.msg = msg;
            this.hot = hot;
        }

        /**
         * Jump and notice stay null unless these setters are called.
         */
        public void setJump(ProductFreeInfo.JumpEntity jump) {
            this.jump = jump;
        }

        public void setNotice(List<String> notice) {
            this.notice = notice;
        }
    }
}
