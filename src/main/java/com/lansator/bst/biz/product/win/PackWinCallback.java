/*
 * Delivers a pack-win detail result with a success flag, message and model.
 */
package com.lansator.bst.biz.product.win;

import com.lansator.sportsapp.model.product.PackWinModel;

public interface PackWinCallback {
    void onResult(boolean isOk, String msg,PackWinModel packWinModel);
}
