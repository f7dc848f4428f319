package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;

public class RecommendSteward extends ABaseModel {
    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {
        public static class RecommendBean {
            private String img;
            private String productId;
            private String productName;
            private boolean select;

            public String getImg() {
                return img;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
