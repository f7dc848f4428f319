/*
 * Shows a ranking screen as a multi-type load-more list, where each RankingListModel picks its
 * layout and its binding by getType. An ItemTypeProvider given to the super constructor maps a
 * type to a view type and a view type to a layout. bindItem then fills one of three row kinds: the
 * header with the current user's rank, a ranked user, or a two-column row. Ranked rows carry their
 * data as a view tag and share one click listener passed in by the caller.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerLoadMoreAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.product.RankingListModel;
import com.lansator.sportsapp.model.product.RankingModel;

import java.util.List;

public class RankingListAdapter extends MultiItemRecyclerLoadMoreAdapter<RankingListModel> {

    /**
     * Row kinds matching the values returned by RankingListModel.getType. Unknown values fall back
     * to TYPE_RANK, both for the view type and for the layout.
     */
    public static final int TYPE_TOP = 1;
    public static final int TYPE_RANK = 2;
    public static final int TYPE_JL = 3;
    public static final int TYPE_RANK_WIN_TWO = 4;
    /**
     * Set on every TYPE_RANK row's layout. That row's RankingListBean is stored as its tag, so the
     * listener can read which user was tapped.
     */
    View.OnClickListener itemClickListener;

    public RankingListAdapter(Context context, List<RankingListModel> rankingModel, View.OnClickListener itemClickListener) {
        super(context, rankingModel, new ItemTypeProvider<RankingListModel>() {
            @Override
            public int getLayoutId(int viewType) {
                switch (viewType) {
                    case TYPE_TOP:
                        return R.layout.item_rankinglist_top;
                    case TYPE_RANK:
                        return R.layout.item_rankinglist;
                    case TYPE_JL:
                        return R.layout.item_rankinglist_win;
                    case TYPE_RANK_WIN_TWO:
                        return R.layout.item_rankinglist_wintwo;
                    default:
                        return R.layout.item_rankinglist;
                }
            }

            @Override
            public int getItemViewType(int position, RankingListModel rankingBean) {
                switch (rankingBean.getType()) {
                    case TYPE_TOP:
                        return TYPE_TOP;
                    case TYPE_RANK:
                        return TYPE_RANK;
                    case TYPE_JL:
                        return TYPE_JL;
                    case TYPE_RANK_WIN_TWO:
                        return TYPE_RANK_WIN_TWO;
                    default:
                        return TYPE_RANK;

                }
            }

        });
        this.itemClickListener = itemClickListener;
    }


    @Override
    public void bindItem(ViewHolder holder, RankingListModel m) {
        // Switches on the model's type, not the view type, so an unknown type binds nothing here
        // even though it gets the TYPE_RANK layout.
        switch (m.getType()) {
            case TYPE_TOP:
                //顶部我的排行头部
                boolean visible = TextUtils.equals(UserSession.getCurrentUserId(), "0");
                holder.setText(R.id.myRank_tv, m.getMyRank())
                        .setText(R.id.myScore_tv, m.getMyScore())
                        .setVisible(R.id.user_win_layout, !visible)
                        .setVisible(R.id.top_lines, !visible);
                break;
            case TYPE_RANK:
                RankingModel.DataBean.RankListBean rankingBean = m.getmRankListBean();
                // Ranks 1 to 3 show a place icon and hide the number view. Any other rank,
                // including 0 or a negative value, hides the icon and shows the rank as text.
                if (rankingBean.getRank() == 1) {
                    holder.setVisible(R.id.rank_image, true)
                            .setImageResource(R.id.rank_image, R.drawable.no1_icon)
                            .setVisible(R.id.rank_imagetwo, false);
                } else if (rankingBean.getRank() == 2) {
                    holder.setVisible(R.id.rank_image, true)
                            .setImageResource(R.id.rank_image, R.drawable.no2_icon)
                            .setVisible(R.id.rank_imagetwo, false);
                } else if (rankingBean.getRank() == 3) {
                    holder.setVisible(R.id.rank_image, true)
                            .setImageResource(R.id.rank_image, R.drawable.no3_icon)
                            .setVisible(R.id.rank_imagetwo, false);
                } else {
                    holder.setVisible(R.id.rank_image, false)
                            .setVisible(R.id.rank_imagetwo, true)
                            .setText(R.id.rank_imagetwo, rankingBean.getRank() + "");
                }
                // Builds HTML with a grey label and an orange score after three spaces, which
                // setHtml renders in one view.
                String str2 = "<font color='#666666'>盈利</font>" + "<font color='#FF9912'>" + "   " + rankingBean.getScore() + "</font>";
                holder.setHtml(R.id.rank_win_tv, str2)
                        .setImageUrl(R.id.imag_head, rankingBean.getImg())
                        .setText(R.id.rank_name_tv, rankingBean.getName())
                        .setText(R.id.win_rank_tv, rankingBean.getWinRate() + "%")
                        .setImageUrl(R.id.image_lv, rankingBean.getLvImg())
                        .setTag(R.id.ranklist_layout, rankingBean)
                        .setOnClickListener(R.id.ranklist_layout, itemClickListener);

                break;
            // Fills only the name and number text. No click listener is set for these rows.
            case TYPE_JL:
                RankingModel.DataBean.JlListBean jlListBean = m.getmJlListBean();
                holder.setText(R.id.rank_name_tv, jlListBean.getRank())
                        .setText(R.id.rank_number_tv, jlListBean.getJl());
                // TYPE_RANK_WIN_TWO rows match no case, so nothing is bound to their views here.
                break;
        }


    }
}
