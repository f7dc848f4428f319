/*
 * Renders each String item as a square store photo that ImageLoader loads from that string. The
 * side length is computed once in the constructor. Each bind sets that size on the image and
 * records in the row's tag whether a divider should follow the row.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class StorePhotoID extends AdapterDelegate<String, StorePhotoID.StorePhotoVH> {

    private int imageSize;

    public StorePhotoID(Context context) {
        // The side is the app screen width divided by 2.7, then truncated. For example, a width of
        // 1080 px gives 400 px, so about two and a half photos fit across the screen.
        imageSize = (int) (ViewSizeUtil.getAppScreenWidth(context) / 2.7f);
    }

    @Override
    public StorePhotoVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_store_photo, parent, false);
        return new StorePhotoVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, String item, RecyclerView.Adapter adapter, StorePhotoVH holder, int position) {
        ImageLoader.getInstance().display(item, holder.imageView);
        // The square size is written into the existing layout params on every bind, so recycled
        // rows always get it.
        holder.imageView.getLayoutParams().width = imageSize;
        holder.imageView.getLayoutParams().height = imageSize;

        // the last item carries no divider
        boolean showDivide = !(adapter.getItemCount() - 1 == position);
        // The tag holds a Boolean: false at the adapter's last position and true everywhere else.
        // For example, with 5 items, positions 0 to 3 get true and position 4 gets false.
        holder.itemView.setTag(showDivide);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any String matches, so every string in the list is treated as an image address.
        return item instanceof String;
    }

    static class StorePhotoVH extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;

        public StorePhotoVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
