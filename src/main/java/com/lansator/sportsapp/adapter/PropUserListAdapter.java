/*
 * Shows a paged ranking of PropUseData entries in a RecyclerView using two row kinds. getItemType
 * marks the first three positions as belt rows, onCreateItemViewHolder inflates the matching
 * layout and holder, and onBindItemViewHolder fills it. Belt rows also carry a follow button,
 * whose requestAttention call flips the entry's flag on a status of 1 and redraws the list.
 * Tapping an avatar in either row kind opens the expert's page, but only after the login check
 * passes.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertLiveinfoActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.PropUseData;
import com.lansator.sportsapp.widget.CircleImageView;

public class PropUserListAdapter extends BaseLoadMoreRecyclerAdapter<PropUseData, RecyclerView.ViewHolder> {


    /**
     * The view-type ids that getItemType returns and that onCreateItemViewHolder and
     * onBindItemViewHolder compare against; they must stay distinct.
     */
    private int beltType = 1, commonType = 2;

    public PropUserListAdapter(Context context) {
        super(context);
    }

    /**
     * Belt rows get rank drawables, a label and a follow button; common rows get a plain rank
     * number. Both kinds get an avatar, a name, a contribution line and an avatar click handler.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        int type = getItemType(position);
        final PropUseData item = getItem(position);
        // The cast is valid only because onCreateItemViewHolder builds ViewHolderBelt for the
        // same type id.
        if (type == beltType) {
            ViewHolderBelt holderBelt = (ViewHolderBelt) holder;

            imageLoader.displayImage(item.getHeadImg(), holderBelt.ivUser, circularOptions);
            // A belt row only ever has position 0, 1 or 2, because getItemType gives beltType only
            // below 3. So one of these branches always applies.
            if (position == 0) {
                holderBelt.ivNumberName.setBackgroundResource(R.drawable.cash_v_item_number_one);
                holderBelt.ivTag.setBackgroundResource(R.drawable.cash_v_item_tag_one);
                holderBelt.tvBelt.setBackgroundResource(R.drawable.cash_v_item_belt_one);
                holderBelt.tvBelt.setText("第一名");
            } else if (position == 1) {
                holderBelt.ivNumberName.setBackgroundResource(R.drawable.cash_v_item_number_two);
                holderBelt.ivTag.setBackgroundResource(R.drawable.cash_v_item_tag_two);
                holderBelt.tvBelt.setBackgroundResource(R.drawable.cash_v_item_belt_two);
                holderBelt.tvBelt.setText("第二名");
            } else if (position == 2) {
                holderBelt.ivNumberName.setBackgroundResource(R.drawable.cash_v_item_number_three);
                holderBelt.ivTag.setBackgroundResource(R.drawable.cash_v_item_tag_three);
                holderBelt.tvBelt.setBackgroundResource(R.drawable.cash_v_item_belt_three);
                holderBelt.tvBelt.setText("第三名");
            }

            // Followed entries show the followed drawable with no text; others show the follow
            // background and its label.
            if (item.isAttention()) {
                holderBelt.tvAttention.setBackgroundResource(R.drawable.item__attention);
                holderBelt.tvAttention.setText("");
            } else {
                holderBelt.tvAttention.setBackgroundResource(R.drawable.item__attention_bg);
                holderBelt.tvAttention.setText("关注");
            }

            holderBelt.tvName.setText(item.getNickName());
            // Html.fromHtml renders the font tag. A total of 80 shows the prefix, then 80 in that
            // color, then the unit.
            holderBelt.tvMoneyNumber.setText(Html.fromHtml("贡献 <font color='#ff5436'>" + item.getTotalVb() + "</font> V币"));

            // A fresh listener is set on every bind, so a recycled row's button acts on the item
            // bound here.
            holderBelt.tvAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // type 0 removes the attention, type 1 adds it
                    if (item.isAttention()) {
                        requestAttention(0, item.getExpertId(), position);
                    } else {
                        requestAttention(1, item.getExpertId(), position);
                    }
                }
            });
            holderBelt.ivUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both context casts need the adapter's context to be an Activity. The page
                    // opens only when AppHelper.checkLoginOrRedirect returns true.
                    if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                        Intent intent = new Intent(context, ExpertLiveinfoActivity.class);
                        // The expertType extra is added only when the logged-in member is this
                        // entry's expert. TextUtils.equals also counts two nulls as equal.
                        if (TextUtils.equals(UserSession.getMemberId(), item.getExpertId())) {
                            intent.putExtra("expertType", 1);
                        }

                        intent.putExtra("authorType", item.getExpertType());
                        intent.putExtra(ExpertLiveinfoActivity.EXTRA_TITLE, item.getNickName());
                        intent.putExtra(ExpertLiveinfoActivity.EXTRA_EXPERT_ID, item.getExpertId() + "");
                        ((Activity) context).startActivity(intent);
                    }
                }
            });
        } else {
            ViewHolderCommon holderCommon = (ViewHolderCommon) holder;
            imageLoader.displayImage(item.getHeadImg(), holderCommon.ivUser, circularOptions);
            // The displayed rank is one-based; position 4 shows 5.
            holderCommon.tvNumberName.setText((position + 1) + "");
            holderCommon.tvName.setText(item.getNickName());
            holderCommon.tvMoneyNumber.setText(Html.fromHtml("贡献 <font color='#ff5436'>" + item.getTotalVb() + "</font> V币"));

            holderCommon.ivUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                        Intent intent = new Intent(context, ExpertLiveinfoActivity.class);
                        if (TextUtils.equals(UserSession.getMemberId(), item.getExpertId())) {
                            intent.putExtra("expertType", 1);
                        }
                        intent.putExtra("authorType", item.getExpertType());

                        intent.putExtra(ExpertLiveinfoActivity.EXTRA_TITLE, item.getNickName());
                        intent.putExtra(ExpertLiveinfoActivity.EXTRA_EXPERT_ID, item.getExpertId() + "");
                        ((Activity) context).startActivity(intent);
                    }
                }
            });
        }
    }

    // the first three ranks use the belt layout
    @Override
    public int getItemType(int position) {
        // For example, position 2 gives 1 (belt) and position 3 gives 2 (common).
        return position < 3 ? beltType : commonType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The layout chosen here must match the cast in onBindItemViewHolder for the same type id.
        if (viewType == beltType) {
            View view = inflater.inflate(R.layout.item_prop_user_top, null);
            return new ViewHolderBelt(view);
        } else {
            View view = inflater.inflate(R.layout.item_prop_user_top_two, null);
            return new ViewHolderCommon(view);
        }
    }

    /**
     * For type 0 and expert id 42, the GET query carries expertId=42, the session's member id, and
     * type=0.
     */
    private void requestAttention(int type, String expertId, final int position) {

        String liveAPi = ApiUrls.ApiLiveSetAttentionUrl + "?expertId=" + expertId + "&memberid=" + UserSession.getMemberId() + "&type=" + type;
        AbHttpUtil abHttpUtil = new AbHttpUtil<>(context);
        abHttpUtil.get(liveAPi, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel model = JsonHelper.fromJson(content, BaseModel.class);
                // A null parse result or a status other than 1 changes nothing. Only onSuccess is
                // overridden, so a failed request leaves the item as it was.
                if (model != null && model.getStatus() == 1) {
                    // The entry is read by position when the reply arrives. notifyDataSetChanged
                    // then rebinds the rows, so the button shows the flipped state.
                    PropUseData item = getItems().get(position);
                    item.setAttention(!item.isAttention());
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Holder for the item_prop_user_top layout. ButterKnife.bind fills its fields through
     * PropUserListAdapter$ViewHolderBelt_ViewBinding.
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

        ViewHolderBelt(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the item_prop_user_top_two layout, which shows a rank number instead of rank
     * drawables. It is filled through PropUserListAdapter$ViewHolderCommon_ViewBinding.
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

        ViewHolderCommon(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
