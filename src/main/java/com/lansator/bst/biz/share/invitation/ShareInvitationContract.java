/*
 * Declares the view and presenter roles of the invitation screen: the presenter loads invite info
 * and claims prizes, then reports back through the view's loading, result and error callbacks.
 */
package com.lansator.bst.biz.share.invitation;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.share.ShareInviteInfo;

import java.util.Map;

public interface ShareInvitationContract {
    interface InvitationView extends BaseView<InvitationPresenter> {
        void showLoading();

        void showInviteInfo(ShareInviteInfo inviteInfo);

        void hideLoading();

        /**
         * In InvitationPresenterImpl, msg is the server's message on failure and a fixed text on
         * success.
         */
        void showReceiveResult(boolean success, String msg);

        void showLoadError();

        Context getContext();
    }

    interface InvitationPresenter extends BasePresenter {

        void loadInviteInfo();

        void onDetach();

        void receivePrize(Map<String, String> map, ShareInviteInfo.PrizesEntity prizesEntity);
    }
}
