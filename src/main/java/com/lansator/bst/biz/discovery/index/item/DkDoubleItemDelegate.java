/*
 * Shows a row of up to two cover images, and each image opens the live page of its entry. The item
 * type is a List of DiscoveryShowDkListInfo.ListEntity, which isForViewType recognises by its
 * first element. The holder sets its own height from the screen width when it is created. bind
 * loads covers only when the list has changed, and onClick maps the tapped image to index 0 or 1
 * of the stored list.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.discovery.DiscoveryShowDkListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

/**
 * Description :每行显示两列item
 */

public class DkDoubleItemDelegate extends AdapterDelegate<List<DiscoveryShowDkListInfo.ListEntity>, DkDoubleItemDelegate.DkDoubleViewHolder> {
    @Override
    public DkDoubleViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_discovery_show_dk_double, viewGroup, false);
        return new DkDoubleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<DiscoveryShowDkListInfo.ListEntity> item, RecyclerView.Adapter adapter, DkDoubleViewHolder holder, int position) {
        holder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object d) {
        // A list matches only when it is non-empty and its first element is the right entity type;
        // later elements are not checked. Because empty lists are rejected here, bind can read
        // index 0 without checking the size.
        if (!(d instanceof List)) {
            return false;
        }
        List l = (List) d;
        return !l.isEmpty() && l.get(0) instanceof DiscoveryShowDkListInfo.ListEntity;
    }

    static class DkDoubleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Width-to-height ratio for each cover cell: height = width × 300 / 340.
         */
        static final int ASPECT_WIDTH = 340;
        static final int ASPECT_HEIGHT = 300;
        ImageView leftImage;
        ImageView rightImage;
        List<DiscoveryShowDkListInfo.ListEntity> items;

        public DkDoubleViewHolder(View itemView) {
            super(itemView);
            leftImage = itemView.findViewById(R.id.img1_iv);
            rightImage = itemView.findViewById(R.id.img2_iv);
            Context context = itemView.getContext();
            // Layout params exist here because onCreateViewHolder inflates with the parent
            // ViewGroup, which supplies them even though the view is not attached.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Integer arithmetic, left to right: the screen width minus 24dp, halved for two
            // columns, then scaled by the ratio. With a 1080 px screen and 24dp = 72 px: (1080 −
            // 72) / 2 = 504, and 504 × 300 / 340 = 444 px.
            lp.height = (ViewSizeUtil.getAppScreenWidth(context)
                    - AbViewUtil.dip2px(context,24))/2*ASPECT_HEIGHT/ASPECT_WIDTH;
            itemView.setLayoutParams(lp);

            leftImage.setOnClickListener(this);
            rightImage.setOnClickListener(this);
        }

        public void bind(List<DiscoveryShowDkListInfo.ListEntity> item) {
            // When ListUtils.listsEqual reports the new list equal to the one already shown, the
            // images are not reloaded, so rebinding the same row does no image work.
            if (!ListUtils.listsEqual(items, item)) {
                items = item;
                ImageLoader.displayTransformed(items.get(0).getSmallCover(), leftImage, 4, R.drawable.imgdefault);
                if (item.size() > 1) {
                    rightImage.setVisibility(View.VISIBLE);
                    ImageLoader.displayTransformed(items.get(1).getSmallCover(), rightImage, 4, R.drawable.imgdefault);
                } else {
                    // INVISIBLE rather than GONE keeps the empty slot's space, so a single cover
                    // stays in the left column.
                    rightImage.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Ignores taps that arrive before any bind.
            if (items == null || items.isEmpty()) {
                return;
            }
            DiscoveryShowDkListInfo.ListEntity clickedItem = null;
            int viewId = v.getId();
            if (viewId == R.id.img1_iv) {
                clickedItem = items.get(0);
            } else if (viewId == R.id.img2_iv && items.size() > 1) {
                clickedItem = items.get(1);
            }

            if (clickedItem != null) {
                // The entity id is a string and is converted to long for the live page's intent.
                long id = NumberUtils.toLong(clickedItem.getId());
                Intent intent = DKLiveActivity.createIntent(v.getContext(), id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);
            }
        }
    }
}
