/*
 * Models a paged ranking list. Data has a hasNext flag and a list of entries with member id, name,
 * rank, sp, score, win count, win info and a comma-separated win log. getWinLog does not return
 * the stored text. Instead it converts the log into an HTML fragment with one colored font tag per
 * W, D or L result. Every other field is returned exactly as stored.
 */
package com.lansator.sportsapp.model.ballKing;

import android.text.TextUtils;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 球王会的最近赢利的榜单
 */

public class RankIncome extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private boolean hasNext;
        private List<ListEntity> list;

        public boolean isHasNext() {
            return hasNext;
        }

        public List<ListEntity> getList() {
            // Returned as stored, so this can be null when no list was set.
            return list;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }
    }

    public static class ListEntity {
        /**
         * rank : 前10
         * ls : vs
         * sp : 3.65
         * score : +10085
         * winCount : 164/223
         * winInfo : 预约12次
         * winLog : W,D,D,L,W,W
         */

        private String memberId;
        private String name;
        private String rank;
        private String ls;
        /**
         * Package-private unlike the other fields, so classes in this package can read it
         * directly.
         */
        String sp;
        private String score;
        private String winCount;
        private String winInfo;
        private String winLog;

        public String getLs() {
            return ls;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public String getRank() {
            return rank;
        }

        public String getScore() {
            return score;
        }

        public String getSp() {
            return sp;
        }

        public String getWinCount() {
            return winCount;
        }

        public String getWinInfo() {
            return winInfo;
        }

        /**
         * Returns HTML rather than the raw log; no getter exposes the stored winLog text.
         */
        public String getWinLog() {
            return AddStringToHtml(winLog);
        }

        public void setLs(String ls) {
            this.ls = ls;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSp(String sp) {
            this.sp = sp;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }

        public void setWinInfo(String winInfo) {
            this.winInfo = winInfo;
        }

        public void setWinLog(String winLog) {
            this.winLog = winLog;
        }

        /**
         * Splits the log on commas, then emits a font tag for each token whose text is a space
         * plus the letter. W, D and L each get their own fixed color, and any other token is
         * dropped. For example, "W,D,X,L" gives three tags, for W, D and L in that order. Empty or
         * null input yields one empty tag in the D color rather than an empty string.
         */
        private String AddStringToHtml(String source) {
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(source)) {

                ArrayList<String> myList = new ArrayList();
                // Tokens are matched exactly, so " W" with a leading space or a lowercase "w"
                // falls to the default case and disappears from the output.
                String[] myStr = source.split(",");
                for (int i = 0; i < myStr.length; i++) {
                    myList.add(myStr[i]);
                }
                // 按胜(W)、平(D)、负(L)着色，其他值忽略
                for (String s : myList) {
                    switch (s) {
                        case "W":
                            sb.append("<font color='#C40001'> " + s + "</font>");
                            break;
                        case "D":
                            sb.append("<font color='#004ACE'> " + s + "</font>");
                            break;
                        case "L":
                            sb.append("<font color='#089C00'> " + s + "</font>");
                            break;
                        default:
                            break;
                    }
                }

            } else {
                // Keeps the output non-empty even when there is no log, so callers always get a
                // font tag back.
                sb.append("<font color='#004ACE'> " + "</font>");
            }
            return sb.toString();

        }
    }
}
