/*
 * Builds the request URL for posting a news comment and stores it in the parent dialog's url
 * field. The URL is made from the news id, the text in the comment box, the gold type, node and
 * way settings, and the current user's details, or guest defaults when no one is logged in.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.ValueCallback2;
import com.lansator.sportsapp.widget.dialog.CommentDialog;

public class NewsCommentDialog extends CommentDialog {
    public NewsCommentDialog(Context context, int width, int height, int newsId) {
        super(context, width, height, newsId);
    }

    public NewsCommentDialog(Context context, int width, int height, int newsId, ValueCallback2 commenCallback) {
        super(context, width, height, newsId, commenCallback);
    }

    @Override
    protected void buildCommentUrl() {
        // These defaults are sent when UserSession has no current user; String.valueOf later turns
        // a null name or avatar into the text null rather than throwing.
        String userId = "0";
        String nickname = AppConfig.defaultUserName;
        String cer = "";
        String avater = "";
        if (UserSession.currentUser != null) {
            userId = UserSession.currentUser.getUserId();
            nickname = UserSession.currentUser.getMemberName();
            cer = UserSession.currentUser.getCryptoCer();
            avater = UserSession.currentUser.getAvatar();
        }

        // The comment text, nickname and avatar are URL-encoded before being added to the
        // query.
        url = ApiUrls.AppInfoAddNewsCommentJsonUrl + "?newsId=" + newsId + "&userId=" + userId + "&userName=" + encodeQueryValue(String.valueOf(nickname)) + "&avatar=" + encodeQueryValue(String.valueOf(avater)) + "&comment="
                + encodeQueryValue(commentEdit.getText().toString()) + "&goldtype=" + goldType + "&cer=" + cer + "&node=" + AppConfig.getNode() + "&way=" + AppConfig.way;
    }

    /**
     * Produces application/x-www-form-urlencoded text, so "a b&c" becomes "a+b%26c". Every Java
     * platform must support UTF-8, so the catch only wraps the checked exception in an unchecked
     * one.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
