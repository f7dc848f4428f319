/*
 * Renders home-page news entries whose display model is 3 as a row with a title, a coloured type
 * badge, an optional tag, a time and a three-column grid of pictures. isForViewType selects the
 * items, onCreateViewHolder inflates the row and builds the holder with its own nested grid
 * adapter, and onBindViewHolder fills the row from a NewsBean. bindTags splits the picture string
 * on commas and pushes the pieces into the nested adapter. A tap opens the column detail screen
 * for the bound news id and records a visit entry keyed by the row's adapter position.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class NewsThreePicItemDelegate extends AdapterDelegate<HomePageBean.NewsBean, NewsThreePicItemDelegate.NewsThreePicVH> {
    @Override
    public NewsThreePicVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_home_page_news_three_pic, parent, false);
        return new NewsThreePicVH(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.NewsBean newsBean, RecyclerView.Adapter adapter, NewsThreePicVH vh, int position) {
        vh.titleTv.setText(newsBean.getTitle());
        vh.typeNameTv.setText(newsBean.getTypeName());
        // Badge colours depend only on the numeric type, not on the type name text set just above.
        setTypeStyle(vh.typeNameTv, newsBean.getType());
        vh.timeTv.setText(newsBean.getTime());
        boolean isShowTag = !TextUtils.isEmpty(newsBean.getTag());
        // The tag view is hidden when the tag is null or empty.
        vh.tagTv.setVisibility(isShowTag ? View.VISIBLE : View.GONE);
        vh.tagTv.setText(newsBean.getTag());
        // The img field carries the picture list; bindTags only resets the grid when this string
        // differs from the one it last applied.
        vh.bindTags(newsBean.getImg());
        // The click handler reads this news, so it must be set on every bind or a recycled holder
        // would open the previous item.
        vh.setNews(newsBean);
        vh.itemView.setOnClickListener(vh);
    }

    /**
     * Type 1 gets the main colour with an orange outline; every other value, including 0 and
     * negatives, gets red text with a red outline.
     */
    private void setTypeStyle(TextView view, int type) {
        int colorRes = type == 1 ? R.color.main_color : R.color.red_bounced;
        view.setTextColor(view.getContext().getResources().getColor(colorRes));
        view.setBackgroundResource(type == 1 ? R.drawable.shape_stroke_orange_corner2 : R.drawable.shape_stroke_red_corner2);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only display model 3 goes to this delegate.
        return item instanceof HomePageBean.NewsBean && ((HomePageBean.NewsBean) item).getDisplayModel() == 3;
    }

    static class NewsThreePicVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.tag_tv)
        TextView tagTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        /**
         * Each holder owns its own grid adapter, so recycled rows reuse it rather than creating a
         * new one per bind.
         */
        LoadMoreDelegationAdapter adapter;
        private HomePageBean.NewsBean news;
        /**
         * Last picture string pushed into the grid, compared in bindTags to skip redundant
         * reloads.
         */
        String tags;

        public NewsThreePicVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // The nested grid neither takes focus nor nested-scrolls, so scrolling stays with the
            // outer list.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new NewsThreePicChildItemDelegate(context));
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            // The 6.0 value goes through dipToPx and is rounded to whole pixels before it is used
            // as grid spacing.
            int spacing = Math.round(ViewSizeUtil.dipToPx(context, 6.0F));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration( spacing, false, 0));
            recyclerView.setAdapter(adapter);
        }

        /**
         * Splits on commas: "a,b,c" gives [a, b, c], "a" gives [a], and null or empty gives an
         * empty list. String.split drops trailing empty pieces, so "a,b," gives [a, b], while ",a"
         * keeps a leading empty string.
         */
        private List<String> parseTags(String tags) {
            List<String> data = new ArrayList<>();
            if (!TextUtils.isEmpty(tags)){
                String splitTag = ",";
                if (tags.contains(splitTag)){
                    data.addAll(Arrays.asList(tags.split(splitTag)));
                } else {
                    data.add(tags);
                }
            }
            return data;
        }

        public void bindTags(String tags) {
            // The update runs only for a non-empty string that differs from the last one applied.
            if (!TextUtils.isEmpty(tags) && !TextUtils.equals(tags, this.tags)){
                this.tags = tags;
                List<String> data = parseTags(tags);
                adapter.setItems(data);
            }
        }



        @Override
        public void onClick(View v) {
            // No news has been bound yet, so the tap does nothing.
            if (news == null){
                return;
            }
            Context context = v.getContext();
            context.startActivity(ColumnDetailActivity.newIntent(context, news.getId()));
            // The id is 9, then "00", then the adapter position; position 12 gives "90012".
            String id = String.format(Locale.CHINESE,"%d00%s",9, getAdapterPosition());
            // The name is a fixed label followed by the same position.
            String name = String.format(Locale.CHINESE, "首页-波经资讯-%s", getAdapterPosition());
            HomePageDataStore.getInstance().save(v.getContext(), id, name);
        }

        public void setNews(HomePageBean.NewsBean news) {
            this.news = news;
        }
    }
}
