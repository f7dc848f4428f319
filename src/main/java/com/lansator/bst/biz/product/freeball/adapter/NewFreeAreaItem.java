/*
 * Binds a NewFreeModel.ListBean row: expert name, title, other info, and the head image through
 * ImageLoader.displayCircle. It uses its own ButterKnife-bound holder instead of the shared base
 * holder. All rows share one click listener supplied by the caller.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.freeArea.NewFreeModel;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class NewFreeAreaItem extends AdapterDelegate<NewFreeModel.ListBean,NewFreeAreaItem.ViewHolder> {

    Context context;
    /**
     * One listener for every row; the rows differ only by the tag set on new_free_view.
     */
    View.OnClickListener clickListener;

    public NewFreeAreaItem(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_new_free_list,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof NewFreeModel.ListBean;
    }

    @Override
    public void onBindViewHolder(List<?> items, NewFreeModel.ListBean item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        holder.expert_tv.setText(item.getExpertName());
        holder.title_tv.setText(item.getTitle());
        holder.other_info_tv.setText(item.getOtherInfo());
        holder.expert_tv.setText(item.getExpertName());
        // The tag carries this row's item, so the shared listener can get it from the clicked
        // view; each bind replaces the tag left by the previous item.
        holder.new_free_view.setTag(item);
        holder.new_free_view.setOnClickListener(clickListener);
        ImageLoader.displayCircle(item.getHeadImg(), holder.expert_iv);
    }

    /**
     * Its fields are package-private so the binding class can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.other_info_tv)
        TextView other_info_tv;
        @BindView(R.id.expert_iv)
        ImageView expert_iv;
        @BindView(R.id.new_free_view)
        LinearLayout new_free_view;
        @BindView(R.id.expert_tv)
        TextView expert_tv;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the annotated fields through the binding class; without this call every field
            // stays null and binding fails.
            ButterKnife.bind(this,itemView);
        }
    }

}
