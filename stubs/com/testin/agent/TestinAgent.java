// Stand-in for the Testin crash/usage reporting agent: its cloud can't be had here, so page visits are not reported.
package com.testin.agent;

import android.content.Context;

public class TestinAgent {
    /**
     * Empty body: nothing is recorded, while the Testin agent logs the resumed page.
     */
    public static void onResume(Context context) {
    }

    public static void onStop(Context context) {
    }
}
