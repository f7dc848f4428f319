/*
 * Binds a mixed list of live-match rows to four layouts: a match header, a two-sided bet choice,
 * paid expert recommendations and a "more" row. Each model's getType() picks both the view type
 * and the layout, and convert fills the row from the matching sub-model. A side picked in a choice
 * row goes out through the ResultCallback. Taps on the "more" row and finished purchases go out
 * through OnGuessClickListener. Either listener may be left unset. The PayManager built in the
 * constructor reports back through onPaySuccess, which forwards whatever recommendEntity holds at
 * that moment.
 */
package com.lansator.sportsapp.adapter.realtime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.realtime.BetDataModel;
import com.lansator.sportsapp.model.realtime.BetListModel;
import com.lansator.sportsapp.model.realtime.MatchDetailsModel;
import com.lansator.sportsapp.model.realtime.RealTimeGuessInfoModel;
import com.lansator.sportsapp.widget.CircleProgressView;

import java.util.List;

public class RealTimeGuessInfoAdapter extends MultiItemRecyclerAdapter<RealTimeGuessInfoModel> implements PayManager.PaySuccessListener {

    /**
     * View-type codes. They must equal the values RealTimeGuessInfoModel.getType() returns,
     * because both provider callbacks pass the type straight through. Any other value falls back
     * to the header type and layout.
     */
    static final int TYPE_TOP = 0;
    static final int TYPE_CHOOSE = 1;
    static final int TYPE_RECOMMEND = 2;
    static final int TYPE_MORE = 3;
    /**
     * Starts purchases from recommendation rows. Its success callback is wired to this adapter in
     * the constructor.
     */
    private PayManager buyHelper;

    /**
     * Callbacks to the host screen: onClick for the "more" row, and onRecommendSelected after a
     * purchase succeeds.
     */
    public interface OnGuessClickListener {
        void onClick();

        void onRecommendSelected(CattleManModel.DataEntity marketModel);
    }

    /**
     * Optional. While it is null, taps on the "more" row and purchase results are dropped.
     */
    OnGuessClickListener actionListener;
    /**
     * Optional. It receives the row's BetListModel each time a side is picked in a choice row.
     */
    ResultCallback betListener;
    /**
     * Set to the entity of whichever recommendation row was bound last. The click handlers and
     * onPaySuccess read this field, while the pay call itself uses the tapped row's own entity.
     */
    CattleManModel.DataEntity recommendEntity;
    /**
     * Adapter position of the recommendation row whose consult button was last pressed while its
     * entity was still unread.
     */
    int clickedPosition;

    public RealTimeGuessInfoAdapter(Context context, List<RealTimeGuessInfoModel> infoData) {
        super(context, infoData, new ItemTypeProvider<RealTimeGuessInfoModel>() {
            @Override
            public int getLayoutId(int itemType) {
                switch (itemType) {
                    case TYPE_TOP:
                        return R.layout.item_realtimeguess_top;
                    case TYPE_CHOOSE:
                        return R.layout.item_realtimeguessinfo_choose;
                    case TYPE_RECOMMEND:
                        return R.layout.item_realtimeguessinfo_recommend;
                    case TYPE_MORE:
                        return R.layout.item_realtimeguess_more;
                    default:
                        return R.layout.item_realtimeguess_top;
                }
            }

            @Override
            public int getItemViewType(int position, RealTimeGuessInfoModel realTimeGuessInfoModel) {
                switch (realTimeGuessInfoModel.getType()) {
                    case TYPE_TOP:
                        return TYPE_TOP;
                    case TYPE_CHOOSE:
                        return TYPE_CHOOSE;
                    case TYPE_RECOMMEND:
                        return TYPE_RECOMMEND;
                    case TYPE_MORE:
                        return TYPE_MORE;

                    default:
                        return TYPE_TOP;
                }
            }
        });

        // One PayManager per adapter. Registering this adapter is what makes onPaySuccess fire
        // after a purchase.
        buyHelper = new PayManager(context);
        buyHelper.setResultListener(this);
    }

