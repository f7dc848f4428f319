/*
 * Binds a user's shared products into item_share_promtion_two, with a share_tv button whose label,
 * selection state and visibility depend on each item and on shareMode. One click listener,
 * supplied through setShareClickListener, serves every row.
 */
package com.lansator.bst.biz.share.promotion.adapter;

import android.content.Context;
import android.view.View;

import com.lansator.bst.model.share.ShareUserPromotionModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 用途: 用户分享历史适配器
 */

public class SharePromotionAdapter  extends CommonRecyclerAdapter<ShareUserPromotionModel>{
    /**
     * Read on each bind; the value 1 hides the share button on rows bound afterwards.
     */
    public int shareMode ;
    View.OnClickListener shareClickListener;

    public SharePromotionAdapter(Context context,  List<ShareUserPromotionModel> dataList) {
        super(context, R.layout.item_share_promtion_two, dataList);
    }
    public void setShareMode(int mode){
        this.shareMode = mode;
    }
    /**
     * Read during each bind, so it must be set before rows are shown; rows already bound keep the
     * previous listener.
     */
    public void setShareClickListener(View.OnClickListener clickListener){
        this.shareClickListener = clickListener;
    }

    @Override
    public void convert(ViewHolder holder, ShareUserPromotionModel item) {
        // The row position is stored as an Integer tag on share_tv so the shared listener can tell
        // which item was tapped. A shared item shows the cancel label and is unselected; an
        // unshared one shows the share label and is selected.
        holder
                .setText(R.id.share_product_name,item.getProduct_name())
                .setText(R.id.share_product_match,item.getMatch())
                .setText(R.id.share_match_time,item.getMatch_time())
                .setText(R.id.share_tj,item.getTj())
                .setTag(R.id.share_tv, Integer.valueOf(holder.getItemPosition()))
                .setImageUrl(R.id.head_url_image, item.getHead_url())
                .setOnClickListener(R.id.share_tv,shareClickListener)
                .setText(R.id.share_tv, item.isShare() ? "取消共享" : "共享")
                .setSelected(R.id.share_tv, !item.isShare())
        ;
        if(shareMode ==1){
            holder.setVisible(R.id.share_tv,false);
        }
    }

}
