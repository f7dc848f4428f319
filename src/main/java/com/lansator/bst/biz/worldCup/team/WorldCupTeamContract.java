/*
 * Defines the presenter and view pair for the team list. The view receives the raw ApiResponse, so
 * it decides how errors and empty data look, and detach releases the presenter's requests.
 */
package com.lansator.bst.biz.worldCup.team;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.worldCup.WorldCupTeamGroupItem;

import java.util.List;

/**
 * 世界杯-球队Contract
 */
public interface WorldCupTeamContract {
    interface Presenter extends BasePresenter {
        void detach();
    }

    interface View2 extends BaseView<Presenter> {
        Context getContext();

        void showTeamGroups(ApiResponse<List<WorldCupTeamGroupItem>> response);
    }
}
