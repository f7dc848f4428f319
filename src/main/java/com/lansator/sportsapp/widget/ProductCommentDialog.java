/*
 * Builds the request URL for posting a product comment from the session member id, the product id
 * and the URL-encoded text in the comment box.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.ValueCallback2;
import com.lansator.sportsapp.widget.dialog.CommentDialog;

public class ProductCommentDialog extends CommentDialog {

    private int productId;

    /**
     * The value passed as newsType goes to the parent in two argument positions and is also kept
     * as productId, which is the value the URL sends.
     */
    public ProductCommentDialog(Context activity, int newsId, int newsType) {
        super(activity, newsId, newsType, newsType);

        this.productId = newsType;
    }

    public ProductCommentDialog(Context activity, int newsId, int newsType, ValueCallback2 commenCallback) {
        super(activity, newsId, newsType, newsType, commenCallback);
        this.productId = newsType;
    }

    @Override
    protected void buildCommentUrl() {
            url = ApiUrls.AppMallPostProductCommentJsonUrl+"?memberId="+ UserSession.getMemberId() +"&productId="+productId+"&comment="+encodeQueryValue(commentEdit.getText().toString());
    }

    /**
     * Spaces become plus signs, and reserved and non-ASCII characters become percent escapes of
     * their UTF-8 bytes.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
