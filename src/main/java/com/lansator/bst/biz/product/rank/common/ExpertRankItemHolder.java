/*
 * Row holder for the expert rank type list. Each annotated field names a view id in
 * item_expert_rank_type_list, and the ButterKnife.bind call in the constructor fills them all from
 * the inflated row. ExpertRankItemHolder_ViewBinding performs that lookup. Subclasses such as
 * ExpertRankAllItemDelegate.ExpertHolder reuse the fields and hide the sections they do not show.
 */
package com.lansator.bst.biz.product.rank.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class ExpertRankItemHolder extends RecyclerView.ViewHolder {

    /**
     * Fields cannot be private because the binding class assigns them from outside this class.
     * Every listed id must exist in the layout, or binding fails.
     */
    @BindView(R.id.rank_iv)
    public ImageView mRankIv;
    @BindView(R.id.rank_tv)
    public TextView mRankTv;
    @BindView(R.id.rank_fl)
    public FrameLayout mRankFl;
    @BindView(R.id.head_iv)
    public CircleImageView mHeadIv;
    @BindView(R.id.name_tv)
    public TextView mNameTv;
    @BindView(R.id.hit_tv)
    public TextView mHitTv;
    @BindView(R.id.info_tv)
    public TextView mInfoTv;
    @BindView(R.id.value_tv)
    public TextView mValueTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.good_at_ll)
    public LinearLayout mGoodAtLl;
    @BindView(R.id.good_at_tv)
    public TextView mGoodAtTv;
    @BindView(R.id.attention_tv)
    public TextView mAttentionTv;
    @BindView(R.id.value_ll)
    public LinearLayout mValueLl;
    @BindView(R.id.tj_ll)
    public LinearLayout mTjLl;
    @BindView(R.id.tj_new_iv)
    public GifImageView mGifImageView;
    @BindView(R.id.tj_title_tv)
    public TextView mTjTitleTv;
    @BindView(R.id.price_tv)
    public TextView mPriceTv;
    @BindView(R.id.ori_price_tv)
    public TextView mOriPriceTv;
    @BindView(R.id.vip_price_tv)
    public TextView mVipPriceTv;


    /**
     * Binding runs inside this constructor, so the fields are already set before a subclass
     * constructor body runs. ExpertHolder relies on this to hide its value and recommendation
     * sections.
     */
    public ExpertRankItemHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Inflates without attaching, leaving RecyclerView to add the row; pass the result to the
     * constructor.
     */
    public static
    @NonNull
    View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_expert_rank_type_list, viewGroup, false);
        return view;
    }
}
