/*
 * Shows chat messages with show type 9 and a package object as a card with an icon, title,
 * description, optional win rate and a price label. The holder inflates the package stub and binds
 * its views through ButterKnife. onBindViewHolder fills those views from the package data. The
 * stored package lets a tap on the card open ProductGroupDetailActivity with its group id.
 */
package com.lansator.bst.biz.message.chat.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.biz.product.group.ProductGroupDetailActivity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

public class MessageChatPkgItemDelegate extends BaseMessageChatDelegate<MessageChatPkgItemDelegate.PkgHolder> {
    public MessageChatPkgItemDelegate(boolean sendByMe) {
        super(sendByMe);
    }

    @Override
    public PkgHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        View view = inflater.inflate(layoutRes(), parent, false);
        PkgHolder holder = new PkgHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(List<?> source, MessageData item, RecyclerView.Adapter adapter, PkgHolder holder, int position) {
        super.onBindViewHolder(source, item, adapter, holder, position);


        // getPkg is not checked again here because isForViewType already required it to be
        // non-null.
        final QuickWinListInfo.GroupItem data = item.getExtData().getPkg();

        ImageLoader.displayTransformed(data.getIcon(), holder.mImgIv, 2, R.drawable.shape_solid_gray);
        holder.mTitleTv.setText(data.getTitle());
        holder.mDescTv.setText(data.getDesc());

        // The near-7 label and the win rate are shown or hidden together.
        if (TextUtils.isEmpty(data.getWinRate())) {
            holder.mNear7Tv.setVisibility(View.GONE);
            holder.mWinRateTv.setVisibility(View.GONE);

        } else {
            holder.mNear7Tv.setVisibility(View.VISIBLE);
            holder.mWinRateTv.setVisibility(View.VISIBLE);
            holder.mWinRateTv.setText(data.getWinRate());
        }
        Context context = holder.mPriceTv.getContext();
        // The label is chosen in order, each later rule overriding the earlier ones: the formatted
        // global_price_unit string, then "购买" when price is empty, then "%sV (%s)" when countDesc
        // is non-empty. For example, price "38" and countDesc "x" give "38V (x)", and an empty
        // price with countDesc "x" gives "V (x)".
        String priceStr = context.getString(R.string.global_price_unit, data.getPrice());

        if (TextUtils.isEmpty(data.getPrice())) {
            priceStr = "购买";
        }
        if (!TextUtils.isEmpty(data.getCountDesc())) {
            priceStr = String.format("%sV (%s)", data.getPrice(), data.getCountDesc());

        }


        holder.mPriceTv.setText(priceStr);

        // Stored on every bind, so the click handler uses the package currently shown in this row.
        holder.pkg = data;
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        boolean matches = super.isForViewType(item);
        return matches
                && extractExtData(item) != null
                && matchesShowType(item, 9)
                && extractExtData(item).getPkg() != null;
    }


    static class PkgHolder extends MessageChatHolder {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.near_7_tv)
        TextView mNear7Tv;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;

        private QuickWinListInfo.GroupItem pkg;

        public PkgHolder(View itemView) {
            super(itemView);
            ((ViewStub) itemView.findViewById(R.id.pkg_vs)).inflate();
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.pkg_ll)
        public void onViewClick(View view) {
            // Before the first bind pkg is null, and the tap is ignored.
            if (pkg != null)
                view.getContext().startActivity(ProductGroupDetailActivity.createIntent(view.getContext(), pkg.getGroupId()));
        }
    }

}
