/*
 * Shows a list of member entries with avatar, level icon, hit count, a win rate for the chosen
 * period and a price or "read" control, and opens a member page when a row is tapped. A tap on the
 * price control passes a login check and then starts a purchase through the inherited
 * requestBuyProduct. That handler first stores the row's position, member id and name in fields,
 * and onPurchaseSuccess later reads those fields to mark the row read, redraw the list and open
 * the product info screen. The period and needResult settings are read on each bind or click, so
 * they take effect on the next redraw or tap.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.bstpage.AddAttentionActivity;
import com.lansator.sportsapp.biz.bstpage.CattleManProductInfoActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.CattleManModel;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class CattleManAdapter extends ProductPurchaser {
    /**
     * Reassigned at the start of every getView call; the click listeners capture item and
     * position, not this field.
     */
    private CattleManViewHolder holder;
    /**
     * Set by the price click handler together with the two fields below and read back by
     * onPurchaseSuccess. A second click before the first purchase completes overwrites all three.
     */
    private String selectedMemberId;
    private String selectedProductName;
    private int selectedPosition;
    /**
     * When true, tapping a row starts the member page with startActivityForResult and
     * AddAttentionActivity.REQUEST_CODE_REFRESH, so the hosting activity can react when that page
     * returns.
     */
    private boolean needResult = false;
    /**
     * Chooses which win rate rows show: 1 weekly, 2 monthly, and any other value, including the
     * default -1, the two-week rate.
     */
    private int period = -1;

    public CattleManAdapter(Context context, List<CattleManModel.DataEntity> items) {
        super(context);
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new CattleManViewHolder();
            convertView = inflater.inflate(R.layout.cattlemanthere_item, null);
            holder.buttonLayout = (RelativeLayout) convertView.findViewById(R.id.rl_bnntview);
            holder.oneButtonLayout = (RelativeLayout) convertView.findViewById(R.id.rl_one_bnntview);
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.li_root);
            holder.headImage = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.middleNumberText = (TextView) convertView.findViewById(R.id.tv_middle_number);
            holder.newGif = (GifImageView) convertView.findViewById(R.id.gif_new);
            holder.divider = (ImageView) convertView.findViewById(R.id.line);
            holder.calculateText = (TextView) convertView.findViewById(R.id.tv_calculate);
            holder.calculateNumberText = (TextView) convertView.findViewById(R.id.tv_calculate_number);
            holder.levelImage = (ImageView) convertView.findViewById(R.id.iv_level__niu);
            holder.probabilityText = (TextView) convertView.findViewById(R.id.tv_probability);
            holder.specialityText = (TextView) convertView.findViewById(R.id.tv_speciality);
            holder.speciality2Text = (TextView) convertView.findViewById(R.id.tv_speciality2);
            holder.middleNumber2Text = (TextView) convertView.findViewById(R.id.tv_middle_number2);
            holder.probability2Text = (TextView) convertView.findViewById(R.id.tv_probability2);
            convertView.setTag(holder);
        } else {
            holder = (CattleManViewHolder) convertView.getTag();
        }

        // The stored list must hold CattleManModel.DataEntity objects, or this cast fails.
        final CattleManModel.DataEntity item = (CattleManModel.DataEntity) items.get(position);
        holder.nameText.setText(item.getName());// 名字
        // An empty speciality still writes the bare label, so a recycled row never keeps the
        // previous member's speciality.
        if (AbStrUtil.isEmpty(item.getSpeciality())) {
            holder.specialityText.setText("擅长 :");
            holder.speciality2Text.setText("擅长 :");
        } else {
            String tips = "擅长 :" + item.getSpeciality();
            holder.specialityText.setText(tips);
            holder.speciality2Text.setText(tips);
        }

        // There are three display states. Read rows show "已阅" in the price text and hide the
        // two-button layout. Unread rows without a price show the two-button layout, hide the
        // one-button layout and hide the price text, gif and divider. Unread rows with a price
        // show the one-button layout and put the price in the price text. Each branch sets the
        // views it relies on because rows are recycled.
        if (item.isRead()) {
            holder.divider.setVisibility(View.VISIBLE);
            holder.calculateNumberText.setVisibility(View.VISIBLE);
            holder.newGif.setVisibility(View.VISIBLE);
            holder.buttonLayout.setVisibility(View.INVISIBLE);
            holder.calculateNumberText.setText("已阅");
        } else {
            if (AbStrUtil.isEmpty(item.getPrice())) {
                holder.buttonLayout.setVisibility(View.VISIBLE);
                holder.oneButtonLayout.setVisibility(View.GONE);
                holder.calculateNumberText.setVisibility(View.INVISIBLE);
                holder.newGif.setVisibility(View.INVISIBLE);
                holder.divider.setVisibility(View.INVISIBLE);

            } else {
                holder.buttonLayout.setVisibility(View.INVISIBLE);
                holder.oneButtonLayout.setVisibility(View.VISIBLE);
                holder.calculateNumberText.setVisibility(View.VISIBLE);
                holder.newGif.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
                holder.calculateNumberText.setText(item.getPrice());// 查看计算结果
            }
        }
        // 头像
        String url = item.getImg();
        // Without a URL the local round placeholder is set directly instead of going through the
        // image loader.
        if (!AbStrUtil.isEmpty(url)) {
            imageLoader.displayImage(url, holder.headImage, circularOptions);
        } else {
            holder.headImage.setImageResource(R.drawable.circular);
        }
        // 等级
        int level = item.getLevel();
        // The icon is first set from the numeric level, then an image is requested from the level
        // image URL, which can replace that icon once it loads.
        AppHelper.setLevelIcon(holder.levelImage, level);

        imageLoader.displayImage(item.getLevelImg(),
                holder.levelImage, photoOptions);

        // Both hit-count fields get the same HTML-styled text: a grey label followed by the count
        // in orange. For example, a win count of 7 renders as "命中场数 : 7场".
        holder.middleNumberText.setText(Html
                .fromHtml("<font size=\"6\" color=\"#989898\"> 命中场数 : </font><font size=\"5\" color=\"#EF831E\">"
                        + item.getWinCount() + "场</font>"));
        holder.middleNumber2Text.setText(Html
                .fromHtml("<font size=\"6\" color=\"#989898\"> 命中场数 : </font><font size=\"5\" color=\"#EF831E\">"
                        + item.getWinCount() + "场</font>"));
        // Both rate fields show the rate for the selected period.
        if (period == 1) {
            holder.probabilityText.setText(item.getWinWeek() + "%");
            holder.probability2Text.setText(item.getWinWeek() + "%");
        } else if (period == 2) {
            holder.probabilityText.setText(item.getWinMonth() + "%");
            holder.probability2Text.setText(item.getWinMonth() + "%");
        } else {
            // With the default period of -1 this branch runs, so a two-week rate of 62 shows as
            // "62%".
            holder.probabilityText.setText(item.getWinTwoWeek() + "%");
            holder.probability2Text.setText(item.getWinTwoWeek() + "%");
        }

        holder.calculateText.setText(item.getLastMatchInfo());// 上一场情况

        // The price text is the purchase trigger. Its listener is replaced on every bind so it
        // always refers to this row's item and position.
        holder.calculateNumberText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!AppHelper.checkLoginOrRedirect((Activity) context)) {
                    return;
                }

                // A row already marked read starts no purchase.
                if (item.isRead()) {
                    return;
                }

                // These values are stored before the request because onPurchaseSuccess receives
                // only the product body and relies on these fields to find the row, member and
                // name.
                selectedPosition = position;
                selectedMemberId = item.getMemberId();
                selectedProductName = item.getName();
                // A missing product id falls back to 2. A non-numeric one makes Integer.valueOf
                // throw NumberFormatException.
                requestBuyProduct(item.getNeedConfirm(), item.getProductId() == null ? 2 : Integer.valueOf(item.getProductId()), item.getMessageId(), null);
            }
        });

        final String memberId = item.getMemberId();
        // Tapping anywhere on the row opens the member's page after the login check.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppHelper.checkLoginOrRedirect((Activity) context)) {
                    return;
                }

                Intent intent = null;
                // Player type 1 opens CattleManProductInfoActivity with an owner flag that is true
                // when the row's member id equals the logged-in member id as a string. Any other
                // type opens the product detail screen, which requires the member id to parse as
                // an int.
                if (item.getPlayerType() == 1) {
                    intent = new Intent(context,
                            CattleManProductInfoActivity.class);
                    if (TextUtils.equals(memberId, "" + UserSession.getMemberId())) {
                        intent.putExtra("owner", true);
                    } else {
                        intent.putExtra("owner", false);
                    }

                    intent.putExtra("MemberId", memberId);
                    intent.putExtra("productName", item.getName());
                } else {
                    intent = BstProductDetailActivity.createIntent(context, Integer.parseInt(item.getMemberId()));
                }
                if (null != intent) {
                    // The login checks and the result path cast context to Activity, so the
                    // adapter must be created with an Activity.
                    if (needResult)
                        ((Activity) context).startActivityForResult(intent, AddAttentionActivity.REQUEST_CODE_REFRESH);
                    else
                        context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    public int getPeriod() {
        return period;
    }

    /**
     * The period is read only in getView, so visible rows change only after the list is redrawn.
     */
    public void setPeriod(int period) {
        this.period = period;
    }

    public void setNeedResult(boolean needResult) {
        this.needResult = needResult;
    }

    /**
     * Relies on the selection stored by the last price click. It marks that row read, redraws so
     * the row shows "已阅", and opens the product info screen for that member with its owner flag
     * and name.
     */
    @Override
    public void onPurchaseSuccess(BstProductInfoItem body) {
        ((CattleManModel.DataEntity) items.get(selectedPosition)).setRead(true);
        notifyDataSetChanged();

        Intent intent = new Intent(context,
                CattleManProductInfoActivity.class);

        if (TextUtils.equals(selectedMemberId, UserSession.getMemberId())) {
            intent.putExtra("owner", true);
        } else {
            intent.putExtra("owner", false);
        }

        intent.putExtra("MemberId", selectedMemberId);
        intent.putExtra("productName", selectedProductName);
        context.startActivity(intent);
    }

    /**
     * Each "2" view is filled with the same value as its counterpart, so both layouts show the
     * same data.
     */
    private class CattleManViewHolder {
        LinearLayout rootLayout;
        ImageView headImage;
        TextView nameText;
        TextView middleNumberText;
        TextView calculateText;
        TextView calculateNumberText;
        TextView probabilityText;
        TextView specialityText;
        TextView speciality2Text;
        TextView middleNumber2Text;
        TextView probability2Text;
        ImageView levelImage;
        RelativeLayout buttonLayout;
        GifImageView newGif;
        ImageView divider;
        RelativeLayout oneButtonLayout;
    }

}
