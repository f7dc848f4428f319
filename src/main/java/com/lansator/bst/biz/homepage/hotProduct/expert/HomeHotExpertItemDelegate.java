/*
 * Renders one ranked expert row in a delegating RecyclerView adapter and opens that expert's
 * detail screen when the row is tapped. The adapter picks this delegate through isForViewType for
 * HomeHotExpertItem objects. It then inflates the rank row in onCreateViewHolder and fills it in
 * onBindViewHolder. Binding stores the item on the holder, and the holder's click listener reads
 * that item to get the expert id.
 */
package com.lansator.bst.biz.homepage.hotProduct.expert;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.model.home.hot.HomeHotExpertItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

public class HomeHotExpertItemDelegate extends AdapterDelegate<HomeHotExpertItem,HomeHotExpertItemDelegate.ExpertHolder> {
    @Override
    public ExpertHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        View view = inflater.inflate(R.layout.item_home_hot_expert_rank,parent,false);
        return new ExpertHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomeHotExpertItem item, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        ImageLoader.getInstance().display(item.getHead(),holder.mHeadIv);
        // Rank comes from the zero-based adapter position, so position 0 shows "NO.1" and position
        // 4 shows "NO.5".
        String numStr = String.format(Locale.getDefault(),"NO.%d",position+1);
        holder.mNumTv.setText(numStr);
        holder.mNameTv.setText(item.getExpertName());
        holder.mSummaryTv.setText(item.getSummary());
        // A null or empty buyer count hides the line. The else branch sets VISIBLE explicitly
        // because a recycled holder may still be hidden from an earlier item.
        if(TextUtils.isEmpty(item.getPerson())){
            holder.mPersonTv.setVisibility(View.GONE);
        }else{
            holder.mPersonTv.setVisibility(View.VISIBLE);
            String s = "近3月购买人数：[%s]";
            s = String.format(s,item.getPerson());
            // The formatted text, with the count in square brackets, goes through
            // SpanUtil.highlight together with the app's main colour.
            Spanned spanned = SpanUtil.highlight(s,
                    new int[]{ContextCompat.getColor(holder.mPersonTv.getContext(),R.color.main_color)});
            holder.mPersonTv.setText(spanned);
        }
        // Stored on each bind so that a click on a recycled row opens the expert now shown, not
        // the one bound before.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof HomeHotExpertItem;
    }

    static class ExpertHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.head_iv)
        CircleImageView     mHeadIv;
        @BindView(R.id.num_tv)
        TextView            mNumTv;
        @BindView(R.id.name_tv)
        TextView            mNameTv;
        @BindView(R.id.summary_tv)
        TextView            mSummaryTv;
        @BindView(R.id.person_tv)
        TextView            mPersonTv;

        HomeHotExpertItem item;
        public ExpertHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class. This must happen
            // before onBindViewHolder touches them.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Stays null until the first bind, so a tap before that does nothing.
            if(item != null){
                Context context = v.getContext();
                context.startActivity(ExpertDetailActivity.createIntent(context,item.getExpertId()));
            }
        }
    }
}
