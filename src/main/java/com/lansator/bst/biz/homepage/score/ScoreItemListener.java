/*
 * Callback contract for taps on a score list item and on its attention (follow) control.
 */
package com.lansator.bst.biz.homepage.score;

import com.lansator.sportsapp.model.MatchScoresItem;

/**
 * 赛程 赛果的每个子Item点击监听
 */

public interface ScoreItemListener {
    void onItemClick(MatchScoresItem matchScoresItem);

    void onAttentionClick(MatchScoresItem scoresItem);
}
