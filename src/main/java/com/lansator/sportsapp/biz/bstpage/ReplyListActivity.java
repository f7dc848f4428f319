/*
 * Shows the reply comments of one news item in a pull-to-refresh list and lets a logged-in user
 * post a new comment or reply to a tapped one. onCreate binds the views, then
 * showInvalidOperationAndExit sets up the adapter and list listeners, reads the news id, title,
 * source and time from the Intent, and calls initTitleBar to load page 1. initTitleBar fetches the
 * page numbered pageNo and merges it into comments, which is the same list the adapter reads.
 * postComment sends the text typed into the popup that showInputPopup opens and, on success,
 * reloads from page 1.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.NewsReplyModel;

import java.util.ArrayList;
import java.util.List;

public class ReplyListActivity extends AbstractActivity {

    @BindView(R.id.mListView)
    AbPullListView mListView;

    @BindView(R.id.tv_tell)
    TextView tvTell;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_source)
    TextView tvSource;

    private PopupWindow inputPopup;
    private ReplyListAdapter adapter;
    /**
     * This is the same list instance the adapter reads, so clearing it and calling addAll,
     * followed by notifyDataSetChanged, is what updates the rows.
     */
    private List<NewsReplyModel.DataEntity> comments = new ArrayList<>();
    /**
     * One-based page for the next request. Refresh and a successful post reset it to 1, and
     * load-more increments it before requesting.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private int newsId;
    /**
     * The comment being replied to, or null for a top-level comment. An item tap sets it and
     * dismissing the popup clears it.
     */
    private NewsReplyModel.DataEntity replyTo;


    private void postComment(String content) {
        // Nickname, content and avatar URL go through Uri.encode, so spaces or ampersands in them
        // cannot break the query. CiteCommentId is appended only when replying.
        String url = "http://news.example/news.php?s=news/CommentComment&Type=0&NickName=" + Uri.encode(MyApplication.getLoginUserInfo().getNickName())
                + "&uid=" + MyApplication.getLoginUserInfo().getUserId() + "&app=1&v=" + AppHelper.getVersionName2(this) + "&serial=" + AppHelper.getDeviceId(this)
                + "&Id=" + newsId + "&Content=" + Uri.encode(content) + "&HeadImgUrl=" + Uri.encode(MyApplication.getLoginUserInfo().getIcon())
                + (replyTo == null ? "" : "&CiteCommentId=" + replyTo.getId());
        Log.e("aa", url);
        HttpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // This acts only while the popup is still open. Dismissing the popup fires its
                // dismiss listener, which clears replyTo, and the list is then reloaded from page
                // 1 so the new comment appears.
                if (inputPopup != null && inputPopup.isShowing()) {
                    inputPopup.dismiss();
                    pageNo = 1;
                    initTitleBar();
                }
            }
        });
    }

    private void showInputPopup(String hint) {

        // Without a login the user is redirected and no popup is built.
        if (!AppHelper.checkLoginOrRedirect(this)) return;
        View contentView = View.inflate(this, R.layout.popupwindow_input, null);
        inputPopup = new PopupWindow(contentView,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        inputPopup.setFocusable(true);
        // Being focusable lets the EditText take keyboard input, and with a background drawable
        // set, a tap outside the popup dismisses it.
        inputPopup.setOutsideTouchable(true);
        inputPopup.setBackgroundDrawable(new BitmapDrawable());
        // Resize mode keeps the popup, anchored at the bottom of the list, above the soft
        // keyboard.
        inputPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        inputPopup.showAtLocation(mListView, Gravity.BOTTOM, 0, 0);
        inputPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing here makes the next popup opened from the bottom bar post a top-level
                // comment rather than a reply.
                replyTo = null;
            }
        });
        final EditText editContent = (EditText) contentView.findViewById(R.id.et_input);
        editContent.setHint(hint);
        final TextView tvPost = (TextView) contentView.findViewById(R.id.tv_post);

        InputMethodManager manager = (InputMethodManager) editContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Opens the soft keyboard at once, so the user can type without tapping the field first.
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The post button is enabled only while there is text. Before the first edit it
                // keeps whatever state the layout gives it.
                tvPost.setEnabled(s.length() > 0);
            }
        });
        tvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postComment(editContent.getText().toString());

            }
        });


    }


    private void initTitleBar() {
        String url = "http://news.example/news.php?s=news/getComments&Type=0&NickName=" +
                Uri.encode(MyApplication.getLoginUserInfo().getNickName()) + "&memberId=" + MyApplication.getLoginUserInfo().getUserId()
                + "&app=1&v=" + AppHelper.getVersionName2(this)
                + "&serial=" + AppHelper.getDeviceId(this) + "&Id=" + newsId + "&page=" + pageNo + "&pageSize=";
        Log.e("aa", url);
        HttpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This runs after both success and failure, so the refresh indicator always stops.
                mListView.stopRefresh();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                NewsReplyModel model = JsonHelper.fromJson(content, NewsReplyModel.class);
                if (model != null) {
                    // The server's hasNext flag turns load-more on or off for the next pull.
                    mListView.setPullLoadEnable(model.isHasNext());
                    List<NewsReplyModel.DataEntity> data = model.getData();
                    // A null or empty page leaves the current list unchanged, even on page 1.
                    if (data != null && data.size() > 0) {
                        // Page 1 replaces the list and later pages append to it. For example, 20
                        // rows on page 1 plus 20 on page 2 leave 40 rows.
                        if (pageNo == 1) {
                            comments.clear();
                        }
                        comments.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    private void showInvalidOperationAndExit() {
        // The adapter must exist before initTitleBar runs, because its success callback calls
        // notifyDataSetChanged.
        adapter = new ReplyListAdapter(this, comments);
        mListView.setAdapter(adapter);
        mListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                initTitleBar();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                initTitleBar();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the pull list's header takes position 0
                replyTo = (NewsReplyModel.DataEntity) adapter.getItem(position - 1);
                showInputPopup("回复：" + replyTo.getNickName());
            }
        });
        Intent intent = getIntent();
        // A missing id extra gives 0, which is then sent as the news id.
        newsId = intent.getIntExtra("id", 0);
        String title = intent.getStringExtra("title");
        String source = intent.getStringExtra("source");
        String posttime = intent.getStringExtra("posttime");
        tvTitle.setText(title);
        tvSource.setText("来源：" + source + " " + posttime);

        initTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_list);
        // Binding must come before showInvalidOperationAndExit, which uses mListView, tvTitle and
        // tvSource.
        ButterKnife.bind(this);
        setTitle(R.string.title_comment);

        showInvalidOperationAndExit();
        tvTell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom bar opens the popup for a top-level comment, because replyTo stays
                // null unless an item was tapped and its popup is still pending.
                showInputPopup("请输入评论内容");
            }
        });
    }


}
