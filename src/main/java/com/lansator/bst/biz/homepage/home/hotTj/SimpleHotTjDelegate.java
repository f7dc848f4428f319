/*
 * Binds a compact recommendation row for TjListItem, used by HomeHotTjDialog: avatar, expert name,
 * optional confidence, title, optional win info and tags joined with "|". Unlike HotTjDelegate, it
 * has no price, refund or badge and takes no listener. Its holder opens AnalysisDetailActivity
 * itself with a plain startActivity, so no result comes back.
 */
package com.lansator.bst.biz.homepage.home.hotTj;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.home.tjInfo.TjItemConfidenceEntity;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * Describe:推荐标题列表Item
 */
public class SimpleHotTjDelegate extends AdapterDelegate<TjListItem, SimpleHotTjDelegate.SimpleHotTjViewHolder> {
    @Override
    public SimpleHotTjViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_activity_hot_tj, parent, false);
        return new SimpleHotTjViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, TjListItem item, RecyclerView.Adapter adapter, @NonNull SimpleHotTjViewHolder holder, int position) {
        ImageLoader.displayCircle(item.getHeadImg(), holder.headImage, R.drawable.bg_default_header_small);
        holder.expertName.setText(item.getExpertName());

        // Confidence, win info and tags each get their visibility set on every bind, so a recycled
        // row does not keep an earlier item's lines.
        TjItemConfidenceEntity co = item.getConfidence();

        if (co == null) {
            holder.confidence.setVisibility(View.GONE);
        } else {
            holder.confidence.setVisibility(View.VISIBLE);
            String text = String.format("", co.getTitle(), co.getStar());
            holder.confidence.setText(text);
        }

        holder.title.setText(item.getTitle());

        // 连中
        if (TextUtils.isEmpty(item.getWinInfo())) {
            holder.winInfo.setVisibility(View.GONE);
        } else {
            holder.winInfo.setVisibility(View.VISIBLE);
            holder.winInfo.setText(item.getWinInfo());
        }

        List<String> tagList = item.getTjType();
        if (tagList.isEmpty()) {
            holder.label.setVisibility(View.GONE);
        } else {
            holder.label.setVisibility(View.VISIBLE);
            String[] tagArray = new String[tagList.size()];
            tagList.toArray(tagArray);
            // Same joining as the full row, but with a bare "|" separator.
            String contentText = SpanUtil.join(tagArray, "|");
            holder.label.setText(contentText);
        }

        // Only the item is stored; the holder builds the detail intent from its id when the row is
        // clicked.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TjListItem;
    }

    static class SimpleHotTjViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CircleImageView headImage;

        private TextView expertName;

        private TextView confidence;

        private TextView title;

        private TextView winInfo;

        private TextView label;

        TjListItem item;

        public SimpleHotTjViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = (CircleImageView) itemView.findViewById(R.id.head_iv);
            expertName = (TextView) itemView.findViewById(R.id.expert_name_tv);
            confidence = (TextView) itemView.findViewById(R.id.confidence_tv);
            title = (TextView) itemView.findViewById(R.id.title_tv);
            winInfo = (TextView) itemView.findViewById(R.id.win_info_tv);
            label = (TextView) itemView.findViewById(R.id.label_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click before the first bind finds no item and does nothing; otherwise the activity
            // starts from the row view's context.
            if(item!=null){
                v.getContext().startActivity(AnalysisDetailActivity.createIntent(v.getContext(),item.getId()));
            }
        }
    }
}
