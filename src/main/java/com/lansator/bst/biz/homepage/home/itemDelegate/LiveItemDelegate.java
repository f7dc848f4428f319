/*
 * Renders the home-page section whose type id is 6 as a header row (icon, title, count) above a
 * horizontal inner list of chat cards that loops when it has more than one card. The delegate
 * computes a card size once from the screen width and applies it on every bind. On each bind the
 * holder receives the section, flattens its groups into one item list for an inner delegation
 * adapter, and shows a page indicator. Tapping the header opens a fixed message tab through the
 * shared page navigator.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.home.itemDelegate.live.BallKingItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.live.CrazyGuessItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.live.LiveChatItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.live.SmartLiveItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Occupies two grid spans and shares the outer list's recycled-view pool with every inner card
 * list.
 */
public class LiveItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.BkChatDataBean>, LiveItemDelegate.LiveVH> {

    /**
     * Height in pixels given to the inner card list; it is computed once per delegate, so a later
     * screen-width change is not picked up.
     */
    private int itemWidth;

    private Context context;

    public LiveItemDelegate(Context context) {
        this.context = context;
        // Subtracts 24dp of spacing and splits what is left so about 3.17 cards fit. For example,
        // if the app width is 1080px and dipToPx returns 72, the result is round(1008 / 3.17) =
        // 318.
        int itemSpace = Math.round(ViewSizeUtil.dipToPx(context, 24.0f));
        itemWidth = Math.round((ViewSizeUtil.getAppScreenWidth(context) - itemSpace) / 3.17f);
    }

    @NonNull
    @Override
    public LiveVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_home_home_live, parent, false);
        LogUtil.logMessage("TAG", "LiveVH");
        // The parent must be a RecyclerView, since its pool is handed to the inner list.
        return new LiveVH(view, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<HomePageBean.BkChatDataBean> item, RecyclerView.Adapter adapter, LiveVH holder, int position) {
        // The inner list's height is set to the card size.
        ViewGroup.LayoutParams layoutParams = holder.recyclerView.getLayoutParams();
        layoutParams.height = itemWidth;
        com.bumptech.glide.RequestManager m = Glide.with(context);
        holder.titleTv.setText(item.getName());
        holder.totalMatchCountTv.setText(item.getNum());
        m.load(item.getIcon()).asBitmap().into(holder.titleIv);
        List<HomePageBean.BkChatDataBean> bkChatDataBeans = item.getList();
        // The indicator is hidden only when there is exactly one group; a null or empty list
        // leaves it visible.
        boolean itemSingle = bkChatDataBeans != null && 1 == bkChatDataBeans.size();
        holder.circleIndicator.setVisibility(itemSingle ? View.GONE : View.VISIBLE);
        holder.updateChatList(item.getList());
        holder.titleRl.setOnClickListener(holder);
        // onClick ignores taps until this has been called.
        holder.setData(item);
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only DataBean entries with type id 6 are claimed; other DataBeans fall through to other
        // delegates.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 6;
    }

    @Override
    public int getSpanSize(android.support.v7.widget.GridLayoutManager layoutManager) {
        return 2;
    }

    /**
     * Holds one inner adapter per row. That adapter's contents change only through updateChatList.
     */
    static class LiveVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R2.id.title_iv)
        ImageView titleIv;
        @BindView(R2.id.title_rl)
        RelativeLayout titleRl;
        @BindView(R2.id.title_tv)
        TextView titleTv;
        @BindView(R2.id.total_match_count_tv)
        TextView totalMatchCountTv;
        @BindView(R2.id.recycler_view)
        LooperPageRecyclerView recyclerView;
        @BindView(R2.id.circle_indicator)
        RecyclerViewCircleIndicator circleIndicator;
        List<HomePageBean.BkChatDataBean> currentChatList;
        private HomePageBean.DataBean<HomePageBean.BkChatDataBean> data;
        private LoadMoreDelegationAdapter adapter;

        public LiveVH(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            Context context = itemView.getContext();
            ButterKnife.bind(this, itemView);

            // The inner list neither takes focus nor scrolls as a nested child, so the outer list
            // keeps vertical scrolling.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            adapter = new LoadMoreDelegationAdapter(false, null) {
                // More than one item: report a huge count so the pager loops endlessly
                @Override
                public int getItemCount() {
                    int s = super.getItemCount();
                    // With 0 cards the count is 0 and with 1 it stays 1, so a single card does not
                    // loop. With 3 it becomes Integer.MAX_VALUE.
                    s = s == 0 ? 0 : s > 1 ? Integer.MAX_VALUE : s;
                    return s;
                }
            };
            // 聊球
            adapter.delegatesManager.addDelegate(111, new LiveChatItemDelegate(context));
            // 智能
            adapter.delegatesManager.addDelegate(112, new SmartLiveItemDelegate(context));
            // 疯狂
            adapter.delegatesManager.addDelegate(113, new CrazyGuessItemDelegate(context));
            // 球博
            adapter.delegatesManager.addDelegate(114, new BallKingItemDelegate(context));
            // Sharing the outer pool lets inner lists in different rows reuse each other's card
            // views.
            recyclerView.setRecycledViewPool(pool);
            recyclerView.setAdapter(adapter);
            circleIndicator.bindRecyclerView(0,recyclerView);


        }

        /**
         * 构建聊球数据项
         */
        private List<Object> buildChatItems(List<HomePageBean.BkChatDataBean> bkChatData) {
            // Flattens the groups in order into one list. A group with a null or empty list adds
            // nothing. Each ChatRoomsBean is stamped with its group's type as a string, and other
            // objects are added unchanged. For example, type-2 group [roomA, roomB] followed by an
            // empty group gives [roomA("2"), roomB("2")].
            List<Object> items = new ArrayList<>();
            if (bkChatData == null || bkChatData.isEmpty()) {
                return items;
            }
            for (HomePageBean.BkChatDataBean bkChatDatum : bkChatData) {
                int chatType = bkChatDatum.getType();
                List list = bkChatDatum.getList();
                if (list == null || list.isEmpty()) {
                    continue;
                }
                for (Object o : list) {
                    if (o instanceof HomePageBean.ChatRoomsBean) {
                        HomePageBean.ChatRoomsBean chatRoomsBean = (HomePageBean.ChatRoomsBean) o;
                        chatRoomsBean.setType(String.valueOf(chatType));
                    }
                    items.add(o);
                }
            }
            return items;
        }

        public void updateChatList(List<HomePageBean.BkChatDataBean> chatList) {
            // A null list leaves the previous cards and indicator count in place.
            if (chatList != null && !ListUtils.listsEqual(chatList, currentChatList)) {
                // The indicator count is the number of groups, not the number of flattened cards.
                circleIndicator.setCount(chatList.size());
                adapter.setItems(buildChatItems(chatList));
            }
        }


        @Override
        public void onClick(View v) {
            if (data == null) {
                return;
            }
            // Every tap goes to the same tab, whatever the bound section holds.
            PageNavigator.getInstance().navigateTo(PageNavigator.MESSAGE_DK_TAB_1, null);
        }

        public void setData(HomePageBean.DataBean<HomePageBean.BkChatDataBean> data) {
            this.data = data;
        }
    }
}
