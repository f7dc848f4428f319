/*
 * Lists PushNewProduct items as product rows with an image, name, description, optional grade
 * label and a send button. Unlike the chat delegates, it extends AdapterDelegate directly, uses a
 * fixed layout and matches on item type alone. On bind, the holder receives the product and the
 * delegate's SendListener. Tapping the row opens ProductDetailActivity, while the send button
 * hands the product to the listener.
 */
package com.lansator.bst.biz.message.chat.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.PushNewProduct;

import java.util.List;

public class MessageChatSendProductID extends AdapterDelegate<PushNewProduct, MessageChatSendProductID.ProductHolder> {

    private SendListener listener;

    public void setListener(SendListener listener) {
        this.listener = listener;
    }

    @Override
    public ProductHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int superLayoutRes) {
        // The superLayoutRes argument is ignored; the row always uses
        // item_message_chat_send_product.
        View view = inflater.inflate(R.layout.item_message_chat_send_product, parent, false);
        return new ProductHolder(view);

    }

    @Override
    public void onBindViewHolder(List<?> source, PushNewProduct item, RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        ImageLoader.display2(item.getHeadUrl(), holder.mImgIv);
        holder.mNameTv.setText(item.getName());
        holder.mDescTv.setText(item.getDesc());
        // The grade label is hidden when the name is empty or null, and shown and set otherwise,
        // so a recycled row never keeps an old grade.
        if (TextUtils.isEmpty(item.getGradeName())) {
            holder.mTypeTv.setVisibility(View.GONE);
        } else {
            holder.mTypeTv.setVisibility(View.VISIBLE);
            holder.mTypeTv.setText(item.getGradeName());

        }

        // Both fields are refreshed on each bind, so a listener set later reaches a row only on
        // its next bind.
        holder.product = item;
        holder.listener = listener;
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof PushNewProduct;
    }


    static class ProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_img_iv)
        ImageView mImgIv;
        @BindView(R.id.product_name_tv)
        TextView mNameTv;
        @BindView(R.id.product_type_tv)
        TextView mTypeTv;
        @BindView(R.id.product_desc_tv)
        TextView mDescTv;
        @BindView(R.id.product_ll)
        LinearLayout mProductLl;
        @BindView(R.id.product_send_tv)
        TextView mSendTv;
        @BindView(R.id.product_send_ll)
        LinearLayout mSendLl;

        private PushNewProduct product;
        private SendListener listener;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick({R.id.product_send_tv, R.id.product_ll})
        public void onClick(View view) {
            // Before the first bind product is null, and both clicks are ignored.
            if (product == null) return;
            Context context = view.getContext();
            // Both bound ids lead here; the id decides between opening the details screen and
            // sending. Any other id does nothing.
            switch (view.getId()) {
                case R.id.product_ll:
                    context.startActivity(ProductDetailActivity.createIntent(context, product.getId()));
                    break;
                case R.id.product_send_tv:
                    if (listener != null) {
                        listener.onSend(product);
                    }
                    break;
            }
        }
    }

    /**
     * Called by the send button with the bound product, which is never null here because onClick
     * returns early otherwise.
     */
    public interface SendListener {
        void onSend(PushNewProduct product);
    }
}
