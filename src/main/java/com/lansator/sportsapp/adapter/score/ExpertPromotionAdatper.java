/*
 * Binds a mixed list of ExpertPromotionModel items into four kinds of recycler rows: a section
 * header, recommended expert products, Q&A consult replies and a consult header. The
 * ItemTypeProvider passed to the superclass turns each item's getTypeView() code into a view type
 * and a layout. bindItem() switches on the same code to fill the row. Consult rows use the shared
 * player to mark the reply now playing, and they report taps to the optional ResultCallback as a
 * small map. Recommend rows open the product detail screen after a login check.
 */
package com.lansator.sportsapp.adapter.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerLoadMoreAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ask.QuestionDetailActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.model.score.ExpertPromotionModel;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import com.nineoldandroids.view.ViewHelper;

import java.util.List;

public class ExpertPromotionAdatper extends MultiItemRecyclerLoadMoreAdapter<ExpertPromotionModel> {
    /**
     * The constants match the getTypeView() codes one to one (0 header, 1 recommend, 2 consult, 3
     * consult header), which is why bindItem() can switch on the raw code.
     */
    static final int TYPE_HEADER = 0;
    //约问专家
    static final int TYPE_CONSULT = 2;
    static final int TYPE_CONSULT_HEADER = 3;
    /**
     * Optional receiver for consult-row taps. When it is null, taps on the pay bubble and the
     * attention icon do nothing. Each tap sends an ArrayMap with "type" (0 for the play/pay
     * bubble, 1 for attention) and "Position", plus "typeAdapter" for audio replies only.
     */
    ResultCallback actionListener;
    private IjkVideoPlayer audioPlayer;
    /**
     * One field shared by all rows. Each bind of a playing row overwrites it, and the Runnable
     * posted in bindItem() reads it when the Runnable runs, not when it is posted.
     */
    private AnimationDrawable playingAnimation;
    //推荐专家
    final static int TYPE_RECOMMEND = 1;

    public ExpertPromotionAdatper(Context context, List<ExpertPromotionModel> mDataList) {
        super(context, mDataList, new ItemTypeProvider<ExpertPromotionModel>() {
            @Override
            public int getLayoutId(int itemType) {
                // Both header codes use the same top layout, and any code not listed falls back to
                // that layout too.
                switch (itemType) {
                    case TYPE_HEADER:
                        return R.layout.item_expertpromotion_top;
                    case TYPE_RECOMMEND:
                        return R.layout.item_recommend_expert_list;
                    case TYPE_CONSULT_HEADER:
                        return R.layout.item_expertpromotion_top;
                    case TYPE_CONSULT:
                        return R.layout.item_listen;
                    default:
                        return R.layout.item_expertpromotion_top;
                }
            }

            @Override
            public int getItemViewType(int position, ExpertPromotionModel data) {
                // Codes 0 to 3 pass through unchanged, and any other code becomes TYPE_CONSULT.
                // For example, code 7 gets the item_listen layout, but bindItem() switches on the
                // raw code 7, hits its default case and binds nothing.
                switch (data.getTypeView()) {
                    case TYPE_HEADER:
                        return TYPE_HEADER;
                    case TYPE_RECOMMEND:
                        return TYPE_RECOMMEND;
                    case TYPE_CONSULT:
                        return TYPE_CONSULT;
                    case TYPE_CONSULT_HEADER:
                        return TYPE_CONSULT_HEADER;
                }
                return TYPE_CONSULT;
            }
        });
        // The player is a shared instance, so bindItem() can tell whether this row's reply is the
        // media currently playing.
        audioPlayer = IjkVideoPlayer.getInstance();
    }

