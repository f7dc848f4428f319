/*
 * Renders one expert card inside a horizontal list. It loads the avatar, name and description, and
 * then shows either a new-report badge with its count or the win info line, never both. Each bind
 * stores the item in the holder and registers the holder as the click listener. A tap then logs a
 * statistics event and opens the expert detail screen for the stored expert id. isForViewType
 * claims any ExpertsBean item.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * <p>Description:
 * 盈彩攻略 -> 当旺名家 -> 专家 item 的委托类
 */
public class HotExpertChildID extends AdapterDelegate<LotteryHome.ExpertsBean, HotExpertChildID.HotExpertChildVH> {

    @Override
    public HotExpertChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The item is inflated with attachToRoot false, because the RecyclerView attaches the view
        // itself.
        View itemView = inflater.inflate(R.layout.item_guess_hot_expert_child, parent, false);
        return new HotExpertChildVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, LotteryHome.ExpertsBean item, RecyclerView.Adapter adapter, HotExpertChildVH holder, int position) {
        ImageLoader.getInstance().display(item.getImg(), holder.expertHeaderIv);

        holder.expertNameTv.setText(item.getName());
        holder.expertDescTv.setText(item.getDesc());

        double newCount = NumberUtils.toDouble(item.getNewCount());
        // The badge shows only when the count string converts to a value above zero. For example
        // "3" gives 3.0 and shows the badge, while "0" gives 0.0 and hides it.
        boolean isNewReport = newCount > 0;
        // The count text is set in both cases. When there are no new reports the view is hidden in
        // the branch below.
        holder.redDotTv.setText(item.getNewCount());
        if (isNewReport) {
            holder.newGifView.setVisibility(View.VISIBLE);
            holder.redDotTv.setVisibility(View.VISIBLE);
            // The win info line and the badge take turns, so the win info is hidden whenever the
            // badge is visible.
            holder.winInfoTv.setVisibility(View.GONE);
        } else {
            holder.newGifView.setVisibility(View.GONE);
            holder.redDotTv.setVisibility(View.GONE);
            // TextUtils.isEmpty treats null and "" the same, so either one hides the line instead
            // of leaving an empty row.
            boolean isNotBlank = !TextUtils.isEmpty(item.getWinInfo());
            holder.winInfoTv.setText(item.getWinInfo());
            holder.winInfoTv.setVisibility(isNotBlank ? View.VISIBLE : View.GONE);
        }

        // Holders are recycled, so the expert is set again on every bind. A click therefore always
        // refers to the item shown now.
        holder.setExpert(item);

        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof LotteryHome.ExpertsBean;
    }

    /**
     * The holder is its own click listener and reads the expert stored by the last bind.
     */
    static class HotExpertChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.expert_header_iv)
        CircularImageView expertHeaderIv;
        @BindView(R.id.expert_name_tv)
        TextView expertNameTv;
        @BindView(R.id.expert_desc_tv)
        TextView expertDescTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.new_gif_view)
        GifImageView newGifView;
        @BindView(R.id.red_dot_tv)
        TextView redDotTv;

        HotExpertChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private LotteryHome.ExpertsBean expert;

        public void setExpert(LotteryHome.ExpertsBean expert) {
            this.expert = expert;
        }

        @Override
        public void onClick(View v) {
            // The guard covers a click that arrives before any bind has stored an expert.
            if (expert == null) return;
            StatisticsManager.logEvent(v.getContext(), "30004", "盈彩攻略-当旺名家-" + expert.getImg());
            Intent intent = ExpertDetailActivity.createIntent(v.getContext(), expert.getExpertId());
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the view's context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
        }
    }
}
