/*
 * Feeds a RecyclerView with match rows taken from FiveFuture.DataBean items, mixed with Integer
 * items that stand for an error row. getItemViewType sorts each item into a view type,
 * onCreateViewHolder builds the matching holder for that type, and bindItem fills the content
 * holder's TextViews from the bean. Null or unrecognised items fall through to an EmptyVH. The
 * item list, getItem, getContext and inflater are inherited from SimpleRecyclerAdapter.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.score.FiveFuture;
import com.lansator.sportsapp.simplelistener.EmptyVH;
import com.lansator.sportsapp.simplelistener.ErrorVH;

public class FutureAdapter extends SimpleRecyclerAdapter<RecyclerView.ViewHolder, Object> {
    private static final int TYPE_CONTENT = 1;
    public static final int TYPE_ERROR = 2;
    private int highlightColor;
    /**
     * Set through the constructor and setKey; bindItem does not read it.
     */
    private String key;

    public FutureAdapter(Context context, String key) {
        super(context);
        this.key = key;
        highlightColor=context.getResources().getColor(R.color.orange);
    }

    public void setKey(String k) {
        this.key = k;
    }

    /**
     * Returns -1 for null or unknown items. onCreateViewHolder has no case for -1, so its default
     * branch turns those items into an EmptyVH.
     */
    @Override
    public int getItemViewType(int position) {
        Object t = getItem(position);
        if (t == null) {
            return -1;
        } else if (t instanceof Integer) {
            return TYPE_ERROR;
        } else if (t instanceof FiveFuture.DataBean) {
            return TYPE_CONTENT;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT: {
                View v = inflater.inflate(R.layout.item_mr_analysis_future_content, parent, false);
                return new FutureVH(v);
            }
            case TYPE_ERROR: {
                return new ErrorVH(getContext());
            }
            default:
                return new EmptyVH(getContext());
        }
    }

    /**
     * Only FutureVH rows get data here; ErrorVH and EmptyVH holders are returned untouched. The
     * instanceof check on the item guards against a content holder being bound at a position whose
     * item has since changed.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, View.OnClickListener listener) {
        if (holder == null) {
            return;
        }
        if (holder instanceof FutureVH) {
            FutureVH vh = (FutureVH) holder;
            Object t = getItem(position);
            if (t != null && t instanceof FiveFuture.DataBean) {
                FiveFuture.DataBean bean = (FiveFuture.DataBean) t;
                // Date and day are joined by a newline, so the time cell shows two lines with the
                // date above the day.
                vh.timeTv.setText(String.format("%s\n%s", bean.getDate(), bean.getDay()));
                vh.leagueTv.setText(bean.getCompetition());
                vh.hTeamTv.setText(bean.getHomeTeam());
                vh.aTeamTv.setText(bean.getAwayTeam());
                vh.numberTv.setText(bean.getLeft_day());

            }
        }
    }

    public static class FutureVH extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.h_team_tv)
        TextView hTeamTv;
        @BindView(R.id.a_team_tv)
        TextView aTeamTv;

        public FutureVH(View itemView) {
            super(itemView);
            // ButterKnife.bind finds FutureAdapter$FutureVH_ViewBinding and fills the @BindView
            // fields before bindItem ever reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