    public void setActionListener(ResultCallback actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void bindItem(final ViewHolder holder, ExpertPromotionModel item) {
        switch (item.getTypeView()) {
            case TYPE_HEADER:
                holder.setText(R.id.title_tv, "本场相关推介");
                break;
            case TYPE_CONSULT:
                final ConsultModel.QuestionsEntity question = item.getQuestionsEntity();
                // Only media types 1 and 2 set the icon and bubble background. With any other
                // value these views keep whatever a recycled row last set.
                switch (question.getMediaType()) {
                    //视频
                    case 1:
                        holder.setImageResource(R.id.image_view, R.drawable.icon_question_video);
                        holder.setBackgroundRes(R.id.ll_payview, R.drawable.bg_question_bubble_video);
                        break;
                    case 2:
                        holder.setImageResource(R.id.image_view, R.drawable.icon_question_audio);
                        holder.setBackgroundRes(R.id.ll_payview, R.drawable.bg_question_bubble_audio);
                        break;
                }
                // With needPay 1 the label joins the price and a verb picked by media type, e.g.
                // price 2 on a video gives "2 元偷偷看". Other needPay values leave both labels as
                // they were.
                switch (question.getReplyInfo().getNeedPay()) {
                    //需要付费
                    case 1:
                        holder.setText(R.id.tv_play, question.getReplyInfo().getSinglePrice() + " 元偷偷" + (question.getMediaType() == 1 ? "看" : "听"));
                        holder.setText(R.id.freeSecond, question.getReplyInfo().getPlayCount() + " 次播放");
                        break;
                    //免费
                    case 0:
                        holder.setText(R.id.tv_play, "点击播放");
                        // Remaining free seconds are shown in minutes, e.g. 120 gives "还剩 2 分钟".
                        // When no free seconds remain, the play count is shown instead.
                        if (question.getReplyInfo().getFreeSecond() > 0)
                            holder.setText(R.id.freeSecond, "还剩 " + question.getReplyInfo().getFreeSecond() / 60 + " 分钟");
                        else
                            holder.setText(R.id.freeSecond, question.getReplyInfo().getPlayCount() + " 次播放");
                        break;
                }
                // A row counts as playing only when the player is playing and its tag equals this
                // reply's media URL. That row hides the play text and animates its icon; every
                // other row shows the text again.
                if (audioPlayer.isPlaying() && TextUtils.equals(audioPlayer.getTag(), question.getReplyInfo().getMediaUrl())) {
                    holder.setVisibleOrInvisible(R.id.tv_play, false);

                    ImageView imageView = (ImageView) holder.getView(R.id.image_view);
                    imageView.setImageResource(R.drawable.anim_icon_question_audio);
                    // The anim resource yields an AnimationDrawable. It is stopped first if it is
                    // running, so the start() below plays it from the beginning.
                    playingAnimation = (AnimationDrawable) imageView.getDrawable();
                    if (playingAnimation.isRunning())
                        playingAnimation.stop();
                    // start() is posted to the view's message queue, so it runs after this bind
                    // call returns and not during it.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            playingAnimation.start();
                        }
                    });
                } else {
                    holder.setVisibleOrInvisible(R.id.tv_play, true);
                }

