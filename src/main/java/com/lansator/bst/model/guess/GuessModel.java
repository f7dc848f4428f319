/*
 * Carries one guess question with two answer options, their rates, an answer count and the user's
 * own answer as a nested GuessAnswerModel. Getters for the answer texts, rates and answer_right
 * turn null into an empty string, so views can show them directly; the other getters return fields
 * raw. Two extra fields keep an answer time, one as text and one as a long.
 */
package com.lansator.bst.model.guess;

import android.text.TextUtils;

/**
 * 竞猜接口
 */
public class GuessModel {


    /**
     * May be null when no answer is attached; getAnswer() returns it raw, so check it before
     * calling its getters.
     */
    private GuessAnswerModel answer;
    private String answer1;
    private String answer1_rate;
    private String answer2;
    private String answer2_rate;
    /**
     * Defaults to 0 when unset.
     */
    private int answer_count;
    private String answer_right;
    /**
     * Returned raw and possibly null, so comparisons should put the literal first.
     */
    private String is_over;
    private String liveid;
    private String matchid;
    /**
     * on_time and timeMillis default to 0 when unset; nothing in this class links them.
     */
    private long on_time;
    private String qid;
    private String question;
    private long timeMillis;


    // 添加属性

    private String  answer_time; //  记录下答题时间
    /**
     * Separate from answer_time: setting one does not update the other, so code that reads both
     * must write both.
     */
    private long    answerTime;


    public GuessAnswerModel getAnswer() {
        return answer;
    }

    public String getAnswer1() {
        return answer1 == null ? "" : answer1;
    }

    public String getAnswer1_rate() {
        // TextUtils.isEmpty treats null and "" alike: null gives "", "" gives "", "62%" gives
        // "62%", so the result is never null.
        return TextUtils.isEmpty(answer1_rate) ? "" :answer1_rate;
    }

    public String getAnswer2() {
        return answer2== null ? "" : answer2;
    }

    public String getAnswer2_rate() {
        return TextUtils.isEmpty(answer2_rate) ? "" :answer2_rate;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public String getAnswer_right() {
        return answer_right== null ? "" : answer_right;
    }

    public String getIs_over() {
        return is_over;
    }

    public String getLiveid() {
        return liveid;
    }

    public String getMatchid() {
        return matchid;
    }

    public long getOn_time() {
        return on_time;
    }

    public String getQid() {
        return qid;
    }

    public String getQuestion() {
        return question;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setAnswer(GuessAnswerModel answer) {
        this.answer = answer;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public void setAnswer1_rate(String answer1_rate) {
        this.answer1_rate = answer1_rate;
    }

    public void setAnswer2(String answer2) {
        this.answer2 = answer2;
    }

    public void setAnswer2_rate(String answer2_rate) {
        this.answer2_rate = answer2_rate;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public void setAnswer_right(String answer_right) {
        this.answer_right = answer_right;
    }

    public void setIs_over(String is_over) {
        this.is_over = is_over;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    public void setOn_time(long on_time) {
        this.on_time = on_time;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public String getAnswer_time() {
        return answer_time;
    }

    public void setAnswer_time(String answer_time) {
        this.answer_time = answer_time;
    }

    public long getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(long answerTime) {
        this.answerTime = answerTime;
    }
}
