/*
 * Describes a product with price totals, several int status values, a list of recommendation
 * entries and a list of reward summaries, as the sample in the class comment shows. Each
 * TjListBean entry holds its own list of MatchListBean rows, so a reader goes from getTjList() to
 * each entry's getMatchList(). The outer class and all three nested classes implement
 * Serializable, so the whole tree can be written with Java object serialisation as long as every
 * value put in the Object fields is itself serialisable. Getters return stored references, and
 * lists may be null.
 */
package com.lansator.sportsapp.model.product;

import java.io.Serializable;
import java.util.List;

public class ProductFourteenMode implements Serializable {


    /**
     * onePrice : 0
     * gq : 0
     * isKj : 0
     * title : 北单竞彩赛事胜负彩通宝挑战赛
     * isAllBuy : 0
     * allSale : 0
     * r9Sale : 0
     * group : 1
     * endTime : 2017-12-21 00:00:00
     * totalPrice : 78
     * tjList : [{"Match":"周四014竞彩","MatchList":[{"Hteam":"勒沃库森","Concede":"-0.75","MatchVs":"0:0","Ateam":"多特蒙德","Score":"vs","LeagueColor":"#FF0000","LeagueName":"德甲","StartTime":"02:30","cpNo":"14"},{"Hteam":"豪克","Concede":"+0.25","MatchVs":"2:1","Ateam":"SG达姆施塔特98","Score":"vs","LeagueColor":"#00AACB","LeagueName":"德乙","StartTime":"20:00","cpNo":"14"},{"Hteam":"佛罗伦萨","Concede":"-0.5","MatchVs":"0:0","Ateam":"萨索洛","Score":"vs","LeagueColor":"#FF0000","LeagueName":"意甲","StartTime":"02:45","cpNo":"14"},{"Hteam":"瓦伦西亚","Concede":"-0.5","MatchVs":"1:1","Ateam":"马德里竞技","Score":"vs","LeagueColor":"#6F00CB","LeagueName":"西甲","StartTime":"03:00","cpNo":"14"},{"Hteam":"罗马","Concede":"-0.5","MatchVs":"1:1","Ateam":"萨勒尼塔纳","Score":"vs","LeagueColor":"#660001","LeagueName":"意甲","StartTime":"02:45","cpNo":"14"}],"TjInfo":"3:1","Result":"","ProfitScore":"0","MessageType":"2","Mt":"0","Title":"北单竞彩赛事胜负彩通宝挑战赛","Message":"《3:1》,收益12410元,欲知详情,速度更新!","MessageId":"0","StartTime":"2017-12-21 22:15:00","MatchTime":"周四014竞彩","MatchTimeShort":"周四","RecommendType":"0","RecommendTypeText":"原价购买","Status":"-1"},{"TjInfo":"11","MatchList":[{"Concede":"1","cpNo":"","StartTime":"07:30","MatchVs":"","Ateam":"俱乐部亚雷纳","Score":"","Hteam":"瓦柳多利德","Info":"主胜0.45(30)平胜1.33(30)客胜1.22(50)"},{"Concede":"-0.5","cpNo":"","StartTime":"02:45","MatchVs":"","Ateam":"佛罗伦萨","Score":"","Hteam":"萨索洛","Info":"主胜1.99(30)平胜1.75(50)客胜2.19(20)"},{"Concede":"0.25","cpNo":"","StartTime":"20:00","MatchVs":"","Ateam":"萨尔堡","Score":"","Hteam":"天狼星","Info":"主胜1.99(30)平胜1.95(50)客胜2.17(20)"}],"Title":"两串一","Content":"vs天狼星客胜vs萨索洛平vs俱乐部亚雷纳胜","Result":"","Status":"0","RecommendType":"2","Mt":"1","MatchTime":"周五011竞彩","MatchTimeShort":"周五"}]
     * zhongType : 0
     * jiangInfo : [{"name":"奖励","jiang":34115,"count":12},{"name":"净盈利","jiang":-10224,"count":12},{"name":"命中率","jiang":""}]
     * tjResult :
     */

