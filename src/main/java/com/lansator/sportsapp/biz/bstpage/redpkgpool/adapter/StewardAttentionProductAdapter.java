/*
 * Shows followed products as rows with a round logo and a name, and opens the product detail
 * screen when a row is tapped. The constructor registers the adapter as its own item-click
 * listener, so onItemClick receives row taps. onItemClick builds the detail intent from the tapped
 * item's product id. bindItem sets the name and passes the logo URL to the shared image loader,
 * with a gray circle as placeholder. No selection state is kept; taps only start the detail
 * activity.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.recommend.RecommendSteward;
import com.lansator.sportsapp.util.NumberUtils;

/**
 * 关注产品列表，点击进入产品详情
 */

public class StewardAttentionProductAdapter extends SimpleRecyclerAdapter<StewardAttentionProductAdapter.RecommendStewardVH, RecommendSteward.DataBean.RecommendBean> implements SimpleRecyclerAdapter.ItemClickListener<StewardAttentionProductAdapter.RecommendStewardVH, RecommendSteward.DataBean.RecommendBean> {
    public StewardAttentionProductAdapter(Context context) {
        super(context);
        // Without this registration, taps would not reach onItemClick.
        setOnItemClickListener(this);
    }

    @Override
    public RecommendStewardVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_recommend_steward_attention_product, parent, false);
        return new RecommendStewardVH(itemView);
    }

    @Override
    public void bindItem(RecommendStewardVH holder, int position, View.OnClickListener listener) {
        // Skips binding for a holder with no adapter position (-1) or for a null item, leaving its
        // views as they were.
        if (holder == null || (holder.getAdapterPosition() == -1)) return;
        RecommendSteward.DataBean.RecommendBean item = getItem(position);
        if (item == null) return;
        holder.productNameTv.setText(item.getProductName());
        // The placeholder fills the round logo until the loader delivers the image from the item's
        // URL.
        ImageRequest request = new ImageRequest.Builder()
                .setPlaceholder(R.drawable.shape_circle_solid_gray)
                .setUrl(item.getImg())
                .setTarget(holder.productLogoIv)
                .build();
        ImageLoaderHolder.getLoader().load(request);
    }

    @Override
    public void onItemClick(View view, RecommendStewardVH holder, SimpleRecyclerAdapter<RecommendStewardVH, RecommendSteward.DataBean.RecommendBean> adapter) {
        if (holder == null || holder.getAdapterPosition() == -1) return;
        // Reads the live adapter position, so the tap maps to the item currently shown in that
        // row.
        int position = holder.getAdapterPosition();
        RecommendSteward.DataBean.RecommendBean item = getItem(position);
        if (item == null) return;
        // Only taps on root_ll open the detail screen; taps reported for other views are ignored.
        if (view.getId() == R.id.root_ll) {
            // The product id is held as a string and is passed to the detail screen as it is.
            Intent intent = BstProductDetailActivity.createIntentForProductId(getContext(), item.getProductId());
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when getContext() is not an Activity
            // context, such as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    /**
     * Row holder whose logo and name fields ButterKnife fills from the R2 ids in its constructor;
     * it has the same name as the holder in RecommendStewardDialogAdapter but has no selection
     * marker.
     */
    public static class RecommendStewardVH extends RecyclerView.ViewHolder {
        @BindView(R2.id.product_logo_iv)
        CircularImageView productLogoIv;
        @BindView(R2.id.product_name_tv)
        TextView productNameTv;

        public RecommendStewardVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
