/*
 * Backs an ExpandableListView with a nested list of strings: each outer entry is a group and its
 * inner list holds that group's children. Group rows and child rows are inflated from separate
 * layouts and reused through convertView. Counts, items and ids come straight from list positions.
 * The adapter keeps the list view so that expanding a group collapses the one expanded before it.
 */
package com.lansator.sportsapp.biz.realwin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewFinder;
import com.lansator.sportsapp.widget.TriangleView;

import java.util.List;

public class RealWinHistoryAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The outer index is the group position and the inner index is the child position; every count
     * and item lookup reads this list directly.
     */
    private List<List<String>> childData;
    /**
     * Held only so onGroupExpanded can collapse the earlier group.
     */
    private ExpandableListView listView;
    /**
     * -1 means no group has been expanded yet; otherwise it holds the position last passed to
     * onGroupExpanded.
     */
    private int expandedGroup = -1;//当前展开的group

    public RealWinHistoryAdapter(Context context, List<List<String>> childData, ExpandableListView listView) {
        this.context = context;
        this.childData = childData;
        this.listView = listView;
    }

    @Override
    public int getGroupCount() {
        return childData.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // An index outside the outer list throws IndexOutOfBoundsException.
        return childData.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        return childData.get(i);
    }

    @Override
    public Object getChild(int i, int j) {
        return childData.get(i).get(j);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // The child id is the child index alone, so the first child of every group has id 0.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A new row is inflated only when the list view offers no recycled row; a recycled row
        // keeps whatever was set on it for its previous group.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_real_win_history_group, parent, false);
        }

        TextView titleTv = ViewFinder.findView(convertView, R.id.period_tv);
        TextView matchTv = ViewFinder.findView(convertView, R.id.match_tv);
        TextView gradeTv = ViewFinder.findView(convertView, R.id.grade_tv);
        TextView realWinTv = ViewFinder.findView(convertView, R.id.real_win_tv);
        TriangleView triangleView = ViewFinder.findView(convertView, R.id.triangle_view);
        // The direction is set on every call, 2 when expanded and 4 when collapsed, so a recycled
        // row does not keep the arrow of the group it showed before.
        triangleView.setDirection(isExpanded ? 2 : 4);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_real_win_history_child, parent, false);
        }

        TextView titleTv = ViewFinder.findView(convertView, R.id.title_tv);
        TextView matchTv = ViewFinder.findView(convertView, R.id.match_tv);
        TextView winTv = ViewFinder.findView(convertView, R.id.win_tv);
        ImageView winIv = ViewFinder.findView(convertView, R.id.win_iv);

        return convertView;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Collapsing the previously tracked group keeps a single group open. Re-expanding the same
        // group leaves it open and records it.
        super.onGroupExpanded(groupPosition);
        //只让一个group展开，通过onGroupExpanded方法控制
        if (expandedGroup != -1 && expandedGroup != groupPosition) {
            listView.collapseGroup(expandedGroup);
        }
        expandedGroup = groupPosition;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning true lets child clicks reach the list view's child click listener.
        return true;
    }
}