                // The attention icon shows the "unlike" drawable when isAttention is 0 and the
                // "like" drawable for any other value.
                holder.setText(R.id.tv_content, question.getContent())
                        .setImageUrl(R.id.circleimage, question.getReplyInfo().getReplyerInfo().getHeadImage())
                        .setText(R.id.tv_name, question.getReplyInfo().getReplyerInfo().getName())
                        .setText(R.id.description, question.getReplyInfo().getReplyerInfo().getDescription())
                        .setImageResource(R.id.isAttention, question.getReplyInfo().getReplyerInfo().getIsAttention() == 0 ?
                                R.drawable.icon_question_expert_unlike : R.drawable.icon_question_expert_like)
                        .setOnClickListener(R.id.ll_payview, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position is read from the holder when the tap happens, not
                                // when the row is bound.
                                if (actionListener != null) {
                                    ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                                    arrayMap.put("type", 0);
                                    // "typeAdapter" is only added for audio (media type 2), so the
                                    // receiver can tell audio from video by whether the key is
                                    // present.
                                    if (question.getMediaType() == 2)
                                        arrayMap.put("typeAdapter", 0);
                                    arrayMap.put("Position", holder.getItemPosition());
                                    actionListener.onResult(arrayMap);
                                }
                            }
                        })
                        .setOnClickListener(R.id.isAttention, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (actionListener != null) {
                                    ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                                    arrayMap.put("type", 1);
                                    arrayMap.put("Position", holder.getItemPosition());
                                    actionListener.onResult(arrayMap);
                                }
                            }
                        })
                        .setOnClickListener(R.id.ll_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The question id is turned into a string by appending "", and the
                                // detail screen opens with no login check.
                                context.startActivity(QuestionDetailActivity.createIntent(context, question.getQuestionId() + ""));
                            }
                        })
                ;
                break;
            case TYPE_CONSULT_HEADER:
                holder.setText(R.id.title_tv, "约问专家");
                break;
            case TYPE_RECOMMEND:
                final ExpertListData expertListData = item.getmExpertListData();

                //专家头像
                ImageLoadUtil.getInstance().displayWithSize(expertListData.getImgUrl(), (ImageView) holder.getView(R.id.recommend_expert_img_iv), AbViewUtil.dip2px(context, 8));
                //专家名称
                holder.setText(R.id.recommend_name_tv, expertListData.getProductName());
                //描述
                holder.setText(R.id.recommend_desc_tv, expertListData.getDescribe());
                //限时优惠
                holder.setVisible(R.id.price_type, !TextUtils.isEmpty(expertListData.getPriceType()));


                //连红动画
                ViewHelper.setRotation(holder.getView(R.id.recommend_win_streak_tv), 20);
                // An empty win title hides both win labels and shows the power-type tag if it has
                // a name. A title containing "连" goes to the rotated streak label, and any other
                // title goes to the count label.
                if (TextUtils.isEmpty(expertListData.getWinTitle())) {
                    holder.setVisible(R.id.recommend_win_count_tv, false)
                            .setVisible(R.id.recommend_win_streak_tv, false)
                    ;
                    if (TextUtils.isEmpty(expertListData.getPowerTypeName()))
                        holder.setVisible(R.id.recommend_expert_type_tv, false);
                    else
                        holder.setVisible(R.id.recommend_expert_type_tv, true)
                                .setText(R.id.recommend_expert_type_tv, expertListData.getPowerTypeName())
                                .setBackgroundRes(R.id.recommend_expert_type_tv, R.drawable.red_bounced_solid);
                } else {
                    holder.setVisible(R.id.recommend_expert_type_tv, false);
                    if (expertListData.getWinTitle().contains("连")) {
                        holder
                                .setVisible(R.id.recommend_win_streak_tv, true)
                                .setVisible(R.id.recommend_win_count_tv, false)
                                .setText(R.id.recommend_win_streak_tv, expertListData.getWinTitle());
                    } else {
                        holder.setVisible(R.id.recommend_win_count_tv, true)
                                .setVisible(R.id.recommend_win_streak_tv, false)
                                .setText(R.id.recommend_win_count_tv, expertListData.getWinTitle());
                    }
                }
                //点击跳转二级页面
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!AppHelper.checkLoginOrRedirect((Activity) context)) return;

                        Intent intent = BstProductDetailActivity.createIntent(context, expertListData.getProductId());
                        context.startActivity(intent);
                    }
                });
                //专家等级
                if (expertListData.getGrade() == ExpertListData.GRADE_CORE) {
                    holder.setVisible(R.id.recommend_expert_grade_tv, true)
                            .setText(R.id.recommend_expert_grade_tv, "重心")
                            .setBackgroundRes(R.id.recommend_expert_grade_tv, R.drawable.shape_stroke_orange_corner)
                            .setTextColor(R.id.recommend_expert_grade_tv, context.getResources().getColor(R.color.main_color));
                } else if (expertListData.getGrade() == ExpertListData.GRADE_LAST_HIT) {
                    holder.setVisible(R.id.recommend_expert_grade_tv, true)
                            .setText(R.id.recommend_expert_grade_tv, "绝杀")
                            .setBackgroundRes(R.id.recommend_expert_grade_tv, R.drawable.shape_stroke_red_corner)
                            .setTextColor(R.id.recommend_expert_grade_tv, context.getResources().getColor(R.color.new_referral_red));
                } else {
                    holder.setVisible(R.id.recommend_expert_grade_tv, false);
                }

                //最新一条推介金额
                holder.setText(R.id.recommend_expert_price_tv, expertListData.getNewWebServicePrice());
                //最新一条推介内容
                if (expertListData.getNewMessageCount() > 0) {
                    holder.setVisible(R.id.recommend_expert_detail_tv, false)
                            .setVisible(R.id.recommend_expert_date_info_tv, true);
                    if ("3".equals(expertListData.getPowerType()))
                        holder.setVisible(R.id.recommend_expert_date_info_tv, true)
                                .setText(R.id.recommend_expert_date_info_tv, TextUtil.emptyIfNull(expertListData.getCpNo())
                                        + " " + TextUtil.emptyIfNull(expertListData.getNewWebServiceLeague())
                                        + " " + TextUtil.emptyIfNull(expertListData.getNewWebServiceTime()));
                    else
                        holder.setText(R.id.recommend_expert_date_info_tv, expertListData.getNewWebServiceTime()
                                + " " + TextUtil.emptyIfNull(expertListData.getNewWebServiceType()));

                    //查看详情
                    if (TextUtils.equals(UserSession.getMemberId(), "0")
                            || !expertListData.isNewWebServiceIsRead())
                        holder.setVisible(R.id.recommend_expert_price_tv, true)
                                .setVisible(R.id.recommend_expert_read_tv, false)
                                .setVisible(R.id.recommend_expert_product_new_iv, true);
                    else
                        holder.setVisible(R.id.recommend_expert_price_tv, false)
                                .setVisible(R.id.recommend_expert_read_tv, true)
                                .setVisibleOrInvisible(R.id.recommend_expert_product_new_iv, false);
                } else {
                    // The date info view is hidden and the detail view is shown in its place.
                    holder.setVisible(R.id.recommend_expert_price_tv, false)
                            .setVisible(R.id.recommend_expert_date_info_tv, false)
                            .setVisible(R.id.recommend_expert_read_tv, false)
                            .setVisible(R.id.recommend_expert_product_new_iv, false)
                            .setVisible(R.id.recommend_expert_detail_tv, true);
                }

                // 1：显示   0：隐藏
                final boolean equals = "1".equals(expertListData.getDesc());
                holder.setVisible(R.id.recommend_expert_gold_iv, equals);
                break;
            default:
                break;

        }
    }
}
