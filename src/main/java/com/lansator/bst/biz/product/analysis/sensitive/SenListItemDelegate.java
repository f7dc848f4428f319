/*
 * Binds list items into rows with a title, match info, an optional expert block, a grade badge and
 * a status label, and passes row taps to an ItemClickListener. At bind time each holder is given
 * the item and the current listener, so the holder's own click handler can report them later. The
 * delegate claims any TjListItem, but only while the user session is logged in.
 */
package com.lansator.bst.biz.product.analysis.sensitive;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 * 敏感参赛item
 */

public class SenListItemDelegate extends AdapterDelegate<TjListItem, SenListItemDelegate.SenItemHolder> {

    /**
     * Can be replaced through setListener; rows bound afterwards get the new one, while rows
     * already bound keep the old one until they are bound again.
     */
    private ItemClickListener listener;

    public SenListItemDelegate(ItemClickListener listener) {
        super();
        this.listener = listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public SenItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sen_analysis_list, parent, false);
        return new SenItemHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, TjListItem item, RecyclerView.Adapter adapter, SenItemHolder holder, int position) {

        // The title is built by the item and needs a context, taken from the row view.
        holder.titleTv.setText(item.getSenTitle(holder.itemView.getContext()));
        String info = item.getOtherInfo();

        // The status label shows only for status "1".
        holder.statusTv.setVisibility(TextUtils.equals("1", item.getStatus())?View.VISIBLE:View.GONE);

        // With match info present, the info line is the match and the other info joined by a
        // space, e.g. "A vs B" and "Today" give "A vs B Today"; otherwise only the other info is
        // shown.
        if(!TextUtils.isEmpty(item.getMatchAgainst())){
            info = String.format("%s %s", item.getMatchAgainst(), item.getOtherInfo());
        }
        holder.infoTv.setText(info);

        // No head image hides the whole expert block, name included.
        if (TextUtils.isEmpty(item.getHeadImg())) {
            holder.expertLayout.setVisibility(View.GONE);
        } else {
            holder.expertLayout.setVisibility(View.VISIBLE);

            holder.expertTv.setText(item.getExpertName());
            ImageLoader.displayCircle(item.getHeadImg(), holder.expertIv);
        }

        // Grades "1" to "3" each pick a badge drawable; any other value, null included, hides the
        // badge.
        if (TextUtils.equals(item.getGrade(), "1")) {
            holder.gradeIv.setImageResource(R.drawable.icon_analysis_item_jh);
            holder.gradeIv.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.getGrade(), "2")) {
            holder.gradeIv.setImageResource(R.drawable.icon_analysis_item_zx);
            holder.gradeIv.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.getGrade(), "3")) {
            holder.gradeIv.setImageResource(R.drawable.icon_analysis_item_js);
            holder.gradeIv.setVisibility(View.VISIBLE);
        } else {
            holder.gradeIv.setVisibility(View.GONE);
        }

        // Stored on the holder so a tap reports the item this row shows now, not one from an
        // earlier bind.
        holder.item = item;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Returns false for every item while logged out.
        return items instanceof TjListItem && UserSession.isLogin();
    }

    /**
     * Listens for taps on the whole row view.
     */
    static class SenItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleTv, infoTv;
        private LinearLayout expertLayout;
        private ImageView expertIv;
        private TextView expertTv;
        private ImageView gradeIv;
        private TextView statusTv;
        private TjListItem item;
        private ItemClickListener listener;

        public SenItemHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            infoTv = (TextView) itemView.findViewById(R.id.info_tv);
            expertLayout = (LinearLayout) itemView.findViewById(R.id.expert_ll);
            expertIv = (ImageView) itemView.findViewById(R.id.expert_iv);
            expertTv = (TextView) itemView.findViewById(R.id.expert_tv);
            gradeIv = (ImageView) itemView.findViewById(R.id.grade_iv);
            statusTv = (TextView) itemView.findViewById(R.id.status_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Rows never bound, or bound with no listener, ignore taps; the position is read at
            // tap time, not bind time.
            if (item != null && listener != null) {
                listener.onItemClick(item, getAdapterPosition());
            }
        }
    }

    /**
     * Item 点击事件
     */
    public interface ItemClickListener {
        void onItemClick(TjListItem item, int position);
    }
}
