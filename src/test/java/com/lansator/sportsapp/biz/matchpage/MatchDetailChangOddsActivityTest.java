package com.lansator.sportsapp.biz.matchpage;

import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.sportsapp.model.MatchScoresItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** 回报率变化, opened from a company's row of a match's odds: the company's odds as they changed. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailChangOddsActivityTest {

    /** An Asian handicap change reads home odds, the handicap with its side, and away odds. */
    @Test
    public void aHandicapChangeShowsTheHandicap() throws Exception {
        TestServer.SERVER.answer("/OddsCompany/GetAllOddsCompaniesV4.mvc", "{\"Code\":1,\"Data\":[{\"CompanyId\":3,\"CompanyName\":\"澳门\"}]}");
        TestServer.SERVER.answer("/odds/GetHistoryOddsByMatchIdV4.mvc", "{\"Code\":1,\"Data\":[{\"FHP\":0.9,\"FCONCEDED\":0.5,\"FAP\":0.95,\"FVSTYPE\":2,\"FCREATETIME\":\"/Date(1700000000000)/\"}]}");
        MatchScoresItem match = new MatchScoresItem();
        match.setMatchId(12);
        // as MatchRateAdapter sends it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchDetailChangOddsActivity.class)
                .putExtra("style", "an").putExtra("companyid", 3).putExtra("matchdata", match);
        MatchDetailChangOddsActivity page = Robolectric.buildActivity(MatchDetailChangOddsActivity.class, intent).setup().visible().get();
        View screen = page.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(screen).contains("0.9"));
        assertTrue(Screens.texts(screen), Screens.texts(screen).contains("0.9\n0.5/2\n0.95"));
    }
}
