/*
 * Shows one hot expert as a row with logo, name, win info and intro, and opens that expert's
 * detail screen on a tap. isForViewType accepts any HotExpertBean. onBindViewHolder fills the
 * texts, loads the head image with Glide and stores the bean in the holder. The holder itself is
 * the click listener for both the row and its look text, so a tap acts on the bean that was bound
 * last.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

public class NewHotExpertChildItemDelegate extends AdapterDelegate<HomePageBean.HotExpertBean, NewHotExpertChildItemDelegate.HotExpertChildVH> {


    /**
     * Used for the Glide load of each expert's head image.
     */
    private Context context;

    public NewHotExpertChildItemDelegate(Context context) {
        this.context = context;
    }


    public int getViewTypeCount() {
        return 1;
    }

    @NonNull
    @Override
    public HotExpertChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_home_page_new_hot_expert_child, parent, false);
        return new HotExpertChildVH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull HomePageBean.HotExpertBean item, RecyclerView.Adapter adapter, @NonNull HotExpertChildVH holder, int position) {
        holder.expertNameTv.setText(item.getExpertName());
        holder.winInfoTv.setText(item.getRed());
        // The win-info view is set to GONE when getRed is null or empty, so it takes no space when
        // there is nothing to show.
        holder.winInfoTv.setVisibility(TextUtils.isEmpty(item.getRed()) ? View.GONE : View.VISIBLE);
        holder.expertIntroTv.setText(item.getDesc());

        Glide.with(context).load(item.getHeadImg()).asBitmap().into(holder.expertLogoIv);

        // Rebinding a recycled holder replaces the stored bean, so a click opens the expert
        // currently shown.
        holder.setExpert(item);
        holder.itemView.setOnClickListener(holder);

        holder.lookTv.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof HomePageBean.HotExpertBean;
    }


    static class HotExpertChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.expert_logo_iv)
        CircularImageView expertLogoIv;
        @BindView(R.id.expert_name_tv)
        TextView expertNameTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.expert_intro_tv)
        TextView expertIntroTv;

        @BindView(R.id.look_tv)
        TextView lookTv;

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
            // Before any bind the expert is null, and a click does nothing.
            if (expert == null) return;

            Intent intent = ExpertDetailActivity.createIntent(v.getContext(), expert.getExpertId());
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
            String itemTag = "首页-" + "热点" + "-" + "当旺名家" + "-" + expert.getExpertName();
            // The event is logged after the detail screen is started. Its tag is fixed text
            // followed by the expert's name.
            StatisticsManager.logEvent(v.getContext(), "10111", itemTag);
        }
    }
}
