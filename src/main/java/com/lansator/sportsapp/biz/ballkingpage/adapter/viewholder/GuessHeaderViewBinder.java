/*
 * Renders one match row of a betting list and turns taps on its odds cells into bet selections.
 * onBindViewHolder takes up to four odds entries from the match's first company and fills the text
 * cells. It uses the match's isShowDg flag to decide which entry feeds the home/away/draw cells,
 * then hands the entries, company, adapter and listener to the view holder. The holder keeps that
 * state so its click handler can store the tapped cell id on the match, ask the adapter to redraw
 * the row, and build a MatchOddsItem for the BetSelectListener. A popup opened from the title area
 * flips isShowDg, which the next bind reads.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.MatchOddsItem;
import com.lansator.sportsapp.biz.ballkingpage.ui.DanGuanPop;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.TriangleView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Delegate for MatchListEntity items. The adapter given to the constructor is the one notified
 * when a row is tapped, and listener must be set before a tap for the selection to be reported.
 */
public class GuessHeaderViewBinder extends AdapterDelegate<LaunchBstModel.MatchListEntity, GuessHeaderViewBinder.GuessHeaderVH> {
    /**
     * Type codes matched against each odds entry's getType. Entries of any other type are ignored,
     * and when two entries share a type, the later one in the list wins.
     */
    private static final String TYPE_AN = "an";
    private static final String TYPE_OU = "ou";
    private static final String TYPE_CP = "cp";
    private static final String TYPE_CP_RQ = "cpRq";
    /**
     * Formats start times as month-day and 24-hour time. One instance serves every bind of this
     * delegate.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Passed to each holder in bindMatch and notified on taps; this is not the adapter argument
     * that onBindViewHolder receives.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Copied into the holder on each bind, so a listener set later reaches a row only after that
     * row is bound again.
     */
    public BetSelectListener listener;

