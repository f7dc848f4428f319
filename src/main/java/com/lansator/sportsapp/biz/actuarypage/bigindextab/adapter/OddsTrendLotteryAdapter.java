/*
 * Feeds a RecyclerView that shows odds trend data for one odds type, given as the string "an",
 * "ou" or "ep". Each OddsTrendTableData item names its own view type, which picks one of four row
 * kinds: a match header, a table row of up/down counts, a handicap row of start and current
 * values, or an empty placeholder. Labels that depend only on the odds type are written once when
 * a holder is created; per-item values are written on every bind. The header's two option views
 * and its top area share one click listener. That listener either flips the item's host flag and
 * refreshes the whole list, since table rows pick their home or away list from that flag when
 * bound, or opens the match detail screen.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dataActuary.OddsTrendTableData;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：彩票的走势adapter
 */
public class OddsTrendLotteryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Used for color, string-array and layout lookups, and to start the match detail screen.
     */
    private Context context;
    /**
     * The constructor overwrites this with the caller's list by reference, not a copy. The adapter
     * therefore reads whatever that list holds at each bind.
     */
    private List<OddsTrendTableData> items = new ArrayList<>();
    /**
     * Compared as a plain string. For any value other than "an", "ou" or "ep", header labels are
     * left as inflated, handicap titles fall back to the "an" array, and table rows use the
     * host/away choice.
     */
    private String oddsType;

    /**
     * Background for odd-indexed table rows, resolved once in the constructor instead of on every
     * bind.
     */
    private int dividerColor = 0;

    public OddsTrendLotteryAdapter(Context context, List<OddsTrendTableData> items,
                                   String oddsType) {
        this.context = context;
        this.items = items;
        this.oddsType = oddsType;

        inflater = LayoutInflater.from(context);
        dividerColor = ContextCompat.getColor(context, R.color.diver);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The row kind comes from the data, so the list may mix headers, table rows, handicap rows and
     * empty entries in any order. onCreateViewHolder must build a holder for every value returned
     * here.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        OddsTrendTableData item = items.get(position);

        // Each case casts the holder to the class that onCreateViewHolder built for the same view
        // type. The two switches must stay in step, or the cast fails.
        switch (getItemViewType(position)) {
            case OddsTrendTableData.TYPE_HEADER:
                bindHeader((HeaderHolder) holder, item, position);
                break;
            case OddsTrendTableData.TYPE_TABLE_ROW:
                bindTableRow((TableRowHolder) holder, item, position);
                break;
            // Empty rows carry no data, so nothing is bound.
            case OddsTrendTableData.TYPE_EMPTY:
                break;
            case OddsTrendTableData.TYPE_HANDICAP:
                bindHandicap((HandicapHolder) holder, item, position);
                break;
            default:
                break;
        }
    }

    /**
     * 绑定表盘
     *
     * @param holder
     * @param item
     */
    private void bindHandicap(HandicapHolder holder, OddsTrendTableData item, int position) {
        // getFirstHp/Cp/Ap fill the start cells and getHpTx/CpTx/ApTx fill the current cells,
        // column for column. The title cells above them were already set when the holder was
        // created.
        holder.startOption1Tv.setText(item.getFirstHp());
        holder.startOption2Tv.setText(item.getFirstCp());
        holder.startOption3Tv.setText(item.getFirstAp());
        holder.nowOption1Tv.setText(item.getHpTx());
        holder.nowOption2Tv.setText(item.getCpTx());
        holder.nowOption3Tv.setText(item.getApTx());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Labels that depend only on oddsType are written here, once per holder, rather than on
        // every bind. oddsType is never reassigned after construction, so recycled holders keep
        // the right labels.
        switch (viewType) {
            case OddsTrendTableData.TYPE_HEADER:
                View view = inflater.inflate(R.layout.item_odds_trend_lottery,
                        parent,
                        false);
                HeaderHolder titleHolder = new HeaderHolder(view);
                bindHeaderOptions(titleHolder);
                return titleHolder;
            case OddsTrendTableData.TYPE_TABLE_ROW:
                view = inflater.inflate(R.layout.item_odds_trend_lottery_table,
                        parent,
                        false);
                TableRowHolder tableRowHolder = new TableRowHolder(view);
                return tableRowHolder;
            case OddsTrendTableData.TYPE_EMPTY:
                view = inflater.inflate(R.layout.item_odds_trend_lottery_empty,
                        parent,
                        false);
                EmptyHolder emptyViewHolder = new EmptyHolder(view);
                return emptyViewHolder;
            case OddsTrendTableData.TYPE_HANDICAP:
                view = inflater.inflate(R.layout.item_odds_trend_lottery_handicap,
                        parent,
                        false);
                HandicapHolder handicapHolder = new HandicapHolder(view);
                bindHandicapTitles(handicapHolder);
                return handicapHolder;
            default:
                break;
        }
        return null;
    }

    /**
     * 绑定表头数据标题
     *
     * @param holder
     */
    private void bindHeaderOptions(HeaderHolder holder) {
        // For an unknown oddsType, nothing is changed, so option visibility and texts stay as
        // inflated.
        switch (oddsType) {
            case "an":
                holder.optionLayout.setVisibility(View.VISIBLE);
                holder.option1Tv.setText("主赔百家");
                holder.option2Tv.setText("客赔百家");
                holder.topTypeNameTv.setText("指数\\让球");
                break;
            case "ou":
                holder.optionLayout.setVisibility(View.VISIBLE);
                holder.option1Tv.setText("大球百家");
                holder.option2Tv.setText("小球百家");
                holder.topTypeNameTv.setText("指数\\比分");
                break;
            case "ep":
                // 欧赔没有选项
                holder.optionLayout.setVisibility(View.GONE);
                holder.topTypeNameTv.setText("指数\\欧指");
                break;
            default:
                break;
        }
    }

    /**
     * 绑定列表数据标题
     *
     * @param holder
     */
    private void bindHandicapTitles(HandicapHolder holder) {
        // Starts with the "an" titles so that an unknown oddsType still yields a valid array id.
        int titleId = R.array.odds_title_an;
        switch (oddsType) {
            case "an":
                titleId = R.array.odds_title_an;
                break;
            case "ou":
                titleId = R.array.odds_title_ou;
                break;
            case "ep":
                titleId = R.array.odds_title_ep;
                break;
            default:
                break;
        }

        String[] mOptionTitles = context.getResources()
                .getStringArray(titleId);

        // The chosen array must hold at least three strings; a shorter one throws
        // ArrayIndexOutOfBoundsException here.
        holder.titleOption1Tv.setText(mOptionTitles[0]);
        holder.titleOption2Tv.setText(mOptionTitles[1]);
        holder.titleOption3Tv.setText(mOptionTitles[2]);
    }

    /**
     * 绑定表头数据
     *
     * @param holder
     * @param item
     * @param position
     */
    private void bindHeader(HeaderHolder holder, OddsTrendTableData item,
                            int position) {
        holder.timeTv.setText(item.getFstartdateStr());
        holder.leagueTv.setText(item.getFleaguename());

        int disableColor = ContextCompat.getColor(context, R.color.text_color_2);
        // The resolved color tints both the left divider and the league name, so the two always
        // match.
        int lColor = SpanUtil.parseColor(item.getFstyle(),
                disableColor);
        holder.mLeftDivider.setBackgroundColor(lColor);
        holder.leagueTv.setTextColor(lColor);

        holder.hostTv.setText(item.getFteamhname());
        holder.againstTv.setText(item.getFteamaname());

        List<String> mTitles = item.getPanTitle();

        // All three column titles are hidden first because holders are recycled. Otherwise a
        // header with fewer titles would keep text from an earlier item. For example, two titles
        // show columns 1 and 2 and leave column 3 gone, and titles past the third are ignored.
        holder.topColumn1Tv.setVisibility(View.GONE);
        holder.topColumn2Tv.setVisibility(View.GONE);
        holder.topColumn3Tv.setVisibility(View.GONE);

        if (mTitles.size() > 0) {
            holder.topColumn1Tv.setText(mTitles.get(0));
            holder.topColumn1Tv.setVisibility(View.VISIBLE);

            if (mTitles.size() > 1) {
                holder.topColumn2Tv.setText(mTitles.get(1));
                holder.topColumn2Tv.setVisibility(View.VISIBLE);

                if (mTitles.size() > 2) {
                    holder.topColumn3Tv.setText(mTitles.get(2));
                    holder.topColumn3Tv.setVisibility(View.VISIBLE);
                }
            }
        }

        // Exactly one option is shown as selected: isHost true selects option1, and false selects
        // option2.
        boolean isHost = item.getStatusInfo()
                .isHost();
        holder.option1Tv.setSelected(isHost);
        holder.option2Tv.setSelected(!isHost);

        // Tagging each clickable view with the item lets the one shared listener find which match
        // was tapped without relying on adapter positions. clickListener is an instance field
        // initialized at construction, so it already exists here even though it is declared
        // further down.
        holder.option1Tv.setTag(item);
        holder.option2Tv.setTag(item);
        holder.topLayout.setTag(item);
        // 绑定点击事件
        holder.topLayout.setOnClickListener(clickListener);
        holder.option1Tv.setOnClickListener(clickListener);
        holder.option2Tv.setOnClickListener(clickListener);
    }

    /**
     * 表头点击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Views without an OddsTrendTableData tag are ignored.
            if (v.getTag() == null || !(v.getTag() instanceof OddsTrendTableData)) {
                return;
            }

            OddsTrendTableData data = (OddsTrendTableData) v.getTag();

            switch (v.getId()) {
                // 主队选项
                case R.id.odds_trend_top_option1_tv:
                    // Tapping the option that is already selected returns without a refresh.
                    // Otherwise the flag flips; for example, isHost false, tap option1, and isHost
                    // becomes true.
                    if (data.getStatusInfo()
                            .isHost()) {
                        return;
                    }

                    data.getStatusInfo()
                            .setHost(!data.getStatusInfo()
                                    .isHost());
                    // A full refresh is needed because both header options and every table row
                    // read this flag at bind time, and table rows use it to choose gethPanList or
                    // getaPanList.
                    notifyDataSetChanged();

                    break;
                // 客队选项
                case R.id.odds_trend_top_option2_tv:
                    // Mirror of the option1 case: it returns when the away option is already
                    // selected.
                    if (!data.getStatusInfo()
                            .isHost()) {
                        return;
                    }

                    data.getStatusInfo()
                            .setHost(!data.getStatusInfo()
                                    .isHost());
                    notifyDataSetChanged();

                    break;
                // A tap on the header's top layout opens the screen built by
                // MatchInfoActivity.createIntent for this item's match id.
                case R.id.odds_trend_top_layout:
                    // 跳转到赛事详情
                    context.startActivity(MatchInfoActivity.createIntent(context,
                            data.getFmatchrid()));
                    break;
            }
        }
    };

    /**
     * 绑定表数据
     *
     * @param holder
     * @param item
     * @param position
     */
    private void bindTableRow(TableRowHolder holder, OddsTrendTableData item,
                              int position) {
        OddsTrendTableData.TableItem tableItem = item.getTableItem();

        // Stripes follow the table item's own index, not the adapter position: index 0 is white, 1
        // is dividerColor, 2 is white. The stripes therefore stay aligned inside each table even
        // with header rows in between.
        if (tableItem.getIndex() % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            holder.itemView.setBackgroundColor(dividerColor);
        }
        // 根据类型设置数据
        List<OddsTrendTableData.PanListEntity> mPanLists;
        // "ep" always uses the c list. The other types use the h list when isHost is true and the
        // a list otherwise, matching the header option that is selected.
        if (TextUtils.equals(oddsType, "ep")) {
            mPanLists = tableItem.getcPanList();
        } else {
            mPanLists = item.getStatusInfo()
                    .isHost() ? tableItem.gethPanList() : tableItem.getaPanList();
        }

        holder.nameTv.setText(tableItem.getName());

        // Column groups are hidden before filling, for the same recycling reason as the header
        // titles. With two entries only columns 1 and 2 show, and entries past the third are
        // dropped.
        holder.column1Layout.setVisibility(View.GONE);
        holder.column2Layout.setVisibility(View.GONE);
        holder.column3Layout.setVisibility(View.GONE);

        if (mPanLists.size() > 0) {
            // Each shown column takes its up and down texts from the same list entry, so one
            // PanListEntity maps to one column group.
            OddsTrendTableData.PanListEntity mPanList = mPanLists.get(0);
            holder.column1UpTv.setText(mPanList.getUpCountTx());
            holder.column1DownTv.setText(mPanList.getDownCountTx());
            holder.column1Layout.setVisibility(View.VISIBLE);

            if (mPanLists.size() > 1) {
                mPanList = mPanLists.get(1);
                holder.column2UpTv.setText(mPanList.getUpCountTx());
                holder.column2DownTv.setText(mPanList.getDownCountTx());
                holder.column2Layout.setVisibility(View.VISIBLE);

                if (mPanLists.size() > 2) {
                    mPanList = mPanLists.get(2);
                    holder.column3UpTv.setText(mPanList.getUpCountTx());
                    holder.column3DownTv.setText(mPanList.getDownCountTx());
                    holder.column3Layout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 头部布局
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.odds_trend_lottery_left_divider)
        View mLeftDivider;

        @BindView(R.id.odds_trend_lottery_time_tv)
        TextView timeTv;

        @BindView(R.id.odds_trend_lottery_league_tv)
        TextView leagueTv;

        @BindView(R.id.odds_trend_lottery_host_tv)
        TextView hostTv;

        @BindView(R.id.odds_trend_lottery_against_tv)
        TextView againstTv;

        @BindView(R.id.odds_trend_top_option1_tv)
        TextView option1Tv;

        @BindView(R.id.odds_trend_top_option2_tv)
        TextView option2Tv;

        @BindView(R.id.odds_trend_top_option_layout)
        LinearLayout optionLayout;

        @BindView(R.id.odds_trend_top_type_name_tv)
        TextView topTypeNameTv;

        @BindView(R.id.odds_trend_top_column1_tv)
        TextView topColumn1Tv;

        @BindView(R.id.odds_trend_top_column2_tv)
        TextView topColumn2Tv;

        @BindView(R.id.odds_trend_top_column3_tv)
        TextView topColumn3Tv;

        @BindView(R.id.odds_trend_top_layout)
        RelativeLayout topLayout;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,
                    itemView);
        }
    }

    /**
     * Holds one table row: a name plus three up/down column pairs, each pair inside a layout that
     * bindTableRow shows or hides as a unit.
     */
    static class TableRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.odds_trend_top_type_name_tv)
        TextView nameTv;

        @BindView(R.id.odds_trend_column1_up_tv)
        TextView column1UpTv;
        @BindView(R.id.odds_trend_column1_down_tv)
        TextView column1DownTv;
        @BindView(R.id.odds_trend_column1_layout)
        LinearLayout column1Layout;

        @BindView(R.id.odds_trend_column2_up_tv)
        TextView column2UpTv;
        @BindView(R.id.odds_trend_column2_down_tv)
        TextView column2DownTv;
        @BindView(R.id.odds_trend_column2_layout)
        LinearLayout column2Layout;

        @BindView(R.id.odds_trend_column3_up_tv)
        TextView column3UpTv;
        @BindView(R.id.odds_trend_column3_down_tv)
        TextView column3DownTv;
        @BindView(R.id.odds_trend_column3_layout)
        LinearLayout column3Layout;


        TableRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds no views; its row shows only the inflated empty layout.
     */
    private static class EmptyHolder extends RecyclerView.ViewHolder {

        EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds a handicap row of three title cells, then a start line and a current line of three
     * values each. The titles are set once at creation and the values on every bind.
     */
    static class HandicapHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.handicap_title_option1_tv)
        TextView titleOption1Tv;
        @BindView(R.id.handicap_title_option2_tv)
        TextView titleOption2Tv;
        @BindView(R.id.handicap_title_option3_tv)
        TextView titleOption3Tv;

        @BindView(R.id.handicap_start_title_tv)
        TextView startTitleTv;

        @BindView(R.id.handicap_start_option1_tv)
        TextView startOption1Tv;
        @BindView(R.id.handicap_start_option2_tv)
        TextView startOption2Tv;
        @BindView(R.id.handicap_start_option3_tv)
        TextView startOption3Tv;

        @BindView(R.id.handicap_now_title_tv)
        TextView nowTitleTv;
        @BindView(R.id.handicap_now_option1_tv)
        TextView nowOption1Tv;
        @BindView(R.id.handicap_now_option2_tv)
        TextView nowOption2Tv;
        @BindView(R.id.handicap_now_option3_tv)
        TextView nowOption3Tv;

        HandicapHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
