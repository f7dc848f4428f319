/*
 * Drop-down popup that offers league, odds, handicap and time filters plus time and league
 * sorting. Callers set counts, names, visibility flags, sort mode and a listener, then call
 * showAsDropDown, which inflates a fresh layout, applies that state and wires clicks. Setter
 * changes after showing only take effect on the next show. onClick turns the tapped view into an
 * action constant for the listener and dismisses; a tap on the shadow only dismisses.
 */
package com.lansator.sportsapp.biz.homepage.index.filter;

import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IntDef;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.selvalio.common.util.DeviceUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class OddsFilterPopupWindow extends PopupWindow implements View.OnClickListener {
    private TextView leagueText, oddsText, handicapText, timeText;
    private TextView ascTimeText, ascLeagueText;
    private LinearLayout timeLayout, leagueLayout;
    private OddsFilterListener filterListener;
    /**
     * Holds SORT_STATE_TIME or SORT_STATE_LEAGUE; the default 0 or any other value leaves both
     * sort labels unselected.
     */
    private int sortMode;
    /**
     * At 0 the league label keeps the text from the layout.
     */
    private int leagueCount;
    private int selectedLeagueCount;
    private String handicapName;
    private boolean timeFilterVisible;
    /**
     * The league filter shows by default and the time filter stays hidden unless enabled.
     */
    private boolean leagueFilterVisible = true;

    private static final int SORT_STATE_TIME = 1;
    private static final int SORT_STATE_LEAGUE = SORT_STATE_TIME + 1;

    /**
     * The compiler checks that listener actions are one of these constants; SOURCE retention keeps
     * the annotation out of the class files.
     */
    @IntDef({ACTION_FILTER_LEAGUE, ACTION_FILTER_ODDS, ACTION_SORT_TIME, ACTION_SORT_LEAGUE, ACTION_FILTER_HANDICAP, ACTION_FILTER_TIME})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OddsFilterAction {
    }

    /**
     * Actions run 1 to 6 in declaration order, from league filter to time filter.
     */
    public static final int ACTION_FILTER_LEAGUE = 1;
    public static final int ACTION_FILTER_ODDS = ACTION_FILTER_LEAGUE + 1;
    public static final int ACTION_SORT_TIME = ACTION_FILTER_LEAGUE + 2;
    public static final int ACTION_SORT_LEAGUE = ACTION_FILTER_LEAGUE + 3;
    public static final int ACTION_FILTER_HANDICAP = ACTION_FILTER_LEAGUE + 4;
    public static final int ACTION_FILTER_TIME = ACTION_FILTER_LEAGUE + 5;

    public interface OddsFilterListener {
        void onActionSelected(@OddsFilterAction int action);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        LayoutInflater inflater = LayoutInflater.from(anchor.getContext());
        // A throwaway LinearLayout parent lets the inflater resolve layout params without
        // attaching the view.
        View contentView = inflater.inflate(R.layout.pop_home_odds_filter, new LinearLayout(anchor.getContext()), false);
        setContentView(contentView);
        setOutsideTouchable(false);
        setFocusable(true);
        //屏蔽进入动画
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable());
        // The popup spans the full screen width and the remaining height, so the shadow view
        // covers the area below the anchor and catches taps outside the menu.
        setWidth(DeviceUtils.getScreenWidth(anchor.getContext()));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //findViewById
        View shadowView = contentView.findViewById(R.id.shadow_view);
        leagueText = (TextView) contentView.findViewById(R.id.filter_league_tv);
        oddsText = (TextView) contentView.findViewById(R.id.filter_odds_tv);
        handicapText = (TextView) contentView.findViewById(R.id.filter_handicap_tv);
        timeText = (TextView) contentView.findViewById(R.id.filter_time_tv);
        timeLayout = (LinearLayout) contentView.findViewById(R.id.filter_time_ll);
        leagueLayout = (LinearLayout) contentView.findViewById(R.id.filter_league_ll);
        // The visibility flags are applied only here, when the popup is shown.
        timeLayout.setVisibility(timeFilterVisible ? View.VISIBLE : View.GONE);
        leagueLayout.setVisibility(leagueFilterVisible ? View.VISIBLE : View.GONE);
        ascTimeText = (TextView) contentView.findViewById(R.id.asc_time_tv);
        ascLeagueText = (TextView) contentView.findViewById(R.id.asc_league_tv);

        // Must run after the lookups above because it writes to those views.
        refreshLabels();
        shadowView.setOnClickListener(this);
        leagueText.setOnClickListener(this);
        oddsText.setOnClickListener(this);
        handicapText.setOnClickListener(this);
        ascTimeText.setOnClickListener(this);
        ascLeagueText.setOnClickListener(this);
        timeText.setOnClickListener(this);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.shadow_view) {
            dismiss();
        } else if (id == R.id.filter_league_tv) {
            if (filterListener != null) filterListener.onActionSelected(ACTION_FILTER_LEAGUE);
            dismiss();
        } else if (id == R.id.filter_odds_tv) {
            if (filterListener != null) filterListener.onActionSelected(ACTION_FILTER_ODDS);
            dismiss();
        } else if (id == R.id.filter_handicap_tv) {
            if (filterListener != null) filterListener.onActionSelected(ACTION_FILTER_HANDICAP);
            dismiss();
        } else if (id == R.id.asc_time_tv) {
            // The sort highlight updates even without a listener, but the popup closes only when a
            // listener is set.
            updateSortSelection(SORT_STATE_TIME);
            if (filterListener != null) {
                filterListener.onActionSelected(ACTION_SORT_TIME);
                dismiss();
            }
        } else if (id == R.id.asc_league_tv) {
            updateSortSelection(SORT_STATE_LEAGUE);
            if (filterListener != null) {
                filterListener.onActionSelected(ACTION_SORT_LEAGUE);
                dismiss();
            }
        } else if (id == R.id.filter_time_tv) {
            if (filterListener != null) filterListener.onActionSelected(ACTION_FILTER_TIME);
            dismiss();
        }
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public void setTimeFilterVisible(boolean timeFilterVisible) {
        this.timeFilterVisible = timeFilterVisible;
    }

    public void setLeagueFilterVisible(boolean leagueFilterVisible) {
        this.leagueFilterVisible = leagueFilterVisible;
    }

    public void setSelectedLeagueCount(int selectedLeagueCount) {
        this.selectedLeagueCount = selectedLeagueCount;
    }

    public void setHandicapName(String handicapName) {
        this.handicapName = handicapName;
    }

    public void setFilterListener(OddsFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * With leagueCount 20 and 5 selected, the league label reads "筛选联赛(5/20)"; a non-empty
     * handicap name "X" gives "指数(X)".
     */
    private void refreshLabels() {
        if (leagueCount > 0)
            leagueText.setText(String.format(Locale.CHINESE, "筛选联赛(%d/%d)", selectedLeagueCount, leagueCount));
        if (!TextUtils.isEmpty(handicapName))
            oddsText.setText(String.format("指数(%s)", handicapName));
        updateSortSelection(sortMode);
    }

    /**
     * Needs the views found in showAsDropDown, so it only works once the popup has been shown;
     * unknown states change nothing.
     */
    public void updateSortSelection(int state) {
        switch (state) {
            case SORT_STATE_TIME:
                ascTimeText.setSelected(true);
                ascLeagueText.setSelected(false);
                break;
            case SORT_STATE_LEAGUE:
                ascTimeText.setSelected(false);
                ascLeagueText.setSelected(true);
                break;
        }
    }

    public void setLeagueCount(int leagueCount) {
        this.leagueCount = leagueCount;
    }
}
