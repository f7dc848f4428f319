/*
 * Fetches the master index data for the view, then fetches banner advertisements. The
 * advertisement request is chained so it runs only after a successful index load. start and
 * refresh share the same path, so a refresh also reloads the advertisements. Results are pushed
 * back through the view's showIndex and showAdvertise methods.
 */
package com.lansator.bst.biz.master;

import android.support.v4.app.Fragment;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.master.MasterServerApi;
import com.lansator.bst.model.master.MasterIndexInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.Collections;
import java.util.List;

public class MasterIndexPresenterImpl implements MasterIndexContract.MasterIndexPresenter {

    private MasterIndexContract.MasterIndexView view;
    private MasterServerApi api;

    /**
     * The view's Context is read here to create the API client, so the view must already be able
     * to return a Context when the presenter is built.
     */
    public MasterIndexPresenterImpl(MasterIndexContract.MasterIndexView view) {
        this.view = view;
        api = new MasterServerApi(view.getContext());
    }

    @Override
    public void start() {
        loadIndex();
    }

    @Override
    public void refresh() {
        loadIndex();
    }

    /**
     * 主页
     */
    private void loadIndex() {
        // The view receives the index response even when it carries an error. The advertisement
        // request is skipped in that case, so a failed index load never produces a showAdvertise
        // call.
        api.loadIndex(new ResponseCallback<MasterIndexInfo>() {
            @Override
            public void onResult(ApiResponse<MasterIndexInfo> response) {
                view.showIndex(response);
                if (!response.hasError()) {
                    loadAdvertise();
                }
            }
        });
    }

    /**
     * 专家横幅广告
     */
    private void loadAdvertise() {
        // A failed advertisement response is turned into an empty list. showAdvertise thus gets a
        // list rather than error details, and the view can treat both outcomes the same way.
        CommonRequests.loadAdvertise(view.getContext(), (Fragment) null, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                if (response.hasError()) {
                    view.showAdvertise(Collections.<AdvertiseItem>emptyList());
                } else {
                    view.showAdvertise(response.getData());
                }
            }
        });
    }
}
