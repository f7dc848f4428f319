/*
 * Loads every World Cup team group in one request through WorldCupServerApi and passes the
 * response, error or not, straight to the view. start can be called repeatedly for retries and
 * refreshes. detach disposes the API's requests when the view goes away.
 */
package com.lansator.bst.biz.worldCup.team;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.worldCup.WorldCupServerApi;
import com.lansator.bst.model.worldCup.WorldCupTeamGroupItem;

import java.util.List;

public class WorldCupTeamPresenter implements WorldCupTeamContract.Presenter {
    private WorldCupTeamContract.View2 view;
    private WorldCupServerApi api;

    public WorldCupTeamPresenter(WorldCupTeamContract.View2 view) {
        this.view = view;
        api = new WorldCupServerApi(view.getContext());
    }

    @Override
    public void start() {
        loadTeams();
    }

    private void loadTeams() {
        api.loadTeamGroups(new ResponseCallback<List<WorldCupTeamGroupItem>>() {
            @Override
            public void onResult(ApiResponse<List<WorldCupTeamGroupItem>> response) {
                view.showTeamGroups(response);
            }
        });
    }

    @Override
    public void detach() {
        api.disposeAll();
    }
}
