/*
 * Adapter delegate for the newbie header's column entries. Each ColumnsBean becomes a row with an
 * icon, title and description, and tapping the row opens a screen chosen by the column's id.
 * onBindViewHolder stores the bound bean in the holder. The holder's click listener, registered
 * once at creation, reads that bean to decide which screen to start.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.content.Context;
import android.content.Intent;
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
import com.lansator.bst.biz.homepage.ai.HomeTabActivity;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.model.home.homepage.HomeTabItem;
import com.lansator.bst.model.home.newbie.NewbieParkHeader;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.UserSession;

import java.util.List;

public class NewbieHeaderColumnItemDelegate extends AdapterDelegate<NewbieParkHeader.ColumnsBean, NewbieHeaderColumnItemDelegate.ColumnHolder> {

    static class ColumnHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * These ids are compared with column.getId() in onClick. A switch on a String compares
         * with equals and throws NullPointerException on null, so a bound column must have a
         * non-null id.
         */
        static final String TYPE_FREE_PRODUCT = "1";
        static final String TYPE_HOME_TAB = "2";

        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.desc_tv)
        TextView descTv;

        NewbieParkHeader.ColumnsBean column;

        public ColumnHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row tapped before its first bind has no column and does nothing. An id that
            // matches neither constant also falls through with no action.
            if (column != null) {
                Context context = v.getContext();
                switch (column.getId()) {
                    case TYPE_FREE_PRODUCT: // 免费产品
                        Intent intent = new Intent(context, ProductFreeActivity.class);
                        context.startActivity(intent);
                        break;

                    case TYPE_HOME_TAB: // 首页
                        String strCurr = UserSession.isSensitiveMode() ? "" : "";
                        // Opens the home tab screen on HomeTabItem.TAB_AI_TJ, passing a string
                        // chosen by whether the session is in sensitive mode.
                        intent = HomeTabActivity.newIntent(context, HomeTabItem.TAB_AI_TJ, strCurr);
                        context.startActivity(intent);
                        break;
                }
            }
        }
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewbieParkHeader.ColumnsBean;
    }

    @Override
    public ColumnHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
        View itemView = inflater.inflate(R.layout.item_newbie_park_column,parent,false);
        return new ColumnHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, NewbieParkHeader.ColumnsBean item,
                                  RecyclerView.Adapter adapter, ColumnHolder holder, int position) {
        ImageLoader.display2(item.getIcon(), holder.iconIv);
        holder.titleTv.setText(item.getTitle());
        holder.descTv.setText(item.getDesc());

        // Reassigned on every bind so the click handler sees the bean this row now shows, even
        // after the holder is recycled for another position.
        holder.column = item;
    }
}
