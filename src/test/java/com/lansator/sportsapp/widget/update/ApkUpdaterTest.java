/*
 * Checks ApkUpdater's version check against UserSession.appVersion. With no version, or one equal
 * to the installed versionCode, it only sends a message to the handler and shows no dialog. A
 * newer version that must be installed shows a dialog that cannot be cancelled, and its 退出 button
 * sends message 9. The handler records each message's what in order. The main looper is idled
 * before each look at that list, because messages arrive only when that looper runs.
 */
package com.lansator.sportsapp.widget.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lansator.Screens;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.AppVersion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The version check offers only a newer version; refusing a forced one ends the screen (message 9). */
@RunWith(RobolectricTestRunner.class)
public class ApkUpdaterTest {

    /**
     * Runs both before and after each test, so a version set here never carries over to other
     * tests through the static field.
     */
    @Before
    @After
    public void noVersion() {
        UserSession.appVersion = null;
    }

    /**
     * VERSION holds the code as text; ISFORCEUPGRADE is set to forced, which is 1 in every use
     * here.
     */
    private static AppVersion version(int code, int forced) {
        AppVersion v = new AppVersion();
        v.setVERSION(String.valueOf(code));
        v.setISFORCEUPGRADE(forced);
        v.setREMARK("必须更新");
        v.setURL("http://apk.example/app.apk");
        return v;
    }

    @Test
    public void onlyANewerVersionIsOfferedAndAForcedOneCannotBeSkipped() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The installed versionCode is read from the package manager, so the comparisons hold
        // whatever code the build has.
        int installed = screen.getPackageManager().getPackageInfo(screen.getPackageName(), 0).versionCode;
        List<Integer> told = new ArrayList<>();
        // This handler is bound to the main looper, so told grows only when that looper runs.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                told.add(msg.what);
            }
        };

        // The first check has no version and the second has the installed code. After the idle,
        // told holds -1 then 0, in the order of the calls.
        new ApkUpdater(screen, handler).checkUpdate();
        UserSession.appVersion = version(installed, 1);
        new ApkUpdater(screen, handler).checkUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[-1, 0]", told.toString());
        assertNull(ShadowDialog.getLatestDialog());

        // One above the installed code makes this version newer, so the check has to offer it.
        UserSession.appVersion = version(installed + 1, 1);
        new ApkUpdater(screen, handler).checkUpdate();
        // A dialog that is not cancelable cannot be closed with back, so the forced update cannot
        // be skipped that way.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        Screens.touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
        shadowOf(Looper.getMainLooper()).idle();
        // Only 9 is added after 退出; the -1 and 0 from before stay in front of it.
        assertEquals("[-1, 0, 9]", told.toString());
    }
}
