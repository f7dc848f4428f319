/*
 * Binds match entries into rows of the home match list: league, start time, both teams with icons,
 * the score or "VS", an odds line, status, an attention icon, an optional expert or booking area,
 * and a strip of small label images. A tap on the row opens MatchInfoActivity for the match id.
 * Taps on the attention icon, expert area, label strip or booking text go to the listener. Rows
 * are recycled, so each bind sets the visibility of the optional views on every path and empties
 * the label strip before refilling it.
 */
package com.lansator.bst.biz.home.match;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.model.home.match.HomeMatchListInfo;
import com.lansator.bst.model.home.match.MatchExpertEntity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事列表的item代理类
 */
public class MatchListItemDelegate extends AdapterDelegate<HomeMatchListInfo.ListEntity, MatchListItemDelegate.MatchHolder> {

    private OnMatchItemClickListener listener;
    /**
     * False by default, which hides both the expert area and the booking text on every row.
     */
    private boolean expertEnabled;
    private Context context;
    private String keyword;
    /**
     * The horizontal step between label images: 8dp, converted to pixels once here using the
     * constructor's context.
     */
    private int labelSpacing;

    public MatchListItemDelegate(Context context){
        this.context = context;
        this.labelSpacing =  AbViewUtil.dip2px(context, 8);
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    public void setExpertEnabled(boolean expertEnabled) {
        this.expertEnabled = expertEnabled;
    }

    public void setListener(OnMatchItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MatchHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root, int layoutId) {
        View inflate = inflater.inflate(R.layout.item_home_match_list, root, false);
        return new MatchHolder(inflate);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomeMatchListInfo.ListEntity;
    }

    @Override
    public void onBindViewHolder(List<?> items, final HomeMatchListInfo.ListEntity entity, RecyclerView.Adapter adapter, final MatchHolder holder, final int position) {
        Context ctx = holder.itemView.getContext();

        // The attention icon mirrors isIsAttention. Tapping it only reports to the listener, so
        // the icon changes only after the entry is updated and the row is bound again.
        holder.mSelectIv.setSelected(entity.isIsAttention());
        // The expert or booking area applies only when experts are enabled, the match has no TJ
        // flag and its state name is exactly "未". In every other case both views are hidden.
        if (expertEnabled && !entity.isHasTJ() && TextUtils.equals(entity.getFstatename(), "未")) {
            if (entity.getExpert() == null) {
                holder.mExpertLayout.setVisibility(View.GONE);
                // The booking text is made visible here and then settled by the check below: it is
                // shown with the text when getBookTJ is non-empty and hidden when that value is
                // null or empty.
                holder.mBookTv.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(entity.getBookTJ())){
                    holder.mBookTv.setVisibility(View.GONE);
                }else{
                    holder.mBookTv.setVisibility(View.VISIBLE);
                    holder.mBookTv.setText(entity.getBookTJ());
                }
            } else {
                holder.mExpertLayout.setVisibility(View.VISIBLE);
                holder.mBookTv.setVisibility(View.GONE);
                MatchExpertEntity expert = entity.getExpert();
                holder.mExpertNameTv.setText("已选专家");

                ImageLoader.displayCircle(expert.getHeadImg(), holder.mExpertImgIv);
            }
        } else {
            holder.mExpertLayout.setVisibility(View.GONE);
            holder.mBookTv.setVisibility(View.GONE);
        }

        holder.mLeagueTv.setText(entity.getFleaguename());
        holder.mTimeTv.setText(entity.getFstartdateShortStr());
        ImageLoader.getInstance().display(entity.getHTeamImg(), holder.mHostIconIv);
        ImageLoader.getInstance().display(entity.getATeamImg(), holder.mAgainstIconIv);
        holder.mHostNameTv.setText(entity.getFteamhname());
        holder.mAgainstNameTv.setText(entity.getFteamaname());
        if (TextUtils.equals(entity.getFstatename(), "未")) {
            holder.mScoreTv.setText("VS");
        } else {
            // Any other state shows both scores in the form "%s : %s"; for example, 2 and 1 give
            // "2 : 1".
            String score = String.format("%s : %s", entity.getFhscore(), entity.getFascore());
            holder.mScoreTv.setText(score);
        }
        // The odds line appears only when the remark is non-empty. It shows the home value, the
        // remark and the away value, separated by single spaces.
        if (TextUtils.isEmpty(entity.getFconcededRemark())) {
            holder.mOddsInfoTv.setVisibility(View.GONE);
        } else {
            holder.mOddsInfoTv.setVisibility(View.VISIBLE);
            String odds = String.format("%s %s %s", entity.getFhp(), entity.getFconcededRemark(), entity.getFap());
            holder.mOddsInfoTv.setText(odds);
        }
        holder.mStatusTv.setText(entity.getGameTime());


        // region 处理一大波标签
        List<String> urlList = new ArrayList<>();
        int startSpace = 0;

        // Labels are collected in a fixed order: TJ, Ka, Niu, Analysis. Each one is added only
        // when its flag is set and its image URL is non-empty.
        if (entity.isHasTJ() && !TextUtils.isEmpty(entity.getImgTJ())) {
            urlList.add(entity.getImgTJ());
            startSpace = AbViewUtil.dip2px(context, 4);
        }

        if (entity.isHasKa() && !TextUtils.isEmpty(entity.getImgKa())) {
            urlList.add(entity.getImgKa());
        }

        if (entity.isHasNiu() && !TextUtils.isEmpty(entity.getImgNiu())) {
            urlList.add(entity.getImgNiu());
        }

        if (entity.isHasAnalysis() && !TextUtils.isEmpty(entity.getImgAnalysis())) {
            urlList.add(entity.getImgAnalysis());
        }

        // The strip is cleared first because a recycled row still holds the previous match's label
        // images.
        holder.mLabelFl.removeAllViews();
        // Labels are added from last to first, so earlier labels are drawn on top of later ones in
        // the FrameLayout wherever they overlap.
        for (int i = urlList.size() - 1; i >= 0; i--) {
            String url = urlList.get(i);
            ImageView imageView = new ImageView(ctx);


            int dp20;
            int gravity;
            int marginLeft;
            // The TJ image is recognised by URL equality and is placed at the left edge as a 20dp
            // square.
            if (TextUtils.equals(entity.getImgTJ(), url)) {
                dp20 = AbViewUtil.dip2px(ctx, 20);
                gravity = Gravity.CENTER_VERTICAL;
                marginLeft = 0;
            } else {
                dp20 = AbViewUtil.dip2px(ctx, 15);
                gravity = Gravity.CENTER_VERTICAL;
                // Other labels are 15dp squares, shifted by index times 8dp plus startSpace, which
                // is 4dp when a TJ image is present. With TJ, Ka and Niu, Ka (index 1) sits at
                // 12dp and Niu (index 2) at 20dp. Without TJ, Ka (index 0) sits at 0 and Niu at
                // 8dp, so neighbouring 15dp icons overlap by 7dp.
                marginLeft = labelSpacing * (i) + startSpace;
            }

            FrameLayout.LayoutParams imgLp = new FrameLayout.LayoutParams(dp20, dp20);
            imgLp.leftMargin = marginLeft;
            imgLp.gravity = gravity;

            ImageLoader.getInstance().displayWithPlaceholder(url, imageView, 0);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.mLabelFl.addView(imageView, imgLp);
        }
        // endregion

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the match detail screen with getFmatchrid of the entry bound when this
                // listener was set.
                v.getContext().startActivity(MatchInfoActivity.createIntent(v.getContext(),entity.getFmatchrid()));
            }
        });

        holder.mSelectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one captured at bind time. If items move without a
                    // rebind, it can differ from the row's current adapter position.
                    listener.onSelectClick(entity, position);
                }
            }
        });

        holder.mExpertLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExpertClick(holder, entity);
                }
            }
        });
        View.OnClickListener goExpertListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label strip and the booking text share this handler. It re-checks
                // expertEnabled and the TJ flag at tap time, so these taps do nothing on TJ rows
                // or when experts are disabled.
                if (expertEnabled && !entity.isHasTJ() && listener != null) {
                    listener.onExpertClick(holder, entity);
                }
            }
        };

        holder.mLabelContainerLl.setOnClickListener(goExpertListener);
        holder.mBookTv.setOnClickListener(goExpertListener);
    }

    interface OnMatchItemClickListener{
        void onSelectClick(HomeMatchListInfo.ListEntity entity,int pos);

        void onExpertClick(MatchHolder holder, HomeMatchListInfo.ListEntity entity);
    }

    /**
     * Public and static. Its fields are package-private so that the binding class in the same
     * package can assign them.
     */
    public static class MatchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.score_tv)
        TextView mScoreTv;
        @BindView(R.id.select_iv)
        ImageView mSelectIv;
        @BindView(R.id.league_tv)
        TextView mLeagueTv;

        @BindView(R.id.host_icon_iv)
        ImageView mHostIconIv;

        @BindView(R.id.host_name_tv)
        TextView mHostNameTv;

        @BindView(R.id.odds_info_tv)
        TextView mOddsInfoTv;

        @BindView(R.id.status_tv)
        TextView mStatusTv;

        @BindView(R.id.against_icon_iv)
        ImageView mAgainstIconIv;

        @BindView(R.id.against_name_tv)
        TextView mAgainstNameTv;


        @BindView(R.id.recommend_expert_layout)
        LinearLayout mExpertLayout;
        @BindView(R.id.expert_name_tv)
        TextView mExpertNameTv;
        @BindView(R.id.expert_img_iv)
        ImageView mExpertImgIv;

        @BindView(R.id.label_container_ll)
        FrameLayout mLabelContainerLl;
        @BindView(R.id.label_fl)
        FrameLayout mLabelFl;

        @BindView(R.id.book_tv)
        TextView mBookTv;

        public MatchHolder(View itemView) {
            super(itemView);
            // Fills every annotated field through the matching binding class, so a missing view
            // fails here, when the holder is constructed.
            ButterKnife.bind(this, itemView);

        }
    }
}
