/*
 * Shows a grid of group tabs loaded from getGroupTopTab, with one child list fragment per tab type
 * below it. A selection, whether reported by the header delegate's listener or made automatically
 * after loading, goes to showListFragment. showListFragment hides the current child and shows or
 * adds the one tagged "list" plus the type, so each type's list is created once and then kept.
 * Each child list gets a MessageGroupPresenter for its type, either when created or, after a
 * restore, in onCreate. onCreate must run before onCreateView, which wraps the layout in the
 * status view that onCreate builds.
 */
package com.lansator.bst.biz.message.group;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.message.MessageCenterHeaderID;
import com.lansator.bst.biz.message.list.MessageGroupPresenter;
import com.lansator.bst.biz.message.list.MessageListContract;
import com.lansator.bst.biz.message.list.MessageListFragment;
import com.lansator.bst.model.message.MessageIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.List;

/**
 * Description :消息-交流群
 *
 */

public class MessageGroupFragment extends BaseFragment implements LoadStatusView.OnRetryListener, MessageCenterHeaderID.ColumnSelectListener {
    private RecyclerView recyclerView;
    private LoadStatusView statusLayout;
    private LoadMoreDelegationAdapter adapter;
    private MessageCenterHeaderID headerId;

    private MessageServerApi messageServerApi;
    private MessageIndexInfo indexInfo;

    /**
     * The visible child list; null until the first selection unless one is restored in onCreate.
     */
    private Fragment currentFragment;

    /**
     * 获取栏目信息
     */
    private void loadIndex() {
        // On error the status view shows its error state, whose retry calls loadIndex again.
        messageServerApi.getGroupTopTab(new ResponseCallback<MessageIndexInfo>() {
            @Override
            public void onResult(@NonNull ApiResponse<MessageIndexInfo> response) {
                if (response.hasError())
                    statusLayout.showError();
                else {
                    statusLayout.showContent();
                    indexInfo = response.getData();
                    showColumns();
                }
            }
        });
    }

    /**
     * 展示栏目列表
     */
    private void showColumns() {
        List<MessageIndexInfo.ColumnsEntity> columns = indexInfo.getColumns();
        // An empty tab list shows the error view instead of an empty grid.
        if (columns.isEmpty()) {
            statusLayout.showError();
            return;
        }
        adapter.setItems(columns);
        // At most 4 columns: 3 tabs give 3 spans in one row, and 6 tabs give 4 spans over two
        // rows.
        int spanCount = columns.size() <= 4 ? columns.size() : 4;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        // A type already selected in the header is selected again after a reload, and no list is
        // switched if no loaded tab has that type; with no selection, the first tab is chosen.
        if (!TextUtils.isEmpty(headerId.getSelectedType())) {
            for (MessageIndexInfo.ColumnsEntity columnsEntity : columns) {
                if (TextUtils.equals(columnsEntity.getType(), headerId.getSelectedType())) {
                    onColumnSelected(columnsEntity);
                    break;
                }
            }
        } else {
            onColumnSelected(columns.get(0));
        }
    }

    /**
     * 展示指定的子列表
     */
    private void showListFragment(String type) {
        // The tag is the lookup key and also carries the type, which onCreate reads back after a
        // restore.
        String tag = "list" + type;
        Bundle args = new Bundle();
        args.putString("type", type);
        String fName = MessageListFragment.class.getName();
        Fragment fragment = null;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentFragment != null) {
            // Hiding the current list and showing or adding the new one in a single transaction
            // keeps one list visible; lists are never removed, so each keeps its loaded state.
            transaction.hide(currentFragment);
        }
        fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = Fragment.instantiate(getActivity(), fName, args);
            MessageListContract.ListView2 listView = (MessageListContract.ListView2) fragment;
            // Only newly instantiated fragments get a presenter here (restored ones get theirs in
            // onCreate); the cast assumes MessageListFragment implements ListView2.
            listView.setPresenter(new MessageGroupPresenter(listView, type));
            transaction.add(R.id.container_fl, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // Allowing state loss keeps a selection that arrives from a network callback after state
        // saving from throwing.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // Placeholder grid of 4 until showColumns sets the span count to match the tabs.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The tab grid has no load-more footer or listener.
        adapter = new LoadMoreDelegationAdapter(false, null);
        headerId = new MessageCenterHeaderID();
        headerId.setListener(this);
        // headerId renders the tabs and reports selections through onColumnSelected.
        adapter.delegatesManager.addDelegate(headerId);
        recyclerView.setAdapter(adapter);
        loadIndex();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        messageServerApi = new MessageServerApi(getContext());

        // Lists restored by the child manager get their presenter again before they start, and
        // the one left shown becomes the current list, so the next selection hides it.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child.getTag() != null && child.getTag().startsWith("list")) {
                MessageListContract.ListView2 listView = (MessageListContract.ListView2) child;
                listView.setPresenter(new MessageGroupPresenter(listView, child.getTag().substring("list".length())));
                if (!child.isHidden()) {
                    currentFragment = child;
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the status container around fragment_message_group, so showError
        // hides the tabs and any list.
        View contentView = statusLayout.setContentById(R.layout.fragment_message_group);
        recyclerView = contentView.findViewById(R.id.tab_rv);
        return contentView;
    }

    @Override
    public void onRetry() {
        // Reloads the tabs; child lists already added are kept and shown again by the resulting
        // selection.
        loadIndex();
    }

    @Override
    public void onColumnSelected(MessageIndexInfo.ColumnsEntity column) {
        showListFragment(column.getType());
    }
}
