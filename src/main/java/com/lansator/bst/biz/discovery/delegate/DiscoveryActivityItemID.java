/*
 * Draws one activity entry inside a section's nested list: a banner image sized to a fixed aspect
 * ratio, a title and an introduction. onBindViewHolder fills the views and stores the entity on
 * the holder. A click on the row reads that entity and opens DKDetailActivity with its id.
 */
package com.lansator.bst.biz.discovery.delegate;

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

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.dk.detailed.DKDetailActivity;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class DiscoveryActivityItemID extends AdapterDelegate<DiscoveryIndexInfo.ActListEntity, DiscoveryActivityItemID.ActivityHolder> {
    @Override
    public ActivityHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_discovery_activity, parent,false);
        return new ActivityHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, DiscoveryIndexInfo.ActListEntity entity, RecyclerView.Adapter adapter, ActivityHolder holder, int position) {
        ImageLoader.getInstance().display(entity.getListImg(), holder.mImgIv);
        holder.mTitleTv.setText(entity.getTitle());
        holder.mIntroducedTv.setText(entity.getIntroduced());
        // Stored after the views are filled, so a click acts on the entry being shown. Before the
        // first bind it is null, and clicks are ignored.
        holder.entity = entity;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryIndexInfo.ActListEntity;
    }

    static class ActivityHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * Width and height of the banner's aspect ratio; they are used only to derive the image
         * height.
         */
        private static final int RATIO_WIDTH = 690;
        private static final int RATIO_HEIGHT = 350;
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.introduced_tv)
        TextView mIntroducedTv;
        DiscoveryIndexInfo.ActListEntity entity;
        ActivityHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            Context ctx = view.getContext();
            ViewGroup.LayoutParams params = mImgIv.getLayoutParams();
            int w = ViewSizeUtil.getAppScreenWidth(ctx) - AbViewUtil.dip2px(ctx, 32);
            // The height follows from the width at 690:350. Multiplying before dividing keeps
            // integer division from losing much. For example, with a 1080px screen and dip2px(32)
            // returning 96, w is 984 and the height is 984*350/690 = 499. The image width is left
            // as the layout sets it.
            params.height = w * RATIO_HEIGHT / RATIO_WIDTH;
            mImgIv.setLayoutParams(params);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Null until the first bind, so an early tap does nothing.
            if (entity == null)
                return;
            Context ctx = v.getContext();
            ctx.startActivity(DKDetailActivity.newIntent(ctx, entity.getId()));
        }
    }
}
