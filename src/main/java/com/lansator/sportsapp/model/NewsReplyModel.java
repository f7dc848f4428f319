/*
 * Holds one page of news replies as returned by a request: a count, a status code, a has-next
 * flag, and a list of reply entries. Each reply entry may also carry a nested quoted comment. The
 * class only stores values: every setter assigns its field as given and every getter returns it
 * unchanged. Nothing is validated or defaulted, so unset references read as null, unset ints as 0
 * and unset booleans as false.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class NewsReplyModel {

    private int Count;
    private int Code;
    /**
     * Stored exactly as set; nothing here checks it against Count or against the size of Data.
     */
    private boolean HasNext;

    /**
     * getData hands back this same reference, so it is null until setData runs, and changes made
     * through it change this model.
     */
    private List<DataEntity> Data;

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setHasNext(boolean HasNext) {
        this.HasNext = HasNext;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public int getCount() {
        return Count;
    }

    public int getCode() {
        return Code;
    }

    public boolean isHasNext() {
        return HasNext;
    }

    public List<DataEntity> getData() {
        return Data;
    }

    /**
     * One reply in the page; CiteComment is the quoted comment it answers, or null when none was
     * set.
     */
    public static class DataEntity {
        private String Badge;

        private CiteCommentEntity CiteComment;
        private String CommentTime;
        private String Content;
        private String HeadImgUrl;
        private int Id;
        private boolean IsPraise;
        private boolean IsViewerComment;
        private String MemberId;
        private String NickName;
        private int PraiseCount;

        public void setBadge(String Badge) {
            this.Badge = Badge;
        }

        public void setCiteComment(CiteCommentEntity CiteComment) {
            this.CiteComment = CiteComment;
        }

        public void setCommentTime(String CommentTime) {
            this.CommentTime = CommentTime;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setHeadImgUrl(String HeadImgUrl) {
            this.HeadImgUrl = HeadImgUrl;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        /**
         * The IsPraise pair is named setPraise and isPraise, while the IsViewerComment pair keeps
         * the prefix as setIsViewerComment and isIsViewerComment, so callers must use these exact
         * names.
         */
        public void setPraise(boolean IsPraise) {
            this.IsPraise = IsPraise;
        }

        public void setIsViewerComment(boolean IsViewerComment) {
            this.IsViewerComment = IsViewerComment;
        }

        public void setMemberId(String MemberId) {
            this.MemberId = MemberId;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public void setPraiseCount(int PraiseCount) {
            this.PraiseCount = PraiseCount;
        }

        public String getBadge() {
            return Badge;
        }

        public CiteCommentEntity getCiteComment() {
            return CiteComment;
        }

        public String getCommentTime() {
            return CommentTime;
        }

        public String getContent() {
            return Content;
        }

        public String getHeadImgUrl() {
            return HeadImgUrl;
        }

        public int getId() {
            return Id;
        }

        public boolean isPraise() {
            return IsPraise;
        }

        public boolean isIsViewerComment() {
            return IsViewerComment;
        }

        public String getMemberId() {
            return MemberId;
        }

        public String getNickName() {
            return NickName;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        /**
         * Quoted comment nested inside a reply. Its CommentTime is typed Object, unlike the String
         * in the outer entry, so readers must check the runtime type before treating it as text.
         */
        public static class CiteCommentEntity {
            private Object CommentTime;
            private String Content;
            private int Id;
            private String NickName;

            public void setCommentTime(Object CommentTime) {
                this.CommentTime = CommentTime;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public Object getCommentTime() {
                return CommentTime;
            }

            public String getContent() {
                return Content;
            }

            public int getId() {
                return Id;
            }

            public String getNickName() {
                return NickName;
            }
        }
    }
}
