/*
 * Renders the header row of each group in the standings list. GroupTitle carries the group text
 * set by DataScoreFragment, and isForViewType routes those objects here. onBindViewHolder appends
 * 组 to the text, so group "A" shows as "A组".
 */
package com.lansator.bst.biz.worldCup.data.score;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 世界杯资料-小组title
 */
public class WorldCupDataGroupTitleID extends AdapterDelegate<WorldCupDataGroupTitleID.GroupTitle, WorldCupDataGroupTitleID.GroupTitleHolder> {

    @NonNull
    @Override
    public GroupTitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_world_cup_data_group_title, parent, false);
        return new GroupTitleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> data, @NonNull GroupTitle item, @NonNull RecyclerView.Adapter adapter, @NonNull GroupTitleHolder viewHolder, int position) {
        viewHolder.titleTv.setText(String.format("%s组", item.getGroup()));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof GroupTitle;
    }

    static class GroupTitleHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder with findViewById rather than through ButterKnife.
         */
        TextView titleTv;

        public GroupTitleHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.group_tv);
        }
    }

    /**
     * Plain carrier for the group text. Its type alone routes a row to this delegate.
     */
    public static class GroupTitle {
        String group;

        public GroupTitle(String group) {
            this.group = group;
        }

        public String getGroup() {
            return group;
        }
    }
}
