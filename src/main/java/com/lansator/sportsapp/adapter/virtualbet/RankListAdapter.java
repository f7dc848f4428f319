/*
 * Shows a ranking list in one of two modes. setMode stores the mode and rebinds all rows. convert
 * first sets the header label for the mode, then styles each row by its position: the first three
 * rows get a medal image and later rows get their rank number.
 */
package com.lansator.sportsapp.adapter.virtualbet;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class RankListAdapter extends CommonRecyclerAdapter<String> {
    /**
     * Starts at 0, so rows use the first label until setMode is called.
     */
    int mode;
    public RankListAdapter(Context context, int layoutResId, List<String> items) {
        super(context, layoutResId, items);
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, String item) {
        // A mode other than 0 or 1 changes neither the header label nor tv_number, so a recycled
        // row keeps the values from its last binding.
        switch (mode){
            case 0:
                holder.setText(R.id.tv_topname,"累计盈利").setVisible(R.id.tv_number,true);
                break;
            case 1:
                holder.setText(R.id.tv_topname,"历史最高连中").setVisible(R.id.tv_number,false);
                break;
        }

        // the first three ranks show a medal image, the rest show the number
        switch (holder.getItemPosition()){
            case 0:
                // Only the top row shows the ll_topranklist and ll_lineview sections.
                holder.setVisible(R.id.ll_topranklist,true)
                        .setVisible(R.id.ll_lineview,true)
                        .setVisible(R.id.img_rank,true)
                        .setVisible(R.id.tv_rank,false)
                        .setImageResource(R.id.img_rank,R.drawable.ranking1);
                break;
            case 1:
                holder.setVisible(R.id.ll_topranklist,false)
                        .setVisible(R.id.ll_lineview,false)
                        .setVisible(R.id.img_rank,true)
                        .setVisible(R.id.tv_rank,false)
                        .setImageResource(R.id.img_rank,R.drawable.ranking2);
                break;
            case 2:
                holder.setVisible(R.id.ll_topranklist,false)
                        .setVisible(R.id.ll_lineview,false)
                        .setVisible(R.id.img_rank,true)
                        .setVisible(R.id.tv_rank,false)
                        .setImageResource(R.id.img_rank,R.drawable.ranking3);
                break;
            default:
                holder.setVisible(R.id.ll_topranklist,false)
                        .setVisible(R.id.ll_lineview,false)
                        .setVisible(R.id.img_rank,false)
                        .setVisible(R.id.tv_rank,true)
                        .setText(R.id.tv_rank, String.valueOf( holder.getItemPosition()+1));
                break;
        }
    }
}
