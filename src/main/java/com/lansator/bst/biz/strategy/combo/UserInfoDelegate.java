/*
 * Renders one user-info line as optional title text followed by a colored description; when the
 * entry has a URL, the description is underlined, a right triangle icon is added and a tap opens
 * the URL.
 */
package com.lansator.bst.biz.strategy.combo;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.strategy.combo.StrategyComboUserInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * Description:
 * <p>
 *      组合定制用户信息列表
 */

public class UserInfoDelegate extends AdapterDelegate<StrategyComboUserInfo.DetailEntity, UserInfoDelegate.UserInfoHolder> {
    @Override
    public UserInfoHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_strategy_combo_user_info, parent, false);
        return new UserInfoHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> dataSet, final StrategyComboUserInfo.DetailEntity item, RecyclerView.Adapter adapter, UserInfoHolder holder, int position) {
        // 0 clears the right drawable, so rows without a URL drop an icon left by a recycled row.
        int drawableId = 0;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(item.getTitle())) {
            builder.append(item.getTitle());
        }
        // desc must not be null, since its length sets where the spans start.
        String desc = item.getDesc();
        builder.append(desc);

        int color = SpanUtil.parseColor(item.getColor(), 0xFF333333);
        // Spans cover only the description: with a 5-character title and a 4-character description
        // the range is 5 to 9, so the title keeps the default style. The item's color is parsed
        // with 0xFF333333 passed as the fallback.
        builder.setSpan(new ForegroundColorSpan(color), builder.length() - desc.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(item.getUrl())) {
            builder.setSpan(new UnderlineSpan(), builder.length() - desc.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            drawableId = R.drawable.icon_triangle_right_red;
        }
        holder.contentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
        holder.contentText.setText(builder);
        holder.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at tap time; rows without a URL get a listener that does nothing.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    IntentUtils.openUrl(v.getContext(), item.getUrl());
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only DetailEntity items, so it can share an adapter with other delegates.
        return item instanceof StrategyComboUserInfo.DetailEntity;
    }

    static class UserInfoHolder extends RecyclerView.ViewHolder {
        TextView contentText;

        public UserInfoHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.content_tv);
        }
    }
}
