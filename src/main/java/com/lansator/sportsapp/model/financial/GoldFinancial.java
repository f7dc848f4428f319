/*
 * Models a response whose Data holds two lists of schemes and two retaliation summaries, plus
 * three small standalone item types built directly by constructors. Each scheme carries a lottery
 * link, a result status and a list of matches with team names, odds and score as strings. Only
 * RetaliationBean.buy and MatchBean.itemPosition can be changed after loading; everything else is
 * read-only.
 */
package com.lansator.sportsapp.model.financial;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class GoldFinancial extends ABaseModel {
    /**
     * The capital-D name is what reflection sees, so renaming it changes that field name.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * hisSchemes and newScheme share the SchemesBean shape, so code that renders one list can
         * render the other.
         */
        private List<DataBean.SchemesBean> hisSchemes;
        private List<DataBean.SchemesBean> newScheme;
        /**
         * Both summaries use RetaliationBean, so the same reader handles either one.
         */
        private DataBean.RetaliationBean noBuyRetaliation;
        private DataBean.RetaliationBean personalTranscripts;

        public List<DataBean.SchemesBean> getHisSchemes() {
            return hisSchemes;
        }

        public List<DataBean.SchemesBean> getNewScheme() {
            return newScheme;
        }

        public DataBean.RetaliationBean getNoBuyRetaliation() {
            return noBuyRetaliation;
        }

        public DataBean.RetaliationBean getPersonalTranscripts() {
            return personalTranscripts;
        }

        /**
         * Amounts and counts here are strings. For example, a times value of "3" must be parsed
         * before any arithmetic.
         */
        public static class RetaliationBean {
            /**
             * Defaults to false and is the only mutable field of this bean, changed via setBuy.
             */
            private boolean buy;
            private String curRetaliation;
            private String receiveScheme;
            private String times;
            private String totalRetaliation;

            public boolean isBuy() {
                return buy;
            }

            public void setBuy(boolean buy) {
                this.buy = buy;
            }

            public String getCurRetaliation() {
                return curRetaliation;
            }

            public String getReceiveScheme() {
                return receiveScheme;
            }

            public String getTimes() {
                return times;
            }

            public String getTotalRetaliation() {
                return totalRetaliation;
            }
        }

        public static class SchemesBean {
            private String lotteryUrl;
            private List<DataBean.SchemesBean.MatchBean> match;
            private String resultStatus;

            public String getLotteryUrl() {
                return lotteryUrl;
            }

            public List<DataBean.SchemesBean.MatchBean> getMatch() {
                return match;
            }

            public String getResultStatus() {
                return resultStatus;
            }

            /**
             * Odds are stored as text, so a drawOdd of "3.10" stays a string until a caller parses
             * it.
             */
            public static class MatchBean {
                private String aTeam;
                private String desc;
                private String drawOdd;
                private String hTeam;
                /**
                 * Starts at 0. It is the only match field with a setter, so outside code can tag
                 * each match with a position.
                 */
                private int itemPosition;
                private String league;
                private String loseOdd;
                private String matchTime;
                private String score;
                private String winOdd;

                /**
                 * The getter keeps the lowercase a after get, matching the field name aTeam
                 * exactly; gethTeam does the same for hTeam.
                 */
                public String getaTeam() {
                    return aTeam;
                }

                public String getDesc() {
                    return desc;
                }

                public String getDrawOdd() {
                    return drawOdd;
                }

                public String gethTeam() {
                    return hTeam;
                }

                public int getItemPosition() {
                    return itemPosition;
                }

                public void setItemPosition(int itemPosition) {
                    this.itemPosition = itemPosition;
                }

                public String getLeague() {
                    return league;
                }

                public String getLoseOdd() {
                    return loseOdd;
                }

                public String getMatchTime() {
                    return matchTime;
                }

                public String getScore() {
                    return score;
                }

                public String getWinOdd() {
                    return winOdd;
                }
            }
        }
    }

    /**
     * Lottery, Space and Title are not reachable from DataBean. They are standalone values created
     * through their constructors.
     */
    public static class Lottery {
        private String lotteryUrl;

        public Lottery(String lotteryUrl) {
            this.lotteryUrl = lotteryUrl;
        }

        public String getLotteryUrl() {
            return lotteryUrl;
        }
    }

    /**
     * Carries no fields, so only its type distinguishes it.
     */
    public static class Space {
    }

    public static class Title {
        private String message;

        public Title(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
