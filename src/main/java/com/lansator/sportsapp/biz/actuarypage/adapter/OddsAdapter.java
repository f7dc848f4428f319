/*
 * Feeds a recycler list of match odds. Each header row is a MatchOdds.DataBean, each odds row is
 * an OddslistBean, and spacer or empty rows are plain Integer view-type codes. getItemViewType
 * maps an item's class to a type, onCreateViewHolder builds the matching holder, and bindItem
 * fills it. When filling odds rows, bindItem uses the oddsType and panType set by the two setters
 * to pick the column titles and the pan label, so a setter change shows only on rows bound
 * afterwards. The adapter also handles its own item clicks: a click on a header row logs an event
 * and opens the comparison screen for that match.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.biz.actuarypage.morningindextab.MorningContrastActivity;
import com.lansator.sportsapp.model.dataActuary.DataActuayInfoModel;
import com.lansator.sportsapp.model.matchOdds.MatchOdds;
import com.lansator.sportsapp.simplelistener.EmptyIVH;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.HashMap;

public class OddsAdapter extends SimpleRecyclerAdapter<IViewHolder, Object>
        implements SimpleRecyclerAdapter.ItemClickListener<IViewHolder, Object> {
    /**
     * TYPE_SPACE and TYPE_EMPTY double as list items: an Integer item equal to one of them is
     * returned unchanged as its view type.
     */
    private static final int TYPE_MAIN_TITLE = 1;
    private static final int TYPE_CONTENT = 2;
    public static final int TYPE_SPACE = 3;
    private static final int TYPE_EMPTY = 4;

    /**
     * Text colours for a value that went up or down, read once from resources in the constructor.
     */
    private int riseColor, fallColor;
    /**
     * Key into titlesByOddsType, defaulting to "ou". A key with no entry leaves the title views as
     * they are.
     */
    private String oddsType = "ou";
    private HashMap<String, String[]> titlesByOddsType = new HashMap<>();
    private int panType;
    /**
     * Pan label keyed by panType. Keys 1 and 2 share one text, and any other key falls back to the
     * key-0 text.
     */
    private SparseArray<String> panTitles;
    public OddsAdapter(Context context) {
        super(context);

        titlesByOddsType.put("an", new String[]{"主赔", "让球", "客赔"});
        titlesByOddsType.put("ep", new String[]{"主胜", "平局", "客胜"});
        titlesByOddsType.put("ou", new String[]{"大球", "总分", "小球"});
        panTitles=new SparseArray<>();
        panTitles.put(0,"走地盘");
        panTitles.put(1,"即时盘");
        panTitles.put(2,"即时盘");

        riseColor = context.getResources().getColor(R.color.red);
        fallColor = context.getResources().getColor(R.color.green_btn);

        // The adapter is its own click listener, so onItemClick below handles row clicks.
        setOnItemClickListener(this);
    }

    public void setPanType(int panType) {
        this.panType = panType;
    }


    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // Returning -1 sends null or unknown items to the default branch of onCreateViewHolder,
        // which gives an empty holder.
        if (item == null) return -1;

        if (item instanceof MatchOdds.DataBean)
            return TYPE_MAIN_TITLE;

        if (item instanceof MatchOdds.DataBean.OddslistBean) {
            return TYPE_CONTENT;
        }

        // An Integer item is used as the view type itself. For example, Integer 3 yields
        // TYPE_SPACE, while a value with no case, such as 7, lands in the default branch.
        if (item instanceof Integer) {
            return (int) item;
        }

        return -1;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MAIN_TITLE:{
                View v = inflater.inflate(R.layout.item_home_odds_main_title, parent, false);
                return new MainTitleVH(v);
            }
            case TYPE_CONTENT:{
                View v = inflater.inflate(R.layout.item_home_odds_content, parent, false);
                return new ContentVH(v);
            }
            case TYPE_SPACE:{
                View v = inflater.inflate(R.layout.item_home_odds_space, parent, false);
                return new SpaceVH2(v);
            }
            // TYPE_EMPTY and unknown types both build an EmptyIVH without inflating a layout.
            case TYPE_EMPTY:
                return new EmptyIVH(getContext());
            default:
                return new EmptyIVH(getContext());
        }
    }

    @Override
    public void bindItem(IViewHolder holder, int position, View.OnClickListener click) {
        if (holder == null) return;

        Object item = getItem(position);

        if (item == null) return;

        if (holder instanceof MainTitleVH) {
            MainTitleVH h = (MainTitleVH) holder;
            // The click listener is set on header rows only; ContentVH rows do not receive it
            // here.
            h.itemView.setOnClickListener(click);
            if (item instanceof MatchOdds.DataBean) {
                MatchOdds.DataBean model = (MatchOdds.DataBean) item;
                h.leagueTv.setText(model.getFleaguename());
                h.timeTv.setText(model.getFstartdateStr());

                h.recommendIv.setVisibility(model.isHasTJ() ? View.VISIBLE : View.GONE);

                // zlTv is hidden when getNf() is null or empty, but its text is still set either
                // way.
                h.zlTv.setVisibility(TextUtils.isEmpty(model.getNf()) ? View.GONE : View.VISIBLE);
                h.zlTv.setText(model.getNf());

                h.homeTeamNameTv.setText(model.getFteamhname());

                h.awayTeamNameTv.setText(model.getFteamaname());

                // getFstyle() must be a colour string that Color.parseColor accepts, such as
                // "#FF0000". A bad or null value throws and the exception is swallowed. In that
                // case both views keep whatever colour they already had, which may come from an
                // earlier recycled row.
                try {
                    h.leftDividerView.setBackgroundColor(Color.parseColor(model.getFstyle()));
                    h.leagueTv.setTextColor(Color.parseColor(model.getFstyle()));
                } catch (Exception e) {

                }
            }
        } else if (holder instanceof ContentVH) {
            ContentVH h = (ContentVH) holder;
            // Titles are rebound on every bind, so a recycled row picks up the current oddsType.
            bindOddsTitles(h);
            try{
                // panType 0 gives the default text and 1 and 2 map to their own entries. Any other
                // value, such as 5, falls back to that same default.
                String defaultTitle = panTitles.get(panType,"走地盘");
                h.panTitleTv.setText(defaultTitle);
            }catch (Exception e){

            }
            if (item instanceof MatchOdds.DataBean.OddslistBean) {
                MatchOdds.DataBean.OddslistBean model = (MatchOdds.DataBean.OddslistBean) item;
                h.nameTv.setText(model.getName());

                h.hpTv.setText(model.getHp());
                h.cpTv.setText(model.getCp());
                h.apTv.setText(model.getAp());

                h.fhpTv.setText(model.getFhp());
                h.fcpTv.setText(model.getFcp());
                h.fapTv.setText(model.getFap());

                // Only the sign of each change value matters. For example, "1" gives riseColor,
                // "-1" gives fallColor, and 0 gives the default colour.
                int hc = NumberUtils.toInt(model.getHasc());

                int cc = NumberUtils.toInt(model.getCasc());

                int ac = NumberUtils.toInt(model.getAasc());

                // colour each value by the sign of its change; unchanged values keep the default colour
                if(hc!=0)
                    h.hpTv.setTextColor(hc>0?riseColor:fallColor);
                else
                    h.hpTv.setTextColor(h.hpDefaultColors);

                // The else branches restore the colour captured in ContentVH. Without them a
                // recycled row would keep the rise or fall colour of the row it last showed.
                if(cc!=0)
                    h.cpTv.setTextColor(cc>0?riseColor:fallColor);
                else
                    h.cpTv.setTextColor(h.cpDefaultColors);

                if(ac!=0)
                    h.apTv.setTextColor(ac>0?riseColor:fallColor);
                else
                    h.apTv.setTextColor(h.apDefaultColors);
            }
        }
    }

    /**
     * Writes the three titles for oddsType into the three title views in order. It does nothing
     * when the map has no entry or the array length is not exactly three, so a mismatched entry
     * can never index past titles.
     */
    private void bindOddsTitles(ContentVH h) {
        TextView[] titleTvs = {h.hpTitleTv, h.cpTitleTv, h.apTitleTv};
        String[] titles = titlesByOddsType.get(oddsType);
        if (titles == null || titles.length <= 0 || titles.length != titleTvs.length)
            return;

        int index = 0;
        for (TextView tv : titleTvs) {
            // A null view is skipped, but index still advances, which keeps each title aligned
            // with its column.
            if (tv != null) {
                tv.setText(titles[index]);
            }

            index++;
        }
    }

    @Override
    public void onItemClick(View childView, IViewHolder holder, SimpleRecyclerAdapter<IViewHolder, Object> adapter) {
        // Clicks from views with any other id are ignored.
        if (childView.getId() == R.id.item_view_rl) {
                // getItem is looked up with the position from holder.getIAdapterPosition(). Only header rows
                // (DataBean) open the detail screen; other item types do nothing.
                Object item = getItem(holder.getIAdapterPosition());
                if (item == null) return;

                if (item instanceof MatchOdds.DataBean) {
                    MatchOdds.DataBean dataBean = (MatchOdds.DataBean) item;

                    String desc = "首页-指数-即时指数-"+ dataBean.getFleaguename() +"-查看详情";
                    StatisticsManager.logEvent(getContext(), "10502",desc);

                    // The detail model receives the start date, the league name, the home and away
                    // names joined by " VS ", the match id turned into text, and the same event
                    // code used for logging.
                    DataActuayInfoModel data = new DataActuayInfoModel(dataBean.getFstartdateStr(), dataBean.getFleaguename(), dataBean.getFteamhname() + " VS " + dataBean.getFteamaname(), "" + dataBean.getFmatchrid(), "10502");
                    getContext().startActivity(
                            MorningContrastActivity.newIntent(getContext(),
                                    data
                            )
                    );
                }
        }
    }

    /**
     * Header row holder; ButterKnife.bind in the constructor fills its fields through the
     * MainTitleVH binding.
     */
    static class MainTitleVH extends IViewHolder {
        @BindView(R.id.right_ll)
        LinearLayout rightLl;
        @BindView(R.id.left_divider_view)
        View leftDividerView;
        @BindView(R.id.home_team_name_tv)
        TextView homeTeamNameTv;
        @BindView(R.id.away_team_name_tv)
        TextView awayTeamNameTv;
        @BindView(R.id.recommend_iv)
        ImageView recommendIv;
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.zl_tv)
        TextView zlTv;

        MainTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ContentVH extends IViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.hp_title_tv)
        TextView hpTitleTv;
        @BindView(R.id.cp_title_tv)
        TextView cpTitleTv;
        @BindView(R.id.ap_title_tv)
        TextView apTitleTv;
        @BindView(R.id.hp_tv)
        TextView hpTv;
        @BindView(R.id.cp_tv)
        TextView cpTv;
        @BindView(R.id.ap_tv)
        TextView apTv;
        @BindView(R.id.fhp_tv)
        TextView fhpTv;
        @BindView(R.id.fcp_tv)
        TextView fcpTv;
        @BindView(R.id.fap_tv)
        TextView fapTv;
        @BindView(R.id.pan_title_tv)
        TextView panTitleTv;
        ColorStateList hpDefaultColors, cpDefaultColors, apDefaultColors;

        ContentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Default text colours are captured right after binding, before bindItem has
            // recoloured anything, so bindItem can restore them for values with no change.
            hpDefaultColors = hpTv.getTextColors();
            cpDefaultColors = cpTv.getTextColors();
            apDefaultColors = apTv.getTextColors();
        }
    }

    /**
     * Spacer row holder with no bound views; what it shows comes entirely from the inflated
     * layout.
     */
    static class SpaceVH2 extends IViewHolder {

        SpaceVH2(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only "an", "ep" and "ou" have titles. The new value takes effect on the next bind of each
     * odds row.
     */
    public void setOddsType(String oddsType) {
        this.oddsType = oddsType;
    }
}
