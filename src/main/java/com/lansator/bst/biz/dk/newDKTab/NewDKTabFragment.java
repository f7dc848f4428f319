/*
 * Lists chat rooms and activities. newInstance stores whether to show the fragment's own toolbar,
 * onCreateView binds the views, and lazyLoad builds a delegate adapter, wires pull-to-refresh and
 * retry, and asks DkLiveRepository for the rooms. The answer comes back to onChatRooms, which
 * switches the status view. On a non-empty result, buildItems flattens each model into titles,
 * grid wrappers, single rooms, activity rows and spacers for the registered delegates to render.
 * Refresh and retry repeat the same request, so both rely on lazyLoad having created presenter.
 */
package com.lansator.bst.biz.dk.newDKTab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.dklive.DkLiveCallbacks;
import com.lansator.bst.api.dklive.DkLiveRepository;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActCoverDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActLabelItemDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActLocTimeItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineAdItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineGridParentItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineImageItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineListGridParentItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineTitleItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.dkactvity.ChatRoomAndActivityModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.model.dklive.DkOnline;
import com.lansator.sportsapp.model.dklive.DkOnlineTitle;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Package: com.lansator.bst.biz.dk.newDKTab
 * ClassName: NewDKTabFragment
 * Description: 新的狗仔首页
 */

public class NewDKTabFragment extends BaseFragment implements DkLiveCallbacks.ChatRoomsCallback, RefreshLayout.OnRefreshListener, View.OnClickListener {


