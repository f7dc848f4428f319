/*
 * Shows one match's result page as a single RecyclerView list that mixes section titles, match
 * facts, statistics rows and timeline events, with items held as plain Objects. getItemViewType
 * picks a view type from each item's class and fields, onCreateViewHolder inflates the matching
 * layout and holder, and bindItem fills the holder from the item at the holder's own adapter
 * position. Integer items stand for fixed rows such as spacers or errors, whose holders have
 * nothing to fill. Statistics bars animate only on a position's first binding, tracked in a shared
 * sparse array, and they need a LinearLayoutManager set beforehand.
 */
package com.lansator.sportsapp.adapter.score;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.score.MatchEvent;
import com.lansator.sportsapp.model.score.MatchEventTitle;
import com.lansator.sportsapp.model.score.MatchInfo;
import com.lansator.sportsapp.model.score.MatchingEvent;
import com.lansator.sportsapp.simplelistener.EmptyIVH;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.ProgressView;

import java.util.HashMap;
import java.util.List;

public class MatchResultEventAdapter extends SimpleRecyclerAdapter<IViewHolder, Object> {

    /**
     * View type ids returned by getItemViewType; an Integer item in the list is used directly as
     * one of these, so the values must stay distinct.
     */
    public static final int VIEW_TYPE_TITLE = 1;
    public static final int VIEW_TYPE_HEADER = 2;
    public static final int VIEW_TYPE_LEFT_SINGLE = 3;
    public static final int VIEW_TYPE_LEFT_MULTI = 4;
    public static final int VIEW_TYPE_RIGHT_SINGLE = 5;
    public static final int VIEW_TYPE_RIGHT_MULTI = 6;
    public static final int VIEW_TYPE_FOOTER = 7;
    public static final int VIEW_TYPE_FOOTER_NOTE = 8;
    public static final int VIEW_TYPE_STATISTICS = 9;
    public static final int VIEW_TYPE_STATISTICS1 = 10;
    public static final int VIEW_TYPE_MATCH_INFO = 11;
    public static final int VIEW_TYPE_ERROR = 12;
    public static final int VIEW_TYPE_SPACE = 13;

    /**
     * Adapter positions whose statistics bars have already been drawn; a position found here is
     * later shown at its final value without animation.
     */
    private SparseBooleanArray animatedPositions = new SparseBooleanArray();

    private HashMap<String, Integer> typeIdToViewType = new HashMap<>();

    /**
     * Must be set through setLayoutManager before any StatisticsVH row is bound, since bindItem
     * asks it for the first visible position.
     */
    private LinearLayoutManager layoutManager;

    private static final String typeId997 = "997";
    private static final String typeId999 = "999";
    private static final String typeId102 = "102";

    public MatchResultEventAdapter(Context context) {
        super(context);

        typeIdToViewType.put(typeId997, VIEW_TYPE_HEADER);
        typeIdToViewType.put(typeId999, VIEW_TYPE_FOOTER);
    }


    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // A null item gives -1, which onCreateViewHolder turns into an EmptyIVH.
        if (null == item) return -1;
        // Integer items carry their view type as their value, for example 13 gives
        // VIEW_TYPE_SPACE.
        if (item instanceof Integer) {
            return (int) item;
        }
        if (item instanceof MatchEvent.DataBean) {
            boolean hasResult = false;
            MatchEvent.DataBean dataBean = (MatchEvent.DataBean) item;
            // An asterisk in either the home or the away value, or item type 1, routes the row to
            // the text-only StatisticsVH1 layout. Otherwise the row is drawn as bars, for example
            // home "6" with away "4" gives VIEW_TYPE_STATISTICS.
            if ("*".equals(dataBean.getAway()) || "*".equals(dataBean.getHome()) || dataBean.getItemType() == 1) {
                hasResult = true;
            }

            return hasResult ? VIEW_TYPE_STATISTICS1 : VIEW_TYPE_STATISTICS;
        }
        if (item instanceof MatchInfo.DataBean) {
            return VIEW_TYPE_MATCH_INFO;
        }
        if (item instanceof MatchEventTitle) {
            return VIEW_TYPE_TITLE;
        }
        // Timeline events choose their layout by typeId first and then by team side.
        if (item instanceof MatchingEvent.DataBean.EventsBean) {
            MatchingEvent.DataBean.EventsBean eventsBean = (MatchingEvent.DataBean.EventsBean) item;
            String typeId = eventsBean.getTypeId();
            String teamType = eventsBean.getTeamType();
            // 1：主队 2：客队
            boolean isHotTeam = "1".equals(teamType);
            boolean isAwayTeam = "2".equals(teamType);

            // Example: typeId "102" with teamType "2" gives VIEW_TYPE_RIGHT_MULTI (6), and typeId
            // "45" with teamType "1" gives VIEW_TYPE_LEFT_SINGLE (3). Any other teamType gives -1,
            // while typeIds 997 and 999 ignore the side.
            switch (typeId) {
                case typeId997:
                    return VIEW_TYPE_HEADER;
                case typeId999:
                    return VIEW_TYPE_FOOTER;
                case typeId102:
                    return isHotTeam ? VIEW_TYPE_LEFT_MULTI : isAwayTeam ? VIEW_TYPE_RIGHT_MULTI : -1;
                default:
                    return isHotTeam ? VIEW_TYPE_LEFT_SINGLE : isAwayTeam ? VIEW_TYPE_RIGHT_SINGLE : -1;
            }

        }


