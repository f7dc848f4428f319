/*
 * Draws one expert row for each CattleManModel.DataEntity and lets the user buy from that row. The
 * delegate claims items by type and inflates a row whose GuessContentVH binds its views and
 * creates one PayManager. On each bind it fills in the texts and images, then stores the entity,
 * adapter and fragment manager on the holder. A price click opens the user's own center or starts
 * payment, and a row click opens the member's page. A successful payment marks the entity read and
 * has the adapter rebind that row, which hides the price and shows the tip description.
 */
package com.lansator.bst.biz.product.match.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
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

public class GuessDRItemDelegate extends AdapterDelegate<CattleManModel.DataEntity,
        GuessDRItemDelegate.GuessContentVH> {
    private Context context;

    private FragmentManager fragmentManager;
    /**
     * Set only by the three-argument constructor and passed to each new holder. The two-argument
     * constructor leaves it at 0.
     */
    int freeState;

    public GuessDRItemDelegate(Context context, FragmentManager manager) {
        this.context = context;
        this.fragmentManager = manager;
    }

    public GuessDRItemDelegate(Context context, int p, FragmentManager manager) {
        this.context = context;
        this.freeState = p;
        this.fragmentManager = manager;
    }

    @Override
    public GuessContentVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int pViewType) {
        View view = inflater.inflate(R.layout.item_ball_king_guess_content, parent, false);
        return new GuessContentVH(view, freeState);
    }

    @Override
    public void onBindViewHolder(List<?> items, CattleManModel.DataEntity dataBean, RecyclerView.Adapter adapter,
                                 GuessContentVH guessContentVH, int position) {

        guessContentVH.nameTv.setText(dataBean.getName());
        // The rank resource takes week rank, month rank and a win rate. The percent sign is added
        // here, so a getWinWeek of 65 becomes "65%".
        String rankText = context.getString(R.string.ball_king_detail_rank, dataBean.getWeekRankStr(),
                dataBean.getMonthRankStr(), dataBean.getWinWeek() + "%");

        // The formatted string is parsed as HTML before display, so markup in the resource shows
        // as styled text.
        Spanned spanned = Html.fromHtml(rankText);
        guessContentVH.rankTv.setText(spanned);

        guessContentVH.oddsTv.setText(dataBean.getLastMatchOdds());

        guessContentVH.winLostLl.setData(dataBean.getTrend());
        // The price gets a V suffix, so a price of "38" shows as "38V".
        guessContentVH.priceTv.setText(String.format("%sV", dataBean.getPrice()));

        boolean read = dataBean.isRead();

        guessContentVH.buyAfterOddsTv.setText(dataBean.getTjDesc());

        // The read count is parsed as a number and cut to an int. For example, "120" shows as
        // "120+已阅", and a count of 0 hides the label.
        int readCount = (int) NumberUtils.parseNumber(dataBean.getMatchRead());
        guessContentVH.readTv.setText(String.format(Locale.CHINESE, "%d+已阅", readCount));

        guessContentVH.readTv.setVisibility(readCount == 0 ? View.GONE : View.VISIBLE);
        // read picks which of the two blocks shows: an unread row shows the price block, and a
        // read row shows the tip description set above instead.
        guessContentVH.priceLl.setVisibility(read ? View.GONE : View.VISIBLE);
        guessContentVH.buyAfterOddsTv.setVisibility(read ? View.VISIBLE : View.GONE);

        loadImage(guessContentVH.gradeIv, dataBean.getLevelImg());
        loadImage(guessContentVH.headIconIv, dataBean.getImg());

        // Holders are recycled, so the listener and entity are set again on every bind. Without
        // setEntity, clicks would act on the previous row's data.
        guessContentVH.rootRl.setOnClickListener(guessContentVH);

        guessContentVH.setEntity(dataBean);

        // The holder needs the adapter to refresh its row after a payment, and the fragment
        // manager that payWithManager receives.
        guessContentVH.bindAdapter(adapter, fragmentManager);

    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Any other item type is left to other delegates registered with the adapter.
        return o instanceof CattleManModel.DataEntity;
    }

    private void loadImage(ImageView imageView, String url) {
        // A gray shape shows while loading and when loading fails. Glide cancels the earlier
        // request on the same ImageView, so a recycled row does not end up with a stale image.
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(imageView);
    }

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

        CattleManModel.DataEntity entity;
        int position;
        private PayManager buyHelper;
        private RecyclerView.Adapter adapter;
        private FragmentManager fragmentManager;

        public GuessContentVH(View itemView, int freeState) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One PayManager per holder, reused across rebinds. Its listener is the holder, so
            // onPaySuccess acts on whatever entity the holder shows at that moment.
            buyHelper = new PayManager(itemView.getContext());
            buyHelper.setResultListener(this);
            // The price listener is set once here, while rootRl's listener is set on each bind.
            priceTv.setOnClickListener(this);
        }

        public void setEntity(CattleManModel.DataEntity pEntity) {
            this.entity = pEntity;
        }


        @Override
        public void onClick(View v) {
            // Clicks that arrive before the first bind are ignored.
            if (entity == null) return;

            int i = v.getId();
            if (i == R.id.price_tv) {
                // Buying one's own item is not offered: the price click opens the user's own
                // center instead.
                if (TextUtils.equals(entity.getMemberId(), UserSession.getMemberId())) {
                    IntentUtils.openUserCenter(v.getContext(), true, entity.getMemberId());
                } else {
                    // An empty product id falls back to "2", and the message id is sent as text.
                    buyHelper.setFree(position)
                            .payWithManager(entity.getNeedConfirm(),
                                    TextUtils.isEmpty(entity.getProductId()) ? "2" : entity.getProductId(),
                                    String.valueOf(entity.getMessageId()),
                                    entity.getTjDesc(),
                                    entity.getPrice(),
                                    fragmentManager);
                }
            } else if (i == R.id.root_rl) {
                openMemberPage(v.getContext(), entity.getMemberId());

            }
        }

        @Override
        public void onPaySuccess(BstProductInfoItem bstProductInfoItem) {
            // Before bindAdapter there is nothing to refresh, and the entity is left unchanged.
            if (adapter == null) return;

            // Marking the entity read and then rebinding makes onBindViewHolder hide this row's
            // price block and show its tip description.
            entity.setRead(true);
            adapter.notifyItemChanged(getAdapterPosition());
        }

        public void bindAdapter(RecyclerView.Adapter adapter, FragmentManager fragmentManager) {
            this.adapter = adapter;
            this.fragmentManager = fragmentManager;
        }

        private void openMemberPage(Context context, String memberId) {
            // The flag tells the user center whether the member is the signed-in user, as in the
            // price-click branch.
            IntentUtils.openUserCenter(context, TextUtils.equals(memberId, UserSession.getMemberId()), memberId);
        }
    }
}
