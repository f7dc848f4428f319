/*
 * Opens the sign-in calendar as a logged-in user and waits for the sign list request and for the
 * adapter to report today as signable. It then taps the single clickable day cell and checks the
 * toast, the InsertUserSign request and the calendar text. lines splits the calendar's text into
 * whole lines so a day number is matched exactly. dayButton finds the one cell that has a click
 * listener.
 */
package com.lansator.bst.biz.sign;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign-in: the month calendar shows today's unsigned day as the sign-in button; signing marks the day. */
@RunWith(RobolectricTestRunner.class)
public class NewSignActivityTest {

    @Test
    public void todaysButtonSignsTheDay() throws Exception {
        Entries.login();
        final NewSignActivity sign = Robolectric.buildActivity(NewSignActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewSignActivity.class)).setup().visible().get();
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("GetEverydaySignList"));
        // Until the adapter's flag is set, no cell is expected to be clickable and dayButton would
        // fail.
        Screens.waitFor(() -> sign.adapter.todaySignable);
        // On the 7th of a month this is the text "7".
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        String shown = Screens.texts(sign.getWindow().getDecorView());
        assertTrue(shown, shown.contains("每日任务") && shown.contains("连续签到奖励"));
        // Today's cell shows the button instead of its number, so no line equals "7". A line "17"
        // does not count, because lines compares whole lines.
        assertFalse(shown, lines(sign).contains(today));

        Screens.tap(dayButton(sign));
        // The toast text must match exactly, reward included.
        Screens.waitFor(() -> "签到成功 +5积分".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /NiuTask/InsertUserSign"));
        // After signing, today's cell shows its number again, so a line "7" appears.
        Screens.waitFor(() -> lines(sign).contains(today));
    }

    /**
     * One list entry per line of the calendar's text, so contains matches a whole line only.
     */
    private static List<String> lines(NewSignActivity sign) {
        return Arrays.asList(Screens.texts(sign.findViewById(R.id.date_recycler_view)).split("\n"));
    }

    /** The one calendar cell that takes a tap: today's sign-in button. */
    private static View dayButton(NewSignActivity sign) {
        ViewGroup days = sign.findViewById(R.id.date_recycler_view);
        View button = null;
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i).findViewById(R.id.new_sign_view);
            // Only a cell with a click listener counts as the button. A second one fails here at
            // once, and none fails at the assertNotNull below.
            if (cell.hasOnClickListeners()) {
                assertNull("a second sign-in button", button);
                button = cell;
            }
        }
        assertNotNull(button);
        return button;
    }
}
