/*
 * Builds a fixed list of expert filter choices from two parallel string-array resources and shows
 * each choice's name in a row. The list is filled once in the constructor and never changes
 * afterwards. A tap sends the row position and this adapter to an optional listener, which can
 * read that item's type through getItem.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

public class SelectAskExpertTypeAdapter extends RecyclerView.Adapter<SelectAskExpertTypeAdapter.ExpertTypeVH> {
    private Context context;
    private List<ExpertFilterItem> items;

    public SelectAskExpertTypeAdapter(Context context) {
        this.context = context;

        items = new ArrayList<>();

        Resources resources = context.getResources();
        String[] names = resources.getStringArray(R.array.filter_expert_name);
        String[] types = resources.getStringArray(R.array.filter_expert_type);
        // Names and types are paired by index. The loop runs over names, so a shorter types array
        // throws ArrayIndexOutOfBoundsException, and any extra types are ignored.
        for (int i = 0; i < names.length; i++) {
            ExpertFilterItem item = new ExpertFilterItem();
            item.setName(names[i]);
            item.setType(types[i]);
            items.add(item);
        }
    }

    public ExpertFilterItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ExpertTypeVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_expert, parent, false);
        return new ExpertTypeVH(view);
    }

    @Override
    public void onBindViewHolder(final ExpertTypeVH holder, int position) {
        holder.nameTv.setText(getItem(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The position is read at click time and may be -1 (NO_POSITION) while the row
                    // is being removed or an update is pending.
                    listener.onItemClick(holder.getAdapterPosition(), SelectAskExpertTypeAdapter.this);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, SelectAskExpertTypeAdapter adapter);
    }

    public static class ExpertTypeVH extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;

        public ExpertTypeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A name and type pair: the name is shown in the row, and the type is kept for whoever handles
     * the click.
     */
    public static class ExpertFilterItem {
        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
