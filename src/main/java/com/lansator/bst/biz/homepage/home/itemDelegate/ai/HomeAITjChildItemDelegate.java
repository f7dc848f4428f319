/*
 * Draws one page of the AI recommendation pager: a row of up to two cards, each filled from an
 * AIListItem. RowHolder splits the row view into left and right halves, each wrapped in an
 * AIHolder that binds its own views and handles its own clicks. The delegate claims non-empty
 * lists that start with an AIListItem. It binds the first item to the left card and the second, if
 * present, to the right, and pushes its listener into both halves on every bind.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.ai;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/*
 *首页 AI推介 item 左右两边滚动显示
 */
public class HomeAITjChildItemDelegate extends AdapterDelegate<List<AIListItem>, HomeAITjChildItemDelegate.RowHolder> {

    /**
     * Set from the parent row on every bind, so a change reaches the card rows bound after it.
     */
    private AIItemListener listener;

    public void setListener(AIItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RowHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        View itemView = inflater.inflate(R.layout.item_home_ai_tj_child, parent, false);
        return new RowHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<AIListItem> item, RecyclerView.Adapter adapter, RowHolder holder, int position) {
        // isForViewType only admits non-empty lists, so the left card is always bound.
        if (item.size() > 0) {
            AIListItem item1 = item.get(0);
            holder.left.bind(item1);
        }
        if (item.size() > 1) {
            AIListItem item2 = item.get(1);
            holder.right.bind(item2);
            holder.right.show();
        } else {
            // INVISIBLE, unlike GONE, keeps the right half's space in the layout, and an invisible
            // view receives no taps for its stale item.
            holder.right.hide();
        }

        holder.setListener(this.listener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        boolean result = false;
        // Matches on the first element only; a list starting with another type is left to other
        // delegates.
        if (item instanceof List && ((List) item).size() > 0 && ((List) item).get(0) instanceof AIListItem) {
            result = true;
        }
        return result;
    }

    /**
     * Binds one card inside a row; it is not a ViewHolder, so it keeps its own view reference and
     * acts as that view's click listener.
     */
    static class AIHolder implements View.OnClickListener {

        @BindView(R.id.date_tv)
        TextView mDateTv;
        @BindView(R.id.host_icon_iv)
        ImageView mHostIconIv;
        @BindView(R.id.host_name_tv)
        TextView mHostNameTv;
        @BindView(R.id.host_ll)
        LinearLayout mHostLl;
        @BindView(R.id.away_icon_iv)
        ImageView mAwayIconIv;
        @BindView(R.id.away_name_tv)
        TextView mAwayNameTv;
        @BindView(R.id.away_ll)
        LinearLayout mAwayLl;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.cover_iv)
        ImageView mCoverIv;

        View itemView;
        @BindView(R.id.pay_tv)
        TextView mPayTv;

        /**
         * Null until the first bind, so onClick ignores taps before then.
         */
        private AIListItem item;
        AIItemListener listener;

        public AIHolder(View temView) {
            itemView = temView;
            ButterKnife.bind(this, temView);

            itemView.setOnClickListener(this);
        }

        public void bind(final AIListItem item) {

            final Context context = itemView.getContext();
            this.item = item;

            mDateTv.setText(item.getMatchTime());

            ImageLoader.display2(item.getHIcon(), mHostIconIv);
            mHostNameTv.setText(item.getHTeam());
            ImageLoader.display2(item.getAIcon(), mAwayIconIv);
            mAwayNameTv.setText(item.getATeam());
            ImageLoader.display(item.getBg(), mCoverIv, 0);


            // 0：未购买；1：已购买；2：已过期
            switch (item.getStatus()) {
                case "0":// 未购买
                    // A price of exactly "0" shows a free label instead of a formatted price.
                    if (TextUtils.equals(item.getPrice(), "0")) {
                        mPriceTv.setText("限免");
                    } else {
                        mPriceTv.setText(context.getString(R.string.global_price_unit, item.getPrice()));
                    }
                    // Each status case sets the visibility of both views, since a recycled card
                    // may still show the other view from its previous item.
                    mPriceTv.setVisibility(View.VISIBLE);
                    mPayTv.setVisibility(View.GONE);

                    break;
                case "1":// 已购买
                    mPriceTv.setVisibility(View.GONE);
                    mPayTv.setVisibility(View.VISIBLE);
                    mPayTv.setText("已付款");
                    break;

                case "2":// 已过期
                    mPriceTv.setVisibility(View.GONE);
                    mPayTv.setVisibility(View.VISIBLE);
                    mPayTv.setText("已过期");
                    break;
            }

        }

        public void show() {
            itemView.setVisibility(View.VISIBLE);
        }

        public void hide() {
            itemView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            if (item == null) {
                return;
            }
            if (listener != null) {
                // When a listener is set, it handles the tap; without one, the card opens the AI
                // detail screen for its match id and type.
                listener.onItemClick(item);
            } else {
                Context context = itemView.getContext();
                context.startActivity(AIInfoActivity.newIntent(context, item.getMatchId(), item.getType()));
            }
        }
    }

    /**
     * One pager page; the row layout must contain both the rl1 and rl2 halves, and each becomes an
     * AIHolder.
     */
    static class RowHolder extends RecyclerView.ViewHolder {

        AIHolder left, right;
        AIItemListener listener;

        public RowHolder(View itemView) {
            super(itemView);
            View leftView = itemView.findViewById(R.id.rl1);
            View rightView = itemView.findViewById(R.id.rl2);

            left = new AIHolder(leftView);
            right = new AIHolder(rightView);
        }

        /**
         * Copies the listener into both halves, because each half reads its own field when tapped.
         */
        public void setListener(AIItemListener listener) {
            this.listener = listener;
            this.left.listener = listener;
            this.right.listener = listener;
        }
    }
}
