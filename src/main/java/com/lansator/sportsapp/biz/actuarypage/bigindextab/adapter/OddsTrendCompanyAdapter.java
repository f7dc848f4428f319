/*
 * Shows one row per odds entry with its company name, and reports taps on that name to a listener.
 * The list given to the constructor is kept by reference and read both for the count and for each
 * row. The listener can be set at any time, because it is read only when a tap happens.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dataActuary.OddsTrendDetailInfo;

import java.util.List;

/**
 * 变盘趋势公司
 */

public class OddsTrendCompanyAdapter extends RecyclerView.Adapter<OddsTrendCompanyAdapter.CompanyHolder> {
    private Context context;
    /**
     * Must not be null, since getItemCount calls size on it directly.
     */
    private List<OddsTrendDetailInfo.OddEntity> oddEntities;
    /**
     * Null until it is set; taps are ignored while it is null.
     */
    private OnCompanyClickListener listener;

    public OddsTrendCompanyAdapter(Context context, List<OddsTrendDetailInfo.OddEntity> oddEntities) {
        this.context = context;
        this.oddEntities = oddEntities;
    }

    @Override
    public int getItemCount() {
        return oddEntities.size();
    }

    public void setOnCompanyClickListener(OnCompanyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CompanyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_change_handicap_company, parent, false);
        return new CompanyHolder(view);
    }

    @Override
    public void onBindViewHolder(final CompanyHolder holder, int position) {
        // The entity is captured as final so the click handler reports the entry bound at that
        // moment; each rebind replaces the previous click listener.
        final OddsTrendDetailInfo.OddEntity oddEntity = oddEntities.get(position);
        holder.nameTv.setText(oddEntity.getCompanyName());
        holder.nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The holder is passed along with the entity bound to it.
                    listener.onCompanyClick(oddEntity,holder);
                }
            }
        });
    }

    public static class CompanyHolder extends RecyclerView.ViewHolder {
        public TextView nameTv;

        public CompanyHolder(View itemView) {
            super(itemView);
            // Only the company name view is looked up in the row layout.
            nameTv = ((TextView) itemView.findViewById(R.id.company_name_tv));
        }
    }

    public interface OnCompanyClickListener {
        void onCompanyClick(OddsTrendDetailInfo.OddEntity oddEntity,CompanyHolder companyHolder);
    }
}
