/*
 * Renders one list row holding a tabbed pager of weekly expert rankings, with one page for win
 * rate and one for sales. The delegate inflates the row and passes each bound AnalysisRankData to
 * RankHolder, which builds a RankAdapter for the ViewPager and attaches the tab strip to it.
 * RankAdapter makes one page per non-empty list. Each page is a grid RecyclerView of at most three
 * columns, filled by AnalysisExpertAdapter. Tapping an expert cell opens the detail screen for
 * that expert's id.
 */
package com.lansator.bst.biz.product.expert.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.model.product.RaidersModle;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

import java.util.Collections;
import java.util.List;

public class ExpertAnalysisRankItemDelegate extends AdapterDelegate<ExpertAnalysisRankItemDelegate.AnalysisRankData, ExpertAnalysisRankItemDelegate.RankHolder> {
    @NonNull
    @Override
    public RankHolder onCreateViewHolder(LayoutInflater inflater,@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_expert_football_index,parent,false);

        return new RankHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> list, @NonNull AnalysisRankData adapterData, @NonNull RecyclerView.Adapter adapter, @NonNull RankHolder holder, int holderPosition) {
        holder.setData(adapterData);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof AnalysisRankData;
    }


    /**
     * Holds the two ranking lists, either of which may be null when built. The getters turn null
     * into an empty list, so the paging code only has to test isEmpty().
     */
    public static class AnalysisRankData{
        private List<RaidersModle> winList;
        private List<RaidersModle> saleList;

        public AnalysisRankData(List<RaidersModle> winList, List<RaidersModle> saleList) {
            this.winList = winList;
            this.saleList = saleList;
        }

        public List<RaidersModle> getSaleList() {
            return saleList == null? Collections.emptyList():saleList;
        }

        public List<RaidersModle> getWinList() {
            return winList == null? Collections.emptyList():winList;
        }
    }

    public static class RankHolder extends RecyclerView.ViewHolder {

        private PagerSlidingTabStrip tabStrip;//Tab指示器
        private ViewPager contentVp;//内容

        private AnalysisRankData data;

        public RankHolder(@NonNull View itemView) {
            super(itemView);

            tabStrip = itemView.findViewById(R.id.tab_strip);
            contentVp = itemView.findViewById(R.id.content_vp);
        }

        /**
         * This is an identity check. Binding the same object again keeps the current adapter and
         * page. A different object, even one with equal contents, gets a fresh RankAdapter.
         */
        public void setData(AnalysisRankData data){
            if (this.data == data)return;
            this.data = data;

            contentVp.setAdapter(new RankAdapter(this.data));
            tabStrip.setViewPager(contentVp);

        }
    }

    public static class RankAdapter extends PagerAdapter{
        private AnalysisRankData data;

        public RankAdapter(AnalysisRankData data) {
            this.data = data;
        }

        /**
         * Makes one page per non-empty list: both filled gives 2, one filled gives 1, and both
         * empty or null data gives 0, so the pager shows nothing.
         */
        @Override
        public int getCount() {
            int count = 0;
            if (data != null){
                if (!data.getSaleList().isEmpty()){
                    count++;
                }
                if (!data.getWinList().isEmpty()){
                    count++;
                }
            }
            return count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Because getCount counts only filled lists, the page made here always has experts.
            // With both lists filled, position 0 is win and 1 is sale. With only sales, the count
            // is 1 and position 0 falls to the sale branch.
            View view;
            // Position 0 shows the win list when it is non-empty; otherwise the page shows the
            // sale list.
            if (position == 0 && !data.getWinList().isEmpty()){
                view = createPage(data.getWinList(),container,AnalysisExpertAdapter.TYPE_WIN_RATE);
            }else{
                view = createPage(data.getSaleList(),container,AnalysisExpertAdapter.TYPE_SALE);
            }
            // The page view itself serves as the page key, which is what isViewFromObject compares
            // and destroyItem removes.
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same order as instantiateItem: win rate first when present,
            // popularity otherwise.
            return position == 0 && !data.getWinList().isEmpty()? "周胜率榜":"周人气榜";
        }

        private View createPage(List<RaidersModle> data, ViewGroup parent, int type){
            Context context = parent.getContext();

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expert_football_rank_list,parent,false);
            RecyclerView listRv = itemView.findViewById(R.id.list_rv);
            // Columns follow the list size up to three: 2 experts give 2 columns, and 7 give 3
            // columns over 3 rows. Pages exist only for non-empty lists, so this is at least 1.
            int spanCount = data.size() <= 3? data.size(): 3;
            listRv.setLayoutManager(new GridLayoutManager(context,spanCount));
            listRv.setAdapter(new AnalysisExpertAdapter(type,data));

            return itemView;
        }
    }

    /**
     * 每一列专家
     */
    private static class AnalysisExpertAdapter extends RecyclerView.Adapter<AnalysisRankItemHolder>{
        /**
         * RankAdapter passes one of these per page to choose which weekly figure each cell shows.
         */
        private static final int TYPE_WIN_RATE = 0;
        private static final int TYPE_SALE = 1;

        private int type;
        private List<RaidersModle> items;

        public AnalysisExpertAdapter(int type,List<RaidersModle> items) {
            this.type = type;
            this.items = items;
        }

        @NonNull
        @Override
        public AnalysisRankItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expert_football_rank_expert,parent,false);
            return new AnalysisRankItemHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull AnalysisRankItemHolder holder, int position) {
            RaidersModle item = items.get(position);
            ImageLoader.displayCircle(item.getHead(),holder.avatarIv);
            holder.nameTv.setText(item.getExpert_name());
            holder.valueTv.setText(item.getWin_title());
            // Win-rate pages append a percent sign, so a win_week of "65" shows as "65%". Sale
            // pages show buy_week as it is.
            if (type == TYPE_WIN_RATE){
                holder.valueTv.setText(String.format("%s%%",item.getWin_week()));
            }else{
                holder.valueTv.setText(item.getBuy_week());
            }

            // Only the first three cells get a medal icon. From position 3 on the resource stays
            // 0, which leaves the rank image empty, so a recycled cell does not keep an earlier
            // medal.
            int rankRes = 0;
            switch (position){
                case 0:
                    rankRes = R.drawable.icon_expert_rank_1;
                    break;
                case 1:
                    rankRes = R.drawable.icon_expert_rank_2;
                    break;
                case 2:
                    rankRes = R.drawable.icon_expert_rank_3;
                    break;
            }
            holder.rankIv.setImageResource(rankRes);

            // Stored so the holder's click handler knows which expert to open.
            holder.expert = item;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class AnalysisRankItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView rankIv;//排名
        private CircleImageView avatarIv;//头像
        private TextView nameTv;//昵称
        private TextView valueTv;//数值

        private RaidersModle expert;

        public AnalysisRankItemHolder(@NonNull View itemView) {
            super(itemView);

            rankIv = itemView.findViewById(R.id.rank_iv);
            avatarIv = itemView.findViewById(R.id.expert_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            valueTv = itemView.findViewById(R.id.val_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A cell that was never bound has no expert and ignores taps.
            if (expert != null){
                v.getContext().startActivity(ExpertDetailActivity.createIntent(v.getContext(),expert.getExpert_id()));
            }
        }
    }
}
