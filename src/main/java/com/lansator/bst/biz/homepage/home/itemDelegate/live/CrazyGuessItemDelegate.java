/*
 * Shows a crazy-guess card for a CrazyGuessBean: its title as the question, the names of its first
 * two answers, and its cover image. onBindViewHolder fills the views, sets the holder as the row's
 * click listener and stores the bean on the holder. The holder's onClick ignores taps until a bean
 * is stored. After that it opens the world-cup strategy page and saves a code and label derived
 * from the adapter position. Glide loads the cover through the Context passed at construction.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.live;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;
import java.util.Locale;

/**
 * 首页-疯狂竞猜
 */

public class CrazyGuessItemDelegate extends AdapterDelegate<HomePageBean.CrazyGuessBean, CrazyGuessItemDelegate.CrazyGuessVH> {

    /**
     * Passed in at construction and used as the Glide context for the cover image.
     */
    private Context context;

    public CrazyGuessItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public CrazyGuessVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int itemViewType) {
        View view = inflater.inflate(R.layout.item_home_page_new_guess, parent, false);
        LogUtil.logMessage("TAG","CrazyGuessVH");
        return new CrazyGuessVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull HomePageBean.CrazyGuessBean item, RecyclerView.Adapter adapter, @NonNull CrazyGuessVH holder, int position) {

        holder.questionTv.setText(item.getTitle());

        List<HomePageBean.CrazyGuessBean.AnswerBean> itemList = item.getItems();

        // Answer texts are set only for the answers present. Views for missing answers are not
        // reset here.
        if (itemList != null && !itemList.isEmpty()) {
            int size = itemList.size();
            if (size > 0)
                holder.answerTv1.setText(itemList.get(0).getName());
            if (size > 1)
                holder.answerTv2.setText(itemList.get(1).getName());
        }
        // imgdefault is shown while the cover loads and also when the load fails.
        Glide.with(context)
                .load(item.getImg())
                .asBitmap()
                .placeholder(R.drawable.imgdefault)
                .error(R.drawable.imgdefault)
                .into(holder.coverIcon);
        holder.itemView.setOnClickListener(holder);
        // The bean stored here is what allows onClick to act on taps.
        holder.setBean(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.CrazyGuessBean;
    }

    /**
     * A span of 1 makes this card take a single column in a grid layout.
     */
    @Override
    public int getSpanSize(android.support.v7.widget.GridLayoutManager layoutManager) {
        return 1;
    }

    static class CrazyGuessVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cover_icon)
        RoundedImageView coverIcon;
        @BindView(R.id.question_tv)
        TextView questionTv;
        @BindView(R.id.answer_tv_1)
        TextView answerTv1;
        @BindView(R.id.answer_tv_2)
        TextView answerTv2;
        @BindView(R.id.live_result_iv)
        ImageView liveResultIv;

        /**
         * Null until the first bind; onClick checks it before doing anything.
         */
        private HomePageBean.CrazyGuessBean bean;

        public CrazyGuessVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setBean(HomePageBean.CrazyGuessBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // With no bean, the row has never been bound, so the tap is ignored.
            if (bean == null) return;

            // 处理跳转逻辑
            PageNavigator.getInstance().navigateTo(PageNavigator.WORLD_CUP_STRATEGY, null);
            // Uses the same "%d00%2d" pattern as the ball-king card, so position 5 gives "600 5".
            // Only the label text differs between the two cards.
            String code = String.format(Locale.CHINESE, "%d00%2d", 6, getAdapterPosition());
            String text = String.format(Locale.CHINESE, "首页-疯狂竞猜-%d", getAdapterPosition());
            HomePageDataStore.getInstance().save(v.getContext(), code, text);
        }
    }

}
