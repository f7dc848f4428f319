/*
 * Renders the shadowed version of the empty-list placeholder from its own layout, pairing an
 * optional picture with a message. EmptyShadowData values come from the ofText, ofUrl and of
 * factories, and isForViewType accepts only that type. Binding picks the picture in this order: a
 * non-empty imageUrl loaded through ImageLoader, then NO_ICON to hide the image view, then any
 * non-zero iconRes as a drawable. An iconRes of zero leaves the image view untouched. The message
 * is always set from text.
 */
package com.lansator.bst.common.itemDelegate;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Des：有阴影效果的 通用 空布局占位
 */
public class CommonEmptyShadowItemDelegate
        extends AdapterDelegate<CommonEmptyShadowItemDelegate.EmptyShadowData, CommonEmptyShadowItemDelegate.EmptyShadowHolder> {

    /**
     * 不显示图标
     */
    public static final int NO_ICON = -1;

    @NonNull
    @Override
    public EmptyShadowHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return new EmptyShadowHolder(inflater.inflate(R.layout.item_common_empty_shadow, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull EmptyShadowData item,
                                 @Nullable RecyclerView.Adapter adapter, @NonNull EmptyShadowHolder holder, int position) {

        // iconRes 0 falls through both checks, so the image view keeps its image and visibility
        // from the layout or from an earlier bind.
        if (TextUtils.isEmpty(item.imageUrl)) {
            if (item.iconRes == NO_ICON) {
                holder.icon.setVisibility(View.GONE);
            } else if (item.iconRes != 0) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(item.iconRes);
            }
        } else {
            // A non-empty URL overrides any iconRes.
            ImageLoader.display(item.imageUrl, holder.icon, 0);
        }
        holder.msg.setText(item.text);
    }

    @Override
    public boolean isForViewType(@NonNull Object t) {
        return t instanceof EmptyShadowData;
    }

    /**
     * Gives iconRes 0 and an empty URL, so only the message changes on bind.
     */
    public static EmptyShadowData ofText(CharSequence text) {
        return of(0, "", text);
    }

    /**
     * Stores the values without checks; a null imageUrl counts as empty because TextUtils.isEmpty
     * returns true for null.
     */
    public static EmptyShadowData of(int iconRes, String imageUrl, CharSequence text) {
        EmptyShadowData data = new EmptyShadowData();
        data.iconRes = iconRes;
        data.imageUrl = imageUrl;
        data.text = text;
        return data;
    }

    /**
     * iconRes stays 0, so the picture comes from the URL alone.
     */
    public static EmptyShadowData ofUrl(String imageUrl, CharSequence text) {
        return of(0, imageUrl, text);
    }

    /**
     * Only the factories set these private fields; unset fields default to 0, "" and null.
     */
    public static class EmptyShadowData {
        /**
         * 图标 id
         */
        private int iconRes = 0;
        /**
         * 图片地址
         */
        private String imageUrl = "";
        /**
         * 对应文字描述
         */
        private CharSequence text;
    }

    static class EmptyShadowHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView msg;

        public EmptyShadowHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must be present in item_common_empty_shadow, because binding dereferences
            // these fields directly.
            icon = itemView.findViewById(R.id.icon_iv);
            msg = itemView.findViewById(R.id.msg_tv);
        }
    }
}