    public void setOnGuessClickListener(OnGuessClickListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setResultCallback(ResultCallback betListener) {
        this.betListener = betListener;
    }

    @Override
    public void convert(ViewHolder holder, RealTimeGuessInfoModel item) {
        // Dispatches on the model's type. A type outside the four codes is drawn with the header
        // layout, but it matches no case here, so nothing is bound into it.
        switch (item.getType()) {
            case TYPE_TOP:
                // Header rows need a non-null getmMatchDetailsModel(), because every setter below
                // dereferences it.
                final MatchDetailsModel model = item.getmMatchDetailsModel();
                // The back button casts context to Activity, so this adapter must be built with
                // an Activity context.
                holder.setImageUrl(R.id.question_haerd, model.getHomeTeamURL())
                        .setImageUrl(R.id.image_guest_team, model.getGuestTeamURL())
                        .setText(R.id.realtime_hometeam_tv, model.getHomeTeamName())
                        .setText(R.id.guest_team_tv, model.getGuestTeamName())
                        .setText(R.id.halfcourtScore_tv, model.getHalfCourtScore())
                        .setText(R.id.realtime_matchname_tv, model.getMatchName())
                        .setText(R.id.realtime_matchtime_tv, model.getMatchTime())
                        .setText(R.id.realtime_score_tv, model.getScore())
                        .setOnClickListener(R.id.realtime_topleft_image, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Activity) context).finish();
                            }
                        });

                // The progress ring spans 90 units and is fed getGameTime(), so a value of 45
                // fills half the ring. Values above 90 are handed to the view unchanged.
                CircleProgressView circleProgressView = (CircleProgressView) holder.getView(R.id.CircleProgressView);
                circleProgressView.setMaxProgress(90);
                circleProgressView.setProgress(model.getGameTime());
                break;
            case TYPE_CHOOSE:
                // Choice rows need entries at index 0 and index 1 in getBetData(). Entry 0 drives
                // the left option and entry 1 the right option, and both are read on every bind
                // and every tap.
                final BetListModel betListModel = item.getmBetListModel();
                // Both option views are tagged with the row model and deselected on each bind, so
                // a recycled view does not show an earlier pick.
                holder.setText(R.id.tv_team_muber, betListModel.getBetData().get(0).getDataDescribe() + betListModel.getBetData().get(0).getDataOdds())
                        .setTag(R.id.tv_team_muber, item)
                        .setTag(R.id.tv_guess_muber, item)
                        .setSelected(R.id.tv_team_muber, false)
                        .setSelected(R.id.tv_guess_muber, false)
                        .setText(R.id.tv_guess_muber, betListModel.getBetData().get(1).getDataDescribe() + betListModel.getBetData().get(1).getDataOdds())
                        .setText(R.id.tv_center_guessinfo, "" + betListModel.getBetData().get(0).getDataRq())
                        .setOnClickListener(R.id.tv_team_muber, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Selects this side and clears the other, so at most one side per
                                // row is highlighted.
                                holder.setSelected(R.id.tv_team_muber, true).setSelected(R.id.tv_guess_muber, false);
                                // Without a ResultCallback the highlight still moves, but the
                                // model is left untouched.
                                if (betListener != null) {
                                    // Writes the chosen entry's number and odds into the row's
                                    // BetListModel, then hands that same model out. The model
                                    // therefore always carries the side picked last.
                                    betListModel.setItemID(betListModel.getBetData().get(0).getNo())
                                            .setDataOdds(betListModel.getBetData().get(0).getDataOdds());
                                    betListener.onResult(betListModel);
                                }


                            }
                        })
                        .setOnClickListener(R.id.tv_guess_muber, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Mirror of the left option, taking its number and odds from entry
                                // 1.
                                holder.setSelected(R.id.tv_team_muber, false).setSelected(R.id.tv_guess_muber, true);
                                if (betListener != null) {

                                    betListModel.setItemID(betListModel.getBetData().get(1).getNo())
                                            .setDataOdds(betListModel.getBetData().get(1).getDataOdds());
                                    betListener.onResult(betListModel);
                                }
                            }
                        });
                break;
            case TYPE_RECOMMEND:
                final CattleManModel.DataEntity entity = item.getDataEntity();
                recommendEntity = entity;
                // Every "V" is stripped from the price, so "30V" shows as "30". getWinMonth() is
                // formatted with "%d%%", so 65 shows as "65%".
                holder.setImageUrl(R.id.imag_recommend_head, entity.getImg())
                        .setText(R.id.tv_center_guessinfo_team, entity.getName())
                        .setText(R.id.tv_center_guessinfo_mach, entity.getLotteryName() + "  " + entity.getLastMatchInfo())
                        .setText(R.id.tv_center_guessinfo_time, "竞猜时间 " + entity.getLastMatchGameTime() + "'   当时比分" + entity.getLastMatchScore())
                        .setText(R.id.price_tv, entity.getPrice().replace("V", ""))
                        .setText(R.id.tv_winn_count, String.format("%d%%", entity.getWinMonth()))
                        .setOnClickListener(R.id.ll_content_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The card acts only once checkLoginOrRedirect passes. The current
                                // user's own recommendation opens NewUserCenterActivity. Another
                                // member's opens OtherUserCenterActivity only if it is already
                                // read, and an unread one does nothing here. The checks read
                                // recommendEntity, while the intent uses this row's member id.
                                if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                                    if (TextUtils.equals(recommendEntity.getMemberId(), UserSession.getUserId())) {
                                        context.startActivity(new Intent(context, NewUserCenterActivity.class));
                                    } else if (recommendEntity.isRead() && !TextUtils.equals(recommendEntity.getMemberId(), UserSession.getUserId())) {
                                        context.startActivity(OtherUserCenterActivity.newIntent(entity.getMemberId(), context));
                                    }
                                }
                            }
                        })
                        .setOnClickListener(R.id.tv_realtime_consutl, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Consult button. An unread recommendation by another member
                                // starts a purchase. An unread one by the current user opens a
                                // user centre. A read one follows the same routing as a tap on the
                                // card.
                                if (AppHelper.checkLoginOrRedirect((Activity) context) && !entity.isRead()) {
                                    clickedPosition = holder.getItemPosition();
                                    if (TextUtils.equals(entity.getMemberId(), UserSession.getUserId())) {
                                        if (TextUtils.equals(recommendEntity.getMemberId(), UserSession.getUserId())) {
                                            context.startActivity(new Intent(context, NewUserCenterActivity.class));
                                        } else if (recommendEntity.isRead() && !TextUtils.equals(recommendEntity.getMemberId(), UserSession.getUserId())) {
                                            context.startActivity(OtherUserCenterActivity.newIntent(entity.getMemberId(), context));
                                        }
                                    } else {
                                        // Starts payment for this row's own entity. An empty
                                        // product id is replaced by the literal "2", and the
                                        // message id is sent as a string. The result comes back
                                        // through onPaySuccess.
                                        buyHelper.pay(entity.getNeedConfirm(), TextUtils.isEmpty(entity.getProductId()) ? "2" : entity.getProductId(), String.valueOf(entity.getMessageId()), null);
                                    }
                                } else if (AppHelper.checkLoginOrRedirect((Activity) context) && entity.isRead()) {
                                    if (TextUtils.equals(recommendEntity.getMemberId(), UserSession.getUserId())) {
                                        context.startActivity(new Intent(context, NewUserCenterActivity.class));
                                    } else if (recommendEntity.isRead() && !TextUtils.equals(recommendEntity.getMemberId(), UserSession.getUserId())) {
                                        context.startActivity(OtherUserCenterActivity.newIntent(entity.getMemberId(), context));
                                    }
                                }
                            }
                        });

                // Read rows show the purchased label and hide the price, and unread rows show the
                // consult label and the price. Both branches set visibility, so recycled views are
                // reset.
                if (entity.isRead()) {
                    holder.setText(R.id.tv_realtime_consutl, "已购买").setVisible(R.id.price_tv, false);
                } else {
                    holder.setText(R.id.tv_realtime_consutl, "查阅").setVisible(R.id.price_tv, true);
                }
                // News badge. With a count of 0 or less the block is hidden. With 1 the block
                // shows but the number stays hidden. With 3 the block shows along with the number
                // "3".
                if (entity.getMatchInfoCount() > 0) {
                    holder.setVisible(R.id.ll_news_view, true)
                            .setText(R.id.msg_number_tv, String.valueOf(entity.getMatchInfoCount()))
                            .setVisible(R.id.msg_number_tv, entity.getMatchInfoCount() > 1 ? true : false);
                } else {
                    holder.setVisible(R.id.ll_news_view, false);
                }
                break;
            case TYPE_MORE:
                // The "more" row only forwards taps to actionListener.
                holder.setOnClickListener(R.id.more_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onClick();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onPaySuccess(BstProductInfoItem productInfoItem) {
        if (this.actionListener != null) {
            actionListener.onRecommendSelected(recommendEntity);
        }
    }
}
