package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.webkit.WebView;

import com.lansator.Screens;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page of all plays, opened (nothing in the app opens it) with the url and title extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class QiQiPlayActivityTest {

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QiQiPlayActivity.class)
                .putExtra(QiQiPlayActivity.EXTRA_URL, "http://h5.example/play").putExtra(QiQiPlayActivity.EXTRA_TITLE, "玩法");
        QiQiPlayActivity page = Robolectric.buildActivity(QiQiPlayActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        Screens.keepsOtherSitesOut(web, "http://h5.example/play/rule");
    }
}
