/*
 * Shows a selectable list of odds companies from CompanyModel.DataEntity items, highlighting the
 * row whose int company id equals selectedCompanyId. A click reads the entity stored in the row's
 * tag, records its id, redraws every row and then hands the whole entity, not just its id, to the
 * listener. There is no setter for the selection, so a row is highlighted only after a click. The
 * list is held by reference, so changes the owner makes to it appear after a notify call.
 */
package com.lansator.sportsapp.biz.score;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.CompanyModel;
import com.lansator.sportsapp.util.ColorUtil;

import java.util.List;

/**
 * 赔率公司列表适配器
 */
public class CompanyListAdapter2 extends RecyclerView.Adapter<CompanyListAdapter2.CompanyViewHolder2> {
    private Context context;
    private List<CompanyModel.DataEntity> companies;
    private OnCompanyModelClickListener listener;

    /**
     * -1 keeps every row unhighlighted until the first click.
     */
    private int selectedCompanyId = -1;
    /**
     * Resolved once in the constructor through ColorUtil.
     */
    private int normalColor = 0;

    /**
     * Shared by all rows; it relies on the entity tag set in onBindViewHolder.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() == null) {
                return;
            }
            if (view.getTag() instanceof CompanyModel.DataEntity) {
                CompanyModel.DataEntity t = (CompanyModel.DataEntity) view.getTag();
                selectedCompanyId = t.getCompanyId();

                // Redraws all rows so the previously highlighted row loses its highlight as the
                // clicked one gains it.
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onCompanyModelClick(t);
                }
            }
        }
    };

    public CompanyListAdapter2(Context context, List<CompanyModel.DataEntity> companies) {
        this.context = context;
        this.companies = companies;

        normalColor = ColorUtil.getColor(context, R.color.match_score_form_item);
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return companies.size();
    }

    @Override
    public CompanyViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_match_company_list, parent, false);
        CompanyViewHolder2 viewHolder = new CompanyViewHolder2(view);
        return viewHolder;
    }

    public void setOnCompanyModelClickListener(OnCompanyModelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CompanyViewHolder2 holder, int position) {
        CompanyModel.DataEntity data = companies.get(position);

        // Recycled holders carry the previous row's look, so both branches set background,
        // indicator and border.
        boolean selected = data.getCompanyId() ==selectedCompanyId;
        if (selected) {
            holder.layout.setBackgroundColor(Color.WHITE);
            holder.indicatorView.setVisibility(View.VISIBLE);
            holder.borderView.setVisibility(View.GONE);
        } else {
            holder.layout.setBackgroundColor(normalColor);
            holder.indicatorView.setVisibility(View.GONE);
            holder.borderView.setVisibility(View.VISIBLE);
        }

        holder.nameText.setText(data.getCompanyName());

        // Stores the entity for the click listener to read back.
        holder.itemView.setTag(data);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    static class CompanyViewHolder2 extends RecyclerView.ViewHolder {
        RelativeLayout layout;

        TextView nameText;

        View indicatorView, borderView;

        CompanyViewHolder2(View itemView) {
            super(itemView);

            layout = (RelativeLayout) itemView.findViewById(R.id.odds_company_layout);
            nameText = (TextView) itemView.findViewById(R.id.odds_company_tv);

            indicatorView = itemView.findViewById(R.id.odds_company_indicator_view);
            borderView = itemView.findViewById(R.id.odds_company_border_view);
        }
    }

    public interface OnCompanyModelClickListener {
        void onCompanyModelClick(CompanyModel.DataEntity entity);
    }
}
