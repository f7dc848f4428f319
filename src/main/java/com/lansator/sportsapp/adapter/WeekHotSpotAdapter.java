/*
 * Shows a week of hot spots in a RecyclerView: position 0 is a header with the data's title and
 * content, and each later position shows the day at index position - 1. Each day row holds an
 * expert grid, where a tap opens that expert's detail screen, and a match grid. Every day's match
 * grid gets the same minimum cell count, the largest match count of any day. A tap on a day's
 * recommend area passes that DayHotSpot to the listener set through setOnSpotClickListener, if one
 * is set.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.financial.DayHotSpot;
import com.lansator.sportsapp.model.financial.WeekHotSpotResult;
import com.lansator.sportsapp.util.ViewFinder;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.GridLayout;

import java.util.List;

public class WeekHotSpotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only position 0 uses TYPE_HEADER; every other position is a content row.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_CONTENT = 2;

    private Activity activity;
    private WeekHotSpotResult.WeekHotSpotData data;

    private OnSpotClickListener spotClickListener;

    public WeekHotSpotAdapter(Activity activity, WeekHotSpotResult.WeekHotSpotData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // Adds one for the header row. Both data and its day list are dereferenced here, so they
        // must be non-null.
        return data.getEveryDayHotSpots().size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;
        if (holder instanceof ContentVH) {
            final DayHotSpot dayHotSpot = getDayHotSpot(position);

            ContentVH vh = (ContentVH) holder;
            vh.weekTv.setText(dayHotSpot.getDayOfWeek());
            // The analysis is put into a string resource and then parsed with Html.fromHtml, so
            // markup in the resource or in the analysis is rendered.
            vh.analysisTv.setText(Html.fromHtml(activity.getString(R.string.financial_week_hot_analysis, dayHotSpot.getMatchAnalysis())));

            vh.expertGridLayout.setMinChildCount(4);
            vh.expertGridLayout.setAdapter(new ExpertListAdapter(activity, dayHotSpot.getExpertList()));
            vh.expertGridLayout.setOnItemClickListener(new GridLayout.OnItemClickListener() {
                @Override
                public void onItemClick(GridLayout gridLayout, ListAdapter adapter, int position) {
                    // The adapter passed in is always the ExpertListAdapter set just above, so the
                    // cast holds; the numeric expert id is turned into a string for the intent.
                    DayHotSpot.ExpertListEntity item = ((ExpertListAdapter) adapter).getItem(position);
                    activity.startActivity(ExpertDetailActivity.createIntent(activity, item.getExpertId() + ""));
                }
            });

            // Example: days with 2, 5 and 3 matches give every day's match grid a minimum of 5.
            int maxMatchCount = getMaxMatchCount();
            vh.matchGridLayout.setMinChildCount(maxMatchCount);
            vh.matchGridLayout.setAdapter(new MatchListAdapter(activity, dayHotSpot.getMatchList()));

            // The listener captures this row's dayHotSpot and does nothing while no
            // OnSpotClickListener is set.
            vh.recommendRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (spotClickListener != null) {
                        spotClickListener.onSpotClick(dayHotSpot);
                    }
                }
            });
        } else if (holder instanceof HeaderVH) {
            HeaderVH vh = (HeaderVH) holder;
            vh.contentTv.setText(data.getContent());
            vh.titleTv.setText(data.getTitle());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                View v1 = LayoutInflater.from(activity).inflate(R.layout.item_week_hot_spot_header, parent, false);
                return new HeaderVH(v1);
            case TYPE_CONTENT:
                View v2 = LayoutInflater.from(activity).inflate(R.layout.item_week_hot_spot_content, parent, false);
                return new ContentVH(v2);
        }
        // getItemViewType returns only the two handled types, so this path is not reached from it.
        return null;
    }

    /**
     * Returns 0 when data or its day list is null or empty; otherwise it returns the largest match
     * list size among the days.
     */
    private int getMaxMatchCount() {
        if (data == null) return 0;

        List<DayHotSpot> everyDayHotSpots = data.getEveryDayHotSpots();
        if (everyDayHotSpots == null || everyDayHotSpots.isEmpty()) return 0;
        int max = 0;
        for (DayHotSpot item : everyDayHotSpots) {
            max = Math.max(item.getMatchList().size(), max);
        }
        return max;
    }

    public DayHotSpot getDayHotSpot(int position) {
        // Subtracts one to skip the header row; position 0 would give index -1.
        return data.getEveryDayHotSpots().get(position - 1);
    }

    public void setOnSpotClickListener(OnSpotClickListener spotClickListener) {
        this.spotClickListener = spotClickListener;
    }

    public interface OnSpotClickListener {
        void onSpotClick(DayHotSpot dayHotSpot);
    }

    public static class HeaderVH extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;

        @BindView(R.id.content_tv)
        TextView contentTv;

        public HeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ContentVH extends RecyclerView.ViewHolder {

        @BindView(R.id.week_tv)
        TextView weekTv;
        @BindView(R.id.recommend_rl)
        RelativeLayout recommendRl;
        @BindView(R.id.match_grid_layout)
        GridLayout matchGridLayout;
        @BindView(R.id.analysis_tv)
        TextView analysisTv;
        @BindView(R.id.expert_grid_layout)
        GridLayout expertGridLayout;

        public ContentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Supplies the expert cells for GridLayout. Each cell shows the expert's name and avatar, and
     * the avatar is loaded by Glide as a 48dp square, center-cropped bitmap with default_face as
     * placeholder and error image.
     */
    private static class ExpertListAdapter extends ArrayAdapter<DayHotSpot.ExpertListEntity> implements GridLayout.OnCellClickListener {

        private Activity activity;

        public ExpertListAdapter(Activity activity, List<DayHotSpot.ExpertListEntity> objects) {
            // Resource id 0 is passed because getView inflates the cell itself instead of relying
            // on ArrayAdapter's resource.
            super(activity, 0, objects);
            this.activity = activity;
        }

        @Override
        public View createItemView(ViewGroup parent) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_week_hot_expert, parent, false);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new cell only when no view is given to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_week_hot_expert, parent, false);
            }

            TextView nameTv = ViewFinder.findView(convertView, R.id.name_tv);
            ImageView logoIv = ViewFinder.findView(convertView, R.id.logo_iv);

            DayHotSpot.ExpertListEntity item = getItem(position);
            nameTv.setText(item.getExpertName());
            com.bumptech.glide.Glide.with(activity)
                    .load(item.getExpertImg())
                    .asBitmap()
                    .placeholder(R.drawable.default_face)
                    .error(R.drawable.default_face)
                    .override((int) ViewSizeUtil.dipToPx(getContext(), 48), (int) ViewSizeUtil.dipToPx(getContext(), 48))
                    .centerCrop()
                    .into(logoIv);
            return convertView;
        }
    }

    /**
     * Supplies the match cells for GridLayout, each showing the match time, league and the teams
     * playing.
     */
    private static class MatchListAdapter extends ArrayAdapter<DayHotSpot.MatchListEntity> implements GridLayout.OnCellClickListener {

        public MatchListAdapter(Context context, List<DayHotSpot.MatchListEntity> objects) {
            super(context, 0, objects);
        }

        @Override
        public View createItemView(ViewGroup parent) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_week_hot_match, parent, false);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_week_hot_match, parent, false);
            }
            TextView timeTv = ViewFinder.findView(convertView, R.id.time_tv);
            TextView leagueTv = ViewFinder.findView(convertView, R.id.league_tv);
            TextView againstTv = ViewFinder.findView(convertView, R.id.against_tv);

            DayHotSpot.MatchListEntity item = getItem(position);
            timeTv.setText(item.getMatchTime());
            leagueTv.setText(item.getLeague());
            againstTv.setText(item.getMatchAgainst());
            return convertView;
        }
    }
}
