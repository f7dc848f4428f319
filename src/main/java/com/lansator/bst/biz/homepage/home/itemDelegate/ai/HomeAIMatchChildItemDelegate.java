/*
 * Lays out home-page match recommendations two per row. The delegate claims a non-empty List whose
 * first element is an AnalysisListItem, inflates item_home_ai_tj_child, and splits the row into
 * left and right MatchHolder columns found at rl1 and rl2. Binding fills the left column from the
 * first element and the right column from the second, hiding the right column when there is no
 * second element. Each column handles its own taps, opening either the article detail or the match
 * info screen, and records an event through EventTracker.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.ai;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

/**
 * Description :比赛推荐条目 (两列)
 */

public class HomeAIMatchChildItemDelegate extends AdapterDelegate<List<AnalysisListItem>, HomeAIMatchChildItemDelegate.MatchPairHolder> {

    private AIItemListener listener;

    public void setListener(AIItemListener listener) {
        this.listener = listener;
    }

    @Override
    public MatchPairHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_ai_tj_child, parent, false);
        return new MatchPairHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<AnalysisListItem> item, RecyclerView.Adapter adapter, MatchPairHolder holder, int position) {

        // isForViewType already requires at least one element, so this check only guards direct
        // calls; elements past the second are ignored.
        if (item.size() > 0) {
            AnalysisListItem leftData = item.get(0);
            holder.leftHolder.bind(leftData);
        }

        if (item.size() > 1) {
            AnalysisListItem rightData = item.get(1);
            holder.rightHolder.bind(rightData);
            // show is needed because a recycled row may have had its right column hidden by an
            // earlier one-item list.
            holder.rightHolder.show();
        } else {
            // INVISIBLE rather than GONE keeps the column's space in the layout.
            holder.rightHolder.hide();
        }

        holder.setListener(this.listener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only the first element is type-checked; the rest of the list is assumed to hold
        // AnalysisListItem objects too.
        return item instanceof List && ((List) item).size() > 0 && ((List) item).get(0) instanceof AnalysisListItem;
    }

    static class MatchPairHolder extends RecyclerView.ViewHolder {

        AIItemListener listener;
        MatchHolder leftHolder;
        MatchHolder rightHolder;

        public MatchPairHolder(View v) {
            super(v);
            View leftRoot = v.findViewById(R.id.rl1);
            View rightRoot = v.findViewById(R.id.rl2);
            leftHolder = new MatchHolder(leftRoot);
            rightHolder = new MatchHolder(rightRoot);
        }

        public void setListener(AIItemListener listener) {
            this.listener = listener;
            leftHolder.listener=this.listener;
            rightHolder.listener=this.listener;
        }
    }


    /**
     * A plain holder for one column, bound through ButterKnife on the column root rather than
     * being a RecyclerView.ViewHolder, so one row can host two of them.
     */
    static class MatchHolder implements View.OnClickListener {

        AIItemListener listener;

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
        @BindView(R.id.pay_tv)
        TextView mPayTv;
        @BindView(R.id.cover_iv)
        ImageView mCoverIv;

        View itemView;
        private AnalysisListItem item;

        public MatchHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // The pay label is hidden once here and bind never shows it, so it stays hidden for
            // the holder's lifetime.
            mPayTv.setVisibility(View.GONE);
        }

        public void bind(AnalysisListItem data) {
            item = data;
            mDateTv.setText(data.getMatchTime());
            ImageLoader.getInstance().display(data.getHTeamImg(), mHostIconIv);
            mHostNameTv.setText(data.getHTeam());
            ImageLoader.getInstance().display(data.getATeamImg(), mAwayIconIv);
            mAwayNameTv.setText(data.getATeam());
            mPriceTv.setText(String.format("", data.getTjCount()));
            ImageLoader.display(data.getBg(), mCoverIv, 0);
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
            Context mContext = v.getContext();
            List<String> webids = item.getWebId();
            // The tjCount string is parsed with NumberUtils.toInt. Only a value of exactly 1
            // together with at least one web id opens the article: tjCount "1" with web ids [a]
            // opens AnalysisDetailActivity for a, while tjCount "3" or an empty web id list opens
            // match info on the TAB_TJ_TYPE tab.
            if (NumberUtils.toInt(item.getTjCount()) == 1 && webids.size() > 0) {
                // 若只有一个tjCount,则跳转到文章详情页面
                Intent intent = AnalysisDetailActivity.createIntent(v.getContext(), webids.get(0));
                mContext.startActivity(intent);
            } else {
                // 否则，跳转到比赛信息界面

                Intent intent = MatchInfoActivity.createIntent(v.getContext(), item.getMatchId(), MatchInfoActivity.TAB_TJ_TYPE);
                v.getContext().startActivity(intent);
            }

            // The event is tracked after either navigation, passing the match id.
            EventTracker.trackEvent(mContext, "", item.getMatchId());
        }
    }
}
