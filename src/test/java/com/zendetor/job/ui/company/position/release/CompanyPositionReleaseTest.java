/*
 * Robolectric tests that post and edit a job through the company's position form, then read the
 * results from the server's store held by `Host`. Each test gets a fresh `Host` in `setUp` and
 * stops it in `tearDown`. A test either walks the app from launch and login, or stores a session
 * in `SystemConst` and opens the form directly with `skipTo`. Steps tap and type by visible text
 * or hint, check the toasts that `takeLog` returns, and compare the stored job fields.
 */
package com.zendetor.job.ui.company.position.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zendetor.job.Host;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.UserInfoBean;
import com.zendetor.job.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The company posts and edits a job, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CompanyPositionReleaseTest {
    /** A request code of the tests' own, which no page of the main screen answers. */
    private static final int REQUEST = 100;
    private Host host;

    @Before
    public void setUp() {
        // Tests change store rows only after this line, through `host.server.store`, so each
        // change applies to this test's `Host` alone.
        host = new Host();
    }

    @After
    public void tearDown() {
        // JUnit runs this even when an assertion fails, so the host is always stopped.
        host.stop();
    }

    /** The seeded company's session, stored as the app's login stores it, then the form. */
    private void openForm(String id) {
        // Account 2 is the default; the service-account test passes 3 instead.
        openForm(2, id);
    }

    private void openForm(int account, String id) {
        // The token that `login` returns is put into the user bean with `utype` 2, as the app's
        // own login would store it.
        String token = host.server.store.login(account);
        SystemConst.setUserInfoBean(new Gson().fromJson("{\"token\":\"" + token + "\",\"utype\":2}", UserInfoBean.class));
        // The launch then shows no privacy prompt, whereas the UI-login test must tap "同意" first.
        SystemConst.setAgreePrivacyAgreement(true);
        host.launch();
        // An empty id opens a blank form for a new job; an id such as "1" opens that job for
        // editing.
        CompanyPositionReleaseActivity.skipTo((BaseActivity<?, ?>) host.top(), id, REQUEST);
        host.settle();
    }

    /** The rows the company's defaults leave empty, each through its picker. */
    private void fillRequiredRows(String title) {
        host.type("请输入职位名称+亮点", title);
        host.tap("职位类别");
        host.tap("技术开发");
        host.tap("前端开发");
        host.tap("薪资待遇");
        // Choosing "薪资面议" is what stores `salary_face` as 1, as the rules test checks at its end.
        host.tap("薪资面议");
        host.tap("保存");
        host.tap("职位描述");
        host.type("· 岗位职责", "负责安卓应用开发");
        host.tap("保存");
    }

    private JsonObject lastJob() {
        JsonArray jobs = host.server.store.table("jobs");
        // Assumes the table is not empty and that a new post is appended as its last row.
        return jobs.get(jobs.size() - 1).getAsJsonObject();
    }

    @Test
    public void aJobPostedFromTheAccountPageLeadsThePersonsJobList() {
        host.launch();
        host.tap("同意");
        host.tap("我的");
        host.tap("登录");
        host.type("手机号", "13800000002");
        host.type("密码", "123456");
        host.tap("登录");
        host.tap("发布职位");
        // the company's own data fills the defaults
        assertTrue(host.texts().containsAll(List.of("全职", "浦东新区", "上海市浦东新区张江路88号", "李星辰", "13800000002")));
        host.type("请输入职位名称+亮点", "Android开发工程师");
        host.tap("职位类别");
        host.tap("技术开发");
        host.tap("前端开发");
        host.tap("薪资待遇");
        host.tap("薪资范围");
        // The two taps pick the lower and upper bounds, which show as "3000-6000元/月" and are
        // stored as 3000 and 6000.
        host.tap("3K");
        host.tap("6K");
        host.tap("确定");
        host.tap("保存");
        host.tap("职位描述");
        host.type("· 岗位职责", "负责安卓应用开发");
        host.tap("保存");
        assertTrue(host.texts().containsAll(List.of("技术开发-前端开发", "3000-6000元/月", "负责安卓应用开发")));
        // The form's own "发布职位" button sits below the visible area; the account page's button with
        // the same text is gone by now.
        host.scroll();
        host.tap("发布职位");
        assertEquals(List.of("toast: 发布成功"), host.takeLog());
        assertTrue(host.top() instanceof MainActivity);

        JsonObject job = lastJob();
        // Status 1 here, where the service account's job and a job of a company under review are
        // stored with status 0.
        assertEquals(List.of("Android开发工程师", 12, 1, 101, 3000, 6000, 1), List.of(job.get("title").getAsString(),
                job.get("category_id").getAsInt(), job.get("site_id").getAsInt(), job.get("region").getAsInt(),
                job.get("salary_min").getAsInt(), job.get("salary_max").getAsInt(), job.get("status").getAsInt()));
        host.tap("简历");
        host.tap("我要求职");
        host.tap("职位");
        List<String> texts = host.texts();
        // The new title directly follows the "工作区域" label, so the new job comes first in the
        // person's list.
        assertEquals("Android开发工程师", texts.get(texts.indexOf("工作区域") + 1));
    }

    @Test
    public void editingLoadsTheJobAndSavesTheChanges() {
        // a VIP company also sets the job's auto refresh
        host.server.store.table("vip_accounts").get(0).getAsJsonObject().addProperty("is_vip", true);
        openForm("1");
        assertTrue(host.texts().containsAll(List.of("Java开发工程师", "技术开发-Java开发", "全职", "6000-8000元/月",
                "浦东新区", "陆家嘴")));
        host.type("请输入职位名称+亮点", "高级Java开发工程师");
        host.type("请填写工作地点", "上海市浦东新区世纪大道100号");
        host.type("请输入联系人", "王经理");
        host.scroll();
        // These taps switch auto refresh from off to every two hours and answer the "否"/"是"
        // choice, giving `refresh_cron` 2 and `is_refresh_cron` 1.
        host.tap("关闭自动刷新");
        host.tap("每2小时刷新");
        host.tap("否");
        host.tap("是");
        host.tap("保存");
        assertEquals(List.of("toast: 修改成功"), host.takeLog());
        JsonObject job = host.server.store.find("jobs", 1);
        assertEquals(List.of("高级Java开发工程师", "王经理", 11, 1012, 6000, 8000, 2, 1), List.of(job.get("title").getAsString(),
                job.get("contact_name").getAsString(), job.get("category_id").getAsInt(),
                job.getAsJsonObject("trading_area").get("id").getAsInt(), job.get("salary_min").getAsInt(), job.get("salary_max").getAsInt(),
                job.get("refresh_cron").getAsInt(), job.get("is_refresh_cron").getAsInt()));
        // The row count stays at 32, so saving an edit updates job 1 in place and adds no row.
        assertEquals(32, host.server.store.table("jobs").size());
    }

    @Test
    public void editingAJobOfAnotherSiteOffersTheTradeAreasOfItsRegion() {
        // the company browses 苏州 while its job lies in 上海's 浦东新区
        SystemConst.setSiteId(2);
        openForm("1");
        host.tap("所在商圈");
        assertTrue(host.texts().containsAll(List.of("张江", "陆家嘴")));
        host.tap("张江");
        host.scroll();
        host.tap("保存");
        // 1011 is the id stored for "张江", taken from the job's region although the browsed site is
        // 2.
        assertEquals(1011, host.server.store.find("jobs", 1).getAsJsonObject("trading_area").get("id").getAsInt());
    }

    @Test
    public void aServiceAccountPostsForOneOfItsCompanies() {
        openForm(3, "");
        fillRequiredRows("导游");
        // The first submit stops because no company has been chosen yet.
        submit("请选择招聘公司");
        host.tap("招聘公司");
        host.tap("平江路文创");
        host.tap("确定");
        // this company's record has no contact to fill in
        host.type("请输入联系人", "陈经理");
        // Both phone rows share the hint "请输入", so the value is set through the binding instead of
        // `host.type`.
        typeInto(0, "13900000003");
        submit("发布成功");
        JsonObject job = lastJob();
        // The chosen company's name is stored as a prefix of the title, separated by a colon.
        assertEquals(List.of("平江路文创:导游", 0), List.of(job.get("title").getAsString(), job.get("status").getAsInt()));

        // editing splits the title back into the company and the name
        CompanyPositionReleaseActivity.skipTo((BaseActivity<?, ?>) host.top(), job.get("id").getAsString(), REQUEST);
        host.settle();
        assertTrue(host.texts().containsAll(List.of("平江路文创", "导游")));
    }

    @Test
    public void eachRuleStopsTheSubmitWithItsMessageInOrder() {
        openForm("");
        // An empty first element submits without typing; a null message types without submitting.
        String[][] steps = {
                {"", "请输入职位名称"},
                {"请输入职位名称+亮点=A", "职位名称长度在2-50个字符"},
                {"请输入职位名称+亮点=" + "职".repeat(51), "职位名称长度在2-50个字符"},
                {"请输入职位名称+亮点=" + "职".repeat(50), "请选择职位类别"},
        };
        check(steps);
        // This also overwrites the 50-character title with a valid one.
        fillRequiredRows("安卓开发");
        check(new String[][]{
                {"请填写工作地点=", "请填写工作地点"},
                {"请填写工作地点=" + "路".repeat(201), "工作地点不能超过200个字"},
                {"请填写工作地点=" + "路".repeat(200), null},
                {"请输入联系人=李", "联系人名称，请输入2-10个字符"},
                {"请输入联系人=" + "李".repeat(11), "联系人名称，请输入2-10个字符"},
                {"请输入联系人=Li Ming", "联系人名称，请输入汉字或者\"·\""},
                {"请输入联系人=阿·布", null},
        });
        // the first phone field is the one hinted "请输入" that comes first; the second is optional
        typeInto(0, "");
        submit("请输入联系方式一");
        typeInto(0, "12345");
        submit("联系方式一，请输入正确的手机号或座机号");
        typeInto(0, "0512-66001234");
        typeInto(1, "abc");
        submit("联系方式二，请输入正确的手机号或座机号");
        // Phone two is optional, so clearing it lets the later checks proceed.
        typeInto(1, "");
        check(new String[][]{
                {"请输入邮箱=hr@", "请输入正确的邮箱"},
                {"请输入邮箱=HR@XC.COM", null},
                {"请输入微信或QQ=1234", "请输入正确的微信或QQ"},
                {"请输入微信或QQ=wx_abcdef", null},
        });
        submit("发布成功");
        JsonObject job = lastJob();
        assertEquals(List.of("hr@xc.com", "wx_abcdef", "阿·布", 1), List.of(job.get("contact_email").getAsString(),
                job.get("qq").getAsString(), job.get("contact_name").getAsString(), job.get("salary_face").getAsInt()));
    }

    /** Each step types (hint=value) and, when a message is given, submits and expects it. */
    private void check(String[][] steps) {
        for (String[] step : steps) {
            if (!step[0].isEmpty()) {
                // Splitting at the first '=' keeps any later '=' inside the typed value.
                int split = step[0].indexOf('=');
                host.type(step[0].substring(0, split), step[0].substring(split + 1));
            }
            if (step[1] != null) {
                submit(step[1]);
            }
        }
    }

    private void submit(String message) {
        // The button is found by its id, so the step does not depend on its label.
        host.tap(host.top().findViewById(com.zendetor.job.R.id.bt_confirm));
        assertEquals(List.of("toast: " + message), host.takeLog());
    }

    private void typeInto(int phone, String value) {
        CompanyPositionReleaseActivity form = (CompanyPositionReleaseActivity) host.top();
        com.zendetor.job.databinding.ActivityPositionReleaseBinding binding =
                (com.zendetor.job.databinding.ActivityPositionReleaseBinding) form.binding;
        (phone == 0 ? binding.positionPhone1 : binding.positionPhone2).edtInfoValue.setText(value);
    }

    @Test
    public void aPricedTopJobAsksForThePreAuthenticationFirst() {
        // Both prices are set, so the top job is priced whether or not the company is a VIP.
        host.server.store.object("config").addProperty("vip_top_job_price", 10);
        host.server.store.object("config").addProperty("top_job_price", 10);
        openForm("");
        fillRequiredRows("安卓开发");
        host.scroll();
        host.tap("发布职位");
        // granted: the page closes without the plain success message
        assertEquals(List.of(), host.takeLog());
        assertFalse(host.top() instanceof CompanyPositionReleaseActivity);
        // The granted pre-authentication is recorded in the company's `authentications` as the
        // single entry "topInfoInAll".
        assertEquals("[\"topInfoInAll\"]", host.server.store.find("companies", 1).get("authentications").toString());

        // a company still under review: its job awaits review, and the page says so before it closes
        host.server.store.find("companies", 1).addProperty("auth", 0);
        CompanyPositionReleaseActivity.skipTo((BaseActivity<?, ?>) host.top(), "", REQUEST);
        host.settle();
        fillRequiredRows("安卓测试");
        host.scroll();
        host.tap("发布职位");
        assertTrue(host.texts().contains("请等待客服审核"));
        // Tapping "好的" dismisses the notice, after which the form closes.
        host.tap("好的");
        assertFalse(host.top() instanceof CompanyPositionReleaseActivity);
        assertEquals(0, lastJob().get("status").getAsInt());
    }
}
