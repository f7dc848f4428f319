package com.lansator.bst.widget.webview;

import android.content.Intent;
import android.webkit.WebView;

import com.lansator.Screens;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page opened through the router shows its title, loads with the app's parameters, and its links lead back into the app or, to another site, into the browser. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    @Test
    public void aRoutedPageLoadsWithTheAppsParamsAndItsLinksRouteIntoTheApp() throws Exception {
        Router.getInstance().open("/group/5003/" + SpanUtil.encode("{\"url\":\"http://h5.example/act\",\"title\":\"世界杯活动\"}"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, next).setup().visible().get();
        Screens.waitFor(() -> true);
        // the title shows whole in the title bar above the page
        assertNotNull(Screens.texts(web.getWindow().getDecorView()), Screens.onScreen(web.getWindow().getDecorView(), "世界杯活动"));

        WebView page = (WebView) web.findViewById(R.id.web_view);
        String loaded = shadowOf(page).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://h5.example/act?") && loaded.contains("client=Android"));

        ((ExeHtml) shadowOf(page).getJavascriptInterface("jsObj")).jump("/group/5001");
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // a link on the page's own site loads in it; one to another site opens in the browser
        Screens.keepsOtherSitesOut(page, "http://h5.example/act2");
    }
}
