/*
 * Declares the view and presenter pair for the master index screen. The presenter loads data on
 * start or refresh. The view receives the index response, then a list of advertisement items. The
 * view also supplies the Context that the presenter needs to build its API client.
 */
package com.lansator.bst.biz.master;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.master.MasterIndexInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public interface MasterIndexContract {

    interface MasterIndexView extends BaseView<MasterIndexPresenter> {

        void showIndex(ApiResponse<MasterIndexInfo> response);

        void showAdvertise(List<AdvertiseItem> advertise);

        Context getContext();
    }

    interface MasterIndexPresenter extends BasePresenter {

        void refresh();
    }
}
