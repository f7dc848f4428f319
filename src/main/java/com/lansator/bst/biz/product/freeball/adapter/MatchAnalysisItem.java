/*
 * Binds one match-analysis entry: start time and league, the two team names, a head-to-head
 * summary, two percentages, a marker for available analysis, and two bars in team colours sized by
 * those percentages. Tapping the row logs a statistics event and opens the match screen on its
 * actuary tab for the match id.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.freeArea.FindFreeAnalysisMatchListModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class MatchAnalysisItem extends AdapterDelegate<FindFreeAnalysisMatchListModel.DataBean.ListBean, ViewHolder> {

    Context context;
    boolean enabled = true;
    View.OnClickListener clickListener;

    public MatchAnalysisItem(Context context) {
        this.context = context;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_free_area_actuary_view, parent, false);

        return new ViewHolder(context, v);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof FindFreeAnalysisMatchListModel.DataBean.ListBean;
    }

    @Override
    public void onBindViewHolder(List<?> items, final FindFreeAnalysisMatchListModel.DataBean.ListBean item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // Both percentages are shown as raw values with "%" appended; no rounding is done here.
        holder.setText(R.id.mach_name_time_tv, item.getStartTime() + " " + item.getLeague())
                .setText(R.id.h_team_tv, item.getHTeam())
                .setText(R.id.a_team_tv, item.getATeam())
                .setText(R.id.actuary_info_tv, "历史交锋：" + item.getBig() + "  " + item.getHalf() + "  " + item.getSingle())
                .setText(R.id.actuary_win_text, item.getHWin() + "%")
                .setText(R.id.actuary_win2_text, item.getHNoLose() + "%")
                .setShown(R.id.actuary_image, item.isHasAnalysisTj());


        RelativeLayout H_view = holder.getView(R.id.h_view);
        RelativeLayout a_view = holder.getView(R.id.a_view);

        // Room for the bars is the screen width minus 186dp in pixels; for example, a 1080px wide
        // screen at density 3.0 gives 1080 - 48 - 510 = 522px.
        int width = ViewSizeUtil.getAppScreenWidth(context) - AppHelper.dpToPx(context, 16) - AppHelper.dpToPx(context, 170);
        int dw = AppHelper.dpToPx(context, width / 2);

        // Colours are applied only when both strings contain '#'. A string that still fails
        // Color.parseColor is swallowed, and the bar keeps its earlier background; if only the
        // away colour fails, the home colour has already been set.
        if (item.getHColor().contains("#") && item.getAColor().contains("#")) {
            try {
                H_view.setBackgroundColor(Color.parseColor(item.getHColor()));
                a_view.setBackgroundColor(Color.parseColor(item.getAColor()));
            } catch (Exception ignored) {
            }

        }


        int h_len = 0;
        int a_len = 0;

        // Bars are resized whenever neither value is negative, so a zero share gives an empty bar.
        if (item.getHWin() >= 0 && item.getHNoLose() >= 0) {

            // Each bar is its percentage of the available width, truncated; for example, 60 of
            // 522px gives 313px and 85 gives 443px.
            h_len = (int) (width * (item.getHWin() / 100f));
            a_len = (int) (width * (item.getHNoLose() / 100f));

            // The params are set back on the view so the new width triggers a relayout.
            ViewGroup.LayoutParams hp = H_view.getLayoutParams();
            hp.width = h_len;
            H_view.setLayoutParams(hp);

            ViewGroup.LayoutParams ap = a_view.getLayoutParams();
            ap.width = a_len;
            a_view.setLayoutParams(ap);

        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String eventInfo = "首页-热点-免费专区-点击精算分析-" + item.getLeague() + "--" + item.getHTeam() + "VS" + item.getATeam();
                StatisticsManager.logEvent(context, "10908", eventInfo);
                // The match id is passed as a string, together with the actuary tab constant.
                context.startActivity(MatchInfoActivity.createIntent(context,item.getMatchId()+"",MatchInfoActivity.TAB_ACTUARY_TYPE,true));
            }
        });
    }
}
