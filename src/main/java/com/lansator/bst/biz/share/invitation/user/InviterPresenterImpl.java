/*
 * Requests the inviter list twenty entries at a time and tracks which page to ask for next.
 * loadFirstPage resets the counter to 1 and loadNextPage reuses it; the counter advances only
 * after a successful response.
 */
package com.lansator.bst.biz.share.invitation.user;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.share.ShareInvitationApi;
import com.lansator.bst.model.share.ShareInviterInfo;

public class InviterPresenterImpl implements InviterContract.InviterPresenter {

    private InviterContract.InviterView view;
    private ShareInvitationApi api;
    /**
     * Next page to request, starting at 1. It is left unchanged on failure, so a retry asks for
     * the same page.
     */
    private int page;

    public InviterPresenterImpl(InviterContract.InviterView view) {
        this.view = view;
        api = new ShareInvitationApi(view.getContext());
    }

    @Override
    public void start() {
        loadFirstPage();
    }

    @Override
    public void onDetach() {
        api.disposeAll();
    }

    @Override
    public void loadFirstPage() {
        page = 1;
        requestPage();
    }

    @Override
    public void loadNextPage() {
        requestPage();
    }

    private void requestPage() {
        // Captured so the callback reports the page actually requested, even if page changes
        // before the response arrives.
        final int requested = page;
        api.loadInviter(requested, 20, new ResponseCallback<ShareInviterInfo>() {
            @Override
            public void onResult(ApiResponse<ShareInviterInfo> response) {
                if (response.hasError()) {
                    view.showLoadError(requested);
                } else {
                    ShareInviterInfo data = response.getData();
                    view.showInviters(requested, data);
                    // Advances only if no reset happened in the meantime. If page 3 is pending and
                    // loadFirstPage sets page to 1, a late page-3 reply leaves page at 1 instead
                    // of making it 4.
                    if (page == requested) {
                        page++;
                    }
                }
            }
        });
    }
}
