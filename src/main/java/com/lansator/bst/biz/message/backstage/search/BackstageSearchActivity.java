/*
 * Searches the staff's customers by keyword and shows the matches using the service chat row
 * delegate. A search runs from the keyboard's search action: onEditorAction trims the text, sends
 * it as the keyword parameter and replaces the list with the server's answer. It shows a toast
 * with either the error message or a not-found notice. Tapping a row opens the chat activity for
 * that customer's uid.
 */
package com.lansator.bst.biz.message.backstage.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.backstage.BackstageServerApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.message.list.MessageServiceItemDelegate;
import com.lansator.bst.biz.message.list.OnChatItemClickListener;
import com.lansator.bst.model.message.MessageChatListInfo;
import com.lansator.bst.model.message.backstage.BackstageCustomerItem;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;

import java.util.List;
import java.util.Map;

/**
 * Finds the staff's customers by a keyword; a tap opens the service chat with the customer.
 */
public class BackstageSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, OnChatItemClickListener {
    private BackstageServerApi serverApi;
    private LoadMoreDelegationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backstage_search);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("搜索客户");
        serverApi = new BackstageServerApi(this);
        ((EditText) findViewById(R.id.search_edt)).setOnEditorActionListener(this);
        RecyclerView listRv = findViewById(R.id.list_rv);
        listRv.setLayoutManager(new LinearLayoutManager(this));
        // A single search result with no paging, so load-more is off.
        adapter = new LoadMoreDelegationAdapter(false, null);
        MessageServiceItemDelegate delegate = new MessageServiceItemDelegate();
        // Row taps come back to this activity through onItemClick.
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        listRv.setAdapter(adapter);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String keyword = v.getText().toString().trim();
        // Other actions and blank text return false, leaving the action to the editor; for
        // example, "   " trims to empty and sends nothing.
        if (actionId != EditorInfo.IME_ACTION_SEARCH || TextUtils.isEmpty(keyword)) {
            return false;
        }
        Map<String, String> params = new FilterNullMap<>();
        params.put("keyword", keyword);
        serverApi.getUserList(params, new ResponseCallback<List<BackstageCustomerItem>>() {
            @Override
            public void onResult(ApiResponse<List<BackstageCustomerItem>> response) {
                if (response.hasError()) {
                    ToastUtil.getInstance(BackstageSearchActivity.this).show(response.getMessage());
                } else {
                    // Replaced even when empty, so an earlier result disappears before the
                    // not-found toast.
                    adapter.setItems(response.getData());
                    if (response.getData().isEmpty()) {
                        ToastUtil.getInstance(BackstageSearchActivity.this).show("没有找到相关客户");
                    }
                }
            }
        });
        // Returning true marks the search action as handled.
        return true;
    }

    @Override
    public void onItemClick(MessageChatListInfo.ListEntity item) {
        // A null row is ignored; otherwise the chat opens for the row's uid.
        if (item != null) {
            startActivity(MessageChatActivity.createIntent(this, "9999", item.getUid()));
        }
    }
}
