/*
 * Turns a list of filter entries into toggleable text chips, either as a plain ArrayAdapter or as
 * the item view factory of a flow layout. Each chip's selected state copies the entry's selected
 * flag when bound. A tap flips both the chip and the entry and sends a tracking event with the
 * entry id.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lansator.bst.common.EventTracker;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomeAnalysisFilterInfo;
import com.lansator.widget.RecyclerFlowLayout;

import java.util.List;

public class FilterKindAdapter extends ArrayAdapter<HomeAnalysisFilterInfo.ListEntity> implements RecyclerFlowLayout.ItemViewFactory {
    public FilterKindAdapter(@NonNull Context context, @NonNull List<HomeAnalysisFilterInfo.ListEntity> objects) {
        // Resource id 0 is passed because getView inflates its own chip layout instead of using
        // the ArrayAdapter default text view.
        super(context, 0, objects);
    }

    @Override
    public View createItemView(ViewGroup parent) {
        // Uses the same chip layout as getView. attachToRoot is false, so the view is returned
        // without being added to parent.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_home_tj_filter_kind, parent, false);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_tj_filter_kind, parent, false);
        }
        final TextView textView = convertView.findViewById(R.id.text_tv);
        final HomeAnalysisFilterInfo.ListEntity item = getItem(position);
        textView.setText(item.getName());

        // The state is restored from the model on every bind, because a reused convertView may
        // still show the previous entry's selection.
        textView.setSelected(item.isSelected());

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view and the model are toggled separately. They stay in step only because
                // the bind above set the view from the model.
                textView.setSelected(!textView.isSelected());
                item.setSelected(!item.isSelected());

                EventTracker.trackEvent(v.getContext(), "", item.getId());
            }
        });

        return convertView;
    }
}
