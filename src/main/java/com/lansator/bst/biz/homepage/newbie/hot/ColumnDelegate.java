/*
 * Renders one shortcut column (icon and title) inside the column grid and routes a tap on it.
 * Binding stores the entity on the holder, and the click handler reads it to decide, in order,
 * whether login blocks the tap, whether a URL is opened, and otherwise which screen the column id
 * selects.
 */
package com.lansator.bst.biz.homepage.newbie.hot;

import android.app.Activity;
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
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.user.award.UserRewardActivity;
import com.lansator.bst.biz.user.coupon.UserCouponActivity;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

/**
 * <p>
 * 功能描述：新手热门页自选栏目 Item Delegate
 */

public class ColumnDelegate extends AdapterDelegate<ProductFreeInfo.ColumnEntity, ColumnDelegate.ColumnHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches single ColumnEntity items; the whole list of columns is matched by
        // ColumnListDelegate instead.
        return item instanceof ProductFreeInfo.ColumnEntity;
    }

    @Override
    public ColumnHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_newbie_hot_column_child, viewGroup, false);
        return new ColumnHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, ProductFreeInfo.ColumnEntity item, RecyclerView.Adapter adapter, ColumnHolder columnHolder, int i) {
        ImageLoader.display2(item.getIcon(), columnHolder.icon);
        columnHolder.title.setText(item.getTitle());
        // Kept on the holder so onClick acts on the entity most recently bound to this recycled
        // view.
        columnHolder.column = item;
    }

    static class ColumnHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        TextView title;

        ProductFreeInfo.ColumnEntity column;

        public ColumnHolder(@NonNull View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon_iv);
            title = (TextView) itemView.findViewById(R.id.title_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores taps that arrive before any bind has set the column.
            if (column == null) return;

            Context context = v.getContext();

            // The view's context is cast to Activity, so this holder must sit in a view with an
            // Activity context; when the login check returns false the tap ends here.
            if (column.needLogin() && !AppHelper.checkLoginOrRedirect((Activity) context)) {
                return;
            }

            // A non-empty URL takes precedence over the id; for example, a column with both a URL
            // and ID_FREE opens the URL and never reaches the switch.
            if (!TextUtils.isEmpty(column.getUrl())) {
                IntentUtils.openUrl(context, column.getUrl());
                return;
            }

            // Only ID_NEW, ID_FREE and ID_SIGN open a screen; ID_RECHARGE and any other id end the
            // tap without navigation.
            switch (column.getId()) {
                case ProductFreeInfo.ColumnEntity.ID_NEW:
                    context.startActivity(new Intent(context, UserCouponActivity.class));
                    break;
                case ProductFreeInfo.ColumnEntity.ID_RECHARGE:
                    break;
                case ProductFreeInfo.ColumnEntity.ID_FREE:
                    context.startActivity(new Intent(context, ProductFreeActivity.class));
                    break;
                case ProductFreeInfo.ColumnEntity.ID_SIGN:
                    context.startActivity(new Intent(context, UserRewardActivity.class));
                    break;
            }

        }
    }
}
