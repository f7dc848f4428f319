/*
 * Draws one expert tile, made of an avatar, a name and a red dot, for each HotExpertBean item, and
 * opens that expert's detail screen on tap. The delegate fills the views and passes the bean to
 * the holder. The holder acts as its own click listener and, after starting the screen, saves a
 * tracking entry built from the tile's adapter position.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;
import java.util.Locale;

public class HotExpertChildItemDelegate extends AdapterDelegate<HomePageBean.HotExpertBean, HotExpertChildItemDelegate.HotExpertChildVH> {

    /**
     * Used to start the Glide image loads for the avatars.
     */
    private Context context;

    public HotExpertChildItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public HotExpertChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_home_page_hot_expert_child, parent, false);
        LogUtil.logMessage("TAG", "HotExpertChildVH");
        return new HotExpertChildVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.HotExpertBean item, RecyclerView.Adapter adapter, HotExpertChildVH holder, int positon) {
        // The red dot is shown only when the tj count converts to a value above zero.
        boolean hasTj = NumberUtils.toDouble(item.getTjCount()) > 0;
        holder.redDotView.setVisibility(hasTj ? View.VISIBLE : View.GONE);
        holder.nameTv.setText(item.getExpertName());
        // The gray shape is shown while the image loads and stays if the load fails, so a recycled
        // tile does not keep showing the previous expert's avatar.
        Glide.with(context).load(item.getHeadImg()).asBitmap().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(holder.imgIv);
        // The holder is its own listener. setExpert must run on every bind so that a recycled
        // holder opens the expert it now shows.
        holder.itemView.setOnClickListener(holder);
        holder.setExpert(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.HotExpertBean;
    }

    /**
     * Fixed values returned to callers; nothing in this class reads them.
     */
    public int getSpanCount() {
        return 4;
    }

    public int getMaxItemCount() {
        return 8;
    }

    static class HotExpertChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_iv)
        CircularImageView imgIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.red_dot_view)
        View redDotView;

        private HomePageBean.HotExpertBean expert;

        public HotExpertChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setExpert(HomePageBean.HotExpertBean expert) {
            this.expert = expert;
        }

        @Override
        public void onClick(View v) {
            // Before the first bind no expert is set, so a tap is ignored.
            if (expert == null) {
                return;
            }
            Intent intent = ExpertDetailActivity.createIntent(v.getContext(), expert.getExpertId());
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the view's context is
            // not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // 保存埋点记录
            String code = String.format(Locale.CHINESE, "%d00%2d", 4, getAdapterPosition());
            String name = String.format(Locale.CHINESE, "首页-名家推介-%d", getAdapterPosition());
            // The code is 4, then 00, then the adapter position padded to width two with spaces.
            // Position 3 gives "400 3", position 12 gives "40012", and position -1 gives "400-1".
            // The name ends with the same position, unpadded.
            HomePageDataStore.getInstance().save(v.getContext(), code, name);
        }
    }

}
