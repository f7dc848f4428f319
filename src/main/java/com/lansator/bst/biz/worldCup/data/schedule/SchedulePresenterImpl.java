/*
 * Turns view requests into WorldCupServerApi calls and forwards each ApiResponse, success or
 * error, straight to the matching view callback without inspecting it. start() fetches only the
 * tag list, so the view must call loadSchedule with a tag value afterwards. detach() calls cancel
 * on the single api object shared by both requests.
 */
package com.lansator.bst.biz.worldCup.data.schedule;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.worldCup.WorldCupServerApi;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleInfo;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleTag;

import java.util.List;

public class SchedulePresenterImpl implements ScheduleContract.SchedulePresenter {
    private WorldCupServerApi api;
    private ScheduleContract.ScheduleView view;

    public SchedulePresenterImpl(ScheduleContract.ScheduleView view) {
        this.view = view;
        // The api is built from the view's Context, so the view must already return a usable
        // Context when this constructor runs.
        api = new WorldCupServerApi(view.getContext());
    }

    @Override
    public void detach() {
        api.cancel();
    }

    @Override
    public void loadSchedule(String tag) {
        api.getScheduleList(tag, new ResponseCallback<WorldCupDataScheduleInfo>() {
            @Override
            public void onResult(ApiResponse<WorldCupDataScheduleInfo> response) {
                view.onScheduleLoaded(response);
            }
        });
    }

    @Override
    public void start() {
        loadTags();
    }

    private void loadTags() {
        api.getScheduleTags(new ResponseCallback<List<WorldCupDataScheduleTag>>() {
            @Override
            public void onResult(ApiResponse<List<WorldCupDataScheduleTag>> response) {
                view.onTagsLoaded(response);
            }
        });
    }
}
