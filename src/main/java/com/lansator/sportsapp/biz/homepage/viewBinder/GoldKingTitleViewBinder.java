/*
 * Renders a home page row that holds a logo, a title and a tab strip whose tabs switch the feed
 * between two item lists. onBindViewHolder turns the wrapper's title rows into tab labels, a
 * shared title and an icon, and gives the wrapper and the owning HomePageAdapter to the holder's
 * PageSelectListener. When a tab is picked, the listener rewrites the adapter's item list so that
 * either the gold items or the king items sit right after the wrapper row. It then records a
 * statistics entry for that tab. Red dots on tabs mark rows whose new count is above zero.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.biz.homepage.adapter.HomePageAdapter;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import java.util.Arrays;
import java.util.List;

public class GoldKingTitleViewBinder extends ItemViewBinder<HomePageData.GoldKingWrapper, GoldKingTitleViewBinder.GoldKingTitleVH> {

    /**
     * Used for the Glide image load and the dp to px conversion in onBindViewHolder.
     */
    private Context context;

    public GoldKingTitleViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GoldKingTitleVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_page_gold_king_title, parent, false);
        return new GoldKingTitleVH(root);
    }

    @Override
    public void onBindViewHolder(@NonNull GoldKingTitleVH holder, @NonNull HomePageData.GoldKingWrapper wrapper) {
        List<HomePageData.HomePageTitle> rows = wrapper.getTitleList();
        PagerTitleStrip tabLayout = holder.tabLayout;
        String[] titles = new String[rows.size()];
        int index = 0;
        String title = "";
        String icon = "";
        // Title and icon come from the first row with a non-empty value, so icons "", "a", "b"
        // give "a". Every row adds its name as a tab label, in list order.
        for (HomePageData.HomePageTitle row : rows) {
            if (TextUtils.isEmpty(icon)) {
                icon = row.getIcon();
            }

            if (TextUtils.isEmpty(title)) {
                title = row.getTitle();
            }
            titles[index++] = row.getName();
        }
        // Sets a left tab margin of 8 dp, converted to pixels and rounded, so 16.4 becomes 16.
        tabLayout.setTabMarginLeft(Math.round(ViewSizeUtil.dipToPx(context, 8f)));
        // setTitleList must run before setTitles, because setTitles walks titleList and
        // updateRedDot indexes redDotViews, and both are set here.
        holder.setTitleList(rows);
        holder.setTitles(titles);
        holder.titleTv.setText(title);
        // The listener is created once per holder, so each bind points it at the current wrapper
        // and adapter before any tab selection.
        holder.pageSelectListener.setWrapper(wrapper);
        holder.pageSelectListener.setAdapter(((HomePageAdapter) getAdapter()));
        Glide.with(context).load(icon)
                .asBitmap()
                .into(holder.logoIv);
    }

    @Override
    public int getViewType() {
        return 6;
    }

    /**
     * Holds the header views, the last applied labels, the per-tab red dot views and the title
     * rows. Its PageSelectListener lives as long as the holder.
     */
    static class GoldKingTitleVH extends RecyclerView.ViewHolder {

        @BindView(R.id.title_iv)
        ImageView logoIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.tab_layout)
        PagerTitleStrip tabLayout;

        private String[] titles;
        private View[] redDotViews;
        private List<HomePageData.HomePageTitle> titleList;

        PageSelectListener pageSelectListener;

        public GoldKingTitleVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            pageSelectListener = new PageSelectListener(itemView.getContext());

            // The strip starts on the first tab and reports selections to the holder's listener.
            tabLayout.setCanCancelState(false);
            tabLayout.setSelectPosition(0);
            tabLayout.setOnPageSelectListener(pageSelectListener);
        }

        public void setTitles(String... titles) {
            if (titles == null) return;
            // Arrays.equals compares element by element, and the first call always differs from
            // the null start value. Labels are pushed and red dots refreshed only when the array
            // changes, so rebinding the same labels leaves the tabs alone.
            if (!Arrays.equals(this.titles, titles)) {
                this.titles = titles;
                tabLayout.setTitles(titles);

                int index = 0;
                // Tab i gets a dot when row i has a newCount above zero. This relies on the
                // strip's tab container having a child for each row.
                for (HomePageData.HomePageTitle row : titleList) {
                    updateRedDot(row.getNewCount() > 0, index++);
                }
            }
        }

        /**
         * Shows or hides a red dot inside the tab container child at index. A dot view is inflated
         * only when one is needed, and it is added if it is not yet in that tab or made visible if
         * it is. With hasNew false, a dot is hidden only if it already sits in that tab.
         */
        private void updateRedDot(boolean hasNew, int index) {
            LinearLayout llTabContain = ((LinearLayout) tabLayout.getTabContainer().getChildAt(index));
            View redDotView = redDotViews[index];

            if (hasNew) {
                if (redDotView == null) {
                    LayoutInflater inflater = LayoutInflater.from(llTabContain.getContext());
                    redDotView = inflater.inflate(R.layout.view_home_red_dot, llTabContain, false);
                }

                if (llTabContain.indexOfChild(redDotView) != -1) {
                    redDotView.setVisibility(View.VISIBLE);
                } else {
                    llTabContain.addView(redDotView, (LinearLayout.LayoutParams) redDotView.getLayoutParams());
                }

            } else if (redDotView != null && llTabContain.indexOfChild(redDotView) != -1) {
                redDotView.setVisibility(View.GONE);
            }
        }

        public void setTitleList(List<HomePageData.HomePageTitle> titleList) {
            // A null list keeps the previous titleList and redDotViews.
            if (titleList == null) return;
            // Creates a fresh slot array sized to the new list, so three rows give three null
            // slots.
            redDotViews = new View[titleList.size()];
            this.titleList = titleList;
        }
    }

    /**
     * Reacts to tab selection by rewriting the adapter's items. Both wrapper and adapter must be
     * set through the setters before a selection has any effect.
     */
    static class PageSelectListener implements PagerTitleStrip.OnPageSelectListener {

        private Context context;
        private HomePageData.GoldKingWrapper wrapper;
        private HomePageAdapter adapter;
        private int position;

        public PageSelectListener(Context context) {
            this.context = context;
        }

        public void setWrapper(HomePageData.GoldKingWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void onPageSelected(int position) {
            // Selections that arrive before setAdapter are ignored, and their position is not
            // recorded.
            if (adapter == null) return;
            this.position = position;
            adapter.setShowHeader(position == 0);
            List<Object> items = adapter.getItemsSnapshot();

            List<Object> goldItems = wrapper.getGoldList();
            List<Object> kingItems = wrapper.getKingList();
            // The index is taken before removal, and the removed items follow the wrapper, so it
            // stays valid. If the wrapper is not in the snapshot, the index is -1 and the new
            // items go to the front.
            int index = items.indexOf(wrapper);

            // Swap the gold and king items placed right after the wrapper row
            if (position == 0) {
                // removeAll drops every element equal to one in kingItems. For example, items [A,
                // W, k1, k2, B] with W at 1 become [A, W, B], and the gold items then go in at 2,
                // giving [A, W, g1, g2, B].
                items.removeAll(kingItems);
                items.addAll(index + 1, goldItems);
                adapter.updateItems(items);
            } else {
                items.removeAll(goldItems);
                items.addAll(index + 1, kingItems);
                adapter.updateItems(items);
            }

            reportStatistics(position);
        }

        public void setAdapter(HomePageAdapter adapter) {
            this.adapter = adapter;
        }

        public int getPosition() {
            return position;
        }

        /**
         * Only tab 0 and tab 1 map to a title row. Any other position, or tab 1 when there is a
         * single row, records nothing; otherwise the row's statistics type and description go to
         * HomePageDataStore.
         */
        private void reportStatistics(int position) {
            if (wrapper == null) return;
            List<HomePageData.HomePageTitle> rows = wrapper.getTitleList();
            if (rows == null || rows.isEmpty()) return;
            int size = rows.size();
            HomePageData.HomePageTitle title = null;
            switch (position) {
                case 0:
                    title = rows.get(0);
                    break;
                case 1:
                    title = size > 1 ? rows.get(1) : null;
                    break;
            }
            if (title != null) {
                HomePageDataStore.getInstance().save(context, title.getStatisticsType(), title.getStatisticsDesc());
            }
        }
    }
}
