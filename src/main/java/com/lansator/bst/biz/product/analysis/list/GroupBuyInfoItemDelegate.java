/*
 * Renders one group-buy offer per row: member heads, price, an optional countdown to the deadline,
 * and a join-or-cancel button when the host's listener allows buying. Bind copies the model and
 * listener into the holder. The holder's button click compares the logged-in member id with the
 * offer's member id to choose between the cancel and join callbacks. The host passes the listener
 * through setListener before rows are bound.
 */
package com.lansator.bst.biz.product.analysis.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.common.timer.CountDownLoader;
import com.lansator.bst.widget.groupBuy.GroupBuyHeadContainer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.home.TjMergeInfo;
import com.lansator.sportsapp.service.UserManager;

import java.util.List;

public class GroupBuyInfoItemDelegate extends AdapterDelegate<TjMergeInfo,GroupBuyInfoItemDelegate.GroupBuyInfoHolder> {

    private GroupBuyInfoListener listener;

    public void setListener(GroupBuyInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public GroupBuyInfoHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_group_buy_info,parent,false);
        return new GroupBuyInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull TjMergeInfo model, @NonNull RecyclerView.Adapter adapter, @NonNull GroupBuyInfoHolder holder, int position) {
        holder.headContainer.setHead(model.getHead());
        Context context = holder.itemView.getContext();
        // Prefixes a yuan sign; for example, price "9.9" is shown as ¥9.9.
        holder.priceTv.setText(String.format("¥%s",model.getPrice()));
        if (TextUtils.isEmpty(model.getDeadline())) {
            holder.leftTimeTv.setVisibility(View.GONE);
        } else {
            holder.leftTimeTv.setVisibility(View.VISIBLE);
            // The holder's loader writes the remaining time into leftTimeTv; visibility follows
            // getDeadline while the countdown uses getDeadlineVal.
            holder.countDownLoader.start(model.getDeadlineVal());
        }

        holder.info = model;
        holder.listener = this.listener;

        // goBuyTv is changed only when a listener exists and reports buying enabled.
        if (listener != null && listener.isBuyEnabled()) {
            User user = UserManager.getInstance().getUser(context);
            holder.goBuyTv.setVisibility(View.VISIBLE);
            // The viewer's own offer gets the cancel label and any other offer gets the join
            // label; onClick makes the same comparison to pick the callback.
            if (TextUtils.equals(user.getMemberId(), model.getMemberId())){
                holder.goBuyTv.setText("不想拼了");
            } else {
                holder.goBuyTv.setText("去拼单");
            }
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof TjMergeInfo;
    }

    static class GroupBuyInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private GroupBuyHeadContainer headContainer;
        private TextView needTv;
        private TextView leftTimeTv;
        private TextView goBuyTv;
        private TextView priceTv;
        /**
         * One loader per holder, formatting hours, minutes and seconds each zero-padded to two
         * digits, for example 01:05:09.
         */
        private CountDownLoader countDownLoader;
        private TjMergeInfo info;
        private GroupBuyInfoListener listener;

        public GroupBuyInfoHolder(@NonNull View itemView) {
            super(itemView);
            headContainer = itemView.findViewById(R.id.head_container);
            needTv = itemView.findViewById(R.id.need_tv);
            leftTimeTv = itemView.findViewById(R.id.left_time_tv);
            goBuyTv = itemView.findViewById(R.id.go_buy_tv);
            priceTv = itemView.findViewById(R.id.price_tv);

            countDownLoader = new CountDownLoader(itemView.getContext(),leftTimeTv,"剩余 %02d:%02d:%02d");

            goBuyTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Context context = view.getContext();
            // Clicks before the first bind, or with no listener, do nothing.
            if (listener == null || info == null) {
                return;
            }
            // The user is read at click time, so a change of login after bind still selects the
            // matching action.
            String memberId = UserManager.getInstance().getUser(context).getMemberId();
            if (TextUtils.equals(memberId, info.getMemberId())) {
                // 取消拼单
                listener.onCancelClick(info);
            } else {
                // 去参团
                listener.onBuyClick(info);
            }
        }
    }

    /**
     * isBuyEnabled is asked on every bind to decide whether the button is set up, and the two
     * callbacks receive the clicked offer.
     */
    public interface GroupBuyInfoListener {
        boolean isBuyEnabled();
        void onBuyClick(TjMergeInfo info);
        void onCancelClick(TjMergeInfo info);
    }
}
