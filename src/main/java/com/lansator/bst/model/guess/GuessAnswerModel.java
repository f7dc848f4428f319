/*
 * Holds a user's answer record for one question, with string ids, answer and status fields and two
 * Object prize fields. Only the getters for is_lingqu, is_prize and my_answer turn null into an
 * empty string; the rest return fields as stored and may be null.
 */
package com.lansator.bst.model.guess;

/**
 * 我的答案
 */
public class GuessAnswerModel {

    private String aid;
    private String is_lingqu;
    private String is_prize;
    private String matchid;
    private String my_answer;
    private String on_time;
    /**
     * Typed as Object, so callers must check the runtime type before casting; getPrize_gift and
     * getPrize_type return it unchanged.
     */
    private Object prize_gift;
    private Object prize_type;
    private String qid;
    private String uid;


    public String getAid() {
        return aid;
    }

    public String getIs_lingqu() {
        // Example: an unset is_lingqu returns "", so a check such as "1".equals(getIs_lingqu()) is
        // false rather than throwing.
        return is_lingqu == null ? "" : is_lingqu;
    }

    public String getIs_prize() {
        return is_prize == null ? "" : is_prize;
    }

    public String getMatchid() {
        return matchid;
    }

    public String getMy_answer() {
        return my_answer== null ? "" : my_answer;
    }

    public String getOn_time() {
        return on_time;
    }

    public Object getPrize_gift() {
        return prize_gift;
    }

    public Object getPrize_type() {
        return prize_type;
    }

    public String getQid() {
        return qid;
    }

    public String getUid() {
        return uid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setIs_lingqu(String is_lingqu) {
        this.is_lingqu = is_lingqu;
    }

    public void setIs_prize(String is_prize) {
        this.is_prize = is_prize;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    public void setMy_answer(String my_answer) {
        this.my_answer = my_answer;
    }

    public void setOn_time(String on_time) {
        this.on_time = on_time;
    }

    public void setPrize_gift(Object prize_gift) {
        this.prize_gift = prize_gift;
    }

    public void setPrize_type(Object prize_type) {
        this.prize_type = prize_type;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
