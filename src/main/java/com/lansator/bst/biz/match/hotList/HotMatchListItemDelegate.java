/*
 * Draws one match row for the load-more adapter. isForViewType claims every
 * HomeMatchListInfo.ListEntity, onCreateViewHolder inflates the row layout, and onBindViewHolder
 * fills in league, time, team names and logos, the score or "VS", the status and a TJ or analysis
 * badge. Each bind also stores the item and the listener on the holder. The holder's click handler
 * sends row taps to onItemClick and follow-area taps to onAttentionClick, along with the holder's
 * adapter position.
 */
package com.lansator.bst.biz.match.hotList;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.match.HomeMatchListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 热门赛事列表item
 */
public class HotMatchListItemDelegate extends AdapterDelegate<HomeMatchListInfo.ListEntity, HotMatchListItemDelegate.MatchHolder> {
    /**
     * Set by the fragment and copied onto each holder at bind time, so a later setListener reaches
     * only holders bound after it.
     */
    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MatchHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        View view = inflater.inflate(R.layout.item_hot_match_list, parent, false);
        return new MatchHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> payloads, HomeMatchListInfo.ListEntity item, RecyclerView.Adapter adapter, MatchHolder viewHolder, int position) {
        viewHolder.mAttentionIv.setSelected(item.isIsAttention());
        viewHolder.mLeagueTv.setText(item.getFleaguename());
        viewHolder.mTimeTv.setText(item.getFstartdateShortStr());
        ImageLoader.getInstance().display(item.getHTeamImg(), viewHolder.mHostIconIv);
        ImageLoader.getInstance().display(item.getATeamImg(), viewHolder.mAwayIconIv);
        viewHolder.mHostNameTv.setText(item.getFteamhname());
        viewHolder.mAwayNameTv.setText(item.getFteamaname());
        // A status name of "未" shows "VS". Any other status shows both scores; for example, home 2
        // and away 1 become "2 : 1".
        if (TextUtils.equals(item.getFstatename(), "未")) {
            viewHolder.mScoreTv.setText("VS");
        } else {
            String score = String.format("%s : %s", item.getFhscore(), item.getFascore());
            viewHolder.mScoreTv.setText(score);
        }
        viewHolder.mStatusTv.setText(item.getGameTime());
        // Made visible first because holders are recycled and an earlier bind may have hidden the
        // badge. TJ takes priority over analysis, and either one needs a non-empty image url. With
        // neither, INVISIBLE keeps the badge's space in the row.
        viewHolder.mTjIv.setVisibility(View.VISIBLE);
        if (item.isHasTJ() && !TextUtils.isEmpty(item.getImgTJ())) {
            ImageLoader.getInstance().display(item.getImgTJ(), viewHolder.mTjIv);
        } else if (item.isHasAnalysis() && !TextUtils.isEmpty(item.getImgAnalysis())) {
            ImageLoader.getInstance().display(item.getImgAnalysis(), viewHolder.mTjIv);
        } else {
            viewHolder.mTjIv.setVisibility(View.INVISIBLE);
        }

        // Holders are reused, so these are overwritten on every bind and clicks act on the item
        // now shown.
        viewHolder.item = item;
        viewHolder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomeMatchListInfo.ListEntity;
    }

    static class MatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.content_ll)
        LinearLayout mContentLl;
        @BindView(R.id.attention_fl)
        FrameLayout mAttentionFl;
        @BindView(R.id.attention_iv)
        ImageView mAttentionIv;
        @BindView(R.id.league_tv)
        TextView mLeagueTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.host_icon_iv)
        ImageView mHostIconIv;
        @BindView(R.id.host_name_tv)
        TextView mHostNameTv;
        @BindView(R.id.score_tv)
        TextView mScoreTv;
        @BindView(R.id.status_tv)
        TextView mStatusTv;
        @BindView(R.id.away_icon_iv)
        ImageView mAwayIconIv;
        @BindView(R.id.away_name_tv)
        TextView mAwayNameTv;
        @BindView(R.id.tj_iv)
        ImageView mTjIv;

        HomeMatchListInfo.ListEntity item;
        ItemClickListener listener;

        MatchHolder(View itemView) {
            super(itemView);
            // Binding must come before the click listeners are set, since mContentLl and
            // mAttentionFl are null until then.
            ButterKnife.bind(this, itemView);
            mContentLl.setOnClickListener(this);
            mAttentionFl.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps before the first bind, or while no listener is set, are ignored.
            if (item == null) {
                return;
            }
            if (listener == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.content_ll:
                    listener.onItemClick(item);
                    break;
                case R.id.attention_fl:
                    // The adapter position is passed as pageIndex, and the fragment uses it to
                    // redraw this row after the toggle.
                    listener.onAttentionClick(item, getAdapterPosition());
                    break;
            }

        }
    }

    public interface ItemClickListener {
        void onItemClick(HomeMatchListInfo.ListEntity item);

        void onAttentionClick(HomeMatchListInfo.ListEntity item, int pageIndex);
    }
}
