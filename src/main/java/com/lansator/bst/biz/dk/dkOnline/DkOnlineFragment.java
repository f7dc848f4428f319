/*
 * Fills a refreshable list with expert groups, an ad block and paged history rooms. Loading is
 * chained: loadData asks for experts, onOnlineExperts replaces every row with the output of
 * buildItems and then asks for ads, and onAdvertise inserts the ads at the top. Reaching the end
 * of the list calls onLoadRequested, which asks for history page `page`; onOnlineHistory appends
 * those rooms between gaps and advances `page` while more pages exist. Pulling to refresh, a pay
 * event or a login event reloads the experts and resets `page` to 1. The fragment listens on the
 * default EventBus from view creation until its view is destroyed.
 */
package com.lansator.bst.biz.dk.dkOnline;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.api.dklive.DkLiveCallbacks;
import com.lansator.bst.api.dklive.DkLiveRepository;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DKOnlineFocusDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineAdItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineGridParentItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineImageItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineListGridParentItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineTitleItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.dklive.DkOnline;
import com.lansator.sportsapp.model.dklive.DkOnlineHistoryMore;
import com.lansator.sportsapp.model.dklive.DkOnlineTitle;
import com.lansator.sportsapp.model.dklive.DkPayEvent;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.HomePageBean.ChatRoomsBean;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大咖在线活动Fragment
 */
