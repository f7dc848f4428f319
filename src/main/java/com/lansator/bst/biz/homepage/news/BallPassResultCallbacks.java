/*
 * Holds the callback type that BallPassLoader uses to report one fetch result.
 */
package com.lansator.bst.biz.homepage.news;

import com.lansator.bst.model.ballking.BallPass;

import java.util.ArrayList;

public interface BallPassResultCallbacks {

    interface ResultCallback {
        void onResult(boolean b, String message, ArrayList< BallPass> passes);
    }

}
