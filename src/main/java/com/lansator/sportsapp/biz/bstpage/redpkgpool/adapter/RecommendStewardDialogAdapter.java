/*
 * Shows a list of recommended products where tapping a row flips that item's select flag, and
 * collects the selected product ids into one comma-separated string. The constructor registers the
 * adapter as its own item-click listener, so onItemClick receives row taps. onItemClick toggles
 * the flag and calls notifyItemChanged with the item as payload. bindItemWithPayloads, given that
 * item as first payload, updates only the selection marker instead of rebinding text and image.
 * The selection is kept in the data items themselves, so getSelectedIds reads it back from them.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.recommend.RecommendSteward;

import java.util.List;

/**
 * 推荐管家列表，点击项目切换选中状态
 */

public class RecommendStewardDialogAdapter extends SimpleRecyclerAdapter<RecommendStewardDialogAdapter.RecommendStewardVH, RecommendSteward.DataBean.RecommendBean> implements SimpleRecyclerAdapter.ItemClickListener<RecommendStewardDialogAdapter.RecommendStewardVH, RecommendSteward.DataBean.RecommendBean> {
    /**
     * Registering the adapter as its own listener is what routes row taps to onItemClick below.
     */
    public RecommendStewardDialogAdapter(Context context) {
        super(context);
        setOnItemClickListener(this);
    }

    /**
     * Walks the items in adapter order and appends the product id of each selected one, with a
     * comma only between entries. For example, if the items with ids 12 and 30 are selected, the
     * result is "12,30"; with nothing selected the builder stays empty.
     */
    public String getSelectedIds() {
        StringBuilder builder = new StringBuilder();
        int count = getItemCount();
        RecommendSteward.DataBean.RecommendBean item;
        for (int i = 0; i < count; i++) {
            item = getItem(i);
            if (item.isSelect()) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(item.getProductId());
            }
        }

        return builder.toString();
    }

    @Override
    public RecommendStewardVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_recommend_steward, parent, false);
        return new RecommendStewardVH(itemView);
    }

    @Override
    public void bindItem(RecommendStewardVH holder, int position, View.OnClickListener listener) {
        // A holder that no longer has an adapter position reports -1, and binding is skipped for
        // it; binding is also skipped for a null item.
        if (holder == null || (holder.getAdapterPosition() == -1)) return;
        RecommendSteward.DataBean.RecommendBean item = getItem(position);
        if (item == null) return;
        holder.productNameTv.setText(item.getProductName());
        ImageRequest request = new ImageRequest.Builder()
                .setPlaceholder(R.drawable.shape_solid_gray_r4)
                .setUrl(item.getImg())
                .setTarget(holder.productLogoIv)
                .build();
        ImageLoaderHolder.getLoader().load(request);
        // The marker's selected state follows the item flag, so a recycled holder takes this row's
        // state rather than the previous row's.
        holder.selectTv.setSelected(item.isSelect());
    }

    @Override
    public void bindItemWithPayloads(RecommendStewardVH holder, int position, View.OnClickListener listener, List<Object> payloads) {
        // Only the first payload is checked, and only if it is a RecommendBean; a null or empty
        // list, or any other payload type, leaves the view unchanged here.
        if (payloads != null && !payloads.isEmpty()) {
            Object o = payloads.get(0);
            if (o instanceof RecommendSteward.DataBean.RecommendBean) {
                RecommendSteward.DataBean.RecommendBean item = (RecommendSteward.DataBean.RecommendBean) o;
                holder.selectTv.setSelected(item.isSelect());
            }
        }
    }

    @Override
    public void onItemClick(View view, RecommendStewardVH holder, SimpleRecyclerAdapter<RecommendStewardVH, RecommendSteward.DataBean.RecommendBean> adapter) {
        if (holder == null || holder.getAdapterPosition() == -1) return;
        // The holder's current adapter position is used rather than a stored one, so the toggle
        // reaches the item shown in that row after the list changes.
        int position = holder.getAdapterPosition();
        RecommendSteward.DataBean.RecommendBean item = getItem(position);
        if (item == null) return;
        // Only taps on the view with id root_ll toggle selection; taps reported for other views
        // are ignored.
        if (view.getId() == R.id.root_ll) {
            item.setSelect(!item.isSelect());
            // Passing the item as payload lets the partial rebind update the selection marker
            // alone.
            notifyItemChanged(position, item);
        }
    }

    /**
     * Holds the row's selection marker, logo and name views, which ButterKnife fills from the R2
     * ids when the holder is created.
     */
    public static class RecommendStewardVH extends RecyclerView.ViewHolder {
        @BindView(R2.id.select_tv)
        TextView selectTv;
        @BindView(R2.id.product_logo_iv)
        RoundedImageView productLogoIv;
        @BindView(R2.id.product_name_tv)
        TextView productNameTv;

        public RecommendStewardVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
