/*
 * Drives the match-guess view. start fetches the launch list and flattens it into one list of
 * match entries for showMatchList, and placeBet submits a bet and passes the response back. The
 * view is kept from construction and also supplies the context for the MatchGuessApi, whose
 * callbacks call the view again. onDetach must therefore run when the view goes away, so that
 * pending requests are disposed. Errors on the list request go to showMessage, while the bet
 * response is handed whole to showBetResult.
 */
package com.lansator.bst.biz.ballking.guess;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ballGuess.MatchGuessApi;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchGuessPresenter implements MatchGuessContract.Presenter {
    private MatchGuessApi api;

    private MatchGuessContract.View2 view;

    public MatchGuessPresenter(MatchGuessContract.View2 view) {
        this.view = view;
        // The view must already return a usable context at construction, because the API is built
        // from it here.
        api = new MatchGuessApi(view.getContext());
    }

    @Override
    public void onDetach() {
        api.disposeAll();
    }

    @Override
    public void start() {
        loadMatchList();
    }

    private void loadMatchList() {
        api.getLaunchList("-1", new ResponseCallback<List<LaunchBstModel>>() {
            @Override
            public void onResult(ApiResponse<List<LaunchBstModel>> response) {
                // On error only the message is shown and the list is left as it was.
                if (response.hasError()) view.showMessage(response.getMessage());
                else {
                    List<LaunchBstModel> data = response.getData();

                    view.showMatchList(buildMatchList(data));
                }
            }
        });
    }

    /**
     * Flattens the per-day groups into one list. Within each group its live entries come first,
     * then its match-list entries, and each is tagged with view type 5 and the group's date and
     * number. Entities are changed in place, not copied. Example: group A (live a1; matches a2,
     * a3) and group B (matches b1) give a1, a2, a3, b1, and only a1 is marked live.
     */
    private List<LaunchBstModel.MatchListEntity> buildMatchList(List<LaunchBstModel> data) {
        List<LaunchBstModel.MatchListEntity> matchList = new ArrayList<>();

        for (LaunchBstModel launchBstModel : data) {
            for (LaunchBstModel.MatchListEntity liveMatch : launchBstModel.getLiveList()) {
                liveMatch.setViewType(5);
                liveMatch.setMatchDate(launchBstModel.getMatchDate());
                liveMatch.setNumber(launchBstModel.getNumber());
                // Only live entries get this flag. Entries from the match list keep whatever value
                // they already had.
                liveMatch.setLive(true);
                matchList.add(liveMatch);
            }
            List<LaunchBstModel.MatchListEntity> hotMatchList = launchBstModel.getMatchList();
            for (LaunchBstModel.MatchListEntity hotMatch : hotMatchList) {
                hotMatch.setViewType(5);
                hotMatch.setMatchDate(launchBstModel.getMatchDate());
                hotMatch.setNumber(launchBstModel.getNumber());
                matchList.add(hotMatch);
            }
        }

        return matchList;
    }

    @Override
    public void placeBet(final MatchDataInfo data, int choice, String amount) {
        view.showLoading();

        api.submitBet(data.getMatchId(), choice, data.getMatchDate(), amount, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                // Loading is hidden before the result is shown, whether or not the response has an
                // error.
                view.hideLoading();
                view.showBetResult(response);
                // The sendPlaySuccess event is posted once per response, after the view has been
                // updated.
                EventBus.getDefault().post(new sendPlaySuccess());
            }
        });

    }
}
