/*
 * Callback contracts for the score screens' data loads: each nested interface has the same shape,
 * a success flag, a message and a payload of its own model type.
 */
package com.lansator.sportsapp.biz.homepage.score;

import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ChatMatchMolde;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.model.score.ScheduleScoreModel;

/**
 * Holds only nested interfaces, so a loader can pick the one whose mData type matches what it
 * fetched and report results uniformly.
 */
public interface ScoreCallbacks {
    interface MatchScoresCallback {
        void onResult(boolean isOk, String msg, MatchScoresModel mData);
    }

    interface ScheduleScoreCallback {
        void onResult(boolean isOk, String msg, ScheduleScoreModel mData);
    }

    interface BaseModelCallback {
        void onResult(boolean isOk, String msg, ABaseModel mData);
    }

    interface AttentionCallback {
        void onResult(boolean isOk, String msg, AttentionResultInfo mData);
    }

    interface ChatMatchCallback {
        void onResult(boolean isOk, String msg, ChatMatchMolde mData);
    }
}
