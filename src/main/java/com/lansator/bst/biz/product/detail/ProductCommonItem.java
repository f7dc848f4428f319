/*
 * Renders a product list entry for a BstProductInfoItem inside a delegating RecyclerView adapter.
 * isForViewType accepts every object of that type, and onCreateViewHolder inflates the row layout.
 * onBindViewHolder derives the purchase state from the item's status and uses it to choose the
 * title, the price label and the win badge. The nested holder gets its views through ButterKnife
 * binding when it is constructed.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class ProductCommonItem extends AdapterDelegate<BstProductInfoItem, ProductCommonItem.ViewHolder> {
    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_free_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, BstProductInfoItem model, RecyclerView.Adapter adapter1, ViewHolder viewHolder, int position) {
        int status = model.getStatus();

        // status 0: not yet bought, status 1: already viewed
        final boolean isBuy = status == 0;
        // Any status other than 0 or 1 leaves both flags false, so the price label is hidden and
        // the win badge depends only on the result.
        final boolean isSee = model.getStatus() == 1;
        final boolean isWin = model.getResult().equals(BstProductInfoItem.RESULT_WIN) || model.getResult().equals(BstProductInfoItem.RESULT_FLAT);

        String matchStr;
        // Unbought items use the first match's pairing when the match list has entries. An empty
        // list, and every other status, falls back to the item's own match text.
        if (isBuy && model.getMatchList().size() > 0) {
            matchStr = model.getMatchList().get(0).getMatchVs();
        } else {
            matchStr = model.getMatch();
        }

        viewHolder.mPrice.setVisibility(isBuy || isSee ? View.VISIBLE : View.GONE);
        // Example: status 1 with a WIN or FLAT result shows the badge, while status 0 never shows
        // it, whatever the result.
        viewHolder.mWinImg.setVisibility(!isBuy && isWin ? View.VISIBLE : View.GONE);

        if (isBuy) {
            // A price such as "5" renders as "5V)". A price parsed as zero or less shows the plain
            // buy label instead.
            viewHolder.mPrice.setText(NumberUtils.parseDouble(model.getPrice()) > 0 ? model.getPrice() + "V)" : "购买");
        } else if (isSee) {
            viewHolder.mPrice.setText("已查阅");
        }

        viewHolder.mDesc.setText(matchStr);
        viewHolder.mTime.setText(" 截至购买 " + model.getMatchTime());
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof BstProductInfoItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.desc_tv)
        TextView mDesc;
        @BindView(R.id.time_tv)
        TextView mTime;
        @BindView(R.id.expert_tv)
        TextView mExpert;
        @BindView(R.id.head_img)
        CircleImageView mHeadImg;
        @BindView(R.id.product_price_tv)
        TextView mPrice;
        @BindView(R.id.win_img)
        ImageView mWinImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder at construction, so the fields are filled before
            // onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
        }
    }
}
