package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.bstpage.writings.WritingsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cattle-man (牛人) page as the cattle-man lists open it, and his articles. */
@RunWith(RobolectricTestRunner.class)
public class CattleManProductInfoActivityTest {

    private static CattleManProductInfoActivity open(boolean owner) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CattleManProductInfoActivity.class);
        intent.putExtra("owner", owner);
        intent.putExtra("MemberId", "66");
        final CattleManProductInfoActivity page = Robolectric.buildActivity(CattleManProductInfoActivity.class, intent).setup().visible().get();
        final String name = owner ? "我自己" : "牛人阿强";
        // the page's loading overlay covers it, and takes a touch, until the list's answer is back; it fades out as it is drawn
        Screens.drawnUntil(page.getWindow().getDecorView(), () -> Screens.texts(page.getWindow().getDecorView()).contains(name) && page.findViewById(R.id.sv_outmost_container) == null);
        return page;
    }

    private static WritingsListActivity openWritings(CattleManProductInfoActivity page, String link) throws Exception {
        TextView writings = page.findViewById(R.id.tv_writings);
        assertEquals(link, writings.getText().toString());
        Screens.touch(page.getWindow().getDecorView(), link);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WritingsListActivity.class.getName(), next.getComponent().getClassName());
        final WritingsListActivity list = Robolectric.buildActivity(WritingsListActivity.class, next).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(list.getWindow().getDecorView()).contains("[英超]阿森纳客场前瞻\n发布于\n 2024-10-01\n阿森纳客场不败\n"));
        // an article reads its title, its date, then its text
        assertTrue(Screens.above(Screens.find(list.getWindow().getDecorView(), " 2024-10-01"), Screens.find(list.getWindow().getDecorView(), "阿森纳客场不败")));
        return list;
    }

    @Test
    public void visitorSeesTheCattleManAndHisArticles() throws Exception {
        CattleManProductInfoActivity page = open(false);
        String shown = Screens.texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("个人主页\n"));
        assertTrue(shown, shown.contains("专注英超\n"));
        assertFalse(shown, shown.contains("我的收入") || shown.contains("提现"));
        assertTrue(TestServer.SERVER.requests.toString().contains("/Niu/GetTargetNiuPlayer?memberid=0&targetMid=66&"));
        WritingsListActivity list = openWritings(page, "前瞻分析");
        assertEquals(View.VISIBLE, list.findViewById(R.id.li_search).getVisibility());
        assertTrue(TestServer.SERVER.requests.toString().contains("/niu/FindNiuNews?targetMid=66&pageIndex=1&pageSize=10&type=1&"));
    }

    /** A search among his articles that finds none empties the list instead of leaving his articles shown as its results. */
    @Test
    public void searchWithoutMatchesEmptiesTheList() throws Exception {
        CattleManProductInfoActivity page = open(false);
        WritingsListActivity list = openWritings(page, "前瞻分析");
        View shown = list.getWindow().getDecorView();
        // the list loads on resume and on its first pull refresh, which clears the search box: both have asked before typing
        Screens.waitFor(() -> TestServer.SERVER.requests.stream().filter(r -> r.uri.startsWith("/niu/FindNiuNews?")).count() >= 2);
        TestServer.SERVER.answer("/niu/FindNiuNews", "{\"Status\":1,\"HasNext\":false,\"Data\":[]}");
        EditText search = list.findViewById(R.id.ev_search);
        Screens.tap(search);
        shadowOf(list).setCurrentFocus(list.getWindow().getCurrentFocus()); // Robolectric's activity keeps its own focus, not its window's
        search.setText("拜仁");
        Screens.tap(list.findViewById(R.id.iv_refresh_search));
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("/niu/FindNiuNews?targetMid=66&pageIndex=1&pageSize=10&key="));
        Screens.waitFor(() -> Screens.onScreen(shown, "阿森纳客场不败") == null);
    }

    /** The owner's own page comes from the owner endpoint and always links "my articles", where he may post instead of search. */
    @Test
    public void ownerSeesHisOwnPageAndMayPost() throws Exception {
        CattleManProductInfoActivity page = open(true);
        assertTrue(Screens.texts(page.getWindow().getDecorView()).startsWith("我的推介\n"));
        assertTrue(TestServer.SERVER.requests.toString().contains("/Niu/GetNiuPlayer?memberId=66&"));
        WritingsListActivity list = openWritings(page, "我的文章");
        assertEquals(View.GONE, list.findViewById(R.id.li_search).getVisibility());
        assertTrue(Screens.texts(list.getWindow().getDecorView()).contains("发表文章\n"));
    }

    /** The owner's income: 提现 opens the withdrawal page, whose 申请提现 form goes to the server and shows the new balance. */
    @Test
    public void ownerAsksToWithdrawHisIncome() throws Exception {
        Entries.login(); // a bound mobile number, which a withdrawal needs
        CattleManProductInfoActivity page = open(true);
        assertTrue(Screens.texts(page.getWindow().getDecorView()).contains("我的收入 150.0 元\n"));
        Screens.touch(page.getWindow().getDecorView(), "提现");
        MoneyCheckOutHomeActivity money = Robolectric.buildActivity(MoneyCheckOutHomeActivity.class, shadowOf(page).getNextStartedActivity()).setup().visible().get();
        Screens.touch(money.getWindow().getDecorView(), "申请提现");
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.apply_cash_money_edt)).setText("120");
        ((EditText) form.findViewById(R.id.apply_cash_alipay_account_edt)).setText("qiang@example.com");
        ((EditText) form.findViewById(R.id.apply_cash_alipay_name_edt)).setText("阿强");
        TestServer.SERVER.answer("/niu/AlipayWithDraw", "{\"code\":0,\"Data\":\"30.0\"}");
        Screens.touch(form, "确定");
        Screens.waitFor(() -> Screens.texts(money.findViewById(R.id.tv_money_number)).equals("30.0\n"));
        assertTrue(TestServer.SERVER.requests.toString().contains("/niu/AlipayWithDraw?"));
        assertTrue(TestServer.SERVER.requests.toString().contains("money=120"));
    }
}
