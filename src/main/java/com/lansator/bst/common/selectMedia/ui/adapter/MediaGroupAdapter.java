/*
 * Lists media groups, one row per group, showing the group's first media as a cover, its name and
 * its item count, and reports taps with the row's position and group. setGroups replaces the
 * adapter's own list and refreshes all rows. Each new holder keeps the listener set at the time it
 * is created. Binding stores the group on the holder so a click can report it.
 */
package com.lansator.bst.common.selectMedia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bst.common.selectMedia.bean.MediaGroup;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 图片组adapter
 */
public class MediaGroupAdapter extends RecyclerView.Adapter<MediaGroupAdapter.GroupViewHolder> {

    private Context context;
    private List<MediaGroup> groups;
    /**
     * Public, but like the setter it only reaches holders created afterwards, since each holder
     * keeps the listener passed to its constructor.
     */
    public OnGroupClickListener clickListener;

    public MediaGroupAdapter(@NonNull Context context) {
        this.context=context;
        this.groups=new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        MediaGroup group=groups.get(position);
        // The cover comes from the group's first media, so getFirstMedia must return non-null for
        // every bound group or binding throws.
        ImageLoader.getInstance().displayWithPlaceholder(group.getFirstMedia().getPath(),holder.imageView,
                R.drawable.select_picture_default_bg);
        holder.nameText.setText(group.getName());
        // Writes the count followed by the 张 suffix, so 12 gives "12张". Locale.CHINESE fixes the
        // number formatting whatever the device locale is.
        holder.countText.setText(String.format(Locale.CHINESE,"%d张",group.getMediaCount()));
        holder.setGroup(group);
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return groups==null?0:groups.size();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.item_select_media_group,parent,false);

        GroupViewHolder holder=new GroupViewHolder(view,clickListener);

        return holder;
    }

    public void setGroups(List<MediaGroup> groups) {
        // A null list is ignored and the current groups stay shown.
        if (groups==null) return;

        this.groups.clear();
        this.groups.addAll(groups);

        notifyDataSetChanged();
    }

    public void setClickListener(OnGroupClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        TextView nameText;
        TextView countText;

        MediaGroup group;

        OnGroupClickListener clickListener;

        GroupViewHolder(View itemView, OnGroupClickListener clickListener) {
            super(itemView);
            this.clickListener=clickListener;
            this.imageView=(ImageView)itemView.findViewById(R.id.image_view);
            this.nameText=(TextView)itemView.findViewById(R.id.group_name_tv);
            this.countText=(TextView)itemView.findViewById(R.id.picture_count_tv);
        }

        void setGroup(MediaGroup group) {
            this.group = group;
        }

        @Override
        public void onClick(View v) {
            if (group==null) return;

            // Reports the position at click time, which is RecyclerView.NO_POSITION if the row is
            // mid-update.
            if (clickListener!=null) clickListener.onGroupClick(getAdapterPosition(),group);
        }
    }

    public interface OnGroupClickListener{

        /**
         * 选中item
         * @param position
         * @param group
         */
        void onGroupClick(int position, MediaGroup group);
    }

}
