/*
 * Callback that receives the question whose pay area was tapped in a question row.
 */
package com.lansator.bst.biz.expert.detail.quiz;

import com.lansator.bst.model.product.expert.question.ExpertQuestionItem;

public interface PayClickListener {

    void onPayClick(ExpertQuestionItem question);
}
