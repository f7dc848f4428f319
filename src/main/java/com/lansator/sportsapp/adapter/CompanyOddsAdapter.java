/*
 * Lists companies that offer odds, one row per company, with at most one odds choice selected
 * across the whole list. getView fills each row from the company's first odds entry: home odds,
 * concede line and away odds. Only row 0 shows the header strip, whose labels depend on
 * setOverUnder. A checkbox click rewrites the shared checkedStates map and calls
 * notifyDataSetChanged, and each rebind restores the boxes from that map. getCheckedCompany reads
 * the map back and returns the selected company with its choice recorded.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.LaunchBstModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompanyOddsAdapter extends BaseAdapter {
    private Context context;
    private List<LaunchBstModel.CompanysData> companies;
    /**
     * Reassigned on every getView call to the holder of the row being bound, so it is only
     * meaningful inside that call.
     */
    private OddsViewHolder holder;
    private boolean showOverUnder = true;
    /**
     * Maps company id to 1 (left box checked) or 2 (right box checked); the click listeners clear
     * it before each put, so it never holds more than one entry.
     */
    private HashMap<Integer, Integer> checkedStates = new HashMap<>();

    public CompanyOddsAdapter(Context context, List<LaunchBstModel.CompanysData> companies) {
        this.context = context;
        this.companies = companies;
    }

    public int getCount() {
        // A null company list counts as empty, so the list view shows no rows.
        if (companies != null) {
            return companies.size();
        } else
            return 0;
    }

    public Object getItem(int position) {
        return companies.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates and caches the row's views only when there is no recycled view; otherwise it
        // reuses the views stored in the tag.
        if (convertView == null) {
            holder = new OddsViewHolder();
            convertView = View.inflate(context, R.layout.launch_bst_last_item, null);
            holder.leftLabel = (TextView) convertView.findViewById(R.id.tv_name_left);
            holder.rightLabel = (TextView) convertView.findViewById(R.id.tv_name_rigth);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.bigCheck = (CheckBox) convertView.findViewById(R.id.ch_big);
            holder.pankouView = (TextView) convertView.findViewById(R.id.ch_pankou);
            holder.smallCheck = (CheckBox) convertView.findViewById(R.id.ch_small);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.li_style);
            convertView.setTag(holder);
        } else {
            holder = (OddsViewHolder) convertView.getTag();
        }

        final LaunchBstModel.CompanysData data = companies.get(position);
        // Only the first row shows the header labels. setOverUnder changes them only on the next
        // redraw, since it does not notify the adapter.
        if (position == 0) {
            holder.layout.setVisibility(View.VISIBLE);
            if (showOverUnder) {
                holder.leftLabel.setText("大球");
                holder.rightLabel.setText("小球");
            } else {
                holder.leftLabel.setText("主队");
                holder.rightLabel.setText("客队");
            }
        } else {
            holder.layout.setVisibility(View.GONE);
        }
        final int companyId = data.getCompanyId();
        holder.nameView.setText(data.getCompanyName());
        // Only the first entry of the company's odds list is displayed or selectable.
        LaunchBstModel.CompanysData.OddsListEntity oddsListEntity = data.getOddsList().get(0);
        if (oddsListEntity != null) {
            holder.bigCheck.setText(oddsListEntity.getHOdds());
            holder.pankouView.setText(oddsListEntity.getConcede());
            holder.smallCheck.setText(oddsListEntity.getAOdds());

            // The listeners are set again on every bind so that companyId matches the company now
            // shown in the (possibly recycled) row. Clearing first makes the choice exclusive:
            // tapping left on company 7 gives {7:1}, then tapping right on company 9 gives {9:2}.
            holder.bigCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isChecked = ((CheckBox)v).isChecked();
                    checkedStates.clear();
                    if (isChecked){
                        checkedStates.put(companyId, 1);
                    }
                    // The redraw unchecks the boxes of whichever row held the previous choice.
                    notifyDataSetChanged();
                }
            });

            holder.smallCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isChecked = ((CheckBox)v).isChecked();
                    checkedStates.clear();
                    if (isChecked){
                        checkedStates.put(companyId, 2);
                    }
                    notifyDataSetChanged();
                }
            });
            // -1 means no choice. The state is always rewritten from the map because a recycled
            // row keeps the checkbox state of the company it showed before.
            Integer state = -1;
            if (checkedStates.containsKey(companyId)){
                state = checkedStates.get(companyId);
            }
            if (state == 1){
                holder.bigCheck.setChecked(true);
                holder.smallCheck.setChecked(false);
            }else if(state == 2){
                holder.bigCheck.setChecked(false);
                holder.smallCheck.setChecked(true);
            }else{
                holder.bigCheck.setChecked(false);
                holder.smallCheck.setChecked(false);
            }
        }
        return convertView;
    }


    public void setOverUnder(boolean isOverUnder) {
        this.showOverUnder = isOverUnder;
    }

    /**
     * Returns null when nothing is selected or the selected id is not in the list. Otherwise it
     * writes the state (1 or 2) into the matching company and returns it.
     */
    public LaunchBstModel.CompanysData getCheckedCompany(){
        Set<Map.Entry<Integer, Integer>> entrys = checkedStates.entrySet();
        Integer companyId;
        Integer state;
        for (Map.Entry<Integer, Integer> entry: entrys) {
            companyId = entry.getKey();
            state = entry.getValue();
            if (state >= 1){
                for (int i = 0; i < companies.size(); i++) {
                    if (companyId == companies.get(i).getCompanyId()){
                        companies.get(i).setCheckBoxState(state);
                        return companies.get(i);
                    }
                }
            }
        }
        return null;
    }

    private class OddsViewHolder {
        public CheckBox bigCheck;
        public TextView nameView;
        public CheckBox smallCheck;
        public TextView pankouView;
        TextView leftLabel;
        TextView rightLabel;
        LinearLayout layout;
    }
}
