/*
 * Bottom-docked Dialog with one text field and a Send button. Send checks the field, has the
 * subclass fill url in buildCommentUrl, then issues a GET through AbHttpUtil. The reply is parsed
 * into BaseModel; if parsing succeeds, status 1 clears the field and closes the dialog, and any
 * other status shows the server message. In both of those cases the optional callback receives the
 * status.
 */
package com.lansator.sportsapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ValueCallback2;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.util.ToastUtil;

/**
 * 底部的评论输入框：输入后发送，子类在 buildCommentUrl 中按 commentEdit 的内容拼出提交地址。
 * 提交成功后关闭，并以服务器返回的状态回调 ValueCallback2。
 */
public abstract class CommentDialog extends Dialog {

    protected final int newsId;
    /** 评论所用的金币类型，0 为不使用 */
    protected int goldType;
    /**
     * Written by buildCommentUrl just before each request; nothing else here sets it.
     */
    protected String url;
    protected final EditText commentEdit;
    private final ValueCallback2 callback;

    public CommentDialog(Context context, int width, int height, int newsId) {
        this(context, width, height, newsId, null);
    }

    public CommentDialog(Context context, int width, int height, int newsId, ValueCallback2 callback) {
        super(context);
        this.newsId = newsId;
        this.callback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        commentEdit = new EditText(context);
        commentEdit.setHint("写评论...");
        Button send = new Button(context);
        send.setText("发送");
        // Width 0 with weight 1 lets the field take all the space the button leaves.
        root.addView(commentEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(send);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // 与屏幕同宽：前两个 int 不作尺寸用（ProductCommentDialog 在此传入的是它的 newsId、newsType）
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void setGoldType(int goldType) {
        this.goldType = goldType;
    }

    /** 设置 url：提交评论的地址 */
    protected abstract void buildCommentUrl();

    private void submit() {
        // Whitespace-only input is refused before any URL is built or any request is sent.
        if (TextUtils.isEmpty(commentEdit.getText().toString().trim())) {
            ToastUtil.show(getContext(), "请输入评论内容");
            return;
        }
        // Must run before the request, because url is passed to get immediately afterwards.
        buildCommentUrl();
        AbHttpUtil.getInstance(getContext()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BaseModel result = JsonHelper.parseObjectQuietly(content, BaseModel.class);
                // An unparseable reply shows a retry toast and returns before the callback, so
                // callers only hear about replies that carry a status.
                if (result == null) {
                    ToastUtil.show(getContext(), "评论失败，请稍候重试");
                    return;
                }
                if (result.getStatus() == 1) {
                    commentEdit.setText("");
                    dismiss();
                } else {
                    ToastUtil.show(getContext(), result.getMsg());
                }
                // On success this runs after dismiss, so the callback can already treat the dialog
                // as closed.
                if (callback != null) callback.onValue(result.getStatus());
            }
        });
    }
}
