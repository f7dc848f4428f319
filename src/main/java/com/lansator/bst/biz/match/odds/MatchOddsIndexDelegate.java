/*
 * Binds one odds entry per RecyclerView row: onCreateViewHolder inflates the row layout, the
 * holder caches its nine TextViews, and onBindViewHolder copies the entry's strings into them.
 * Three of the values go through setChangeText, which appends an up or down arrow and recolours
 * the cell according to the entry's matching flag. Holders are recycled, so setChangeText keeps
 * each view's first-seen text colours and background in the view's tag. It restores them whenever
 * a row has no trend, so colours from an earlier bound row do not carry into the next.
 */
package com.lansator.bst.biz.match.odds;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.match.odds.MatchOddsIndexInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Registered with the list adapter's delegate manager; isForViewType claims any
 * MatchOddsIndexInfo.OddEntity item.
 */
public class MatchOddsIndexDelegate extends AdapterDelegate<MatchOddsIndexInfo.OddEntity, MatchOddsIndexDelegate.OddsViewHolder> {

    @Override
    public OddsViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_match_odds_index, parent, false);
        return new OddsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, MatchOddsIndexInfo.OddEntity item, RecyclerView.Adapter adapter, OddsViewHolder holder, int position) {
        holder.companyTv.setText(item.getCompany());
        holder.hpTv.setText(item.getHp());
        holder.cpTv.setText(item.getCp());
        holder.apTv.setText(item.getAp());

        // Each value is paired with its own flag: fhp with hasc, fcp with casc, fap with aasc.
        setChangeText(holder.fhpTv, item.getFhp(), item.getHasc());
        setChangeText(holder.fcpTv, item.getFcp(), item.getCasc());
        setChangeText(holder.fapTv, item.getFap(), item.getAasc());

        holder.firstTimeTv.setText(item.getFirstTime());
        holder.timeTv.setText(item.getNowTime());
    }

    /**
     * Flag "1" turns text "2.10" into "2.10↑" in red on a pale red background; "-1" gives "2.10↓"
     * in green on a pale green background; any other flag leaves the text unchanged and restores
     * the view's original colours.
     */
    private void setChangeText(TextView textView, String text, String sasc) {
        // The tag is filled only on first use, while the view still shows its layout defaults, so
        // later binds never overwrite it with trend colours; keeping the ConstantState lets each
        // restore build a fresh drawable.
        if (textView.getTag() == null) {
            Drawable.ConstantState bgState = textView.getBackground() == null ? null : textView.getBackground().getConstantState();
            textView.setTag(new Object[]{textView.getTextColors(), bgState});
        }
        // Zero means no trend was chosen; both parsed text colours are opaque, so neither can be
        // zero.
        int color = 0;
        int bgColor = 0;
        switch (sasc) {
            case "1":
                text = String.format("%s↑", text);
                color = Color.parseColor("#FF3B30");
                bgColor = Color.parseColor("#ffe8e3");
                break;
            case "-1":
                text = String.format("%s↓", text);
                color = Color.parseColor("#4ABB2C");
                bgColor = Color.parseColor("#E5F4E1");
                break;
        }
        textView.setText(text);
        // Colours are set for a trend; otherwise the view's original colours are restored.
        if (color != 0) {
            textView.setTextColor(color);
            textView.setBackgroundColor(bgColor);
        } else {
            Object[] defaults = (Object[]) textView.getTag();
            textView.setTextColor((ColorStateList) defaults[0]);
            Drawable.ConstantState bgState = (Drawable.ConstantState) defaults[1];
            textView.setBackgroundDrawable(bgState == null ? null : bgState.newDrawable());
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MatchOddsIndexInfo.OddEntity;
    }

    /**
     * Views are looked up once when the holder is created, so binding does no findViewById calls.
     */
    static class OddsViewHolder extends RecyclerView.ViewHolder {

        private TextView companyTv;
        private TextView hpTv;
        private TextView cpTv;
        private TextView apTv;
        private TextView firstTimeTv;

        private TextView fhpTv;
        private TextView fcpTv;
        private TextView fapTv;
        private TextView timeTv;

        public OddsViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View root) {
            companyTv = (TextView) root.findViewById(R.id.company_tv);
            hpTv = (TextView) root.findViewById(R.id.hp_tv);
            cpTv = (TextView) root.findViewById(R.id.cp_tv);
            apTv = (TextView) root.findViewById(R.id.ap_tv);
            firstTimeTv = (TextView) root.findViewById(R.id.first_time_tv);

            fhpTv = (TextView) root.findViewById(R.id.fhp_tv);
            fcpTv = (TextView) root.findViewById(R.id.fcp_tv);
            fapTv = (TextView) root.findViewById(R.id.fap_tv);
            timeTv = (TextView) root.findViewById(R.id.time_tv);
        }
    }
}
