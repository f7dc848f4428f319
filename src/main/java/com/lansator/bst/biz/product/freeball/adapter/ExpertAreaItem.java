/*
 * Binds one expert entry into a card showing the expert's head and background images, name and
 * grade. It shows red_tip_view when is_new is above zero, and when the expert has a linked news
 * item it also shows that item's match line and title. The card width is forced to one and a half
 * times 152dp. Tapping the card logs a statistics event and opens the column detail screen for the
 * linked news id.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.freeArea.FreeAreaNewsModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.AppHelper;

import java.util.List;

public class ExpertAreaItem extends AdapterDelegate<FreeAreaNewsModel.DataBean.ExpertListBean,ViewHolder> {

    /**
     * Context used for view holders, dp conversion, statistics logging and starting activities.
     */
    Context context;

    public ExpertAreaItem(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_expert_area_view,parent,false);

        return new ViewHolder(context,v);
    }

    /**
     * Claims any list item that is an ExpertListBean.
     */
    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof FreeAreaNewsModel.DataBean.ExpertListBean;
    }

    @Override
    public void onBindViewHolder(final List<?> items, final FreeAreaNewsModel.DataBean.ExpertListBean expert, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // A null expert leaves the reused view exactly as an earlier bind left it.
        if(expert != null){
            LinearLayout linearLayout = holder.getView(R.id.expert_area_view);

            ViewGroup.LayoutParams lp = linearLayout.getLayoutParams();
            // For example, on a density 2.0 screen 152dp is 304px, so the card gets 456px.
            double width =  AppHelper.dpToPx(context,152);

            lp.width = (int) (1.5 * width);

            holder
                    .setImageUrl(R.id.user_center_haed,expert.getLink())
                    .setText(R.id.free_ball_name,expert.getName())
                    .setText(R.id.free_ball_desc,expert.getGrade())
                    .setImageUrl(R.id.bg_image,expert.getBg())
                    .setVisible(R.id.red_tip_view,expert.getIs_new() > 0)
                    .getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap needs a linked news id, so an expert without news ignores taps and
                    // logs nothing.
                    if(expert.getNews()!=null){
                        String eventInfo = "首页-热点-免费专区-点击名家专栏-"+expert.getName();
                        StatisticsManager.logEvent(context, "10904",eventInfo);
                        context.startActivity(ColumnDetailActivity.newIntent(context,expert.getNews().getId()));
                    }
                }
            });

            // Rows are reused, so the else branch clears both texts; otherwise an expert without
            // news would show the previous expert's match line and title.
            if(expert.getNews() != null){
                FreeAreaNewsModel.DataBean.ExpertListBean.NewsBean newsBean = expert.getNews();

                holder
                        .setText(R.id.team_name_tv,newsBean.getCompetition_short_name()+"	"+newsBean.getVSinfo())
                        .setText(R.id.competition_desc_tv, newsBean.getTitle());
            }else {
                holder
                        .setText(R.id.team_name_tv,"")
                        .setText(R.id.competition_desc_tv, "");
            }
        }
    }
}
