/*
 * Shows the event analysis of one finished match as a pull-to-refresh list. The game id comes from
 * the arguments, and view setup triggers the first load. MatchDataRepository.loadMatchingEvent
 * then calls back onResult, which clears the loading state and either fills the list or shows an
 * error cover whose click reloads. showEvents flattens up to three sections of the response into
 * one mixed list for MatchResultEventAdapter; the adapter is built once and reattached only when
 * its items change.
 */
package com.lansator.sportsapp.biz.matchscorepage.fragment;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.sportsapp.adapter.score.MatchResultEventAdapter;
import com.lansator.sportsapp.model.score.MatchEvent;
import com.lansator.sportsapp.model.score.MatchEventTitle;
import com.lansator.sportsapp.model.score.MatchInfo;
import com.lansator.sportsapp.model.score.MatchingEvent;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.PageStateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛果-事件分析页面
 */
public class MatchResultEventFragment extends BaseFragment implements OnRefreshListener, DataCallbacks.MatchingEventCallback {
    private static final String ARG_GAME_ID = "game_id";

    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    private MatchDataRepository presenter;
    private MatchResultEventAdapter adapter;

    private EmptyClickListener clickListener;

    private static final String TAG = MatchResultEventFragment.class.getCanonicalName();

    /**
     * Used only when no arguments are set; if arguments exist without this key, onCreate sets it
     * to null.
     */
    private String gameId = "1615001"; // 默认的赛事ID

    public MatchResultEventFragment() {
    }

    /**
     * Preferred way to create the fragment, since the id travels in the arguments and survives
     * recreation by the system.
     */
    public static MatchResultEventFragment newInstance(String gameId) {
        MatchResultEventFragment fragment = new MatchResultEventFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GAME_ID, gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) gameId = args.getString(ARG_GAME_ID);

        // Built in onCreate, before any view exists, so loadData from onViewCreated and from the
        // error cover finds a repository.
        presenter = new MatchDataRepository();

        // A reload from the error cover passes false, so it draws the full-page cover again rather
        // than relying on the refresh header.
        clickListener = new EmptyClickListener() {
            @Override
            public void onClick(View view) {
                loadData(false);
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_match_result_event, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setOnRefreshListener(this);
        loadData(false);
    }

    private void loadData(boolean refreshing) {
        // A pull-to-refresh already shows the refresh header, so the full-page cover is drawn only
        // for the first load and for retries.
        if (!refreshing) PageStateManager.getInstance().showCover(rootFl, null);
        presenter.loadMatchingEvent(getContext(), TAG, gameId, this);
    }

    @Override
    public void onResult(int ret, @Nullable MatchingEvent body) {
        // Both the cover and the refresh indicator are cleared first, so neither stays on screen
        // whatever the outcome.
        PageStateManager.getInstance().removeCover(rootFl);
        recyclerView.setRefreshing(false);
        if (ret == 200 && body != null) {
            showEvents(body.getData());
        } else {
            // A 404 offers a tap to reload, and any other failure, including 200 with a null body,
            // shows the no-data text; both covers reload on click.
            String msg = ret == 404 ? "点击重新加载" : "暂无数据";
            showMessage(msg);
        }
    }

    private void showMessage(String msg) {
        PageStateManager.getInstance().showErrorCover(rootFl, null, msg, clickListener);
    }

    private void showEvents(MatchingEvent.DataBean body) {
        // Each non-empty section adds a MatchEventTitle header and then its items. Events and
        // statistics also end with an Integer entry, 8 and 13, while the info section ends with
        // the info object itself. For example, two events, no statistics and usable info give
        // [title, e1, e2, 8, title, info].
        List<Object> list = new ArrayList<>();
        List<MatchingEvent.DataBean.EventsBean> events = body.getEvents();
        if (events != null && !events.isEmpty()) {
            MatchEventTitle eventTitle = new MatchEventTitle(R.drawable.match_result_header_icon, "进球情况/球员替换");
            list.add(eventTitle);
            list.addAll(events);
            list.add(Integer.valueOf(8));
        }

        List<MatchEvent.DataBean> eventStat = body.getEventStat();
        if (eventStat != null && !eventStat.isEmpty()) {
            MatchEventTitle title = new MatchEventTitle(R.drawable.match_result_data_statistics, "数据统计");
            list.add(title);
            list.addAll(eventStat);
            list.add(Integer.valueOf(13));
        }

        MatchInfo.DataBean info = body.getInfo();
        if (info != null && !info.notData()) {
            MatchEventTitle title = new MatchEventTitle(R.drawable.situation_icon, "赛场情况", true);
            list.add(title);
            list.add(info);
        }

        // If all three sections are empty or missing, there are no rows, so the error cover is
        // shown instead of an empty list.
        if (list.isEmpty()) {
            showMessage("暂无数据");
            return;
        }

        // The adapter and its layout manager are created on the first successful result and reused
        // by later refreshes.
        if (adapter == null) {
            adapter = new MatchResultEventAdapter(getContext());
            LinearLayoutManager ms = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(ms);
            adapter.setLayoutManager(ms);
        }

        // The list is reattached, and the refresh header recoloured, only when
        // replaceItemsIfChanged reports a change, so an identical refresh leaves the list as it
        // is.
        if (adapter.replaceItemsIfChanged(list)) {
            recyclerView.setIAdapter(adapter);
            ViewGroup refreshHeader = recyclerView.getRefreshHeaderContainer();
            if (refreshHeader != null) {
                @ColorInt
                int color = getResources().getColor(R.color.gray_window_color);
                refreshHeader.setBackgroundColor(color);
            }
        }
    }

}
