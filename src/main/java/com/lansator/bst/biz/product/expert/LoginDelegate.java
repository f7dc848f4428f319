/*
 * Renders a login prompt row in a delegate-based list, and tapping the row's text opens
 * UserLoginActivity. The holder's view is looked up through ButterKnife when it is constructed.
 */
package com.lansator.bst.biz.product.expert;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;

import java.util.List;

/**
 * Describe: 名家界面登录模块展示适配类
 * <p>
 */
public class LoginDelegate extends AdapterDelegate<String, LoginDelegate.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_login, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object objectForPosition) {
        // This is the same test ExpertTitleAdapter.isForViewType uses, so every String item passes
        // both checks.
        return objectForPosition instanceof String;
    }

    @Override
    public void onBindViewHolder(List<?> items, String item, RecyclerView.Adapter adapter, ViewHolder viewHolder, int position) {
        // Each bind sets a new listener that replaces the previous one. The item and position are
        // not used.
        viewHolder.mLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built from the clicked view's context, so the delegate needs no
                // stored Activity.
                Intent intent = new Intent(v.getContext(), UserLoginActivity.class);
                v.getContext().startActivity(intent);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.login_tv)
        TextView mLoginTv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
