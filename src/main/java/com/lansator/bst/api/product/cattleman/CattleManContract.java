/*
 * Callback shape through which CattleManPresenter reports a success flag and a model that may be
 * null.
 */
package com.lansator.bst.api.product.cattleman;

import com.lansator.sportsapp.model.CattleManModel;

public interface CattleManContract {

    interface Callback {
        void onResult(boolean isSuccess, CattleManModel model);
    }
}
