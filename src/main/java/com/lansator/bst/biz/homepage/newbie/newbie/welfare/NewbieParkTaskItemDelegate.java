/*
 * Shows one task row per TaskListEntity. isForViewType claims those entities, and onBindViewHolder
 * loads the icon, fills the title and description, and stores the entity on the holder. A click on
 * the finish view reads that stored entity, requires a logged-in user, and then opens a screen
 * chosen by the task id.
 */
package com.lansator.bst.biz.homepage.newbie.newbie.welfare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.user.award.UserRewardActivity;
import com.lansator.bst.biz.user.award.share.QuickShareActivity;
import com.lansator.bst.model.home.newbie.NewbieParkListData;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;

import java.util.List;

public class NewbieParkTaskItemDelegate extends AdapterDelegate<NewbieParkListData.TaskListEntity, NewbieParkTaskItemDelegate.TaskHolder> {
    @Override
    public TaskHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_newbie_park_task,parent,false);
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items,NewbieParkListData.TaskListEntity item, RecyclerView.Adapter adapter, TaskHolder holder, int position) {

        ImageLoader.display(item.getIcon(),holder.mIconIv,R.drawable.shape_solid_gray);

        holder.mTitleTv.setText(item.getTitle());
        holder.mDescTv.setText(item.getDesc());
        // Stored so the click handler acts on the entity currently bound; each rebind of a
        // recycled holder overwrites it.
        holder.task = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof NewbieParkListData.TaskListEntity;
    }

    static class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;

        /**
         * Null until the first bind; onViewClicked ignores clicks while it is null.
         */
        NewbieParkListData.TaskListEntity task;

        public TaskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.finish_tv)
        public void onViewClicked(View view) {
            if(task == null){
                return;
            }

            final Context context = view.getContext();
            // The view's context is cast to Activity for the login check, and the click stops here
            // when checkLoginOrRedirect returns false.
            if(!AppHelper.checkLoginOrRedirect((Activity) context)) return;

            String taskId = task.getTaskId();
            // Only the sign-in and share task ids open a screen; any other id matches no case, and
            // the click does nothing.
            switch (taskId){
                case NewbieParkListData.TASK_SIGN:
                    context.startActivity(new Intent(context,UserRewardActivity.class));
                    break;
                case NewbieParkListData.TASK_SHARE:
                    context.startActivity(new Intent(context, QuickShareActivity.class));
                    break;
            }
        }
    }
}
