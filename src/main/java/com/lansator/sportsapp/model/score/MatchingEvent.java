/*
 * Models live match events. A DataBean holds the status, match and team ids and both scores as
 * strings, plus a MatchInfo.DataBean, a list of MatchEvent.DataBean stats and a list of
 * EventsBean. Each EventsBean carries an event's id, name, image, time, type and team fields, plus
 * an EventPlayerListBean list naming the players involved, each with its own type. Every getter
 * returns the stored value unchanged, so any part can be null and no list is copied. No code here
 * cross-checks ids or sorts events.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 赛事实时事件
 */

public class MatchingEvent extends ABaseModel {

    /**
     * Returns null until setData has run or the field has otherwise been filled.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    private DataBean Data;

    public static class DataBean {

        /**
         * All ids and scores are strings, so compare ids with equals and parse scores before any
         * arithmetic.
         */
        private String Status;
        private String MatchId;
        private String TeamAId;
        private String TeamHId;
        private String HScore;
        private String AScore;
        /**
         * Reuses the MatchInfo.DataBean and MatchEvent.DataBean types instead of declaring its
         * own, so changes to those types change what this model carries.
         */
        private MatchInfo.DataBean Info;
        private List<MatchEvent.DataBean> EventStat;
        /**
         * Keeps the list order as stored. Nothing here sorts by Time, which is itself a string.
         */
        private List<EventsBean> Events;

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getMatchId() {
            return MatchId;
        }

        public void setMatchId(String MatchId) {
            this.MatchId = MatchId;
        }

        public String getTeamAId() {
            return TeamAId;
        }

        public void setTeamAId(String TeamAId) {
            this.TeamAId = TeamAId;
        }

        public String getTeamHId() {
            return TeamHId;
        }

        public void setTeamHId(String TeamHId) {
            this.TeamHId = TeamHId;
        }

        public String getHScore() {
            return HScore;
        }

        public void setHScore(String HScore) {
            this.HScore = HScore;
        }

        public String getAScore() {
            return AScore;
        }

        public void setAScore(String AScore) {
            this.AScore = AScore;
        }

        public MatchInfo.DataBean getInfo() {
            return Info;
        }

        public void setInfo(MatchInfo.DataBean Info) {
            this.Info = Info;
        }

        public List<MatchEvent.DataBean> getEventStat() {
            return EventStat;
        }

        public void setEventStat(List<MatchEvent.DataBean> EventStat) {
            this.EventStat = EventStat;
        }

        public List<EventsBean> getEvents() {
            return Events;
        }

        public void setEvents(List<EventsBean> Events) {
            this.Events = Events;
        }

        /**
         * As a static nested class it holds no reference to its DataBean, so nothing here checks
         * that TeamId equals the enclosing TeamHId or TeamAId. TeamType is a separate string.
         */
        public static class EventsBean {

            private String EventId;
            private String EventName;
            private String EventImg;
            private String Time;
            private String TypeId;
            private String TeamId;
            private String TeamType;
            /**
             * Null if never set, so check it before iterating.
             */
            private List<EventPlayerListBean> EventPlayerList;

            public String getEventId() {
                return EventId;
            }

            public void setEventId(String EventId) {
                this.EventId = EventId;
            }

            public String getEventName() {
                return EventName;
            }

            public void setEventName(String EventName) {
                this.EventName = EventName;
            }

            public String getEventImg() {
                return EventImg;
            }

            public void setEventImg(String EventImg) {
                this.EventImg = EventImg;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getTypeId() {
                return TypeId;
            }

            public void setTypeId(String TypeId) {
                this.TypeId = TypeId;
            }

            public String getTeamId() {
                return TeamId;
            }

            public void setTeamId(String TeamId) {
                this.TeamId = TeamId;
            }

            public String getTeamType() {
                return TeamType;
            }

            public void setTeamType(String TeamType) {
                this.TeamType = TeamType;
            }

            public List<EventPlayerListBean> getEventPlayerList() {
                return EventPlayerList;
            }

            public void setEventPlayerList(List<EventPlayerListBean> EventPlayerList) {
                this.EventPlayerList = EventPlayerList;
            }

            /**
             * Each player in an event has its own TypeId and TypeName, separate from the event's
             * TypeId, so one event can list players of different types.
             */
            public static class EventPlayerListBean {

                private String PlayerId;
                private String PlayerName;
                private String TypeId;
                private String TypeName;

                public String getPlayerId() {
                    return PlayerId;
                }

                public void setPlayerId(String PlayerId) {
                    this.PlayerId = PlayerId;
                }

                public String getPlayerName() {
                    return PlayerName;
                }

                public void setPlayerName(String PlayerName) {
                    this.PlayerName = PlayerName;
                }

                public String getTypeId() {
                    return TypeId;
                }

                public void setTypeId(String TypeId) {
                    this.TypeId = TypeId;
                }

                public String getTypeName() {
                    return TypeName;
                }

                public void setTypeName(String TypeName) {
                    this.TypeName = TypeName;
                }
            }
        }
    }
}
