/*
 * Shows a product card in the own or other chat bubble for MessageData of show type 3 that carries
 * a PushNewProduct. The holder inflates the product ViewStub and makes only the product_ll
 * container clickable. Binding loads the head image, name, description and an optional grade
 * label. It also stores the product, so a tap opens the product detail screen with that product's
 * id.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.PushNewProduct;

import java.util.List;

public class ProductDelegate extends BaseMessageChatDelegate<ProductDelegate.ProductHolder> {

    public ProductDelegate(boolean mine) {
        super(mine);
    }

    @Override
    public ProductHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(layoutRes(), parent, false);
        return new ProductHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> payloads, MessageData item, RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        super.onBindViewHolder(payloads, item, adapter, holder, position);

        ExtData data = item.getExtData();
        // Not null-checked; isForViewType accepts only items whose ExtData has a product.
        PushNewProduct product = data.getProduct();
        ImageLoader.display2(product.getHeadUrl(), holder.imageView);
        holder.nameView.setText(product.getName());
        holder.descView.setText(product.getDesc());
        // Visibility is set in both branches because holders are recycled: a label hidden for one
        // product must be shown again for the next product that has a grade name.
        if (TextUtils.isEmpty(product.getGradeName())) {
            holder.typeView.setVisibility(View.GONE);
        } else {
            holder.typeView.setVisibility(View.VISIBLE);
            holder.typeView.setText(product.getGradeName());
        }
        // Kept for onClick; this is the same object as product above.
        holder.product = data.getProduct();
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // This order keeps getProduct() from running on null ExtData.
        return super.isForViewType(item) && extractExtData(item) != null &&
                matchesShowType(item, 3) && extractExtData(item).getProduct() != null;
    }

    static class ProductHolder extends MessageChatHolder implements View.OnClickListener {

        private ImageView imageView;
        private TextView nameView, typeView, descView;
        private PushNewProduct product;

        public ProductHolder(View itemView) {
            super(itemView);
            ViewStub stub = itemView.findViewById(R.id.product_vs);
            stub.inflate();
            // Clicks are taken on product_ll, not on the whole item view, and that view can only
            // be found after the stub is inflated.
            itemView.findViewById(R.id.product_ll).setOnClickListener(this);
            imageView = itemView.findViewById(R.id.product_img_iv);
            nameView = itemView.findViewById(R.id.product_name_tv);
            typeView = itemView.findViewById(R.id.product_type_tv);
            descView = itemView.findViewById(R.id.product_desc_tv);
        }

        @Override
        public void onClick(View v) {
            if (product != null) {
                v.getContext().startActivity(ProductDetailActivity.createIntent(v.getContext(), product.getId()));
            }
        }
    }
}
