/*
 * Lists at most five odds companies, each with its initial and current values for three options.
 * Rows are striped, and current values are coloured by the movement flag of each option. Only the
 * first three companies can be tapped. A tap flips the entity's selected flag, rebinds every row
 * so the company colour and indicator follow, and then tells the optional listener. The entities
 * are mutated in place: each bind stores the row position on the entity, and the click handler
 * reads it back from the view tag.
 */
package com.lansator.sportsapp.biz.matchscorepage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.score.MatchScoreOdds;
import com.lansator.sportsapp.util.ColorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 彩票Adapter
 */

public class MatchLotteryAdapter extends RecyclerView.Adapter<MatchLotteryAdapter.ContentHolder> {

    private Context context;
    /**
     * The caller's entities are edited directly, both position and selected.
     */
    private List<MatchScoreOdds.DataEntity> items = new ArrayList<>();

    /**
     * May stay null; clicks still toggle selection without it.
     */
    private OnOddsSelectedListener listener;

    /**
     * Background for odd-numbered rows; even rows are white.
     */
    private int stripeColor;

    private int defaultTextColor;

    /**
     * A single listener shared by all clickable rows, which finds its entity through the view tag.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() == null || !(v.getTag() instanceof MatchScoreOdds.DataEntity)) {
                return;
            }
            MatchScoreOdds.DataEntity entity = (MatchScoreOdds.DataEntity) v.getTag();
            // Position is the value stored by the latest bind. Rows 3 and 4 are ignored here,
            // matching how bind shows no selection for them.
            if (entity.getPosition() >= 3) {
                return;
            }
            // The flag flips before notifyDataSetChanged, so the rebind paints the new state, and
            // the listener receives the entity already in its new state.
            entity.setSelected(!entity.isSelected());
            notifyDataSetChanged();
            if (listener != null) {
                listener.onSelected(entity);
            }
        }
    };

    public MatchLotteryAdapter(Context context, List<MatchScoreOdds.DataEntity> items) {
        this.context = context;
        this.items = items;
        this.stripeColor = ColorUtil.getColor(this.context, R.color.match_score_form_item);
        defaultTextColor = ColorUtil.getColor(this.context, R.color.text_color_2);
    }

    @Override
    public int getItemCount() {
        // Caps the rows shown: 8 entities show 5 rows, 2 entities show 2.
        return items.size() <= 5 ? items.size() : 5;
    }

    public void setListener(OnOddsSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_match_lottery, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentHolder holder, int position) {
        MatchScoreOdds.DataEntity entity = items.get(position);
        // Recorded on every bind so the click handler can tell which row the tagged entity sits
        // in.
        entity.setPosition(position);
        // Position 0 is white, 1 is striped, 2 is white again.
        holder.contentLayout.setBackgroundColor(position % 2 == 0 ? Color.WHITE : stripeColor);
        holder.companyTv.setText(entity.getName());
        // A selected entity at position 3 or 4 still gets the default look.
        if (entity.isSelected() && position < 3) {
            holder.indicatorView.setBackgroundColor(entity.getCompanyColor());
            holder.companyTv.setTextColor(entity.getCompanyColor());
        } else {
            holder.indicatorView.setBackgroundColor(Color.TRANSPARENT);
            holder.companyTv.setTextColor(defaultTextColor);
        }
        // Only the first three rows get the entity tag and the shared listener; later rows are
        // made not clickable.
        if (position < 3) {
            holder.companyTv.setTag(entity);
            holder.companyTv.setOnClickListener(clickListener);
        } else {
            holder.companyTv.setClickable(false);
        }

        // The odds info must be non-null, since its getters are called without a check.
        MatchScoreOdds.OddInfoEntity oddsInfo = entity.getOddInfo();
        holder.startTv.setText(oddsInfo.getUname());
        holder.startOption1Tv.setText(oddsInfo.getHfirstp());
        holder.startOption2Tv.setText(oddsInfo.getCfirstp());
        holder.startOption3Tv.setText(oddsInfo.getAfirstp());

        int nowColor = ColorUtil.getColor(context, R.color.red);
        // The colour is set on every bind, not just when live, so a recycled label never keeps an
        // old red.
        holder.nowTv.setTextColor(oddsInfo.isLive() ? nowColor : defaultTextColor);
        holder.nowTv.setText(oddsInfo.getDname());
        holder.nowOption1Tv.setText(oddsInfo.getHp());
        holder.nowOption2Tv.setText(oddsInfo.getCp());
        holder.nowOption3Tv.setText(oddsInfo.getAp());
        // Each current option is coloured by its own movement flag, independent of the other two.
        setOptionColor(holder.nowOption1Tv, oddsInfo.getHasc());
        setOptionColor(holder.nowOption2Tv, oddsInfo.getCasc());
        setOptionColor(holder.nowOption3Tv, oddsInfo.getAasc());

    }

    /**
     * Movement flag "1" gives red, "-1" gives green, and anything else, including null, gives the
     * default colour. Every case sets a colour, so a reused text view never keeps the previous
     * row's colour.
     */
    private void setOptionColor(TextView textView, String state) {
        if (TextUtils.equals("1", state)) {//上升
            textView.setTextColor(ColorUtil.getColor(context, R.color.red));
        } else if (TextUtils.equals("-1", state)) {//下降
            textView.setTextColor(ColorUtil.getColor(context, R.color.odds_green));
        }else {
            textView.setTextColor(defaultTextColor);
        }
    }


    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.match_lottery_indicator_view)
        View indicatorView;
        @BindView(R.id.match_lottery_company_tv)
        TextView companyTv;
        @BindView(R.id.match_lottery_start_tv)
        TextView startTv;
        @BindView(R.id.match_lottery_now_tv)
        TextView nowTv;
        @BindView(R.id.match_lottery_start_option1_tv)
        TextView startOption1Tv;
        @BindView(R.id.match_lottery_now_option1_tv)
        TextView nowOption1Tv;
        @BindView(R.id.match_lottery_start_option2_tv)
        TextView startOption2Tv;
        @BindView(R.id.match_lottery_now_option2_tv)
        TextView nowOption2Tv;
        @BindView(R.id.match_lottery_start_option3_tv)
        TextView startOption3Tv;
        @BindView(R.id.match_lottery_now_option3_tv)
        TextView nowOption3Tv;
        @BindView(R.id.match_lottery_content_layout)
        LinearLayout contentLayout;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the entity after its selected flag has flipped; isSelected already reports the new
     * state.
     */
    public interface OnOddsSelectedListener {
        void onSelected(MatchScoreOdds.DataEntity entity);
    }
}
