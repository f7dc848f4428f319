/*
 * Binds one followed-user entry of a CattleManModel list into a row built from
 * item_ball_king_attention. The row shows a name, a rank line built from weekly and monthly win
 * counts, a badge with the count of new match info, a level icon, an avatar and an optional
 * description. Each bind stores the entry in the holder, which also acts as the row's click
 * listener. A tap logs a statistics event and opens the user centre, choosing the own-profile page
 * when the member id equals the signed-in user's.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.aspsine.irecyclerview.IViewHolder;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.WeightWrapTextView;

public class BallKingAttentionViewBinder extends ItemViewBinder<CattleManModel.DataEntity, BallKingAttentionViewBinder.BallKingAttentionVH> {

    private Context context;

    public BallKingAttentionViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BallKingAttentionVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_ball_king_attention, parent, false);
        return new BallKingAttentionVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BallKingAttentionVH holder, @NonNull CattleManModel.DataEntity item) {
        holder.nameTv.setText(item.getName());
        // Both counts are turned into strings and passed as format arguments to the
        // ball_king_attention string. The result goes through Html.fromHtml, so any markup in the
        // resource is rendered.
        String rankStr = context.getString(R.string.ball_king_attention, item.getWinWeek() + "", item.getWinMonth() + "");
        holder.rankTv.setText(Html.fromHtml(rankStr));
        //最新信息
        int newNum = item.getMatchInfoCount();
        // The badge container is hidden only at exactly 0. The number is still written, so the
        // text is current whenever the badge shows.
        holder.newLayout.setVisibility(newNum == 0 ? View.GONE : View.VISIBLE);
        holder.newTv.setText(String.valueOf(newNum));
        //等级图标
        loadImage(holder.gradeIv, item.getLevelImg());
        // 头像
        loadImage(holder.headIconIv, item.getImg());
        //点击事件
        holder.setEntity(item);
        holder.itemView.setOnClickListener(holder);
        //描述
        boolean isShow = !TextUtils.isEmpty(item.getTopName());
        holder.topNameTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        holder.topNameTv.setText(item.getTopName());
    }

    /**
     * Loads the image as a bitmap, with the same gray shape as the placeholder and as the error
     * image, using the image view's own context.
     */
    private void loadImage(ImageView iv, String url) {
        Glide.with(iv.getContext()).load(url).asBitmap().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(iv);
    }

    static class BallKingAttentionVH extends IViewHolder implements View.OnClickListener {
        @BindView(R.id.head_icon_iv)
        CircularImageView headIconIv;
        @BindView(R.id.name_tv)
        WeightWrapTextView nameTv;
        @BindView(R.id.grade_iv)
        ImageView gradeIv;
        @BindView(R.id.rank_tv)
        TextView rankTv;
        @BindView(R.id.new_tv)
        TextView newTv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;
        @BindView(R.id.desc_tv)
        TextView topNameTv;

        CattleManModel.DataEntity entity;

        public BallKingAttentionVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setEntity(CattleManModel.DataEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // Ignores a tap that comes before any item has been bound.
            if (entity == null) return;
            trackAndOpenUser(v.getContext(), entity.getMemberId());
        }

        private void trackAndOpenUser(Context context, String memberId) {
            boolean isCurrentUser = TextUtils.equals(memberId, UserSession.getUserId());
            StatisticsManager.logEvent(context, "50015", "球王争霸-我的关注-查看关注的用户");
            IntentUtils.openUserCenter(context, isCurrentUser, memberId);
        }
    }
}
