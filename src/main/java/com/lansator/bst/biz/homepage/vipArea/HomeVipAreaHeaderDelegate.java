/*
 * Renders AdvanceGroupItem objects as carousel cards in a delegation adapter and routes taps on a
 * card and its buttons. Binding fills the icon, name, image, info text and optional description,
 * shows zero, one or two button frames from the item's button list, and stores the item and the
 * delegate's listener on the holder. The holder is the click listener for the whole card and for
 * both button frames. It works only from the stored item, so a tap before the first bind does
 * nothing.
 */
package com.lansator.bst.biz.homepage.vipArea;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutCompat;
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

import java.util.List;

public class HomeVipAreaHeaderDelegate extends AdapterDelegate<AdvanceGroupItem, HomeVipAreaHeaderDelegate.HeaderViewHolder> {
    /**
     * Copied into each holder at bind time, so holders bound before setListener keep a null
     * listener until they are bound again.
     */
    private OnHeaderClickListener listener;

    public void setListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_vip_area_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, AdvanceGroupItem item, RecyclerView.Adapter adapter, HeaderViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ImageLoader.display(item.getIcon(), holder.iconView, 0);
        holder.nameText.setText(item.getName());
        ImageLoader.display(item.getImg(), holder.imageView, 0);
        holder.infoText.setText(item.getInfoShowText(context));
        // The description row is hidden when its computed text is empty, so no blank line is left
        // in the card.
        if (TextUtils.isEmpty(item.getDescShowText(context)))
            holder.descText.setVisibility(View.GONE);
        else {
            holder.descText.setVisibility(View.VISIBLE);
            holder.descText.setText(item.getDescShowText(context));
        }
        List<AdvanceGroupItem.ButtonEntity> buttons = item.getButton();
        // Only the first two buttons are shown; with three buttons the third is ignored. A single
        // button hides the second frame.
        if (buttons.size() > 0) {
            holder.buttonLayout.setVisibility(View.VISIBLE);
            ImageLoader.display(buttons.get(0).getImg(), holder.button1Icon, 0);
            if (buttons.size() > 1) {
                holder.button2Layout.setVisibility(View.VISIBLE);
                ImageLoader.display(buttons.get(1).getImg(), holder.button2Icon, 0);
            } else holder.button2Layout.setVisibility(View.GONE);
        } else holder.buttonLayout.setVisibility(View.GONE);
        // The holder keeps the item and listener, and each rebind of a recycled holder replaces
        // them.
        holder.item = item;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Claims every AdvanceGroupItem, so this delegate renders all carousel items.
        return data instanceof AdvanceGroupItem;
    }

    /**
     * onItemClick opens a group, and onActionClick handles a service-type button.
     */
    public interface OnHeaderClickListener {
        void onItemClick(AdvanceGroupItem item);

        void onActionClick();
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iconView;
        private TextView nameText;
        private ImageView imageView;
        private TextView infoText, descText;
        private LinearLayoutCompat buttonLayout;
        private FrameLayout button1Layout, button2Layout;
        private ImageView button1Icon, button2Icon;
        private LinearLayout titleLayout;
        private AdvanceGroupItem item;
        private OnHeaderClickListener listener;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        @Override
        public void onClick(View v) {
            // The item is null until the holder is first bound.
            if (null == item) return;
            int id = v.getId();
            List<AdvanceGroupItem.ButtonEntity> button = item.getButton();
            // Each button frame is checked against the current list size. For example, a tap on
            // the second frame when the item has one button falls through to onItemClick.
            if (id == R.id.btn1_fl && !button.isEmpty()) onButtonClick(button.get(0));
            else if (id == R.id.btn2_fl && button.size() > 1) onButtonClick(button.get(1));
            else if (listener != null) listener.onItemClick(item);
        }

        private void bindViews(View v) {
            titleLayout = v.findViewById(R.id.title_ll);
            iconView = v.findViewById(R.id.icon_iv);
            nameText = v.findViewById(R.id.name_tv);
            imageView = v.findViewById(R.id.img_iv);
            infoText = v.findViewById(R.id.info_tv);
            descText = v.findViewById(R.id.desc_tv);
            buttonLayout = v.findViewById(R.id.btn_ll);
            button1Layout = v.findViewById(R.id.btn1_fl);
            button1Icon = v.findViewById(R.id.btn1_iv);
            button2Layout = v.findViewById(R.id.btn2_fl);
            button2Icon = v.findViewById(R.id.btn2_iv);
            button1Layout.setOnClickListener(this);
            button2Layout.setOnClickListener(this);
            // The card itself also listens, so taps outside the two button frames open the item.
            v.setOnClickListener(this);
        }

        private void onButtonClick(AdvanceGroupItem.ButtonEntity entity) {
            // A non-empty url is opened first. The button's type then decides the listener call,
            // so a non-service button with a url both opens the url and reports an item click.
            if (!TextUtils.isEmpty(entity.getUrl())) IntentUtils.openUrl(itemView.getContext(), entity.getUrl());
            if (TextUtils.equals(entity.getType(), AdvanceGroupItem.BUTTON_TYPE_SERVICE)) listener.onActionClick();
            else if (listener != null) listener.onItemClick(item);
        }
    }
}
