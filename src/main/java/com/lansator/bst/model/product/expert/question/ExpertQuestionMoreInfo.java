/*
 * Gson-mapped page of further questions: one list of ExpertQuestionItem with a hasNext flag, plus
 * the same ask-state fields as ExpertQuestionIndexInfo.
 */
package com.lansator.bst.model.product.expert.question;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ExpertQuestionMoreInfo {
    @SerializedName("ask_count")
    private String askCount;
    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("can_ask")
    private boolean canAsk;
    /**
     * Read from a key named hasNext, since no SerializedName is given; an absent key leaves it
     * false.
     */
    private boolean hasNext;
    private List<ExpertQuestionItem> list;
    @SerializedName("recharge_url")
    private String rechargeUrl;
    @SerializedName("user_tip")
    private String userTip;

    public String getAskCount() {
        return askCount;
    }

    public String getButtonText() {
        return buttonText;
    }

    public boolean isCanAsk() {
        return canAsk;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public List<ExpertQuestionItem> getList() {
        // A null list becomes an immutable empty list, so a page with no entries can be iterated
        // without a null check.
        return list == null ? Collections.<ExpertQuestionItem>emptyList() : list;
    }

    public String getRechargeUrl() {
        return rechargeUrl;
    }

    public String getUserTip() {
        return userTip;
    }
}
