/*
 * Response model whose User.UserInfo payload is read from the JSON key Data through Gson's
 * SerializedName mapping, while the Java field stays lowercase.
 */
package com.lansator.sportsapp.model.usercenter;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.User;

public class UserInfoResult extends ABaseModel {
    @SerializedName("Data")
    private User.UserInfo data;

    public User.UserInfo getData() {
        return data;
    }

    public void setData(User.UserInfo data) {
        this.data = data;
    }
}
