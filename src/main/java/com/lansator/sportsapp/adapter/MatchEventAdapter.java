/*
 * Builds a match timeline in which each MatchInfoEvent becomes a row with its minute, an event
 * icon and a player name. The icon and name go on the home or the away side, depending on which
 * stored team id equals the event's team id. The event detail string is split on '^', and its
 * third field becomes the player name. A closing line shows only under the last row.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.MatchInfoEvent;

import java.util.List;

/**
 * 赛事时间轴数据适配器
 */
public class MatchEventAdapter extends ImageBaseAdapter {

    /**
     * Kept alongside the inherited context to load icon drawables; both refer to the same Context
     * passed to the constructor.
     */
    private Context hostContext;
    private long homeTeamId;
    private long awayTeamId;
    /**
     * The two team ids are compared with each event's getFTEAMRID to choose the side its icon and
     * player appear on.
     */
    public MatchEventAdapter(Context context, List<MatchInfoEvent> items, long homeTeamId, long awayTeamId) {

        super(context);
        this.hostContext = context;
        this.items = items;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MatchEventHolder holder = null;
        if (convertView == null) {
            holder = new MatchEventHolder();
            convertView = inflater.inflate(R.layout.fragment_matchdetailevent_item, null);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);

            holder.homeLayout = (LinearLayout) convertView.findViewById(R.id.li_h_layout);
            holder.homeEventIconOne = (ImageView) convertView.findViewById(R.id.h_event_himg_one);
            holder.homePlayerOne = (TextView) convertView.findViewById(R.id.h_event_hfootballer_one);
            holder.homeRoot = (LinearLayout) convertView.findViewById(R.id.h_li_root);
            holder.homeEventIconTwo = (ImageView) convertView.findViewById(R.id.h_event_himg_two);
            holder.homePlayerTwo = (TextView) convertView.findViewById(R.id.h_event_hfootballer_two);

            holder.awayLayout = (LinearLayout) convertView.findViewById(R.id.li_a_layout);
            holder.awayEventIconOne = (ImageView) convertView.findViewById(R.id.m_event_aimg_one);
            holder.awayPlayerOne = (TextView) convertView.findViewById(R.id.m_event_afootballer_one);
            holder.awayRoot = (LinearLayout) convertView.findViewById(R.id.m_li_root);
            holder.awayEventIconTwo = (ImageView) convertView.findViewById(R.id.m_event_aimg_two);
            holder.awayPlayerTwo = (TextView) convertView.findViewById(R.id.m_event_afootballer_two);

            holder.lineEnd = convertView.findViewById(R.id.line_end);

            convertView.setTag(holder);
        } else {

            holder = (MatchEventHolder) convertView.getTag();

        }

        MatchInfoEvent item = (MatchInfoEvent) items.get(position);
        // split takes a regular expression, so the caret is escaped. "a^b^c" yields [a, b, c], and
        // info[2] is "c". A detail with fewer than three fields makes info[2] throw
        // ArrayIndexOutOfBoundsException.
        String[] info = item.getFEVENTDETAIL().split("\\^");

        int time = item.getFEVENTTIME();
        // Integer division by 60 drops the remainder, so 3725 becomes 62 and shows as 62'.
        int timeMint = time / 60;

        Integer.parseInt(item.getFEVENTTYPEID());

        holder.timeText.setText(timeMint + "'");

        // The other side is made INVISIBLE rather than GONE, so it keeps its space in the row. If
        // the event's team id matches neither stored id, neither side is changed and the row keeps
        // what the reused view last showed.
        if (item.getFTEAMRID() == homeTeamId) {
            holder.homeLayout.setVisibility(View.VISIBLE);
            holder.awayLayout.setVisibility(View.INVISIBLE);
            // AppHelper.getScoreIcon maps the event type id string to the drawable resource used
            // for the icon.
            holder.homeEventIconOne.setImageDrawable(hostContext.getResources().getDrawable(AppHelper.getScoreIcon(item.getFEVENTTYPEID())));
            holder.homePlayerOne.setText(info[2]);
        } else if (item.getFTEAMRID() == awayTeamId) {
            holder.homeLayout.setVisibility(View.INVISIBLE);
            holder.awayLayout.setVisibility(View.VISIBLE);
            holder.awayEventIconOne.setImageDrawable(hostContext.getResources().getDrawable(AppHelper.getScoreIcon(item.getFEVENTTYPEID())));
            holder.awayPlayerOne.setText(info[2]);
        }


        // Only the last position shows the closing line; every other row hides it, which also
        // clears it on a recycled view.
        if (position == items.size() - 1) {
            holder.lineEnd.setVisibility(View.VISIBLE);
        } else {
            holder.lineEnd.setVisibility(View.GONE);

        }


        return convertView;
    }


    private static class MatchEventHolder {
        TextView timeText;
        LinearLayout homeLayout;
        ImageView homeEventIconOne;
        TextView homePlayerOne;

        LinearLayout homeRoot;
        ImageView homeEventIconTwo;
        TextView homePlayerTwo;

        LinearLayout awayLayout;
        ImageView awayEventIconOne;
        TextView awayPlayerOne;

        LinearLayout awayRoot;
        ImageView awayEventIconTwo;
        TextView awayPlayerTwo;


        View lineEnd;


    }

}
