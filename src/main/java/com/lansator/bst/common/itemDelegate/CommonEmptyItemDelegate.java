/*
 * Renders an empty-list placeholder row made of an optional picture and a message. Callers build
 * EmptyData through the of, ofText and ofUrl factories, and isForViewType claims any EmptyData
 * item. At bind time a non-empty imageUrl wins and is loaded through ImageLoader. Otherwise
 * iconRes picks the picture: NO_ICON hides the image view, any other non-zero value shows that
 * drawable, and zero leaves the view as it is.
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
 * Des：普通之间为 图片 + 文字（图标有给定的 + 也有 ImageLoader的）的 显示列表为空的状态
 */
public class CommonEmptyItemDelegate extends AdapterDelegate<CommonEmptyItemDelegate.EmptyData
        , CommonEmptyItemDelegate.EmptyHolder> {
    /**
     * 不显示图标
     */
    public static final int NO_ICON = -1;

    @NonNull
    @Override
    public EmptyHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return new EmptyHolder(inflater.inflate(R.layout.item_common_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull EmptyData item
            , @Nullable RecyclerView.Adapter adapter, @NonNull EmptyHolder holder, int position) {

        // An iconRes of 0 matches neither branch, so the image view keeps whatever image and
        // visibility it already has.
        if (TextUtils.isEmpty(item.imageUrl)) {
            if (item.iconRes == NO_ICON) {
                holder.icon.setVisibility(View.GONE);
            } else if (item.iconRes != 0) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(item.iconRes);
            }
        } else {
            // When a URL is given, iconRes is ignored entirely.
            ImageLoader.display(item.imageUrl, holder.icon, 0);
        }
        holder.msg.setText(item.text);
    }

    @Override
    public boolean isForViewType(@NonNull Object t) {
        return t instanceof EmptyData;
    }

    /**
     * Message only: iconRes 0 and an empty URL, so binding sets just the text.
     */
    public static EmptyData ofText(CharSequence text) {
        return of(0, "", text);
    }

    /**
     * Takes the values without checks; a null imageUrl acts like an empty one, because
     * TextUtils.isEmpty accepts null.
     */
    public static EmptyData of(int iconRes, String imageUrl, CharSequence text) {
        EmptyData data = new EmptyData();
        data.iconRes = iconRes;
        data.imageUrl = imageUrl;
        data.text = text;
        return data;
    }

    /**
     * Loads the picture from imageUrl.
     */
    public static EmptyData ofUrl(String imageUrl, CharSequence text) {
        return of(0, imageUrl, text);
    }

    /**
     * The fields are private and set only through the factories; the defaults are 0 and "".
     */
    public static class EmptyData {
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

    public static class EmptyHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView msg;

        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in item_common_empty, since binding uses the two views without
            // null checks.
            icon = itemView.findViewById(R.id.icon_iv);
            msg = itemView.findViewById(R.id.msg_tv);
        }
    }
}
