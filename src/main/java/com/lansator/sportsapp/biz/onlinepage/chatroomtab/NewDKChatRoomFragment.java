/*
 * Shows the live chat room list as a two-column grid with pull-to-refresh. Loading goes through
 * MatchDataRepository with this fragment as the callback. onResult removes the loading cover, then
 * either installs a span lookup and replaces the adapter items, or shows an error cover whose tap
 * reloads. The first load comes from lazyLoad in the LazyLoadFragment base; later loads come from
 * refresh or retry.
 */
package com.lansator.sportsapp.biz.onlinepage.chatroomtab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.biz.image.ScrollPauseHelper;
import com.lansator.sportsapp.biz.onlinepage.chatroomtab.adapter.LiveChatRoomAdapter;
import com.lansator.sportsapp.model.dklive.LiveChatRoom;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 聊天室
 */
public class NewDKChatRoomFragment extends LazyLoadFragment implements DataCallbacks.LiveChatRoomCallback, RefreshLayout.OnRefreshListener {

    private static final String TAG = NewDKChatRoomFragment.class.getCanonicalName();

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R2.id.root_fl)
    FrameLayout rootFl;

    @BindView(R2.id.refresh_layout)
    RefreshLayout refreshLayout;

    private MatchDataRepository presenter;

    private LiveChatRoomAdapter adapter;

    private EmptyClickListener retryListener;

    private ScrollPauseHelper recyclerHelper;

    private GridLayoutManager layoutManager;

    public static NewDKChatRoomFragment newInstance() {
        NewDKChatRoomFragment fragment = new NewDKChatRoomFragment();
        return fragment;
    }

    /**
     * loading is true only for the retry tap, which needs the full cover again. lazyLoad already
     * has the cover from onViewCreated, and refresh shows its own indicator.
     */
    private void loadChatRoom(boolean loading) {
        if (loading) {
            PageStateManager.getInstance().showCover(rootFl, null);
        }
        presenter.loadLiveChatRoom(getContext(), TAG, this);
    }

    @Override
    public void lazyLoad() {
        loadChatRoom(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new MatchDataRepository();

        // The helper is built with the fragment here and attached to the RecyclerView only once
        // the view exists.
        recyclerHelper = new ScrollPauseHelper(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new_chat_room, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onRefresh() {
        loadChatRoom(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Shown before anything loads, so the page stays covered until the first onResult removes
        // it.
        PageStateManager.getInstance().showCover(rootFl, null);
        super.onViewCreated(view, savedInstanceState);

        retryListener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                loadChatRoom(true);
            }
        };

        adapter = new LiveChatRoomAdapter(this);

        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerHelper.attachTo(recyclerView);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResult(int code, @Nullable LiveChatRoom liveChatRoom) {
        // The callback can arrive after the screen is gone; returning here avoids touching the
        // views of a missing or finishing activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The cover and the refresh spinner are cleared for both success and failure, before the
        // branch.
        PageStateManager.getInstance().removeCover(rootFl);
        refreshLayout.setRefreshing(false);

        if (code == 200 && liveChatRoom != null) {
            final List list = liveChatRoom.getList();

            // With two spans, an item whose type uses the horizontal layout takes one span and
            // sits two per row, while every other item fills the whole row. For example, [A, H,
            // H], where H is horizontal, gives A at full width, then both H items side by side.
            // The lookup reads the same list passed to replaceItems, so positions line up.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Object o = list.get(position);
                    if (o != null && o instanceof LiveChatRoom.Type) {
                        final LiveChatRoom.Type type = (LiveChatRoom.Type) o;
                        if (type.itemViewType() == R.layout.item_home_live_chat_room_horizontal_type) {
                            return 1;
                        }
                    }
                    return 2;
                }
            });

            adapter.replaceItems(list);
        } else {
            // A 200 with a null body also ends here, with the no-data text. Only code 404 gets the
            // reload wording, and both texts use retryListener.
            final String text;
            if (code == 404) {
                text = "点击重新加载";
            } else {
                text = "暂无数据";
            }
            PageStateManager.getInstance().showErrorCover(rootFl, null, text, retryListener);
        }
    }

}
