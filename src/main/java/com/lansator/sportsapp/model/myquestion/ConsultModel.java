/*
 * Models a page of questions together with their replies and the people involved. DataEntity holds
 * the hasNext flag and the list of QuestionsEntity. Each question nests an event, the asking user
 * and a ReplyInfoEntity, and the reply in turn nests a ReplyerInfoEntity. A few setters
 * (commentCount, stateAnimation, isAttention) let callers update counts or state in place after
 * loading; everything else is read-only.
 */
package com.lansator.sportsapp.model.myquestion;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class ConsultModel extends ABaseModel {
    private DataEntity Data;

    /**
     * Overrides only to delegate to ABaseModel, so callers get whatever code the base class
     * stores.
     */
    public int getCode() {
        return super.getCode();
    }

    public DataEntity getData() {
        return Data;
    }

    /**
     * One question. Number-like values such as price, income and viewTimes are strings, while
     * commentCount, mediaType and questionStatus are ints.
     */
    public static class QuestionsEntity {
        private int commentCount;
        private String content;
        private String contentSp;
        private String createTime;
        private QuestionsEntity.EventInfoEntity eventInfo;
        private String income;
        private int mediaType;
        private String price;
        private String questionId;
        private int questionStatus;
        private ReplyInfoEntity replyInfo;
        private boolean stateAnimation;
        private String typeName;
        private QuestionsEntity.UserEntity user;
        private String viewTimes;

        public int getCommentCount() {
            return commentCount;
        }

        /**
         * Lets a caller change the count in place, for example from 4 to 5 after a comment is
         * added, without reloading the list.
         */
        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getContent() {
            return content;
        }

        public String getContentSp() {
            return contentSp;
        }

        public String getCreateTime() {
            return createTime;
        }

        public QuestionsEntity.EventInfoEntity getEventInfo() {
            return eventInfo;
        }

        public String getIncome() {
            return income;
        }

        public int getMediaType() {
            return mediaType;
        }

        public String getPrice() {
            return price;
        }

        public String getQuestionId() {
            return questionId;
        }

        public int getQuestionStatus() {
            return questionStatus;
        }

        public ReplyInfoEntity getReplyInfo() {
            return replyInfo;
        }

        public void setStateAnimation(boolean stateAnimation) {
            this.stateAnimation = stateAnimation;
        }

        public String getTypeName() {
            return typeName;
        }

        public QuestionsEntity.UserEntity getUser() {
            return user;
        }

        public String getViewTimes() {
            return viewTimes;
        }

        /**
         * The asking user. id and memberId are separate string fields, and nothing here links the
         * two.
         */
        public static class UserEntity {
            private String headImage;
            private String id;
            private String memberId;
            private String name;

            public String getHeadImage() {
                return headImage;
            }

            public String getId() {
                return id;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Event details attached to a question. beginTime is kept as a string exactly as received.
         */
        public static class EventInfoEntity {
            private String beginTime;
            private String name;
            private String typeName;

            public String getBeginTime() {
                return beginTime;
            }

            public String getName() {
                return name;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }

    /**
     * The reply to a question. The flags IHasPayed, isReply and needPay are ints rather than
     * booleans. freeSecond and playCount are ints, next to string media identifiers and price.
     */
    public static class ReplyInfoEntity {
        private int IHasPayed;
        private String content;
        private String coverUrl;
        private int freeSecond;
        private int id;
        private int isReply;
        private String mediaID;
        private String mediaUrl;
        private int needPay;
        private int playCount;
        private String replyId;
        /**
         * The nested replier profile. It stays null unless filled from outside, because nothing
         * here creates it.
         */
        private ReplyerInfoEntity replyerInfo;
        private String shortMessage;
        private String singlePrice;

        public int getIHasPayed() {
            return IHasPayed;
        }

        public String getContent() {
            return content;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getFreeSecond() {
            return freeSecond;
        }

        public int getId() {
            return id;
        }

        public int getIsReply() {
            return isReply;
        }

        public String getMediaID() {
            return mediaID;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public int getNeedPay() {
            return needPay;
        }

        public int getPlayCount() {
            return playCount;
        }

        public String getReplyId() {
            return replyId;
        }

        public ReplyerInfoEntity getReplyerInfo() {
            return replyerInfo;
        }

        public String getShortMessage() {
            return shortMessage;
        }

        public String getSinglePrice() {
            return singlePrice;
        }
    }

    /**
     * Profile of the person who replied. isAttention is an int flag and the only mutable field, so
     * a caller can switch the state locally, for example from 0 to 1.
     */
    public static class ReplyerInfoEntity {
        private String description;
        private String headImage;
        private int id;
        private int isAttention;
        private String memberId;
        private String name;

        public String getDescription() {
            return description;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getId() {
            return id;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Page wrapper. hasNext is an int, and questions stays null until filled, or is empty when the
     * page has no items.
     */
    public static class DataEntity {
        private int hasNext;
        private List<QuestionsEntity> questions;

        public int getHasNext() {
            return hasNext;
        }

        public List<QuestionsEntity> getQuestions() {
            return questions;
        }
    }
}
