/*
 * ButterKnife binding for ReplyListAdapter.ViewHolder. Given an inflated row, the constructor
 * looks up every annotated view and stores it in the holder, and unbind sets them back to null.
 * The holder's own constructor calls ButterKnife.bind, which reaches this class. Every id listed
 * here must therefore exist in the row layout with a matching view type, or binding a new row
 * fails.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ReplyListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound, or null once unbind has run.
     */
    private ReplyListAdapter.ViewHolder target;

    @UiThread
    public ReplyListAdapter$ViewHolder_ViewBinding(ReplyListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view cannot be cast to the
        // field's type, and the message names the quoted field.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCommenterChildName = Utils.findRequiredViewAsType(source, R.id.tv_commenterChildName, "field 'tvCommenterChildName'", TextView.class);
        target.tvCommenterChildcontent = Utils.findRequiredViewAsType(source, R.id.tv_commenterChildcontent, "field 'tvCommenterChildcontent'", TextView.class);
        // llChild is the quoted-comment block that the adapter shows or hides for each row.
        target.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
        target.tvCommenter1Name = Utils.findRequiredViewAsType(source, R.id.tv_commenter1Name, "field 'tvCommenter1Name'", TextView.class);
        target.tvCommenter1content = Utils.findRequiredViewAsType(source, R.id.tv_commenter1content, "field 'tvCommenter1content'", TextView.class);
        target.llChildLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_child_layout1, "field 'llChildLayout1'", LinearLayout.class);
        target.tvCommenter2Name = Utils.findRequiredViewAsType(source, R.id.tv_commenter2Name, "field 'tvCommenter2Name'", TextView.class);
        target.tvCommenter2content = Utils.findRequiredViewAsType(source, R.id.tv_commenter2content, "field 'tvCommenter2content'", TextView.class);
        target.llChildLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_child_layout2, "field 'llChildLayout2'", LinearLayout.class);
        target.tvMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_moreComment, "field 'tvMoreComment'", TextView.class);
        // llChildLayout is the container that the adapter hides on every bind.
        target.llChildLayout = Utils.findRequiredViewAsType(source, R.id.ll_child_layout, "field 'llChildLayout'", LinearLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyListAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.ivAvatar = null;
        target.tvName = null;
        target.tvZan = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvCommenterChildName = null;
        target.tvCommenterChildcontent = null;
        target.llChild = null;
        target.tvCommenter1Name = null;
        target.tvCommenter1content = null;
        target.llChildLayout1 = null;
        target.tvCommenter2Name = null;
        target.tvCommenter2content = null;
        target.llChildLayout2 = null;
        target.tvMoreComment = null;
        target.llChildLayout = null;
        target.rootLayout = null;
    }
}
