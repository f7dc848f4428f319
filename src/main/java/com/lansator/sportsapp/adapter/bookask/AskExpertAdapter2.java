/*
 * Shows experts with follower and answer counts, an avatar and a follow toggle, on top of
 * SimpleRecyclerAdapter. The base class supplies the items, the inflater and the click listener
 * handed to bindItem. The row and the follow view share that one listener, so the caller must tell
 * them apart by the clicked view. setAttention changes one expert's follow flag by id and redraws
 * only that row.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.bookask.AskExpert;

import java.util.List;
import java.util.Locale;

/**
 * 提问专家适配器v2
 */
public class AskExpertAdapter2 extends SimpleRecyclerAdapter<AskExpertAdapter2.AskExpertVH, AskExpert> {

    @Override
    public void bindItem(AskExpertVH holder, int position, View.OnClickListener listener) {
        final AskExpert item = getItem(position);

        holder.nameTv.setText(item.getName());
        holder.descTv.setText(item.getDescription());
        // Counts arrive as strings and are shown rounded to whole numbers with a suffix, e.g.
        // "12.0" gives "12个关注". A null or non-numeric string makes parseDouble throw.
        holder.lookCountTv.setText(String.format(Locale.CHINESE, "%.0f个关注", Double.parseDouble(item.getLikedCount())));
        holder.messageCountTv.setText(String.format(Locale.CHINESE, "%.0f个回答", Double.parseDouble(item.getReplyCount())));

        // Goes through the shared loader from ImageLoaderHolder. Only a placeholder is set here,
        // with no separate error image.
        ImageLoaderHolder.getLoader().load(new ImageRequest.Builder().setUrl(item.getHeadImage())
                .setPlaceholder(R.drawable.login_head).setTarget(holder.logoIv).build());

        boolean isAttention = item.isAttention();
        // The selected state drives the toggle's look. It is set on every bind so a recycled row
        // shows this item's state.
        holder.attentionTv.setSelected(isAttention);

        // Both views get the same listener, and it is replaced on each bind, so it always refers
        // to the current row.
        holder.itemView.setOnClickListener(listener);
        holder.attentionTv.setOnClickListener(listener);
    }

    @Override
    public AskExpertVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_ask_expert2, parent, false);
        return new AskExpertVH(itemView);
    }

    /**
     * 设置 item 的关注状态
     */
    public void setAttention(String id, boolean isAttention) {
        List<AskExpert> items = getItems();
        // A null or empty list leaves everything unchanged.
        if (items != null && !items.isEmpty()) {
            // Starts at -1 and is incremented before the comparison, so the first item is position
            // 0. Only the first matching id is updated, and then the loop stops.
            int position = -1;
            for (AskExpert item : items) {
                position++;
                if (item.getId().equals(id)) {
                    // The model stores the flag as an int: 1 for followed, 0 otherwise.
                    item.setIsAttention(isAttention ? 1 : 0);
                    notifyItemChanged(position);
                    break;
                }
            }
        }
    }

    public static class AskExpertVH extends IViewHolder {

        @BindView(R.id.logo_iv)
        CircularImageView logoIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.message_count_tv)
        TextView messageCountTv;
        @BindView(R.id.look_count_tv)
        TextView lookCountTv;
        @BindView(R.id.attention_tv)
        TextView attentionTv;

        public AskExpertVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public AskExpertAdapter2(Context context) {
        super(context);
    }
}
