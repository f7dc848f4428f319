/*
 * Shows one ranked expert in a header built from three panels (left, middle and right), each
 * wrapped by a holder that fills its views. bind stores the model and sends the same model, mode
 * and position to all three panels. A click anywhere on the layout opens that expert's detail
 * screen. setTransform fades the middle panel against one side panel according to a signed offset,
 * so only the panels' opacity tells them apart.
 */
package com.lansator.bst.biz.product.expert.header;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.model.product.RaidersModle;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class HeaderRankLayout extends FrameLayout implements View.OnClickListener {
    private SideHolder leftHolder, rightHolder;
    private MiddleHolder middleHolder;

    private View leftView, middleView, rightView;

    /**
     * Stays null until bind is first called; onClick ignores clicks until then.
     */
    private RaidersModle model;

    public HeaderRankLayout(@NonNull Context context) {
        this(context, null);
    }

    public HeaderRankLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each constructor path ends in initViews, so the panels exist before any bind or setTransform
     * call. The four-argument form is available only from API 21.
     */
    public HeaderRankLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderRankLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's children directly, so the
        // findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_expert_header_rank_layout, this);

        leftView = findViewById(R.id.left_fl);
        middleView = findViewById(R.id.middle_fl);
        rightView = findViewById(R.id.right_fl);

        // The left and right panels reuse the same child ids. Each holder binds only within its
        // own panel view, so the ids do not collide.
        leftHolder = new SideHolder(leftView);
        rightHolder = new SideHolder(rightView);
        middleHolder = new MiddleHolder(middleView);

        setOnClickListener(this);
    }

    /**
     * All three panels receive identical data. Which panel is seen is decided by the alpha values
     * set in setTransform, not here.
     */
    public void bind(RaidersModle model, boolean isWin, int position) {
        this.model = model;

        leftHolder.bind(model, isWin, position);
        middleHolder.bind(model, isWin, position);
        rightHolder.bind(model, isWin, position);
    }

    @Override
    public void onClick(View v) {
        if (model != null) {
            getContext().startActivity(ExpertDetailActivity.createIntent(getContext(), model.getExpert_id()));
        }
    }

    static class SideHolder {
        @BindView(R.id.rank_iv)
        ImageView mRankIv;
        @BindView(R.id.head_iv)
        CircleImageView mHeadIv;
        @BindView(R.id.expert_name_tv)
        TextView mExpertNameTv;
        @BindView(R.id.win_info_tv)
        TextView mWinInfoTv;
        @BindView(R.id.tag_tv)
        TextView mTagTv;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.win_layout_view)
        LinearLayout mWinLayoutView;

        SideHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        private void bind(RaidersModle model, boolean isWin, int position) {
            int rankRes;
            // Position 1 maps to the number-2 icon and position 2 to the number-3 icon. Every
            // other value, including 0, falls back to the number-1 icon.
            switch (position) {
                case 1:
                    rankRes = R.drawable.zxgl_icon_num_2;
                    break;
                case 2:
                    rankRes = R.drawable.zxgl_icon_num_3;
                    break;
                default:
                    rankRes = R.drawable.zxgl_icon_num_1;
                    break;
            }

            mRankIv.setImageResource(rankRes);

            ImageLoader.displayCircle(model.getHead(), mHeadIv);

            mExpertNameTv.setText(model.getExpert_name());
            mWinInfoTv.setText(model.getWin_title());

            // isWin switches both the label and the value together: a win_week of 70 gives "胜率"
            // with "70%", otherwise "热销" with the buy_week value as given.
            mTagTv.setText(isWin ? "胜率" : "热销");
            mWinRateTv.setText(isWin ? (model.getWin_week() + "%") : model.getBuy_week());
        }
    }

    static class MiddleHolder {
        @BindView(R.id.rank_iv)
        ImageView mRankIv;
        @BindView(R.id.head_iv)
        CircleImageView mHeadIv;
        @BindView(R.id.num_1_iv)
        ImageView mNum1Iv;
        @BindView(R.id.header_fl)
        FrameLayout mHeaderFl;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.tag_tv)
        TextView mTagTv;
        @BindView(R.id.win_layout_view)
        LinearLayout mWinLayoutView;
        @BindView(R.id.expert_name_tv)
        TextView mExpertNameTv;
        @BindView(R.id.core_tv)
        TextView mCoreTv;
        @BindView(R.id.win_info_tv)
        TextView mWinInfoTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.match_tv)
        TextView mMatchTv;

        MiddleHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the same fields as the side panels and adds the summary and the newest match,
         * which only the middle panel has.
         */
        public void bind(RaidersModle model, boolean isWin, int position) {
            int rankRes;
            switch (position) {
                case 1:
                    rankRes = R.drawable.zxgl_icon_num_2;
                    break;
                case 2:
                    rankRes = R.drawable.zxgl_icon_num_3;
                    break;
                default:
                    rankRes = R.drawable.zxgl_icon_num_1;
                    break;
            }

            mRankIv.setImageResource(rankRes);

            ImageLoader.displayCircle(model.getHead(), mHeadIv);

            mExpertNameTv.setText(model.getExpert_name());
            mWinInfoTv.setText(model.getWin_title());

            mTagTv.setText(isWin ? "胜率" : "热销");
            mWinRateTv.setText(isWin ? (model.getWin_week() + "%") : model.getBuy_week());
            mDescTv.setText(model.getSummary());

            mMatchTv.setText(model.getNew_match());
        }
    }

    /**
     * Cross-fades the panels. With offset -0.3 the middle alpha is 0.7, right is 0.3 and left is
     * 0. With 0.4 the middle is 0.6, left is 0.4 and right is 0. Alphas stay within 0 to 1 only
     * for offsets between -1 and 1.
     */
    public void setTransform(float offset) {
        if (offset < 0) {
            middleView.setAlpha(1 + offset);
            rightView.setAlpha(-offset);
            // The side opposite the direction of movement is forced to 0, so at most two panels
            // are ever partly visible.
            leftView.setAlpha(0f);
        } else {
            middleView.setAlpha(1 - offset);
            leftView.setAlpha(offset);
            rightView.setAlpha(0f);
        }
    }
}