    /**
     * Arguments key for the showToolBar flag.
     */
    public static final String TOOL_BAR_ARG = "DKToolBar";

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.toolbar_view)
    Toolbar mToolBar;
    ToolbarHelper toolBarHelper;

    ///是否显示标题栏
    boolean showToolBar;
    /**
     * Created in lazyLoad; onClick and onRefresh call it, so they work only after lazyLoad has
     * run.
     */
    DkLiveRepository presenter;
    private LoadMoreDelegationAdapter adapter;

    /**
     * Both hosting activities pass false, which leaves this toolbar hidden.
     */
    public static NewDKTabFragment newInstance(boolean showToolBar) {
        NewDKTabFragment fragment = new NewDKTabFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(TOOL_BAR_ARG, showToolBar);
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Uses the views bound in onCreateView, so it must run after it. Missing arguments leave
     * showToolBar false and the toolbar gone.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        Bundle arguments = getArguments();
        if (null != arguments) {
            showToolBar = arguments.getBoolean(TOOL_BAR_ARG);
        }
        // ToolbarHelper needs an AppCompatActivity; with any other host the toolbar is left
        // unconfigured, but its visibility is still set.
        if (getActivity() instanceof AppCompatActivity) {
            toolBarHelper = new ToolbarHelper((AppCompatActivity) getActivity(), mToolBar, true);
            toolBarHelper.setTitle("");
        }
        mToolBar.setVisibility(showToolBar ? View.VISIBLE : View.GONE);
        presenter = new DkLiveRepository();
        //声明一个适配器
        adapter = new LoadMoreDelegationAdapter(false, null);
        //直播列表
        adapter.delegatesManager.addDelegate(new DkOnlineItemDelegate(getActivity(), false));
        //直播列表标题
        adapter.delegatesManager.addDelegate(new DkOnlineTitleItemDelegate(getActivity()));
        //两列grid布局
        adapter.delegatesManager.addDelegate(new DkOnlineGridParentItemDelegate());
        //grid列表布局
        adapter.delegatesManager.addDelegate(new DkOnlineListGridParentItemDelegate());
        //grid里面的图片
        adapter.delegatesManager.addDelegate(new DkOnlineImageItemDelegate(getActivity()));
        //封面
        adapter.delegatesManager.addDelegate(new DkActCoverDelegate(getActivity(), false));
        //时间和地点
        adapter.delegatesManager.addDelegate(new DkActLocTimeItemDelegate(getActivity()));
        //活动标签
        adapter.delegatesManager.addDelegate(new DkActLabelItemDelegate(getChildFragmentManager()));
        //空占位
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        //广告
        adapter.delegatesManager.addDelegate(new DkOnlineAdItemDelegate());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        //回调
        mRefreshLayout.setOnRefreshListener(this);
        // Routes the layout's scroll-up question to canChildScrollUp below.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
                return NewDKTabFragment.this.canChildScrollUp();
            }
        });
        mMultipleStatusView.setOnRetryClickListener(this);
        mMultipleStatusView.showLoading();
        presenter.loadChatRoomsWithCallback(this, this);
    }

    /**
     * Direction -1 means upward, so this is true while the list is scrolled past its top. With no
     * list it also reports true.
     */
    private boolean canChildScrollUp() {
        if (mRecyclerView != null) {
            return ViewCompat.canScrollVertically(mRecyclerView, -1);
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Only the status view's retry text reloads; other clicks are ignored.
        if (view.getId() == R.id.default_load_error_text) {
            mMultipleStatusView.showLoading();
            presenter.loadChatRoomsWithCallback(this, this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_dk_tab, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onRefresh() {
        mMultipleStatusView.showLoading();
        presenter.loadChatRoomsWithCallback(this, this);
    }

    /**
     * Success with rooms shows content and sets the built items, success with an empty list shows
     * the empty state, and failure shows the error state, whose retry was wired in lazyLoad.
     */
    @Override
    public void onChatRooms(boolean success, ArrayList<ChatRoomAndActivityModel> list) {
        if (success) {
            if (list.size() > 0) {
                mMultipleStatusView.showContent();

                mRefreshLayout.setRefreshing(false);
                adapter.setItems(buildItems(list));
            } else {
                mMultipleStatusView.showEmpty();

            }
        } else {
            mMultipleStatusView.showError();

        }
    }

    /**
     * Produces one flat list for the adapter, rendered by the delegates registered in lazyLoad. A
     * live model becomes a title, one grid wrapper and possibly a single trailing room. Any other
     * model becomes a title, its rooms and activities, and a spacer, and it is skipped when it has
     * no events.
     */
    private List<Object> buildItems(ArrayList<ChatRoomAndActivityModel> list) {
        // Height of the spacer that ends each non-live section.
        int size = Math.round(ViewSizeUtil.dipToPx(getContext(), 10));
        int color = ResourcesCompat.getColor(getResources(), R.color.tongyong_bg, null);
        List res = new ArrayList<>();
        res.clear();
        for (ChatRoomAndActivityModel activityModel : list) {

            if (activityModel.isLive()) {
                res.add(new DkOnlineTitle(activityModel.getName(), activityModel.getIcon(), activityModel.getIcon()));
                List<ChatRoomAndActivityModel.ListBean> events = activityModel.getList();
                List interList = new ArrayList<HomePageBean.ChatRoomsBean>();
                interList.clear();
                DkOnline dkOnlineWarp = new DkOnline();
                dkOnlineWarp.setName(activityModel.getName());
                dkOnlineWarp.setIcon(activityModel.getIcon());
                dkOnlineWarp.setType(activityModel.getType());
                // Counts all events, including those without a chat. With 5 events the fifth room
                // is taken out with showStyle 2 and added after the grid, which gets the other
                // four; with 4 events all of them go into the grid.
                boolean isEven = events.size() % 2 == 0 ? true : false;
                HomePageBean.ChatRoomsBean chatRoomsBean = null;
                for (int i = 0; i < events.size(); i++) {
                    ChatRoomAndActivityModel.ListBean e = events.get(i);
                    // An event without a chat adds nothing; if the odd last event has no chat, no
                    // single room follows the grid.
                    if (e.getChat() != null) {
                        if (!isEven && i == events.size() - 1) {
                            chatRoomsBean = e.getChat();
                            chatRoomsBean.setShowStyle(2);
                        } else {
                            interList.add(e.getChat());
                        }

                    }
                }
                if (interList.size() > 0) {
                    dkOnlineWarp.setList(interList);
                    res.add(dkOnlineWarp);
                }
                if (chatRoomsBean != null) {
                    res.add(chatRoomsBean);
                }
            } else {

                List<ChatRoomAndActivityModel.ListBean> events = activityModel.getList();
                // A non-live model without events adds no title either.
                if (events == null || events.isEmpty()) {
                    continue;
                }
                res.add(new DkOnlineTitle(activityModel.getName(), activityModel.getIcon(), activityModel.getIcon()));
                List interList = new ArrayList<HomePageBean.ChatRoomsBean>();
                interList.clear();
                for (ChatRoomAndActivityModel.ListBean e : events) {
                    HomePageBean.ChatRoomsBean chatRoomsBean = e.getChat();
                    DkActivity.ListBeanX.ListBean act = e.getAct();
                    if (chatRoomsBean != null) {
                        // Rooms with showType "2" are paired into grids; any other room is added
                        // alone with a 1 px gray divider. A room of another type leaves interList
                        // untouched, so a "2" room after it still pairs with the "2" room before.
                        if ("2".equals(chatRoomsBean.getShowType())) {
                            interList.add(chatRoomsBean);
                            // A grid goes in with its first room and takes the next one as well;
                            // a third room starts the next grid.
                            if (interList.size() == 1) {
                                DkOnline dkOnline = new DkOnline();
                                dkOnline.setList(interList);
                                // The grid takes the type of its first room.
                                dkOnline.setType(chatRoomsBean.getType());
                                res.add(dkOnline);
                            } else {
                                interList = new ArrayList<HomePageBean.ChatRoomsBean>();
                            }
                        } else {
                            res.add(chatRoomsBean);
                            res.add(new SpaceItemDelegate.SpaceData(1, ResourcesCompat.getColor(getResources(), R.color.gray4, null)));
                        }
                    }
                    if (act != null) {
                        res.add(act);
                        List<DkActivity.ListBeanX.ListBean.ZdlistBean> zdList = act.getZdlist();
                        if (zdList != null && !zdList.isEmpty()) {
                            // Only the last zd entry gets partNum, parsed from the activity's
                            // part_num, and then all entries follow the activity row.
                            zdList.get(zdList.size() - 1).setPartNum(NumberUtils.toInt(act.getPart_num()));
                            res.addAll(zdList);
                        }
                        // Every activity ends with its label row and a 1 px gray divider, even
                        // when zdlist is empty or null.
                        res.add(new DkActivity.LabelWrapper(act.getLabel()));
                        res.add(new SpaceItemDelegate.SpaceData(1, ResourcesCompat.getColor(getResources(), R.color.gray4, null)));
                    }
                }

                res.add(new SpaceItemDelegate.SpaceData(size, color));
            }
        }
        return res;
    }

}
