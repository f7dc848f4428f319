/*
 * Shows an expert's content as a RecyclerView list with three row kinds: live rows, review rows,
 * and a title row with a link to more reviews. getItemType maps each ExpertLiveDetailItem's type
 * to a view type, onCreateItemViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills that holder from the same item in the shared data list. Clicks on live
 * and review rows pass the item to an ExpertLivePresenter to check purchase. The title row's link
 * starts ExpertMoreReviewActivity with the id and type set through setExpertParams. The context
 * given to the constructor must be the ExpertLiveinfoActivity that hosts the list.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MyBaseRecyclerAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertLiveinfoActivity;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertMoreReviewActivity;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.util.ExpertLivePresenter;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class ExpertinfoAdapter extends MyBaseRecyclerAdapter {

    List<ExpertLiveDetailItem> items;
    /**
     * These codes are compared with ExpertLiveDetailItem.getType and also serve as the
     * RecyclerView view types.
     */
    private final int TYPE_LIVE = 1;
    private final int TYPE_REVIEW = 2;
    private final int TYPE_TITLE = 3;
    private Context context;

    /**
     * onBindViewHolder calls this too, so creation and binding always agree on the holder class
     * for a position.
     */
    @Override
    public int getItemType(int position) {
        // Any item type other than 1 or 3 is shown as a review, so unknown server types still get
        // a holder instead of a null from onCreateItemViewHolder.
        int type = ((ExpertLiveDetailItem) data.get(position)).getType();
        if (type == TYPE_LIVE) {
            return TYPE_LIVE;
        } else if (type == TYPE_TITLE) {
            return TYPE_TITLE;
        } else {
            return TYPE_REVIEW;
        }
    }

    public ExpertinfoAdapter(Context context, List<ExpertLiveDetailItem> dataList) {
        super(context);
        // data and items refer to the same list passed in, so changes made by the caller show up
        // on the next bind without copying.
        this.data = dataList;
        this.context = context;
        this.items = dataList;
    }

    /**
     * The title row's listener reads these at click time, so setExpertParams can be called before
     * or after the list is shown; until it is called, these defaults go into the intent.
     */
    private String expertId = "";
    private int expertType = ExpertMoreReviewActivity.EXPERT_TYPE_FIRST;

    public void setExpertParams(String expertId, int expertType) {
        this.expertId = expertId;
        this.expertType = expertType;
    }

    /**
     * Inflates the layout for the view type that getItemType returned; each holder's constructor
     * binds its fields and throws if the layout lacks one of the ids.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View v = null;
        switch (viewType) {
            case TYPE_LIVE:
                v = inflater.inflate(R.layout.item_expertinfo_type_one, parent, false);
                vh = new ViewHolderLive(v);
                break;
            case TYPE_REVIEW:
                v = inflater.inflate(R.layout.item_expertinfo_type_two, parent, false);
                vh = new ViewHolderReview(v);
                break;
            case TYPE_TITLE:
                v = inflater.inflate(R.layout.item_expertinfo_type_title, parent, false);
                vh = new ViewHolderTitle(v);
                break;
        }
        return vh;
    }


    /**
     * Fills a new or reused holder from the item at position; each bind registers a fresh click
     * listener that captures the current item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean createViewHolder) {
        int type = getItemType(position);
        final ExpertLiveDetailItem item = (ExpertLiveDetailItem) data.get(position);

        switch (type) {
            case TYPE_LIVE:
                // The cast holds because getItemType and onCreateItemViewHolder map the same type to
                // ViewHolderLive.
                final ViewHolderLive holderzhiboyx = (ViewHolderLive) holder;

                // Forces the label visible whatever state a reused holder was left in; media type
                // 1 picks the video label and any other value picks the audio one.
                holderzhiboyx.tvType.setVisibility(View.VISIBLE);
                holderzhiboyx.tvType.setText(item.getMediaType() == 1 ? "视频" : "音频");
                // For example, a view count of 12 shows as "12在看".
                holderzhiboyx.tvNumber.setText(item.getViewCount() + "在看");
                // Loads only when getImg is non-empty; picOptions supplies the placeholder while
                // loading or on failure.
                if (!TextUtil.isEmpty(item.getImg()))
                    imageLoader.displayImage(item.getImg(), holderzhiboyx.ivPic, picOptions);

                // Requires getAuthor() to be non-null, or binding throws NullPointerException.
                holderzhiboyx.tvExpertName.setText(item.getAuthor().getExpertName());

                holderzhiboyx.reRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click casts context to ExpertLiveinfoActivity, so this adapter must
                        // be built with that activity as its context, or the click throws
                        // ClassCastException.
                        ExpertLivePresenter livePresenter = new ExpertLivePresenter(context,
                                new AbHttpUtil(context), item, (ExpertLiveinfoActivity) context);
                        // Live rows pass 1 to checkPurchase and review rows pass 2; each click
                        // builds a new presenter and AbHttpUtil for the item captured at bind
                        // time.
                        livePresenter.checkPurchase(1);
                    }
                });

                break;
            case TYPE_REVIEW:
                final ViewHolderReview holderbstyx = (ViewHolderReview) holder;

                holderbstyx.tvType.setVisibility(View.VISIBLE);
                holderbstyx.tvType.setText(item.getMediaType() == 1 ? "视频" : "音频");
                // For example, view count 12 with media type 1 gives "12人已看", and any other media
                // type gives "12人已听".
                holderbstyx.tvNumber.setText(item.getViewCount() + "人已" + (item.getMediaType() == 1 ? "看" : "听"));
                holderbstyx.tvExpertName.setText(item.getAuthor().getExpertName());
                holderbstyx.tvDesc.setText(item.getTitle());
                // The head image uses headOptions, so its placeholder differs from the cover
                // image's.
                if (!TextUtil.isEmpty(item.getAuthor().getHeadImg()))
                    imageLoader.displayImage(item.getAuthor().getHeadImg(), holderbstyx.ivExpertIcon, headOptions);
                if (!TextUtil.isEmpty(item.getImg()))
                    imageLoader.displayImage(item.getImg(), holderbstyx.ivPic, picOptions);

                // Sizes the cover to half of the screen width minus the dip2px(5f) gap, with
                // height a third of that width, close to 3:2. For example, screenWidth 1080 and a
                // gap of 15 px give 1065/2 = 532 by 1065/3 = 355 after integer division.
                ViewGroup.LayoutParams layoutParams = holderbstyx.ivPic.getLayoutParams();
                layoutParams.width = (MyApplication.screenWidth - AbViewUtil.dip2px(context, 5f)) / 2;
                layoutParams.height = (MyApplication.screenWidth - AbViewUtil.dip2px(context, 5f)) / 3;
                holderbstyx.ivPic.setLayoutParams(layoutParams);

                // Chosen by getAuthorType: author type 1 gives the video text, and any other value
                // gives the audio text.
                String tag;
                if (item.getAuthorType() == 1) {
                    tag = "视频";
                    holderbstyx.tvMp4Mp3.setText(tag);
                } else {
                    tag = "音频";
                    holderbstyx.tvMp4Mp3.setText(tag);
                }

                holderbstyx.ll_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The context must be the ExpertLiveinfoActivity for the cast to succeed.
                        ExpertLivePresenter livePresenter = new ExpertLivePresenter(context, new AbHttpUtil(context), item, (ExpertLiveinfoActivity) context);
                        livePresenter.checkPurchase(2);
                    }
                });

                break;
            case TYPE_TITLE:
                // Title rows bind no item data; only the more link gets a listener.
                ViewHolderTitle holderTitle = (ViewHolderTitle) holder;

                holderTitle.tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the more-reviews screen with the expert id and type as they are at
                        // click time; context must be an Activity for the cast below.
                        Intent intent = new Intent(context, ExpertMoreReviewActivity.class);
                        intent.putExtra(ExpertMoreReviewActivity.EXTRA_EXPERT_ID, expertId);
                        intent.putExtra(ExpertMoreReviewActivity.EXTRA_EXPERT_TYPE, expertType);
                        ((Activity) context).startActivity(intent);
                    }
                });

                break;
        }
    }


    /**
     * Built once per adapter as field initialisers, so they exist before any bind. The cover
     * placeholder shows for an empty URI, a failed load and during loading, and images are cached
     * in memory and on disk.
     */
    DisplayImageOptions picOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .showImageForEmptyUri(R.drawable.bg_auto_pic04)
            .showImageOnFail(R.drawable.bg_auto_pic04)
            .showImageOnLoading(R.drawable.bg_auto_pic04)
            .build();

    /**
     * Same caching as picOptions, but with the login head drawable as placeholder for the expert
     * icon.
     */
    DisplayImageOptions headOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .showImageForEmptyUri(R.drawable.login_head)
            .showImageOnFail(R.drawable.login_head)
            .showImageOnLoading(R.drawable.login_head)
            .build();

    /**
     * The fields stay package-private because the matching _ViewBinding class assigns them
     * directly; ButterKnife.bind finds that class and fills them in the constructor.
     */
    static class ViewHolderLive extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.re_root)
        RelativeLayout reRoot;

        ViewHolderLive(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for review rows; all eight ids must exist in item_expertinfo_type_two, or binding
     * throws.
     */
    static class ViewHolderReview extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.iv_expert_icon)
        CircleImageView ivExpertIcon;
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_mp4_mp3)
        TextView tvMp4Mp3;
        @BindView(R.id.ll_view)
        LinearLayout ll_view;

        ViewHolderReview(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    static class ViewHolderTitle extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_more)
        TextView tvMore;

        ViewHolderTitle(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds six of the review-row fields and has no tvType or tvMp4Mp3.
     */
    static class ViewHolderReviewMore extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.iv_expert_icon)
        CircleImageView ivExpertIcon;
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.ll_view)
        LinearLayout ll_view;

        ViewHolderReviewMore(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
