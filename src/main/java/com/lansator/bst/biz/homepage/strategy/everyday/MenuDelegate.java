/*
 * Binds one menu entry into a grid cell: an image with a gray placeholder, a name, and an optional
 * "new" badge. Taps go to a MenuListener. The holder installs one click handler when it is
 * created. That handler reports the menu and listener that the latest bind stored on the holder,
 * so each recycled cell reports the entry it currently shows.
 */
package com.lansator.bst.biz.homepage.strategy.everyday;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.strategy.everyday.EverydayStrategyInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class MenuDelegate extends AdapterDelegate<EverydayStrategyInfo.Menu, MenuDelegate.MenuHolder> {
    /**
     * Copied into each holder at bind time, so calling setListener later only affects cells bound
     * afterwards.
     */
    private MenuListener listener;

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    @Override
    public MenuHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_everyday_strategy_menu_options, parent, false);
        return new MenuHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, final EverydayStrategyInfo.Menu item, RecyclerView.Adapter adapter, MenuHolder holder, int position) {

        ImageLoader.display(item.getImg(), holder.imageView, R.drawable.shape_solid_gray);
        holder.nameView.setText(item.getName());

        // A null or empty value hides the badge, and any other value is loaded as the badge image.
        // Both branches set visibility because a recycled cell may still show the previous entry's
        // badge.
        if (TextUtils.isEmpty(item.getHasNew())) {
            holder.newView.setVisibility(View.GONE);
        } else {
            holder.newView.setVisibility(View.VISIBLE);
            ImageLoader.display(item.getHasNew(), holder.newView, 0);
        }

        // Stored so the handler created in the constructor reports this entry and not an earlier
        // one.
        holder.menu = item;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof EverydayStrategyInfo.Menu;
    }

    static class MenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private ImageView newView;
        private TextView nameView;

        private EverydayStrategyInfo.Menu menu;
        private MenuListener listener;

        MenuHolder(@NonNull View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.img_iv);
            newView = (ImageView) itemView.findViewById(R.id.new_iv);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both values stay null until the first bind, so a tap before then does nothing.
            if (listener != null && menu != null) {
                listener.onMenuClick(menu);
            }
        }
    }
}
