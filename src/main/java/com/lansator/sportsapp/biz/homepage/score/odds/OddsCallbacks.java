/*
 * Listener contracts through which OddsRepository reports a finished odds request: a success flag,
 * the server message and the decoded body.
 */
package com.lansator.sportsapp.biz.homepage.score.odds;

import com.lansator.sportsapp.model.OddsMode;
import com.lansator.sportsapp.model.OddsNewMode;

public interface OddsCallbacks {
    interface OddsMapListener {
        void onOddsMapLoaded(boolean isSuccess, String msg, OddsMode mode);
    }

    interface OddsListListener {
        void onOddsListLoaded(boolean isSuccess, String msg, OddsNewMode mode);
    }
}