public class DkOnlineFragment extends BaseFragment implements DkLiveCallbacks.OnlineExpertsCallback,
        RefreshLayout.OnRefreshListener,
        DkLiveCallbacks.AdvertiseCallback,
        LoadMoreDelegate.LoadMoreListener, DkLiveCallbacks.OnlineHistoryCallback {

    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.dk_online_rv)
    RecyclerView dkOnlineRv;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    /**
     * Footer handed in by the latest load-more request. It is null until the first one, and
     * onOnlineHistory uses it to show the idle, end or error state.
     */
    private LoadMoreFooterView footerView;

    private DkLiveRepository dkOnlineApi;

    /**
     * Created in onViewCreated. The delegates added there decide how each row in the list is
     * drawn.
     */
    private LoadMoreDelegationAdapter adapter;

    /**
     * Next history page to request. It starts at 1, rises by one after each successful page that
     * reports more, and goes back to 1 on refresh.
     */
    private int page = 1;// 历史的页码

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so it outlives recreation of the view.
        dkOnlineApi = new DkLiveRepository();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dk_act_online, container, false);

        // Fills the @BindView fields from the inflated layout; none of them can be used before
        // this call.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens in onViewCreated, so it is undone here to stop events from reaching
        // a fragment with no view. The isRegistered check covers the case where registration never
        // happened.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Reloads without the full-page cover, then restarts history paging at page 1 and hides
        // the footer so it does not keep the old end or error state.
        loadData(false);
        page = 1;
        // footerView stays null until the first load-more request, hence the check.
        if (footerView !=null)
            footerView.setStatus(LoadMoreFooterView.LoadState.GONE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();

        refreshLayout.setOnRefreshListener(this);

        // This fragment is passed as the load-more listener, so reaching the end of the list calls
        // onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new DkOnlineItemDelegate(context, false));
        adapter.delegatesManager.addDelegate(new DkOnlineTitleItemDelegate(context));
        adapter.delegatesManager.addDelegate(new DkOnlineGridParentItemDelegate());
        adapter.delegatesManager.addDelegate(new DKOnlineFocusDelegate());
        adapter.delegatesManager.addDelegate(new DkOnlineListGridParentItemDelegate());
        adapter.delegatesManager.addDelegate(new DkOnlineImageItemDelegate(context));
        // Draws the SpaceData divider and gap rows that buildItems and onOnlineHistory insert
        // between rooms.
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        adapter.delegatesManager.addDelegate(new DkOnlineAdItemDelegate());
        dkOnlineRv.setLayoutManager(new LinearLayoutManager(getContext()));
        dkOnlineRv.setAdapter(adapter);

        // The first load shows the cover over rootFl; onOnlineExperts removes it.
        loadData(true);

        // Registered only after the adapter exists, because both event handlers reload the list
        // and need it.
        EventBus.getDefault().register(this);
    }

    /**
     * 加载数据
     */
    private void loadData(boolean showCover) {

        // The first load and a retry from the error cover pass true; refreshes pass false and show
        // no cover.
        if (showCover) PageStateManager.getInstance().showCover(rootFl, null);

        // The result arrives in onOnlineExperts.
        dkOnlineApi.loadOnlineExpertsWithCallback(this, this);
    }

    @Override
    public void onAdvertise(List<AdvertiseItem> data) {
        // Ads are requested only after the experts load. A null or empty ad list changes nothing.
        if (data == null || data.size() == 0) return;
        // Inserted at index 0, so the ads sit above the expert rows. Each successful expert load
        // replaces all rows before it fetches ads again, so ads from earlier loads are not
        // stacked.
        adapter.addItems(0, data);
    }


    @Override
    public void onOnlineExperts(boolean success, String msg, List<DkOnline> data) {
        // Both the refresh spinner and the loading cover are cleared first, so neither stays up on
        // the error path.
        refreshLayout.setRefreshing(false);
        PageStateManager.getInstance().removeCover(rootFl);

        // A non-null empty list counts as success: buildItems then returns no rows and the list is
        // emptied.
        if (!success || data == null) {
            PageStateManager.getInstance().showErrorCover(rootFl, null, "暂无数据", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the error cover retries with the full-page cover shown.
                    loadData(true);
                }
            });
            return;
        }

        // Replaces every row, including any ads and history pages added earlier.
        adapter.setItems(buildItems(data));

        // Ads are fetched only after the experts succeed, and they land in onAdvertise.
        dkOnlineApi.loadAdvertise(this, this);
    }

    /**
     * Flattens groups into adapter rows. Live and focus groups add a title row and then the group
     * itself. Other groups add a title, each room followed by a height-1 gray4 divider, and then a
     * 10dp gap. Groups with a null or empty list are skipped. Consecutive rooms with showType "2"
     * are gathered and emitted as one DkOnline row just before the next room of another showType,
     * or at the end of the group.
     * For example, rooms A("2"), B("2"), C("1") give the rows DkOnline{A,B}, C, divider.
     */
    private List<Object> buildItems(List<DkOnline> data) {
        // 10dp in pixels, used as the gap after each group that is neither live nor focus.
        int space = Math.round(ViewSizeUtil.dipToPx(getContext(), 10.0F));
        int spaceColor = ResourcesCompat.getColor(getResources(), R.color.tongyong_bg, null);

        List<Object> items = new ArrayList<>();
        items.clear();

        for (DkOnline item : data) {

            // A live group is added as one row without walking its rooms, and its list is not
            // checked for null or empty here.
            if (item.isLive()) {
                DkOnlineTitle title = new DkOnlineTitle(item.getName(), item.getIcon(), item.getIcon());
                // 生成 大咖标题用的 Item
                items.add(title);
                items.add(item);
            } else if (item.isFocus()) {
                // A focus group is skipped only when its list is null. An empty list still
                // produces its title and its row.
                if (item.getList() == null) continue;
                DkOnlineTitle title = new DkOnlineTitle(item.getName(), item.getIcon(), item.getIcon());
                // 生成 大咖标题用的 Item
                items.add(title);
                // 大咖关注
                for (ChatRoomsBean chatRoomsBean : item.getList()) {
                    // Show style 99 is what DKOnlineFocusItemDelagate.isForViewType matches, so
                    // these rooms are drawn as focus cells inside the grid of the focus row.
                    chatRoomsBean.setShowStyle(99);
                }
                items.add(item);
            } else {
                List<ChatRoomsBean> list = item.getList();

                if (list == null || list.isEmpty()) continue;

                DkOnlineTitle title = new DkOnlineTitle(item.getName(), item.getIcon(), item.getIcon());
                // 生成 大咖标题用的 Item
                items.add(title);

                // Buffer for the current run of rooms whose showType is "2". It is created anew
                // for each group, so runs never cross groups.
                List<ChatRoomsBean> aTypeTempList = new ArrayList<>();
                aTypeTempList.clear();
                for (ChatRoomsBean chatRoomsBean : list) {

                    if("2".equals(chatRoomsBean.getShowType())){
                        aTypeTempList.add(chatRoomsBean);
                    }else {
                        if(aTypeTempList.size() > 0 ){

                            // Starts the block row that stands for the run just ended. It carries
                            // the group's type.
                            DkOnline dkOnline =new DkOnline();
                            // The run is copied before the buffer is cleared, because the block
                            // row keeps a reference to its list and clearing a shared list would
                            // empty that row as well.
                            List<ChatRoomsBean> tempList = new ArrayList<>();
                            tempList.clear();
                            for (ChatRoomsBean room : aTypeTempList) {
                                tempList.add(room);
                            }
                            aTypeTempList.clear();

                            dkOnline.setList(tempList);
                            dkOnline.setType(item.getType());

                            items.add(dkOnline);

                            // The room that ended the run follows its block, then a 1px gray4
                            // divider, just as it would with no run before it.
                            items.add(chatRoomsBean);
                            items.add(new SpaceItemDelegate.SpaceData(1, ContextCompat.getColor(getContext(), R.color.gray4)));
                        }else {
                            items.add(chatRoomsBean);
                            items.add(new SpaceItemDelegate.SpaceData(1, ContextCompat.getColor(getContext(), R.color.gray4)));
                        }
                    }
                }

                // A run still open at the end of the group is flushed here. The buffer can be
                // handed over as it is, because it is not reused after this group.
                if (aTypeTempList.size() > 0) {
                    DkOnline dkOnline = new DkOnline();
                    dkOnline.setList(aTypeTempList);
                    dkOnline.setType(item.getType());
                    items.add(dkOnline);
                }

                // Closing 10dp gap in tongyong_bg after the group's rooms.
                items.add(new SpaceItemDelegate.SpaceData(space, spaceColor));
            }
        }

        // The final 8dp normal_bg gap is added only when at least one row exists, so an empty
        // response leaves the list truly empty.
        if (!items.isEmpty()) {
            items.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 8.0F), ContextCompat.getColor(getContext(), R.color.normal_bg)));
        }
        return items;
    }

    @Override
    public void onLoadRequested(RecyclerView list, LoadMoreFooterView view) {
        // The footer is kept so onOnlineHistory can update it. The request uses the current page,
        // which rises only after a page that reports more, so a failed page is asked for again.
        footerView = view;

        dkOnlineApi.loadOnlineHistoryWithCallback(this, page, this);
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView view) {
        // The one-argument form of the load-more callback makes the same history request as the
        // two-argument form.
        footerView = view;

        dkOnlineApi.loadOnlineHistoryWithCallback(this, page, this);
    }

    @Override
    public void onOnlineHistory(boolean success, DkOnlineHistoryMore data) {

        if (success) {

            // With more pages, the footer is hidden so a later scroll to the end can ask for the
            // next page. Otherwise it shows its end state.
            if (data.hasNext()) {
                page++;
                footerView.setStatus(LoadMoreFooterView.LoadState.GONE);
            } else {
                footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
            }

            List<Object> items = new ArrayList<>();

            // Each room is framed by transparent 10dp gaps: rooms R1 and R2 give the rows gap, R1,
            // gap, R2, gap.
            int space = Math.round(ViewSizeUtil.dipToPx(getContext(), 10.0F));
            items.add(new SpaceItemDelegate.SpaceData(space, Color.TRANSPARENT));
            for (ChatRoomsBean item : data.getList()) {

                items.add(item);

                items.add(new SpaceItemDelegate.SpaceData(space, Color.TRANSPARENT));
            }

            // Appended after the existing rows, so history follows the expert groups and ads.
            adapter.addItems(items);
        } else {
            // On failure `page` is left as it is, so the next request repeats the same page.
            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDkPayEvent(DkPayEvent event) {

        // Delivered on the main thread because of ThreadMode.MAIN, where onRefresh can safely
        // touch views. It reloads the experts and resets history paging.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {

        // A login triggers the same full reload and paging reset as a pay event.
        onRefresh();
    }

}
