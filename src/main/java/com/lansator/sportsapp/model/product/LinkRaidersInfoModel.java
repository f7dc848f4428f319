/*
 * Wraps a Data object on the ABaseModel base that carries an int profit and a list of
 * BstProductInfoItem entries, matching the sample payload in the class comment. The getters return
 * stored values directly: a missing list stays null and a missing profit reads 0.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;

import java.util.List;

public class LinkRaidersInfoModel extends ABaseModel {

    /**
     * Data : {"profit":22,"tjList":[{"id":"16037","tipPic":"","productType":"0","productType2":"","tjTitle":"","tjContent":"","price":"0.00","AudioUrl":"","tipName":"","expertId":"100622","month":"0","isPop":"True","Profit":"22","tjType":"1","ViewCount":"175","LikeCount":"5","Status":"1","CreateTime":"2018-03-05","LdTime":"","VerifyTime":"","ShowDate":"3\u670805\u65e5","Period":"","tagName":"","cpNo":"0","List":[]},{"id":"16026","tipPic":"","productType":"0","productType2":"","tjTitle":"","tjContent":"","price":"0.00","AudioUrl":"","tipName":"","expertId":"100622","month":"0","isPop":"True","Profit":"0","tjType":"1","ViewCount":"236","LikeCount":"5","Status":"0","CreateTime":"2018-03-04","LdTime":"","VerifyTime":"","ShowDate":"3\u670804\u65e5","Period":"","tagName":"","cpNo":"0","List":null}]}
     */

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * In the sample, the top-level profit of 22 equals the Profit string of the first list item,
     * while the second item shows "0"; this class only stores the top-level int and does not
     * derive it from the items.
     */
    public static class DataBean {
        /**
         * profit : 22
         * tjList : [{"id":"16037","tipPic":"","productType":"0","productType2":"","tjTitle":"","tjContent":"","price":"0.00","AudioUrl":"","tipName":"","expertId":"100622","month":"0","isPop":"True","Profit":"22","tjType":"1","ViewCount":"175","LikeCount":"5","Status":"1","CreateTime":"2018-03-05","LdTime":"","VerifyTime":"","ShowDate":"3月05日","Period":"","tagName":"","cpNo":"0","List":[]},{"id":"16026","tipPic":"","productType":"0","productType2":"","tjTitle":"","tjContent":"","price":"0.00","AudioUrl":"","tipName":"","expertId":"100622","month":"0","isPop":"True","Profit":"0","tjType":"1","ViewCount":"236","LikeCount":"5","Status":"0","CreateTime":"2018-03-04","LdTime":"","VerifyTime":"","ShowDate":"3月04日","Period":"","tagName":"","cpNo":"0","List":null}]
         */

        private int profit;
        /**
         * Each sample entry carries a List key that is [] in one item and null in the other, so
         * code reading that nested list from a BstProductInfoItem must handle both cases.
         */
        private List<BstProductInfoItem> tjList;

        public int getProfit() {
            return profit;
        }

        public List<BstProductInfoItem> getTjList() {
            return tjList;
        }

        public void setProfit(int profit) {
            this.profit = profit;
        }

        public void setTjList(List<BstProductInfoItem> tjList) {
            this.tjList = tjList;
        }
    }
}