    private double onePrice;
    /**
     * gq, isKj, isAllBuy, allSale, r9Sale, group and zhongType are plain ints that read 0 when
     * missing; the sample shows 0 for all of them but group, which is 1. No range check is made on
     * any of them.
     */
    private int gq;
    private int isKj;
    private String title;
    private int isAllBuy;
    private int allSale;
    private int r9Sale;
    private int group;
    /**
     * Kept as raw text in the zero-padded year-to-second form of the sample; nothing here parses
     * it. Because each part is padded and ordered from year down, two such strings compare as text
     * in time order, provided both follow the same form.
     */
    private String endTime;
    /**
     * totalPrice and onePrice are doubles, so the sample value 78 reads back as 78.0; format it
     * before display if a whole number is wanted.
     */
    private double totalPrice;
    private int zhongType;
    /**
     * Empty in the sample and null when the key is absent, so an emptiness check should cover
     * both.
     */
    private String tjResult;
    /**
     * Recommendation entries; null if the response omits the key.
     */
    private List<TjListBean> tjList;
    /**
     * Reward summary rows, each with a name, an int amount and an int count in the sample.
     */
    private List<JiangInfoBean> jiangInfo;

    public int getAllSale() {
        return allSale;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getGq() {
        return gq;
    }

    public int getGroup() {
        return group;
    }

    public int getIsAllBuy() {
        return isAllBuy;
    }

    public int getIsKj() {
        return isKj;
    }

    public List<JiangInfoBean> getJiangInfo() {
        return jiangInfo;
    }

    public double getOnePrice() {
        return onePrice;
    }

    public int getR9Sale() {
        return r9Sale;
    }

    public String getTitle() {
        return title;
    }

    public List<TjListBean> getTjList() {
        return tjList;
    }

    public String getTjResult() {
        return tjResult;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getZhongType() {
        return zhongType;
    }

    public void setAllSale(int allSale) {
        this.allSale = allSale;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGq(int gq) {
        this.gq = gq;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setIsAllBuy(int isAllBuy) {
        this.isAllBuy = isAllBuy;
    }

    public void setIsKj(int isKj) {
        this.isKj = isKj;
    }

    public void setJiangInfo(List<JiangInfoBean> jiangInfo) {
        this.jiangInfo = jiangInfo;
    }

    public void setOnePrice(double onePrice) {
        this.onePrice = onePrice;
    }

    public void setR9Sale(int r9Sale) {
        this.r9Sale = r9Sale;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTjList(List<TjListBean> tjList) {
        this.tjList = tjList;
    }

    public void setTjResult(String tjResult) {
        this.tjResult = tjResult;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setZhongType(int zhongType) {
        this.zhongType = zhongType;
    }

    /**
     * jiang is an int, so sample values such as 34115 and -10224 fit, negatives included; count is
     * 12 in both sample rows that have it. A row with no count key, like the third sample row,
     * reads count as 0.
     */
    public static class JiangInfoBean implements Serializable{
        /**
         * name : 奖励
         * jiang : 34115
         * count : 12
         */

        private String name;
        private int jiang;
        private int count;

        public int getCount() {
            return count;
        }

        public int getJiang() {
            return jiang;
        }

        public String getName() {
            return name;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setJiang(int jiang) {
            this.jiang = jiang;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One recommendation entry. Most fields keep the capitalised keys of the sample, while cpName,
     * group, matchNo, powerType and productTypeName are lower-case; most setters assign without
     * this because their parameter names differ in case from the fields. The sample has two
     * shapes, one with Match, Message and ProfitScore and one with Content and no Match, so fields
     * a shape lacks stay null or 0.
     */
    public static class TjListBean implements Serializable{
        /**
         * Match : 周四014竞彩
         * MatchList : [{"Hteam":"勒沃库森","Concede":"-0.75","MatchVs":"0:0","Ateam":"多特蒙德","Score":"vs","LeagueColor":"#FF0000","LeagueName":"德甲","StartTime":"02:30","cpNo":"14"},{"Hteam":"豪克","Concede":"+0.25","MatchVs":"2:1","Ateam":"SG达姆施塔特98","Score":"vs","LeagueColor":"#00AACB","LeagueName":"德乙","StartTime":"20:00","cpNo":"14"},{"Hteam":"佛罗伦萨","Concede":"-0.5","MatchVs":"0:0","Ateam":"萨索洛","Score":"vs","LeagueColor":"#FF0000","LeagueName":"意甲","StartTime":"02:45","cpNo":"14"},{"Hteam":"瓦伦西亚","Concede":"-0.5","MatchVs":"1:1","Ateam":"马德里竞技","Score":"vs","LeagueColor":"#6F00CB","LeagueName":"西甲","StartTime":"03:00","cpNo":"14"},{"Hteam":"罗马","Concede":"-0.5","MatchVs":"1:1","Ateam":"萨勒尼塔纳","Score":"vs","LeagueColor":"#660001","LeagueName":"意甲","StartTime":"02:45","cpNo":"14"}]
         * TjInfo : 3:1
         * Result :
         * ProfitScore : 0
         * MessageType : 2
         * Mt : 0
         * Title : 北单竞彩赛事胜负彩通宝挑战赛
         * Message : 《3:1》,收益12410元,欲知详情,速度更新!
         * MessageId : 0
         * StartTime : 2017-12-21 22:15:00
         * MatchTime : 周四014竞彩
         * MatchTimeShort : 周四
         * RecommendType : 0
         * RecommendTypeText : 原价购买
         * Status : -1
         */

        private String Match;
        private String TjInfo;
        private String Result;
        /**
         * ProfitScore, MessageType, MessageId, RecommendType and Status are ints, while Mt is a
         * String although the sample gives "0" or "1", so compare Mt as text with equals. The
         * first sample entry has Status -1, so a check against 0 alone does not cover every value.
         */
        private int ProfitScore;
        private int MessageType;
        private String Mt;
        private String Title;
        private String Message;
        private int MessageId;
        /**
         * Holds a full date and time here, unlike MatchListBean.StartTime, which holds only hour
         * and minute in the sample.
         */
        private String StartTime;
        private String MatchTime;
        private String MatchTimeShort;
        private int RecommendType;
        private String RecommendTypeText;
        private int Status;
        /**
         * Match rows of this entry, five in the first sample entry and three in the second; null
         * when the key is absent.
         */
        private List<MatchListBean> MatchList;
        /**
         * AudioUrl, Content and the lower-case fields after it are missing from the first sample
         * shape, so there they stay null and matchNo reads 0.
         */
        private String AudioUrl;
        private String Content;
        private String cpName;
        private String group;
        private int matchNo;
        private String powerType;
        private String productTypeName;

        public String getAudioUrl() {
            return AudioUrl;
        }

        public String getContent() {
            return Content;
        }

        public String getCpName() {
            return cpName;
        }

        public String getGroup() {
            return group;
        }

        public String getMatch() {
            return Match;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this entry.
         */
        public List<MatchListBean> getMatchList() {
            return MatchList;
        }

        public int getMatchNo() {
            return matchNo;
        }

        public String getMatchTime() {
            return MatchTime;
        }

        public String getMatchTimeShort() {
            return MatchTimeShort;
        }

        public String getMessage() {
            return Message;
        }

        public int getMessageId() {
            return MessageId;
        }

        public int getMessageType() {
            return MessageType;
        }

        public String getMt() {
            return Mt;
        }

        public String getPowerType() {
            return powerType;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public int getProfitScore() {
            return ProfitScore;
        }

        public int getRecommendType() {
            return RecommendType;
        }

        public String getRecommendTypeText() {
            return RecommendTypeText;
        }

        public String getResult() {
            return Result;
        }

        /**
         * Reads Score, which is declared after the setters at the end of this class; placement
         * does not matter to the methods.
         */
        public String getScore() {
            return Score;
        }

        public String getStartTime() {
            return StartTime;
        }

        public int getStatus() {
            return Status;
        }

        public String getTitle() {
            return Title;
        }

        public String getTjInfo() {
            return TjInfo;
        }

        public void setAudioUrl(String audioUrl) {
            AudioUrl = audioUrl;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setCpName(String cpName) {
            this.cpName = cpName;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public void setMatch(String match) {
            Match = match;
        }

        public void setMatchList(List<MatchListBean> matchList) {
            MatchList = matchList;
        }

        public void setMatchNo(int matchNo) {
            this.matchNo = matchNo;
        }

        public void setMatchTime(String matchTime) {
            MatchTime = matchTime;
        }

        public void setMatchTimeShort(String matchTimeShort) {
            MatchTimeShort = matchTimeShort;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public void setMessageId(int messageId) {
            MessageId = messageId;
        }

        public void setMessageType(int messageType) {
            MessageType = messageType;
        }

        public void setMt(String mt) {
            Mt = mt;
        }

        public void setPowerType(String powerType) {
            this.powerType = powerType;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public void setProfitScore(int profitScore) {
            ProfitScore = profitScore;
        }

        public void setRecommendType(int recommendType) {
            RecommendType = recommendType;
        }

        public void setRecommendTypeText(String recommendTypeText) {
            RecommendTypeText = recommendTypeText;
        }

        public void setResult(String result) {
            Result = result;
        }

        public void setScore(String score) {
            Score = score;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setTjInfo(String tjInfo) {
            TjInfo = tjInfo;
        }

        /**
         * A String here, while MatchListBean keeps its own Score as an Object; the sample shows
         * text such as "vs" at the row level.
         */
        private String Score;

        /**
         * One match inside a recommendation entry. The sample shows two row shapes: one with
         * MatchVs, LeagueName and LeagueColor, the other with Info and empty strings for MatchVs,
         * Score and cpNo.
         */
        public static class MatchListBean implements Serializable{
            /**
             * Hteam : 勒沃库森
             * Concede : -0.75
             * MatchVs : 0:0
             * Ateam : 多特蒙德
             * Score : vs
             * LeagueColor : #FF0000
             * LeagueName : 德甲
             * StartTime : 02:30
             * cpNo : 14
             */

            private String Hteam;
            /**
             * Concede, Score and LeagueColor are Object so the field takes whatever value type the
             * parser produces, such as the text "-0.75" or a number; callers must check the
             * runtime type, for example with instanceof String, before casting. When the enclosing
             * model is serialised, the held value must itself be Serializable or writeObject
             * throws NotSerializableException.
             */
            private Object Concede;
            private String MatchVs;
            private String Ateam;
            private Object Score;
            /**
             * Sample values are colour strings in #RRGGBB form such as #FF0000; as an Object it is
             * not converted here.
             */
            private Object LeagueColor;
            private String LeagueName;
            /**
             * Hour and minute only in the sample, such as 02:30, with no date part.
             */
            private String StartTime;
            /**
             * The sample gives "14" in one row shape and "" in the other, so an empty string must
             * be handled before parsing it to a number.
             */
            private String cpNo;
            /**
             * Present only in the second sample shape, where one string packs several labelled
             * values; this class stores it as is without splitting it.
             */
            private String Info;

            public String getAteam() {
                return Ateam;
            }

            public Object getConcede() {
                return Concede;
            }

            public String getCpNo() {
                return cpNo;
            }

            public String getHteam() {
                return Hteam;
            }

            public String getInfo() {
                return Info;
            }

            public Object getLeagueColor() {
                return LeagueColor;
            }

            public String getLeagueName() {
                return LeagueName;
            }

            public String getMatchVs() {
                return MatchVs;
            }

            public Object getScore() {
                return Score;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setAteam(String ateam) {
                Ateam = ateam;
            }

            public void setConcede(Object concede) {
                Concede = concede;
            }

            public void setCpNo(String cpNo) {
                this.cpNo = cpNo;
            }

            public void setHteam(String hteam) {
                Hteam = hteam;
            }

            public void setInfo(String info) {
                Info = info;
            }

            public void setLeagueColor(Object leagueColor) {
                LeagueColor = leagueColor;
            }

            public void setLeagueName(String leagueName) {
                LeagueName = leagueName;
            }

            public void setMatchVs(String matchVs) {
                MatchVs = matchVs;
            }

            public void setScore(Object score) {
                Score = score;
            }

            public void setStartTime(String startTime) {
                StartTime = startTime;
            }
        }
    }
}
