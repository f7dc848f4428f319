/*
 * Holds a response whose DataBean carries three counts, a list of ListBean match rows and a list
 * of MoreListBean entries. Callers reach the rows through getData() and then getList() or
 * getMoreList(). Both list getters return a fresh empty ArrayList when the field is null, so reads
 * need no null check, but an add on that returned list is not kept. getData() itself returns null
 * until setData runs, so it must be checked first.
 */
package com.lansator.bst.model.freeArea;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

public class FindFreeAnalysisMatchListModel extends ABaseModel{

    /**
     * The capitalised name is kept as it stands; any mapping that binds by field name depends on
     * it, so renaming it could leave this null.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * The three counts are stored as given; nothing here checks them against the sizes of list
         * or moreList, and each defaults to 0 when unset.
         */
        private int allAnalysisCount;
        private int analysisCount;
        private int tjCount;
        private List<ListBean> list;
        private List<MoreListBean> moreList;

        public int getAllAnalysisCount() {
            return allAnalysisCount;
        }

        public void setAllAnalysisCount(int allAnalysisCount) {
            this.allAnalysisCount = allAnalysisCount;
        }

        public int getAnalysisCount() {
            return analysisCount;
        }

        public void setAnalysisCount(int analysisCount) {
            this.analysisCount = analysisCount;
        }

        public int getTjCount() {
            return tjCount;
        }

        public void setTjCount(int tjCount) {
            this.tjCount = tjCount;
        }

        /**
         * Example: with list null, getList().add(x) followed by getList().size() gives 0, because
         * each call builds a new empty ArrayList; call setList to store rows.
         */
        public List<ListBean> getList() {
            return list == null ? new ArrayList<ListBean>() : list;
        }

        /**
         * The reference itself is stored, so later changes to the caller's list show through
         * getList().
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Same null rule as getList(); a non-null list is returned directly, so edits to it change
         * this bean.
         */
        public List<MoreListBean> getMoreList() {
            return moreList == null ? new ArrayList<MoreListBean>() : moreList;
        }

        public void setMoreList(List<MoreListBean> moreList) {
            this.moreList = moreList;
        }

        /**
         * One match row; team, colour, image, odds, start time and id values stay as raw strings
         * and nothing here parses them.
         */
        public static class ListBean {

            private String desc;
            private String aColor;
            private String aTeam;
            private String aimg;
            private String big;
            private String single;
            private String hColor;
            /**
             * hNoLose and hWin default to 0.0f when never set, so a zero cannot be told apart from
             * a missing value.
             */
            private float hNoLose;
            private String hTeam;
            private float hWin;
            private String half;
            private String league;
            private String himg;
            private String startTime;
            private String matchId;
            private String odds;
            /**
             * Defaults to 0 when unset.
             */
            private int tjId;
            /**
             * The four flags default to false; the two fields starting with "is" get getters named
             * isIsGetFreeTj and isIsGetFreeAnalysis, so bean-style property names still match the
             * field names.
             */
            private boolean isGetFreeTj;
            private boolean hasAnalysisTj;
            private boolean hasTj;
            private boolean isGetFreeAnalysis;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public boolean isIsGetFreeTj() {
                return isGetFreeTj;
            }

            public void setIsGetFreeTj(boolean isGetFreeTj) {
                this.isGetFreeTj = isGetFreeTj;
            }

            public String getAColor() {
                return aColor;
            }

            public void setAColor(String aColor) {
                this.aColor = aColor;
            }

            public String getATeam() {
                return aTeam;
            }

            public void setATeam(String aTeam) {
                this.aTeam = aTeam;
            }

            public String getAimg() {
                return aimg;
            }

            public void setAimg(String aimg) {
                this.aimg = aimg;
            }

            public String getBig() {
                return big;
            }

            public void setBig(String big) {
                this.big = big;
            }

            public String getSingle() {
                return single;
            }

            public void setSingle(String single) {
                this.single = single;
            }

            public String getHColor() {
                return hColor;
            }

            public void setHColor(String hColor) {
                this.hColor = hColor;
            }

            public float getHNoLose() {
                return hNoLose;
            }

            public void setHNoLose(float hNoLose) {
                this.hNoLose = hNoLose;
            }

            public String getHTeam() {
                return hTeam;
            }

            public void setHTeam(String hTeam) {
                this.hTeam = hTeam;
            }

            public float getHWin() {
                return hWin;
            }

            public void setHWin(float hWin) {
                this.hWin = hWin;
            }

            public String getHalf() {
                return half;
            }

            public void setHalf(String half) {
                this.half = half;
            }

            public boolean isHasAnalysisTj() {
                return hasAnalysisTj;
            }

            public void setHasAnalysisTj(boolean hasAnalysisTj) {
                this.hasAnalysisTj = hasAnalysisTj;
            }

            public String getLeague() {
                return league;
            }

            public void setLeague(String league) {
                this.league = league;
            }

            public boolean isHasTj() {
                return hasTj;
            }

            public void setHasTj(boolean hasTj) {
                this.hasTj = hasTj;
            }

            public String getHimg() {
                return himg;
            }

            public void setHimg(String himg) {
                this.himg = himg;
            }

            public boolean isIsGetFreeAnalysis() {
                return isGetFreeAnalysis;
            }

            public void setIsGetFreeAnalysis(boolean isGetFreeAnalysis) {
                this.isGetFreeAnalysis = isGetFreeAnalysis;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getMatchId() {
                return matchId;
            }

            public void setMatchId(String matchId) {
                this.matchId = matchId;
            }

            public String getOdds() {
                return odds;
            }

            public void setOdds(String odds) {
                this.odds = odds;
            }

            public int getTjId() {
                return tjId;
            }

            public void setTjId(int tjId) {
                this.tjId = tjId;
            }
        }

        /**
         * Four plain fields read and written directly; isGold defaults to false when unset.
         */
        public static class MoreListBean {
            /**
             * desc :
             * img :
             * isGold : true
             * name :
             */

            private String desc;
            private String img;
            private boolean isGold;
            private String name;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public boolean isIsGold() {
                return isGold;
            }

            public void setIsGold(boolean isGold) {
                this.isGold = isGold;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
