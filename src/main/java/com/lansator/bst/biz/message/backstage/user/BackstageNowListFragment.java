/*
 * Fetches the customers now assigned to the signed-in staff member and shows them with the
 * parent's list screen. It changes only the request: getCustomerInfo is called with an empty
 * parameter map, and the list inside its data goes to the shared showCustomers.
 */
package com.lansator.bst.biz.message.backstage.user;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.model.message.backstage.BackstageCustomerInfo;
import com.lansator.bst.util.FilterNullMap;

/**
 * 我的现有: the customers currently assigned to the signed-in service staff.
 */
public class BackstageNowListFragment extends BackstageUserListFragment {

    @Override
    protected void loadCustomers() {
        serverApi.getCustomerInfo(new FilterNullMap<String, String>(), new ResponseCallback<BackstageCustomerInfo>() {
            @Override
            public void onResult(ApiResponse<BackstageCustomerInfo> response) {
                // On error the list is passed as null, which showCustomers treats as failure. On
                // success the list is unwrapped from the response data.
                showCustomers(response.hasError() ? null : response.getData().getList(), response.getMessage());
            }
        });
    }
}