    public GuessHeaderViewBinder(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINESE);
    }

    @Override
    public GuessHeaderVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.item_guess_header, parent, false);
        return new GuessHeaderVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, LaunchBstModel.MatchListEntity matchListEntity, RecyclerView.Adapter adapter, GuessHeaderVH holder, int position) {
        holder.itemView.setTag(true);
        holder.timeTv.setText(dateFormat.format(matchListEntity.getStartDate()));
        holder.homeNameTv.setText(matchListEntity.getTeamHName());
        holder.awayNameTv.setText(matchListEntity.getTeamAName());

        // Only the first company in the list feeds the row; when the list is null or empty, all
        // four odds stay null and the size and over/under cells are cleared.
        List<LaunchBstModel.CompanysData> companysDataList = matchListEntity.getCompanys();

        LaunchBstModel.CompanysData.OddsListEntity sizeOdd = null;
        LaunchBstModel.CompanysData.OddsListEntity odds = null;
        LaunchBstModel.CompanysData.OddsListEntity singleOdds = null;
        LaunchBstModel.CompanysData.OddsListEntity dgOdds = null;
        LaunchBstModel.CompanysData companyData = null;
        if (companysDataList != null && !companysDataList.isEmpty()) {
            companyData = companysDataList.get(0);
            List<LaunchBstModel.CompanysData.OddsListEntity> oddsListEntities = companyData.getOddsList();

            if (oddsListEntities != null && !oddsListEntities.isEmpty()) {
                for (LaunchBstModel.CompanysData.OddsListEntity oddsListEntity : oddsListEntities) {
                    switch (oddsListEntity.getType()) {
                        case TYPE_AN:
                            sizeOdd = oddsListEntity;
                            break;
                        case TYPE_OU:
                            odds = oddsListEntity;
                            break;
                        case TYPE_CP:
                            singleOdds = oddsListEntity;
                            break;
                        case TYPE_CP_RQ:
                            dgOdds = oddsListEntity;
                            break;
                    }
                }
            }
        }

        // Without an entry of type "an", the three cells are cleared so that a recycled row does
        // not keep another match's numbers.
        if (sizeOdd != null) {
            holder.sizeTv.setText(sizeOdd.getConcede());
            holder.homeSizeTv.setText(sizeOdd.getHOdds());
            holder.awaySizeTv.setText(sizeOdd.getAOdds());
        } else {
            holder.sizeTv.setText("");
            holder.homeSizeTv.setText("");
            holder.awaySizeTv.setText("");
        }
        // The home and away over/under cells get fixed prefixes before the odds; without an entry
        // of type "ou", all three cells are cleared.
        if (odds != null) {
            holder.oddsTv.setText(odds.getConcede());
            holder.homeOddsTv.setText("大" + odds.getHOdds());
            holder.awayOddsTv.setText("小" + odds.getAOdds());
        } else {
            holder.oddsTv.setText("");
            holder.homeOddsTv.setText("");
            holder.awayOddsTv.setText("");
        }

        // Only one entry fills the lower row: singleOdds in single mode, dgOdds otherwise. If the
        // chosen entry is missing, the cells keep their old text, but the row is then hidden by
        // the visibility check below.
        final boolean isShowDg = matchListEntity.isShowDg();
        if (isShowDg && singleOdds != null) {
            bindDgOdds(holder, singleOdds);
        }

        if (!isShowDg && dgOdds != null) {
            bindDgOdds(holder, dgOdds);
        }

        // the single-bet row is only shown when both kinds of odds are available
        final boolean show = singleOdds != null && dgOdds != null;

        // The title layout hides together with the row, so the mode popup can't be opened while
        // either entry is missing.
        holder.dgLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        holder.dgTitleLayout.setVisibility(show ? View.VISIBLE : View.GONE);

        holder.dgTitleTv.setText(matchListEntity.isShowDg()?"单关":"让球");

        // The holder needs the company and all four entries for buildBetChoice. They are set on
        // every bind because holders are recycled between matches.
        holder.setCompany(companyData);
        // Argument order must match setOdds: size, over/under, single, then concede entry.
        holder.setOdds(sizeOdd, odds, singleOdds, dgOdds);

        // Passes the adapter held by this delegate, not the adapter parameter of this method.
        holder.bindMatch(this.adapter, matchListEntity, listener);

        // Runs after the texts are set and reads the selected id stored on the entity. An id of 0,
        // stored on a mode switch, matches none of the cells.
        updateSelection(holder, matchListEntity);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof LaunchBstModel.MatchListEntity;
    }

    /**
     * Each of the seven tappable cells is selected only when its id equals the stored id, so at
     * most one cell of the row is highlighted.
     */
    private void updateSelection(GuessHeaderVH holder, LaunchBstModel.MatchListEntity matchListEntity) {
        final int tvId = matchListEntity.getSelectedOddsTvId();
        holder.homeSizeTv.setSelected(holder.homeSizeTv.getId() == tvId);
        holder.awaySizeTv.setSelected(holder.awaySizeTv.getId() == tvId);
        holder.homeOddsTv.setSelected(holder.homeOddsTv.getId() == tvId);
        holder.awayOddsTv.setSelected(holder.awayOddsTv.getId() == tvId);
        holder.homeDgTv.setSelected(holder.homeDgTv.getId() == tvId);
        holder.awayDgTv.setSelected(holder.awayDgTv.getId() == tvId);
        holder.drawDgTv.setSelected(holder.drawDgTv.getId() == tvId);
    }

    /**
     * Fills the concede cell and the home, away and draw cells, each prefixed with fixed text. It
     * is called with either the single entry or the concede entry, despite the parameter name.
     */
    private void bindDgOdds(GuessHeaderVH holder, LaunchBstModel.CompanysData.OddsListEntity singleOdds) {
        holder.dgTv.setText(singleOdds.getConcede());
        holder.homeDgTv.setText("主胜" + singleOdds.getHOdds());
        holder.awayDgTv.setText("客胜" + singleOdds.getAOdds());
        holder.drawDgTv.setText("平" + singleOdds.getDOdds());
    }

    public void setListener(BetSelectListener listener) {
        this.listener = listener;
    }

    static class GuessHeaderVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.size_tv)
        TextView sizeTv;
        @BindView(R.id.odds_tv)
        TextView oddsTv;
        @BindView(R.id.dg_tv)
        TextView dgTv;
        @BindView(R.id.home_name_tv)
        TextView homeNameTv;
        @BindView(R.id.home_size_tv)
        TextView homeSizeTv;
        @BindView(R.id.home_odds_tv)
        TextView homeOddsTv;
        @BindView(R.id.home_dg_tv)
        TextView homeDgTv;
        @BindView(R.id.away_name_tv)
        TextView awayNameTv;
        @BindView(R.id.away_size_tv)
        TextView awaySizeTv;
        @BindView(R.id.away_odds_tv)
        TextView awayOddsTv;
        @BindView(R.id.away_dg_tv)
        TextView awayDgTv;
        @BindView(R.id.draw_dg_tv)
        TextView drawDgTv;

        @BindView(R.id.dg_layout)
        LinearLayout dgLayout;

        @BindView(R.id.dg_title_ll)
        LinearLayout dgTitleLayout;
        @BindView(R.id.dg_title_tv)
        TextView dgTitleTv;
        @BindView(R.id.triangle_view)
        TriangleView triangleView;

        /**
         * The seven cells that react to taps. It is built after binding so that it holds the bound
         * views rather than nulls.
         */
        private TextView[] selectableViews;

        /**
         * Set by onBindViewHolder through bindMatch, setCompany and setOdds, and read by onClick
         * and buildBetChoice; null until the first bind.
         */
        private LaunchBstModel.MatchListEntity matchEntity;
        private LaunchBstModel.CompanysData company;
        private BetSelectListener listener;
        private RecyclerView.Adapter adapter;
        LaunchBstModel.CompanysData.OddsListEntity sizeOdds;
        LaunchBstModel.CompanysData.OddsListEntity ouOdds;
        LaunchBstModel.CompanysData.OddsListEntity singleOdds;
        LaunchBstModel.CompanysData.OddsListEntity concedeOdds;
        /**
         * Created on the first title tap and reused afterwards, so its width comes from the
         * title's width at that first tap.
         */
        private DanGuanPop danGuanPop;

        public GuessHeaderVH(View itemView) {
            super(itemView);
            // Must run before the array below is built, since the fields are null until bound.
            ButterKnife.bind(this, itemView);
            selectableViews = new TextView[]{
                    homeSizeTv,
                    awaySizeTv,
                    homeOddsTv,
                    awayOddsTv,
                    homeDgTv,
                    awayDgTv,
                    drawDgTv
            };
            for (TextView selectableView : selectableViews) {
                selectableView.setOnClickListener(this);
            }
            // This holder is also given to the popup as its click listener, so onClick dispatches
            // on view id across the row's cells and the popup's items.
            dgTitleLayout.setOnClickListener(this);
        }

        public void bindMatch(RecyclerView.Adapter adapter, LaunchBstModel.MatchListEntity matchListEntity, BetSelectListener listener) {
            this.listener = listener;
            this.adapter = adapter;
            this.matchEntity = matchListEntity;
        }

        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.dg_title_ll) {
                if (danGuanPop == null) {
                    int offset = (int) ViewSizeUtil.dipToPx(v.getContext(), 24.0F);
                    danGuanPop = new DanGuanPop(v.getContext(), v.getWidth() + offset);
                }
                // Set before each show so the popup's item taps route to the holder currently
                // showing it.
                danGuanPop.setClickListener(this);
                danGuanPop.showAsDropDown(v);
                danGuanPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        triangleView.setDirection(2);
                    }
                });
                triangleView.setDirection(2);
            } else if (id == R.id.dan_guan_tv) {
                // The stored selection is cleared only when the mode actually changes, because a
                // selected home/away/draw cell would then point at the other entry.
                // notifyItemChanged rebinds the row to refresh labels and visibility.
                if(!matchEntity.isShowDg()){
                    matchEntity.setSelectedOddsTvId(0);
                }
                matchEntity.setShowDg(true);
                triangleView.setDirection(4);
                adapter.notifyItemChanged(getAdapterPosition());
                danGuanPop.dismiss();
            } else if (id == R.id.odds_tv) {
                // Same as the branch above, but it leaves single mode and clears the selection
                // only when the mode was single.
                if(matchEntity.isShowDg()){
                    matchEntity.setSelectedOddsTvId(0);
                }
                matchEntity.setShowDg(false);
                triangleView.setDirection(4);
                adapter.notifyItemChanged(getAdapterPosition());
                danGuanPop.dismiss();
            } else if(id == R.id.home_size_tv
                    || id == R.id.away_size_tv
                    || id == R.id.home_odds_tv
                    || id == R.id.away_odds_tv
                    || id == R.id.home_dg_tv
                    || id == R.id.away_dg_tv
                    || id == R.id.draw_dg_tv){
                // The selection is stored and the row redrawn before the checks below, so the cell
                // is highlighted even when no listener is set or no bet can be built.
                matchEntity.setSelectedOddsTvId(v.getId());
                adapter.notifyItemChanged(getAdapterPosition());

                if (matchEntity == null
                        || matchEntity.getCompanys() == null
                        || matchEntity.getCompanys().isEmpty()
                        || listener == null) {
                    return;
                }

                // A tapped cell whose entry is missing yields a choice with null odds, and nothing
                // is reported.
                BetChoice betChoice = buildBetChoice(v.getId());
                if (betChoice.getOdds() == null) {
                    return;
                }
                MatchOddsItem item = new MatchOddsItem(matchEntity, matchEntity.getCompanys().get(0), betChoice.getOdds(), 1);
                item.setLabel(betChoice.getLabel());
                item.setSubtitle(betChoice.getParams());
                item.setTitle(betChoice.getType());
                item.setExtra(betChoice.getValue());

                listener.onBetSelected(item);
            }
        }
        
        /**
         * Maps the tapped cell id to a label, a params string, a type code and a value taken from
         * the matching entry. params is the side code (1 for home, -1 for away, 0 for draw), then
         * the odds, then the company name for size and over/under cells or fixed text for the
         * home/away/draw cells. Example: a home size tap with HOdds "0.95" and company name "X"
         * gives params "1,0.95,X", value "0.95" and type "6".
         */
        private BetChoice buildBetChoice(int id) {
            BetChoice choice = new BetChoice();
            
            LaunchBstModel.CompanysData.OddsListEntity odds = null;
            // If the id matches no branch, these empty defaults are stored and odds stays null, so
            // the caller returns.
            String label = "", value = "", type = "";
            StringBuilder params = new StringBuilder();
            
            // Every branch returns an empty choice when the tapped cell has no odds.
            if (id == R.id.home_size_tv) {
                odds = this.sizeOdds;
                if (odds == null) {
                    return choice;
                }
                label = "主" + sizeOdds.getHOdds();
                
                params.append("1")
                        .append(",")
                        .append(odds.getHOdds())
                        .append(",")
                        .append(company.getCompanyName());
            
                value = odds.getHOdds();
                type = "6";
            } else if (id == R.id.away_size_tv) {
                odds = this.sizeOdds;
                if (odds == null) {
                    return choice;
                }
                label = "客" + sizeOdds.getAOdds();
            
                params.append("-1")
                        .append(",")
                        .append(sizeOdds.getAOdds())
                        .append(",")
                        .append(company.getCompanyName());
            
                value = odds.getAOdds();
                type = "6";
            } else if (id == R.id.home_odds_tv) {
                odds = this.ouOdds;
                if (odds == null) {
                    return choice;
                }
                label = "大" + ouOdds.getHOdds();
                
                params.append("1")
                        .append(",")
                        .append(odds.getHOdds())
                        .append(",")
                        .append(company.getCompanyName());
                
                value = odds.getHOdds();
                type = "5";
            } else if (id == R.id.away_odds_tv) {
                odds = this.ouOdds;
                if (odds == null) {
                    return choice;
                }
                label = "小" + ouOdds.getAOdds();
                
                params.append("-1")
                        .append(",")
                        .append(ouOdds.getAOdds())
                        .append(",")
                        .append(company.getCompanyName());
                
                value = odds.getAOdds();
                type = "5";
            } else if (id == R.id.home_dg_tv) {
                final boolean showDg = matchEntity.isShowDg();

                // The mode picks the same entry that bindDgOdds displayed, so the reported odds
                // match what the user saw.
                odds = showDg ? this.singleOdds : this.concedeOdds;

                if (odds == null) {
                    return choice;
                }

                // The bracket holds "0" in single mode and the entry's concede otherwise. Example:
                // concede "-1" with HOdds "2.10" gives the prefix followed by "(-1)2.10".
                label = String.format("主胜(%s)%s", showDg ? "0" : odds.getConcede(), odds.getHOdds());

                params.append("1")
                        .append(",")
                        .append(odds.getHOdds())
                        .append(",")
                        .append("竞彩");

                value = odds.getHOdds();
                type = "1";
            } else if (id == R.id.away_dg_tv) {
                final boolean showDg = matchEntity.isShowDg();

                odds = showDg ? this.singleOdds : this.concedeOdds;

                if (odds == null) {
                    return choice;
                }

                label = String.format("客胜(%s)%s", showDg ? "0" : odds.getConcede(), odds.getAOdds());

                params.append("-1")
                        .append(",")
                        .append(odds.getAOdds())
                        .append(",")
                        .append("竞彩");

                value = odds.getAOdds();
                type = "1";
            } else if (id == R.id.draw_dg_tv) {
                final boolean showDg = matchEntity.isShowDg();

                odds = showDg ? this.singleOdds : this.concedeOdds;

                if (odds == null) {
                    return choice;
                }

                label = String.format("平(%s)%s", showDg ? "0" : odds.getConcede(), odds.getDOdds());

                params.append("0")
                        .append(",")
                        .append(odds.getDOdds())
                        .append(",")
                        .append("竞彩");

                value = odds.getDOdds();
                type = "1";
            }

            // Reached for every matched branch whose entry exists.
            choice.setOdds(odds);
            choice.setLabel(label);
            choice.setParams(params.toString());
            choice.setType(type);
            choice.setValue(value);

            return choice;
        }

        /**
         * Stores the fourth entry as concedeOdds, which buildBetChoice uses for the home/away/draw
         * cells outside single mode.
         */
        public void setOdds(LaunchBstModel.CompanysData.OddsListEntity sizeOdds, LaunchBstModel.CompanysData.OddsListEntity ouOdds, LaunchBstModel.CompanysData.OddsListEntity singleOdds, LaunchBstModel.CompanysData.OddsListEntity dgOdds) {
            this.sizeOdds = sizeOdds;
            this.ouOdds = ouOdds;
            this.singleOdds = singleOdds;
            this.concedeOdds = dgOdds;
        }

        public void setCompany(LaunchBstModel.CompanysData company) {
            this.company = company;
        }
    }

    /**
     * Result of buildBetChoice; null odds means there is no bet to report.
     */
    private static class BetChoice {
        private LaunchBstModel.CompanysData.OddsListEntity odds;

        private String label;
        private String params;
        private String type;
        private String value;
        private boolean flag;

        public LaunchBstModel.CompanysData.OddsListEntity getOdds() {
            return odds;
        }

        public String getLabel() {
            return label;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setOdds(LaunchBstModel.CompanysData.OddsListEntity odds) {
            this.odds = odds;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public String getParams() {
            return params;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * Receives one MatchOddsItem per successful tap on an odds cell.
     */
    public interface BetSelectListener {
        void onBetSelected(MatchOddsItem item);
    }
}
