/*
 * Binds a mixed list of real-time betting rows into a RecyclerView through
 * MultiItemRecyclerAdapter, choosing a layout for each row type: two- or three-option bet rows, a
 * six-cell bet grid, and a match header. The ItemTypeProvider given to the base class picks the
 * view type and layout, and convert then fills each holder from the row's BetListModel or
 * MatchDetailsModel, styling options by bet state and by each option's win or selection flag. In
 * state 2, tapping an option writes that option's number and odds into the row's own BetListModel,
 * hands it to betClickListener and highlights the tapped cell. Each row's collapsed state lives on
 * the model as upDownState and is flipped by the arrow taps, which rebind every row with
 * notifyDataSetChanged.
 */
package com.lansator.sportsapp.adapter.realtime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.RealTimeGuessInfoActivity;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.realtime.BetDataModel;
import com.lansator.sportsapp.model.realtime.BetListModel;
import com.lansator.sportsapp.model.realtime.MatchDetailsModel;
import com.lansator.sportsapp.model.realtime.RealTimeGuessModel;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.CircleProgressView;

import java.util.List;

/**
 * @className RealTimeGuessAdapter
 * @Description 实时竞猜
 */

public class RealTimeGuessAdapter extends MultiItemRecyclerAdapter<RealTimeGuessModel> {

    /**
     * View-type codes equal the values returned by RealTimeGuessModel.getType(), so the provider
     * can pass a model type straight through. Basic and secondary rows share one layout, and
     * convert hides the centre option for secondary rows.
     */
    static final int TYPE_BASIC = 0;
    static final int TYPE_SECONDARY = 1;

    /**
     * TYPE_BET binds a six-cell option grid from item_realtimeguessone. TYPE_MATCH binds the match
     * header from item_realtimeguess_top.
     */
    static final int TYPE_BET = 2;
    static final int TYPE_MATCH = 3;
    /**
     * Read only when an option is tapped, not at bind time, so a listener set after binding still
     * gets taps. While it is null, a tap in state 2 only changes the highlight and reports
     * nothing.
     */
    ResultCallback betClickListener;
    /**
     * Read at bind time and only by TYPE_MATCH rows, so setting it affects only header rows bound
     * afterwards.
     */
    View.OnClickListener clickListener;

    /**
     * Hands the base adapter the data list and an ItemTypeProvider. The provider's two callbacks
     * together decide which layout each model type is inflated with.
     */
    public RealTimeGuessAdapter(Context context, List<RealTimeGuessModel> data) {
        super(context, data, new ItemTypeProvider<RealTimeGuessModel>() {
            @Override
            public int getLayoutId(int viewType) {
                switch (viewType) {
                    case TYPE_BASIC:
                        return R.layout.item_realtimeguess;
                    case TYPE_SECONDARY:
                        return R.layout.item_realtimeguess;
                    case TYPE_BET:
                        return R.layout.item_realtimeguessone;
                    case TYPE_MATCH:
                        return R.layout.item_realtimeguess_top;
                    default:
                        return R.layout.item_realtimeguess;
                }
            }

            @Override
            public int getItemViewType(int position, RealTimeGuessModel realTimeGuessModel) {
                switch (realTimeGuessModel.getType()) {
                    case TYPE_BASIC:
                        return TYPE_BASIC;
                    case TYPE_SECONDARY:
                        return TYPE_SECONDARY;
                    case TYPE_BET:
                        return TYPE_BET;
                    case TYPE_MATCH:
                        return TYPE_MATCH;
                    default:
                        return TYPE_BASIC;
                }
            }
        });
    }

    /**
     * Stores the callback that receives the BetListModel of a row when one of its options is
     * tapped in state 2.
     */
    public void setBetClickListener(ResultCallback betClickListener) {
        this.betClickListener = betClickListener;
    }