        // Any other item class falls back to -1.
        return -1;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Left and right event rows share the SingleVH or MultiVH class and differ only in layout, so
     * bindItem treats both sides the same. Header, footer, footer note, error and space rows use
     * TestVH, which binds no views, so they stay as inflated. Unknown types, including -1, get an
     * EmptyIVH.
     */
    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                v = inflater.inflate(R.layout.item_match_result_match_event_header, parent, false);
                return new TestVH(v);
            case VIEW_TYPE_FOOTER:
                v = inflater.inflate(R.layout.item_match_result_match_event_footer, parent, false);
                return new TestVH(v);
            case VIEW_TYPE_FOOTER_NOTE:
                v = inflater.inflate(R.layout.item_match_result_match_event_footer_note, parent, false);
                return new TestVH(v);
            case VIEW_TYPE_LEFT_SINGLE:
                v = inflater.inflate(R.layout.item_match_result_left_single_event, parent, false);
                return new SingleVH(v);
            case VIEW_TYPE_LEFT_MULTI:
                v = inflater.inflate(R.layout.item_match_result_left_multi_event, parent, false);
                return new MultiVH(v);
            case VIEW_TYPE_RIGHT_SINGLE:
                v = inflater.inflate(R.layout.item_match_result_right_single_event, parent, false);
                return new SingleVH(v);
            case VIEW_TYPE_RIGHT_MULTI:
                v = inflater.inflate(R.layout.item_match_result_right_multi_event, parent, false);
                return new MultiVH(v);
            case VIEW_TYPE_STATISTICS:
                v = inflater.inflate(R.layout.item_match_result_data_statistics, parent, false);
                return new StatisticsVH(v);
            case VIEW_TYPE_TITLE:
                v = inflater.inflate(R.layout.item_match_result_match_event_title, parent, false);
                return new TitleVH(v);
            case VIEW_TYPE_MATCH_INFO:
                v = inflater.inflate(R.layout.item_match_result_match_info, parent, false);
                return new MatchInfoVH(v);
            case VIEW_TYPE_ERROR:
                v = inflater.inflate(R.layout.item_match_result_error, parent, false);
                return new TestVH(v);
            case VIEW_TYPE_SPACE:
                v = inflater.inflate(R.layout.item_match_result_space, parent, false);
                return new TestVH(v);
            case VIEW_TYPE_STATISTICS1:
                v = inflater.inflate(R.layout.item_match_result_data_statistics1, parent, false);
                return new StatisticsVH1(v);
            default:
                return new EmptyIVH(getContext());
        }
    }

    /**
     * Fills a holder by testing its class. The order of the checks does not matter, because none
     * of the holder classes extends another.
     */
    @Override
    public void bindItem(IViewHolder holder, int position, View.OnClickListener clickListener) {
        if (null == holder) return;
        // getIAdapterPosition comes from IViewHolder; every branch reads its item at this position
        // rather than at the one passed in.
        position = holder.getIAdapterPosition();
        if (holder instanceof StatisticsVH) {
            StatisticsVH statisticsVH = (StatisticsVH) holder;
            // The cast relies on getItemViewType having mapped only MatchEvent.DataBean items to
            // this holder; a mismatch throws ClassCastException.
            MatchEvent.DataBean item = (MatchEvent.DataBean) getItem(position);
            // First visible list position; a value of 2 suppresses the animation below.
            int pos = layoutManager.findFirstVisibleItemPosition();

            // Both bars share the sum as their maximum, so values parsed as 6 and 4 give a max of
            // 10 and bars at 6/10 and 4/10.
            float max = NumberUtils.parseNumber(item.getHome()) + NumberUtils.parseNumber(item.getAway());
            statisticsVH.homePv.setMaxProgress(max);
            statisticsVH.awayPv.setMaxProgress(max);

            // Animate each position only the first time it is bound
            if (!animatedPositions.get(position, false) && pos != 2) {
                animatedPositions.put(position, true);
                statisticsVH.homePv.animateProgressText(item.getHome());
                statisticsVH.awayPv.animateProgressText(item.getAway());
            } else {
                animatedPositions.put(position, true);
                statisticsVH.homePv.setProgress(item.getHome());
                statisticsVH.awayPv.setProgress(item.getAway());
            }

            statisticsVH.nameTv.setText(item.getName());
            statisticsVH.homeTv.setText(item.getHome());
            statisticsVH.awayTv.setText(item.getAway());
        } else if (holder instanceof TitleVH) {
            TitleVH titleVH = (TitleVH) holder;
            MatchEventTitle item = (MatchEventTitle) getItem(position);

            titleVH.titleTv.setText(item.getTitle());
            // Draws the item's drawable resource to the left of the title; 0 in the other slots
            // means no drawable there.
            titleVH.titleTv.setCompoundDrawablesWithIntrinsicBounds(item.getDrawableId(), 0, 0, 0);
            // GONE rather than INVISIBLE, so the spacer takes no room when hidden.
            titleVH.topView.setVisibility(item.isShowTopView() ? View.VISIBLE : View.GONE);
        } else if (holder instanceof StatisticsVH1) {
            StatisticsVH1 statisticsVH1 = (StatisticsVH1) holder;
            MatchEvent.DataBean item = (MatchEvent.DataBean) getItem(position);
            statisticsVH1.nameTv.setText(item.getName());
            // Only visibility is set here: an empty or null value hides its view, and any other
            // value keeps the view shown with the text from its layout.
            statisticsVH1.homeTv.setVisibility(TextUtils.isEmpty(item.getHome()) ? View.GONE : View.VISIBLE);
            statisticsVH1.awayTv.setVisibility(TextUtils.isEmpty(item.getAway()) ? View.GONE : View.VISIBLE);
        } else if (holder instanceof MatchInfoVH) {
            MatchInfoVH matchInfoVH = (MatchInfoVH) holder;
            MatchInfo.DataBean item = (MatchInfo.DataBean) getItem(position);
            // Each line puts the item's value after a fixed label; String.format prints a null
            // value as "null".
            matchInfoVH.weatherTv.setText(String.format("赛场情况：%s", item.getWeather()));
            matchInfoVH.personNumTv.setText(String.format("现场观众：%s", item.getCapacity()));
            matchInfoVH.addressTv.setText(String.format("现场名称：%s", item.getStadium()));
            matchInfoVH.timeTv.setText(String.format("当地时间：%s", item.getLocaltime()));
            matchInfoVH.refereeTv.setText(String.format("主裁判    ：%s", item.getReferee()));
        } else if (holder instanceof SingleVH) {
            SingleVH singleVH = (SingleVH) holder;
            MatchingEvent.DataBean.EventsBean item = (MatchingEvent.DataBean.EventsBean) getItem(position);
            List<MatchingEvent.DataBean.EventsBean.EventPlayerListBean> eventPlayerList = item.getEventPlayerList();
            // Only the first player in the list is shown; with a null or empty list the three text
            // views are not written and keep their earlier contents.
            if (null != eventPlayerList && !eventPlayerList.isEmpty()) {
                MatchingEvent.DataBean.EventsBean.EventPlayerListBean singleItem = eventPlayerList.get(0);
                singleVH.eventTv.setText(singleItem.getTypeName());
                singleVH.nameTv.setText(singleItem.getPlayerName());
                // The time gets a trailing minute mark, for example "45" becomes "45'".
                singleVH.timeTv.setText(String.format("%s'", item.getTime()));
            }
            // The image view is hidden when there is no image URL. Otherwise the image is loaded
            // into it with shape_transparent as the placeholder.
            boolean isEmpty = TextUtils.isEmpty(item.getEventImg());
            singleVH.eventIv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

            if (!isEmpty) {
                ImageLoaderHolder.getLoader().load(new ImageRequest.Builder()
                        .setUrl(item.getEventImg())
                        .setPlaceholder(R.drawable.shape_transparent)
                        .setTarget(singleVH.eventIv).build());
            }
        } else if (holder instanceof MultiVH) {
            MultiVH multiVH = (MultiVH) holder;
            MatchingEvent.DataBean.EventsBean item = (MatchingEvent.DataBean.EventsBean) getItem(position);
            List<MatchingEvent.DataBean.EventsBean.EventPlayerListBean> eventPlayerList = item.getEventPlayerList();
            // Needs at least two players: the first player's name goes into nameTv and the
            // second's into eventTv; with fewer players nothing is written.
            if (null != eventPlayerList && eventPlayerList.size() > 1) {
                MatchingEvent.DataBean.EventsBean.EventPlayerListBean singleItem = eventPlayerList.get(0);
                MatchingEvent.DataBean.EventsBean.EventPlayerListBean multiItem = eventPlayerList.get(1);
                multiVH.eventTv.setText(multiItem.getPlayerName());
                multiVH.nameTv.setText(singleItem.getPlayerName());
                multiVH.timeTv.setText(String.format("%s'", item.getTime()));
            }
        }
    }


    /**
     * Holder for single-player timeline events on either side; ButterKnife.bind fills the
     * annotated fields from itemView through the matching _ViewBinding class.
     */
    public static class SingleVH extends IViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.event_tv)
        TextView eventTv;
        @BindView(R.id.event_iv)
        ImageView eventIv;
        @BindView(R.id.time_tv)
        TextView timeTv;

        public SingleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for two-player events, used for typeId 102 on either side.
     */
    public static class MultiVH extends IViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.event_tv)
        TextView eventTv;
        @BindView(R.id.time_tv)
        TextView timeTv;

        public MultiVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for fixed rows whose layout needs no data; it binds no views.
     */
    public static class TestVH extends IViewHolder {

        public TestVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for statistics drawn as two ProgressView bars with their name and values.
     */
    public static class StatisticsVH extends IViewHolder {
        @BindView(R.id.home_pv)
        ProgressView homePv;
        @BindView(R.id.away_pv)
        ProgressView awayPv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.home_tv)
        TextView homeTv;
        @BindView(R.id.away_tv)
        TextView awayTv;


        public StatisticsVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for text-only statistics rows, whose home and away views are only shown or hidden.
     */
    public static class StatisticsVH1 extends IViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.home_tv)
        TextView homeTv;
        @BindView(R.id.away_tv)
        TextView awayTv;


        public StatisticsVH1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for section titles; topView is shown or hidden for each item by isShowTopView.
     */
    public static class TitleVH extends IViewHolder {
        @BindView(R.id.top_view)
        View topView;
        @BindView(R.id.title_tv)
        TextView titleTv;

        public TitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for the match details block, filled with five labelled lines.
     */
    public static class MatchInfoVH extends IViewHolder {
        @BindView(R.id.weather_tv)
        TextView weatherTv;
        @BindView(R.id.person_num_tv)
        TextView personNumTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.referee_tv)
        TextView refereeTv;

        public MatchInfoVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
