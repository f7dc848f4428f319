package com.lansator.sportsapp.biz.matchpage;

import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 我的关注 of the scores menu (no extras): its 赛事 tab lists the followed matches. */
@RunWith(RobolectricTestRunner.class)
public class AttentionTabActivityTest {

    /** A match list the server refuses (code other than 1) ends the refresh: its spinner goes. */
    @Test
    public void aRefusedListEndsTheRefresh() throws Exception {
        TestServer.SERVER.answer("/match/GetMatchListV4.mvc", "{\"Code\":0,\"Message\":\"\"}");
        AttentionTabActivity page = Robolectric.buildActivity(AttentionTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), AttentionTabActivity.class)).setup().visible().get();
        View root = page.getWindow().getDecorView();
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("GET /match/GetMatchListV4.mvc?"));
        Screens.waitFor(() -> Screens.onScreen(root, "正在刷新...") == null);
    }
}
