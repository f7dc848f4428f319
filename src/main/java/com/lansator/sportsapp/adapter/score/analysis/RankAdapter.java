/*
 * Feeds a RecyclerView with a mixed list of points-table items: a team header object, that team's
 * statistic rows, and an Integer used as an error marker. getItemViewType maps each item's class
 * to a view type, and onCreateViewHolder turns that type into a holder with the matching layout.
 * bindItem then fills the holder by checking its class and casting the item at the same position.
 * The item list and inflater come from SimpleRecyclerAdapter, so the casts in bindItem hold only
 * while the type chosen for a position still matches the item stored there.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.score.MatchJiFenInfo;
import com.lansator.sportsapp.simplelistener.EmptyVH;
import com.lansator.sportsapp.simplelistener.ErrorVH;

/**
 * Program Name: RankAdapter<br/>
 * Description: 赛前分析--> 积分排名数据Adapter<br/>
 */
public class RankAdapter extends SimpleRecyclerAdapter<RecyclerView.ViewHolder, Object> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder. The value
     * -1, used for null or unknown items, falls to the default branch.
     */
    private static final int VIEW_TYPE_TITLE = 0x1;
    private static final int VIEW_TYPE_CONTENT = 0x2;
    public static final int VIEW_TYPE_ERROR = 0x3;

    public RankAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, View.OnClickListener mOnClickListener) {
        if (holder == null) return;
        // Error and empty holders match neither branch and are left exactly as created.
        if (holder instanceof RankTitleVH) {
            RankTitleVH vh = (RankTitleVH) holder;
            MatchJiFenInfo.DataBean dataBean = (MatchJiFenInfo.DataBean) getItem(position);
            vh.nameTv.setText(dataBean.getTeamName());
            ImageLoaderHolder.getLoader().load(new ImageRequest.Builder().setUrl(dataBean.getTeamImg()).setPlaceholder(R.drawable.circular).setTarget(vh.logoIv).build());
        } else if (holder instanceof RankContentVH) {
            RankContentVH vh = (RankContentVH) holder;
            MatchJiFenInfo.DataBean.ListBean listBean = (MatchJiFenInfo.DataBean.ListBean) getItem(position);
            vh.titleTv.setText(listBean.getName());
            vh.saiTv.setText(listBean.getMatchCount());
            vh.successTv.setText(listBean.getWinCount());
            vh.flatTv.setText(listBean.getDrawCount());
            vh.failureTv.setText(listBean.getLostCount());
            vh.deTv.setText(listBean.getGoal());
            vh.shiTv.setText(listBean.getFumble());
            vh.jingTv.setText(listBean.getGoalDifferenc());
            vh.jifenTv.setText(listBean.getScore());
            vh.rankTv.setText(listBean.getRank());
            // Appends a literal percent sign, so a win rate of 45 is shown as 45%.
            vh.shenglvTv.setText(String.format("%s%%", listBean.getWinRate()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item == null) {
            // Null or unrecognized items return -1, which onCreateViewHolder's default case turns
            // into an EmptyVH. bindItem never casts for that holder, so a bad item shows an empty
            // row.
            return -1;
        }
        // Example: a list of [team header, row, row, Integer] yields types 1, 2, 2, 3.
        if (item instanceof MatchJiFenInfo.DataBean) {
            return VIEW_TYPE_TITLE;
        } else if (item instanceof MatchJiFenInfo.DataBean.ListBean) {
            return VIEW_TYPE_CONTENT;
        } else if (item instanceof Integer) {
            return VIEW_TYPE_ERROR;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View view;
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                // Inflated with attachToRoot false so the RecyclerView adds the row itself while
                // the parent's layout params still apply.
                view = inflater.inflate(R.layout.item_mr_analysis_rank_team_name, parent,
                        false);
                vh = new RankTitleVH(view);
                break;
            case VIEW_TYPE_CONTENT:
                view = inflater.inflate(R.layout.item_mr_analysis_rank_content, parent,
                        false);
                vh = new RankContentVH(view);
                break;
            case VIEW_TYPE_ERROR:
                // Error and empty holders are built from the context alone, without inflating
                // against parent.
                vh = new ErrorVH(getContext());
                break;
            default:
                vh = new EmptyVH(getContext());
                break;
        }
        return vh;
    }

    public static class RankTitleVH extends RecyclerView.ViewHolder {
        @BindView(R.id.logo_iv)
        CircularImageView logoIv;
        @BindView(R.id.name_tv)
        TextView nameTv;

        public RankTitleVH(View itemView) {
            super(itemView);
            // Must run before any field is read. The binding throws if the layout lacks an
            // annotated id.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class RankContentVH extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.sai_tv)
        TextView saiTv;
        @BindView(R.id.success_tv)
        TextView successTv;
        @BindView(R.id.flat_tv)
        TextView flatTv;
        @BindView(R.id.failure_tv)
        TextView failureTv;
        @BindView(R.id.de_tv)
        TextView deTv;
        @BindView(R.id.shi_tv)
        TextView shiTv;
        @BindView(R.id.jing_tv)
        TextView jingTv;
        @BindView(R.id.jifen_tv)
        TextView jifenTv;
        @BindView(R.id.rank_tv)
        TextView rankTv;
        @BindView(R.id.shenglv_tv)
        TextView shenglvTv;

        public RankContentVH(View itemView) {
            super(itemView);
            // Fills all eleven statistic fields that bindItem writes without null checks.
            ButterKnife.bind(this, itemView);
        }
    }
}
