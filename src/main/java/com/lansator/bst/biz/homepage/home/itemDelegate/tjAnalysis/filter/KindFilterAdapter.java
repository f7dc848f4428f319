/*
 * Adapts a list of selectable filter items for a flow layout, drawing each as a text label whose
 * selected state mirrors the item's own flag and flips on tap.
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
import com.lansator.sportsapp.model.home.HomeTjFilterData;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.List;

public class KindFilterAdapter extends ArrayAdapter<HomeTjFilterData.FilterItem> implements RecyclerFlowLayout.ItemAdapter {


    public KindFilterAdapter(@NonNull Context context, @NonNull List<HomeTjFilterData.FilterItem> objects) {
        // Resource id 0 is never used, because both view-building methods inflate their own
        // layout.
        super(context, 0, objects);
    }

    @Override
    public View createView(ViewGroup parent) {
        // Returns an unbound view; getView fills in the text and state.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_home_tj_filter_kind, parent, false);
    }

    @Override
    public @NonNull
    View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_tj_filter_kind, parent, false);
        }
        final TextView textView = (TextView) convertView.findViewById(R.id.text_tv);
        final HomeTjFilterData.FilterItem filterItem = getItem(position);
        textView.setText(filterItem.getName());
        // A recycled view is reset from the model here, so the selected look follows the item on
        // every bind.
        textView.setSelected(filterItem.isSelected());

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // View and model are flipped together so the stored flag matches what is shown;
                // only this label changes, and the others keep their state.
                textView.setSelected(!textView.isSelected());
                filterItem.setSelected(!filterItem.isSelected());

                EventTracker.trackEvent(v.getContext(),"",filterItem.getId());
            }
        });

        return convertView;
    }

}
