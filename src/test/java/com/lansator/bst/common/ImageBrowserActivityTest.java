/*
 * Opens the image viewer with an image address on the test server and passes once the server has
 * logged a GET for that path, which shows the viewer fetched exactly the image named in its
 * Intent.
 */
package com.lansator.bst.common;

import com.lansator.Screens;
import com.lansator.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image viewer loads the image it is given. */
@RunWith(RobolectricTestRunner.class)
public class ImageBrowserActivityTest {

    @Test
    public void theViewerLoadsTheTappedImage() throws Exception {
        String image = TestServer.SERVER.url() + "img/goal.png";
        Robolectric.buildActivity(ImageBrowserActivity.class, ImageBrowserActivity.createIntent(RuntimeEnvironment.getApplication(), image)).setup();
        // No on-screen view is asserted; the server's request log is the only evidence of the
        // load.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("GET /img/goal.png"));
    }
}
