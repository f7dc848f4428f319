/*
 * Gson-mapped response holding two lists of ExpertQuestionItem (all_questions and my_questions),
 * counts kept as strings, a can_ask flag, button text, a recharge URL and a user tip. Values are
 * filled only by deserialization, as the class has no setters.
 */
package com.lansator.bst.model.product.expert.question;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ExpertQuestionIndexInfo {
    @SerializedName("all_questions")
    private List<ExpertQuestionItem> allQuestions;
    @SerializedName("ask_count")
    private String askCount;
    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("can_ask")
    private boolean canAsk;
    @SerializedName("my_questions")
    private List<ExpertQuestionItem> myQuestions;
    @SerializedName("my_total")
    private String myTotal;
    @SerializedName("recharge_url")
    private String rechargeUrl;
    /**
     * No SerializedName, so Gson reads this from a key spelled exactly time.
     */
    private String time;
    @SerializedName("user_tip")
    private String userTip;

    public List<ExpertQuestionItem> getAllQuestions() {
        // A missing all_questions key leaves the field null, so callers get a shared immutable
        // empty list instead. Adding to that returned list throws UnsupportedOperationException.
        return allQuestions == null ? Collections.<ExpertQuestionItem>emptyList() : allQuestions;
    }

    public String getAskCount() {
        return askCount;
    }

    public String getButtonText() {
        return buttonText;
    }

    public boolean isCanAsk() {
        return canAsk;
    }

    public List<ExpertQuestionItem> getMyQuestions() {
        return myQuestions == null ? Collections.<ExpertQuestionItem>emptyList() : myQuestions;
    }

    public String getMyTotal() {
        return myTotal;
    }

    public String getRechargeUrl() {
        return rechargeUrl;
    }

    public String getTime() {
        return time;
    }

    public String getUserTip() {
        return userTip;
    }
}
