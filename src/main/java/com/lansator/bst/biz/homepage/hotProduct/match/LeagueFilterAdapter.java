/*
 * Supplies tappable league labels to a flow layout, each showing a filter's name and its selected
 * look. Tapping a label flips both the view's selected state and the filter object's flag, so the
 * popup can read the choice from the objects when the user confirms.
 */
package com.lansator.bst.biz.homepage.hotProduct.match;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lansator.bst.model.home.hot.HomeHotProductMatchList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.List;

/**
 * Describe: 赛事过滤条件列表适配器
 */

public class LeagueFilterAdapter extends ArrayAdapter<HomeHotProductMatchList.LeagueFilter>
        implements RecyclerFlowLayout.ItemAdapter {

    public LeagueFilterAdapter(@NonNull Context context, @NonNull List<HomeHotProductMatchList.LeagueFilter> objects) {
        // Resource id 0 is never used, because both view methods inflate their own layout.
        super(context, 0, objects);
    }

    @Override
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_home_tj_filter_kind, parent, false);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View root = convertView;
        if (root == null) {
            root = LayoutInflater.from(getContext()).inflate(R.layout.item_home_tj_filter_kind, parent, false);
        }
        // A reused view gets its text, state and click listener set again, so it does not keep
        // another filter's values.
        final TextView textView = (TextView) root.findViewById(R.id.text_tv);

        final HomeHotProductMatchList.LeagueFilter league = getItem(position);
        textView.setText(league.getLeague());
        // 根据选中与否更新样式
        textView.setSelected(league.isSelected());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // View and model are flipped together so the highlight stays in step with the flag
                // that buildFilterParams reads.
                textView.setSelected(!textView.isSelected());
                league.setSelected(!league.isSelected());
            }
        });
        return root;
    }
}
