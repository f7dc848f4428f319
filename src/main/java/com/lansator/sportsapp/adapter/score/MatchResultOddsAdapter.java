/*
 * Shows match odds in one RecyclerView list of mixed Object items and picks the row kind from the
 * runtime class of each item. String items become section headers, and in-play odds log entries
 * become odds rows. Per-match handicap entries become odds cards with a push switch and a tab
 * strip, and their parent objects become a purchase banner. Integer items name their own row type,
 * such as a spacer or error row. getItemViewType maps an item to a type, onCreateViewHolder
 * inflates the matching holder, and bindItem fills that holder from the same item. Taps on the
 * switch and the buy layout go to the item listener from the base adapter, while tab changes on a
 * card go to the registered OnOddsActionListener.
 */
package com.lansator.sportsapp.adapter.score;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.dataActuary.ChangeHandicapOddsItemAdapter;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapSingleOdds;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.score.MatchRunOddsLog;
import com.lansator.sportsapp.simplelistener.EmptyIVH;
import com.lansator.sportsapp.simplelistener.ErrorIVH;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.BuyDataActuaryLayout;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import java.util.List;

public class MatchResultOddsAdapter extends SimpleRecyclerAdapter<IViewHolder, Object> {

    /**
     * Integer items equal to TYPE_TITLE, TYPE_ERROR or TYPE_SPACE are returned unchanged as their
     * view type; TYPE_ERROR and TYPE_SPACE rows can only come from such Integer items.
     */
    public final static int TYPE_TITLE = 1;
    private static final int TYPE_ODDS = 2;
    public final static int TYPE_ERROR = 3;
    public static final int TYPE_SPACE = 4;
    private static final int TYPE_CHANGE_ODDS = 5;
    private static final int TYPE_CHANGE_ODDS_BUY = 6;

    private int teamBgColor, transparentColor;

    /**
     * Receives tab changes from odds cards; it may stay null, in which case tab selections are
     * ignored.
     */
    private OnOddsActionListener oddsActionListener;

    /**
     * Resolves both colors once from the context's resources.
     */
    public MatchResultOddsAdapter(Context context) {
        super(context);
        teamBgColor = context.getResources().getColor(R.color.team_bg);
        transparentColor = context.getResources().getColor(R.color.transparent);
    }

    /**
     * Decides the row type with instanceof checks in the order written. An Integer item is its own
     * type, so adding Integer 4 yields TYPE_SPACE. A null or unrecognised item yields -1, which
     * onCreateViewHolder turns into an EmptyIVH through its default branch.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item == null) {
            return -1;
        }

        if (item instanceof String) {
            return TYPE_TITLE;
        } else if (item instanceof MatchRunOddsLog.DataBean.LogsBean) {
            return TYPE_ODDS;
        } else if (item instanceof Integer) {
            return (int) item;
        } else if (item instanceof ChangeHandicapSingleOdds.DataBeanX.DataBean) {
            return TYPE_CHANGE_ODDS;
        } else if (item instanceof ChangeHandicapSingleOdds.DataBeanX) {
            return TYPE_CHANGE_ODDS_BUY;
        }

        return -1;
    }

    /**
     * TYPE_ERROR is the only type that builds its holder from the context alone, without inflating
     * a layout. Any other unlisted type, including -1 and an Integer item not named here, gets an
     * EmptyIVH.
     */
    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder holder;
        switch (viewType) {
            case TYPE_TITLE:
                View v = inflater.inflate(R.layout.item_match_result_odds_type, parent, false);
                holder = new OddsTitleVH(v);
                break;
            case TYPE_ODDS:
                v = inflater.inflate(R.layout.item_match_result_odds_content, parent, false);
                holder = new OddsVH(v);
                break;
            case TYPE_SPACE:
                v = inflater.inflate(R.layout.item_match_result_odds_space, parent, false);
                holder = new SpaceVH2(v);
                break;
            case TYPE_ERROR:
                holder = new ErrorIVH(getContext());
                break;
            case TYPE_CHANGE_ODDS:
                v = inflater.inflate(R.layout.item_match_result_change_match_odds, parent, false);
                holder = new ChangeMatchOddsVH(v);
                break;
            case TYPE_CHANGE_ODDS_BUY:
                v = inflater.inflate(R.layout.item_match_result_change_match_odds_buy, parent, false);
                holder = new ChangeMatchOddsBuyVH(v);
                break;
            default:
                holder = new EmptyIVH(getContext());
                break;
        }

