/*
 * Supplies the fixed last row of the account list, which opens the login screen when tapped. The
 * adapter picks this delegate for LoginItem instances; the row has no data to bind, and its holder
 * starts UserLoginActivity from the clicked view's context.
 */
package com.lansator.sportsapp.biz.usercenter.switches;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;

import java.util.List;

public class NewAccountLoginItemDelegate extends AdapterDelegate<NewAccountLoginItemDelegate.LoginItem, NewAccountLoginItemDelegate.LoginHolder> {

    @Override
    public LoginHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup container, int layoutId) {
        View itemView = layoutInflater.inflate(R.layout.item_account_switches_login, container, false);
        return new LoginHolder(itemView);
    }

    @Override
    public boolean isForViewType(@NonNull Object datum) {
        // Matches only the LoginItem marker that the activity appends after the accounts.
        return datum instanceof LoginItem;
    }

    @Override
    public void onBindViewHolder(List<?> data, LoginItem item, RecyclerView.Adapter adapter, LoginHolder holder, int position) {

    }


    public static class LoginHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LoginHolder(@NonNull View itemView) {
            super(itemView);
            // The whole row is the click target, so a tap anywhere on it opens the login screen.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            v.getContext().startActivity(new Intent(v.getContext(), UserLoginActivity.class));
        }
    }

    /**
     * Carries no data; only its type matters, because it routes the row to this delegate.
     */
    public static class LoginItem {

    }
}
