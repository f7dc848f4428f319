/*
 * Fills a load-more list of ExpertLiveDetailItem rows. Each row shows a cover image, either a
 * media badge or a duration, the title, the author's name, a verified mark and a formatted date.
 * The base adapter supplies inflater, imageLoader and getItem. This class creates a holder bound
 * by ButterKnife for each row and fills it on bind. Row taps reach the listener given at
 * construction as the row's position.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class SearchTitleReviewAaptert extends BaseLoadMoreRecyclerAdapter<ExpertLiveDetailItem,SearchTitleReviewAaptert.ViewHolderMore> {

    private OnItemClickListener itemClickListener;
    private DisplayImageOptions imageOptions;

    public SearchTitleReviewAaptert(Context context, OnItemClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
        // One placeholder drawable covers loading, failure and an empty url. RGB_565 drops alpha
        // to halve bitmap memory compared with ARGB_8888. Results are cached in memory and on
        // disk.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.bg_auto_pic04)
                .showImageOnFail(R.drawable.bg_auto_pic04)
                .showImageOnLoading(R.drawable.bg_auto_pic04).build();
    }

    @Override
    public ViewHolderMore onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the layout_* attributes on the item layout's root element are
        // ignored.
        View view = inflater.inflate(R.layout.item_search_title, null);
        return new ViewHolderMore(view);
    }

    @Override
    public void onBindItemViewHolder(ViewHolderMore holder, final int position) {
        ExpertLiveDetailItem item = getItem(position);



        imageLoader.displayImage(item.getImg(), holder.ivImage, imageOptions);
        // Type 1 shows the play badge and hides the duration text, and any other type does the
        // reverse. Media type 1 picks the video icon and 2 picks the radio icon.
        if(item.getType()==1){
            if(item.getMediaType()==1){
                holder.ivMediaRadio.setBackgroundResource(R.drawable.btn_play_mtv);
            }else if(item.getMediaType()==2){
                holder.ivMediaRadio.setBackgroundResource(R.drawable.btn_play_radio);
            }
            holder.ivMediaRadio.setVisibility(View.VISIBLE);
            holder.tvMediaLength.setVisibility(View.GONE);
        }else{//文字
            holder.ivMediaRadio.setVisibility(View.GONE);
            holder.tvMediaLength.setVisibility(View.VISIBLE);
        }
        // The duration text is set even when it is hidden, so a recycled row never keeps an old
        // value.
        holder.tvMediaLength.setText(DateUtil.formatDuration(item.getSecond()));//视频时长
        holder.tvTitle.setText(TextUtil.nullToEmpty(item.getTitle()));//标题
        // getAuthor() is used without a null check, so every item must carry an author.
        holder.tvExpertName.setText(TextUtil.nullToEmpty(item.getAuthor().getExpertName()));// 用户名
        // Expert type 1 shows the verified mark. Both branches set visibility, so a recycled row
        // can switch either way.
        if(item.getAuthor().getExpertType()==1){//加v
            holder.imgV.setVisibility(View.VISIBLE);
        }else{
            holder.imgV.setVisibility(View.GONE);
        }
        // Gives a two-digit month and day with Chinese markers, followed by a 24-hour time.
        String shortTime = DateUtil.formatWithPattern(item.getMatchDate(), "MM月dd日 HH:mm");
        holder.tvTimes.setText(shortTime);
        // The listener gets the position captured at bind time. A null listener is checked at
        // click time, so taps are ignored until one is given.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.onClick(position);
                }
            }
        });
    }

    /**
     * Its fields are package-private so that the binding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolderMore extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.iv_media_radio)
        ImageView ivMediaRadio;
        @BindView(R.id.tv_media_length)
        TextView tvMediaLength;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;
        @BindView(R.id.img_v)
        ImageView imgV;
        @BindView(R.id.tv_times)
        TextView tvTimes;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ViewHolderMore(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
