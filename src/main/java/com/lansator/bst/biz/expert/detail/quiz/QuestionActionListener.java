/*
 * Callback for list-row actions: "1" comes from the my-question header and "2" from the More row.
 */
package com.lansator.bst.biz.expert.detail.quiz;

public interface QuestionActionListener {
    void onActionClick(String action);
}
