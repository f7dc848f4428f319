/*
 * Binds one home-page module to a small grid cell showing its title and, when its new count is
 * positive, a red dot holding that count. NewModulesViewBinder registers it as the cell binder for
 * its five-column grid. Each holder keeps the bound module and registers itself as the cell's
 * click listener.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class NewModulesChildViewBinder extends ItemViewBinder<HomePageData.ModulesBean, NewModulesChildViewBinder.NewsModulesChildVH> {

    @NonNull
    @Override
    public NewsModulesChildVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated without attaching; the grid attaches the cell itself.
        View root = inflater.inflate(R.layout.item_home_page_modules_child, parent, false);
        return new NewsModulesChildVH(root);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsModulesChildVH holder, @NonNull HomePageData.ModulesBean item) {

        holder.nameTv.setText(item.getTitle());

        // A count of "3" shows the dot with text 3, while "0" hides it.
        boolean b = NumberUtils.parseDouble(item.getNewCount()) > 0;

        holder.redDotTv.setVisibility(b ? View.VISIBLE : View.GONE);
        // The text is set even when the dot is hidden, so a recycled cell never keeps an old
        // count.
        holder.redDotTv.setText(item.getNewCount());

        holder.setBean(item);

        holder.itemView.setOnClickListener(holder);
    }

    static class NewsModulesChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.red_dot_tv)
        TextView redDotTv;

        /**
         * Replaced on each bind, so it always refers to the module currently shown.
         */
        private HomePageData.ModulesBean bean;

        public NewsModulesChildVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void setBean(HomePageData.ModulesBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {

            if (bean != null) {

                List<HomePageData.ModulesBean> list = new ArrayList<>();
                list.add(bean);
                list.add(bean);
            }
        }
    }
}
