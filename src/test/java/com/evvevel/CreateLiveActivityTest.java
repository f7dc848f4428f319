package com.evvevel;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.evvevel.upload.BasePublishDemo;
import com.lansator.Screens;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A user's live, as the create-live popup opens it: with no share chosen, the start button opens the publish screen. */
@RunWith(RobolectricTestRunner.class)
public class CreateLiveActivityTest {

    @Test
    public void startOpensThePublishScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true); // as a device: a screen the manifest lacks can't be started
        Intent intent = new Intent(app, CreateLiveActivity.class).putExtra("isExpert", 0).putExtra("mediaKey", 1);
        CreateLiveActivity page = Robolectric.buildActivity(CreateLiveActivity.class, intent).setup().visible().get();
        Screens.tap(page.findViewById(R.id.iv_weixin)); // no share
        ((EditText) page.findViewById(R.id.tv_title)).setText("周末英超直播");
        Screens.touch(page.getWindow().getDecorView(), "开始直播");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(BasePublishDemo.class.getName(), next.getComponent().getClassName());
        assertEquals("周末英超直播", next.getStringExtra(CreateLiveActivity.EXTRA_MEDIA_TITLE));
    }
}
