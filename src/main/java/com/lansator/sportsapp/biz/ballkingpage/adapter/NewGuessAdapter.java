/*
 * Shows a paged list of tipster entries and starts a purchase when a row's buy area is tapped.
 * onBindItemViewHolder fills each ContentHolder from a CattleManModel.DataEntity and sets click
 * listeners. The buy listener saves the row position and member into fields, then calls
 * PayManager.pay. PayManager calls back onPaySuccess, which reads those same fields to update that
 * row and open the member's page. The row listener opens a user page or a product detail page
 * depending on the entry's player type.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.CircleImageView;

/**
 * Lists tipsters in a RecyclerView with load-more support and acts as the pay-result listener for
 * the purchase it starts, so the outcome of a buy returns to onPaySuccess.
 */
public class NewGuessAdapter extends BaseLoadMoreRecyclerAdapter<CattleManModel.DataEntity, RecyclerView.ViewHolder> implements PayManager.PaySuccessListener {

    /**
     * Created once per adapter with this adapter as its result listener, so every purchase started
     * here reports back to onPaySuccess.
     */
    private PayManager purchaser;

    /**
     * Maps a key of 0, 1 or 2 to the first, second and third place icons. Any other key is absent
     * and yields the default passed to get.
     */
    private SparseIntArray rankIcons;

    /**
     * Set only just before a purchase starts and read in onPaySuccess. A second tap before the
     * result arrives replaces it, so the result is applied to the last tapped row.
     */
    private int clickedPosition;

    /**
     * Member id and name of the last row whose purchase was started. onPaySuccess uses the id to
     * choose which user page to open.
     */
    private String lastMemberId;
    private String lastMemberName;

