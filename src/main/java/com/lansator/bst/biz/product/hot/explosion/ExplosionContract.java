/*
 * Callback contract through which ExplosionLoader hands a finished explosion request back to its
 * listener.
 */
package com.lansator.bst.biz.product.hot.explosion;

import com.lansator.bst.model.product.expert.ExplosionModel;

public interface ExplosionContract {

    interface ResultListener{
        void onResult(boolean success, String errorMessage, ExplosionModel model);
    }
}
