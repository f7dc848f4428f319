/*
 * Renders TjListItem cards for a horizontal list. Each row is inflated narrower than the screen
 * and then bound with a title, an optional expert block, a grade icon, a "new" badge, other-info
 * text and the first type label. The bound item is stored in TjViewHolder. Its click handler opens
 * AnalysisDetailActivity for the item's id, marks the item read in TjAnalysisIdCache and hides the
 * badge at once.
 */
package com.lansator.bst.biz.message.dk.chat.info;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.common.cache.TjAnalysisIdCache;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.utils.DensityUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Description : 推荐项 {@link TjListItem}
 */

public class TjItemDelegate extends AdapterDelegate<TjListItem, TjItemDelegate.TjViewHolder> {

    @Override
    public TjViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dk_chat_detail_info_tj, parent, false);

        // Layout params exist because inflate was given the parent with attachToRoot false;
        // setting the width here, before the holder exists, fixes it once for each row.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        Context context = parent.getContext();

        int screenWidth = DensityUtil.getScreenWidth(context);

        // The width is the screen width minus dip2px of 32, so a card never spans the full screen.
        layoutParams.width = screenWidth - DensityUtil.dip2px(context, 32.0F);

        return new TjViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, TjListItem item, RecyclerView.Adapter adapter, TjViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        int color = ContextCompat.getColor(context, R.color.main_color);

        holder.titleTv.setText(item.getTitleContent(context, color, holder.titleTv));

        // The expert block depends only on the head image, so with no image the expert name is
        // hidden too.
        if (TextUtils.isEmpty(item.getHeadImg())) {
            holder.expertLl.setVisibility(View.GONE);
        } else {
            holder.expertLl.setVisibility(View.VISIBLE);

            holder.expertTv.setText(item.getExpertName());
            ImageLoader.display2(item.getHeadImg(), holder.expertIv);
        }

        if (TextUtils.isEmpty(item.getGradeIcon())) {
            // INVISIBLE rather than GONE keeps the icon's space, so the card's layout does not
            // shift between items with and without a grade.
            holder.gradeIv.setVisibility(View.INVISIBLE);
        } else {
            holder.gradeIv.setVisibility(View.VISIBLE);
            ImageLoader.display(item.getGradeIcon(), holder.gradeIv, 0);
        }

        boolean showNew = item.showNew(context);

        holder.newIv.setVisibility(showNew ? View.VISIBLE : View.GONE);

        holder.deadlineTv.setText(item.getOtherInfo());

        List<String> tjTypeList = item.getTjType();
        // Only the first type is shown; with ["A", "B"] the label reads "A".
        if (tjTypeList.isEmpty()) {
            holder.tjTypeTv.setVisibility(View.GONE);
        } else {
            holder.tjTypeTv.setVisibility(View.VISIBLE);

            String s = tjTypeList.get(0);

            holder.tjTypeTv.setText(s);
        }

        // Stored last so a click acts on the item currently bound to this recycled row.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof TjListItem;
    }

    static class TjViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleTv;
        private GifImageView newIv;
        private TextView deadlineTv;

        private LinearLayout expertLl;
        private ImageView expertIv;
        private TextView expertTv;
        private ImageView gradeIv;
        private TextView tjTypeTv;

        private TjListItem item;

        public TjViewHolder(@NonNull View itemView) {
            super(itemView);

            initViews(itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that has not been bound yet has no item, so a click on it does nothing.
            if (item != null) {
                v.getContext().startActivity(AnalysisDetailActivity.createIntent(v.getContext(), item.getId()));

                TjAnalysisIdCache.getInstance(v.getContext()).markRead(v.getContext(), item);

                // The badge is hidden directly on the view without a rebind; later binds set it
                // again from showNew.
                newIv.setVisibility(View.GONE);
            }
        }

        private void initViews(View itemView) {
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            newIv = (GifImageView) itemView.findViewById(R.id.new_iv);
            deadlineTv = (TextView) itemView.findViewById(R.id.deadline_tv);
            expertLl = (LinearLayout) itemView.findViewById(R.id.expert_ll);
            expertIv = (ImageView) itemView.findViewById(R.id.expert_iv);
            expertTv = (TextView) itemView.findViewById(R.id.expert_tv);
            gradeIv = (ImageView) itemView.findViewById(R.id.grade_iv);
            tjTypeTv = (TextView) itemView.findViewById(R.id.tj_type_tv);
        }
    }
}
