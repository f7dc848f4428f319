/*
 * Shows a match's event timeline, one row per MatchInfoEvent, with a home half and an away half.
 * Each event's team id is compared with the home and away ids given to the constructor to pick the
 * half that gets the names and logos. The other half stays blank, and the minute is shown in every
 * case. Rows are recycled with an EventViewHolder in the view tag, and the list is kept in the
 * inherited items field.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MatchInfoEvent;

import java.util.List;

public class MatchEventAdapter2 extends ImageBaseAdapter {
    /**
     * This and awayTeamId are read only to compare against each event's FTEAMRID.
     */
    private long homeTeamId;
    private long awayTeamId;

    public MatchEventAdapter2(Context context, List<MatchInfoEvent> list, long homeTeamId, long awayTeamId) {
        super(context);
        this.items = list;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        EventViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_matchdetailevent_thitem, null);
            holder = new EventViewHolder();
            holder.homeTeamName = (TextView) view.findViewById(R.id.event_hth);
            holder.homeTeamLogo = (ImageView) view.findViewById(R.id.event_hthimg);
            holder.homeOpponentName = (TextView) view.findViewById(R.id.event_hbth);
            holder.homeOpponentLogo = (ImageView) view.findViewById(R.id.event_hbthimg);
            holder.eventTime = (TextView) view.findViewById(R.id.event_time);
            holder.awayTeamName = (TextView) view.findViewById(R.id.event_ath);
            holder.awayTeamLogo = (ImageView) view.findViewById(R.id.event_athimg);
            holder.awayOpponentName = (TextView) view.findViewById(R.id.event_abth);
            holder.awayOpponentLogo = (ImageView) view.findViewById(R.id.event_abthimg);
            view.setTag(holder);
        } else {
            holder = (EventViewHolder) view.getTag();
        }
        MatchInfoEvent event = (MatchInfoEvent) items.get(position);
        // FEVENTDETAIL is a caret-separated string. split takes a regular expression, so the caret
        // is escaped. Fields 6 and 2 are shown as names, so the string needs at least seven fields
        // or index 6 throws ArrayIndexOutOfBoundsException.
        String[] eventDetails = event.getFEVENTDETAIL().split("\\^");
        // FEVENTTIME is in seconds, and integer division drops the remainder. For example, 125
        // becomes 2 and is shown as 2'.
        int totalMinute = event.getFEVENTTIME() / 60;
        long teamId = event.getFTEAMRID();
        // All eight slots are blanked and hidden first, because a recycled row may still show the
        // names and logos of an event on the other side.
        holder.homeTeamName.setText("");
        holder.homeTeamLogo.setVisibility(View.INVISIBLE);
        holder.homeOpponentName.setText("");
        holder.homeOpponentLogo.setVisibility(View.INVISIBLE);
        holder.awayTeamName.setText("");
        holder.awayTeamLogo.setVisibility(View.INVISIBLE);
        holder.awayOpponentName.setText("");
        holder.awayOpponentLogo.setVisibility(View.INVISIBLE);
        // An event whose team id matches neither side shows no names or logos, but still shows its
        // time.
        if (teamId == homeTeamId) {
            holder.homeTeamName.setText(eventDetails[6]);
            holder.homeTeamLogo.setVisibility(View.VISIBLE);
            holder.homeOpponentName.setText(eventDetails[2]);
            holder.homeOpponentLogo.setVisibility(View.VISIBLE);
        } else if (teamId == awayTeamId) {
            holder.awayTeamName.setText(eventDetails[6]);
            holder.awayTeamLogo.setVisibility(View.VISIBLE);
            holder.awayOpponentName.setText(eventDetails[2]);
            holder.awayOpponentLogo.setVisibility(View.VISIBLE);
        }
        // The escaped apostrophe is just the minute mark after the number.
        holder.eventTime.setText(totalMinute + "\'");
        return view;
    }

    /**
     * Caches one row's nine views so findViewById runs only when a row is first inflated.
     */
    private static class EventViewHolder {
        TextView homeTeamName;
        ImageView homeTeamLogo;
        TextView homeOpponentName;
        ImageView homeOpponentLogo;
        TextView awayTeamName;
        ImageView awayTeamLogo;
        TextView awayOpponentName;
        ImageView awayOpponentLogo;
        TextView eventTime;
    }
}
