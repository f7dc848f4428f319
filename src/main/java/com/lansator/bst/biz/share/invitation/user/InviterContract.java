/*
 * Declares the paged inviter-list roles: the presenter loads the first or next page, and the view
 * receives each page's data or error together with that page number.
 */
package com.lansator.bst.biz.share.invitation.user;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.share.ShareInviterInfo;

public interface InviterContract {
    interface InviterView extends BaseView<InviterPresenter> {
        /**
         * page is the number the request was made for, so the view can tell a first-page reload
         * from an appended page.
         */
        void showInviters(int page, ShareInviterInfo inviterInfo);

        void showLoadError(int page);

        Context getContext();
    }

    interface InviterPresenter extends BasePresenter {

        void loadFirstPage();

        void loadNextPage();

        void onDetach();
    }
}
