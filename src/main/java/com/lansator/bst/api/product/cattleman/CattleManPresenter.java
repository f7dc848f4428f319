/*
 * Turns CattleManLoader's raw response into a success flag plus model and hands both to a
 * CattleManContract.Callback.
 */
package com.lansator.bst.api.product.cattleman;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.sportsapp.model.CattleManModel;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class CattleManPresenter {

    private CattleManLoader request;

    public CattleManPresenter() {
        request = new CattleManLoader();
    }

    /**
     * Each call goes through the one loader this presenter created; nothing from earlier pages is
     * kept here.
     */
    public void loadCattleMen(RxFragment fragment, String matchId, int pageIndex, int free, CattleManContract.Callback callback) {

        request.fetchMemberCattleMen(fragment, matchId, pageIndex, free, new ResponseCallback<CattleManModel>() {
            @Override
            public void onResult(ApiResponse<CattleManModel> response) {
                CattleManModel model = response.getData();
                // Success needs no transport error, code 0 and non-null data; a response with code
                // 1 and data still reports false but passes the model along.
                boolean isError = response.hasError() || response.getCode() != 0 || model == null;
                // only deliver while the fragment still has its view
                if (fragment.getView() != null) callback.onResult(!isError, model);
            }
        });
    }
}
