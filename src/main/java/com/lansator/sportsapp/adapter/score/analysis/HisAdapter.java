package com.lansator.sportsapp.adapter.score.analysis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.score.MatchAnalysisHis;
import com.lansator.sportsapp.simplelistener.EmptyVH;
import com.lansator.sportsapp.simplelistener.ErrorVH;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.ThreeProgress;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Function:交战历史Adapter
 */

public class HisAdapter extends SimpleRecyclerAdapter<RecyclerView.ViewHolder, Object> {
    private static final int TYPE_CONTENT = 1;
    public static final int TYPE_ERROR = 2;
    private static final int TYPE_TITLE = 3;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    /**
     * Keyed by the sign of the home minus away score: 1 holds the winner's colour (red), 0 the
     * draw colour (blue) and -1 the loser's colour (green). bindItem reads it to colour both team
     * names.
     */
    private SparseIntArray colorMap = new SparseIntArray();

    public HisAdapter(Context context) {
        super(context);
        colorMap.put(1, context.getResources().getColor(R.color.red));
        colorMap.put(0, context.getResources().getColor(R.color.blue));
        colorMap.put(-1, context.getResources().getColor(R.color.green));
    }

    /**
     * The item casts are unchecked. They rely on getItemViewType having chosen the holder from the
     * same item, so a HisContentVH always faces a MatchListBean and a HisTitleVH a ListBean.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, View.OnClickListener listener) {
        if (holder == null) {
            return;
        }

        if (holder instanceof HisContentVH) {
            HisContentVH vh = (HisContentVH) holder;
            MatchAnalysisHis.DataBean.ListBean.MatchListBean t = (MatchAnalysisHis.DataBean.ListBean.MatchListBean) getItem(position);
            vh.timeTv.setText(formatMatchTime(t.getMatchTime()));
            vh.homeTeamNameTv.setText(t.getHname());
            vh.awayTeamNameTv.setText(t.getAname());
            vh.leagueTv.setText(t.getLeagueName());
            vh.scoreTv.setText(String.format("%s : %s", t.getHScore(), t.getAScore()));


            // For a score of 3 : 1 the difference is 2, so the home name takes key 1 (red) and the
            // away name key -1 (green). At 1 : 1 both names take key 0.
            int differences = NumberUtils.toInt(t.getHScore()) - NumberUtils.toInt(t.getAScore());

            if (differences > 0) {
                vh.homeTeamNameTv.setTextColor(colorMap.get(1));
                vh.awayTeamNameTv.setTextColor(colorMap.get(-1));
            } else if (differences == 0) {
                vh.homeTeamNameTv.setTextColor(colorMap.get(0));
                vh.awayTeamNameTv.setTextColor(colorMap.get(0));
            } else {
                vh.homeTeamNameTv.setTextColor(colorMap.get(-1));
                vh.awayTeamNameTv.setTextColor(colorMap.get(1));
            }

        } else if (holder instanceof HisTitleVH) {
            HisTitleVH vh = (HisTitleVH) holder;
            MatchAnalysisHis.DataBean.ListBean t = (MatchAnalysisHis.DataBean.ListBean) getItem(position);
            vh.hisHomeTeamTv.setText(t.getHname());
            vh.hisAwayTeamTv.setText(t.getAname());

            // The counts are turned into floats so the percentages use floating-point division.
            // With 5 wins, 3 draws and 2 losses, totalCount is 10 and the first text reads
            // 5胜(50%).
            float wCount = (float) NumberUtils.toDouble(t.getHWin());
            float fCount = (float) NumberUtils.toDouble(t.getDraw());
            float lCount = (float) NumberUtils.toDouble(t.getAWin());
            float totalCount = wCount + fCount + lCount;
            // The totalCount > 0 guard avoids dividing by zero when there is no history, showing 0
            // instead. %.0f rounds each share, so the three percentages need not add up to 100. %%
            // yields a literal percent sign.
            vh.hisSuccessTv.setText(String.format("%s胜(%s%%)", t.getHWin(), totalCount > 0 ? String
                    .format(Locale.CHINESE, "%.0f", wCount * 100 / totalCount) : "0"));
            vh.hisFlatTv.setText(String.format("%s平(%s%%)", t.getDraw(), totalCount > 0 ? String
                    .format(Locale.CHINESE, "%.0f", fCount * 100 / totalCount) : "0"));
            vh.hisFailureTv.setText(String.format("%s负(%s%%)", t.getAWin(), totalCount > 0 ? String
                    .format(Locale.CHINESE, "%.0f", lCount * 100 / totalCount) : "0"));

            // The bar receives the total together with the three parts, so the sizes of its
            // segments follow the same counts as the texts above.
            vh.progress.setValues(totalCount, wCount, fCount, lCount);
        }
    }

    /**
     * A ListBean gives the summary title row and a MatchListBean gives a single past match.
     * Integers give the error row, and anything else returns -1, which becomes an EmptyVH.
     */
    @Override
    public int getItemViewType(int position) {
        Object t = getItem(position);
        if (t == null) {
            return -1;
        } else if (t instanceof Integer) {
            return TYPE_ERROR;
        } else if (t instanceof MatchAnalysisHis.DataBean.ListBean) {
            return TYPE_TITLE;
        } else if (t instanceof MatchAnalysisHis.DataBean.ListBean.MatchListBean) {
            return TYPE_CONTENT;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT: {
                View v = inflater.inflate(R.layout.item_mr_analysis_his_content, parent, false);
                return new HisContentVH(v);
            }
            case TYPE_ERROR: {
                return new ErrorVH(getContext());
            }
            case TYPE_TITLE: {
                View v = inflater.inflate(R.layout.item_mr_analysis_his_title, parent, false);
                return new HisTitleVH(v);
            }
            default:
                return new EmptyVH(getContext());
        }
    }

    /**
     * Turns a yyyy-MM-dd string into month-day on one line and the year on the next. If parsing
     * fails, it logs the error and returns the input unchanged. DateFormat.parse reads only from
     * the start of the string, so a trailing time part does not make parsing fail.
     */
    private String formatMatchTime(String time) {
        try {
            Date d = dateFormat.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH counts from 0, hence month + 1. %02d pads the month and day to two
            // digits.
            return String.format(Locale.CHINESE, "%02d", month + 1) + "-"
                    + String.format(Locale.CHINESE, "%02d", day) + "\n" + year;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static class HisTitleVH extends RecyclerView.ViewHolder {
        @BindView(R.id.his_home_team_tv)
        TextView hisHomeTeamTv;
        @BindView(R.id.away_his_team_tv)
        TextView hisAwayTeamTv;
        @BindView(R.id.his_success_tv)
        TextView hisSuccessTv;
        @BindView(R.id.his_flat_tv)
        TextView hisFlatTv;
        @BindView(R.id.his_failure_tv)
        TextView hisFailureTv;
        @BindView(R.id.progress)
        ThreeProgress progress;

        HisTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public static class HisContentVH extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.home_team_name_tv)
        TextView homeTeamNameTv;
        @BindView(R.id.score_tv)
        TextView scoreTv;
        @BindView(R.id.away_team_name_tv)
        TextView awayTeamNameTv;

        public HisContentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
