/*
 * Renders one followed-expert entry in a delegating RecyclerView adapter. isForViewType claims
 * ExpertAttentionModel.ListEntity items, and onCreateViewHolder inflates the row. onBindViewHolder
 * fills the avatar, name and description. A tap on the cancel view goes to the caller's shared
 * listener, which can read the bound entity back from the view's tag, while a tap anywhere on the
 * row opens the expert detail screen.
 */
package com.lansator.bst.biz.attention.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.attention.ExpertAttentionModel;

import java.util.List;

public class ExpertAttentionDelegate extends AdapterDelegate<ExpertAttentionModel.ListEntity,ViewHolder> {

    Context context;
    View.OnClickListener clickListener;

    public ExpertAttentionDelegate(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflates with the stored context instead of the supplied inflater; attachToRoot false
        // leaves adding the row to its parent to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_new_expert_attention,parent,false);
        return new ViewHolder(context,itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, ExpertAttentionModel.ListEntity item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {

        holder.setImageUrl(R.id.expert_attention_img_iv,item.getExpertHeadImg())
                .setText(R.id.expert_attention_name_tv,item.getExpertName())
                .setTag(R.id.expert_cancel_tv,item)
                .setText(R.id.expert_desc,item.getDesc())
                .setOnClickListener(R.id.expert_cancel_tv,clickListener)
                .setOnClickListener(R.id.expert_attention_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转
                        context.startActivity(ExpertDetailActivity.createIntent(context,item.getExpertId()+""));
                    }
                });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ExpertAttentionModel.ListEntity;
    }
}
