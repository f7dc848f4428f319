/*
 * Hosts a single RealTimeGuessFragment for the match whose id arrives in the "matchId" extra, and
 * passes that id on as the fragment's "matchId" argument.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;

/**
 * 即时猜（滚球竞猜）页：按 intent 的 matchId 显示该场比赛的 RealTimeGuessFragment
 */
public class RealTimeGuessActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("即时猜");
        FrameLayout container = new FrameLayout(this);
        // The container needs this id so the transaction below can place the fragment in it.
        container.setId(R.id.fragment_container);
        setContentView(container);
        // After recreation the fragment manager brings back the old fragment, so adding one only
        // on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            RealTimeGuessFragment fragment = new RealTimeGuessFragment();
            Bundle args = new Bundle();
            args.putString("matchId", getIntent().getStringExtra("matchId"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
