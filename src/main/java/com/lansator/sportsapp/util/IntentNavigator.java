/*
 * Opens the team detail screen, passing the team id unchecked as a string extra under the key that
 * ballTeamDetailActivity defines.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.content.Intent;

import com.lansator.sportsapp.biz.homepage.data2.ballTeamDetailActivity;

public class IntentNavigator {

    public static void startTeamDetail(Context context, String teamId) {
        Intent intent = new Intent(context, ballTeamDetailActivity.class);
        intent.putExtra(ballTeamDetailActivity.EXTRA_TEAM_ID, teamId);
        context.startActivity(intent);
    }
}
