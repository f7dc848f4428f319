/*
 * Shows a ranked list of PropUseData users in a RecyclerView, with load-more support from its base
 * class. getItemType splits rows by position: the first three use a decorated layout with
 * rank-specific images and labels, and every later row uses a plain layout that shows its rank as
 * a number. onCreateItemViewHolder and onBindItemViewHolder both branch on that type, so the two
 * must agree. Tapping a user's head image in either kind of row opens the expert live info screen
 * once the login check passes.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertLiveinfoActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.PropUseData;
import com.lansator.sportsapp.widget.CircleImageView;

public class LiveListTimeFragmentAdapter extends BaseLoadMoreRecyclerAdapter<PropUseData, RecyclerView.ViewHolder> {

    /**
     * These are view-type codes: typeBelt is 1 and typeCommon is 2, and they are the only codes
     * getItemType returns.
     */
    private int typeBelt = 1;
    private int typeCommon = typeBelt + 1;

    public LiveListTimeFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int type) {
        // Any type other than typeBelt falls through to the plain layout, so only typeBelt needs
        // an explicit check.
        if (type == typeBelt) {
            View v = inflater.inflate(R.layout.item_prop_user_top, null);
            return new ViewHolderBelt(v);
        }
        View v = inflater.inflate(R.layout.item_prop_user_top_two, null);
        return new ViewHolderCommon(v);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = getItemType(position);
        // The type is worked out again from the position and the holder is cast to match. A holder
        // created for the other type would throw ClassCastException here.
        final PropUseData item = getItem(position);
        if (type == typeBelt) {
            ViewHolderBelt viewHolder = (ViewHolderBelt) holder;
            imageLoader.displayImage(item.getHeadImg(), viewHolder.ivUser, imageOptions);
            // Only cases 0 to 2 exist, which matches getItemType's position < 3 rule. If that
            // threshold changes, positions without a case keep whatever images and label the
            // recycled holder last showed.
            switch (position) {
                case 0:
                    viewHolder.ivNumberName.setBackgroundResource(R.drawable.cash_v_item_number_one);
                    viewHolder.ivTag.setBackgroundResource(R.drawable.cash_v_item_tag_one);
                    viewHolder.tvBelt.setBackgroundResource(R.drawable.cash_v_item_belt_one);
                    // Position 0 shows the first-place label and the number-one drawables.
                    // Positions 1 and 2 follow the same pattern with their own resources.
                    viewHolder.tvBelt.setText("第一名");
                    break;
                case 1:
                    viewHolder.ivNumberName.setBackgroundResource(R.drawable.cash_v_item_number_two);
                    viewHolder.ivTag.setBackgroundResource(R.drawable.cash_v_item_tag_two);
                    viewHolder.tvBelt.setBackgroundResource(R.drawable.cash_v_item_belt_two);
                    viewHolder.tvBelt.setText("第二名");
                    break;
                case 2:
                    viewHolder.ivNumberName.setBackgroundResource(R.drawable.cash_v_item_number_three);
                    viewHolder.ivTag.setBackgroundResource(R.drawable.cash_v_item_tag_three);
                    viewHolder.tvBelt.setBackgroundResource(R.drawable.cash_v_item_belt_three);
                    viewHolder.tvBelt.setText("第三名");
                    break;
            }
            // The attention button is hidden in every top-three row.
            viewHolder.tvAttention.setVisibility(View.GONE);
            viewHolder.tvName.setText(item.getNickName());
            viewHolder.tvMoneyNumber.setText(item.getDesc());

            viewHolder.ivUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens unless checkLoginOrRedirect returns true.
                    if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                        Intent intent = new Intent(context, ExpertLiveinfoActivity.class);
                        // TextUtils.equals also returns true when both ids are null. On a match
                        // the extra expertType 1 is added; otherwise it is left out.
                        if (TextUtils.equals(UserSession.getUserId(), item.getExpertId())) {
                            intent.putExtra("expertType", 1);
                        }
                        intent.putExtra("authorType", item.getExpertType());
                        intent.putExtra(ExpertLiveinfoActivity.EXTRA_TITLE, item.getNickName());
                        intent.putExtra(ExpertLiveinfoActivity.EXTRA_EXPERT_ID, "" + item.getExpertId());
                        ((Activity) context).startActivity(intent);
                    }
                }
            });
        } else {
            ViewHolderCommon viewHolder = (ViewHolderCommon) holder;
            imageLoader.displayImage(item.getHeadImg(), viewHolder.ivUser, imageOptions);
            // Ranks start at 1, so position 3, the first row with this layout, shows "4".
            viewHolder.tvNumberName.setText(position + 1 + "");
            viewHolder.tvName.setText(item.getNickName());
            viewHolder.tvMoneyNumber.setText(item.getDesc());
            viewHolder.ivUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                        Intent intent = new Intent(context, ExpertLiveinfoActivity.class);
                        if (TextUtils.equals(UserSession.getUserId(),item.getExpertId())) {
                            intent.putExtra("expertType", 1);
                        }
                        intent.putExtra("authorType", item.getExpertType());
                        intent.putExtra(ExpertLiveinfoActivity.EXTRA_TITLE, item.getNickName());
                        intent.putExtra(ExpertLiveinfoActivity.EXTRA_EXPERT_ID, "" + item.getExpertId());
                        ((Activity) context).startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemType(int position) {
        // Positions 0, 1 and 2 get typeBelt; for example, position 5 gets typeCommon.
        if (position < 3) {
            return typeBelt;
        }
        return typeCommon;
    }

    /**
     * Holder for the top-three layout. ButterKnife fills it through
     * LiveListTimeFragmentAdapter$ViewHolderBelt_ViewBinding, so field names and types must match
     * that class.
     */
    static class ViewHolderBelt extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_number_name)
        ImageView ivNumberName;
        @BindView(R.id.iv_user)
        CircleImageView ivUser;
        @BindView(R.id.tv_belt)
        TextView tvBelt;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_attention)
        TextView tvAttention;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money_number)
        TextView tvMoneyNumber;

        ViewHolderBelt(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Holder for rows after the top three, filled the same way through its own ViewBinding class.
     */
    static class ViewHolderCommon extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number_name)
        TextView tvNumberName;
        @BindView(R.id.iv_user)
        CircleImageView ivUser;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money_number)
        TextView tvMoneyNumber;

        ViewHolderCommon(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
