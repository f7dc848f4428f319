/*
 * One question entry parsed by Gson, with string status codes and a client-only fold flag that
 * callers toggle through setIsFold.
 */
package com.lansator.bst.model.product.expert.question;

import com.google.gson.annotations.SerializedName;

public class ExpertQuestionItem {

    /**
     * Status codes are strings, like the status field, so compare with equals, e.g.
     * STATUS_ANSWER.equals(item.getStatus()), which also copes with a null status.
     */
    public static final String STATUS_UNANSWER = "0";
    public static final String STATUS_ANSWER = "1";
    public static final String STATUS_REJECT = "2";

    @SerializedName("answer")
    private String answer;

    @SerializedName("can_read")
    private boolean canRead;

    @SerializedName("date")
    private String date;

    @SerializedName("id")
    private String id;

    @SerializedName("price")
    private String price;

    @SerializedName("question")
    private String question;

    @SerializedName("status")
    private String status;

    @SerializedName("type")
    private String type;

    /**
     * Starts true on each new instance because Gson runs the implicit no-arg constructor. Only a
     * JSON key spelled _isFold would change it during parsing.
     */
    private boolean _isFold = true;

    public String getAnswer() {
        return answer;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getQuestion() {
        return question;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public boolean isCanRead() {
        return canRead;
    }

    public boolean isFold() {
        return _isFold;
    }

    public void setIsFold(boolean isFold) {
        this._isFold = isFold;
    }
}
