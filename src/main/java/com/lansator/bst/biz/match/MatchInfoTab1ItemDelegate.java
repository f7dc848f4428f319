/*
 * Draws one top-row tab of the match detail page and reports taps to the listener. Selection is
 * not tracked here: the owner sets selectedId and rebinds. Each bind compares the tab's id with
 * selectedId to set the selected state and the text colour. The layout comes from getLayoutId, so
 * the bottom-row subclass can reuse this binding with its own layout.
 */
package com.lansator.bst.biz.match;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.match.MatchInfoTab;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 赛事详情上排tab: the name only; the selected tab is drawn in the main colour.
 */
public class MatchInfoTab1ItemDelegate extends AdapterDelegate<MatchInfoTab.TabEntity, MatchInfoTab1ItemDelegate.TabHolder> {
    protected OnTabClickListener tabClickListener;
    /**
     * TextUtils.equals treats two nulls as equal, so while this is null a tab with a null id
     * counts as selected.
     */
    protected String selectedId;

    public void setTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    protected int getLayoutId() {
        return R.layout.item_match_info_tab1;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The bottom-row subclass inherits this check, so both accept any TabEntity; a list should
        // register only one of them.
        return item instanceof MatchInfoTab.TabEntity;
    }

    @Override
    public TabHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new TabHolder(inflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, final MatchInfoTab.TabEntity item, RecyclerView.Adapter adapter, TabHolder holder, int position) {
        boolean selected = TextUtils.equals(item.getId(), selectedId);
        holder.itemView.setSelected(selected);
        holder.nameTv.setText(item.getName());
        holder.nameTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), selected ? R.color.main_color : R.color.text_color_2));
        // The listener is read when the tap happens, so one set after binding still works; with
        // none set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(item);
                }
            }
        });
    }

    /**
     * Holds only the name view; the subclass looks up its icon view on each bind.
     */
    static class TabHolder extends RecyclerView.ViewHolder {
        TextView nameTv;

        TabHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
        }
    }
}
