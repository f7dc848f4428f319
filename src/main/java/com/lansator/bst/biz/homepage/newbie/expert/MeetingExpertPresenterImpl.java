/*
 * Loads experts from HomeServerApi twenty per page and sends follow or unfollow requests,
 * reporting each result to the view. The page field is shared: start and refresh reset it to 1,
 * loadMore reuses it, and the load callback advances it after a successful page that reports more.
 * detach disposes all pending API calls.
 */
package com.lansator.bst.biz.homepage.newbie.expert;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.model.home.newbie.MeetingExpertListInfo;
import com.lansator.sportsapp.model.ABaseModel;

public class MeetingExpertPresenterImpl implements MeetingExpertContract.MeetingExpertPresenter {
    private MeetingExpertContract.MeetingExpertView view;

    private HomeServerApi api;

    private int page = 1;


    public MeetingExpertPresenterImpl(MeetingExpertContract.MeetingExpertView view) {
        this.view = view;
        // The API is built from the view's context, so the view must return a usable context
        // during construction; the fragment constructs this presenter in onCreate.
        this.api = new HomeServerApi(view.getContext());
    }

    @Override
    public void detach() {
        api.disposeAll();
    }

    @Override
    public void start() {
        this.page = 1;
        loadExperts();
    }

    /**
     * The view receives the page that was requested, before any increment. Example: page 1 returns
     * hasMore true, so the view is told page 1, page becomes 2, and the next loadMore asks for
     * page 2. A failed or final page leaves page unchanged.
     */
    private void loadExperts() {
        api.getMeetingExperts(page, 20, new ResponseCallback<MeetingExpertListInfo>() {
            @Override
            public void onResult(ApiResponse<MeetingExpertListInfo> response) {
                view.onExpertsLoaded(response, page);

                if (!response.hasError() && response.getData().hasMore()) {
                    page++;
                }
            }
        });
    }

    @Override
    public void toggleAttention(final MeetingExpertListInfo.ExpertEntity expainId, final int position) {
        // A followed expert gets "0" (unfollow) and an unfollowed one gets "1" (follow).
        String i;
        // 取消关注：0 关注：1
        if (expainId.isAttention()) {
            i = "0";
        } else {
            i = "1";
        }
        api.setAttention(i, expainId.getExpertId(), new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                if (response.hasError()) {
                    view.onAttentionResult(false, response.getMessage(), position);
                } else {
                    ABaseModel model = response.getData();
                    // Only status 1 counts as success. In that case the entity's flag is flipped
                    // in place and shown when the row is rebound; any other status is reported as
                    // a failure with the model's message.
                    if (model.getStatus() == 1) {
                        expainId.setAttention(!expainId.isAttention());
                    }
                    view.onAttentionResult(model.getStatus() == 1, model.getMsg(), position);
                }
            }
        });
    }

    @Override
    public void loadMore() {
        loadExperts();
    }

    @Override
    public void refresh() {
        this.page = 1;
        loadExperts();
    }


}
