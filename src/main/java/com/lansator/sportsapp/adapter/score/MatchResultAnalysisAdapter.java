/*
 * Adapter whose String items are numeric view-type codes. getItemViewType() parses each item as an
 * int, and onCreateViewHolder() inflates one of eleven analysis layouts for codes 1 to 11. Code 6
 * gets InjuredVH, which binds its two team TextViews through ButterKnife. Every other listed code
 * gets AnalysisVH, which only holds the view. bindItem() sets no data, so rows show their layouts
 * as inflated.
 */
package com.lansator.sportsapp.adapter.score;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatchResultAnalysisAdapter extends SimpleRecyclerAdapter<RecyclerView.ViewHolder, String> {
    /**
     * Items must hold these codes as decimal strings, e.g. "3" for a rank content row.
     */
    private static final int TYPE_RANK_TITLE = 1;
    private static final int TYPE_RANK_TEAM_NAME = 2;
    private static final int TYPE_RANK_CONTENT = 3;
    private static final int TYPE_HISTORY_TITLE = 4;
    private static final int TYPE_HISTORY_CONTENT = 5;
    private static final int TYPE_INJURED_INFO = 6;
    private static final int TYPE_INJURED_CHILD = 7;
    private static final int TYPE_RECORD_TITLE = 8;
    private static final int TYPE_RECORD_CONTENT = 9;
    private static final int TYPE_FUTURE_TITLE = 10;
    private static final int TYPE_FUTURE_CONTENT = 11;

    private List<String> itemTypes = new ArrayList<>();

    public MatchResultAnalysisAdapter(Context context) {
        super(context);
        // Five passes add the strings "0" to "4" to itemTypes.
        for (int i = 0; i < 5; i++) {
            itemTypes.add(i + "");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item string is the view type, so "6" gives TYPE_INJURED_INFO. A non-numeric item
        // such as "abc" throws NumberFormatException.
        return Integer.parseInt(getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // A code outside 1 to 11, such as 0, matches no case and is passed to
        // super.onCreateViewHolder().
        switch (viewType) {
            case TYPE_RANK_TITLE:
                view = inflater.inflate(R.layout.item_mr_analysis_rank_title, parent, false);
                return new AnalysisVH(view);
            case TYPE_RANK_TEAM_NAME:
                view = inflater.inflate(R.layout.item_mr_analysis_rank_team_name, parent, false);
                return new AnalysisVH(view);
            case TYPE_RANK_CONTENT:
                view = inflater.inflate(R.layout.item_mr_analysis_rank_content, parent, false);
                return new AnalysisVH(view);
            case TYPE_HISTORY_TITLE:
                view = inflater.inflate(R.layout.item_mr_analysis_his_title, parent, false);
                return new AnalysisVH(view);
            case TYPE_HISTORY_CONTENT:
                view = inflater.inflate(R.layout.item_mr_analysis_his_content, parent, false);
                return new AnalysisVH(view);
            case TYPE_INJURED_INFO:
                view = inflater.inflate(R.layout.item_mr_analysis_injured_info, parent, false);
                // Only this type uses InjuredVH, whose constructor binds the team views.
                return new InjuredVH(view);
            case TYPE_INJURED_CHILD:
                view = inflater.inflate(R.layout.item_mr_analysis_injured_info_child, parent, false);
                return new AnalysisVH(view);
            case TYPE_RECORD_TITLE:
                view = inflater.inflate(R.layout.item_mr_analysis_record_title, parent, false);
                return new AnalysisVH(view);
            case TYPE_RECORD_CONTENT:
                view = inflater.inflate(R.layout.item_mr_analysis_record_content, parent, false);
                return new AnalysisVH(view);
            case TYPE_FUTURE_TITLE:
                view = inflater.inflate(R.layout.item_mr_analysis_future_title, parent, false);
                return new AnalysisVH(view);
            case TYPE_FUTURE_CONTENT:
                view = inflater.inflate(R.layout.item_mr_analysis_future_content, parent, false);
                return new AnalysisVH(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, View.OnClickListener listener) {

    }

    public static class AnalysisVH extends RecyclerView.ViewHolder {

        public AnalysisVH(View itemView) {
            super(itemView);
        }
    }

    public static class InjuredVH extends RecyclerView.ViewHolder {
        @BindView(R.id.home_team_tv)
        TextView homeTeamTv;
        @BindView(R.id.visit_team_tv)
        TextView visitTeamTv;

        public InjuredVH(View itemView) {
            super(itemView);
            // Fills homeTeamTv and visitTeamTv from itemView. A missing id throws while the holder
            // is being created.
            ButterKnife.bind(this, itemView);
        }


    }
}