    public NewGuessAdapter(Context context) {
        super(context);
        purchaser = new PayManager(context);
        purchaser.setResultListener(this);

        rankIcons = new SparseIntArray();
        rankIcons.put(0, R.drawable.no1_icon);
        rankIcons.put(1, R.drawable.no2_icon);
        rankIcons.put(2, R.drawable.no3_icon);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder is cast to ContentHolder without a check, because onCreateItemViewHolder only
        // ever creates that type.
        final CattleManModel.DataEntity item = getItem(position);
        ContentHolder ch = (ContentHolder) holder;

        ImageLoadUtil.getInstance().display(item.getImg(), ch.imgIv);
        // Appends a literal percent sign, so a getWinMonth of 65 shows "65%".
        ch.winRateTv.setText(String.format("%d%%", item.getWinMonth()));
        ch.nameTv.setText(item.getName());
        ImageLoadUtil.getInstance().display(item.getLevelImg(), ch.levelIv);
        ch.lotteryTv.setText(item.getLotteryName());
        ch.matchTv.setText(item.getLastMatchInfo());

        // Wraps the formatted recent results in a prefix and parses the result as HTML, so the
        // font colours built by formatWin8Log take effect.
        ch.specialityTv.setText(Html.fromHtml(String.format("近十场: %s", formatWin8Log(item.getWin8log()))));

        // Removes every "V" from the price for display. The free check below still compares the
        // unmodified price string with "0".
        ch.priceTv.setText(item.getPrice().replace("V", ""));

        ch.redRankIv.setVisibility(item.isRedRank() ? View.VISIBLE : View.GONE);
        ch.winRankIv.setVisibility(item.isWinRank() ? View.VISIBLE : View.GONE);
        // The status badge has three states, checked in this order: already bought, free when the
        // price is exactly "0", and otherwise the price with its unit and an orange outline.
        if (item.isRead()) {
            ch.priceStatusTv.setText("已购买");
            ch.priceStatusTv.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
            ch.priceStatusTv.setTextColor(Color.WHITE);
        } else if ("0".equals(item.getPrice())) {
            ch.priceStatusTv.setText("免费");
            ch.priceStatusTv.setBackgroundColor(ContextCompat.getColor(context, R.color.red_title));
            ch.priceStatusTv.setTextColor(Color.WHITE);
        } else {
            ch.priceStatusTv.setText(context.getString(R.string.global_price_unit, item.getPrice()));
            ch.priceStatusTv.setBackgroundResource(R.drawable.selector_stroke_orange_solid_white_orange_r4);
            ch.priceStatusTv.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        }

        // A count of 1 shows the badge layout but hides its number. A count of 150 shows "99+". A
        // count of 0 or below hides the whole layout.
        if (item.getMatchInfoCount() > 0) {
            ch.newCountLayout.setVisibility(View.VISIBLE);
            String countText = item.getMatchInfoCount() > 99 ? "99+" : String.valueOf(item.getMatchInfoCount());
            ch.newCountTv.setText(countText);
            ch.newCountTv.setVisibility(item.getMatchInfoCount() > 1 ? View.VISIBLE : View.GONE);
        } else {
            ch.newCountLayout.setVisibility(View.GONE);
        }

        ch.buyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing unless the user is logged in. The context is cast to Activity, so
                // this adapter must be built with an Activity context.
                if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                    // Tapping buy on your own entry opens your own user centre instead of paying.
                    if (TextUtils.equals(item.getMemberId(), UserSession.getCurrentUserId())) {
                        context.startActivity(new Intent(context, NewUserCenterActivity.class));
                        return;
                    }
                    // An entry already bought is not paid for again. Its member's page opens
                    // directly.
                    if (item.isRead()) {
                        context.startActivity(OtherUserCenterActivity.newIntent(item.getMemberId(), context));
                        return;
                    }
                    // These fields are saved before pay() so onPaySuccess can find the row and the
                    // member after the asynchronous result.
                    clickedPosition = position;
                    lastMemberId = item.getMemberId();
                    lastMemberName = item.getName();
                    // An empty product id is replaced by "2" before it is passed to pay.
                    purchaser.pay(item.getNeedConfirm(),
                            TextUtils.isEmpty(item.getProductId()) ? "2" : item.getProductId(),
                            String.valueOf(item.getMessageId()), null);
                }
            }
        });

        ch.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                    final String memberId = item.getMemberId();
                    // Only playerType 1 leads to a user page. Every other value is treated as a
                    // product, and its member id is parsed as the product id.
                    if (item.getPlayerType() == 1) {//1 生产者
                        // Compares against UserSession.currentUser directly, so userInfo must be
                        // non-null once login passes.
                        if (TextUtils.equals(memberId, UserSession.currentUser.getUserId())) {
                            context.startActivity(new Intent(context, NewUserCenterActivity.class));
                        } else {
                            StatisticsManager.logEvent(context, "50013", "球王争霸-滚球竞猜-下注");
                            context.startActivity(OtherUserCenterActivity.newIntent(memberId, context));
                        }
                    } else {//2 商品
                        // Integer.parseInt requires getMemberId to hold a decimal integer for
                        // product rows.
                        context.startActivity(BstProductDetailActivity.createIntent(context, Integer.parseInt(item.getMemberId())));
                    }

                }
            }
        });

        // The rank is converted with NumberUtils.toInt. Grades below 3 show an icon with no
        // number, 3 to 9 show the number on a background, and 10 or higher show neither.
        int grade = NumberUtils.toInt(item.getRank());
        if (grade < 3) {//前三名
            // The icon is looked up by adapter position, not by grade. Positions 0 to 2 get the
            // first, second and third place icons, and any other position gets 0, which clears the
            // image.
            int rankIcon = rankIcons.get(position, 0);
            ch.gradeIv.setImageResource(rankIcon);
            ch.positionTv.setText("");
        } else if (grade < 10) {//3~9名
            ch.gradeIv.setImageResource(R.drawable.no_icon_bg);
            ch.positionTv.setText(String.valueOf(grade));
        } else {//10~
            ch.gradeIv.setImageResource(0);
            ch.positionTv.setText("");
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the RecyclerView adds the view itself while the
        // layout still takes its params from parent.
        View itemView = inflater.inflate(R.layout.item_new_guess, parent, false);
        return new ContentHolder(itemView);
    }

    static class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.new_guess_img_iv)
        CircleImageView imgIv;
        @BindView(R.id.new_guess_win_rate_tv)
        TextView winRateTv;
        @BindView(R.id.new_guess_name_tv)
        TextView nameTv;
        @BindView(R.id.new_guess_level_iv)
        ImageView levelIv;
        @BindView(R.id.new_guess_lottery_tv)
        TextView lotteryTv;
        @BindView(R.id.new_guess_match_tv)
        TextView matchTv;
        @BindView(R.id.new_guess_speciality_tv)
        TextView specialityTv;
        @BindView(R.id.new_guess_win_count_tv)
        TextView winCountTv;
        @BindView(R.id.new_guess_price_tv)
        TextView priceTv;
        @BindView(R.id.new_guess_buy_tv)
        TextView buyTv;
        @BindView(R.id.new_guess_buy_layout)
        LinearLayout buyLayout;
        @BindView(R.id.new_guess_new_count_tv)
        TextView newCountTv;
        @BindView(R.id.new_guess_new_count_layout)
        LinearLayout newCountLayout;
        @BindView(R.id.grade_iv)
        ImageView gradeIv;
        @BindView(R.id.position_tv)
        TextView positionTv;
        @BindView(R.id.red_rank_iv)
        ImageView redRankIv;
        @BindView(R.id.win_rank_iv)
        ImageView winRankIv;
        @BindView(R.id.price_status_tv)
        TextView priceStatusTv;
        @BindView(R.id.medal_iv)
        ImageView medalIv;
        View itemView;

        public ContentHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields before itemView is stored. No field is read in between,
            // so this order has no effect.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Turns a comma-separated result log into coloured HTML. For example, "W,L,,D" gives three
     * font spans, each with a space before its letter, and skips the empty token. Tokens other
     * than W, D or L are dropped.
     */
    private String formatWin8Log(String log) {
        // A log with no comma returns "", so a single result such as "W" shows nothing.
        if (TextUtils.isEmpty(log) || !log.contains(",")) return "";
        String[] sL = log.split(",");
        StringBuilder sb = new StringBuilder();
        for (String s : sL) {
            if (TextUtils.isEmpty(s)) continue;
            switch (s) {
                case "W":
                    sb.append("<font color='#C40001'> " + s + "</font>");
                    break;
                case "D":
                    sb.append("<font color='#004ACE'> " + s + "</font>");
                    break;
                case "L":
                    sb.append("<font color='#089C00'> " + s + "</font>");
                    break;
            }
        }
        return sb.toString();
    }

    @Override
    public void onPaySuccess(BstProductInfoItem item) {
        // Uses the position saved when the purchase started. If the list changed in between, this
        // may point at a different entry.
        CattleManModel.DataEntity entity = getItem(clickedPosition);
        // Decrements the new-item count without going below 0. Once it reaches 0, the entry is
        // marked read, so it next binds as bought.
        entity.setMatchInfoCount(Math.max(0, entity.getMatchInfoCount() - 1));
        if (entity.getMatchInfoCount() == 0) {
            entity.setRead(true);
        }
        // Refreshes every row, because only the entry object was changed and no single-item change
        // was posted.
        notifyDataSetChanged();
        // Compares against the member saved at purchase time, not the entry at clickedPosition.
        // Your own purchase opens your centre, and any other member's page is logged first.
        if (TextUtils.equals(lastMemberId, UserSession.getCurrentUserId())) {
            IntentUtils.openNewUserCenter(context);
        } else {
            StatisticsManager.logEvent(context, "50016", "球王争霸-最新发布-购买球王的推介");
            IntentUtils.openOtherUserCenter(context, lastMemberId);
        }
    }
}
