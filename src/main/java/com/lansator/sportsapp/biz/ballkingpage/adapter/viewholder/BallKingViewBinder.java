/*
 * Shows up to three top players from a BallKingHome.TopPlayerList side by side in one row built
 * from item_ball_king. The holder gathers its three slots into parallel arrays indexed 0 to 2.
 * onBindViewHolder fills the slots in list order and hides the unused ones. The holder keeps the
 * bound list and serves as the click listener for every slot. onClick maps the tapped slot id back
 * to the same list index, logs a statistics event and opens that player's user centre.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ballKing.BallKingHome;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

public class BallKingViewBinder extends ItemViewBinder<BallKingHome.TopPlayerList, BallKingViewBinder.BallKingVH> {

    private Context context;

    public BallKingViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BallKingVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_ball_king, parent, false);
        return new BallKingVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BallKingVH holder, @NonNull BallKingHome.TopPlayerList item) {
        List<BallKingHome.DataBean.TopPlayerBean> list = item.getList();
        // A null or empty list returns before anything is bound, so the slots and the list stored
        // for clicks stay as they were.
        if (list == null || list.isEmpty()) return;
        // The slot count comes from the holder's arrays, so it is 3.
        int maxSize = holder.redDotTvs.length;
        holder.setTopPlayerList(item);
        int index = 0;
        for (BallKingHome.DataBean.TopPlayerBean playerBean : list) {
            // Extra players are dropped. With 5 players only the first 3 are shown, at indexes 0
            // to 2.
            if (index >= maxSize) break;
            holder.redDotTvs[index].setText(playerBean.getTjCount());
            // The badge shows the raw count text but is hidden when its numeric value is 0.
            double count = NumberUtils.parseDouble(playerBean.getTjCount());
            holder.redDotTvs[index].setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            holder.nameTvs[index].setText(playerBean.getName());
            holder.descTvs[index].setText(playerBean.getTopName());
            holder.itemViews[index].setOnClickListener(holder);
            // The slot is set visible again because an earlier bind with fewer players may have
            // left it invisible.
            holder.itemViews[index].setVisibility(View.VISIBLE);
            Glide.with(context).load(playerBean.getImg()).asBitmap().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(holder.imgIvs[index]);
            index++;
        }
        // Leftover slots become INVISIBLE rather than GONE, so they keep their space. With 2
        // players only slot 3 is hidden, and the first two keep their positions.
        for (int i = index; i < maxSize; i++) {
            holder.itemViews[i].setVisibility(View.INVISIBLE);
        }
    }

    static class BallKingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.root_rl1)
        RelativeLayout itemView1;
        @BindView(R.id.img_iv1)
        CircularImageView imgIv1;
        @BindView(R.id.red_dot_tv1)
        TextView redDotTv1;
        @BindView(R.id.name_tv1)
        TextView nameTv1;
        @BindView(R.id.desc_tv1)
        TextView descTv1;
        @BindView(R.id.root_rl2)
        RelativeLayout itemView2;
        @BindView(R.id.img_iv2)
        CircularImageView imgIv2;
        @BindView(R.id.red_dot_tv2)
        TextView redDotTv2;
        @BindView(R.id.name_tv2)
        TextView nameTv2;
        @BindView(R.id.desc_tv2)
        TextView descTv2;
        @BindView(R.id.root_rl3)
        RelativeLayout itemView3;
        @BindView(R.id.img_iv3)
        CircularImageView imgIv3;
        @BindView(R.id.red_dot_tv3)
        TextView redDotTv3;
        @BindView(R.id.name_tv3)
        TextView nameTv3;
        @BindView(R.id.desc_tv3)
        TextView descTv3;
        /**
         * These arrays hold the slot views in slot order. They are built after ButterKnife.bind in
         * the constructor, because before it the fields are still null.
         */
        ImageView[] imgIvs;
        TextView[] redDotTvs;
        TextView[] nameTvs;
        TextView[] descTvs;
        RelativeLayout[] itemViews;

        private BallKingHome.TopPlayerList topPlayerList;

        private Context context;

        public BallKingVH(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            imgIvs = new ImageView[]{imgIv1, imgIv2, imgIv3};
            redDotTvs = new TextView[]{redDotTv1, redDotTv2, redDotTv3};
            nameTvs = new TextView[]{nameTv1, nameTv2, nameTv3};
            descTvs = new TextView[]{descTv1, descTv2, descTv3};
            itemViews = new RelativeLayout[]{itemView1, itemView2, itemView3};
        }

        public void setTopPlayerList(BallKingHome.TopPlayerList topPlayerList) {
            this.topPlayerList = topPlayerList;
        }

        @Override
        public void onClick(View v) {
            // Ignores a tap that comes before any list has been bound.
            if (topPlayerList == null) return;
            List<BallKingHome.DataBean.TopPlayerBean> list = topPlayerList.getList();
            int maxSize = list.size();
            BallKingHome.DataBean.TopPlayerBean entity = null;
            // Each slot's fixed index matches the order used in binding, and the size checks skip
            // a slot with no player. For example, slot 2 tapped with a one-player list leaves
            // entity null, and nothing opens.
            switch (v.getId()) {
                case R.id.root_rl1:
                    if (maxSize > 0) entity = list.get(0);
                    break;
                case R.id.root_rl2:
                    if (maxSize > 1) entity = list.get(1);
                    break;
                case R.id.root_rl3:
                    if (maxSize > 2) entity = list.get(2);
                    break;
            }
            if (entity != null) {
                trackAndOpenUser(context, entity.getMemberId());
            }
        }

        /**
         * Logs the event before navigation. It passes whether the member is the signed-in user,
         * compared null-safely with TextUtils.equals.
         */
        private void trackAndOpenUser(Context context, String memberId) {
            StatisticsManager.logEvent(context, "50007", "球王争霸-点击推荐用户");
            IntentUtils.openUserCenter(context, TextUtils.equals(memberId, UserSession.getUserId()), memberId);
        }
    }
}
