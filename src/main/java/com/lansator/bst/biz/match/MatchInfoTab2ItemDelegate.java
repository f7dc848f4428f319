/*
 * Draws a bottom-row tab. It reuses the top-row binding for name, colour, selection and taps with
 * its own layout, then loads the tab's icon.
 */
package com.lansator.bst.biz.match;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.lansator.bst.model.home.match.MatchInfoTab;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 赛事详情下排tab: an icon above the name.
 */
public class MatchInfoTab2ItemDelegate extends MatchInfoTab1ItemDelegate {

    @Override
    protected int getLayoutId() {
        return R.layout.item_match_info_tab2;
    }

    @Override
    public void onBindViewHolder(List<?> items, MatchInfoTab.TabEntity item, RecyclerView.Adapter adapter, TabHolder holder, int position) {
        super.onBindViewHolder(items, item, adapter, holder, position);
        // Looked up on every bind because the shared holder does not keep the icon view.
        ImageView iconIv = holder.itemView.findViewById(R.id.icon_iv);
        ImageLoader.display(item.getIcon(), iconIv, 0);
    }
}
