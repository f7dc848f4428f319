/*
 * Renders a custom VIP entry row in a delegated RecyclerView adapter and handles taps on its
 * button. The delegate inflates the row layout and passes its FragmentManager to each
 * CustomViewHolder. Binding copies a CustomItem's strings and entity fields into the row's views.
 * Tapping the go button either opens the entity's URL after a login check or adds a
 * HomeVipCustomDialog built from the entity's popup. The holder keeps the last bound item, so the
 * click handler acts on whatever bindItem stored most recently.
 */
package com.lansator.bst.biz.homepage.vipArea.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.advance.HomeVipIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.utils.WinInfoUtils;

import java.util.List;

/**
 * Custom entry item: opens the entry's URL or shows its popup dialog.
 */
public class HomeVipCustomDelegate extends AdapterDelegate<HomeVipCustomDelegate.CustomItem, HomeVipCustomDelegate.CustomViewHolder> {
    /**
     * Shared by every holder this delegate creates, and used only to add the popup dialog.
     */
    private FragmentManager fragmentManager;

    public HomeVipCustomDelegate(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutRes) {
        View rootView = inflater.inflate(R.layout.item_home_vip_list_advance_custom, parent, false);
        return new CustomViewHolder(rootView, fragmentManager);
    }

    @Override
    public void onBindViewHolder(List<?> items, CustomItem model, RecyclerView.Adapter adapter, CustomViewHolder holder, int position) {
        holder.bindItem(model);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof CustomItem;
    }


    /**
     * Row model whose title, desc and entity are set once at construction and only read back.
     */
    public static class CustomItem {
        private String title;
        private String desc;
        private HomeVipIndexInfo.CustomEntity entity;

        public CustomItem(String title, String desc, HomeVipIndexInfo.CustomEntity entity) {
            this.title = title;
            this.desc = desc;
            this.entity = entity;
        }

        public HomeVipIndexInfo.CustomEntity getEntity() {
            return entity;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }


    static class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Last bound item: onClick reads its entity, and bindItem compares against it by reference
         * to skip redundant rebinding.
         */
        private CustomItem item;

        private FragmentManager fragmentManager;

        private ImageView iconView;
        private TextView titleView;
        private TextView contentView;
        private TextView descView;
        private TextView goButton;

        CustomViewHolder(@NonNull View itemView, FragmentManager fragmentManager) {
            super(itemView);
            this.fragmentManager = fragmentManager;

            bindViews(itemView);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

            Context context = v.getContext();
            if (id == R.id.go_btn) {
                HomeVipIndexInfo.CustomEntity customEntity = item.getEntity();
                // A null or empty URL falls through to the popup branch, so an entity needs either
                // a URL or a popup for the button to do anything visible.
                if (!TextUtils.isEmpty(customEntity.getUrl())) {
                    // The URL is opened only when AppHelper.checkLoginOrRedirect returns true;
                    // otherwise nothing further happens in this handler.
                    if (AppHelper.checkLoginOrRedirect(((Activity) context))) {
                        IntentUtils.openUrl(context, customEntity.getUrl());
                    }
                } else {
                    HomeVipCustomDialog customDialog = HomeVipCustomDialog.newInstance(customEntity.getPopup());
                    // commitAllowingStateLoss lets the dialog be added even after the host has
                    // saved its state, where a plain commit would throw; "dialog" is the fragment
                    // tag.
                    fragmentManager.beginTransaction().add(customDialog, "dialog").commitAllowingStateLoss();
                }

            }
        }

        private void bindViews(View rootView) {
            iconView = rootView.findViewById(R.id.icon_iv);
            titleView = rootView.findViewById(R.id.title_tv);
            contentView = rootView.findViewById(R.id.content_tv);
            descView = rootView.findViewById(R.id.desc_tv);
            goButton = rootView.findViewById(R.id.go_btn);

            // Only the go button is given a listener, so taps elsewhere on the row do nothing.
            goButton.setOnClickListener(this);
        }

        private void bindItem(CustomItem item) {
            // Binding the same instance again leaves the views untouched, so changes inside that
            // instance only appear once a different CustomItem is bound.
            if (this.item != item) {
                this.item = item;

                // The item's title string is what goes to ImageLoader for the icon, and its desc
                // is what fills titleView; the entity supplies the content, the styled description
                // and the button label.
                ImageLoader.display(item.getTitle(), iconView, 0);

                titleView.setText(item.getDesc());

                HomeVipIndexInfo.CustomEntity customEntity = item.getEntity();
                contentView.setText(customEntity.getContent());

                WinInfoUtils.setText(descView, customEntity.getDescSp(itemView.getContext(), descView));

                goButton.setText(customEntity.getButton());
            }
        }
    }
}
