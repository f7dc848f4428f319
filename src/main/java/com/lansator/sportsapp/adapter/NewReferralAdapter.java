/*
 * Displays Referral items in a ListView, built on BaseBuyAdapter. getView reuses rows through a
 * ViewHolder kept in the row's tag. It then fills the rank badge, a read label or a price with a
 * buy action, one of two layouts chosen by product type, a colored type label chosen by web type
 * or match type, and the icon. A row click opens the product detail after a login check. A buy
 * click stores its referral in pendingReferral before calling the inherited buy. The overridden
 * onProductInfoLoaded then opens detail for that stored referral. The context is cast to Activity,
 * so it has to be one.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.bstpage.AddAttentionActivity;
import com.lansator.sportsapp.core.ActivityUtils;
import com.lansator.sportsapp.core.PriceUtils;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.Referral;
import com.lansator.sportsapp.widget.datewidget.DateWidgetUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewReferralAdapter extends BaseBuyAdapter {

    /**
     * This field holds only the holder of the row bound most recently. It is reassigned on each
     * getView call.
     */
    private ViewHolder viewHolder;
    /**
     * This field is set by a buy click and read in onProductInfoLoaded. It stays null until the
     * first buy click stores a referral.
     */
    private Referral pendingReferral;

    public NewReferralAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new row inflates the layout and stores its holder in the tag. A reused row gets its
        // holder back from that tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_new_referral, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Referral referral = (Referral) getItem(i);
        viewHolder.tvTypeName.setText(referral.getProductName());//产品信息
        // The first row hides the white divider line. Every later row shows it.
        if (i == 0) {
            viewHolder.viewWhiteLine.setVisibility(View.GONE);
        } else {
            viewHolder.viewWhiteLine.setVisibility(View.VISIBLE);
        }
        // Only ranks 5 and 6 show a star icon and label. Rank 6 uses a literal color instead of a
        // color resource. Any other rank hides both views.
        if (referral.getRank() == 5) {
            viewHolder.ivRank.setVisibility(View.VISIBLE);
            viewHolder.tvRank.setVisibility(View.VISIBLE);
            viewHolder.ivRank.setBackgroundResource(R.drawable.icon_star5);
            viewHolder.tvRank.setText("五星");
            viewHolder.tvRank.setTextColor(context.getResources().getColor(R.color.new_referral_orange));
        } else if (referral.getRank() == 6) {
            viewHolder.ivRank.setVisibility(View.VISIBLE);
            viewHolder.tvRank.setVisibility(View.VISIBLE);
            viewHolder.ivRank.setBackgroundResource(R.drawable.icon_star6);
            viewHolder.tvRank.setText("六星");
            viewHolder.tvRank.setTextColor(Color.parseColor("#ff7d41"));
        } else {
            viewHolder.ivRank.setVisibility(View.GONE);
            viewHolder.tvRank.setVisibility(View.GONE);
        }
        // Read items show 已阅. The buy listener is cleared because a reused row may still have one
        // from an unread item.
        if (referral.getIsYY()) {
            viewHolder.tvMoney.setText("已阅");
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.black_text));
            viewHolder.reBuy.setOnClickListener(null);
        } else {
            // PriceUtils picks one price from the four tier prices. Appending "V" to the double
            // gives, for example, "12.0V" for a price of 12.
            final double price = PriceUtils.getPrice(referral.getExperiencePrice(), referral.getMemberPrice(), referral.getVipPrice(), referral.getPlatinumPrice());
            viewHolder.tvMoney.setText(price + "V");
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.orange_yellow));
            viewHolder.reBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is bought unless the login check passes. The product code is always
                    // "1", and the last argument to buy is null.
                    if (ActivityUtils.checkLogin(((Activity) context))) {
                        pendingReferral = referral;
                        String productCode = "1";
                        buy(productCode, referral.getProductId(), referral.getMessageId(), null);
                    }
                }
            });
        }
        // Product type 3 shows the second block with match-up, source, date and number. It hides
        // the release text and uses the first source line for the type name.
        if (referral.getProductType() == 3) {
            viewHolder.liTypeTwo.setVisibility(View.VISIBLE);
            if (!DateWidgetUtils.isEmpty(referral.getProductTypeName())) {
                viewHolder.tvSource.setVisibility(View.VISIBLE);
                viewHolder.tvSource.setText(referral.getProductTypeName());
            } else {
                viewHolder.tvSource.setVisibility(View.GONE);
            }
            viewHolder.tvFabu.setVisibility(View.GONE);
            viewHolder.tvDate.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.tvDate.setText(referral.getMatchAgainst());
            viewHolder.tvSourceTwo.setText(referral.getSource());
            // The time is parsed as year-month-day hour:minute and shown as month-day hour:minute.
            // When the time is empty or fails to parse, the date view keeps whatever text it
            // already had.
            if (referral.getMatchTime() != null && !referral.getMatchTime().equals("")) {
                try {
                    Date t = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(referral.getMatchTime());
                    viewHolder.tvDateTwo.setText(new SimpleDateFormat("MM-dd HH:mm").format(t));
                } catch (Exception e) {

                }
            }
            viewHolder.tvCpnoTwo.setText(referral.getCpNo());
        } else {
            // For every other product type, the second block is hidden, the source goes in the
            // first line, and the date gets 开赛 appended.
            viewHolder.liTypeTwo.setVisibility(View.GONE);
            viewHolder.tvSource.setVisibility(View.VISIBLE);
            viewHolder.tvSource.setText(referral.getSource());
            if (referral.getMatchTime() != null && !referral.getMatchTime().equals("")) {
                try {
                    Date t = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(referral.getMatchTime());
                    viewHolder.tvDate.setTextColor(context.getResources().getColor(R.color.black_text));
                    viewHolder.tvDate.setText(new SimpleDateFormat("MM-dd HH:mm").format(t) + "开赛");
                } catch (Exception e) {

                }
            }
            // The attention text is shown only when DateWidgetUtils reports it as not empty.
            if (!DateWidgetUtils.isEmpty(referral.getAttention())) {
                viewHolder.tvFabu.setVisibility(View.VISIBLE);
                viewHolder.tvFabu.setText(referral.getAttention());
            } else {
                viewHolder.tvFabu.setVisibility(View.GONE);
            }
        }
        // Blue is the default label color. The web type and match type branches below may replace
        // it.
        int matchType = R.color.new_referral_blue;

        // Web types 3 and 7 have fixed colors and show the web type name, ahead of any match type.
        if (referral.getWebType() == 3) {
            matchType = R.color.new_referral_orange;
            setTypeBackground(viewHolder.tvTypename, matchType);
            viewHolder.tvTypename.setText(referral.getWebTypeName());
            viewHolder.viewLine.setBackgroundColor(context.getResources().getColor(matchType));
            viewHolder.viewLineTwo.setBackgroundColor(context.getResources().getColor(matchType));
        } else if (referral.getWebType() == 7) {
            matchType = R.color.new_referral_easy_blue;
            setTypeBackground(viewHolder.tvTypename, matchType);
            viewHolder.tvTypename.setText(referral.getWebTypeName());
            viewHolder.viewLine.setBackgroundColor(context.getResources().getColor(matchType));
            viewHolder.viewLineTwo.setBackgroundColor(context.getResources().getColor(matchType));
        } else {
            // Match types 1 to 6 each map to their own color. Any other value keeps the blue
            // default and still shows the match type name.
            switch (referral.getMatchType()) {
                case 1:
                    matchType = R.color.new_referral_red;
                    break;
                case 2:
                    matchType = R.color.new_referral_blue;
                    break;
                case 3:
                    matchType = R.color.new_referral_easy_green;
                    break;
                case 4:
                    matchType = R.color.new_referral_green;
                    break;
                case 5:
                    matchType = R.color.new_referral_yellow;
                    break;
                case 6:
                    matchType = R.color.new_referral_easy_red;
                    break;
            }
            if (matchType != 0) {
                setTypeBackground(viewHolder.tvTypename, matchType);
                viewHolder.viewLine.setBackgroundColor(context.getResources().getColor(matchType));
                viewHolder.viewLineTwo.setBackgroundColor(context.getResources().getColor(matchType));
            }
            viewHolder.tvTypename.setText(referral.getMatchTypeName());
        }
        // The icon is loaded with the image loader and options inherited from the base adapter.
        imageLoader.displayImage(referral.getProductImg(), viewHolder.ivItemsIcon, imageOptions);
        // A new listener is created on every bind and captures this row's referral, so reused rows
        // open the right product.
        viewHolder.liRoot.setOnClickListener(new View.OnClickListener() {//item点击
            @Override
            public void onClick(View view) {
                if (ActivityUtils.checkLogin(((Activity) context))) {
                    Intent intent = BstProductDetailActivity.createIntent(context, referral.getProductId());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.view_white_line)
        View viewWhiteLine;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.iv_items_icon)
        ImageView ivItemsIcon;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_typename)
        TextView tvTypename;
        @BindView(R.id.iv_rank)
        ImageView ivRank;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_fabu)
        TextView tvFabu;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.re_buy)
        RelativeLayout reBuy;
        @BindView(R.id.tv_source_two)
        TextView tvSourceTwo;
        @BindView(R.id.tv_date_two)
        TextView tvDateTwo;
        @BindView(R.id.li_type_two)
        LinearLayout liTypeTwo;
        @BindView(R.id.li_root)
        LinearLayout liRoot;
        @BindView(R.id.tv_cpno_two)
        TextView tvCpnoTwo;
        @BindView(R.id.view_line_two)
        View viewLineTwo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onProductInfoLoaded(BstProductInfoItem item) {
        // This reads the referral stored by the last buy click and starts detail for a result with
        // the refresh request code.
        Intent intent = BstProductDetailActivity.createIntent(context, pendingReferral.getProductId());
        ((Activity) context).startActivityForResult(intent, AddAttentionActivity.REQUEST_CODE_REFRESH);
    }

    /**
     * The label gets a rounded background in the given color with a 10 pixel corner radius.
     * setBackground exists only from Jelly Bean, so older versions use setBackgroundDrawable.
     */
    private void setTypeBackground(TextView tv, int colorId) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(context.getResources().getColor(colorId));
        gradientDrawable.setCornerRadius(10);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            tv.setBackgroundDrawable(gradientDrawable);
        } else {
            tv.setBackground(gradientDrawable);
        }
    }
}
