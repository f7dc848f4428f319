/*
 * Adapter delegate for the header row of the VIP list. It is matched to NewVipInfo.AmountEntiy
 * items and shows the signed-in user's icon, grade badge, nickname and member ID, or a sign-in
 * prompt. The bound item itself is never read; the row is filled only from the user held by
 * UserManager. Login state is checked when binding and checked again on each tap of the user area.
 */
package com.lansator.bst.biz.product.newVip;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.NewVipInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import java.util.List;

public class VipHeadDelegate extends AdapterDelegate<NewVipInfo.AmountEntiy, ViewHolder> {

    /**
     * Used to fetch the stored user and to host the login dialog.
     */
    Context context;

    public VipHeadDelegate(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_vip_head, parent, false);
        return new ViewHolder(view.getContext(),view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewVipInfo.AmountEntiy;
    }
    @Override
    public void onBindViewHolder(List<?> items, NewVipInfo.AmountEntiy item, RecyclerView.Adapter adapter, ViewHolder holder, int position ) {
        holder.setOnClickListener(R.id.user_info_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time rather than reusing the bind-time result, so a tap made
                // after signing in navigates instead of prompting.
                if (AppHelper.isLoginValid()) {
                    PageNavigator.getInstance().navigateTo(50000, null);
                } else {
                    AppHelper.showLoginDialog(context);
                }
            }
        });
        // Signed in: a member ID of 123 shows "ID: 123", and bg_default_header_small is passed as
        // the default head image. Signed out: the grade badge is hidden and the ID text is
        // cleared.
        if (AppHelper.isLoginValid()) {
            User user = UserManager.getInstance().getUser(context);
            holder.setImageUrl(R.id.head_icon_iv, user.getIcon(), R.drawable.bg_default_header_small)
                    .setImageUrl(R.id.grade_iv, user.getSportsGradeLogo())
                    .setText(R.id.nickname_tv, user.getNickName())
                    .setText(R.id.id_tv, String.format("ID: %s", user.getMemberId()));
        } else {
            holder.setVisible(R.id.grade_iv, false)
                    .setText(R.id.nickname_tv, "登录/注册")
                    .setText(R.id.id_tv, "");
        }
    }


}
