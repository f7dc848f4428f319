/*
 * Backs a load-more RecyclerView list of ExpertLiveDetailItem entries, each drawn as a card with a
 * cover, view counter, author, title and media label. onCreateItemViewHolder inflates a row and
 * binds a ViewHolderMore, and onBindItemViewHolder fills it from getItem(position). Cover taps are
 * reported by position to the ItemClickListener given at construction. Author icon taps go through
 * ToolUtils, which requires the context to be an ExpertMoreReviewActivity.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertMoreReviewActivity;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.util.ToolUtils;
import com.lansator.sportsapp.widget.CircleImageView;

public class ExpertMoreReviewAaptert extends BaseLoadMoreRecyclerAdapter<ExpertLiveDetailItem, ExpertMoreReviewAaptert.ViewHolderMore> {
    /**
     * Cover options; unlike the list adapter's, these also show bg_auto_pic04 while the image
     * loads.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
    /**
     * May be null, in which case cover taps are ignored.
     */
    private ItemClickListener clickListener;

    public ExpertMoreReviewAaptert(Context context, ItemClickListener itemClickListener) {
        super(context);
        clickListener = itemClickListener;
        imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                // 设定图片下载和解码的配置
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.bg_auto_pic04)
                .showImageOnFail(R.drawable.bg_auto_pic04)
                .showImageOnLoading(R.drawable.bg_auto_pic04)
                .build();
    }

    @Override
    public ViewHolderMore onCreateItemViewHolder(ViewGroup parent, int position) {
        // Every row uses the same layout; the second parameter is not consulted.
        View view = this.inflater.inflate(R.layout.item_expertfoot, null);
        return new ViewHolderMore(view);
    }

    @Override
    public void onBindItemViewHolder(final ViewHolderMore holder, final int position) {
        final ExpertLiveDetailItem item = getItem(position);
        imageLoader.displayImage(item.getImg(), holder.imgReview, imageOptions);
        // Any mediaType other than 1 reads as listened. For example, viewCount 12 with mediaType 1
        // gives "12人已看".
        holder.looknumber.setText(item.getViewCount() + "人已" + (item.getMediaType() == 1 ? "看" : "听"));
        holder.tvExpertName.setText(item.getAuthor().getExpertName());
        imageLoader.displayImage(item.getAuthor().getHeadImg(), holder.ivExpertIcon, headOptions);
        holder.ivExpertIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be an ExpertMoreReviewActivity.
                ToolUtils mToolUtils = new ToolUtils(context, new AbHttpUtil(context), item, (ExpertMoreReviewActivity) context);
                mToolUtils.handleAuthorClick(4);
            }
        });
        // With an empty or null title, the text becomes league + "VS" + hteam (league "L" and
        // hteam "H" give "LVSH"), prefixed by the last update date as yyyy-MM-dd and a space. If
        // formatting the date throws, the bare matchup is shown.
        if (TextUtils.isEmpty(item.getTitle())) {
            try {
                String lastUpdate = DateUtil.formatWithPattern(item.getLastUpdate(), "yyyy-MM-dd");
                String title = item.getLeague() + "VS" + item.getHteam();
                holder.tvTetle.setText(lastUpdate + " " + title);
            } catch (Exception e2) {
                String title = item.getLeague() + "VS" + item.getHteam();
                holder.tvTetle.setText(title);
            }

        } else {
            holder.tvTetle.setText(item.getTitle());
        }
        // The audio or video label follows mediaType. Author type 2 hides the V badge.
        holder.tvMp4Mp3.setText(item.getMediaType() == 1 ? "视频" : "音频");
        if (item.getAuthorType() == 2) {
            holder.imgV.setVisibility(View.GONE);
        } else {
            holder.imgV.setVisibility(View.VISIBLE);
        }
        // Rows alternate: even positions such as 0 show imgRight and odd positions show imgLeft,
        // each hiding the other.
        if (position % 2 == 0) {
            holder.imgLeft.setVisibility(View.GONE);
            holder.imgRight.setVisibility(View.VISIBLE);
        } else {
            holder.imgRight.setVisibility(View.GONE);
            holder.imgLeft.setVisibility(View.VISIBLE);
        }

        // The listener captures the position from this bind, so it keeps reporting that index
        // until the row is bound again.
        holder.imgReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(position);
                }
            }
        });


    }

    /**
     * Holds one card's views. super(view) must run before binding so that the holder's itemView is
     * set.
     */
    static class ViewHolderMore extends RecyclerView.ViewHolder {
        @BindView(R.id.img_left)
        ImageView imgLeft;
        @BindView(R.id.img_review)
        ImageView imgReview;
        @BindView(R.id.looknumber)
        TextView looknumber;
        @BindView(R.id.img_right)
        ImageView imgRight;
        @BindView(R.id.rl_back)
        LinearLayout rlBack;
        @BindView(R.id.iv_expert_icon)
        CircleImageView ivExpertIcon;
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;
        @BindView(R.id.img_v)
        ImageView imgV;
        @BindView(R.id.ll_views)
        LinearLayout llViews;
        @BindView(R.id.tv_tetle)
        TextView tvTetle;
        @BindView(R.id.ll_view)
        LinearLayout llView;
        @BindView(R.id.tv_mp4_mp3)
        TextView tvMp4Mp3;

        ViewHolderMore(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of a tapped cover.
     */
    public interface ItemClickListener {
        public void onClick(int position);
    }
}
