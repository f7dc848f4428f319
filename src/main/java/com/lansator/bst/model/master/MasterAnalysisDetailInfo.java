/*
 * Detail for one analysis: buyInfo gives whether it is bought and its price, expert is a
 * MasterAnalysisUserInfo, tj holds content, productId and tjInfo, and matchOdds reuses
 * TjDetailInfo.MatchEntity. match, matchTime and title are plain strings.
 */
package com.lansator.bst.model.master;

import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import java.util.List;

public class MasterAnalysisDetailInfo {
    private BuyInfoEntity buyInfo;
    private MasterAnalysisUserInfo expert;
    private String match;
    private List<TjDetailInfo.MatchEntity> matchOdds;
    private String matchTime;
    private String title;
    private TjEntity tj;

    public BuyInfoEntity getBuyInfo() {
        return buyInfo;
    }

    public MasterAnalysisUserInfo getExpert() {
        return expert;
    }

    public String getMatch() {
        return match;
    }

    public List<TjDetailInfo.MatchEntity> getMatchOdds() {
        return matchOdds;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getTitle() {
        return title;
    }

    public TjEntity getTj() {
        return tj;
    }

    public static class BuyInfoEntity {
        /**
         * A primitive boolean, so a missing value reads as false, while price stays as text.
         */
        private boolean buy;
        private String price;

        public boolean isBuy() {
            return buy;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class TjEntity {
        /**
         * Nothing here hides content when buy is false, so any gating must happen in the caller.
         */
        private String content;
        private String productId;
        private String tjInfo;

        public String getContent() {
            return content;
        }

        public String getProductId() {
            return productId;
        }

        public String getTjInfo() {
            return tjInfo;
        }
    }
}
