/*
 * Renders each stored account as a list row showing avatar, nickname and either a delete icon or a
 * check mark. The delegate holds the edit-mode flag and the action listener, and copies both the
 * bound item and the listener into each view holder at bind time. The holder's single click
 * handler then sends a tap on the delete icon to onAccountDelete and any other tap on the row to
 * onAccountSelect.
 */
package com.lansator.sportsapp.biz.usercenter.switches;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.user.UserAccountInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class AccountItemDelegate extends AdapterDelegate<UserAccountInfo, AccountItemDelegate.AccountViewHolder> {

    /**
     * 是否为编辑模式
     */
    private boolean editMode;
    /**
     * Passed to holders only during onBindViewHolder, so setting it affects only rows bound
     * afterwards.
     */
    private AccountActionListener listener;

    /**
     * Only flips the flag; rows keep their old look until the adapter rebinds them, which is why
     * the caller notifies the adapter afterwards.
     */
    public void toggleEditMode() {
        editMode = !editMode;
    }
    public void setListener(AccountActionListener listener) {
        this.listener = listener;
    }

    @Override
    public AccountViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup container, int layoutId) {
        View itemView = layoutInflater.inflate(R.layout.item_account_switches_user, container, false);
        return new AccountViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> data, UserAccountInfo item, RecyclerView.Adapter adapter, AccountViewHolder holder, int position) {
        User user = item.getUser();
        // In edit mode every row shows the delete icon and no check mark; otherwise the check mark
        // appears only on the row whose member id equals the current session's id.
        if (editMode) {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.selectedView.setVisibility(View.GONE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
            holder.selectedView.setVisibility(TextUtils.equals(UserSession.getMemberId(), user.getMemberId()) ? View.VISIBLE : View.GONE);
        }
        ImageLoader.displayCircle(user.getIcon(), holder.iconView, R.drawable.bg_default_header_small);
        holder.nicknameView.setText(user.getNickName());
        // Holders are recycled, so the item and listener are reassigned on every bind to make
        // clicks act on the account now shown.
        holder.account = item;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object datum) {
        return datum instanceof UserAccountInfo;
    }

    static class AccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView deleteView;
        private CircleImageView iconView;
        private TextView nicknameView;
        private ImageView selectedView;

        private UserAccountInfo account;
        private AccountActionListener listener;

        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
            deleteView = itemView.findViewById(R.id.delete_iv);
            iconView = itemView.findViewById(R.id.icon_iv);
            nicknameView = itemView.findViewById(R.id.nickname_tv);
            selectedView = itemView.findViewById(R.id.selected_iv);

            // The icon and the whole row share one handler, which tells them apart by view id.
            deleteView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps before the first bind, or with no listener set, do nothing; in edit mode a tap
            // outside the delete icon still selects the account.
            if (listener != null && account != null) {
                if (v.getId() == R.id.delete_iv) {
                    listener.onAccountDelete(account);
                } else {
                    listener.onAccountSelect(account);
                }
            }
        }
    }

    public interface AccountActionListener {
        void onAccountSelect(UserAccountInfo info);
        void onAccountDelete(UserAccountInfo info);
    }
}
