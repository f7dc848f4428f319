/*
 * Groups the listener interfaces through which AccountManager and AccountApi report results. Every
 * method takes a success flag plus the parsed model, which may be null or only partly filled when
 * success is false. Some shapes differ only in the extra values they echo back, such as the mobile
 * and icon, or the nickname, passed along with the login result.
 */
package com.lansator.bst.api.account;

import com.lansator.bst.model.account.NewUserInfo;
import com.lansator.bst.model.account.QQUnionId;
import com.lansator.bst.model.account.RegisterVerifyCode;
import com.lansator.bst.model.account.UpdateUserInfoResult;
import com.lansator.bst.model.common.UploadImageInfo;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.usercenter.OverageRecord;

/**
 * Acts only as a container; the nested interfaces are implicitly public and static, so callers
 * name them as AccountCallbacks.X.
 */
public interface AccountCallbacks {
    interface VerifyCodeCallback {
        void onVerifyCode(boolean success, RegisterVerifyCode verifyCode);
    }

    interface ThirdLoginCallback {
        void onThirdLogin(boolean success, LoginResult loginResult);
    }

    interface LoginIdsCallback {
        /**
         * AccountManager.updateIcon passes the request's mobile as id1 and its icon as id2.
         */
        void onLoginWithIds(boolean success, LoginResult loginResult, String id1, String id2);
    }

    interface LoginTagCallback {
        /**
         * AccountManager.updateNickName passes the requested nickname as tag.
         */
        void onLoginWithTag(boolean success, LoginResult loginResult, String tag);
    }

    interface LoginResultCallback {
        void onLoginResult(boolean success, LoginResult loginResult);
    }

    interface LoginCallback {
        void onLogin(boolean success, LoginResult loginResult);
    }

    interface AvatarUploadCallback {
        void onImageUploaded(boolean success, UploadImageInfo uploadImageInfo);

        /**
         * uploadAvatar reports through this method, with the first uploaded file's URL or an empty
         * string on failure.
         */
        void onAvatarUrl(boolean success, String avatarUrl);
    }

    interface QqUnionIdCallback {
        /**
         * Receives false with null when the request fails, and false with the parsed object when
         * its unionid is empty.
         */
        void onQqUnionId(boolean success, QQUnionId qqUnionId);
    }

    interface UserInfoUpdateCallback {
        void onUserInfoUpdated(boolean success, UpdateUserInfoResult userInfo);
    }

    interface UserInfoCallback {
        void onUserInfo(boolean success, NewUserInfo userInfo);
    }

    interface PasswordChangeCallback {
        /**
         * Success here depends only on the response code being 0.
         */
        void onPasswordChanged(boolean success, BaseModel psw);
    }

    interface OverageRecordCallback {
        void onOverageRecord(boolean success, OverageRecord record);
    }


    interface AccountInfoCallback {
        void onAccountInfo(boolean success, User.UserInfo userInfo);
    }

    interface ThirdPlatformLoginCallback {
        void onThirdPlatformLogin(boolean success, LoginResult loginResult, ThirdPlatformInfo loginInfo);
    }

    interface MobileLoginCallback {
        void onMobileLogin(boolean success, LoginResult loginResult);
    }
}
