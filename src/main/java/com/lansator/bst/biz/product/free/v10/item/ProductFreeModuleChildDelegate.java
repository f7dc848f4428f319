/*
 * Renders one module tile, an icon and a title, inside the module grid and routes taps on it.
 * Binding stores the ModuleEntity on the holder; the click handler reads it back and either opens
 * its URL or starts a screen chosen by its type.
 */
package com.lansator.bst.biz.product.free.v10.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.newsInfo.topic.NewsTopicActivity;
import com.lansator.bst.biz.product.cheap.ProductCheapActivity;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

public class ProductFreeModuleChildDelegate extends AdapterDelegate<ProductFreeInfo.ModuleEntity, ProductFreeModuleChildDelegate.ChildModuleHolder> {

    /**
     * Keeps the last bound entity, so the click listener, set once in the constructor, acts on
     * whichever module the recycled view now shows.
     */
    static class ChildModuleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iconView;
        private TextView titleView;

        private ProductFreeInfo.ModuleEntity entity;

        public ChildModuleHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon_iv);
            titleView = itemView.findViewById(R.id.title_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores taps that arrive before the first bind, when no entity is set yet.
            if (entity == null)
                return;
            Context context = v.getContext();

            // A non-empty URL takes priority: such a tile opens the link, and its type is never
            // checked.
            if (!TextUtils.isEmpty(entity.getUrl())) {
                IntentUtils.openUrl(context, entity.getUrl());
                return;
            }
            // Types not listed here do nothing on tap; only the cheap case also logs a statistics
            // event.
            switch (entity.getType()) {
                case ProductFreeInfo.MODULE_TYPE_CHEAP:
                    Intent i = new Intent(context, ProductCheapActivity.class);
                    context.startActivity(i);
                    StatisticsManager.logEvent(context, "14008", "大众卖场专页");
                    break;
                case ProductFreeInfo.MODULE_TYPE_STAR:
                    context.startActivity(ProductStarActivity.createDefaultIntent(context));
                    break;
                // The review and expert types both open the topic screen titled with the tile's
                // title, through its secondary and its default intent respectively.
                case ProductFreeInfo.MODULE_TYPE_REVIEW:
                    context.startActivity(NewsTopicActivity.createSecondaryIntent(context, entity.getTitle()));
                    break;
                case ProductFreeInfo.MODULE_TYPE_EXPERT:
                    context.startActivity(NewsTopicActivity.createDefaultIntent(context, entity.getTitle()));
                    break;
            }
        }
    }


    @Override
    public ChildModuleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewTypeId) {
        View view = inflater.inflate(R.layout.item_product_free_module_child, parent, false);
        return new ChildModuleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ProductFreeInfo.ModuleEntity item, RecyclerView.Adapter adapter, ChildModuleHolder viewHolder, int position) {
        // The icon, the title and the stored entity are refreshed together, so a tap always
        // matches the visible tile.
        ImageLoader.display2(item.getIcon(), viewHolder.iconView);
        viewHolder.titleView.setText(item.getTitle());

        viewHolder.entity = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductFreeInfo.ModuleEntity;
    }


}
