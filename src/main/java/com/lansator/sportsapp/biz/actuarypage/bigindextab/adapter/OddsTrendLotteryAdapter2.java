/*
 * Feeds a RecyclerView with odds-trend rows for one play type. Each OddsTrendTableData becomes a
 * match header, a table row of up/down counts or a row of current values, chosen by the item's own
 * view type. onCreateViewHolder inflates the layout for that type and shows or hides columns from
 * playType at once, so column visibility is fixed per holder and never depends on the item.
 * onBindViewHolder then routes the item to the matching bind method, which only fills text, colors
 * and click data. Unknown view types get a blank divider-colored holder that is never bound, and
 * tapping a header opens OddsTrendActivity for that match.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.OddsTrendActivity;
import com.lansator.sportsapp.model.dataActuary.OddsTrendTableData;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.ArrayList;
import java.util.List;

public class OddsTrendLotteryAdapter2 extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's list, and the adapter reads that list
     * directly. It must be non-null, and changes to it reach the screen only after the caller
     * notifies the adapter.
     */
    private List<OddsTrendTableData> items = new ArrayList<>();
    /**
     * Play type code: "ep" enables the middle column and "ou" renames the header columns. Any
     * other value keeps the an block with its layout-defined labels.
     */
    private String playType;


    /**
     * These colors are resolved once in the constructor, so every bind reuses the same color ints.
     */
    private final int dividerColor;
    private final int upColor;
    private final int downColor;
    private final int neutralColor;

    /**
     * One listener is shared by all header rows, and the row's data travels in the view tag that
     * bindHeader sets. Views with no tag, or a tag of another type, are ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof OddsTrendTableData) {
                OddsTrendTableData data = (OddsTrendTableData) v.getTag();
                // Only the header top layout is handled; any other id falls through and does
                // nothing.
                switch (v.getId()) {
                    case R.id.odds_trend_top_layout:
                        context.startActivity(OddsTrendActivity.newIntent(context, data, playType));
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Reads the four colors from the given context right away, so that context must be able to
     * resolve them at construction.
     */
    public OddsTrendLotteryAdapter2(Context context, List<OddsTrendTableData> list, String type) {
        this.context = context;
        this.items = list;
        this.playType = type;

        inflater = LayoutInflater.from(context);

        dividerColor = ContextCompat.getColor(context, R.color.diver);
        upColor = ContextCompat.getColor(context, R.color.odds_trend_up);
        downColor = ContextCompat.getColor(context, R.color.odds_trend_down);
        neutralColor = ContextCompat.getColor(context, R.color.text_color_4);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item decides its own type, so a row is bound only if its item carries one of the
        // three TYPE_ constants; any other value yields an EmptyHolder.
        return items.get(position).getViewType();
    }

    /**
     * 数据绑定
     *
     * @param holder   ViewHolder
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OddsTrendTableData data = items.get(position);
        int type = getItemViewType(position);

        // Uses the same type that onCreateViewHolder saw for this position, so each cast matches
        // the holder created there. A type with no case here, such as the empty row, is left
        // unbound.
        switch (type) {
            case OddsTrendTableData.TYPE_HEADER:
                bindHeader(((HeaderHolder) holder), data);
                break;
            case OddsTrendTableData.TYPE_TABLE_ROW:

                bindData(((DataHolder) holder), data);
                break;
            case OddsTrendTableData.TYPE_HANDICAP:
                bindNow(((NowHolder) holder), data);
                break;
        }
    }

    /**
     * 创建ViewHolder
     *
     * @param viewGroup 父布局
     * @param viewType  类型
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // Each case runs its setup method once here rather than in bind, because playType never
        // changes and recycled holders keep the visibility set at creation.
        switch (viewType) {
            case OddsTrendTableData.TYPE_HEADER:
                view = inflater.inflate(R.layout.item_odds_trend_lottery_header, viewGroup, false);
                holder = new HeaderHolder(view);
                setupHeader(((HeaderHolder) holder));
                break;

            case OddsTrendTableData.TYPE_TABLE_ROW:
                view = inflater.inflate(R.layout.item_odds_trend_lottery_data, viewGroup, false);
                holder = new DataHolder(view);
                setupDataColumns(((DataHolder) holder));
                break;
            case OddsTrendTableData.TYPE_HANDICAP:
                view = inflater.inflate(R.layout.item_odds_trend_lottery_now, viewGroup, false);
                holder = new NowHolder(view);
                setupNowColumns(((NowHolder) holder));
                break;
            default:
                // Fallback for any unrecognised type: a blank row painted in the divider color.
                view = inflater.inflate(R.layout.item_odds_trend_lottery_empty, viewGroup, false);
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.diver));
                holder = new EmptyHolder(view);
                break;
        }
        return holder;
    }

    /**
     * 设置头部
     *
     * @param holder ViewHolder
     */
    private void setupHeader(HeaderHolder holder) {
        // "ep" shows only the ep block. Every other type shows the an block, and "ou" also renames
        // its two columns to 大球 and 小球.
        if (TextUtils.equals(playType, "ep")) {
            holder.epLayout.setVisibility(View.VISIBLE);
            holder.anLayout.setVisibility(View.GONE);
        } else {
            holder.epLayout.setVisibility(View.GONE);
            holder.anLayout.setVisibility(View.VISIBLE);
            if(TextUtils.equals(playType, "ou")) {
                holder.anColumn1Tv.setText("大球");
                holder.anColumn2Tv.setText("小球");
            }
        }
    }

    /**
     * The middle column exists only for "ep"; other types remove the whole column layout with
     * GONE.
     */
    private void setupDataColumns(DataHolder holder) {
        if (TextUtils.equals(playType, "ep")) {
            holder.column2Layout.setVisibility(View.VISIBLE);
        } else {
            holder.column2Layout.setVisibility(View.GONE);
        }
    }

    private void setupNowColumns(NowHolder holder) {
        if (TextUtils.equals(playType, "ep")) {
            holder.column2Tv.setVisibility(View.VISIBLE);
        } else {
            holder.column2Tv.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定头部数据
     *
     * @param holder ViewHolder
     * @param data   数据
     */
    private void bindHeader(HeaderHolder holder, OddsTrendTableData data) {
        holder.timeTv.setText(data.getFstartdateStr());
        holder.leagueTv.setText(data.getFleaguename());
        holder.scoreTv.setText(data.getScore());

        // The league text and the left divider share one color, which SpanUtil picks from the
        // item's style with text_color_2 passed as the default.
        int defaultColor = ContextCompat.getColor(context, R.color.text_color_2);
        int color = SpanUtil.getStyleColor(data.getFstyle(), defaultColor);
        holder.mLeftDivider.setBackgroundColor(color);
        holder.leagueTv.setTextColor(color);

        holder.hostTv.setText(data.getFteamhname());
        holder.againstTv.setText(data.getFteamaname());

        List<String> panTitle = data.getPanTitle();
        // The handicap label is written only when panTitle has an entry, and it uses the first
        // one, so a title x shows as (x). With an empty list the view keeps its previous text.
        if (panTitle.size() > 0) {
            holder.anHandicapTv.setText("(" + panTitle.get(0) + ")");
        }

        // Tag and listener are reset on every bind, so a recycled header opens the match it now
        // shows.
        holder.topLayout.setTag(data);
        holder.topLayout.setOnClickListener(clickListener);
    }

    /**
     * 设置其他数据
     *
     * @param holder ViewHolder
     * @param data   数据
     */
    private void bindData(DataHolder holder, OddsTrendTableData data) {
        OddsTrendTableData.TableItem item = data.getTableItem();
        holder.typeNameTv.setText(item.getName());

        // Rows alternate by the item's own index, not the adapter position. Index 0 or 2 is white,
        // while index 3 gives 3 % 2 = 1 and the divider color; a negative odd index gives -1 and
        // also takes the divider color.
        if (item.getIndex() % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            holder.itemView.setBackgroundColor(dividerColor);
        }

        // Only the first entry of each pan list is shown. Empty lists clear the text.
        if (item.gethPanList().size() > 0) {
            OddsTrendTableData.PanListEntity panListEntity = item.gethPanList().get(0);
            holder.column1UpTv.setText(panListEntity.getUpCountTx());
            holder.column1DownTv.setText(panListEntity.getDownCountTx());
        } else {
            holder.column1UpTv.setText("");
            holder.column1DownTv.setText("");
        }

        // Column3 holds the a list, and column1 above holds the h list. Both are cleared when
        // empty, because holders are recycled and would otherwise show another row's counts.
        if (item.getaPanList().size() > 0) {
            OddsTrendTableData.PanListEntity panListEntity = item.getaPanList().get(0);
            holder.column3UpTv.setText(panListEntity.getUpCountTx());
            holder.column3DownTv.setText(panListEntity.getDownCountTx());
        } else {
            holder.column3UpTv.setText("");
            holder.column3DownTv.setText("");
        }

        // The c list feeds the middle column only for "ep", the only type whose middle column is
        // visible.
        if (TextUtils.equals(playType, "ep")) {
            if (item.getcPanList().size() > 0) {
                OddsTrendTableData.PanListEntity panListEntity = item.getcPanList().get(0);
                holder.column2UpTv.setText(panListEntity.getUpCountTx());
                holder.column2DownTv.setText(panListEntity.getDownCountTx());
            } else {
                holder.column2UpTv.setText("");
                holder.column2DownTv.setText("");
            }
        }
    }

    /**
     * 绑定当前数据
     *
     * @param holder ViewHolder
     * @param data   数据
     */
    private void bindNow(NowHolder holder, OddsTrendTableData data) {
        // The home, middle and away columns each take a value plus its asc direction flag from the
        // item.
        setColumnValue(holder.column1Tv, data.getHp(), data.getHasc());
        setColumnValue(holder.column2Tv, data.getCp(), data.getCasc());
        setColumnValue(holder.column3Tv, data.getAp(), data.getAasc());
    }

    /**
     * The text is always replaced, but the colors change only when asc is non-empty. Otherwise the
     * column keeps the colors it already had.
     */
    private void setColumnValue(TextView column, String value, String asc) {
        column.setText(value);

        if (TextUtils.isEmpty(asc)) {
            return;
        }

        int defaultBg = Color.TRANSPARENT;
        int defaultTextColor = neutralColor;
        int bg = 0;
        int textColor = 0;

        // asc "1" gives the up color with white text, and "-1" gives the down color with white
        // text. Any other string, such as "0", gives a transparent background with the neutral
        // text color. Every branch assigns both values, so the initial zeros are never applied.
        switch (asc) {
            case "1":
                bg = upColor;
                textColor = Color.WHITE;
                break;
            case "-1":
                bg = downColor;
                textColor = Color.WHITE;
                break;
            default:
                bg = defaultBg;
                textColor = defaultTextColor;
                break;
        }
        column.setBackgroundColor(bg);
        column.setTextColor(textColor);
    }

    /**
     * Row of current values. ButterKnife.bind fills its fields through the matching _ViewBinding
     * class when the holder is built.
     */
    static class NowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.odds_trend_top_type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.odds_trend_now_column1_tv)
        TextView column1Tv;
        @BindView(R.id.odds_trend_now_column2_tv)
        TextView column2Tv;
        @BindView(R.id.odds_trend_now_column3_tv)
        TextView column3Tv;

        NowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Table row holder; column2Layout is the only one of its layouts the adapter toggles.
     */
    static class DataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.odds_trend_top_type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.odds_trend_column1_up_tv)
        TextView column1UpTv;
        @BindView(R.id.odds_trend_column1_down_tv)
        TextView column1DownTv;
        @BindView(R.id.odds_trend_column1_layout)
        LinearLayoutCompat column1Layout;
        @BindView(R.id.odds_trend_column2_up_tv)
        TextView column2UpTv;
        @BindView(R.id.odds_trend_column2_down_tv)
        TextView column2DownTv;
        @BindView(R.id.odds_trend_column2_layout)
        LinearLayoutCompat column2Layout;
        @BindView(R.id.odds_trend_column3_up_tv)
        TextView column3UpTv;
        @BindView(R.id.odds_trend_column3_down_tv)
        TextView column3DownTv;
        @BindView(R.id.odds_trend_column3_layout)
        LinearLayoutCompat column3Layout;

        DataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder with no bound views, used for unknown view types and never passed to a bind method.
     */
    private static class EmptyHolder extends RecyclerView.ViewHolder {
        EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Header holder. setupHeader sets its block visibility once, and bindHeader refills the texts,
     * colors, tag and listener on every bind.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.odds_trend_lottery_time_tv)
        TextView timeTv;
        @BindView(R.id.odds_trend_lottery_league_tv)
        TextView leagueTv;
        @BindView(R.id.odds_trend_lottery_score_tv)
        TextView scoreTv;
        @BindView(R.id.odds_trend_lottery_host_tv)
        TextView hostTv;
        @BindView(R.id.odds_trend_lottery_against_tv)
        TextView againstTv;
        @BindView(R.id.odds_trend_top_layout)
        RelativeLayout topLayout;
        @BindView(R.id.odds_trend_ep_layout)
        LinearLayoutCompat epLayout;
        @BindView(R.id.odds_trend_ep_type_name_tv)
        TextView epTypeNameTv;
        @BindView(R.id.odds_trend_ep_column1_tv)
        TextView epColumn1Tv;
        @BindView(R.id.odds_trend_ep_column2_tv)
        TextView epColumn2Tv;
        @BindView(R.id.odds_trend_ep_column3_tv)
        TextView epColumn3Tv;
        @BindView(R.id.odds_trend_an_layout)
        LinearLayoutCompat anLayout;
        @BindView(R.id.odds_trend_top_an_name_tv)
        TextView anNameTv;
        @BindView(R.id.odds_trend_an_column1_tv)
        TextView anColumn1Tv;
        @BindView(R.id.odds_trend_an_column2_tv)
        TextView anColumn2Tv;
        @BindView(R.id.odds_trend_an_handicap_tv)
        TextView anHandicapTv;
        @BindView(R.id.odds_trend_lottery_left_divider)
        View mLeftDivider;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
