/*
 * Draws one match card in the chat section's horizontal strip: home and away team images and
 * names, date, time and a row of tags. onBindViewHolder fills the views, gives the flow layout a
 * new ChatTagAdapter over the entity's tags, and stores the entity on the holder. The holder's
 * click converts the entity id with NumberUtils.toInt and opens DKLiveActivity with it.
 * ChatTagAdapter supplies both RecyclerFlowLayout's createView hook and the usual getView, and
 * both inflate the same tag layout.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ViewFinder;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.List;

public class DiscoveryChatItemID extends AdapterDelegate<DiscoveryIndexInfo.ChatListEntity, DiscoveryChatItemID.ChatHolder> {
    @Override
    public ChatHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_discovery_chat, parent, false);
        return new ChatHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, DiscoveryIndexInfo.ChatListEntity entity, RecyclerView.Adapter adapter, ChatHolder holder, int position) {
        ImageLoader.getInstance().display(entity.getHteamImg(), holder.mHostImgIv);
        holder.mHostNameTv.setText(entity.getHteam());
        ImageLoader.getInstance().display(entity.getAteamImg(), holder.mAwayImgIv);
        holder.mAwayNameTv.setText(entity.getAteam());
        holder.mDateTv.setText(entity.getDate());
        holder.mTimeTv.setText(entity.getTime());
        RecyclerFlowLayout flowLayout = holder.mFlowLayout;
        // A new adapter is built on every bind, so a recycled card shows only the current match's
        // tags.
        ChatTagAdapter ad = new ChatTagAdapter(flowLayout.getContext(), entity.getTag());
        flowLayout.setAdapter(ad);
        // Set after the views are filled, so a click acts on the match being shown. It stays null
        // until the first bind, and until then clicks do nothing.
        holder.entity = entity;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryIndexInfo.ChatListEntity;
    }

    static class ChatHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.host_img_iv)
        ImageView mHostImgIv;
        @BindView(R.id.host_name_tv)
        TextView mHostNameTv;
        @BindView(R.id.date_tv)
        TextView mDateTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.away_img_iv)
        ImageView mAwayImgIv;
        @BindView(R.id.away_name_tv)
        TextView mAwayNameTv;
        @BindView(R.id.flow_layout)
        RecyclerFlowLayout mFlowLayout;
        DiscoveryIndexInfo.ChatListEntity entity;

        ChatHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            Context ctx = view.getContext();
            // Each card is 40dp narrower than the app screen width. For example, on a 1080px
            // screen where dip2px(40) returns 120, the card is 960px wide. The LayoutParams read
            // here exist because onCreateViewHolder inflates with the parent.
            layoutParams.width = ViewSizeUtil.getAppScreenWidth(ctx) - AbViewUtil.dip2px(ctx, 40);
            view.setLayoutParams(layoutParams);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (entity == null)
                return;
            Context ctx = v.getContext();
            // createIntent takes an int, so the entity id is converted with NumberUtils.toInt
            // first.
            Intent intent = DKLiveActivity.createIntent(ctx,
                    NumberUtils.toInt(entity.getId()));
            ctx.startActivity(intent);
        }
    }

    /**
     * Serves the tags of one match to RecyclerFlowLayout through createView and to list-style
     * callers through getView.
     */
    static class ChatTagAdapter extends ArrayAdapter<DiscoveryIndexInfo.TagEntity> implements RecyclerFlowLayout.ItemAdapter {

        public ChatTagAdapter(@NonNull Context context, @NonNull List<DiscoveryIndexInfo.TagEntity> objects) {
            // Passes 0 as the layout resource. getView is overridden and inflates
            // item_discovery_chat_tag itself, so that resource is not used for these views.
            super(context, 0, objects);
        }

        @Override
        public View createView(ViewGroup parent) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_discovery_chat_tag, parent, false);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Reuses convertView when one is given and inflates only when it is null. Both child
            // views are then looked up again on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_discovery_chat_tag, parent, false);
            }

            ImageView iconIv = (ImageView) ViewFinder.findView(convertView, R.id.icon_iv);
            TextView textTv = (TextView) ViewFinder.findView(convertView, R.id.text_tv);
            DiscoveryIndexInfo.TagEntity tagEntity = getItem(position);
            // A null tag leaves a reused view showing whatever it held before.
            if (tagEntity != null) {
                ImageLoader.display2(tagEntity.getIcon(), iconIv);
                textTv.setText(tagEntity.getText());
            }

            return convertView;
        }
    }
}
