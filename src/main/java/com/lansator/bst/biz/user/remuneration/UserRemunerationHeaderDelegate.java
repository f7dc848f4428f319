/*
 * Adapter delegate that renders a UserRemunerationInfo as the list header: profit title, profit
 * amount, its description, an action button's text, and a title for the entry list below it. The
 * holder keeps the last info it bound so the button click can open that info's button URL, and
 * skips resetting its texts when the same info object is bound again.
 */
package com.lansator.bst.biz.user.remuneration;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.talent.remuneration.UserRemunerationInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

/**
 * 稿酬头部代理
 */
public class UserRemunerationHeaderDelegate extends AdapterDelegate<UserRemunerationInfo, UserRemunerationHeaderDelegate.HeaderViewHolder> {

    @Override
    public HeaderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root, int viewType) {
        View view = inflater.inflate(R.layout.item_user_remuneration_header, root, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> dataList, UserRemunerationInfo item, RecyclerView.Adapter adapter, HeaderViewHolder holder, int position) {
        holder.bindInfo(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims any UserRemunerationInfo; the fragment's item list holds exactly one, at position
        // 0.
        return item instanceof UserRemunerationInfo;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView profitTitleView;
        private TextView profitView;
        private TextView profitDescView;
        private TextView buttonTextView;
        private TextView listTitleView;
        /**
         * Last bound info, read by onClick and compared in bindInfo.
         */
        private UserRemunerationInfo info;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            profitTitleView = (TextView) itemView.findViewById(R.id.profit_title_tv);
            profitView = (TextView) itemView.findViewById(R.id.profit_tv);
            profitDescView = (TextView) itemView.findViewById(R.id.profit_desc_tv);
            buttonTextView = (TextView) itemView.findViewById(R.id.button_text_tv);
            listTitleView = (TextView) itemView.findViewById(R.id.list_title_tv);

            // Only the button text view listens for clicks, which onClick confirms by checking the
            // view id.
            buttonTextView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            Context context = v.getContext();
            if (id == R.id.button_text_tv) {
                // A click before any bind, or when the button URL is empty, does nothing.
                if (info != null && !TextUtils.isEmpty(info.getButtonUrl())) {
                    IntentUtils.openUrl(context, info.getButtonUrl());
                }
            }
        }

        private void bindInfo(UserRemunerationInfo info) {
            // Compares references: binding the same object again, as when the row scrolls back
            // into view, skips the setText calls, while a new object from a later load is always
            // rebound even with equal contents.
            if (this.info != info) {
                this.info = info;
                profitTitleView.setText(info.getProfitTitle());
                profitView.setText(info.getProfit());
                profitDescView.setText(info.getProfitDesc());
                buttonTextView.setText(info.getButtonText());
                listTitleView.setText(info.getListTitle());
            }
        }
    }
}
