/*
 * Delegate that renders the trailing description tile of the explosion list: one image that, when
 * tapped, opens PayWebViewActivity with the model's URL as the "url" extra. ExplosionFragment
 * registers it next to the product delegate, and isForViewType sends only ExlosionDescModel items
 * here.
 */
package com.lansator.bst.biz.product.hot.explosion;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.expert.ExlosionDescModel;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.PayWebViewActivity;

import java.util.List;

public class ExlosionDescAdapter extends AdapterDelegate<ExlosionDescModel, ExlosionDescAdapter.ExlosionDescViewHolder> {
    /**
     * Used both to load the image and to start the activity; ExplosionFragment passes its hosting
     * activity.
     */
    Context context;

    public ExlosionDescAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ExlosionDescViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_explosion_promotion_type_bt, parent, false);
        return new ExlosionDescViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, final ExlosionDescModel item, RecyclerView.Adapter adapter, ExlosionDescViewHolder holder, int position) {
        // The image loads only when the model has a link URL; the image path itself is not checked
        // before it is passed to ImageLoader.
        if(!TextUtils.isEmpty(item.getUrl())){
            ImageLoader.display(context,item.getImg(),holder.image_view);
        }
        // A new listener is set on every bind, replacing the one from whichever item this recycled
        // holder showed before.
        holder.image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty URL a tap does nothing.
                if(!TextUtils.isEmpty(item.getUrl())){
                    Intent intent = new Intent(context, PayWebViewActivity.class);
                    intent.putExtra("url", item.getUrl());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only ExlosionDescModel instances are handled here; every other item falls to the other
        // registered delegates.
        return item instanceof ExlosionDescModel;
    }

    /**
     * View holder whose image_view is filled by ButterKnife through the matching _ViewBinding
     * class.
     */
    public static class ExlosionDescViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        ImageView image_view;
        public ExlosionDescViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
