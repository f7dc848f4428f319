/*
 * Shows the automatic live chat-room list, loaded through MatchDataRepository, which reports back
 * via onResult. PageStateManager draws a cover over rootFl. onViewCreated shows it at once, and
 * onResult replaces it with either the data or an error cover. Loads are started by lazyLoad, by
 * pull-to-refresh, or by tapping the error cover. Only the tap path shows a fresh loading cover.
 */
package com.lansator.sportsapp.biz.onlinepage.livetab;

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

import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.sportsapp.adapter.dkLive.IntelligentLiveAdapter;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.biz.image.ScrollPauseHelper;
import com.lansator.sportsapp.model.dklive.LiveChatRoomAuto;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * 智能频道
 */
public class IntelligentLiveFragment extends LazyLoadFragment implements DataCallbacks.LiveChatRoomAutoCallback, RefreshLayout.OnRefreshListener {
    /**
     * Passed to the repository alongside every request.
     */
    private static final String TAG = IntelligentLiveFragment.class.getCanonicalName();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    private EmptyClickListener emptyClickListener;
    private MatchDataRepository repository;
    private ScrollPauseHelper scrollPauseHelper;

    private IntelligentLiveAdapter adapter;

    public static IntelligentLiveFragment newInstance() {
        return new IntelligentLiveFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = new MatchDataRepository();
        scrollPauseHelper = new ScrollPauseHelper(this);
    }

    /**
     * Only the error-cover tap passes true. Refresh has its own spinner, and the first lazy load
     * relies on the cover already shown in onViewCreated.
     */
    private void loadData(boolean showLoadingState) {
        if (showLoadingState) {
            PageStateManager.getInstance().showCover(rootFl, null);
        }
        repository.loadLiveChatRoomAuto(getContext(), TAG, this);
    }

    @Override
    public void lazyLoad() {
        loadData(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_intelligent_live, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The cover goes up before any data is requested, and the first onResult removes it.
        PageStateManager.getInstance().showCover(rootFl, null);
        super.onViewCreated(view, savedInstanceState);
        // Tapping the error cover reloads with the loading cover shown.
        emptyClickListener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        };
        refreshLayout.setOnRefreshListener(this);
        adapter = new IntelligentLiveAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        scrollPauseHelper.attachTo(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResult(int status, @Nullable LiveChatRoomAuto data) {
        // A result that arrives after the activity is gone or finishing is dropped without
        // touching views.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Refresh spinner and cover are cleared on every result, success or failure.
        refreshLayout.setRefreshing(false);
        PageStateManager.getInstance().removeCover(rootFl);
        // For example, status 200 with data replaces the list. Status 404 shows "点击重新加载" ("tap to
        // reload"). Any other status, or 200 with null data, shows "暂无数据" ("no data yet").
        if (status == 200 && data != null) {
            adapter.replaceItems(data.getList());
        } else {
            String message = status == 404 ? "点击重新加载" : "暂无数据";
            PageStateManager.getInstance().showErrorCover(rootFl, null, message, emptyClickListener);
        }
    }

    @Override
    public void onRefresh() {
        loadData(false);
    }
}
