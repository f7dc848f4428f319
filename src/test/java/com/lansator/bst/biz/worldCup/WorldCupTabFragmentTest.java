/*
 * Covers the World Cup section from two entry points: the home screen's 世界杯 tab, built from a
 * getTabs answer, and WorldCupModuleActivity opened on its team or data module through
 * createIntent. A test that needs a particular shape overrides the test server's answer for one
 * path before the screen is built; the others rely on the default answers. Assertions compare
 * views' positions through Screens (above, inLine, before, bounds), so they hold whatever the
 * pixel sizes. Follow-on screens are built from the Intent the source actually started.
 */
package com.lansator.bst.biz.worldCup;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bst.biz.worldCup.analysis.WorldCupAnalysisFragment;
import com.lansator.bst.biz.worldCup.team.detail.TeamDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** World Cup: the 世界杯 tab builds its pages from the server's tab list; the team module leads to a team. */
@RunWith(RobolectricTestRunner.class)
public class WorldCupTabFragmentTest {

    /** The tabs stand whole beside home's avatar; 杯赛分析's own strip stands below it, and a touch on its second tab shows that page. */
    @Test
    public void worldCupTabShowsTheServersTabs() throws Exception {
        // Set before home is opened, so the tab fragment's first request receives exactly these
        // two titles, in this order.
        TestServer.SERVER.answer("/api/worldCup/getTabs", "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"title\":\"杯赛分析\",\"type\":\"3\"},{\"title\":\"杯赛推介\",\"type\":\"1\"}]}}");
        HomeActivity home = Entries.openHome();
        final Fragment page = Entries.tap(home, "世界杯");
        assertTrue(page instanceof WorldCupTabFragment);
        // Waits for a label of 杯赛分析's own strip, which can appear only after the tab list has been
        // turned into pages.
        Screens.waitFor(() -> Screens.onScreen(page.getView(), "临场推介") != null);
        View avatar = Entries.avatar(home);
        // Both server titles must share the avatar's line, that is, home's top bar, and not sit in
        // a row of their own.
        assertTrue(Screens.inLine(avatar, Screens.onScreen(page.getView(), "杯赛分析"), Screens.onScreen(page.getView(), "杯赛推介")));
        assertTrue(Screens.above(avatar, Screens.onScreen(page.getView(), "临场推介")));
        ViewPager inner = null;
        // Searches the tab fragment's children for the analysis page and takes its inner pager; if
        // no such child is attached, inner stays null and the wait below cannot pass.
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof WorldCupAnalysisFragment) inner = f.getView().findViewById(R.id.content_vp);
        }
        // Copied into a final local because the lambda below may capture only effectively final
        // variables, and inner is assigned inside the loop.
        final ViewPager analysis = inner;
        Screens.touch(page.getView(), "竞彩攻略");
        // 竞彩攻略 is the inner strip's second tab, so the touch must move the inner pager to index 1.
        Screens.waitFor(() -> analysis.getCurrentItem() == 1);
    }

    /** The 球队 module lists the groups' teams; a team opens its coach and players. */
    @Test
    public void teamModuleOpensTheTeamsPlayers() throws Exception {
        // Group A answer: 巴西 has a badge served by the test server itself, and 瑞士 has no img, so a
        // team without a badge must still be listed.
        TestServer.SERVER.answer("/match/GetGroupMatch.mvc", "{\"code\":0,\"Data\":[{\"group\":\"A\",\"team\":[{\"id\":\"t1\",\"name\":\"巴西\",\"img\":\""
                + TestServer.SERVER.url() + "img/web_action.png\"},{\"id\":\"t2\",\"name\":\"瑞士\"}]}]}");
        final WorldCupModuleActivity teams = Robolectric.buildActivity(WorldCupModuleActivity.class, WorldCupModuleActivity.createIntent(
                RuntimeEnvironment.getApplication(), WorldCupModuleActivity.MODULE_TEAM)).setup().visible().get();
        // Waits for 瑞士, the second team and the one with no badge, so both cells have been drawn.
        Screens.waitFor(() -> Screens.find(teams.getWindow().getDecorView(), "瑞士") != null);
        assertTrue(Screens.texts(teams.getWindow().getDecorView()).contains("A组"));
        // a team reads its name over its badge, a small picture in its cell
        View brazil = Screens.find(teams.getWindow().getDecorView(), "巴西");
        // The badge is looked up inside the name's parent, which ties it to this team's cell
        // rather than to any team_iv on screen.
        ImageView badge = ((View) brazil.getParent()).findViewById(R.id.team_iv);
        // The badge loads from the test server asynchronously; once a RoundedBitmapDrawable is in
        // place, the load has finished and the image has been rounded.
        Screens.waitFor(() -> badge.getDrawable() instanceof RoundedBitmapDrawable);
        // At most 40dp wide (for example 120px at density 3.0), no taller than it is wide, and
        // below the team's name.
        assertTrue(badge.getWidth() <= 40 * badge.getResources().getDisplayMetrics().density && badge.getHeight() <= badge.getWidth() && Screens.above(brazil, badge));
        Screens.touch(teams.getWindow().getDecorView(), "巴西");
        // The started Intent is reused below, so whatever identifies the team reaches the detail
        // screen; the teamId=t1 request at the end confirms it.
        Intent next = shadowOf(teams).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), next.getComponent().getClassName());
        final TeamDetailActivity team = Robolectric.buildActivity(TeamDetailActivity.class, next).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(team.getWindow().getDecorView()).contains("内马尔"));
        String shown = Screens.texts(team.getWindow().getDecorView());
        assertTrue(shown, shown.contains("巴西") && shown.contains("蒂特") && shown.contains("前锋"));
        View page = team.getWindow().getDecorView();
        // The labels are searched with their trailing space, so the search text must match the
        // label including that space.
        assertTrue(Screens.inLine(Screens.find(page, "主教练 "), Screens.find(page, "蒂特")) && Screens.inLine(Screens.find(page, "阵型 "), Screens.find(page, "4-3-3")));
        // a player reads number, name, position and age, each under its heading
        View[] heads = {Screens.find(page, "号码"), Screens.find(page, "球员"), Screens.find(page, "位置"), Screens.find(page, "年龄")};
        View[] player = {Screens.find(page, "10"), Screens.find(page, "内马尔"), Screens.find(page, "前锋"), Screens.find(page, "26")};
        // An equal centre x for the number and its heading checks column alignment, not only order
        // along the line.
        assertTrue(Screens.inLine(heads) && Screens.inLine(player) && Screens.above(heads[0], player[0]) && Screens.bounds(heads[0]).centerX() == Screens.bounds(player[0]).centerX());
        // The detail screen must request the touched team's id, t1 from the group answer.
        assertTrue(TestServer.SERVER.requests.toString().contains("GetWorldCupTeamInfo.mvc?teamId=t1"));
    }

    /** The 数据 module's 积分榜 lists a group's teams under a row of headings, each value under its heading; its 射手榜 and 赛程 tabs read a row as one item. */
    @Test
    public void standingsReadUnderTheirHeadings() throws Exception {
        final WorldCupModuleActivity data = Robolectric.buildActivity(WorldCupModuleActivity.class, WorldCupModuleActivity.createIntent(
                RuntimeEnvironment.getApplication(), WorldCupModuleActivity.MODULE_DATA)).setup().visible().get();
        View page = data.getWindow().getDecorView();
        // Waits for the standings, which come from the test server's default answers.
        Screens.waitFor(() -> Screens.onScreen(page, "巴西") != null);
        View[] heads = {Screens.onScreen(page, "排名"), Screens.onScreen(page, "球队"), Screens.onScreen(page, "场次"), Screens.onScreen(page, "胜/平/负"), Screens.onScreen(page, "进/失"), Screens.onScreen(page, "积分")};
        // The values are searched inside Brazil's row, because a bare 1 or 3 searched on the whole
        // page could match another team or column.
        View brazil = Screens.row(page, "巴西");
        View[] values = {Screens.find(brazil, "1"), Screens.find(brazil, "巴西"), Screens.find(brazil, "3"), Screens.find(brazil, "2/1/0"), Screens.find(brazil, "5/1"), Screens.find(brazil, "7")};
        assertTrue(Screens.above(Screens.onScreen(page, "A组"), heads[0]) && Screens.inLine(heads) && Screens.inLine(values) && Screens.above(heads[0], values[0]));
        // Each value's horizontal extent must lie inside its heading's. For example, a heading
        // spanning 100-160 holds a value spanning 110-150 but not one starting at 95.
        for (int i = 0; i < heads.length; i++) assertTrue(Screens.bounds(heads[i]).left <= Screens.bounds(values[i]).left && Screens.bounds(values[i]).right <= Screens.bounds(heads[i]).right);
        // 射手榜: a player reads rank, name, team and goals on one line under their headings, the next player under it
        Screens.touch(page, "射手榜");
        // 卢卡库 can appear only after the touch, so its presence means the scorers list has replaced
        // the standings.
        Screens.drawnUntil(page, () -> Screens.onScreen(page, "卢卡库") != null);
        View kane = Screens.row(page, "凯恩");
        View[] shooter = {Screens.find(kane, "1"), Screens.find(kane, "凯恩"), Screens.find(kane, "英格兰"), Screens.find(kane, "6")};
        View[] shooterHeads = {Screens.onScreen(page, "排名"), Screens.onScreen(page, "球员"), Screens.onScreen(page, "球队"), Screens.onScreen(page, "进球")};
        // The name under its 球员 heading checks the column, and the name above 卢卡库 checks the order
        // of the rows.
        assertTrue(Screens.inLine(shooterHeads) && Screens.inLine(shooter) && Screens.above(shooterHeads[1], shooter[1]) && Screens.above(shooter[1], Screens.onScreen(page, "卢卡库")));
        // 赛程: under the round, a match reads its time, home, VS, away on one line
        Screens.touch(page, "赛程");
        Screens.drawnUntil(page, () -> Screens.onScreen(page, "埃及") != null);
        View match = Screens.row(page, "俄罗斯");
        View[] line = {Screens.find(match, "06-14 23:00"), Screens.find(match, "俄罗斯"), Screens.find(match, "VS"), Screens.find(match, "沙特")};
        // before requires the time to come ahead of the home team along the line; 埃及 must sit in a
        // lower row.
        assertTrue(Screens.above(Screens.onScreen(page, "小组赛第1轮"), line[0]) && Screens.inLine(line) && Screens.before(line[0], line[1]) && Screens.above(line[1], Screens.onScreen(page, "埃及")));
    }

    /** 赛程 whose rounds fail to load shows its error; a touch on 下一轮 then keeps the error, with no round to step to. */
    @Test
    public void scheduleWithoutRoundsKeepsItsError() throws Exception {
        // A non-zero code with null data makes the rounds request fail, while the standings come
        // from other answers and still load.
        TestServer.SERVER.answer("/match/GetGroupMatchScheduleTag.mvc", "{\"code\":7,\"msg\":\"数据维护中\",\"data\":null}");
        final WorldCupModuleActivity data = Robolectric.buildActivity(WorldCupModuleActivity.class, WorldCupModuleActivity.createIntent(
                RuntimeEnvironment.getApplication(), WorldCupModuleActivity.MODULE_DATA)).setup().visible().get();
        View page = data.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(page, "巴西") != null);
        Screens.touch(page, "赛程");
        Screens.drawnUntil(page, () -> Screens.onScreen(page, "加载失败，点击重试") != null);
        // With no round loaded there is nothing to step to; the touch must leave the error in
        // place.
        Screens.touch(page, "下一轮");
        // Checked with no wait: the error must still be on screen right after the touch.
        assertTrue(Screens.onScreen(page, "加载失败，点击重试") != null);
    }

    /** The 世界杯推介 page lists the 大咖 (dk) and 集锦 (jh) groups of the index: a title row, then its articles. */
    @Test
    public void recommendPageListsTheDkAndJhGroups() throws Exception {
        // An index with empty column and tag lists and one article in each of dk and jh, each with
        // a different displaymodel value.
        TestServer.SERVER.answer("/news.php/news/getWorldCupIndex", "{\"code\":0,\"data\":{\"column\":[],"
                + "\"dk\":{\"title\":\"大咖解说\",\"list\":[{\"id\":\"n1\",\"title\":\"大咖文章\",\"displaymodel\":\"11\"}]},"
                + "\"jh\":{\"title\":\"精华集锦\",\"list\":[{\"id\":\"n2\",\"title\":\"集锦文章\",\"displaymodel\":\"3\"}]},\"tag\":[]}}");
        final Fragment page = Entries.tap(Entries.openHome(), "世界杯");
        // Waits for the article of the last group, so both groups have been drawn.
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("集锦文章"));
        String shown = Screens.texts(page.getView());
        assertTrue(shown, shown.contains("大咖解说") && shown.contains("大咖文章") && shown.contains("精华集锦"));
        // 大咖解说's row: its title beside its picture; 精华集锦's: its title over its picture
        View dk = Screens.row(page.getView(), "大咖文章"), jh = Screens.row(page.getView(), "集锦文章");
        // The two displaymodel values must give different rows: the title is in line with img_iv
        // in one and above it in the other.
        assertTrue(Screens.inLine(Screens.find(dk, "大咖文章"), dk.findViewById(R.id.img_iv)) && Screens.above(Screens.find(jh, "集锦文章"), jh.findViewById(R.id.img_iv)));
    }
}
