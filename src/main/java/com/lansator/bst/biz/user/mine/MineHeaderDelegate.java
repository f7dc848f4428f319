/*
 * Draws the header card of the user page: avatar, name, ID, grade badge, balance tiles, a recharge
 * entry and an optional bind tip. The delegate itself is the click listener handed to each holder
 * in bind. The holder forwards clicks from its seven clickable views back to onClick, which maps
 * the view id to one MineHeaderListener method. The holder fills its views only when given a
 * different MineHeaderData instance, reading login state and the user from AppHelper and
 * UserManager at that moment, while the delegate refreshes the bind tip on every bind.
 */
package com.lansator.bst.biz.user.mine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.user.HomeMineIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import java.util.List;

public class MineHeaderDelegate
        extends AdapterDelegate<MineHeaderDelegate.MineHeaderData, MineHeaderDelegate.MineHeaderViewHolder>
        implements View.OnClickListener {
    /**
     * Set through setListener; while it is unset every header click is ignored.
     */
    private MineHeaderListener listener;

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        // Each id tested here is one of the seven views the holder registers, so each header click
        // maps to one listener method.
        int id = view.getId();
        if (id == R.id.user_ll) {
            listener.goToUser();
        } else if (id == R.id.v_coin_ll) {
            listener.goToVCoin();
        } else if (id == R.id.coupon_ll) {
            listener.goToCoupon();
        } else if (id == R.id.gift_ll) {
            listener.goToGift();
        } else if (id == R.id.sign_iv) {
            listener.goToSign();
        } else if (id == R.id.bind_tips_tv) {
            listener.goToBindTips();
        } else if (id == R.id.recharge_tv) {
            listener.goToRecharge();
        }
    }

    public void setListener(MineHeaderListener listener) {
        this.listener = listener;
    }

    @Override
    public MineHeaderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mine_index_header, parent, false);
        return new MineHeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, MineHeaderData item, RecyclerView.Adapter adapter, MineHeaderViewHolder holder, int position) {
        // bind may skip work for an unchanged data object, but the tip below is set every time, so
        // calling setTitle on the same instance and rebinding still updates it.
        holder.bind(item, this);
        // A null or empty title hides the tip. Otherwise the tip shows the title and opens
        // goToBindTips when tapped.
        if (TextUtils.isEmpty(item.getTitle())) {
            holder.bindTips.setVisibility(View.GONE);
        } else {
            holder.bindTips.setVisibility(View.VISIBLE);
            holder.bindTips.setText(item.getTitle());
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof MineHeaderData;
    }

    public interface MineHeaderListener {
        /**
         * 用户信息
         */
        void goToUser();

        /**
         * V币
         */
        void goToVCoin();

        /**
         * 优惠券
         */
        void goToCoupon();

        /**
         * 礼包
         */
        void goToGift();

        /**
         * 签到
         */
        void goToSign();

        /**
         * 绑定提示
         */
        void goToBindTips();

        /**
         * 充值
         */
        void goToRecharge();
    }


    /**
     * Header content: member balances and the recharge entry are fixed at construction, and the
     * tip title can be set afterwards.
     */
    public static class MineHeaderData {
        /**
         * 绑定提示信息
         */
        private String title;
        /**
         * 会员信息(各种币的余额)
         */
        private HomeMineIndexInfo.MemberEntity member;
        /**
         * When null, the recharge entry is hidden for logged-in users.
         */
        private HomeMineIndexInfo.RechargeEntity recharge;

        public MineHeaderData(HomeMineIndexInfo.MemberEntity member,
                              HomeMineIndexInfo.RechargeEntity recharge) {
            this.member = member;
            this.recharge = recharge;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    static class MineHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView headIcon;
        ImageView gradeIcon;
        TextView userName;
        TextView userId;
        TextView bindTips;
        TextView refundText;
        ImageView signIcon;
        TextView rechargeText;
        LinearLayout userLayout;
        ImageView vCoinIcon;
        TextView vCoinName;
        TextView vCoinText;
        LinearLayout vCoinLayout;
        ImageView couponIcon;
        TextView couponName;
        TextView couponText;
        LinearLayout couponLayout;
        ImageView giftIcon;
        TextView giftName;
        TextView giftText;
        LinearLayout giftLayout;
        LinearLayoutCompat accountInfoLayout;

        /**
         * Target for forwarded clicks; set on the first bind of a new data object.
         */
        private View.OnClickListener clickListener;
        /**
         * Last bound data, compared by identity so an unchanged object is not bound twice.
         */
        private MineHeaderData data;

        public MineHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headIcon = itemView.findViewById(R.id.head_icon_iv);
            gradeIcon = itemView.findViewById(R.id.grade_iv);
            userName = itemView.findViewById(R.id.user_name_tv);
            userId = itemView.findViewById(R.id.user_id_tv);
            bindTips = itemView.findViewById(R.id.bind_tips_tv);
            refundText = itemView.findViewById(R.id.refund_tv);
            signIcon = itemView.findViewById(R.id.sign_iv);
            rechargeText = itemView.findViewById(R.id.recharge_tv);
            userLayout = itemView.findViewById(R.id.user_ll);
            vCoinIcon = itemView.findViewById(R.id.v_coin_iv);
            vCoinName = itemView.findViewById(R.id.v_coin_name_tv);
            vCoinText = itemView.findViewById(R.id.v_coin_tv);
            vCoinLayout = itemView.findViewById(R.id.v_coin_ll);
            couponIcon = itemView.findViewById(R.id.coupon_iv);
            couponName = itemView.findViewById(R.id.coupon_name_tv);
            couponText = itemView.findViewById(R.id.coupon_tv);
            couponLayout = itemView.findViewById(R.id.coupon_ll);
            giftIcon = itemView.findViewById(R.id.gift_iv);
            giftName = itemView.findViewById(R.id.gift_name_tv);
            giftText = itemView.findViewById(R.id.gift_tv);
            giftLayout = itemView.findViewById(R.id.gift_ll);
            accountInfoLayout = itemView.findViewById(R.id.account_info_llc);

            // All clicks pass through this holder, so they are ignored until bind supplies a
            // listener.
            userLayout.setOnClickListener(this);
            vCoinLayout.setOnClickListener(this);
            couponLayout.setOnClickListener(this);
            giftLayout.setOnClickListener(this);
            signIcon.setOnClickListener(this);
            bindTips.setOnClickListener(this);
            rechargeText.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }

        private void bind(MineHeaderData item, View.OnClickListener clickListener) {
            // Identity check: rebinding the same instance does nothing here, so new login state or
            // balances appear only with a new MineHeaderData.
            if (data != item) {
                data = item;
                this.clickListener = clickListener;


                Context context = itemView.getContext();

                // Login state is read at bind time, so a login or logout shows only after a bind
                // with a new data object.
                if (AppHelper.isLoginValid()) {
                    User user = UserManager.getInstance().getUser(context);
                    // A null icon URL becomes an empty string before loading, with
                    // R.drawable.circular as the placeholder.
                    String icon = user.getIcon() == null ? "" : user.getIcon();
                    ImageLoader.displayCircle(icon, headIcon, R.drawable.circular);
                    userName.setText(user.getNickName());
                    userId.setVisibility(View.VISIBLE);
                    userId.setText(String.format("ID: %s", user.getMemberId()));
                    if (TextUtils.isEmpty(user.getSportsGradeLogo())) {
                        gradeIcon.setVisibility(View.GONE);
                    } else {
                        gradeIcon.setVisibility(View.VISIBLE);
                        ImageLoader.display(user.getSportsGradeLogo(), gradeIcon, 0);
                    }

                    // When member is null, the tile views keep whatever a previous bind left in
                    // them.
                    HomeMineIndexInfo.MemberEntity memberEntity = data.member;
                    if (memberEntity != null) {
                        // Each balance tile is hidden when its value is empty. The gift name below
                        // is set even when the gift tile is hidden.
                        if (TextUtils.isEmpty(memberEntity.getVb())) {
                            vCoinLayout.setVisibility(View.GONE);
                        } else {
                            vCoinLayout.setVisibility(View.VISIBLE);

                            vCoinText.setText(memberEntity.getVb());
                            vCoinName.setText(memberEntity.getVbName());
                        }

                        if (TextUtils.isEmpty(memberEntity.getCoupon())) {
                            couponLayout.setVisibility(View.GONE);
                        } else {
                            couponLayout.setVisibility(View.VISIBLE);

                            couponText.setText(memberEntity.getCoupon());
                            couponName.setText(memberEntity.getCouponName());
                        }

                        if (TextUtils.isEmpty(memberEntity.getGift())) {
                            giftLayout.setVisibility(View.GONE);
                        } else {
                            giftLayout.setVisibility(View.VISIBLE);

                            giftText.setText(memberEntity.getGift());
                        }

                        giftName.setText(memberEntity.getGiftName());


                        // Each icon is hidden when its URL is empty, independently of whether its
                        // tile is shown.
                        if (TextUtils.isEmpty(memberEntity.getVbIcon())) {
                            vCoinIcon.setVisibility(View.GONE);
                        } else {
                            vCoinIcon.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().display(memberEntity.getVbIcon(), vCoinIcon);
                        }

                        if (TextUtils.isEmpty(memberEntity.getCouponIcon())) {
                            couponIcon.setVisibility(View.GONE);
                        } else {
                            couponIcon.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().display(memberEntity.getCouponIcon(), couponIcon);
                        }

                        if (TextUtils.isEmpty(memberEntity.getGiftIcon())) {
                            giftIcon.setVisibility(View.GONE);
                        } else {
                            giftIcon.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().display(memberEntity.getGiftIcon(), giftIcon);
                        }
                    }


                    HomeMineIndexInfo.RechargeEntity rechargeEntity = data.recharge;
                    if (rechargeEntity == null) {
                        rechargeText.setVisibility(View.GONE);
                    } else {
                        rechargeText.setVisibility(View.VISIBLE);
                        rechargeText.setText(rechargeEntity.getName());
                    }

                } else {
                    // Logged out: default avatar, the login/register prompt, no ID or grade badge,
                    // and 0 in every balance. Tile and recharge visibility keep their previous
                    // state.
                    ImageLoader.displayResource(R.drawable.bg_default_header_small, headIcon);
                    userName.setText("登录/注册");
                    userId.setVisibility(View.GONE);

                    gradeIcon.setVisibility(View.GONE);
                    vCoinText.setText("0");
                    couponText.setText("0");
                    giftText.setText("0");
                }
            }
        }
    }
}
