/*
 * Renders one list entity per row of a delegate-based RecyclerView adapter. The holder is inflated
 * from a header image layout, and binding loads the entity's image with a 2 dp transform argument.
 * A second image view is shown only at the first position. isForViewType accepts any
 * BallKingHome.ListEntity, so the host adapter routes those items to this delegate.
 */
package com.lansator.bst.biz.ballking.index;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ballKing.BallKingHome;

import java.util.List;

public class BannerAdapter2 extends AdapterDelegate<BallKingHome.ListEntity, BannerAdapter2.BannerHolder> {

    @Override
    public BannerHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_bk_index_header_img, parent, false);
        return new BannerHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, BallKingHome.ListEntity item, RecyclerView.Adapter adapter, BannerHolder holder, int position) {
        // 2 dp is converted to pixels for the device density, so the transform argument keeps the
        // same visual size on every screen.
        int dp2 = AbViewUtil.dip2px(holder.itemView.getContext(), 2);
        ImageLoader.displayTransformed(item.getImg(), holder.imgIv, dp2, 0);
        // Only adapter position 0 shows winIv, and every other row sets it GONE. This also clears
        // the icon from a recycled holder that was once bound at position 0.
        holder.winIv.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof BallKingHome.ListEntity;
    }

    static class BannerHolder extends RecyclerView.ViewHolder {

        ImageView imgIv;
        ImageView winIv;

        public BannerHolder(View itemView) {
            super(itemView);
            imgIv = (ImageView) itemView.findViewById(R.id.img_iv);
            winIv = (ImageView) itemView.findViewById(R.id.win_iv);
        }
    }
}
