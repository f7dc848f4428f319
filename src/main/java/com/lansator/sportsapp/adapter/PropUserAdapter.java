/*
 * Fills the rows of a ranking list from PropUseData entries and lets the user follow or unfollow
 * each entry's expert. getView reuses a row's holder through the view tag and draws the avatar,
 * rank styling, follow button, name and contribution. It also attaches a click listener that calls
 * requestAttention. When the server replies with status 1, that request flips the entry's flag and
 * triggers a redraw, so getView runs again and shows the new button state.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.PropUseData;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class PropUserAdapter extends ImageBaseAdapter {

    /**
     * Holds the holder of whichever row was drawn last; getView reassigns it on every call, so it
     * carries nothing from one row to the next.
     */
    private ViewHolder holder;

    /**
     * The list becomes the inherited items store that getView and requestAttention index by
     * position and cast to PropUseData.
     */
    public PropUserAdapter(Context context, List<PropUseData> items) {
        super(context);
        this.items = items;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row stores its holder as the view tag, and a recycled row reads it back, so the
        // view lookups run only once per row view.
        if (view == null) {
            view = inflater.inflate(R.layout.item_prop_user_top, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final PropUseData item = (PropUseData) items.get(position);
        imageLoader.displayImage(item.getHeadImg(), holder.ivUser, headOptions);
        // Only positions 0, 1 and 2 match a case, and each picks its own number, tag and belt
        // drawables plus a rank label. For example, position 1 takes the drawables ending in two.
        // Any other position leaves these views as they were.
        switch (position) {
            case 0:
                holder.ivNumberName.setBackgroundResource(R.drawable.cash_v_item_number_one);
                holder.ivTag.setBackgroundResource(R.drawable.cash_v_item_tag_one);
                holder.tvBelt.setBackgroundResource(R.drawable.cash_v_item_belt_one);
                holder.tvBelt.setText("第一名");
                break;
            case 1:
                holder.ivNumberName.setBackgroundResource(R.drawable.cash_v_item_number_two);
                holder.ivTag.setBackgroundResource(R.drawable.cash_v_item_tag_two);
                holder.tvBelt.setBackgroundResource(R.drawable.cash_v_item_belt_two);
                holder.tvBelt.setText("第二名");
                break;
            case 2:
                holder.ivNumberName.setBackgroundResource(R.drawable.cash_v_item_number_three);
                holder.ivTag.setBackgroundResource(R.drawable.cash_v_item_tag_three);
                holder.tvBelt.setBackgroundResource(R.drawable.cash_v_item_belt_three);
                holder.tvBelt.setText("第三名");
                break;
        }

        if (item.isAttention()) {
            holder.tvAttention.setBackgroundResource(R.drawable.item__attention);
            holder.tvAttention.setText("");
        } else {
            holder.tvAttention.setBackgroundResource(R.drawable.item__attention_bg);
            holder.tvAttention.setText("关注");
        }

        holder.tvName.setText(item.getNickName());
        // Html.fromHtml renders the font tag. For a total of 120, the text shows the prefix, then
        // 120 in that color, then the unit.
        holder.tvMoneyNumber.setText(Html.fromHtml("贡献 <font color='#ff5436'>" + item.getTotalVb() + "</font> V币"));

        // A fresh listener is set on every bind, so a recycled button acts on the item drawn here
        // and not on the row's earlier item.
        holder.tvAttention.setOnClickListener(new View.OnClickListener() {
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
        return view;
    }

    /**
     * For type 1 and expert id 42, the query carries expertId=42, the session's member id, and
     * type=1.
     */
    private void requestAttention(int type, String expertId, final int position) {

        String liveAPi = ApiUrls.ApiLiveSetAttentionUrl + "?expertId=" + expertId + "&memberid=" + UserSession.getMemberId() + "&type=" + type;
        AbHttpUtil abHttpUtil = new AbHttpUtil<>(context);
        abHttpUtil.get(liveAPi, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel model = JsonHelper.fromJson(content, BaseModel.class);
                // A null parse result or any status other than 1 leaves the flag unchanged. Only
                // onSuccess is overridden, so a failed request does not touch the item.
                if (model != null && model.getStatus() == 1) {
                    // The item is looked up by position when the response arrives.
                    // notifyDataSetChanged then redraws the visible rows, so the follow button
                    // switches state.
                    PropUseData item = (PropUseData) items.get(position);
                    item.setAttention(!item.isAttention());
                    notifyDataSetChanged();
                }
            }
        });
    }

    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
