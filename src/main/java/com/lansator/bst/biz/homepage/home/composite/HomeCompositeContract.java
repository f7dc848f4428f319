/*
 * Declares the two roles of the composite home screen. The presenter starts loads, takes a search
 * keyword and drops its requests on detach; the view receives index data, advertisements or an
 * error and supplies a Context.
 */
package com.lansator.bst.biz.homepage.home.composite;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.home.composite.HomeCompositeIndexInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public interface HomeCompositeContract {
    interface Presenter extends BasePresenter {
        void detach();

        void search(String word);
    }

    interface View extends BaseView<Presenter> {
        void showError();

        void showIndexInfo(ApiResponse<HomeCompositeIndexInfo> response);

        void showAdvertise(List<AdvertiseItem> advertiseItems);

        Context getContext();
    }
}
