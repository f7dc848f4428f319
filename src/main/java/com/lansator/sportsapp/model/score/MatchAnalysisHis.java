/*
 * Models an analysis record: Data holds two ListBean summaries, haList and allList, each with team
 * names, AWin, Draw and HWin values and a list of MatchListBean entries. The score-style getters
 * in ListBean and MatchListBean pass the stored string through NumberUtils.formatNumber on every
 * read, while the name, league, id and time getters return the raw value. Because of that, a get
 * followed by a set stores the formatted text, not the original string.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

public class MatchAnalysisHis extends ABaseModel {

    private DataBean Data;


    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * haList and allList share the ListBean type, so the same display code can read either
         * one; both are null until set.
         */
        private ListBean haList;
        private ListBean allList;

        public ListBean getAllList() {
            return allList;
        }

        public ListBean getHaList() {
            return haList;
        }

        public void setAllList(ListBean allList) {
            this.allList = allList;
        }

        public void setHaList(ListBean haList) {
            this.haList = haList;
        }

        public static class ListBean {

            private String AWin;
            private String Aname;
            private String Draw;
            private String Hname;
            private String HWin;
            private List<MatchListBean> MatchList;

            /**
             * Formats on every call rather than once when set, so repeated reads repeat the work,
             * and the private field keeps the string exactly as it was set.
             */
            public String getAWin() {
                return NumberUtils.formatNumber(AWin);
            }

            public String getAname() {
                return Aname;
            }

            public String getDraw() {
                return NumberUtils.formatNumber(Draw);
            }

            public String getHWin() {
                return NumberUtils.formatNumber(HWin);
            }

            public String getHname() {
                return Hname;
            }

            /**
             * Returns the stored list itself; changes made through it alter this bean.
             */
            public List<MatchListBean> getMatchList() {
                return MatchList;
            }

            public void setAWin(String AWin) {
                this.AWin = AWin;
            }

            public void setAname(String Aname) {
                this.Aname = Aname;
            }

            public void setDraw(String Draw) {
                this.Draw = Draw;
            }

            public void setHWin(String HWin) {
                this.HWin = HWin;
            }

            public void setHname(String Hname) {
                this.Hname = Hname;
            }

            public void setMatchList(List<MatchListBean> MatchList) {
                this.MatchList = MatchList;
            }

            /**
             * Static nested type, one entry per listed match; its Aname and Hname are separate
             * from the enclosing ListBean's and are not checked against them.
             */
            public static class MatchListBean {

                private String AScore;
                private String Aname;
                private String HScore;
                private String Hname;
                private String LeagueName;
                /**
                 * MatchID and MatchTime are returned unformatted, unlike the score getters, so
                 * their text stays exactly as it was set.
                 */
                private String MatchID;
                private String MatchTime;

                public String getAScore() {
                    return NumberUtils.formatNumber(AScore);
                }

                public String getAname() {
                    return Aname;
                }

                public String getHScore() {
                    return NumberUtils.formatNumber(HScore);
                }

                public String getHname() {
                    return Hname;
                }

                public String getLeagueName() {
                    return LeagueName;
                }

                public String getMatchID() {
                    return MatchID;
                }

                public String getMatchTime() {
                    return MatchTime;
                }

                /**
                 * Stores the raw value; formatting happens only in getAScore.
                 */
                public void setAScore(String AScore) {
                    this.AScore = AScore;
                }

                public void setAname(String Aname) {
                    this.Aname = Aname;
                }

                public void setHScore(String HScore) {
                    this.HScore = HScore;
                }

                public void setHname(String Hname) {
                    this.Hname = Hname;
                }

                public void setLeagueName(String LeagueName) {
                    this.LeagueName = LeagueName;
                }

                public void setMatchID(String MatchID) {
                    this.MatchID = MatchID;
                }

                public void setMatchTime(String MatchTime) {
                    this.MatchTime = MatchTime;
                }
            }
        }
    }

}
