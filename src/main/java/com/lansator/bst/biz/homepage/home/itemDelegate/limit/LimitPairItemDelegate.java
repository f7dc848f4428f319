/*
 * Shows one page of the limited list: up to two LimitBean images side by side, each opening its
 * URL when tapped. isForViewType accepts any non-empty List whose first element is a LimitBean,
 * which matches the pages built by HomeLimitItemDelegate. The holder sets the row height from the
 * screen width once, in its constructor, and keeps the last list it bound. Each image's target URL
 * is stored in that view's content description, and onClick reads it back from there.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.limit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;

import java.util.List;

/**
 * 限时-双栏
 */

public class LimitPairItemDelegate extends AdapterDelegate<List<HomePageBean.LimitBean>, LimitPairItemDelegate.LimitPairHolder> {

    @Override
    public LimitPairHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int itemViewType) {
        View view = inflater.inflate(R.layout.item_home_page_limit_two, parent, false);
        return new LimitPairHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull List<HomePageBean.LimitBean> item, RecyclerView.Adapter adapter, @NonNull LimitPairHolder holder, int position) {
        holder.bindItems(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {

        if (item instanceof List) {

            List list = (List) item;

            // Only the first element is checked, and an empty list never matches.
            if (list.size() > 0 && list.get(0) instanceof HomePageBean.LimitBean) {

                return true;

            }
        }
        return false;
    }


    static final class LimitPairHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private static final int IMAGE_RATIO_WIDTH = 168;
        private static final int IMAGE_RATIO_HEIGHT = 60;

        private ImageView image1;
        private ImageView image2;

        /**
         * The last pair bound. bindItems compares against it to skip reloading images for an
         * unchanged pair.
         */
        private List<HomePageBean.LimitBean> items;

        public LimitPairHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            image1 = itemView.findViewById(R.id.img1_iv);
            image2 = itemView.findViewById(R.id.img2_iv);

            // 高度按照比例计算
            int imageWidth = (ViewSizeUtil.getScreenWidth(context) - AbViewUtil.dip2px(context, 42f)) / 2;
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Each image is half of the screen width minus 42dp, and the row height keeps a 168:60
            // ratio to that width. Example: a 1080px screen at 3x density loses 126px, leaving a
            // width of 477, so the height is 477 * 60 / 168 = 170 after integer division.
            lp.height = imageWidth * 60 / 168;
            itemView.setLayoutParams(lp);

            // Both images share this holder as their listener; onClick tells them apart only by
            // the URL each carries.
            image1.setOnClickListener(this);
            image2.setOnClickListener(this);
        }

        public void bindItems(List<HomePageBean.LimitBean> list) {
            if (!ListUtils.listsEqual(this.items, list)) {
                this.items = list;
                bindImages();
            }
        }

        @Override
        public void onClick(View v) {
            // The URL comes from the content description that bindImages set. A null or empty URL
            // means there is nothing to open, as with the cleared second slot.
            String url = v.getContentDescription() == null ? null : v.getContentDescription().toString();

            if(TextUtils.isEmpty(url)) {
                return;
            }
            IntentUtils.openUrl(v.getContext(), url);
        }

        /**
         * Reads entry 0 without a size check, relying on the non-empty first element that
         * isForViewType requires.
         */
        private void bindImages() {
            // 绑定数据
            HomePageBean.LimitBean item = this.items.get(0);
            loadImage(item.getImg(), image1);
            image1.setContentDescription(item.getUrl());

            if (this.items.size() > 1) {
                HomePageBean.LimitBean item2 = this.items.get(1);
                image2.setVisibility(View.VISIBLE);
                loadImage(item2.getImg(), image2);
                image2.setContentDescription(item2.getUrl());
            } else {
                // INVISIBLE keeps the second slot's space in the layout. Clearing the description
                // drops any URL left from a pair bound earlier.
                image2.setVisibility(View.INVISIBLE);
                image2.setContentDescription("");
            }
        }

        private void loadImage(String url, ImageView target) {
            Context context = target.getContext();
            // Each image is centre-cropped, then passed to RoundedCornerTransform with 2, and it
            // cross-fades in when loaded.
            Glide.with(context)
                    .load(url)
                    .transform(new BitmapTransformation[]{new CenterCrop(context), new RoundedCornerTransform(context, 2)})
                    .error(0)
                    .placeholder(0)
                    .crossFade()
                    .into(target);
        }
    }
}
