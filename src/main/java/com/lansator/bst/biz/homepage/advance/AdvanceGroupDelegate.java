/*
 * Renders advance group cards in a delegated RecyclerView adapter and routes their clicks.
 * onBindViewHolder fills the icon, name, colours, image, info and optional description, and shows
 * up to two button icons from the item's button list. It then hands the item and the delegate's
 * current listener to the holder. The holder listens on the card and both buttons. A button click
 * may open the button's URL and then calls either onChatClick for service buttons or onItemClick,
 * while a click anywhere else on the card calls onItemClick.
 */
package com.lansator.bst.biz.homepage.advance;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.advance.AdvanceGroupItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class AdvanceGroupDelegate extends AdapterDelegate<AdvanceGroupItem, AdvanceGroupDelegate.AdvanceGroupHolder> {

    /**
     * Copied into each holder at bind time, so a listener set later reaches only rows that are
     * bound afterwards.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public AdvanceGroupHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_advance_group, parent, false);
        return new AdvanceGroupHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, AdvanceGroupItem item, RecyclerView.Adapter adapter, AdvanceGroupHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ImageLoader.display(item.getIcon(), holder.iconView, 0);
        holder.nameView.setText(item.getName());
        // The title text and title background colours come from the item's colour strings, with
        // main_color and very_light_orange passed to SpanUtil.parseColor as the fallbacks.
        int titleColor = SpanUtil.parseColor(item.getTitleColor(), ContextCompat.getColor(context, R.color.main_color));
        holder.nameView.setTextColor(titleColor);
        int titleBgColor = SpanUtil.parseColor(item.getTitleBgColor(), ContextCompat.getColor(context, R.color.very_light_orange));
        // SRC_ATOP tints the title background drawable while keeping its shape. This requires
        // title_ll to have a background in the layout.
        holder.titleLayout.getBackground().setColorFilter(titleBgColor, PorterDuff.Mode.SRC_ATOP);

        ImageLoader.display(item.getImg(), holder.imageView, 0);
        holder.infoView.setText(item.getInfoShowText(context));

        // desc
        if (TextUtils.isEmpty(item.getDescShowText(context))) {
            holder.descView.setVisibility(View.GONE);
        } else {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(item.getDescShowText(context));
        }

        // buttons
        List<AdvanceGroupItem.ButtonEntity> beanList = item.getButton();
        // Example: 0 buttons hides the whole bar, 1 button shows button 1 and hides button 2, and
        // 2 or more buttons show both and ignore the rest. Only the bar and button 2 change
        // visibility, and getButton must not return null.
        if (beanList.size() > 0) {
            holder.buttonLayout.setVisibility(View.VISIBLE);
            ImageLoader.display(beanList.get(0).getImg(), holder.button1Icon, 0);
            if (beanList.size() > 1) {
                holder.button2.setVisibility(View.VISIBLE);
                ImageLoader.display(beanList.get(1).getImg(), holder.button2Icon, 0);
            } else {
                holder.button2.setVisibility(View.GONE);
            }
        } else {
            holder.buttonLayout.setVisibility(View.GONE);
        }
        // Both values are overwritten on every bind, so the holder's clicks always use the row's
        // current item and listener.
        holder.item = item;
        holder.listener = this.listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof AdvanceGroupItem;
    }

    public interface Listener {
        void onItemClick(AdvanceGroupItem item);

        void onChatClick();
    }

    static class AdvanceGroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout titleLayout;
        private ImageView iconView;
        private TextView nameView;
        private ImageView imageView;
        private TextView infoView;
        private TextView descView;
        private LinearLayout buttonLayout;
        private FrameLayout button1;
        private ImageView button1Icon;
        private FrameLayout button2;
        private ImageView button2Icon;

        private Listener listener;
        private AdvanceGroupItem item;

        public AdvanceGroupHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            titleLayout = view.findViewById(R.id.title_ll);
            iconView = view.findViewById(R.id.icon_iv);
            nameView = view.findViewById(R.id.name_tv);
            imageView = view.findViewById(R.id.img_iv);
            infoView = view.findViewById(R.id.info_tv);
            descView = view.findViewById(R.id.desc_tv);
            buttonLayout = view.findViewById(R.id.btn_ll);
            button1 = view.findViewById(R.id.btn1_fl);
            button1Icon = view.findViewById(R.id.btn1_iv);
            button2 = view.findViewById(R.id.btn2_fl);
            button2Icon = view.findViewById(R.id.btn2_iv);

            // The card and both buttons share this handler, and onClick tells them apart by view
            // id.
            button1.setOnClickListener(this);
            button2.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (item == null) return;
            int id = v.getId();
            List<AdvanceGroupItem.ButtonEntity> buttons = item.getButton();
            // Each button id is checked against the current list size. A button with no matching
            // entry falls through to the whole-card path, as a click anywhere else on the card
            // does.
            if (id == R.id.btn1_fl && !buttons.isEmpty()) {
                onButtonClick(buttons.get(0));
            } else if (id == R.id.btn2_fl && buttons.size() > 1) {
                onButtonClick(buttons.get(1));
            } else {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        }

        private void onButtonClick(AdvanceGroupItem.ButtonEntity button) {
            // The URL is opened and a listener is called too. Example: a non-service button with a
            // URL opens the URL and also calls onItemClick.
            if (!TextUtils.isEmpty(button.getUrl())) {
                IntentUtils.openUrl(itemView.getContext(), button.getUrl());
            }
            // TextUtils.equals accepts a null type, which counts as not being a service button.
            if (TextUtils.equals(button.getType(), AdvanceGroupItem.BUTTON_TYPE_SERVICE)) {
                if (listener != null) {
                    listener.onChatClick();
                }
            } else {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        }
    }
}
