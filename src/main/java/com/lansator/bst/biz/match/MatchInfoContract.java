/*
 * Pairs the match detail view with its presenter. The presenter loads the score header and the tab
 * rows through separate showMatchScore and showMatchInfo calls, and reports failures of either
 * through showError. It wraps follow and team-support requests in showProgress and hideProgress
 * before calling the matching result method.
 */
package com.lansator.bst.biz.match;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.home.match.MatchInfoTab;
import com.lansator.bst.model.home.match.TeamSupportResult;
import com.lansator.sportsapp.model.score.MatchScoreInfo;

/**
 * 赛事详情契约: the header (score) and the tab rows load separately.
 */
public interface MatchInfoContract {
    interface MatchInfoView extends BaseView<MatchInfoPresenter> {
        /**
         * The presenter reads this at construction to build its API client.
         */
        Context getContext();

        void showMatchScore(MatchScoreInfo.DataEntity data);

        void showMatchInfo(MatchInfoTab data);

        void showError(String msg);

        void showProgress();

        void hideProgress();

        void onAttentionResult(boolean isAttention, boolean succeed, String msg);

        void onTeamSupportResult(boolean success, TeamSupportResult data, String msg);
    }

    interface MatchInfoPresenter extends BasePresenter {
        void attention(boolean attention, String matchId);

        void supportTeam(String matchId, String teamId);

        void onDetach();
    }
}
