/*
 * Pops up the latest score for the match held in UserSession.currentEvent and closes itself after
 * three seconds or when the close button is tapped. onCreate binds the views, then showScore fills
 * them and starts the timer. onResume repeats showScore when the session holds a different event.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.MatchEventItem;

import java.util.Timer;
import java.util.TimerTask;

public class MatchScoreTipActivity extends Activity {
    private TextView homeNameView;
    private TextView homeScoreView;
    private TextView awayNameView;
    private TextView awayScoreView;
    private TextView timeView;
    private TextView leagueView;
    private ImageButton closeButton;

    private MatchEventItem matchEvent;

    /**
     * get the view components
     */
    private void bindViews() {
        homeNameView = (TextView) findViewById(R.id.tv_hname);
        homeScoreView = (TextView) findViewById(R.id.tv_hscore);
        awayNameView = (TextView) findViewById(R.id.tv_aname);
        awayScoreView = (TextView) findViewById(R.id.tv_ascore);
        leagueView = (TextView) findViewById(R.id.tv_league);
        timeView = (TextView) findViewById(R.id.tv_time);
        closeButton = (ImageButton) findViewById(R.id.ib_close);


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MatchScoreTipActivity.this.finish();
            }
        });
    }

    /**
     * 显示最新比分
     */
    private void showScore() {
        // Reads the shared session event at call time; if it is null, the views keep their layout
        // text but the close timer still starts.
        matchEvent = UserSession.currentEvent;
        if (matchEvent != null) {

            // A "完" status replaces the time with an end-of-match label; any other or empty status
            // shows the match time as month-day hour:minute.
            if (!AbStrUtil.isEmpty(matchEvent.getStatus()) && matchEvent.getStatus().equals("完")) {
                timeView.setText("比赛结束");
            }
            else {
                String dateString = DateFormat.format("MM-dd HH:mm", matchEvent.getMatchTime()).toString();
                timeView.setText(dateString);
            }

            leagueView.setText("[" + matchEvent.getLeagueName() + "]");

            String tmp = matchEvent.getTeamHName();
            // Names longer than five characters are cut to five plus "..."; for example, a
            // seven-character name shows its first five characters and then "...". A null name
            // throws here.
            if (tmp.length() > 5) {
                tmp = tmp.substring(0, 5) + "...";
            }
            homeNameView.setText(tmp);

            tmp = matchEvent.getTeamAName();
            if (tmp.length() > 5) {
                tmp = tmp.substring(0, 5) + "...";
            }
            awayNameView.setText(tmp);

            int hs = matchEvent.getHScore();
            int as = matchEvent.getAScore();

            homeScoreView.setText(String.valueOf(hs));
            awayScoreView.setText(String.valueOf(as));
        }

        // Timer runs on a background thread. Each showScore call starts its own timer, so a
        // refresh in onResume adds a second three-second countdown, and whichever fires first
        // finishes the activity.
        final Timer timer = new Timer();


        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                MatchScoreTipActivity.this.finish();
                timer.cancel();
            }
        }, 3000);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_matchscoretip);
        bindViews();
        showScore();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (matchEvent != null) {
            // Compares with equals against the session's current event; a screen opened with no
            // event never refreshes here, because matchEvent stays null.
            if (!matchEvent.equals(UserSession.currentEvent)) {
                showScore();
            }
        }


    }

    @Override
    protected void onStop() {
        super.onStop();

    }


}
