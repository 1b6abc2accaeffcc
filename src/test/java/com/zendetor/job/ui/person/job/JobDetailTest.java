/*
 * Exercises the job detail page: which layout style the page config selects, the apply flow gated
 * by login and resume completeness, a company editing its own job, and calling or opening the
 * job's company. setUp launches and accepts consent for every test. open() starts a new detail
 * instance with an id extra, and each new instance reads the store as it is then, so config edits
 * made between opens take effect on the next one.
 */
package com.zendetor.job.ui.person.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zendetor.job.Host;
import com.zendetor.job.ui.login.LoginActivity;
import com.zendetor.job.ui.my.person.myresume.MyResumeActivity;
import com.zendetor.job.ui.person.company.details.CompanyDetailActivity;
import com.zendetor.job.ui.person.job.details.JobDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        host.launch();
        host.tap("同意");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private JobDetailActivity open(int id) {
        // Returns the activity that host.start brought up, cast to the detail page.
        return (JobDetailActivity) host.start(new Intent(Host.app(), JobDetailActivity.class).putExtra("id", id));
    }

    @Test
    public void jobShowsInTheStyleOfThePageConfig() {
        JobDetailActivity page = open(1);
        assertTrue(host.texts().containsAll(List.of("星辰科技有限公司", "Java开发工程师", "6-8K", "浦东新区·陆家嘴",
                "全职 · 经验不限 · 学历不限 · 招1人", "年终奖  五险一金  餐补", "投递")));
        // The default config shows style 2 with one ad view above and one below.
        assertEquals(View.VISIBLE, page.binding.style2.getRoot().getVisibility());
        assertEquals(1, page.binding.adTop.getChildCount());
        assertEquals(1, page.binding.adBottom.getChildCount());

        // style 3 with the config's own bottom bar; a closed config keeps style 1
        JsonObject config = host.server.store.object("pages").getAsJsonObject("job");
        // Page style 3 with action bar style 2 shows the config's custom bottom bar and hides the
        // third send button; setting is_open to false makes the page fall back to style 1 with its
        // plain bottom button.
        config.addProperty("style", 3);
        config.getAsJsonObject("action_bar").addProperty("style", 2);
        page = open(1);
        assertEquals(View.VISIBLE, page.binding.style3.getRoot().getVisibility());
        assertEquals(View.VISIBLE, page.binding.bottomJobDetail.llCustomBottom.getVisibility());
        assertEquals(View.GONE, page.binding.bottomJobDetail.btJobBottomSend3.getVisibility());
        config.addProperty("is_open", false);
        page = open(1);
        assertEquals(View.VISIBLE, page.binding.style1.getRoot().getVisibility());
        assertEquals(View.VISIBLE, page.binding.bottomJobDetail.btJobBottom.getVisibility());
    }

    @Test
    public void applyingNeedsALoginAndACompleteEnoughResume() {
        // A guest tapping apply goes to login and, once logged in, comes back to the same page
        // instance.
        JobDetailActivity page = open(17);
        host.tap("投递");
        assertTrue(host.top() instanceof LoginActivity);
        host.type("手机号", "13800000001");
        host.type("密码", "123456");
        host.tap("登录");
        assertEquals(page, host.top());

        host.tap("投递");
        // Account 1's resume stands at 50%, below the 60% needed; filling in education raises it
        // enough for the next apply to succeed.
        assertTrue(host.texts().contains("您的简历完整度为50%，需达到60%才能投递，请先完善简历"));
        host.tap("立即完善");
        assertTrue(host.top() instanceof MyResumeActivity);
        host.type("学历", "本科");
        host.tap("保存");
        host.back();

        host.tap("投递");
        // A successful apply disables the button, relabels it as applied, toasts (the trailing
        // space is part of the text matched) and sets RESULT_OK on the page; the store gains one
        // application row for user 1 and job 17.
        assertFalse(page.binding.bottomJobDetail.btJobBottomSend2.isEnabled());
        assertEquals("已申请", page.binding.bottomJobDetail.btJobBottomSend2.getText().toString());
        assertTrue(host.takeLog().contains("toast: 投递成功 "));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        JsonObject application = host.server.store.table("job_applications").get(0).getAsJsonObject();
        assertEquals(1, application.get("uid").getAsInt());
        assertEquals(17, application.get("job_id").getAsInt());

        // the backend takes one application per job; the page shows it applied
        page.mViewModel.applyJob(17);
        host.settle();
        assertTrue(host.takeLog().contains("toast: 您已投递过该职位"));
        open(17);
        assertTrue(host.texts().contains("已申请"));
    }

    @Test
    public void theCompanyEditsItsOwnJobFromTheJobPage() {
        // The company account reaches its own job through its company page, where no apply button
        // shows.
        host.tap("我的");
        host.tap("登录");
        host.type("手机号", "13800000002");
        host.type("密码", "123456");
        host.tap("登录");
        host.tap("企业主页");
        host.tap("在招职位(6)");
        host.tap("行政专员");
        JobDetailActivity page = (JobDetailActivity) host.top();
        assertFalse(host.texts().contains("投递"));
        host.tap("编辑职位");
        // Renames the job; after saving, the same detail page stays on top and shows the new
        // title.
        host.type("请输入职位名称+亮点", "行政主管");
        host.scroll();
        host.tap("保存");
        assertTrue(host.takeLog().contains("toast: 修改成功"));
        assertEquals(page, host.top());
        assertTrue(host.texts().contains("行政主管"));

        // another company's job is applied for, not edited
        open(17);
        assertTrue(host.texts().contains("投递"));
        assertFalse(host.texts().contains("编辑职位"));
    }

    @Test
    public void callingTheCompanyAndOpeningItsPage() {
        // Job 17 has no phone button; job 1's company phone is dialed through a DIAL intent that
        // the harness logs as opened outside the app.
        open(17);
        assertFalse(host.texts().contains("电话"));
        open(1);
        host.tap("电话");
        host.tap("呼叫");
        assertTrue(host.takeLog().contains("opened outside the app: android.intent.action.DIAL tel:021-61000001"));
        // Tapping the company name opens its detail page with id extra 1.
        host.tap("星辰科技有限公司");
        assertTrue(host.top() instanceof CompanyDetailActivity);
        assertEquals(1, host.top().getIntent().getIntExtra("id", 0));
    }
}
