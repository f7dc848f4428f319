/*
 * Shows up to three experts side by side: the constructor chain ends in initViews, which inflates
 * three item views into a horizontal row once and keeps a holder for each. setExperts later fills
 * those slots in order with an avatar and a name, and hides any slot that has no matching expert.
 * After construction, slot views are only shown or hidden, never added or removed.
 */
package com.lansator.bst.biz.homepage.home.sport;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lansator.bst.model.strategy.group.StrategyGroupItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ExpertContainerLayout extends LinearLayoutCompat {
    private List<ExpertViewHolder> holders;

    public ExpertContainerLayout(Context context) {
        this(context, null);
    }

    public ExpertContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpertContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        holders = new ArrayList<>();
        // The slot count is fixed at three, so setExperts never shows more than three experts.
        for (int i = 0; i < 3; i++) {
            // Inflating with attachToRoot false still gives the item this container's layout
            // params, and addView below attaches it.
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_strategy_group_expert_item, this, false);
            ExpertViewHolder holder = new ExpertViewHolder(view);
            holders.add(holder);
            addView(view);
        }
    }

    /**
     * Expects a non-null list. For example, two experts fill slots 0 and 1 and set slot 2 to GONE,
     * while five experts fill all three slots and the last two are not shown.
     */
    public void setExperts(List<StrategyGroupItem.ExpertItem> experts) {
        for (int i = 0; i < holders.size(); i++) {
            ExpertViewHolder holder = holders.get(i);
            if (experts.size() > i) {
                holder.root.setVisibility(VISIBLE);
                ImageLoader.displayCircle(experts.get(i).getHead(), holder.icon, 0);
                holder.nameText.setText(experts.get(i).getName());
            } else {
                holder.root.setVisibility(GONE);
            }
        }
    }

    static class ExpertViewHolder {
        private View root;
        private CircleImageView icon;
        private TextView nameText;

        public ExpertViewHolder(View itemView) {
            this.root = itemView;
            this.icon = itemView.findViewById(R.id.icon_iv);
            this.nameText = itemView.findViewById(R.id.expert_name_tv);
        }
    }
}
