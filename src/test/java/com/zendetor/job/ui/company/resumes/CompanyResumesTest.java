/*
 * Exercises the recruiting side's resume list inside MainActivity: loading and paging, the list
 * style taken from the config, site switching, each filter, row taps and match events. Each test
 * gets a fresh Host and edits its server store before or during the run. It opens the list by
 * tapping through the home page and reads outcomes both from the visible texts and from the
 * fragment's adapter data through page(), rows() and names(). Between filter checks, resetFilters
 * posts a site-change event instead of undoing each filter by hand.
 */
package com.zendetor.job.ui.company.resumes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zendetor.job.Host;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.ResumesBean;
import com.zendetor.job.bean.SiteChangeEvent;
import com.zendetor.job.bean.event.ResumeMatchEvent;
import com.zendetor.job.ui.MainActivity;
import com.zendetor.job.ui.company.resumes.details.CompanyResumeDetailActivity;
import com.zendetor.job.ui.my.person.myresume.MyResumeActivity;
import com.zendetor.job.utils.MyThemeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Year;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** The company side's resume list, through MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CompanyResumesTest {
    /**
     * Created per test; launching is left to each test so that store edits can come first.
     */
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The home page, then the company side's resume list. */
    private void open() {
        // No login is needed: the list loads for a visitor once the recruit side is chosen.
        host.launch();
        host.tap("同意");
        host.tap("我要招人");
    }

    /**
     * The tap on 登录 happens twice, first on the entry in the 我的 tab and then on the form's submit
     * button.
     */
    private void logIn(String phone) {
        host.tap("我的");
        host.tap("登录");
        host.type("手机号", phone);
        host.type("密码", "123456");
        host.tap("登录");
    }

    private CompanyResumesFragment page() {
        // Looks the fragment up by its route tag on the top activity, which must be MainActivity
        // or the cast fails.
        return (CompanyResumesFragment) ((MainActivity) host.top()).getSupportFragmentManager().findFragmentByTag(MainActivity.ROUTE_RESUMES);
    }

    private List<ResumesBean.Items> rows() {
        List<ResumesBean.Items> rows = new ArrayList<>();
        // Copies the adapter's current rows cast to resume items, so each call reflects the data
        // as it is now.
        page().mBinderAdapter.getData().forEach(row -> rows.add((ResumesBean.Items) row));
        return rows;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        rows().forEach(row -> names.add(row.getFullname()));
        return names;
    }

    /** Some rows are shown, and each passes the check. */
    private void allRows(Predicate<ResumesBean.Items> check) {
        // Requiring at least one row keeps allMatch from passing vacuously on an empty list; the
        // names serve as the failure message.
        assertFalse(rows().isEmpty());
        assertTrue(names().toString(), rows().stream().allMatch(check));
    }

    private static String age(int birthYear) {
        // Age is the current year minus the birth year, with the month ignored; for a 1996 birth
        // year this yields the current year minus 1996, followed by the 岁 suffix.
        return Year.now().getValue() - birthYear + "岁";
    }

    private void resetFilters() {
        // A site-change event with no fields set clears the filters; settling lets the reload
        // finish before the next check.
        LiveEventBus.get(SiteChangeEvent.class).post(new SiteChangeEvent());
        host.settle();
    }

    @Test
    public void companyAccountSeesPagesOfResumesAndRefreshes() {
        host.launch();
        host.tap("同意");
        logIn("13800000002");
        host.tap("简历");
        // The first page holds 20 rows.
        assertEquals(20, rows().size());
        // the company's data was loaded for the company account
        assertEquals("星辰科技有限公司", SystemConst.getCompanyBean().getName());
        // style 1 rows; the person account's own resume is among them
        assertTrue(host.texts().containsAll(List.of("张三", "男·" + age(1996), "求职意向：Java开发 | 浦东新区")));

        // One scroll loads the next page of 5 rows, and at 25 in total the load-more state is End.
        host.scroll();
        assertEquals(25, rows().size());
        assertEquals(LoadMoreStatus.End, page().mBinderAdapter.getLoadMoreModule().getLoadMoreStatus());

        // Copies an existing row under a new id and name, with a refresh time of now in seconds,
        // so it comes first on the next page 1.
        JsonObject fresh = host.server.store.find("resumes", 101).deepCopy();
        fresh.addProperty("id", 200);
        fresh.addProperty("fullname", "新简历");
        fresh.addProperty("refreshtime", System.currentTimeMillis() / 1000);
        host.server.store.table("resumes").add(fresh);
        page().onRefresh();
        host.settle();
        // page 1 replaced the list (then, at its end, the list loaded page 2 again)
        assertEquals("新简历", names().get(0));
        // 26 is the new row plus the earlier 25: page 1 replaced the list and page 2 was appended
        // again.
        assertEquals(26, rows().size());
    }

    @Test
    public void listStyleFollowsTheConfigAndTheSidesSwitch() {
        JsonObject layout = host.server.store.object("config").getAsJsonObject("system_app_layout");
        // Changing the config object in the store before launch makes the app load list style 2.
        layout.addProperty("resume_list_style", 2);
        open();
        List<String> texts = host.texts();
        assertTrue(texts.contains("求职意向：Java开发"));
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("更新于")));

        // the next list the company side builds takes the style of the config then loaded
        layout.addProperty("resume_list_style", 3);
        page().onRefresh();
        host.settle();
        // Switching to the person side and back rebuilds the list, which now uses style 3: name
        // and intention without the prefixed intention and update lines.
        host.tap("我要求职");
        // The side is read from the mode extra on the top activity's intent.
        assertEquals(MainActivity.MODE_PERSON, host.top().getIntent().getIntExtra(MainActivity.EXTRA_MODE, 0));
        host.tap("我要招人");
        texts = host.texts();
        assertTrue(texts.containsAll(List.of("张三", "Java开发")));
        assertFalse(texts.stream().anyMatch(t -> t.startsWith("求职意向：") || t.startsWith("更新于")));
    }

    @Test
    public void siteChangeResetsTheFiltersAndTheLocationOffersItsSite() {
        // Set before launch, so the first location result falls in the first site's city.
        Host.setDeviceLocation(31.2304, 121.4737, "上海市");
        open();
        // An experience filter is set before the site change to show that the change clears it.
        host.tap("工作经验");
        host.tap("1-3年");
        assertTrue(host.texts().contains("1-3年"));

        host.tap("上海");
        host.tap("苏州");
        host.tap("确定");
        // After the switch to site 2, the experience filter shows its plain title again, and every
        // row lies in one of that site's two districts.
        assertEquals(2, SystemConst.getSiteId());
        assertTrue(host.texts().containsAll(List.of("苏州", "工作经验")));
        allRows(row -> row.getRegion_value().equals("工业园区") || row.getRegion_value().equals("姑苏区"));

        // located in another site's city: the prompt offers a switch to it
        assertTrue(host.texts().contains("您当前定位是  上海市"));
        // picking the site again locates again: the new prompt takes the old one's place
        host.tap("苏州");
        host.tap("苏州");
        host.tap("确定");
        host.tap("切换");
        // Accepting the offered switch returns to site 1 and removes the prompt.
        assertEquals(1, SystemConst.getSiteId());
        assertTrue(host.texts().contains("上海"));
        assertFalse(host.texts().contains("您当前定位是  上海市"));
        assertTrue(names().contains("张三"));
    }

    @Test
    public void eachFilterNarrowsTheList() {
        open();
        // Keyword search leaves one matching row; resetFilters follows each filter so that the
        // filters do not stack.
        host.type("搜索简历", "李明+");
        assertEquals(List.of("李明"), names());
        resetFilters();

        host.tap("求职区域");
        host.tap("徐汇区");
        host.tap("确定");
        assertTrue(host.texts().contains("徐汇区"));
        // Exact lists check both which rows match and their order.
        assertEquals(List.of("王芳", "孙浩", "郭靖", "罗斌", "宋佳"), names());
        resetFilters();

        host.tap("求职意向");
        host.tap("销售");
        host.tap("客户经理");
        host.tap("确定");
        assertEquals(List.of("吴强", "孙浩", "韩梅"), names());
        resetFilters();

        host.tap("工作经验");
        host.tap("1-3年");
        allRows(row -> row.getExp_value().equals("1-3年"));
        resetFilters();

        host.tap("更多");
        host.tap("女");
        host.tap("有照片");
        host.tap("确定");
        assertEquals(List.of("王芳", "赵敏", "韩梅"), names());
        // The 更多 title takes the main theme colour while any of its options is set, and loses it
        // once all are reset.
        assertEquals(MyThemeUtils.mMainColorInt, page().binding.resumeMore.tvName.getCurrentTextColor());
        // Moves one row's birth year to twenty years ago, stored as year-month, so that it falls
        // in the 18-25 band.
        host.server.store.find("resumes", 101).addProperty("birthday", (Year.now().getValue() - 20) + "-01");
        host.tap("更多");
        host.tap("重置");
        host.tap("18-25岁");
        host.tap("高中");
        host.tap("确定");
        assertTrue(names().contains("李明"));
        allRows(row -> row.getAge() >= 18 && row.getAge() <= 25 && row.getEdu_value().equals("高中"));
        host.tap("更多");
        host.tap("重置");
        host.tap("随时到岗");
        host.tap("兼职");
        host.tap("确定");
        assertEquals(List.of("刘洋"), names());
        host.tap("更多");
        host.tap("重置");
        // Confirming with everything reset brings back the unfiltered first page of 20.
        host.tap("确定");
        assertEquals(20, rows().size());
        assertFalse(MyThemeUtils.mMainColorInt == page().binding.resumeMore.tvName.getCurrentTextColor());
    }

    @Test
    public void aResumeOpensItsPageAndOnesOwnTheEditableResume() {
        open();
        // Another person's resume opens the company-side detail page; the signed-in person's own
        // resume below opens the editable resume instead.
        host.tap("李明");
        assertTrue(host.top() instanceof CompanyResumeDetailActivity);
        assertTrue(host.texts().containsAll(List.of("简历详情", "李明", "男·" + age(2003) + "·高中·3-5年", "自我介绍", "有餐饮门店服务经验。")));
        host.back();

        host.tap("我要求职");
        // The person account logs in from the person side, and the test then returns to the
        // recruit side's list.
        logIn("13800000001");
        host.tap("首页");
        host.tap("我要招人");
        host.tap("张三");
        assertTrue(host.top() instanceof MyResumeActivity);
    }

    @Test
    public void aResumeMatchSwitchesTheSiteAndAppliesItsCriteria() {
        open();
        // The event carries site, region, subarea, experience and education; on receipt the list
        // switches to site 2 and applies all of them, leaving one row.
        ResumeMatchEvent match = new ResumeMatchEvent();
        match.site_id = 2;
        match.regions = 202;
        match.regions_value = "姑苏区";
        match.info_subarea = 3;
        match.info_subarea_value = "行政人事";
        match.work_exp = 0;
        match.edu = 4;
        LiveEventBus.get(ResumeMatchEvent.class).post(match);
        host.settle();
        assertEquals(2, SystemConst.getSiteId());
        assertTrue(host.texts().containsAll(List.of("苏州", "姑苏区", "行政人事", "工作经验")));
        assertEquals(List.of("冯晨"), names());
    }

    @Test
    public void aMatchFromTheCompanysOwnJobFiltersTheListByThatJob() {
        host.launch();
        host.tap("同意");
        logIn("13800000002");
        // The match starts from one of the company's own jobs: homepage, job list, the job, then
        // its match button.
        host.tap("企业主页");
        host.tap("在招职位(6)");
        host.tap("行政专员");
        host.tap("匹配简历");
        // the job's region, intention and experience; its education (大专) under 更多
        assertTrue(host.texts().containsAll(List.of("浦东新区", "行政人事", "3-5年")));
        assertEquals(List.of("马超"), names());
    }
}
