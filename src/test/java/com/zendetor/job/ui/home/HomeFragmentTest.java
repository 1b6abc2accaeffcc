/*
 * Checks the home page that MainActivity shows on launch. This covers the order of its modules
 * after startup, the default layout used when the custom page is off, and where each module's taps
 * lead. It also covers the daily pop-up, site switching by picker and by location, the update
 * offer, refresh, and a failed background download. Static helpers open the app, find HomeFragment
 * by its route tag, summarise the adapter rows as kinds, fetch and scroll to a row by class, and
 * check an opened screen before going back. Tests that change seeded data edit the server store
 * before calling open().
 */
package com.zendetor.job.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendetor.job.Host;
import com.zendetor.job.R;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.HomeData;
import com.zendetor.job.bean.JobBottomBean;
import com.zendetor.job.ui.MainActivity;
import com.zendetor.job.ui.home.adapter.ImmediateJobListActivity;
import com.zendetor.job.ui.home.announcement.details.AnnouncementDetailActivity;
import com.zendetor.job.ui.home.announcement.list.AnnouncementListActivity;
import com.zendetor.job.ui.home.search.SearchActivity;
import com.zendetor.job.ui.home.subareachoose.HomeSubareaChooseActivity;
import com.zendetor.job.ui.person.company.details.CompanyDetailActivity;
import com.zendetor.job.ui.tools.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The home page's modules, through MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Created per test and stopped in tearDown.
     */
    Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Only launch and the consent tap happen here, so any store edits must already be made when
     * this is called.
     */
    static HomeFragment open(Host host) {
        host.launch();
        host.tap("同意");
        return home(host);
    }

    static HomeFragment home(Host host) {
        return (HomeFragment) ((MainActivity) host.top()).getSupportFragmentManager().findFragmentByTag(MainActivity.ROUTE_HOME);
    }

    /**
     * Summarises the adapter data as one name per run of equal kinds: the class name, or for
     * bottom rows "Bottom" plus job and type, so a job 1 type 1 row reads Bottom1/1.
     */
    static List<String> kinds(HomeFragment home) {
        List<String> kinds = new ArrayList<>();
        for (Object row : home.mJobAdapter.getData()) {
            String kind = row instanceof JobBottomBean ? "Bottom" + ((JobBottomBean) row).getJob() + "/" + ((JobBottomBean) row).getType()
                    : row.getClass().getSimpleName();
            // Consecutive duplicates collapse, so several Items rows in a row give one entry and
            // the list shows module order rather than row counts.
            if (kinds.isEmpty() || !kind.equals(kinds.get(kinds.size() - 1))) {
                kinds.add(kind);
            }
        }
        return kinds;
    }

    /**
     * Returns the first row of the class in adapter order, or null if there is none.
     */
    static <T> T row(HomeFragment home, Class<T> type) {
        for (Object row : home.mJobAdapter.getData()) {
            if (type.isInstance(row)) {
                return type.cast(row);
            }
        }
        return null;
    }

    /** Scrolls the home list so the row of the type is at the top. */
    static void showRow(Host host, HomeFragment home, Class<?> type) {
        showRow(host, home, row(home, type));
    }

    static void showRow(Host host, HomeFragment home, Object row) {
        ((LinearLayoutManager) home.binding.rl.getLayoutManager()).scrollToPositionWithOffset(home.mJobAdapter.getData().indexOf(row), 0);
        host.settle();
    }

    /**
     * Edits to a named object here change what later requests to the server return.
     */
    static JsonObject store(Host host, String seed) {
        return host.server.store.object(seed);
    }

    static JsonObject page(Host host, String site) {
        return store(host, "pages").getAsJsonObject(site);
    }

    /**
     * Checks the top screen's class and, when extra is given, that extra's value; it then goes
     * back, so the next tap lands on the home page again.
     */
    static void assertOpened(Host host, Class<? extends Activity> screen, String extra, Object value) {
        assertEquals(screen, host.top().getClass());
        if (extra != null) {
            assertEquals(value, host.top().getIntent().getExtras().get(extra));
        }
        host.back();
    }

    @Test
    public void startupChainLoadsConfigDictLayoutThenModulesInOrderAndEndsWithFooter() {
        HomeFragment home = open(host);
        // Config and dictionary are loaded before the modules are built.
        assertNotNull(SystemConst.getConfig().getCopyright());
        assertEquals("上海", SystemConst.getDict().getSITE_LIST().get(0).getName());
        assertEquals(List.of("Search", "Banner", "Menu", "Stats", "Notice", "Ad", "Special", "CompaniesVip", "Subarea", "JobTab", "Items"),
                kinds(home));
        assertEquals(4, row(home, HomeData.Stats.class).companyCount);
        assertEquals("冬季线下招聘会报名开启", row(home, HomeData.Notice.class).list.get(0).getTitle());
        assertEquals(3, row(home, HomeData.Notice.class).list.size());
        assertEquals(3, row(home, HomeData.CompaniesVip.class).list.size());
        assertEquals(3, row(home, HomeData.Special.class).list.size());
        // There is no footer until the list's last page has loaded.
        assertEquals(0, home.mJobAdapter.getFooterLayoutCount());
        // Two scrolls reach the end: the last kind is then Image and the footer appears exactly
        // once.
        host.scroll();
        host.scroll();
        List<String> kinds = kinds(home);
        assertEquals("Image", kinds.get(kinds.size() - 1));
        assertEquals(1, home.mJobAdapter.getFooterLayoutCount());
        host.scroll();
        // The footer: the config's legal lines, the licence linking to the site's qualification page.
        host.tap("版权所有：星聘人才网   沪ICP备00000000号-1");
        assertTrue(host.texts().contains("公网安备 31000000000000号"));
        host.tap("增值电信经营许可证: 沪B2-20260001");
        assertOpened(host, WebViewActivity.class, WebViewActivity.EXTRA_URL, "https://sh.zendetor.example/seekwap/qualification");
        host.tap("沪ICP备00000000号-2A");
        assertOpened(host, WebViewActivity.class, WebViewActivity.EXTRA_URL, "https://beian.miit.gov.cn");
    }

    @Test
    public void customPageOffBuildsTheDefaultLayoutFromTheSwitches() {
        // Turning the custom page off and the notice and topic switches to 0 before launch yields
        // the default layout, without the Notice and Special modules.
        page(host, "1").addProperty("is_open", false);
        store(host, "switch").addProperty("notice_status", 0);
        store(host, "switch").addProperty("special_topic", 0);
        HomeFragment home = open(host);
        // In this layout the bottom rows for jobs 1 to 4 follow the item rows, and Ad comes last.
        assertEquals(List.of("Search", "Banner", "Menu", "Stats", "Subarea", "JobTab", "Items", "Bottom1/1", "Items", "Bottom2/1",
                "Bottom3/2", "Bottom4/2", "Ad"), kinds(home));
        assertEquals("找工作", row(home, HomeData.Menu.class).list.get(0).getTitle());
        assertEquals("应届生专场", row(home, HomeData.Ad.class).list.get(0).getTitle());
        assertEquals(1, home.mJobAdapter.getFooterLayoutCount());
        // The switch object read at startup also feeds SystemConst.
        assertEquals(1, SystemConst.getSwitch().getQiyejipin_status());
    }

    @Test
    public void headerMenuStatsNoticeBannerAndAdLeadWhereTheyShould() {
        HomeFragment home = open(host);
        host.tap("搜索");
        assertOpened(host, SearchActivity.class, null, null);
        host.tap("求职攻略");
        assertOpened(host, WebViewActivity.class, WebViewActivity.EXTRA_URL, "https://www.zendetor.example/guide");
        host.tap("急聘");
        assertOpened(host, ImmediateJobListActivity.class, null, null);
        host.tap("全部职位");
        // 全部职位 switches to the job tab within the same activity, so the check is the visibility of
        // that fragment rather than a new screen.
        assertTrue(((MainActivity) host.top()).getSupportFragmentManager().findFragmentByTag(MainActivity.ROUTE_JOB).isHidden() == false);
        host.tap("首页");
        // The resume tap brings up a dialog that is dismissed before the carousel is tapped.
        host.tap("简历：");
        host.tap("我知道了");
        // The carousel turns by itself: whichever ad shows opens its page.
        host.tap(host.find("春季招聘会") != null ? "春季招聘会" : "名企直招");
        assertEquals(WebViewActivity.class, host.top().getClass());
        assertTrue(host.top().getIntent().getStringExtra(WebViewActivity.EXTRA_URL).startsWith("https://www.zendetor.example/f"));
        host.back();
        host.tap("企业招聘套餐");
        assertOpened(host, WebViewActivity.class, WebViewActivity.EXTRA_URL, "https://www.zendetor.example/vip");
        host.tap("更多");
        assertEquals(AnnouncementListActivity.class, host.top().getClass());
        host.tap("谨防招聘诈骗，求职不交任何费用");
        assertTrue(host.texts().contains("凡以各种名义向求职者收费的，请立即举报。"));
        assertOpened(host, AnnouncementDetailActivity.class, AnnouncementDetailActivity.ID, 2);
        host.tap("2026年度人才发展报告发布");
        assertOpened(host, WebViewActivity.class, WebViewActivity.EXTRA_URL, "https://www.zendetor.example/report");
        host.back();
        // The notice ticker rotates too; the loop keeps the last of the three titles currently on
        // screen, and tapping it opens either a detail page or a web view depending on which one
        // it was.
        String shown = null;
        for (String title : List.of("冬季线下招聘会报名开启", "新版简历模板上线", "2026年度人才发展报告发布")) {
            shown = host.texts().contains(title) ? title : shown;
        }
        host.tap(shown);
        assertTrue(host.top() instanceof AnnouncementDetailActivity || host.top() instanceof WebViewActivity);
    }

    @Test
    public void topicsCompaniesCategoriesAndRecruiterSwitchLeadWhereTheyShould() {
        HomeFragment home = open(host);
        showRow(host, home, HomeData.Special.class);
        // A topic without an image is left out of the module.
        assertFalse(host.texts().contains("旧专题（无图）"));
        host.tap("高薪技术岗");
        assertOpened(host, WebViewActivity.class, WebViewActivity.EXTRA_URL, "https://www.zendetor.example/special/2");
        host.tap("星辰科技有限公司");
        assertOpened(host, CompanyDetailActivity.class, CompanyDetailActivity.ID, 1);
        assertTrue(host.texts().containsAll(List.of("技术开发", "销售", "行政人事")));
        // Adding a category goes through an offline-edit choice to the subarea chooser.
        host.tap("+ 添加");
        host.tap("离线编辑");
        assertOpened(host, HomeSubareaChooseActivity.class, null, null);
        // The list is scrolled back to the top so the side switch in the header can be tapped.
        home.binding.rl.scrollToPosition(0);
        host.settle();
        host.tap("我要招人");
        // The recruit side shows the resume tab and no home tab.
        assertTrue(host.texts().contains("简历"));
        assertFalse(host.texts().contains("首页"));
    }

    @Test
    public void dailyPopUpShowsOnceADayOpensItsLinkAndClosesItself() throws InterruptedException {
        // The added banner row gives the daily pop-up its link, and it is inserted before launch
        // so the first load sees it.
        host.server.store.table("banners").add(JsonParser.parseString(
                "{\"id\":9,\"position\":32,\"site_id\":0,\"title\":\"开屏\",\"image\":\"\",\"url\":\"https://www.zendetor.example/open\"}"));
        HomeFragment home = open(host);
        View image = dialogView(R.id.iv_ad_dialog);
        assertNotNull(image);
        host.tap(image);
        assertOpened(host, WebViewActivity.class, WebViewActivity.EXTRA_URL, "https://www.zendetor.example/open");
        // Waits just over ten seconds of real time so that the pop-up closes itself; settling then
        // runs whatever became due.
        Thread.sleep(10500);
        host.settle();
        assertNull(dialogView(R.id.iv_ad_dialog));
        // A refresh later the same day does not bring the pop-up back.
        home.onRefresh();
        host.settle();
        assertNull(dialogView(R.id.iv_ad_dialog));
    }

    /**
     * Searches every window's view tree because the pop-up lives in its own window; returns null
     * once it is gone.
     */
    static View dialogView(int id) {
        for (View window : Host.windows()) {
            View found = window.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void cityPickerSwitchesTheSiteAndReloadsThePage() {
        HomeFragment home = open(host);
        assertEquals(1, SystemConst.getSiteId());
        host.tap("上海");
        host.tap("苏州");
        host.tap("确定");
        assertEquals(2, SystemConst.getSiteId());
        // The fragment is looked up again rather than reused after the site change reloads the
        // page.
        home = home(host);
        assertTrue(host.texts().contains("苏州"));
        assertTrue(kinds(home).contains("Bottom1/1"));
        assertEquals(2, row(home, HomeData.Stats.class).companyCount);
    }

    @Test
    public void aFixInAnotherSitesCityOffersToSwitchToThatSite() {
        // Placed in the second site's city before launch, so the first location result differs
        // from the current site.
        Host.setDeviceLocation(31.3040, 120.6200, "苏州市");
        HomeFragment home = open(host);
        // The nearby tab asks for location; granting the permission produces the location result
        // and the switch prompt.
        host.scroll();
        host.tap("附近");
        host.tap("确定");
        host.answerPermissions(true);
        assertTrue(host.texts().contains("您当前定位是  苏州市"));
        host.tap("切换");
        assertEquals(2, SystemConst.getSiteId());
        assertTrue(host.texts().contains("苏州"));
    }

    @Test
    public void newerVersionOffersTheUpdateWhichDownloadsAndOpensTheInstaller() throws InterruptedException {
        // Version 2, forced, with a download URL on the same server; because the update is forced,
        // no "later" button is offered.
        store(host, "config").addProperty("app_android_version_number", 2);
        store(host, "config").addProperty("app_forced_to_update", true);
        store(host, "config").addProperty("app_android_download_url", host.server.baseUrl() + "api/home/icon");
        open(host);
        assertTrue(host.texts().contains("发现新版本"));
        assertFalse(host.texts().contains("以后再说"));
        host.tap("立即更新");
        List<String> log = new ArrayList<>();
        // Polls up to 50 times at 100 ms, about five seconds in all, until the log shows a VIEW
        // intent; the installer is opened through the app's file-provider content URI.
        for (int i = 0; i < 50 && log.stream().noneMatch(l -> l.contains("android.intent.action.VIEW")); i++) {
            Thread.sleep(100);
            host.settle(100);
            log.addAll(host.takeLog());
        }
        assertTrue(log.toString(), log.stream().anyMatch(l -> l.contains("android.intent.action.VIEW content://com.zendetor.job.fileprovider/")));
    }

    @Test
    public void shareHostIsStoredAndPullToRefreshRebuildsThePage() {
        HomeFragment home = open(host);
        assertEquals("https://sh.zendetor.example", SystemConst.getSiteUrl());
        // Moving one company and adding another before the refresh changes the stats to 5 after
        // the rebuild.
        JsonObject company = host.server.store.find("companies", 3);
        company.addProperty("site_id", 1);
        host.server.store.table("companies").add(JsonParser.parseString(
                "{\"id\":7,\"site_id\":1,\"is_vip\":false,\"companyname\":\"新公司\"}"));
        home.onRefresh();
        host.settle();
        assertEquals(List.of("Search", "Banner", "Menu", "Stats", "Notice", "Ad", "Special", "CompaniesVip", "Subarea", "JobTab", "Items"),
                kinds(home));
        assertEquals(5, row(home, HomeData.Stats.class).companyCount);
        // The rebuilt list has one scroll handler: the header fades with the distance scrolled, once.
        home.onRefresh();
        host.settle();
        // Scrolling one pixel past the first child's height must record exactly that distance; a
        // second handler left over from the earlier refresh would add it twice.
        int dy = home.binding.rl.getChildAt(0).getHeight() + 1;
        home.binding.rl.scrollBy(0, dy);
        assertEquals(dy, home.distanceY);
        // The page's own handler stays: the job sections still bring up the floating tab strip.
        showRow(host, home, HomeData.JobTab.class);
        assertEquals(View.VISIBLE, home.binding.tabRl.getRoot().getVisibility());
    }

    @Test
    public void aBackgroundThatFailsToDownloadLeavesThePageRunning() throws InterruptedException {
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // As on a device, where an uncaught exception on any thread ends the app.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // Nothing listens on port 1: the download fails as on a network error.
            page(host, "1").addProperty("background", "http://127.0.0.1:1/background.png");
            open(host);
            // Allows up to two seconds for the failed download to raise an error on any thread.
            for (int i = 0; i < 20 && crash[0] == null; i++) {
                Thread.sleep(100);
                host.settle(100);
            }
            assertNull(crash[0]);
        } finally {
            // Restores the earlier handler so that later tests run with it.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