        return holder;
    }

    /**
     * Fills a holder according to its class and re-reads the item at the position. Holders with no
     * branch here, such as SpaceVH2, ErrorIVH and EmptyIVH, are left as they were created.
     */
    @Override
    public void bindItem(IViewHolder holder, int position, View.OnClickListener itemListener) {
        if (holder == null) {
            return;
        }

        Object item = getItem(position);

        if (item == null) {
            return;
        }

        if (holder instanceof OddsTitleVH) {
            OddsTitleVH oddsTitleVH = (OddsTitleVH) holder;
            String model = (String) getItem(position);
            oddsTitleVH.oddsTypeTv.setText(model);

        } else if (holder instanceof OddsVH) {
            OddsVH oddsVH = (OddsVH) holder;
            MatchRunOddsLog.DataBean.LogsBean model = (MatchRunOddsLog.DataBean.LogsBean) getItem(position);

            // The game minute is followed by an apostrophe, so a value of 45 shows as 45'.
            oddsVH.timeTv.setText(String.format("%s'", model.getGameTime()));

            // A 0x prefix is swapped for # so that Color.parseColor accepts the value, e.g.
            // 0xFF3300 becomes #FF3300. A missing or malformed color is caught and printed, and
            // the background is left as it was.
            try {
                oddsVH.timeTv.setBackgroundColor(Color.parseColor(model.getColor().replace("0x", "#")));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The home score comes first, so scores 2 and 1 give 2-1.
            oddsVH.scoreTv.setText(String.format("%s-%s", model.gethScore(), model.getaScore()));
            oddsVH.kpTv1.setText(model.gethFirstp());
            oddsVH.kpTv2.setText(model.getcFirstp());
            oddsVH.kpTv3.setText(model.getaFirstp());
            oddsVH.jsTv1.setText(model.getHp());
            oddsVH.jsTv2.setText(model.getCp());
            oddsVH.jsTv3.setText(model.getAp());

        } else if (holder instanceof ChangeMatchOddsVH) {
            final ChangeMatchOddsVH changeVh = (ChangeMatchOddsVH) holder;

            if (item instanceof ChangeHandicapSingleOdds.DataBeanX.DataBean) {

                ChangeHandicapSingleOdds.DataBeanX.DataBean data = (ChangeHandicapSingleOdds.DataBeanX.DataBean) item;

                // An fstyle color that cannot be parsed is ignored, and the divider keeps its
                // previous background.
                try {
                    changeVh.leftDivider.setBackgroundColor(Color.parseColor(data.getFstyle()));
                } catch (Exception ex) {

                }

                // Passes the pan list to the card's nested list adapter through replaceItems.
                changeVh.setPanList(data.getPanList());

                // The switch mirrors the item's push flag; bindItemWithPayloads refreshes this
                // same state on its own.
                changeVh.switchView.setOpened(data.isHasPush());

                changeVh.startTimeTv.setText(data.getFstartdateStr());
                changeVh.leagueTv.setText(data.getFleaguename());
                changeVh.homeTeamNameTv.setText(data.getFteamhname());
                changeVh.awayTeamNameTv.setText(data.getFteamaname());

                // The title shows the score only when the status differs from the literal checked
                // here; otherwise it reads VS. For example, a different status with scores 3 and 0
                // gives 3-0.
                boolean isOpen = !TextUtils.equals("未", data.getStatus());
                changeVh.titleScoreTv.setText(isOpen ? String.format("%s-%s", data.getHscore(), data.getAscore()) : "VS");

                // The separate score views are filled whatever the status is.
                changeVh.hScoreTv.setText(data.getHscore());
                changeVh.aScoreTv.setText(data.getAscore());

                // Each of the four groups is filled only when present. A null group clears its
                // text so a recycled holder shows nothing from another item.
                ChangeHandicapSingleOdds.DataBeanX.DataBean.HaBean haBean = data.gethMax();
                if (haBean != null) {
                    changeVh.hmaxHpTv.setText(haBean.getHp());
                    changeVh.hmaxCpTv.setText(haBean.getCp());
                    changeVh.hmaxApTv.setText(haBean.getAp());
                } else {
                    changeVh.hmaxHpTv.setText("");
                    changeVh.hmaxCpTv.setText("");
                    changeVh.hmaxApTv.setText("");
                }

                haBean = data.gethMin();
                if (haBean != null) {
                    changeVh.hminHpTv.setText(haBean.getHp());
                    changeVh.hminCpTv.setText(haBean.getCp());
                    changeVh.hminApTv.setText(haBean.getAp());
                } else {
                    changeVh.hminHpTv.setText("");
                    changeVh.hminCpTv.setText("");
                    changeVh.hminApTv.setText("");
                }

                haBean = data.getaMax();
                if (haBean != null) {
                    changeVh.amaxHpTv.setText(haBean.getHp());
                    changeVh.amaxCpTv.setText(haBean.getCp());
                    changeVh.amaxApTv.setText(haBean.getAp());
                } else {
                    changeVh.amaxHpTv.setText("");
                    changeVh.amaxCpTv.setText("");
                    changeVh.amaxApTv.setText("");
                }

                haBean = data.getaMin();
                if (haBean != null) {
                    changeVh.aminHpTv.setText(haBean.getHp());
                    changeVh.aminCpTv.setText(haBean.getCp());
                    changeVh.aminApTv.setText(haBean.getAp());
                } else {
                    changeVh.aminHpTv.setText("");
                    changeVh.aminCpTv.setText("");
                    changeVh.aminApTv.setText("");
                }

                // The listener is set again on every bind and captures this holder. Its position
                // parameter shadows bindItem's position: it is the value the strip reports, not
                // the adapter position.
                changeVh.pagerTitle.setOnPageSelectListener(new PagerTitleStrip.OnPageSelectListener() {
                    @Override
                    public void onPageSelected(int position) {
                        if (null != oddsActionListener)
                            oddsActionListener.onOddsAction(position, changeVh, MatchResultOddsAdapter.this);
                    }
                });
                // Switch taps go to the base adapter's item listener rather than to
                // oddsActionListener.
                changeVh.switchView.setOnClickListener(itemListener);
            }
        } else if (holder instanceof ChangeMatchOddsBuyVH) {
            ChangeMatchOddsBuyVH vh = (ChangeMatchOddsBuyVH) holder;

            // The click is wired before the item check, so the buy layout reaches the item
            // listener even when the item has no buy info.
            vh.buyLl.setOnClickListener(itemListener);

            if (item instanceof ChangeHandicapSingleOdds.DataBeanX) {
                DataActuaryBuyInfo buyInfo = ((ChangeHandicapSingleOdds.DataBeanX) item).getBuyInfo();
                // Only a non-empty image URL is applied to the layout.
                if (null != buyInfo && !TextUtils.isEmpty(buyInfo.getImg())) {
                    vh.buyLl.setImageUrl(buyInfo.getImg());
                }
            }
        }
    }

    /**
     * With no payloads, the base implementation handles the full bind. With payloads, only an odds
     * card reacts: if the first payload is a handicap entry it sets the switch state. Any further
     * payloads and all other holder kinds are ignored.
     */
    @Override
    public void bindItemWithPayloads(IViewHolder holder, int position, View.OnClickListener itemListener, List<Object> payloads) {
        if (null == payloads || payloads.isEmpty()) {
            super.bindItemWithPayloads(holder, position, itemListener, payloads);
            return;
        }

        if (null != holder && holder instanceof ChangeMatchOddsVH) {
            ChangeMatchOddsVH vh = (ChangeMatchOddsVH) holder;
            Object data = payloads.get(0);
            if (null != data && (data instanceof ChangeHandicapSingleOdds.DataBeanX.DataBean)) {
                ChangeHandicapSingleOdds.DataBeanX.DataBean d = (ChangeHandicapSingleOdds.DataBeanX.DataBean) data;
                vh.switchView.setOpened(d.isHasPush());
            }
        }
    }

    /**
     * The field is read on each tab selection, so replacing it also affects cards that are already
     * bound.
     */
    public void setOddsActionListener(OnOddsActionListener oddsActionListener) {
        this.oddsActionListener = oddsActionListener;
    }

    /**
     * Receives the position reported by a card's tab strip, together with that card's holder and
     * this adapter.
     */
    public interface OnOddsActionListener {
        void onOddsAction(int position, ChangeMatchOddsVH holder, MatchResultOddsAdapter adapter);
    }

    /**
     * Header row holding one text view, which bindItem fills with the String item.
     */
    public static class OddsTitleVH extends IViewHolder {

        @BindView(R.id.odds_type_tv)
        TextView oddsTypeTv;

        public OddsTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Odds card row. Its nested horizontal list and its two-tab strip are set up once in the
     * constructor, so a rebind only changes the data.
     */
    public static class ChangeMatchOddsVH extends IViewHolder {
        @BindView(R.id.left_divider)
        View leftDivider;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.h_time_tv)
        TextView hTimeTv;
        @BindView(R.id.h_score_tv)
        TextView hScoreTv;
        @BindView(R.id.hmax_hp_tv)
        TextView hmaxHpTv;
        @BindView(R.id.hmax_cp_tv)
        TextView hmaxCpTv;
        @BindView(R.id.hmax_ap_tv)
        TextView hmaxApTv;
        @BindView(R.id.hmin_hp_tv)
        TextView hminHpTv;
        @BindView(R.id.hmin_cp_tv)
        TextView hminCpTv;
        @BindView(R.id.hmin_ap_tv)
        TextView hminApTv;
        @BindView(R.id.a_time_tv)
        TextView aTimeTv;
        @BindView(R.id.a_score_tv)
        TextView aScoreTv;
        @BindView(R.id.amax_hp_tv)
        TextView amaxHpTv;
        @BindView(R.id.amax_cp_tv)
        TextView amaxCpTv;
        @BindView(R.id.amax_ap_tv)
        TextView amaxApTv;
        @BindView(R.id.amin_hp_tv)
        TextView aminHpTv;
        @BindView(R.id.amin_cp_tv)
        TextView aminCpTv;
        @BindView(R.id.amin_ap_tv)
        TextView aminApTv;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.home_team_name_tv)
        TextView homeTeamNameTv;
        @BindView(R.id.title_score_tv)
        TextView titleScoreTv;
        @BindView(R.id.away_team_name_tv)
        TextView awayTeamNameTv;
        @BindView(R.id.switch_view)
        public SwitchView switchView;
        @BindView(R.id.pager_title)
        PagerTitleStrip pagerTitle;

        /**
         * Owned by this holder and set once as the nested list's adapter; setPanList swaps its
         * items on each bind.
         */
        private ChangeHandicapOddsItemAdapter oddsItemAdapter;

        /**
         * ButterKnife.bind must run first, because the lines after it use recyclerView and
         * pagerTitle.
         */
        ChangeMatchOddsVH(View v) {
            super(v);
            ButterKnife.bind(this, v);
            oddsItemAdapter = new ChangeHandicapOddsItemAdapter(v.getContext());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(oddsItemAdapter);

            pagerTitle.setCanCancelState(false);
            // The strip gets two fixed titles and starts on tab 0.
            pagerTitle.setTitles(new String[]{"让球", "大小"});
            pagerTitle.setCurrentTab(0);
            // The strip takes half the screen width, e.g. 540 for a width of 1080. This needs the
            // layout params that inflation from XML provides.
            pagerTitle.getLayoutParams().width = (int) (ViewSizeUtil.getAppScreenWidth(v.getContext()) * 0.5f);
        }

        public void setPanList(List<ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> panList) {
            if (null != oddsItemAdapter)
                oddsItemAdapter.replaceItems(panList);
        }
    }

    /**
     * Purchase banner row; bindItem wires its layout to the item listener and sets its image.
     */
    static class ChangeMatchOddsBuyVH extends IViewHolder {

        @BindView(R.id.buy_ll)
        BuyDataActuaryLayout buyLl;

        public ChangeMatchOddsBuyVH(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Odds log row with the minute, the score and two rows of three values, filled from a log
     * entry in bindItem.
     */
    public static class OddsVH extends IViewHolder {

        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.score_tv)
        TextView scoreTv;
        @BindView(R.id.kp_tv1)
        TextView kpTv1;
        @BindView(R.id.kp_tv2)
        TextView kpTv2;
        @BindView(R.id.kp_tv3)
        TextView kpTv3;
        @BindView(R.id.js_tv1)
        TextView jsTv1;
        @BindView(R.id.js_tv2)
        TextView jsTv2;
        @BindView(R.id.js_tv3)
        TextView jsTv3;

        public OddsVH(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Spacer row with no bound views; bindItem has no branch for it, so it shows the inflated
     * layout unchanged.
     */
    private static class SpaceVH2 extends IViewHolder {
        SpaceVH2(View itemView) {
            super(itemView);
        }
    }
}
