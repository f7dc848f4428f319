/*
 * Renders a header row showing the top three experts of either a weekly win-rate list or a weekly
 * sale list, with two tab labels to switch between them. The delegate hands each bound RankData to
 * RankHolder.setData, which resets the tabs to win rate and draws that list through switchType.
 * switchType fills three fixed rows, hides the rows the list cannot fill, and stores each shown
 * expert in its row's tag. onViewClicked either switches lists from the tabs or opens the expert
 * detail screen for the tapped row's tag.
 */
package com.lansator.bst.biz.product.expert.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.model.product.RaidersModle;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.Collections;
import java.util.List;

public class ExpertRankItemDelegate extends AdapterDelegate<ExpertRankItemDelegate.RankData, ExpertRankItemDelegate.RankHolder> {
    @NonNull
    @Override
    public RankHolder onCreateViewHolder(LayoutInflater inflater,@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_expert_header_rank,parent,false);
        return new RankHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> list, @NonNull RankData rankData, @NonNull RecyclerView.Adapter adapter, @NonNull RankHolder holder, int holderPosition) {
        holder.setData(rankData);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof RankData;
    }

    /**
     * Either list may be null. The getters return an empty list instead, so switchType can check
     * sizes without null checks.
     */
    public static class RankData{
        private List<RaidersModle> winList;
        private List<RaidersModle> saleList;

        public RankData(List<RaidersModle> winList, List<RaidersModle> saleList) {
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

    static
    class RankHolder extends RecyclerView.ViewHolder {
        private static final int TYPE_WIN_RATE = 0;
        private static final int TYPE_SALE = 1;
        @BindView(R.id.rank_win_tv)
        TextView mRankWinTv;
        @BindView(R.id.rank_sale_tv)
        TextView mRankSaleTv;
        @BindView(R.id.head1_iv)
        CircleImageView mHead1Iv;
        @BindView(R.id.header_fl)
        FrameLayout mHeaderFl;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.tag_tv)
        TextView mTagTv;
        @BindView(R.id.win_layout_view)
        LinearLayout mWinLayoutView;
        @BindView(R.id.expert_name1_tv)
        TextView mExpertName1Tv;
        @BindView(R.id.core1_tv)
        TextView mCore1Tv;
        @BindView(R.id.win_info1_tv)
        TextView mWinInfo1Tv;
        @BindView(R.id.desc1_tv)
        TextView mDesc1Tv;
        @BindView(R.id.match1_tv)
        TextView mMatch1Tv;
        @BindView(R.id.head2_iv)
        CircleImageView mHead2Iv;
        @BindView(R.id.expert_name2_tv)
        TextView mExpertName2Tv;
        @BindView(R.id.win_info2_tv)
        TextView mWinInfo2Tv;
        @BindView(R.id.desc2_tv)
        TextView mDesc2Tv;
        @BindView(R.id.tag2_tv)
        TextView mTag2Tv;
        @BindView(R.id.win_rate2_tv)
        TextView mWinRate2Tv;
        @BindView(R.id.head3_iv)
        CircleImageView mHead3Iv;
        @BindView(R.id.expert_name3_tv)
        TextView mExpertName3Tv;
        @BindView(R.id.win_info3_tv)
        TextView mWinInfo3Tv;
        @BindView(R.id.desc3_tv)
        TextView mDesc3Tv;
        @BindView(R.id.tag3_tv)
        TextView mTag3Tv;
        @BindView(R.id.win_rate3_tv)
        TextView mWinRate3Tv;
        @BindView(R.id.item1_ll)
        LinearLayout mItem1Ll;
        @BindView(R.id.item2_rl)
        RelativeLayout mItem2Rl;
        @BindView(R.id.item3_rl)
        RelativeLayout mItem3Rl;

        /**
         * Starts at TYPE_WIN_RATE (0). setData forces it to -1 before drawing so the equality
         * check in switchType does not skip the first draw.
         */
        private int currentType = 0;

        RankData data;


        public RankHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick({R.id.rank_win_tv, R.id.rank_sale_tv, R.id.item1_ll, R.id.item2_rl, R.id.item3_rl})
        public void onViewClicked(View view) {
            Context context = view.getContext();
            switch (view.getId()) {
                case R.id.rank_win_tv:
                    mRankWinTv.setSelected(true);
                    mRankSaleTv.setSelected(false);
                    switchType(TYPE_WIN_RATE);
                    break;
                case R.id.rank_sale_tv:
                    mRankWinTv.setSelected(false);
                    mRankSaleTv.setSelected(true);
                    switchType(TYPE_SALE);

                    break;
                case R.id.item1_ll:
                case R.id.item2_rl:
                case R.id.item3_rl:
                    if (view.getTag() != null && view.getTag() instanceof RaidersModle){
                        context.startActivity(ExpertDetailActivity.createIntent(context,((RaidersModle) view.getTag()).getExpert_id()));
                    }
                    break;
            }
        }

        /**
         * Returns early when the type is unchanged, so tapping the tab already selected does
         * nothing. With null data the new type is still recorded but nothing is drawn, so a later
         * setData must reset currentType to get a redraw.
         */
        private void switchType(int type){
            if (currentType == type)return;
            currentType = type;

            if (data == null)return;

            // Defaults to the win list and its label, and swaps to the sale list when TYPE_SALE is
            // chosen.
            List<RaidersModle> items = data.getWinList();
            String tipText = "胜率";
            if (currentType == TYPE_SALE){
                items = data.getSaleList();
                tipText = "热销";
            }
            mTagTv.setText(tipText);
            mTag2Tv.setText(tipText);
            mTag3Tv.setText(tipText);

            // Rows without an expert are hidden and lose their tag, so nothing from a previous
            // list stays visible or clickable.
            mItem1Ll.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
            mItem2Rl.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
            mItem3Rl.setVisibility(items.size() > 2 ? View.VISIBLE : View.GONE);
            mItem1Ll.setTag(null);
            mItem2Rl.setTag(null);
            mItem3Rl.setTag(null);
            if (items.isEmpty())return;

            RaidersModle model1 = items.get(0);
            mItem1Ll.setTag(model1);
            ImageLoader.displayCircle(model1.getHead(),mHead1Iv);
            mExpertName1Tv.setText(model1.getExpert_name());
            // An empty or null win_title hides the line rather than showing a blank. The VISIBLE
            // branch undoes a hide left by an earlier list.
            if (TextUtils.isEmpty(model1.getWin_title())){
                mWinInfo1Tv.setVisibility(View.GONE);
            }else{
                mWinInfo1Tv.setVisibility(View.VISIBLE);
                mWinInfo1Tv.setText(model1.getWin_title());
            }
            // Win-rate mode shows win_week with a percent sign, so "72" becomes "72%". Sale mode
            // shows buy_week unchanged.
            if (currentType == TYPE_WIN_RATE){
                mWinRateTv.setText(String.format("%s%%",model1.getWin_week()));
            }else{
                mWinRateTv.setText(model1.getBuy_week());
            }

            mDesc1Tv.setText(model1.getSummary());
            // Only the first row has a match line. Rows 2 and 3 show name, title, figure and
            // summary.
            mMatch1Tv.setText(model1.getNew_match());

            // Rows are filled in order, and filling stops at the first missing expert. With 2
            // experts this check passes and row 2 is filled. The size-below-3 check then returns,
            // and row 3 stays GONE with no tag.
            if (items.size() < 2)return;
            RaidersModle model2 = items.get(1);
            mItem2Rl.setTag(model2);
            ImageLoader.displayCircle(model2.getHead(),mHead2Iv);
            mExpertName2Tv.setText(model2.getExpert_name());
            if (TextUtils.isEmpty(model2.getWin_title())){
                mWinInfo2Tv.setVisibility(View.GONE);
            }else{
                mWinInfo2Tv.setVisibility(View.VISIBLE);
                mWinInfo2Tv.setText(model2.getWin_title());
            }
            if (currentType == TYPE_WIN_RATE){
                mWinRate2Tv.setText(String.format("%s%%",model2.getWin_week()));
            }else{
                mWinRate2Tv.setText(model2.getBuy_week());
            }
            mDesc2Tv.setText(model2.getSummary());

            if (items.size() < 3)return;
            RaidersModle model3 = items.get(2);
            mItem3Rl.setTag(model3);
            ImageLoader.displayCircle(model3.getHead(),mHead3Iv);
            mExpertName3Tv.setText(model3.getExpert_name());
            if (TextUtils.isEmpty(model3.getWin_title())){
                mWinInfo3Tv.setVisibility(View.GONE);
            }else{
                mWinInfo3Tv.setVisibility(View.VISIBLE);
                mWinInfo3Tv.setText(model3.getWin_title());
            }
            if (currentType == TYPE_WIN_RATE){
                mWinRate3Tv.setText(String.format("%s%%",model3.getWin_week()));
            }else{
                mWinRate3Tv.setText(model3.getBuy_week());
            }
            mDesc3Tv.setText(model3.getSummary());
        }

        public void setData(RankData data) {
            if (this.data == data)return;

            // -1 matches neither type, so the call below always redraws, even when the holder was
            // already showing win rate.
            this.currentType = -1;
            this.data = data;

            // Each new data set opens on the win-rate tab, whichever tab was chosen last.
            mRankWinTv.setSelected(true);
            mRankSaleTv.setSelected(false);

            switchType(TYPE_WIN_RATE);
        }
    }

}
