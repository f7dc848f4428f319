/*
 * Adapter delegate that inflates and fills the rows of the successful-inviter list. isForViewType
 * lets the adapter route every ShareInviterInfo.InviterEntity item here. onCreateViewHolder
 * inflates the row layout into an InviterHolder, and onBindViewHolder loads the avatar with Glide
 * and sets the nickname and time text. The context passed to the constructor is kept for Glide and
 * its transformations.
 */
package com.lansator.bst.biz.share.invitation.user;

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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.share.ShareInviterInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;

import java.util.List;

public class ShareInviterItemDelegate extends AdapterDelegate<ShareInviterInfo.InviterEntity, ShareInviterItemDelegate.InviterHolder> {
    private Context context;

    public ShareInviterItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public InviterHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int delegateType) {
        // With attachToRoot false, the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View itemView = inflater.inflate(R.layout.item_share_inviter_list, parent, false);
        return new InviterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> data, ShareInviterInfo.InviterEntity item, RecyclerView.Adapter adapter, InviterHolder holder, int delegateType) {
        // Transformations run in array order: the image is first center-cropped to the view's
        // bounds, then its corners are rounded with radius 42, and the result is cross-faded in.
        Glide.with(context).load(item.getIcon()).transform(new BitmapTransformation[] {
                new CenterCrop(context),
                new RoundedCornerTransform(context, 42)
        }).crossFade().into(holder.iconIv);
        holder.nameTv.setText(item.getNickname());
        holder.timeTv.setText(item.getTime());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The choice rests on the item's type alone; its content plays no part.
        return item instanceof ShareInviterInfo.InviterEntity;
    }

    static class InviterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;

        InviterHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching binding class; the
            // fields stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
