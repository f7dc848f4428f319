/*
 * Binds the score list's rows. Each MatchScoresItem carries its own view type; the
 * ItemTypeProvider given to the base class turns it into a layout, and bindItem fills the inflated
 * row for that type. Two adapter-wide settings shape the binding: listType (default 1) picks
 * colours, whether the favourite button shows and whether a date appears, and displayMode picks
 * which badge icons appear. Both setters only store the value, so rows already on screen change
 * when they are rebound, while the click handlers read the fields again at tap time.
 */
package com.lansator.sportsapp.adapter.score;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerLoadMoreAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.List;

/**
 * 比分adapter
 */

public class ScoreBaseAdapter extends MultiItemRecyclerLoadMoreAdapter<MatchScoresItem> {
    /**
     * View type codes compared with MatchScoresItem.getViewType(); the provider gives codes 0 to 4
     * their own layouts and turns any other value, 5 included, into the loading row.
     */
    static final int VIEW_TYPE_CONTEXT = 0;
    static final int VIEW_TYPE_DATA = 1;
    static final int VIEW_TYPE_NULL = 2;
    static final int VIEW_TYPE_CONTEXT_STYLE_TWO = 3;
    static final int VIEW_TYPE_ERROR = 4;
    static final int VIEW_TYPE_LOADING = 5;
    /**
     * Shared listener set on the error row's text and on each match row's favourite area, which is
     * also given holder.getItemPosition() through setTag.
     */
    View.OnClickListener itemClickListener;
    // 当前列表类型
    private int listType = 1;

    /**
     * 1 selects the analysis badge set (actuary_image, img_pan); any other value shows img_guess
     * instead of img_pan in the first row style.
     */
    int displayMode; // 显示模式

