/*
 * Supplies one row type for a RecyclerView list that shows CattleManModel.DataEntity items. It
 * inflates the item layout and fills in the name, ranks, odds, trend, price, read count and two
 * images. Each bind also gives the holder its entity, the adapter and the fragment manager. A tap
 * on the price opens the current user's own center or starts a payment through PayManager. On
 * payment success the holder marks the entity read and has the adapter redraw that row, so the
 * price block is swapped for the description text.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.WinLostView;

import java.util.List;
import java.util.Locale;

/**
 * 内容
 */

public class GuessContentViewBinder
        extends AdapterDelegate<CattleManModel.DataEntity, GuessContentViewBinder.GuessContentVH> {
    /**
     * Used to load the rank string resource on each bind.
     */
    private Context context;
    private RecyclerView.Adapter adapter;
    private FragmentManager fragmentManager;

    public GuessContentViewBinder(Context context, RecyclerView.Adapter adapter, FragmentManager fragmentManager) {
        this.context = context;
        this.adapter = adapter;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public GuessContentVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = inflater.inflate(R.layout.item_ball_king_guess_content, parent, false);
        return new GuessContentVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, CattleManModel.DataEntity data, RecyclerView.Adapter adapter, GuessContentVH holder, int position) {
        // The tag holds a Boolean: false only on the second-to-last position, true elsewhere; for
        // example, with 10 items, position 8 gets false.
        boolean isLast = position == adapter.getItemCount() - 2;
        holder.itemView.setTag(!isLast);
        // Dividers and bottom margin are reset on every bind because holders are recycled and
        // could keep settings from an earlier row.
        holder.topDividerLine.setVisibility(View.GONE);
        holder.bottomDividerLine.setVisibility(View.GONE);
        ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin = 0;

        holder.nameTv.setText(data.getName());

        // Fills the rank resource with the week rank, the month rank and the weekly win rate plus
        // "%"; fromHtml then turns markup in that resource into styled text.
        String rankContent = context.getString(R.string.ball_king_detail_rank, data.getWeekRankStr(), data.getMonthRankStr(), data.getWinWeek() + "%");
        holder.rankTv.setText(Html.fromHtml(rankContent));

        holder.oddsTv.setText(data.getLastMatchOdds());
        holder.winLostLl.setData(data.getTrend());

        // Only the exact string "0" shows the free label; any other price gets "V" appended, so
        // "18" becomes "18V".
        if (TextUtils.equals("0", data.getPrice())) {
            holder.priceTv.setText("免费");
        } else {
            holder.priceTv.setText(String.format("%sV", data.getPrice()));
        }
        boolean isRead = data.isRead();
        holder.buyAfterOddsTv.setText(data.getTjDesc());
        // The parsed count is cast to int, which drops any fraction; 35 shows "35+已阅", and 0 hides
        // the label.
        int viewNum = (int) NumberUtils.parseNumber(data.getMatchRead());
        holder.readTv.setText(String.format(Locale.CHINESE, "%d+已阅", viewNum));
        holder.readTv.setVisibility(viewNum == 0 ? View.GONE : View.VISIBLE);

        // The read flag picks one of two views: the price block while unread, the description once
        // read.
        holder.priceLl.setVisibility(isRead ? View.GONE : View.VISIBLE);
        holder.buyAfterOddsTv.setVisibility(isRead ? View.VISIBLE : View.GONE);
        loadImage(holder.gradeIv, data.getLevelImg());
        loadImage(holder.headIconIv, data.getImg());

        // Row taps go to the holder's onClick; the price tap listener is set once in the holder
        // constructor.
        holder.rootRl.setOnClickListener(holder);
        holder.setData(data);
        holder.setAdapter(adapter, fragmentManager);

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims only DataEntity items, so other item types go to other delegates.
        return item instanceof CattleManModel.DataEntity;
    }

    /**
     * Loads the URL as a bitmap and shows the same gray shape while loading and if loading fails.
     */
    private void loadImage(ImageView iv, String url) {
        Glide.with(iv.getContext()).load(url).asBitmap()
                .placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray)
                .into(iv);
    }

    /**
     * Row holder that keeps the bound entity and handles both the row and price taps and the
     * payment result.
     */
    static class GuessContentVH extends RecyclerView.ViewHolder implements View.OnClickListener, PayManager.PaySuccessListener {
        @BindView(R.id.root_rl)
        RelativeLayout rootRl;
        @BindView(R.id.head_icon_iv)
        CircularImageView headIconIv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.grade_iv)
        ImageView gradeIv;
        @BindView(R.id.rank_tv)
        TextView rankTv;
        @BindView(R.id.win_lost_ll)
        WinLostView winLostLl;
        @BindView(R.id.odds_tv)
        TextView oddsTv;
        @BindView(R.id.buy_after_odds_tv)
        TextView buyAfterOddsTv;
        @BindView(R.id.read_tv)
        TextView readTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.price_ll)
        LinearLayout priceLl;
        @BindView(R.id.top_divider_line)
        View topDividerLine;
        @BindView(R.id.bottom_divider)
        View bottomDividerLine;

        /**
         * One PayManager per holder, created in the constructor, with this holder as its result
         * listener.
         */
        private PayManager payHelper;

        /**
         * Set on each bind and null until the first bind, so earlier taps are ignored.
         */
        CattleManModel.DataEntity data;
        private RecyclerView.Adapter adapter;
        private FragmentManager fragmentManager;

        public GuessContentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            payHelper = new PayManager(itemView.getContext());
            payHelper.setResultListener(this);
            priceTv.setOnClickListener(this);
        }

        public void setData(CattleManModel.DataEntity data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            if (data == null) {
                return;
            }
            int i = v.getId();
            if (i == R.id.price_tv) {
                // If the item belongs to the logged-in member, the tap opens their own user center
                // instead of starting a payment.
                if (TextUtils.equals(data.getMemberId(), UserSession.getMemberId())) {
                    IntentUtils.openUserCenter(v.getContext(), true, data.getMemberId());
                } else {
                    // An empty product id falls back to "2"; the message id is passed as a string.
                    payHelper.payWithManager(data.getNeedConfirm(),
                            TextUtils.isEmpty(data.getProductId()) ? "2" : data.getProductId(),
                            String.valueOf(data.getMessageId()),
                            data.getTjDesc(),
                            data.getPrice(),
                            fragmentManager);
                }

            } else if (i == R.id.root_rl) {
                // openProfile tells the user center whether this member is the logged-in user.
                openProfile(v.getContext(), data.getMemberId());

            }

        }

        @Override
        public void onPaySuccess(BstProductInfoItem goodsCar) {
            // The adapter is set only by setAdapter during a bind; before that, a payment result
            // is ignored.
            if (adapter == null) {
                return;
            }
            // The entity is updated first so that the redraw shows the read layout: description
            // visible, price block hidden.
            data.setRead(true);
            adapter.notifyItemChanged(getAdapterPosition());
        }

        public void setAdapter(RecyclerView.Adapter adapter, FragmentManager fragmentManager) {
            this.adapter = adapter;
            this.fragmentManager = fragmentManager;
        }

        private void openProfile(Context ctx, final String memberId) {
            IntentUtils.openUserCenter(ctx, TextUtils.equals(memberId, UserSession.getMemberId()), memberId);
        }
    }

}
