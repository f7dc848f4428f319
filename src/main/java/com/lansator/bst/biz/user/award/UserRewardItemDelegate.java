/*
 * Renders daily reward tasks as fixed-width cells in a RecyclerView through an AdapterDelegate.
 * isForViewType claims UserDayRewardInfo.TaskListEntity items, onCreateViewHolder inflates a
 * TaskHolder, and onBindViewHolder fills its texts, selected state, "get" label and left and right
 * progress views. The listener given to setListener is copied into each holder only at bind time,
 * so it must be set before items are bound for taps to reach it. Tapping the icon then passes the
 * holder's current task to onTaskClick.
 */
package com.lansator.bst.biz.user.award;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.user.UserDayRewardInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class UserRewardItemDelegate extends AdapterDelegate<UserDayRewardInfo.TaskListEntity, UserRewardItemDelegate.TaskHolder> {

    /**
     * Receives the task whose icon was tapped; it is called only when the holder has both a task
     * and a listener.
     */
    public interface TaskClickListener {
        void onTaskClick(UserDayRewardInfo.TaskListEntity item);
    }

    /**
     * May stay null, in which case holders ignore taps.
     */
    private TaskClickListener listener;

    public void setListener(TaskClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TaskHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the cell layout params from the parent
        // without attaching it; TaskHolder's constructor needs those params to be non-null to set
        // the width.
        View v = inflater.inflate(R.layout.item_user_reward_day_task, parent, false);
        return new TaskHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, UserDayRewardInfo.TaskListEntity item, RecyclerView.Adapter adapter, TaskHolder holder, int position) {
        holder.mTitleTv.setText(item.getTitle());
        holder.mRewardValueTv.setText(item.getRewardValue());
        holder.mRewardNameTv.setText(item.getRewardName());
        // showRed drives the selected state of the icon and both reward texts together, so
        // state-dependent drawables or colors in the layout switch as one.
        setSelectedState(holder, item.showRed());

        // TextUtils.equals does not throw on a null status; any status other than TASK_STATUS_GET
        // hides the label with GONE, which also removes its space.
        boolean showGet = TextUtils.equals(UserDayRewardInfo.TASK_STATUS_GET, item.getStatus());
        holder.mGetTv.setVisibility(showGet ? View.VISIBLE : View.GONE);
        setProgressState(holder.mLeftProgressView, item.getLeftStatus());
        setProgressState(holder.mRightProgressView, item.getRightStatus());

        // Recycled holders are rebound to other tasks, so the current task and listener are stored
        // here on every bind and read by onClick at tap time.
        holder.listener = listener;
        holder.task = item;
    }

    private void setSelectedState(TaskHolder holder, boolean show) {
        holder.mIconIv.setSelected(show);
        holder.mRewardNameTv.setSelected(show);
        holder.mRewardValueTv.setSelected(show);
    }

    /**
     * Maps a side status to visibility and color; INVISIBLE keeps the view's space so the cell
     * does not shift. A status matching no case leaves the view as the last bind set it, which on
     * a recycled holder is the previous task's state.
     */
    public void setProgressState(View progressView, int status) {
        switch (status) {
            case UserDayRewardInfo.SIDE_STATUS_INVISIBLE:
                progressView.setVisibility(View.INVISIBLE);
                break;
            case UserDayRewardInfo.SIDE_STATUS_GRAY:
                progressView.setVisibility(View.VISIBLE);
                progressView.setBackgroundColor(ContextCompat.getColor(progressView.getContext(), R.color.bgColor));
                break;
            case UserDayRewardInfo.SIDE_STATUS_RED:
                progressView.setVisibility(View.VISIBLE);
                progressView.setBackgroundColor(ContextCompat.getColor(progressView.getContext(), R.color.red_bounced));
                break;
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof UserDayRewardInfo.TaskListEntity;
    }

    /**
     * Holds one cell's views, bound by ButterKnife, plus the task and listener last assigned in
     * onBindViewHolder.
     */
    static class TaskHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.left_progress_view)
        View mLeftProgressView;
        @BindView(R.id.right_progress_view)
        View mRightProgressView;
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.get_tv)
        TextView mGetTv;
        @BindView(R.id.reward_value_tv)
        TextView mRewardValueTv;
        @BindView(R.id.reward_name_tv)
        TextView mRewardNameTv;

        private TaskClickListener listener;
        UserDayRewardInfo.TaskListEntity task;

        public TaskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // four items share the screen width
            int width = ViewSizeUtil.getAppScreenWidth(context) / 4;
            // Non-null here only because the cell was inflated with its parent in
            // onCreateViewHolder.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = width;
            itemView.setLayoutParams(lp);
        }

        @OnClick(R.id.icon_iv)
        public void onClick(View v) {
            // Covers a tap before the first bind or with no listener set.
            if (task != null && listener != null) {
                listener.onTaskClick(task);
            }
        }
    }
}
