/*
 * Loads a group's recommendation data and lists the current item and its messages in a recycler
 * view. newInstance stores the buy flag and the group id. onCreate reads them and creates the
 * request helper and one retry listener. onViewCreated calls loadData, which puts a loading cover
 * over the page and sends the request with this fragment as the callback. onResult then shows one
 * of three things: an error cover with retry, an empty notice, or a new adapter built by
 * buildItems. Each retry goes back through loadData, so the cover and request steps repeat.
 */
package com.lansator.sportsapp.biz.realwin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.biz.realwin.adapter.RealWinThreeAdapter;
import com.lansator.sportsapp.model.recommend.RecommendJinYuManTangResult;
import com.lansator.sportsapp.util.PageStateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 金玉满堂推荐Fragment
 */
public class JinYuManTangFragment extends BaseFragment
        implements DataCallbacks.RecommendJinYuCallback {
    /**
     * Sent with each request made by loadData.
     */
    private static final String TAG = JinYuManTangFragment.class.getCanonicalName();

    private static final String IS_BUY_KEY = "is_buy";
    private static final String GROUP_ID_KEY = "group_id";

    private ActivityRequestHelper presenter;

    /**
     * When true, the current item is listed even if it is not complete.
     */
    private boolean isBuy;
    private String groupId;

    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;

    /**
     * A single instance, created in onCreate, is used for every error cover.
     */
    private RetryClickListener retryListener;

    public static JinYuManTangFragment newInstance(boolean isBuy, String groupId) {
        JinYuManTangFragment fragment = new JinYuManTangFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_BUY_KEY, isBuy);
        bundle.putString(GROUP_ID_KEY, groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives false, so the current item is then listed only when it is
            // complete.
            isBuy = arguments.getBoolean(IS_BUY_KEY, false);
            groupId = arguments.getString(GROUP_ID_KEY);
        }
        presenter = new ActivityRequestHelper();
        retryListener = new RetryClickListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jin_yu_man_tang, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Nested scrolling is turned off, so the list does not handle nested scroll events itself.
        recyclerView.setNestedScrollingEnabled(false);
        // This runs each time the view is created, so a recreated view always sends a fresh
        // request.
        loadData();

    }

    /**
     * 加载数据
     */
    private void loadData() {
        // A transparent loading cover goes over rootFl until onResult removes it.
        PageStateManager.getInstance().showCoverWithBackground(rootFl, null, R.color.transparent);
        presenter.loadRecommendJinYuManTang(getContext(), TAG, groupId, this);
    }

    @Override
    public void onResult(int resultCode, RecommendJinYuManTangResult result) {
        // The cover is removed first, so each branch below starts from a bare root.
        PageStateManager.getInstance().removeCover(rootFl);
        // A 404 or a null result shows a tap-to-retry cover. Any other code with a non-null result
        // goes on to be listed.
        if (resultCode == 404 || result == null) {
            PageStateManager.getInstance().showErrorCoverWithBackground(rootFl, null, R.color.transparent,
                    "加载失败,点击重新加载", retryListener);
            return;
        }

        List<Object> objects = buildItems(result);

        // The list is empty when data is null, or when cur is missing or skipped and there are no
        // messages. This cover has no click listener, so it gives no retry.
        if (objects.isEmpty()) {
            PageStateManager.getInstance().showErrorCover(rootFl, null, "暂无数据", null);
            return;
        }

        // Each successful result sets a new adapter and layout manager, so the list shown after a
        // retry is a new one.
        SimpleRecyclerAdapter<RecyclerView.ViewHolder, Object> adapter =
                new RealWinThreeAdapter(getContext());
        // Load type 1 replaces the list.
        adapter.loadItems(1, objects);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setIAdapter(adapter);
    }

    private List<Object> buildItems(RecommendJinYuManTangResult result) {
        RecommendJinYuManTangResult.DataEntity data = result.getData();
        List<Object> objects = new ArrayList<>();
        if (data == null) return objects;

        if (data.getCur() != null) {
            // cur is listed when complete is anything but "0" (null included) or when isBuy is
            // true. For example, complete "0" with isBuy false drops it, while complete "1" keeps
            // it.
            if (!"0".equals(data.getCur().getComplete()) || isBuy) {
                objects.add(data.getCur());
            }
        }


        // Messages come after cur, so cur, when present, is always the first row.
        if (data.getMessages() != null && !data.getMessages().isEmpty()) {
            objects.addAll(data.getMessages());
        }

        return objects;
    }

    /**
     * 加载失败后,点击重新加载
     */
    private class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Goes through loadData again, which shows the loading cover and sends a new request.
            loadData();
        }
    }
}
