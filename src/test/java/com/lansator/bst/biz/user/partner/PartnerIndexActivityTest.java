/*
 * Walks the partner area screen by screen: the partner page is built after Entries.login(), a
 * touch records an intent, and the next screen is built by hand from that intent, since
 * Robolectric does not start it. The first test goes partner page, then profit page, then the
 * WeChat withdrawal and the balance log's kind tabs, checking text and layout on the way. The
 * second test builds the profit page alone and checks how the log is paged. Placement is asserted
 * with the Screens helpers above, inLine and row.
 */
package com.lansator.bst.biz.user.partner;

import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bst.biz.user.partner.profit.PartnerProfitActivity;
import com.lansator.bst.biz.user.partner.profit.withdraw.PartnerWithdrawalWxActivity;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Partner programme: the partner page (opened from Mine), its rewards account and the withdrawal menu. */
@RunWith(RobolectricTestRunner.class)
public class PartnerIndexActivityTest {

    @Test
    public void partnerPageLeadsToTheWithdrawal() throws Exception {
        Entries.login();
        // An explicit Intent is passed so the activity gets the same kind of launch it has from
        // Mine.
        final PartnerIndexActivity partner = Robolectric.buildActivity(PartnerIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PartnerIndexActivity.class)).setup().visible().get();
        // The wait is on the earning card's title; the user's name and row checks below rely on
        // the page having loaded.
        Screens.waitFor(() -> Screens.texts(partner.getWindow().getDecorView()).contains("邀请好友得现金"));
        assertTrue(Screens.texts(partner.getWindow().getDecorView()).contains("球迷七号"));
        // the user's row reads name over its note, then 我的收益; the earning card its title and 去邀请 over its note
        View root = partner.getWindow().getDecorView();
        assertTrue(Screens.above(Screens.find(root, "球迷七号"), Screens.find(root, "已邀请3位好友")) && Screens.inLine(Screens.find(root, "球迷七号"), Screens.find(root, "我的收益")));
        // The card's title and 去邀请 share a line, while its note stands under 去邀请.
        assertTrue(Screens.inLine(Screens.find(root, "邀请好友得现金"), Screens.find(root, "去邀请")) && Screens.above(Screens.find(root, "去邀请"), Screens.find(root, "每邀请1人得5元")));

        Screens.touch(partner.getWindow().getDecorView(), "我的收益");
        Intent next = shadowOf(partner).getNextStartedActivity();
        assertEquals(PartnerProfitActivity.class.getName(), next.getComponent().getClassName());
        // The profit page is built from the intent the touch recorded, so any extras the partner
        // page put in reach it.
        final PartnerProfitActivity profit = Robolectric.buildActivity(PartnerProfitActivity.class, next).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(profit.getWindow().getDecorView()).contains("88.5"));
        // each withdrawal way reads a small icon over its name
        View way = Screens.row(profit.getWindow().getDecorView(), "微信提现"), wayIcon = way.findViewById(R.id.icon_iv);
        // Half the row's width is the limit that keeps the icon small beside its name.
        assertTrue(Screens.above(wayIcon, Screens.find(way, "微信提现")) && wayIcon.getWidth() < way.getWidth() / 2);

        Screens.touch(profit.getWindow().getDecorView(), "微信提现");
        // The withdrawal is started for a result, so it is read with
        // getNextStartedActivityForResult; getNextStartedActivity would not see it.
        ShadowActivity.IntentForResult withdraw = shadowOf(profit).getNextStartedActivityForResult();
        assertEquals(PartnerWithdrawalWxActivity.class.getName(), withdraw.intent.getComponent().getClassName());

        // 我的余额记录: the log's kinds stand in one line over it
        View shown = profit.getWindow().getDecorView();
        Screens.touch(shown, "我的余额记录");
        // The kind tabs appear after the touch, so the layout check waits until 提现 is drawn.
        Screens.drawnUntil(shown, () -> Screens.onScreen(shown, "提现") != null);
        // All four kinds must share one line.
        assertTrue(Screens.inLine(Screens.onScreen(shown, "全部"), Screens.onScreen(shown, "收益"), Screens.onScreen(shown, "退款"), Screens.onScreen(shown, "提现")));
    }

    /** 我的余额记录 asks for its log 20 rows a page. */
    @Test
    public void theAccountLogAsksForPagesOfTwenty() throws Exception {
        Entries.login();
        final PartnerProfitActivity profit = Robolectric.buildActivity(PartnerProfitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PartnerProfitActivity.class)).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(profit.getWindow().getDecorView()).contains("88.5"));
        Screens.touch(profit.getWindow().getDecorView(), "我的余额记录");
        // This waits for any log request at all; the next line then looks for the page size among
        // those requests.
        Screens.waitFor(() -> TestServer.SERVER.requests.stream().anyMatch(r -> r.uri.startsWith("/api/partner/getMyAccountLog?")));
        // Any matching request may carry pageSize=20, not only the first one sent.
        assertTrue(TestServer.SERVER.requests.stream().anyMatch(r -> r.uri.startsWith("/api/partner/getMyAccountLog?") && r.uri.contains("pageSize=20")));
    }
}
