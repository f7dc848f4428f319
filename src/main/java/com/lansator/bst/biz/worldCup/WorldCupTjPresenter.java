/*
 * Loads the recommendation index and turns it into the flat list the screen shows. loadData calls
 * the index endpoint. On success, buildItems assembles the header, hot matches and two article
 * groups in that fixed order, and the view then receives the list followed by the tags. On
 * failure, the view receives the server message and an empty list. detach disposes all requests
 * made by the API client.
 */
package com.lansator.bst.biz.worldCup;

import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.worldCup.WorldCupServerApi;
import com.lansator.bst.model.worldCup.WorldCupIndexInfo;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorldCupTjPresenter implements WorldCupTjContract.Presenter {
    private WorldCupTjContract.View2 view;
    private WorldCupServerApi serverApi;

    public WorldCupTjPresenter(WorldCupTjContract.View2 view) {
        this.view = view;
        serverApi = new WorldCupServerApi(view.getContext());
    }

    @Override
    public void detach() {
        serverApi.disposeAll();
    }

    @Override
    public void start() {
        loadData();
    }

    @Override
    public void loadData() {
        serverApi.loadIndex(new ResponseCallback<WorldCupIndexInfo>() {
            @Override
            public void onResult(ApiResponse<WorldCupIndexInfo> response) {
                if (response.hasError()) {
                    // The view's showList ignores the message and shows its error state. No tags
                    // are sent, so the existing sub-tabs stay as they are.
                    view.showList(false, response.getMessage(), Collections.emptyList());
                } else {
                    WorldCupIndexInfo info = response.getData();
                    List items = buildItems(info);

                    view.showList(true, "", items);
                    view.showTags(info.getTag());
                }
            }
        });
    }

    private List buildItems(WorldCupIndexInfo info) {
        List items = new ArrayList();

        // The header is added only when column entries exist, which also guarantees its grid at
        // least one column.
        if (info.getColumn().size() > 0) {
            WorldCupHeaderDelegate.HeaderData headerData = new WorldCupHeaderDelegate.HeaderData();
            headerData.setColumns(info.getColumn());
            // With an empty banner the header's title stays null.
            if (!TextUtils.isEmpty(info.getBanner())){
                headerData.setTitle(info.getBanner());
            }

            items.add(headerData);
        }

        if (info.getHot() != null && info.getHot().getList().size()>0){
            HomePageBean.DataBean<HomePageBean.HotMatchBean> hot = info.getHot();
            // The hot-match block is added only when its list is non-empty, and it gets type id 3
            // before joining the list.
            hot.setTypeId(3);
            items.add(hot);
        }

        WorldCupIndexInfo.DkEntity dkEntity = info.getDk();
        if (dkEntity!=null && dkEntity.getList().size()>0){
            // Each article group is added as an item of its own, followed by its articles, after
            // its category is set; the two groups get different fixed values.
            dkEntity.setCategory("189");
            items.add(dkEntity);
            items.addAll(dkEntity.getList());
        }

        WorldCupIndexInfo.DkEntity jhEntity = info.getJh();
        if (jhEntity!=null && jhEntity.getList().size()>0){
            jhEntity.setCategory("190");
            items.add(jhEntity);
            items.addAll(jhEntity.getList());
        }

        return items;
    }

    @Override
    public void cancel() {

    }
}
