/*
 * Drives the match detail screen for one match. start fires the score request and the tab request
 * at once, and each answer reaches the view on its own, so one part can show while the other
 * fails. Follow and support requests wrap their call in progress calls, then pass the server's
 * outcome and message straight to the view. All requests use one HomeMatchApi built from the
 * view's context, and onDetach calls disposeAll on it.
 */
package com.lansator.bst.biz.match;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.MatchInfoTab;
import com.lansator.bst.model.home.match.TeamSupportResult;
import com.lansator.sportsapp.model.score.MatchScoreInfo;

/**
 * 赛事详情Presenter: start loads the match header and the tabs; the view is told of each.
 */
public class MatchInfoPresenterImpl implements MatchInfoContract.MatchInfoPresenter {
    private MatchInfoContract.MatchInfoView view;
    private HomeMatchApi api;
    private String matchId;
    private String tabId;
    private boolean simple;
    private boolean isFree;

    /**
     * matchId feeds the score request and tabId the tab request; simple and isFree pick the tab
     * request's parameters.
     */
    public MatchInfoPresenterImpl(MatchInfoContract.MatchInfoView view, String matchId, String tabId, boolean simple, boolean isFree) {
        this.view = view;
        this.matchId = matchId;
        this.tabId = tabId;
        this.simple = simple;
        this.isFree = isFree;
        api = new HomeMatchApi(view.getContext());
    }

    @Override
    public void start() {
        api.loadMatchScore(matchId, new ResponseCallback<MatchScoreInfo.DataEntity>() {
            @Override
            public void onResult(ApiResponse<MatchScoreInfo.DataEntity> response) {
                // Missing data counts as a failure too; the view gets the response's message
                // either way.
                if (response.hasError() || response.getData() == null) {
                    view.showError(response.getMessage());
                } else {
                    view.showMatchScore(response.getData());
                }
            }
        });
        // For example, simple true and isFree false send "1" and TYPE_ONE.
        api.loadMatchTabs(tabId, simple ? "1" : "0", isFree ? HomeMatchApi.TYPE_TWO : HomeMatchApi.TYPE_ONE,
                new ResponseCallback<MatchInfoTab>() {
                    @Override
                    public void onResult(ApiResponse<MatchInfoTab> response) {
                        if (response.hasError() || response.getData() == null) {
                            view.showError(response.getMessage());
                        } else {
                            view.showMatchInfo(response.getData());
                        }
                    }
                });
    }

    @Override
    public void attention(final boolean attention, String matchId) {
        view.showProgress();
        // The parameter matchId hides the field, so callers can follow a match other than the one
        // loaded.
        api.changeAttention(attention, "3", matchId, new ResponseCallback<AttentionResultInfo>() {
            @Override
            public void onResult(ApiResponse<AttentionResultInfo> response) {
                view.hideProgress();
                // The requested direction is passed back so the view knows which change succeeded
                // or failed; success is judged by hasError alone.
                view.onAttentionResult(attention, !response.hasError(), response.getMessage());
            }
        });
    }

    @Override
    public void supportTeam(String matchId, String teamId) {
        view.showProgress();
        api.supportTeam(matchId, teamId, new ResponseCallback<TeamSupportResult>() {
            @Override
            public void onResult(ApiResponse<TeamSupportResult> response) {
                view.hideProgress();
                // Success also needs data, but the data is passed along even when it is null.
                view.onTeamSupportResult(!response.hasError() && response.getData() != null, response.getData(), response.getMessage());
            }
        });
    }

    @Override
    public void onDetach() {
        api.disposeAll();
    }
}
