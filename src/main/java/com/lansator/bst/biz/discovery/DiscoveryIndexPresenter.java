/*
 * Loads the discovery index from the server, flattens it into adapter rows, reports them to the
 * view and then requests ads. start and refresh both run loadIndex. Only a successful index
 * triggers loadAds, so no ads are requested after a failure. The api object holds the pending
 * requests, and detach disposes them.
 */
package com.lansator.bst.biz.discovery;

import android.support.v4.app.Fragment;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.discovery.DiscoveryServerApi;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiscoveryIndexPresenter implements DiscoveryContract.DiscoveryPresenter {

    private DiscoveryContract.DiscoveryView view;
    private DiscoveryServerApi api;


    public DiscoveryIndexPresenter(DiscoveryContract.DiscoveryView view) {
        this.view = view;

        // Needs the view's context at construction time, so the view must be able to supply it
        // when the presenter is created.
        api = new DiscoveryServerApi(view.getContext());
    }



    private void loadIndex() {
        api.loadIndex(new ResponseCallback<DiscoveryIndexInfo>() {
            @Override
            public void onResult(ApiResponse<DiscoveryIndexInfo> response) {
                if (response.hasError()) {
                    // A failure passes an empty list together with the server message, which the
                    // view shows as a toast.
                    view.showIndex(false, response.getMessage(), Collections.<Object>emptyList());
                } else {
                    DiscoveryIndexInfo result = response.getData();
                    List<Object> items=buildItems(result);

                    view.showIndex(true, "", items);

                    // Ads are fetched only after the sections have been handed to the view, so
                    // showAds runs after setItems.
                    loadAds();
                }
            }
        });
    }

    @Override
    public void detach() {
        api.disposeAll();
    }

    @Override
    public void start() {
        loadIndex();
    }

    private void loadAds() {

        CommonRequests.loadAdvertise(view.getContext(),(Fragment)null,"", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                // Failed or empty ad responses are dropped without notice; the view is called only
                // with a non-empty list.
                if(!response.hasError()&&!response.getData().isEmpty()){
                    view.showAds(response.getData());
                }
            }
        });
    }

    @Override
    public void refresh() {
        loadIndex();
    }

    /**
     * Emits sections in a fixed order: columns, game, sale, video, chat, activities. Each present
     * section is followed by an 8dp spacer, and any section that is absent or has an empty list is
     * skipped. For example, with only game and activities filled the result is [game, space, act,
     * space]. With nothing filled the result is empty, which the view shows as an error.
     */
    private List<Object> buildItems(DiscoveryIndexInfo result){
        List<Object> items=new ArrayList<>();

        List<DiscoveryIndexInfo.ColumnEntity> column = result.getColumn();

        int space= AbViewUtil.dip2px(view.getContext(),8);

        // Columns are added as the raw list itself, not as a wrapper object.
        if(!column.isEmpty()){
            items.add(column);
            items.add(new SpaceItemDelegate.SpaceData(space, 0));
        }
        if(result.getGame()!=null&&!result.getGame().getList().isEmpty()){
            items.add(result.getGame());
            items.add(new SpaceItemDelegate.SpaceData(space, 0));
        }
        if(result.getSale()!=null&&!result.getSale().getList().isEmpty()){
            items.add(result.getSale());
            items.add(new SpaceItemDelegate.SpaceData(space, 0));
        }
        if(result.getVideo()!=null&&!result.getVideo().getList().isEmpty()){
            items.add(result.getVideo());
            items.add(new SpaceItemDelegate.SpaceData(space, 0));
        }
        if(result.getChat()!=null&&!result.getChat().getList().isEmpty()){
            items.add(result.getChat());
            items.add(new SpaceItemDelegate.SpaceData(space, 0));
        }
        if(result.getAct()!=null&&!result.getAct().getList().isEmpty()){
            items.add(result.getAct());
            items.add(new SpaceItemDelegate.SpaceData(space, 0));
        }

        return items;
    }


}
