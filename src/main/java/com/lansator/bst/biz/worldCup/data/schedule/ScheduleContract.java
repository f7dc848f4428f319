/*
 * Pairs a schedule view with its presenter: the presenter loads a tag list and per-tag schedules
 * and hands each ApiResponse back through the view's two callbacks, while the view supplies the
 * Context the presenter needs to build its API client.
 */
package com.lansator.bst.biz.worldCup.data.schedule;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleInfo;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleTag;

import java.util.List;

public interface ScheduleContract {
    interface ScheduleView extends BaseView<SchedulePresenter>{
        Context getContext();

        void onScheduleLoaded(ApiResponse<WorldCupDataScheduleInfo> response);

        void onTagsLoaded(ApiResponse<List<WorldCupDataScheduleTag>> response);
    }

    interface SchedulePresenter extends BasePresenter {
        void detach();

        void loadSchedule(String tag);
    }
}
