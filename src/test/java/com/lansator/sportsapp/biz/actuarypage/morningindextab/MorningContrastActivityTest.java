/*
 * Opens MorningContrastActivity for one match through newIntent, with the open helper building it
 * and waiting for a given text. It then checks what the default odds answer shows, which odds type
 * each tab requests, and how touching bookmakers turns their rows on and off. The match model's
 * mid 9 and type an appear in the request the page makes.
 */
package com.lansator.sportsapp.biz.actuarypage.morningindextab;

import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.sportsapp.model.dataActuary.DataActuayInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The morning index of a match compares each bookmaker's opening and current handicap. */
@RunWith(RobolectricTestRunner.class)
public class MorningContrastActivityTest {

    private MorningContrastActivity open(String text) throws Exception {
        // The last two arguments become mid=9 and type=an in the odds request checked below.
        DataActuayInfoModel match = new DataActuayInfoModel("06-01 20:00", "英超", "阿森纳 VS 切尔西", "9", "an");
        final MorningContrastActivity page = Robolectric.buildActivity(MorningContrastActivity.class,
                MorningContrastActivity.newIntent(RuntimeEnvironment.getApplication(), match)).setup().visible().get();
        // Waits for the given text, so each test begins only once the odds it depends on have been
        // drawn.
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains(text));
        return page;
    }

    @Test
    public void showsTheFirstBookmakersOdds() throws Exception {
        String shown = Screens.texts(open("0.85").getWindow().getDecorView());
        assertTrue(shown, shown.contains("阿森纳 VS 切尔西") && shown.contains("皇冠") && shown.contains("0.90") && shown.contains("1.00"));
        // 0.88 is 皇冠's odd; 皇冠 is listed but not turned on at first, so its row must be absent.
        assertFalse(shown, shown.contains("0.88"));
        assertTrue(TestServer.SERVER.requests.toString().contains("/odds/GetMatchAllOdds.mvc?mid=9&type=an"));
    }

    /** The second tab (大小球) asks for the over/under odds. */
    @Test
    public void overUnderTabAsksForOu() throws Exception {
        MorningContrastActivity page = open("0.85");
        Screens.touch(page.getWindow().getDecorView(), "大小球");
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("/odds/GetMatchAllOdds.mvc?mid=9&type=ou"));
    }

    /** Bookmakers toggle their rows in and out (the odds list beside the companies shows both rows whole), but the last one shown cannot be turned off. */
    @Test
    public void bookmakerFilterKeepsAtLeastOne() throws Exception {
        MorningContrastActivity page = open("0.85");
        View root = page.getWindow().getDecorView();
        Screens.touch(root, "皇冠"); // on
        // Once 皇冠 is on, both rows show at once: 0.85 from 澳门 and 0.88 from 皇冠.
        Screens.waitFor(() -> Screens.onScreen(root, "0.85") != null && Screens.onScreen(root, "0.88") != null);
        Screens.touch(page.getWindow().getDecorView(), "澳门"); // off
        // Turning 澳门 off removes its 0.85 and leaves 皇冠 as the only bookmaker shown.
        Screens.waitFor(() -> !Screens.texts(page.getWindow().getDecorView()).contains("0.85"));
        Screens.touch(page.getWindow().getDecorView(), "皇冠"); // the last: stays
        Screens.waitFor(() -> true);
        // 皇冠's 0.88 must still be shown after the touch on the last bookmaker left on.
        assertTrue(Screens.texts(page.getWindow().getDecorView()).contains("0.88"));
    }

    /** A match whose bookmakers have no odds yet still lets the user turn a bookmaker on. */
    @Test
    public void bookmakerTurnsOnBeforeAnyOdds() throws Exception {
        // Both companies are listed but there are no odds at all; the page must still draw the
        // list and accept a toggle.
        TestServer.SERVER.answer("/odds/GetMatchAllOdds.mvc",
                "{\"Status\":1,\"Data\":{\"company\":[{\"id\":\"1\",\"name\":\"澳门\"},{\"id\":\"2\",\"name\":\"皇冠\"}],\"odd\":[]}}");
        // Waits on the name 皇冠, because there is no odd value to wait for.
        View root = open("皇冠").getWindow().getDecorView();
        Screens.touch(root, "皇冠");
        // The row's selected state is the only sign the bookmaker turned on, because no odds rows
        // can appear.
        Screens.waitFor(() -> Screens.row(root, "皇冠").isSelected());
    }
}
