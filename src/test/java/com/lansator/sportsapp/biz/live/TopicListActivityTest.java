/*
 * Opens the topic picker with a bare Intent, waits for the server's first topic with its count
 * line, and then checks the result handed back for a picked topic and for a typed one. The result
 * code and Intent are read from the activity's shadow after it has finished.
 */
package com.lansator.sportsapp.biz.live;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking the topic of a new live broadcast or upload, as the publish screen opens it (request 211, no extras). */
@RunWith(RobolectricTestRunner.class)
public class TopicListActivityTest {

    /**
     * The awaited text includes "12个直播" directly after the topic, so the count line has drawn
     * under it before the test continues.
     */
    private static TopicListActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicListActivity.class);
        final TopicListActivity page = Robolectric.buildActivity(TopicListActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("#德比之战#\n12个直播\n"));
        return page;
    }

    @Test
    public void pickingAServerTopicReturnsIt() throws Exception {
        TopicListActivity page = open();
        // The topic list is requested as page 1 with 20 per page; the trailing "&" allows further
        // parameters.
        assertTrue(TestServer.SERVER.requests.toString().contains("/Livev53/GetTopicList?pageIndex=1&pageSize=20&"));
        Screens.touch(page.getWindow().getDecorView(), "#德比之战#");
        Screens.waitFor(page::isFinishing); // a list takes the tap once its pressed state has shown
        // The result carries RESULT_CODE_TOPIC and returns the topic text exactly as listed,
        // hashes included.
        assertEquals(TopicListActivity.RESULT_CODE_TOPIC, shadowOf((Activity) page).getResultCode());
        assertEquals("#德比之战#", shadowOf((Activity) page).getResultIntent().getStringExtra("topic"));
    }

    /** A typed topic comes back wrapped in "#"; one that holds "#" itself is refused. */
    @Test
    public void typedTopicIsWrappedAndHashRefused() throws Exception {
        TopicListActivity page = open();
        EditText input = page.findViewById(R.id.et_topic_str);
        // "a#b" holds a "#", so 完成 must show the refusal toast and leave the page open.
        input.setText("a#b");
        Screens.touch(page.getWindow().getDecorView(), "完成");
        assertEquals("包含非法字符", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // The same field is reused; a valid entry is wrapped once, becoming "#冷门#".
        input.setText("冷门");
        Screens.touch(page.getWindow().getDecorView(), "完成");
        assertEquals("#冷门#", shadowOf((Activity) page).getResultIntent().getStringExtra("topic"));
    }
}
