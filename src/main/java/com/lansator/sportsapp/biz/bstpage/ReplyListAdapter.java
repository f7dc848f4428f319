/*
 * Builds the rows of the reply list from NewsReplyModel.DataEntity items and handles the like
 * button on each row. getView inflates or recycles a row, fills in the avatar, name, time, content
 * and like count, and shows the quoted block when the entry cites another comment. Tapping the
 * like count sends a request, and when the server accepts it the entry is updated in place and the
 * list redraws. The fields items, inflater, imageLoader and photoOptions come from
 * ImageBaseAdapter.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ImageBaseAdapter;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.NewsReplyModel;
import com.lansator.sportsapp.model.PraiseModel;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class ReplyListAdapter extends ImageBaseAdapter {
    /**
     * Reassigned on every getView call to the holder of the row being bound.
     */
    private ViewHolder holder;

    public ReplyListAdapter(Context context, List<NewsReplyModel.DataEntity> list) {
        super(context);
        // Keeps the caller's list itself, so changes the activity makes to it appear after
        // notifyDataSetChanged.
        items = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NewsReplyModel.DataEntity comment = (NewsReplyModel.DataEntity) getItem(position);
        // A new row is inflated and stores its holder as the tag, while a recycled row reuses that
        // holder, so view lookups run once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_reply_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        imageLoader.displayImage(comment.getHeadImgUrl(), holder.ivAvatar, photoOptions);
        holder.tvName.setText(comment.getNickName());
        holder.tvTime.setText(comment.getCommentTime());
        holder.tvContent.setText(comment.getContent());
        // This container is hidden on every bind, whatever the entry holds.
        holder.llChildLayout.setVisibility(View.GONE);
        holder.tvZan.setText(comment.getPraiseCount() + "");
        // The listener is replaced on each bind, so it captures the entry now shown in this row
        // rather than one from an earlier position.
        holder.tvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redirects to login and stops if no user is logged in.
                if (!AppHelper.checkLoginOrRedirect((Activity) v.getContext())) return;
                // An entry that is already liked only shows a toast and sends no request.
                if (comment.isPraise()) {
                    Toast.makeText(holder.tvZan.getContext(), "已点赞", Toast.LENGTH_SHORT).show();
                    return;
                }
                String url = "http://praise.example/Comment/AddPraiseCount?id=" + comment.getId() + "&userId=" + MyApplication.getLoginUserInfo().getUserId();
                Log.e("aa", url);
                AbHttpUtil mAbHttpUtil = new AbHttpUtil(v.getContext());
                mAbHttpUtil.get(url, new AbStringHttpResponseListener() {
                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        super.onFailure(statusCode, content, error);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        PraiseModel model = JsonHelper.fromJson(content, PraiseModel.class);
                        if (model != null) {
                            // Code 0 counts as accepted. The entry is marked liked and its count
                            // goes up locally, for example from 5 to 6, without refetching the
                            // list.
                            if (model.getCode() == 0) {
                                comment.setPraise(true);
                                comment.setPraiseCount(comment.getPraiseCount() + 1);
                                notifyDataSetChanged();
                            } else if (!TextUtils.isEmpty(model.getMsg())) {
                                Toast.makeText(holder.tvZan.getContext(), model.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });

        // Both branches set the visibility, because a recycled row may still show the block from
        // its previous entry.
        if (comment.getCiteComment() != null) {
            holder.llChild.setVisibility(View.VISIBLE);
            holder.tvCommenterChildName.setText(comment.getCiteComment().getNickName());
            holder.tvCommenterChildcontent.setText(comment.getCiteComment().getContent());
        } else {
            holder.llChild.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_commenterChildName)
        TextView tvCommenterChildName;
        @BindView(R.id.tv_commenterChildcontent)
        TextView tvCommenterChildcontent;
        @BindView(R.id.ll_child)
        LinearLayout llChild;
        @BindView(R.id.tv_commenter1Name)
        TextView tvCommenter1Name;
        @BindView(R.id.tv_commenter1content)
        TextView tvCommenter1content;
        @BindView(R.id.ll_child_layout1)
        LinearLayout llChildLayout1;
        @BindView(R.id.tv_commenter2Name)
        TextView tvCommenter2Name;
        @BindView(R.id.tv_commenter2content)
        TextView tvCommenter2content;
        @BindView(R.id.ll_child_layout2)
        LinearLayout llChildLayout2;
        @BindView(R.id.tv_moreComment)
        TextView tvMoreComment;
        @BindView(R.id.ll_child_layout)
        LinearLayout llChildLayout;
        @BindView(R.id.root_layout)
        RelativeLayout rootLayout;

        ViewHolder(View view) {
            // Binds the annotated fields against the inflated row view.
            ButterKnife.bind(this, view);
        }
    }
}
