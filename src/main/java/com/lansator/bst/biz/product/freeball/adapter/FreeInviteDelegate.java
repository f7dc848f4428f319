/*
 * Binds a FreeInvite item to the invite-friends row. Its text depends first on whether the login
 * is valid and then on the item's status. A tap on the info view goes to the listener supplied at
 * construction. The item's URL is stored as that view's tag so the listener can read it back from
 * the clicked view.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.freeArea.FreeInvite;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.AppHelper;

import java.util.List;

/**
 * 描述：免费专区 邀请朋友
 */
public class FreeInviteDelegate extends AdapterDelegate<FreeInvite, ViewHolder> {

    /**
     * Supplied by the owner and shared by every row this delegate binds; it gets the URL only
     * through the view tag set in onBindViewHolder.
     */
    View.OnClickListener listener;

    public FreeInviteDelegate(View.OnClickListener l) {
        listener = l;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_free_invite, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public void onBindViewHolder(List<?> data, FreeInvite item, RecyclerView.Adapter adapter, ViewHolder viewHolder, int position) {
        TextView free_view_tv = (TextView) viewHolder.getView(R.id.free_view_tv);
        TextView free_number_tv = (TextView) viewHolder.getView(R.id.free_number_tv);
        free_number_tv.setBackgroundResource(R.drawable.shape_yellow);
        free_number_tv.setText("邀请好友");
        // A signed-out user sees fixed text, and the item's status and count are not read. When
        // signed in, status 1 shows the remaining count highlighted through Html.fromHtml; for
        // example, count 2 shows a coloured "2" inside the sentence. Any other status shows the
        // used-up message.
        if (!AppHelper.isLoginValid()) {
            free_view_tv.setText("您可以申请3场推介免费体验");
        } else {
            if (item.getStatus() == 1) {
                free_view_tv.setText(Html.fromHtml("今天还有<font color='#EEC866'>" + item.getCount() + "</font>场免费名家推介体验"));
            } else {
                free_view_tv.setText("您本周免费体验已用完,邀请好友得体验次数!");
            }
        }
        // The tag and listener are set on every bind, so a recycled row always carries the URL of
        // the item it currently shows.
        viewHolder.setTag(R.id.free_info_view, item.getUrl());
        viewHolder.setOnClickListener(R.id.free_info_view, listener);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof FreeInvite;
    }
}
