/*
 * Lists experts a question can be sent to, plus a special "public answer" entry. The user may pick
 * either that entry alone or up to maxSelectCount experts. Selection lives in each AskExpert's own
 * select flag inside the list, so the adapter keeps no separate selection state. The row click
 * handler enforces the rules, flips the flag, redraws every row and notifies the listener.
 * getSelectedExperts reads the same flags and leaves the public-answer entry out.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.aspsine.irecyclerview.IViewHolder;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.bookask.AskExpert;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 提问专家适配器
 */
public class AskExpertAdapter extends RecyclerView.Adapter<AskExpertAdapter.AskExpertVH> {
    /**
     * Passed to Glide so avatar loads follow the fragment's lifecycle. Its context is used for
     * toasts and inflation.
     */
    private Fragment fragment;
    /**
     * Stored by reference, so the select flags changed here are visible to whoever supplied the
     * list.
     */
    private List<AskExpert> expertList;

    private AskExpertSelectListener listener;

    /**
     * Cap on selected experts, not counting the public-answer entry. It is checked only when a tap
     * would add a selection.
     */
    private int maxSelectCount;

    private Context context;

    public AskExpertAdapter(Fragment fragment, List<AskExpert> expertList, int maxSelectCount) {
        this.context = fragment.getContext();
        this.fragment = fragment;
        this.expertList = expertList;
        this.maxSelectCount = maxSelectCount;
    }

    public AskExpert getItem(int position) {
        return expertList.get(position);
    }

    @Override
    public int getItemCount() {
        return expertList.size();
    }


    /**
     * 清除除了 "公开回答" 外所有的选择
     */
    private void clearSelection() {
        // Leaves the public-answer entry's flag alone, and the click handler then toggles it.
        // Example: with experts A and B selected, tapping public answer clears A and B, then turns
        // public answer on.
        for (AskExpert expert : expertList) {
            if (expert.isSelect() && !expert.isCommonReply()) {
                expert.setSelect(false);
            }
        }
    }

    /**
     * @return 是否有选择了公开回答
     */
    private boolean hasCommonReplySelected() {
        // Returns at the first public-answer entry found, so only that entry's flag counts. A list
        // with no such entry yields false.
        for (AskExpert expert : expertList) {
            if (expert.isCommonReply()) {
                return expert.isSelect();
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(final AskExpertVH holder, int position) {
        final AskExpert item = getItem(position);

        boolean isCommon = item.isCommonReply();
        // These views are set in both states so that a recycled row does not keep hidden counters
        // or a missing background from its previous item.
        holder.lookCountTv.setVisibility(isCommon ? View.GONE : View.VISIBLE);
        holder.messageCountTv.setVisibility(isCommon ? View.GONE : View.VISIBLE);
        holder.bigvIv.setVisibility(isCommon ? View.GONE : View.VISIBLE);
        holder.headerLayout.setBackgroundResource(isCommon ? 0 : R.drawable.bg_question_expert_avatar);
        holder.nameTv.setText(item.getName());
        holder.descTv.setText(item.getDescription());
        holder.selectTv.setSelected(item.isSelect());

        if (isCommon) {
            holder.logoIv.setImageResource(R.drawable.common_reply);
        } else {
            // Counts arrive as strings and are shown without decimals, e.g. "12.0" becomes "12". A
            // null or non-numeric string makes parseDouble throw while binding.
            holder.lookCountTv.setText(String.format(Locale.CHINESE, "%.0f", Double.parseDouble(item.getLikedCount())));
            holder.messageCountTv.setText(String.format(Locale.CHINESE, "%.0f", Double.parseDouble(item.getReplyCount())));

            // Placeholder and error image are both login_head, so an empty or failing URL still
            // shows an avatar.
            Glide.with(fragment).load(item.getHeadImage()).asBitmap().centerCrop()
                    .placeholder(R.drawable.login_head)
                    .error(R.drawable.login_head)
                    .into(holder.logoIv);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isCommonReply()) { // 如果是公开回答, 则清除其他选择
                    clearSelection();
                } else { // 不能同时选择 公开回答 和具体专家
                    if (hasCommonReplySelected()) {
                        Toast.makeText(context, "已选公开回答,不能选择大咖", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    boolean isSelected = item.isSelect();
                    List<AskExpert> ls = getSelectedExperts();
                    // Deselecting is always allowed. Adding is blocked once the number of selected
                    // experts equals maxSelectCount; with a cap of 3 and three experts chosen, a
                    // fourth tap shows a toast and returns with nothing changed.
                    if (!isSelected && ls.size() == maxSelectCount) {
                        Toast.makeText(context, "最多只能选择3位大咖", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Reached for public-answer taps and for allowed expert taps. The whole list is
                // redrawn because clearSelection may have changed other rows.
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();

                if (listener != null) {
                    // Passing the adapter lets the listener read getSelectedExperts right after
                    // the change.
                    listener.onExpertSelected(holder.getIAdapterPosition(), AskExpertAdapter.this);
                }
            }
        });
    }

    @Override
    public AskExpertVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_ask_expert, parent, false);
        return new AskExpertVH(itemView);
    }

    public List<AskExpert> getSelectedExperts() {
        // Builds a fresh list on each call, in the order of expertList.
        List<AskExpert> ls = new ArrayList<>();
        for (AskExpert expert : expertList) {
            if (expert.isSelect() && !expert.isCommonReply()) {
                ls.add(expert);
            }
        }
        return ls;
    }

    public static class AskExpertVH extends IViewHolder {

        @BindView(R.id.select_tv)
        TextView selectTv;
        @BindView(R.id.logo_iv)
        CircularImageView logoIv;
        @BindView(R.id.bigv_iv)
        ImageView bigvIv;
        @BindView(R.id.header_layout)
        RelativeLayout headerLayout;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.message_count_tv)
        TextView messageCountTv;
        @BindView(R.id.look_count_tv)
        TextView lookCountTv;
        @BindView(R.id.desc_tv)
        TextView descTv;

        public AskExpertVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Invoked only after a toggle succeeds, never for taps blocked by a toast.
     */
    public interface AskExpertSelectListener {
        void onExpertSelected(int position, AskExpertAdapter adapter);
    }

    public void setListener(AskExpertSelectListener listener) {
        this.listener = listener;
    }

}
