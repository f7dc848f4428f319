/*
 * Holds the callback through which handicap-change results reach the caller, together with a
 * success flag.
 */
package com.lansator.bst.api.handicap;

import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;

public interface HandicapContract {

    public interface ResultCallback {
        void onResult(boolean isOk, ChangeHandicapCompare data);
    }
}
