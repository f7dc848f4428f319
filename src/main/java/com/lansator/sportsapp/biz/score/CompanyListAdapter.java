/*
 * Shows a selectable list of odds companies built from a list of MatchDetailRateModel.DataEntity
 * that the owner also holds and fills. One row is highlighted when its company id equals
 * selectedCompanyId. A row click reads the entity stored in the row's tag, records its id, redraws
 * every row and then passes the id to the listener. The owner can preset the highlight with
 * setSelectedCompanyId, but it must call notifyDataSetChanged itself afterwards.
 */
package com.lansator.sportsapp.biz.score;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MatchDetailRateModel;

import java.util.List;

/**
 * 赔率公司列表适配器
 */
public class CompanyListAdapter extends RecyclerView.Adapter<CompanyListAdapter.CompanyViewHolder> {
    private Context context;
    private List<MatchDetailRateModel.DataEntity> companies;
    private OnCompanyClickListener listener;

    /**
     * -1 means no row is highlighted until setSelectedCompanyId is called or a row is clicked.
     */
    private long selectedCompanyId = -1;
    /**
     * Resolved once in the constructor so binding does not look the colour up again for each row.
     */
    private int normalColor = 0;

    /**
     * One listener instance serves every row; it depends on onBindViewHolder having stored the
     * row's entity as the view tag.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() == null) {
                return;
            }
            if (view.getTag() instanceof MatchDetailRateModel.DataEntity) {
                MatchDetailRateModel.DataEntity t = (MatchDetailRateModel.DataEntity) view.getTag();
                selectedCompanyId = t.getFCOMPANYID();

                // A full redraw is needed because two rows change, the old highlight and the new
                // one; redrawing only the clicked row would leave the old row highlighted.
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onCompanyClick(selectedCompanyId);
                }
            }
        }
    };

    public CompanyListAdapter(Context context, List<MatchDetailRateModel.DataEntity> companies) {
        this.context = context;
        this.companies = companies;

        normalColor = ContextCompat.getColor(context, R.color.match_score_form_item);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; the count is read from it directly on each call.
        return companies.size();
    }

    @Override
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_match_company_list, parent, false);
        CompanyViewHolder viewHolder = new CompanyViewHolder(view);
        return viewHolder;
    }

    public void setOnCompanyClickListener(OnCompanyClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the id and does not redraw, so a following notifyDataSetChanged is what makes it
     * visible.
     */
    public void setSelectedCompanyId(long selectedCompanyId) {
        this.selectedCompanyId = selectedCompanyId;
    }

    @Override
    public void onBindViewHolder(CompanyViewHolder holder, int position) {
        MatchDetailRateModel.DataEntity data = companies.get(position);

        // Both branches set background, indicator and border, because holders are recycled and a
        // row keeps whatever state it was last given.
        boolean selected = data.getFCOMPANYID() == selectedCompanyId;
        if (selected) {
            holder.layout.setBackgroundColor(Color.WHITE);
            holder.indicatorView.setVisibility(View.VISIBLE);
            holder.borderView.setVisibility(View.GONE);
        } else {
            holder.layout.setBackgroundColor(normalColor);
            holder.indicatorView.setVisibility(View.GONE);
            holder.borderView.setVisibility(View.VISIBLE);
        }

        holder.nameText.setText(data.getFODDCOMPANYNAME());

        // The tag carries the entity to itemClickListener, which needs no position lookup.
        holder.itemView.setTag(data);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    static class CompanyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;

        TextView nameText;

        View indicatorView, borderView;

        CompanyViewHolder(View itemView) {
            super(itemView);

            layout = (RelativeLayout) itemView.findViewById(R.id.odds_company_layout);
            nameText = (TextView) itemView.findViewById(R.id.odds_company_tv);

            indicatorView = itemView.findViewById(R.id.odds_company_indicator_view);
            borderView = itemView.findViewById(R.id.odds_company_border_view);
        }
    }

    public interface OnCompanyClickListener {
        void onCompanyClick(long id);
    }
}
