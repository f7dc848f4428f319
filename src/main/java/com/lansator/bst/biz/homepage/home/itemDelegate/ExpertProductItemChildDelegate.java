/*
 * Shows one recommended expert entry with its name, specialty, description and a new-count red
 * dot, and opens that member's user center on tap. The delegate's type, set before holders are
 * created, is copied into each new holder. That type decides which statistics event id and label
 * the click logs.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

/**
 * 达人推荐-独立的item
 */
public class ExpertProductItemChildDelegate extends AdapterDelegate<HomePageBean.ExpertProductBean, ExpertProductItemChildDelegate.ExpertProductChildVH> {
    /**
     * Values for type: TYPE_HOME keeps the home page event id and label, and TYPE_FAMOUS switches
     * both to the famous-expert values; any other value keeps the home defaults.
     */
    public static final int TYPE_HOME = 0;
    public static final int TYPE_FAMOUS = 1;

    private int type = TYPE_HOME;


    @Override
    public ExpertProductChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_expert_product_child, parent, false);
        LogUtil.logMessage("TAG","ExpertProductChildVH");
        ExpertProductChildVH expertProductChildVH = new ExpertProductChildVH(view);
        // The type is copied only when a holder is created, so setType must be called before the
        // adapter creates holders; existing holders keep their old value.
        expertProductChildVH.setType(type);

        return expertProductChildVH;
    }

    public void setType(int type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.ExpertProductBean item, RecyclerView.Adapter adapter, ExpertProductChildVH holder, int position) {
        holder.winInfoTv.setText(item.getDesc());
        holder.typeNameTv.setText(item.getSpecialty());
        holder.productNameTv.setText(item.getName());
        // The new count is parsed from a string; the dot shows only when it is above zero, e.g.
        // "2" shows it and "0" hides it.
        boolean showNewCount = NumberUtils.parseDouble(item.getNewCount())>0;
        holder.redDotView.setVisibility(showNewCount?View.VISIBLE:View.GONE);

        // The listener reads the bean stored on the holder, so each click uses the entry bound
        // last.
        holder.itemView.setOnClickListener(holder);
        holder.setBean(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.ExpertProductBean;
    }

    public int getTopMargin() {
        return 4;
    }

    public int getBottomMargin() {
        return 8;
    }

    static class ExpertProductChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.win_info_tv)
        TextView winInfoTv;

        @BindView(R.id.type_name_tv)
        TextView typeNameTv;

        @BindView(R.id.product_name_tv)
        TextView productNameTv;

        @BindView(R.id.red_dot_view)
        View redDotView;

        private HomePageBean.ExpertProductBean bean;
        private int type = TYPE_HOME;


        public ExpertProductChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setBean(HomePageBean.ExpertProductBean bean) {
            this.bean = bean;
        }


        void setType(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            if (bean == null) {
                return;
            }
            // Compares the entry's member id with the logged-in member's id and passes true to
            // openUserCenter only when they match.
            boolean ownCenter = TextUtils.equals(bean.getMemberId(), UserSession.getMemberId()) ;
            IntentUtils.openUserCenter(v.getContext(),ownCenter,bean.getMemberId());

            // The home values are the defaults. Only TYPE_FAMOUS replaces both the event id and
            // the label, so an unknown type still logs as home.
            String label = "首页-热点-达人推介-"+bean.getName();
            String eventId = "10112";

            if (type == TYPE_HOME){
                label = "首页-热点-达人推介-"+bean.getName();
            }else if (type ==TYPE_FAMOUS){
                eventId = "20205";
                label = "名家推介-名家推介-攻略-民间达人-"+bean.getName();
            }

            //统计
            StatisticsManager.logEvent(v.getContext(),eventId,label);
        }
    }

}
