/*
 * Deprecated RecyclerView adapter for a row of match names, each item a quarter of the screen
 * wide, with one item highlighted. setSelectedIndex stores the index and redraws every item, and
 * convert compares each holder's position with it. The match gets the main-color pressed look, and
 * every other item the black default look.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.Expert.ExpertListTopModel;

import java.util.List;

@Deprecated
public class ExpertListTopAdapter extends CommonRecyclerAdapter<ExpertListTopModel.DataBean.MatchListBean> {
    /**
     * Starts at 0, so the first item is highlighted until setSelectedIndex is called.
     */
    int selectedIndex = 0;
    int itemWidth;

    public ExpertListTopAdapter(Context context, int layoutId, List<ExpertListTopModel.DataBean.MatchListBean> data) {
        super(context, layoutId, data);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        // Screen width divided by 4 using integer division; for example, 1080 px gives 270 px per
        // item.
        itemWidth = size.x / 4;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder viewHolder, ExpertListTopModel.DataBean.MatchListBean item) {
        // Holder position, compared with selectedIndex to choose the style.
        int layoutPositon = viewHolder.getItemPosition();
        LinearLayout topHeadView = (LinearLayout) viewHolder.getView(R.id.top_headview);
        ViewGroup.LayoutParams layoutParams = topHeadView.getLayoutParams();
        layoutParams.width = itemWidth;
        if (selectedIndex == layoutPositon) {
            viewHolder.setTextColor(R.id.tv_expertlist_name, context.getResources().getColor(R.color.main_color))
                    .setBackgroundRes(R.id.tv_expertlist_name, R.drawable.expter_tv_press)
                    .setText(R.id.tv_expertlist_name, item.getName());
        } else {
            viewHolder.setTextColor(R.id.tv_expertlist_name, context.getResources().getColor(R.color.black))
                    .setBackgroundRes(R.id.tv_expertlist_name, R.drawable.expter_tv_default)
                    .setText(R.id.tv_expertlist_name, item.getName());
        }
    }
}
