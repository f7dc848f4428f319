/*
 * Connects the game-list presenter to its view. The view starts, refreshes, pages and detaches the
 * presenter, and the presenter hands back each page number with its server response. The view
 * supplies the Context.
 */
package com.lansator.bst.biz.discovery.game;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.discovery.DiscoveryGameListInfo;

public interface DiscoveryGameContract {

    interface DiscoveryGamePresenter extends BasePresenter {
        void refresh();

        void loadMore();

        void detach();
    }

    interface DiscoveryGameView extends BaseView<DiscoveryGamePresenter> {
        void showData(int page, ApiResponse<DiscoveryGameListInfo> response);

        Context getContext();
    }
}