    public ScoreBaseAdapter(Context context, List<MatchScoresItem> items, View.OnClickListener itemClickListener) {
        // The provider is built inside the super call, before the instance exists, so it can use
        // only the static type codes and not instance fields.
        super(context, items, new ItemTypeProvider<MatchScoresItem>() {
            @Override
            public int getLayoutId(int itemType) {
                // Maps a type code to a row layout; the default case falls back to the data row
                // layout.
                switch (itemType) {
                    case VIEW_TYPE_CONTEXT:
                        return R.layout.item_score_context;
                    case VIEW_TYPE_DATA:
                        return R.layout.item_score_data;
                    case VIEW_TYPE_NULL:
                        return R.layout.view_null;
                    case VIEW_TYPE_ERROR:
                        return R.layout.view_error;
                    case VIEW_TYPE_LOADING:
                        return R.layout.view_loading;
                    case VIEW_TYPE_CONTEXT_STYLE_TWO:
                        return R.layout.item_score_context_style_two;
                    default:
                        return R.layout.item_score_data;
                }
            }

            @Override
            public int getItemViewType(int position, MatchScoresItem entity) {
                int itemType;
                // A viewType that matches none of the cases becomes VIEW_TYPE_LOADING; for example
                // 7 shows the loading layout.
                switch (entity.getViewType()) {
                    case VIEW_TYPE_CONTEXT:
                        itemType = VIEW_TYPE_CONTEXT;
                        break;
                    case VIEW_TYPE_CONTEXT_STYLE_TWO:
                        itemType = VIEW_TYPE_CONTEXT_STYLE_TWO;
                        break;
                    case VIEW_TYPE_DATA:
                        itemType = VIEW_TYPE_DATA;
                        break;
                    case VIEW_TYPE_NULL:
                        itemType = VIEW_TYPE_NULL;
                        break;
                    case VIEW_TYPE_ERROR:
                        itemType = VIEW_TYPE_ERROR;
                        break;
                    default:
                        itemType = VIEW_TYPE_LOADING;
                }
                return itemType;
            }
        });
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stores the value only and does not notify the list.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Stored only; bindItem and the click handlers compare it with 1.
     */
    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    /**
     * Switches on the item's own view type; VIEW_TYPE_NULL, VIEW_TYPE_LOADING and unknown codes
     * have no case here, so those rows get no binding beyond their inflated layout.
     */
    @Override
    public void bindItem(ViewHolder holder, final MatchScoresItem item) {
        // Each case must match the layout that getItemViewType picked for the same value.
        switch (item.getViewType()) {
            case VIEW_TYPE_DATA:
                // Date divider row: only machdata_tv is set, from getTimes().
                holder.setText(R.id.machdata_tv, item.getTimes());
                break;
            case VIEW_TYPE_ERROR:
                // The error row only wires its text to the shared listener.
                holder.setOnClickListener(R.id.default_load_error_text, itemClickListener);
                break;
            case VIEW_TYPE_CONTEXT:
                // The status time colour is #FD9D1F for list types 1 and 4 and #999999 for every
                // other value; its text is set later from getGameTime().
                if (listType == 1 || listType == 4)
                    holder.setTextColor(R.id.score_time_macth_tv, "#FD9D1F");
                else if (listType == 2)
                    holder.setTextColor(R.id.score_time_macth_tv, "#999999");//灰
                else if (listType == 3)
                    holder.setTextColor(R.id.score_time_macth_tv, "#999999");//灰
                else
                    holder.setTextColor(R.id.score_time_macth_tv, "#999999");//灰
                // Fstateid 1 shows "VS" in place of a score; otherwise the scores are joined, e.g.
                // 2 and 1 give "2-1". The colour after it: list type 2 always gives #FF0000, list
                // type 1 gives #999999 for "VS" and #FF0000 for a score, and any other list type
                // gives #999999.
                String matchVs = item.getFstateid() == 1 ? "VS" : item.getHScore() + "-" + item.getAScore();
                // 比分文字颜色
                int color = listType == 2 ?
                        Color.parseColor("#FF0000") :
                        (listType == 1 ?
                                ("VS".equals(matchVs) ?
                                        Color.parseColor("#999999") :
                                        Color.parseColor("#FF0000")) :
                                Color.parseColor("#999999"));

                // Mode 1 shows actuary_image and the TJ and analysis badges and hides img_guess;
                // other modes show the TJ and Niu badges and hide img_pan.
                if (displayMode == 1) {
                    holder.setShown(R.id.actuary_image, item.isHasAnalysisTj())
                            .setVisible(R.id.img_tui, item.isHasTJ())
                            .setVisible(R.id.img_pan, item.isHasAnalysis())
                            .setVisible(R.id.img_guess, false);
                } else {
                    holder.setVisible(R.id.img_tui, item.isHasTJ())
                            .setVisible(R.id.img_guess, item.isHasNiu())
                            .setVisible(R.id.img_pan, false);
                }

                holder.setVisible(R.id.img_char_hasKa, item.isHasKa()); // 有卡标识
                if (!item.isHasKa()) { // 互斥,只显示一种
                    holder.setVisible(R.id.img_char_room, item.isHasChat()); // 有聊天室标识
                }

                // Ranks and the half-time score are made visible only when their text is
                // non-empty, but their text is always set; e.g. rank 5 shows "[5]" and half-time 1
                // and 0 show "(1-0)". The league name colour comes from
                // Color.parseColor(item.getStyle()), which throws IllegalArgumentException for a
                // string it cannot parse. The date shows only for list type 6, and the favourite
                // icon depends on isAttention().
                holder.setTextColorValue(R.id.score_time_macth_vs_tv, color)
                        .setText(R.id.day_tv, listType == 6 ? item.getFstartdateShortDateStr() : "")//日期展示
                        .setBackgroundResource(R.id.score_layout, item.getMatchBg())
                        .setText(R.id.score_time_macth_vs_tv, matchVs)
                        .setVisible(R.id.hRank, !TextUtils.isEmpty(item.gethRank()))//添加排名和半场比分
                        .setVisible(R.id.aRank, !TextUtils.isEmpty(item.getaRank()))
                        .setVisible(R.id.half_vs_tv, !TextUtils.isEmpty(item.getFhhalfscore()))
                        .setText(R.id.half_vs_tv, "(" + item.getFhhalfscore() + "-" + item.getFahalfscore() + ")")
                        .setText(R.id.hRank, "[" + item.gethRank() + "]")
                        .setText(R.id.aRank, "[" + item.getaRank() + "]")
                        .setText(R.id.fap, item.getFap())//让球数据
                        .setText(R.id.fhp, item.getFhp())
                        .setText(R.id.teamhname_tv, item.getTeamHName())//主队
                        .setText(R.id.teamaname_tv, item.getTeamAName())//客队
                        .setTextColorValue(R.id.leaguename_tv, Color.parseColor(item.getStyle()))//联赛名称
                        .setText(R.id.leaguename_tv, item.getLeagueName())//联赛名称
                        .setText(R.id.time_tv, item.getFstartdateShortStr())//时间展示
                        .setText(R.id.fconcededRemark_tv, item.getFconcededRemark())
                        .setText(R.id.score_time_macth_tv, item.getGameTime())
                        .setVisible(R.id.live_tv, item.isHasLive())//直播标识
                        .setImageResource(R.id.sore_image, item.isAttention() ? R.drawable.score_btn_collection_yellow : R.drawable.score_btn_collection_glay)//收藏
                        .setShown(R.id.sore_image, listType == 2 ? false : true)//收藏按钮是否显示
                        .setTag(R.id.sore_rl, Integer.valueOf(holder.getItemPosition()))
                        .setOnClickListener(R.id.score_layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each tap first logs a statistics event whose text includes the
                                // league name.
                                String s = "首页-比分-点击" + item.getLeagueName() + "下赛事详情";
                                StatisticsManager.logEvent(context, "10401", s);

                                // TJ takes precedence over analysis: an item with both gets "5",
                                // one with only analysis gets "7", and one with neither gets an
                                // empty string.
                                String atype = "";
                                if (item.isHasTJ()) {
                                    atype = "5"; // 有推荐
                                } else if (item.isHasAnalysis()) {
                                    atype = "7"; // 有分析
                                }

                                // item, listType and displayMode are read when the tap happens,
                                // not when the row was bound; the match id is passed as a string.
                                if (item.isChatRoom() || listType == 6) {
                                    context.startActivity(MatchInfoActivity.createIntent(context, "" + item.getMatchId(), atype));
                                } else {
                                    if (displayMode == 1) {
                                        context.startActivity(MatchInfoActivity.createIntent(context, "" + item.getMatchId(), atype));
                                    } else {
                                        context.startActivity(MatchInfoActivity.createIntent(context, "" + item.getMatchId(), atype));
                                    }
                                }
                            }
                        });

                // Only list types other than 2 wire the favourite area to the shared listener.
                if (listType != 2) {
                    holder.setOnClickListener(R.id.sore_rl, itemClickListener);//收藏
                }
                break;
            case VIEW_TYPE_CONTEXT_STYLE_TWO:
                // In this style only list types 1 to 4 set the state colour; any other list type
                // leaves the view's current colour.
                if (listType == 1 || listType == 4) {
                    holder.setTextColor(R.id.mach_state_tv, "#FD9D1F");
                } else if (listType == 2) {
                    holder.setTextColor(R.id.mach_state_tv, "#999999");
                } else if (listType == 3) {
                    holder.setTextColor(R.id.mach_state_tv, "#999999");
                }

                // Mode 1 shows the TJ and analysis badges from the item; other modes hide both.
                if (displayMode == 1) {
                    holder.setVisible(R.id.img_tui, item.isHasTJ())
                            .setVisible(R.id.img_pan, item.isHasAnalysis());
                } else {
                    holder.setVisible(R.id.img_tui, false)
                            .setVisible(R.id.img_pan, false);
                }

                // Unlike the first style, the two scores go to separate views, the handicap values
                // fap and fhp are hidden when they equal "0", and the second remark view shows
                // only when getRqDisplay() is "1". Ranks and the half-time score follow the same
                // rule as before: text always set, view visible only when non-empty.
                holder.setBackgroundResource(R.id.score_layout, item.getMatchBg())
                        .setText(R.id.teamhname_tv, item.getTeamHName())
                        .setText(R.id.teamaname_tv, item.getTeamAName())
                        .setVisible(R.id.hRank_tv, !TextUtils.isEmpty(item.gethRank()))//添加排名和半场比分
                        .setVisible(R.id.aRank_tv, !TextUtils.isEmpty(item.getaRank()))
                        .setVisible(R.id.half_towvs_tv, !TextUtils.isEmpty(item.getFhhalfscore()))
                        .setText(R.id.half_towvs_tv, "(" + item.getFhhalfscore() + "-" + item.getFahalfscore() + ")")
                        .setText(R.id.hRank_tv, "[" + item.gethRank() + "]")
                        .setText(R.id.aRank_tv, "[" + item.getaRank() + "]")
                        .setTextColorValue(R.id.leaguename_tv, Color.parseColor(item.getStyle()))//联赛名称
                        .setText(R.id.leaguename_tv, item.getLeagueName())
                        .setText(R.id.time_tv, item.getFstartdateShortStr())//时间展示
                        .setText(R.id.score_teamh_tv, item.getHScore())
                        .setText(R.id.score_teama_tv, item.getAScore())
                        .setText(R.id.fap_tv, item.getFap())//让球数据
                        .setText(R.id.fhp_tv, item.getFhp())
                        .setShown(R.id.fap_tv, !"0".equals(item.getFap()))
                        .setShown(R.id.fhp_tv, !"0".equals(item.getFhp()))
                        .setText(R.id.fconcededRemark_tv, item.getFconcededRemark())
                        .setText(R.id.fconcededRemark_two_tv, item.getFconcededRemark())
                        .setShown(R.id.fconcededRemark_two_tv, "1".equals(item.getRqDisplay()))
                        .setText(R.id.mach_state_tv, item.getGameTime())
                        .setVisible(R.id.live_tv, item.isHasLive())//直播标识
                        .setImageResource(R.id.sore_image, item.isAttention() ? R.drawable.score_btn_collection_yellow : R.drawable.score_btn_collection_glay)//收藏
                        .setShown(R.id.sore_image, listType == 2 ? false : true)//收藏按钮是否显示
                        .setTag(R.id.soretwo_rl, Integer.valueOf(holder.getItemPosition()))
                        .setOnClickListener(R.id.score_layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String s = "首页-比分-点击" + item.getLeagueName() + "下赛事详情";
                                StatisticsManager.logEvent(context, "10401", s);

                                // Chat-room items and list type 6 pass "1"; otherwise the third
                                // argument is "5" when the item has TJ and "7" when it does not,
                                // whatever its analysis flag.
                                if (item.isChatRoom() || listType == 6) {

                                    context.startActivity(MatchInfoActivity.createIntent(context, "" + item.getMatchId(), "1"));

                                } else if (displayMode == 1) {
                                    context.startActivity(MatchInfoActivity.createIntent(context, "" + item.getMatchId(), !item.isHasTJ() ? "7" : "5"));
                                } else {
                                    context.startActivity(MatchInfoActivity.createIntent(context, "" + item.getMatchId(), !item.isHasTJ() ? "7" : "5"));
                                }
                            }
                        });

                // As in the first style, list type 2 gets no favourite listener, here on
                // soretwo_rl.
                if (listType != 2)
                    holder.setOnClickListener(R.id.soretwo_rl, itemClickListener);//收藏
                break;
        }
    }
}
