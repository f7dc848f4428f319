/*
 * Models a list of purchasable plans, each carrying its own price options. getList turns that list
 * into the flat sequence of plans and price options used for an expandable list. It mutates the
 * beans as it goes by setting each plan's expand flag and price and stamping each shown option
 * with its plan's type. Because of that, the state from one call carries into the next.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

public class DataActuaryOpen extends ABaseModel {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }


    // Toggles the entry matching expandTag and flattens entries with their prices when expanded
    public List<Object> getList(String expandTag) {
        // getData may return null or an empty list, and either case makes the method return an
        // empty list. expandTag must not be null, since equals is called on it.
        List<DataBean> itemList = getData();
        List<Object> list = new ArrayList<>();
        boolean show;
        if (itemList != null && !itemList.isEmpty()) {
            for (DataBean dataBean : itemList) {
                show = expandTag.equals(dataBean.getType());
                // Toggles only the plan whose type equals expandTag, and collapses every other
                // plan. For example, with plans A (type "1") and B (type "2") and expandTag "2", B
                // opens if it was closed and A closes. Calling again with "2" closes B. A tag that
                // matches no type collapses all of them. Plans sharing a type each toggle on their
                // own.
                dataBean.setExpand(show && !dataBean.isExpand());
                list.add(dataBean);
                int index = 0;
                List<DataBean.ListBean> priceList = dataBean.getPrices();
                if (priceList != null) {
                    for (DataBean.ListBean area : priceList) {
                        // The first option's nowPrice becomes the plan's price. This runs before
                        // the expand check, so collapsed plans get it as well. If prices is null
                        // or empty, the plan's price stays as it was.
                        if (index == 0) {
                            dataBean.setPrice(area.getNowPrice());
                        }
                        // An expanded plan appends every option in order right after itself, each
                        // tagged with the plan's type. A collapsed plan stops after its first
                        // option without appending it. For example, if B has three options and is
                        // expanded, the result is [A, B, B0, B1, B2].
                        if (dataBean.isExpand()) {
                            area.setType(dataBean.getType());
                            list.add(area);
                        } else {
                            break;
                        }
                        index++;
                    }
                }

            }
        }
        return list;
    }

    /**
     * A plan, whose expand flag and price are both rewritten by getList.
     */
    public static class DataBean {
        private String desc;
        private String expireDate;
        private String icon;
        private String name;
        private boolean isRecommend;
        private String price;
        private String type;
        private String validPeriod;
        private boolean expand;

        /**
         * Reads isCheapest, which is declared below these accessors and defaults to false.
         */
        public boolean isCheapest() {
            return isCheapest;
        }

        public void setCheapest(boolean cheapest) {
            isCheapest = cheapest;
        }

        private boolean isCheapest;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValidPeriod() {
            return validPeriod;
        }

        public void setValidPeriod(String validPeriod) {
            this.validPeriod = validPeriod;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * This pair and isRecommend or setRecommend read and write the same field, so either pair
         * can be used.
         */
        public boolean isIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(boolean isRecommend) {
            this.isRecommend = isRecommend;
        }

        public boolean isRecommend() {
            return isRecommend;
        }

        public void setRecommend(boolean recommend) {
            isRecommend = recommend;
        }

        /**
         * Options in display order. getList takes the first one's nowPrice as the plan price.
         */
        private List<ListBean> prices;

        public List<ListBean> getPrices() {
            return prices;
        }

        public void setPrices(List<ListBean> prices) {
            this.prices = prices;
        }

        public static class ListBean {
            private String priceId;
            private String title;
            private String nowPrice;
            private String oriPrice;
            /**
             * Filled in by getList with the parent plan's type when the option is shown.
             */
            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPriceId() {
                return priceId;
            }

            public void setPriceId(String priceId) {
                this.priceId = priceId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNowPrice() {
                return nowPrice;
            }

            public void setNowPrice(String nowPrice) {
                this.nowPrice = nowPrice;
            }

            public String getOriPrice() {
                return oriPrice;
            }

            public void setOriPrice(String oriPrice) {
                this.oriPrice = oriPrice;
            }
        }
    }
}
