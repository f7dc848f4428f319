/*
 * Shows a red packet log as a list that mixes month header rows, income rows and error rows.
 * getItemViewType takes each row's type from its RedPkg. onCreateViewHolder turns that type into
 * one of three holder classes with its own layout. bindItem then checks the holder's class to
 * decide which fields of the item to write. Because of this, the type values on the items must
 * match the TYPE_ constants.
 */
package com.lansator.sportsapp.adapter.usercenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.usercenter.RedPkg;

public class RedPkgLogAdapter extends SimpleRecyclerAdapter<IViewHolder, RedPkg> {

    /**
     * These values must match what RedPkg.getType returns. onCreateViewHolder creates no holder
     * for any other value.
     */
    public static final int TYPE_MONTH = 1, TYPE_INCOME = 2, TYPE_ERROR = 3;

    public RedPkgLogAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's view type comes straight from its item, so a list can mix types in any order,
        // for example a month row followed by its income rows.
        RedPkg item = getItem(position);
        return item.getType();
    }

    @Override
    public void bindItem(IViewHolder holder, int position, View.OnClickListener listener) {
        // onCreateViewHolder returns null for a view type other than 1, 2 or 3, and this guard
        // leaves such a row unbound.
        if (holder == null) return;
        RedPkg item = getItem(position);
        if (holder instanceof MonthVH) {
            ((MonthVH) holder).monthTv.setText(item.getDate());
        } else if (holder instanceof IncomeVH) {
            ((IncomeVH) holder).dateTv.setText(item.getDate());
            ((IncomeVH) holder).incomeTv.setText(item.getTotal());
            ((IncomeVH) holder).titleTv.setText(item.getKindName());
            // logo depends on the record kind
            switch (item.getKind()) {

                // Kind "0" maps to grab_tj, "1" and any unlisted kind map to grab_qw, and "2" maps
                // to grab_yw. getKind must not return null, because a switch on a null String
                // throws NullPointerException.
                case "0":
                    ((IncomeVH) holder).logoIv.setImageResource(R.drawable.grab_tj);
                    break;

                case "1":
                    ((IncomeVH) holder).logoIv.setImageResource(R.drawable.grab_qw);
                    break;

                case "2":
                    ((IncomeVH) holder).logoIv.setImageResource(R.drawable.grab_yw);
                    break;
                default:
                    ((IncomeVH) holder).logoIv.setImageResource(R.drawable.grab_qw);
                    break;
            }
        } else if (holder instanceof ErrorVH) {
            // error rows have nothing to bind
        }
    }

    @Override

    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder holder = null;
        // The layout and holder class chosen here decide which branch of bindItem runs. For
        // example, type 2 inflates the income layout into an IncomeVH, so bindItem fills its date,
        // total, title and logo.
        switch (viewType) {
            case TYPE_MONTH:
                final View view = inflater.inflate(R.layout.item_user_center_month, parent, false);
                holder = new MonthVH(view);
                break;
            case TYPE_INCOME:
                final View view2 = inflater.inflate(R.layout.item_user_center_income, parent, false);
                holder = new IncomeVH(view2);
                break;
            case TYPE_ERROR:
                final View view3 = inflater.inflate(R.layout.item_user_center_error, parent, false);
                holder = new ErrorVH(view3);
                break;
        }
        return holder;
    }

    public static class IncomeVH extends IViewHolder {

        @BindView(R.id.date_tv)
        TextView dateTv;

        @BindView(R.id.income_tv)
        TextView incomeTv;

        @BindView(R.id.title_tv)
        TextView titleTv;

        @BindView(R.id.logo_iv)
        CircularImageView logoIv;

        public IncomeVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class MonthVH extends IViewHolder {

        @BindView(R.id.month_tv)
        TextView monthTv;

        MonthVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Does not call ButterKnife.bind because the error row has no bound fields.
     */
    public static class ErrorVH extends IViewHolder {

        public ErrorVH(View view) {
            super(view);
        }
    }
}
