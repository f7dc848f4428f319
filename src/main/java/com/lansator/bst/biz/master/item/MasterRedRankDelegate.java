/*
 * Adapter delegate for MasterIndexInfo.RedRankEntity items. It inflates an image layout, loads the
 * entity's image with rounded corners and shows the win_iv image only for index 0. The holder
 * finds its two image views by id once, when it is created.
 */
package com.lansator.bst.biz.master.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.master.MasterIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 首页 大神 红人榜
 */
public class MasterRedRankDelegate extends AdapterDelegate<MasterIndexInfo.RedRankEntity, MasterRedRankDelegate.RedRankHolder> {

    @Override
    public RedRankHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_bk_index_header_img,viewGroup,false);
        return new RedRankHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof MasterIndexInfo.RedRankEntity;
    }

    @Override
    public void onBindViewHolder(List<?> list, MasterIndexInfo.RedRankEntity redRankEntity, RecyclerView.Adapter adapter, RedRankHolder redRankHolder, int i) {
        // The corner radius is given as 2 dp and converted to pixels for the current screen before
        // it is passed to the loader.
        int radius = AbViewUtil.dip2px(redRankHolder.itemView.getContext(), 2);
        ImageLoader.displayTransformed(redRankEntity.getImg(),redRankHolder.image,radius,0);
        // Both branches set visibility, so a recycled holder reused at a later index hides the
        // image again.
        redRankHolder.winImage.setVisibility(i == 0?View.VISIBLE:View.GONE);
    }

    static class RedRankHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView winImage;

        public RedRankHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_iv);
            winImage = (ImageView) itemView.findViewById(R.id.win_iv);

        }
    }
}