    /**
     * Stores the listener that header rows attach to the home-team image the next time they bind.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void convert(final ViewHolder holder, final RealTimeGuessModel item) {
        switch (item.getType()) {
            case TYPE_BASIC:
            case TYPE_SECONDARY:
                // The captured betList is the row's own model object. Option taps mutate it
                // through setItemID and setDataOdds before passing it on, so the callback receives
                // this live instance rather than a snapshot.
                final BetListModel betList = item.getmBetListModel();
                final int betState = betList.getBetState();
                final List<BetDataModel> betDataList = betList.getBetData();
                // The recommendation strip is shown only when the nested list exists and has
                // entries. The count in the text comes from getTjCount, while one avatar is added
                // per list entry, so the two numbers can differ.
                if (betList.getTjList() != null && betList.getTjList().getTjList() != null && betList.getTjList().getTjList().size() > 0) {
                    holder.setVisible(R.id.rl_view, true);
                    holder.setText(R.id.realtime_promotion_tv, "有" + betList.getTjList().getTjCount() + "个达人推介信息");
                    LinearLayout realtime_add_view_ll = (LinearLayout) holder.getView(R.id.realtime_add_view_ll);
                    // Clearing the container first is required because holders are reused. Without
                    // it, avatars from earlier binds would pile up, for example three left from
                    // the last row plus two for this one.
                    realtime_add_view_ll.removeAllViews();
                    for (int i = 0; i < betList.getTjList().getTjList().size(); i++) {
                        // Each entry inflates a fresh avatar view with no parent, appends it to
                        // the container and asks Universal Image Loader to fill its image from the
                        // entry's URL.
                        View columnView = View.inflate(context, R.layout.add_item_realtimeview, null);
                        CircleImageView image_add_guest_team = (CircleImageView) columnView.findViewById(R.id.image_add_guest_team);
                        realtime_add_view_ll.addView(columnView);
                        ImageLoader.getInstance().displayImage(betList.getTjList().getTjList().get(i).getImg(), image_add_guest_team);
                    }
                } else {
                    holder.setVisible(R.id.rl_view, false);
                }
                // 背景颜色准备
                holder.setBackgroundRes(R.id.realtime_home_team, R.drawable.shape_realtimeleft_bg);
                // All three option backgrounds are reset to their unselected shapes before any
                // state logic runs. Only states 1 and 4–6 reapply highlights, so states 2, 3 and
                // unknown states always show plain backgrounds.
                holder.setBackgroundRes(R.id.realtime_guess_llview, R.drawable.shape_realtimecenter_bg);
                holder.setBackgroundRes(R.id.realtime_visiting_team, R.drawable.shape_realtimeright_bg);
                // 数据
                if (betDataList != null) {
                    // Two options fill the home and visiting cells, and three options also fill
                    // the centre cell. Any other size, including empty, writes no text, so the
                    // cells keep whatever an earlier bind left.
                    if (betDataList.size() == 2) {
                        holder.setText(R.id.realtime_home_team_tv, betDataList.get(0).getDataDescribe())
                                .setText(R.id.realtime_dataOdds_tv, betDataList.get(0).getDataOdds())
                                .setText(R.id.realtime_visiting_team_tv, betDataList.get(1).getDataDescribe())
                                .setText(R.id.realtime_visiting_dataOdds_tv, betDataList.get(1).getDataOdds());
                    } else if (betDataList.size() == 3) {
                        holder.setText(R.id.realtime_home_team_tv, betDataList.get(0).getDataDescribe())
                                .setText(R.id.realtime_dataOdds_tv, betDataList.get(0).getDataOdds())
                                .setText(R.id.realtime_guess_center_tv, betDataList.get(1).getDataDescribe())
                                .setText(R.id.real_guess_centenr_oddsdata_tv, betDataList.get(1).getDataOdds())
                                .setText(R.id.realtime_visiting_team_tv, betDataList.get(2).getDataDescribe())
                                .setText(R.id.realtime_visiting_dataOdds_tv, betDataList.get(2).getDataOdds());
                    }
                }
                // 信息准备
                if (betState == 1) {
                    // 隐藏
                    holder.setVisible(R.id.realtime_home_team_image, false)
                            .setVisible(R.id.realtime_visiting_team_image, false)
                            .setVisible(R.id.realtime_guess_center_image, false);
                    // 信息更改
                    holder.setTextColor(R.id.bst_state, Color.parseColor("#727B96"))
                            .setText(R.id.bst_state, betList.getBetStateDescribe());
                    // State 1 highlights options whose winState is 1. Index 0 is always the home
                    // cell, and the visiting cell is index 2 with three options or index 1 with
                    // two. These lines index betDataList without a size or null check, so this
                    // state expects at least two entries.
                    holder.setBackgroundRes(R.id.realtime_home_team, betDataList.get(0).getWinState() == 1 ? R.drawable.shape_realtimeleft_on_bg : R.drawable.shape_realtimeleft_bg);
                    if (betDataList.size() == 3) {
                        holder.setBackgroundRes(R.id.realtime_guess_llview, betDataList.get(1).getWinState() == 1 ? R.drawable.shape_realtimecenter_on_bg : R.drawable.shape_realtimecenter_bg);
                        holder.setBackgroundRes(R.id.realtime_visiting_team, betDataList.get(2).getWinState() == 1 ? R.drawable.shape_realtimeright_on_bg : R.drawable.shape_realtimeright_bg);
                    } else if (betDataList.size() == 2) {
                        holder.setBackgroundRes(R.id.realtime_visiting_team, betDataList.get(1).getWinState() == 1 ? R.drawable.shape_realtimeright_on_bg : R.drawable.shape_realtimeright_bg);
                    }
                } else if (betState == 3) {
                    // State 3 marks winning options with marker images instead of highlighted
                    // backgrounds; the backgrounds keep the defaults set above. The home marker is
                    // set here for every size, and the others only for sizes 2 or 3.
                    holder.setTextColor(R.id.bst_state, Color.parseColor("#FF0A0A"))
                            .setText(R.id.bst_state, betList.getBetStateDescribe())
                            .setVisible(R.id.realtime_home_team_image, betDataList.get(0).getWinState() == 1);
                    if (betDataList.size() == 3) {
                        holder.setVisible(R.id.realtime_visiting_team_image, betDataList.get(2).getWinState() == 1)
                                .setVisible(R.id.realtime_guess_center_image, betDataList.get(1).getWinState() == 1);
                    } else if (betDataList.size() == 2) {
                        holder.setVisible(R.id.realtime_visiting_team_image, betDataList.get(1).getWinState() == 1);
                    }
                } else if (betState == 4 || betState == 5 || betState == 6) {
                    // 隐藏
                    holder.setVisible(R.id.realtime_home_team_image, false)
                            .setVisible(R.id.realtime_visiting_team_image, false)
                            .setVisible(R.id.realtime_guess_center_image, false);
                    // 信息更改
                    holder.setTextColor(R.id.bst_state, Color.parseColor("#727B96"))
                            .setText(R.id.bst_state, betList.getBetStateDescribe());
                    // States 4, 5 and 6 share one look. They use the same status color as state 1
                    // but highlight the options the user selected (isSelect is 1) instead of the
                    // winners.
                    holder.setBackgroundRes(R.id.realtime_home_team, betDataList.get(0).getIsSelect() == 1 ? R.drawable.shape_realtimeleft_on_bg : R.drawable.shape_realtimeleft_bg);
                    if (betDataList.size() == 3) {
                        holder.setBackgroundRes(R.id.realtime_guess_llview, betDataList.get(1).getIsSelect() == 1 ? R.drawable.shape_realtimecenter_on_bg : R.drawable.shape_realtimecenter_bg);
                        holder.setBackgroundRes(R.id.realtime_visiting_team, betDataList.get(2).getIsSelect() == 1 ? R.drawable.shape_realtimeright_on_bg : R.drawable.shape_realtimeright_bg);
                    } else if (betDataList.size() == 2) {
                        holder.setBackgroundRes(R.id.realtime_visiting_team, betDataList.get(1).getIsSelect() == 1 ? R.drawable.shape_realtimeright_on_bg : R.drawable.shape_realtimeright_bg);
                    }
                } else {
                    // 隐藏
                    holder.setVisible(R.id.realtime_home_team_image, false)
                            .setVisible(R.id.realtime_visiting_team_image, false)
                            .setVisible(R.id.realtime_guess_center_image, false);
                    // 信息更改
                    holder.setTextColor(R.id.bst_state, Color.parseColor("#FFDD0A"))
                            .setText(R.id.bst_state, betList.getBetStateDescribe());
                }
                // These bindings apply to basic and secondary rows in every state. When
                // upDownState is true the content area is hidden and the down icon is shown, so
                // true means collapsed.
                holder
                        .setText(R.id.realtime_titel, betList.getBetName())
                        .setText(R.id.realtime_bet_describe, betList.getBetDescribe())
                        .setImageResource(R.id.realtime_guess_up_down_one, item.isUpDownState() ? R.drawable.ico_down : R.drawable.ico_up)
                        .setVisible(R.id.conten_view, !item.isUpDownState())
                        .setOnClickListener(R.id.realtime_home_team, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // State 2 is the only state that accepts a bet. In every other
                                // state a tap only shows the state description as a toast, and the
                                // highlight does not change.
                                if (betState != 2) {
                                    Toast.makeText(context, betList.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (betClickListener != null) {
                                        // The home cell always maps to option 0. setItemID returns
                                        // the model so setDataOdds can be chained onto it, and a
                                        // later tap on another cell overwrites both values.
                                        betList.setItemID(betDataList.get(0).getNo()).setDataOdds(betDataList.get(0).getDataOdds());
                                        betClickListener.onResult(betList);
                                    }
                                    // The highlight is set on the holder only and is not stored on
                                    // the model. Any rebind, such as the notifyDataSetChanged from
                                    // an arrow tap, reapplies the defaults at the top of this
                                    // branch and clears the choice from view.
                                    holder.setBackgroundRes(R.id.realtime_home_team, R.drawable.shape_realtimeleft_on_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_llview, R.drawable.shape_realtimecenter_bg);
                                    holder.setBackgroundRes(R.id.realtime_visiting_team, R.drawable.shape_realtimeright_bg);
                                }
                            }
                        })
                        .setOnClickListener(R.id.realtime_guess_llview, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (betState != 2) {
                                    Toast.makeText(context, betList.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (betClickListener != null) {
                                        // The centre cell maps to option 1. It is hidden for
                                        // secondary rows, so only three-option rows reach this tap
                                        // in practice.
                                        betList.setItemID(betDataList.get(1).getNo()).setDataOdds(betDataList.get(1).getDataOdds());
                                        betClickListener.onResult(betList);
                                    }
                                    holder.setBackgroundRes(R.id.realtime_home_team, R.drawable.shape_realtimeleft_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_llview, R.drawable.shape_realtimecenter_on_bg);
                                    holder.setBackgroundRes(R.id.realtime_visiting_team, R.drawable.shape_realtimeright_bg);
                                }
                            }
                        })
                        .setOnClickListener(R.id.realtime_visiting_team, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (betState != 2) {
                                    Toast.makeText(context, betList.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (betClickListener != null) {
                                        // The visiting cell maps to the last option: index 2 for
                                        // three options, index 1 for two. With any other size
                                        // neither branch runs, so the callback still fires but
                                        // carries the ID and odds left from an earlier tap.
                                        if (betDataList.size() == 3) {
                                            betList.setItemID(betDataList.get(2).getNo()).setDataOdds(betDataList.get(2).getDataOdds());
                                        } else if (betDataList.size() == 2) {
                                            betList.setItemID(betDataList.get(1).getNo()).setDataOdds(betDataList.get(1).getDataOdds());
                                        }

                                        betClickListener.onResult(betList);
                                    }
                                    holder.setBackgroundRes(R.id.realtime_home_team, R.drawable.shape_realtimeleft_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_llview, R.drawable.shape_realtimecenter_bg);
                                    holder.setBackgroundRes(R.id.realtime_visiting_team, R.drawable.shape_realtimeright_on_bg);
                                }
                            }
                        })
                        .setOnClickListener(R.id.rl_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the detail screen with state extra "1" and the bet ID.
                                // Prepending "" turns the ID into a string before it is put into
                                // the intent.
                                Intent intent = new Intent(context, RealTimeGuessInfoActivity.class);
                                intent.putExtra(RealTimeGuessInfoActivity.EXTRA_STATE, "1");
                                intent.putExtra(RealTimeGuessInfoActivity.EXTRA_MATCH_ID, "" + betList.getBetID());
                                context.startActivity(intent);
                            }
                        })
                        .setOnClickListener(R.id.rl_top_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The header area and the arrow icon both flip the row's stored
                                // collapsed flag. notifyDataSetChanged rebinds every visible row,
                                // not just this one, and that rebind also drops any unsaved tap
                                // highlight.
                                item.setUpDownState(!item.isUpDownState());
                                notifyDataSetChanged();
                            }
                        })
                        .setOnClickListener(R.id.realtime_guess_up_down_one, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                item.setUpDownState(!item.isUpDownState());
                                notifyDataSetChanged();
                            }
                        });
                // Secondary rows hide the centre option and its divider, and basic rows show them
                // again. The show step is needed because a recycled holder may last have held a
                // secondary row. The support view is hidden for both types.
                if (item.getType() == TYPE_SECONDARY) {
                    holder.setVisible(R.id.realtime_guess_llview, false)
                            .setVisible(R.id.realtime_guess_left_line, false)
                            .setVisible(R.id.realtime_guess_support_view, false);
                } else if (item.getType() == TYPE_BASIC) {
                    holder.setVisible(R.id.realtime_guess_llview, true)
                            .setVisible(R.id.realtime_guess_left_line, true)
                            .setVisible(R.id.realtime_guess_support_view, false);
                }
                break;
            case TYPE_BET:
                // TYPE_BET rows use the same state codes and the same tap rule, but spread them
                // over a 2×3 grid. Options 0–2 fill the top row from left to right, and options
                // 3–5 fill the bottom row.
                final BetListModel betListModel = item.getmBetListModel();
                final List<BetDataModel> betDataModels = betListModel.getBetData();
                final int betStates = betListModel.getBetState();
                // All six backgrounds and all six markers are reset first, because the holder may
                // still show highlights or markers from a previous row. The state branches below
                // then switch on only what applies.
                holder.setBackgroundRes(R.id.realtime_guess_lefttop_tv, R.drawable.shape_realtimelefttop_bg);
                holder.setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, R.drawable.shape_realtimecenter_bg);
                holder.setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, R.drawable.shape_realtimerighttop_bg);
                holder.setBackgroundRes(R.id.realtime_guess_bottomleft_tv, R.drawable.shape_realtime_bottomleft_bg);
                holder.setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, R.drawable.shape_realtimecenter_bg);
                holder.setBackgroundRes(R.id.realtime_guess_bottomright_tv, R.drawable.shape_realtime_bottomright_bg);
                holder.setVisible(R.id.realtime_guess_lefttop_image, false)
                        .setVisible(R.id.realtime_guess_realtimecentertop_image, false)
                        .setVisible(R.id.realtime_guess_realtimerighttop_image, false)
                        .setVisible(R.id.realtime_guess_bottomleft_image, false)
                        .setVisible(R.id.realtime_guess_realtimecenterbottom_image, false)
                        .setVisible(R.id.realtime_guess_bottomright_image, false);
                // State 1 highlights winning cells. Unlike the two- and three-option rows, it uses
                // the same status color as unknown states. Each index from 0 to 5 is read
                // directly, so this branch expects at least six entries.
                if (betStates == 1) {
                    holder
                            .setTextColor(R.id.bst_state, Color.parseColor("#FFDD0A"))
                            .setText(R.id.bst_state, betListModel.getBetStateDescribe())
                            .setBackgroundRes(R.id.realtime_guess_lefttop_tv, betDataModels.get(0).getWinState() == 1 ? R.drawable.shape_realtimelefttop_on_bg : R.drawable.shape_realtimelefttop_bg)
                            .setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, betDataModels.get(1).getWinState() == 1 ? R.drawable.shape_realtimecenter_on_bg : R.drawable.shape_realtimecenter_bg)
                            .setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, betDataModels.get(2).getWinState() == 1 ? R.drawable.shape_realtimerighttop_on_bg : R.drawable.shape_realtimerighttop_bg)
                            .setBackgroundRes(R.id.realtime_guess_bottomleft_tv, betDataModels.get(3).getWinState() == 1 ? R.drawable.shape_realtime_bottomleft_on_bg : R.drawable.shape_realtime_bottomleft_bg)
                            .setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, betDataModels.get(4).getWinState() == 1 ? R.drawable.shape_realtimecenter_on_bg : R.drawable.shape_realtimecenter_bg)
                            .setBackgroundRes(R.id.realtime_guess_bottomright_tv, betDataModels.get(5).getWinState() == 1 ? R.drawable.shape_realtime_bottomright_on_bg : R.drawable.shape_realtime_bottomright_bg);
                } else if (betStates == 3) {
                    // State 3 shows the marker on each winning cell, for example only the
                    // bottom-centre marker when option 4 is the sole entry with winState 1.
                    holder
                            .setTextColor(R.id.bst_state, Color.parseColor("#FF0A0A"))
                            .setText(R.id.bst_state, betListModel.getBetStateDescribe())
                            .setVisible(R.id.realtime_guess_lefttop_image, betDataModels.get(0).getWinState() == 1)
                            .setVisible(R.id.realtime_guess_realtimecentertop_image, betDataModels.get(1).getWinState() == 1)
                            .setVisible(R.id.realtime_guess_realtimerighttop_image, betDataModels.get(2).getWinState() == 1)
                            .setVisible(R.id.realtime_guess_bottomleft_image, betDataModels.get(3).getWinState() == 1)
                            .setVisible(R.id.realtime_guess_realtimecenterbottom_image, betDataModels.get(4).getWinState() == 1)
                            .setVisible(R.id.realtime_guess_bottomright_image, betDataModels.get(5).getWinState() == 1);
                } else if (betStates == 4 || betStates == 5 || betStates == 6) {
                    // States 4–6 highlight the cells the user selected (isSelect is 1) and use the
                    // same status color as the settled states of the list rows.
                    holder
                            .setTextColor(R.id.bst_state, Color.parseColor("#727B96"))
                            .setText(R.id.bst_state, betListModel.getBetStateDescribe())
                            .setBackgroundRes(R.id.realtime_guess_lefttop_tv, betDataModels.get(0).getIsSelect() == 1 ? R.drawable.shape_realtimelefttop_on_bg : R.drawable.shape_realtimelefttop_bg)
                            .setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, betDataModels.get(1).getIsSelect() == 1 ? R.drawable.shape_realtimecenter_on_bg : R.drawable.shape_realtimecenter_bg)
                            .setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, betDataModels.get(2).getIsSelect() == 1 ? R.drawable.shape_realtimerighttop_on_bg : R.drawable.shape_realtimerighttop_bg)
                            .setBackgroundRes(R.id.realtime_guess_bottomleft_tv, betDataModels.get(3).getIsSelect() == 1 ? R.drawable.shape_realtime_bottomleft_on_bg : R.drawable.shape_realtime_bottomleft_bg)
                            .setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, betDataModels.get(4).getIsSelect() == 1 ? R.drawable.shape_realtimecenter_on_bg : R.drawable.shape_realtimecenter_bg)
                            .setBackgroundRes(R.id.realtime_guess_bottomright_tv, betDataModels.get(5).getIsSelect() == 1 ? R.drawable.shape_realtime_bottomright_on_bg : R.drawable.shape_realtime_bottomright_bg);
                } else {
                    // Any other state, including the open state 2, only sets the status text and
                    // color. This leaves every cell in the default look set above.
                    holder
                            .setTextColor(R.id.bst_state, Color.parseColor("#FFDD0A"))
                            .setText(R.id.bst_state, betListModel.getBetStateDescribe());
                }
                // 数据
                if (betDataModels.size() == 6) {
                    // Cell labels are the option numbers from getNo, with "" added to make them
                    // text, not the descriptions or odds. They are written only when there are
                    // exactly six options, so a grid of another size keeps labels from an earlier
                    // bind.
                    holder
                            .setText(R.id.realtime_guess_lefttop_tv, betDataModels.get(0).getNo() + "")
                            .setText(R.id.realtime_guess_realtimecentertop_tv, betDataModels.get(1).getNo() + "")
                            .setText(R.id.realtime_guess_realtimerighttop_tv, betDataModels.get(2).getNo() + "")
                            .setText(R.id.realtime_guess_bottomleft_tv, betDataModels.get(3).getNo() + "")
                            .setText(R.id.realtime_guess_realtimecenterbottom_tv, betDataModels.get(4).getNo() + "")
                            .setText(R.id.realtime_guess_bottomright_tv, betDataModels.get(5).getNo() + "");
                }
                // When the row is collapsed both grid rows are hidden, and the arrow icon follows
                // the same upDownState rule as the list rows.
                holder
                        .setText(R.id.realtime_titel, betListModel.getBetName())
                        .setText(R.id.realtime_titel_info_tv, betListModel.getBetDescribe())
                        .setImageResource(R.id.realtime_guess_up_down, item.isUpDownState() ? R.drawable.ico_down : R.drawable.ico_up)
                        .setVisible(R.id.realtime_guess_bottomone, !item.isUpDownState())
                        .setVisible(R.id.realtime_guess_bottomtwo, !item.isUpDownState())
                        .setOnClickListener(R.id.realtime_guess_up_down, new View.OnClickListener() {//上下按钮事件
                            @Override
                            public void onClick(View v) {
                                // Flips this row's collapsed flag and rebinds the whole list so
                                // the icon and the two grid rows update.
                                item.setUpDownState(!item.isUpDownState());
                                notifyDataSetChanged();

                            }
                        })
                        .setOnClickListener(R.id.realtime_guess_lefttop_tv, new View.OnClickListener() {//投注
                            @Override
                            public void onClick(View v) {
                                // Outside state 2 the tap only shows the state description. In
                                // state 2, option 0 (top-left) is recorded and highlighted.
                                if (betStates != 2) {
                                    Toast.makeText(context, betListModel.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (betClickListener != null) {
                                        // Writes option 0's number and odds into the shared row
                                        // model before the callback, so the listener reads the
                                        // choice from the model it receives.
                                        betListModel.setItemID(betDataModels.get(0).getNo()).setDataOdds(betDataModels.get(0).getDataOdds());
                                        betClickListener.onResult(betListModel);
                                    }
                                    // Exactly one of the six cells gets the "on" shape and the
                                    // other five are reset. This keeps a single visible choice
                                    // until the next rebind clears it.
                                    holder.setBackgroundRes(R.id.realtime_guess_lefttop_tv, R.drawable.shape_realtimelefttop_on_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, R.drawable.shape_realtimecenter_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, R.drawable.shape_realtimerighttop_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_bottomleft_tv, R.drawable.shape_realtime_bottomleft_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, R.drawable.shape_realtimecenter_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_bottomright_tv, R.drawable.shape_realtime_bottomright_bg);
                                }
                            }
                        })
                        .setOnClickListener(R.id.realtime_guess_realtimecentertop_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (betStates != 2) {
                                    Toast.makeText(context, betListModel.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (betClickListener != null) {
                                        // The top-centre cell reports option 1 in the same way.
                                        betListModel.setItemID(betDataModels.get(1).getNo()).setDataOdds(betDataModels.get(1).getDataOdds());
                                        betClickListener.onResult(betListModel);
                                    }
                                    holder.setBackgroundRes(R.id.realtime_guess_lefttop_tv, R.drawable.shape_realtimelefttop_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, R.drawable.shape_realtimecenter_on_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, R.drawable.shape_realtimerighttop_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_bottomleft_tv, R.drawable.shape_realtime_bottomleft_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, R.drawable.shape_realtimecenter_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_bottomright_tv, R.drawable.shape_realtime_bottomright_bg);

                                }

                            }
                        })
                        .setOnClickListener(R.id.realtime_guess_realtimerighttop_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (betStates != 2) {
                                    Toast.makeText(context, betListModel.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (betClickListener != null) {
                                        // The top-right cell reports option 2.
                                        betListModel.setItemID(betDataModels.get(2).getNo()).setDataOdds(betDataModels.get(2).getDataOdds());
                                        betClickListener.onResult(betListModel);
                                    }
                                    holder.setBackgroundRes(R.id.realtime_guess_lefttop_tv, R.drawable.shape_realtimelefttop_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, R.drawable.shape_realtimecenter_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, R.drawable.shape_realtimerighttop_on_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_bottomleft_tv, R.drawable.shape_realtime_bottomleft_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, R.drawable.shape_realtimecenter_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_bottomright_tv, R.drawable.shape_realtime_bottomright_bg);
                                }

                            }
                        })
                        .setOnClickListener(R.id.realtime_guess_bottomleft_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (betStates != 2) {
                                    Toast.makeText(context, betListModel.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (betClickListener != null) {
                                        // The bottom-left cell reports option 3.
                                        betListModel.setItemID(betDataModels.get(3).getNo()).setDataOdds(betDataModels.get(3).getDataOdds());
                                        betClickListener.onResult(betListModel);
                                    }
                                    holder.setBackgroundRes(R.id.realtime_guess_lefttop_tv, R.drawable.shape_realtimelefttop_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, R.drawable.shape_realtimecenter_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, R.drawable.shape_realtimerighttop_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_bottomleft_tv, R.drawable.shape_realtime_bottomleft_on_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, R.drawable.shape_realtimecenter_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_bottomright_tv, R.drawable.shape_realtime_bottomright_bg);
                                }
                            }
                        })
                        .setOnClickListener(R.id.realtime_guess_realtimecenterbottom_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (betStates != 2) {
                                    Toast.makeText(context, betListModel.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (betClickListener != null) {
                                        // The bottom-centre cell reports option 4.
                                        betListModel.setItemID(betDataModels.get(4).getNo()).setDataOdds(betDataModels.get(4).getDataOdds());
                                        betClickListener.onResult(betListModel);
                                    }
                                    holder.setBackgroundRes(R.id.realtime_guess_lefttop_tv, R.drawable.shape_realtimelefttop_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, R.drawable.shape_realtimecenter_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, R.drawable.shape_realtimerighttop_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_bottomleft_tv, R.drawable.shape_realtime_bottomleft_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, R.drawable.shape_realtimecenter_on_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_bottomright_tv, R.drawable.shape_realtime_bottomright_bg);
                                }
                            }
                        })
                        .setOnClickListener(R.id.realtime_guess_bottomright_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (betStates != 2) {
                                    Toast.makeText(context, betListModel.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (betClickListener != null) {
                                        // The bottom-right cell reports option 5, the last entry
                                        // the grid reads.
                                        betListModel.setItemID(betDataModels.get(5).getNo()).setDataOdds(betDataModels.get(5).getDataOdds());
                                        betClickListener.onResult(betListModel);
                                    }
                                    holder.setBackgroundRes(R.id.realtime_guess_lefttop_tv, R.drawable.shape_realtimelefttop_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, R.drawable.shape_realtimecenter_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, R.drawable.shape_realtimerighttop_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_bottomleft_tv, R.drawable.shape_realtime_bottomleft_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, R.drawable.shape_realtimecenter_bg);
                                    holder.setBackgroundRes(R.id.realtime_guess_bottomright_tv, R.drawable.shape_realtime_bottomright_on_bg);
                                }
                            }
                        });
                break;
            case TYPE_MATCH:
                // The match header binds from MatchDetailsModel: team images and names, half-time
                // score, match name, time and score.
                MatchDetailsModel matchDetailsModel = item.getmMatchDetailsModel();
                // The conditional expression gives the same value as clickListener itself, so when
                // none is set null is passed as is. The home-team image view receives both this
                // listener and the home-team image URL.
                holder.setOnClickListener(R.id.question_haerd, clickListener != null ? clickListener : null)
                        .setImageUrl(R.id.question_haerd, matchDetailsModel.getHomeTeamURL())
                        .setImageUrl(R.id.image_guest_team, matchDetailsModel.getGuestTeamURL())
                        .setText(R.id.realtime_hometeam_tv, matchDetailsModel.getHomeTeamName())
                        .setText(R.id.guest_team_tv, matchDetailsModel.getGuestTeamName())
                        .setText(R.id.halfcourtScore_tv, matchDetailsModel.getHalfCourtScore())
                        .setText(R.id.realtime_matchname_tv, matchDetailsModel.getMatchName())
                        .setText(R.id.realtime_matchtime_tv, matchDetailsModel.getMatchTime())
                        .setText(R.id.realtime_score_tv, matchDetailsModel.getScore())
                        .setOnClickListener(R.id.realtime_topleft_image, new View.OnClickListener() {
                            // The top-left image closes the screen by casting the adapter's
                            // context to Activity. This requires the adapter to have been built
                            // with an Activity context, or the tap throws ClassCastException.
                            @Override
                            public void onClick(View v) {
                                ((Activity) context).finish();
                            }
                        });
                // The progress ring is looked up by ID and cast to the custom CircleProgressView
                // widget.
                CircleProgressView circleProgressView = (CircleProgressView) holder.getView(R.id.CircleProgressView);
                // The ring's maximum is 90 and the game time is set as progress against it. For
                // example, a game time of 45 fills half the ring.
                circleProgressView.setMaxProgress(90);
                circleProgressView.setProgress(matchDetailsModel.getGameTime());
                break;
        }
    }
}
