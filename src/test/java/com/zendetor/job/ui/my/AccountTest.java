/*
 * Covers the account screens reached from the "我的" tab: phone and WeChat login, the person and
 * company account pages, logout, subscriptions, the resume's job intent and privacy, the area
 * choosers and followed categories. Each test starts from a launched app with the agreement
 * accepted and the account page open. Results are read in three places: the screen texts and
 * Host's log of toasts and outside intents, the session in SystemConst, and the server store's
 * rows that the app wrote. logIn and weChatAnswers drive the two login paths, and choose builds
 * the chooser intent that the area test starts directly.
 */
package com.zendetor.job.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zendetor.job.Host;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.ui.MainActivity;
import com.zendetor.job.ui.chat.subscribe.SubscribeActivity;
import com.zendetor.job.ui.home.subareachoose.HomeSubareaChooseActivity;
import com.zendetor.job.ui.login.LoginActivity;
import com.zendetor.job.ui.person.select.MultiChooseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        // The agreement dialog comes first, so "同意" is tapped before the "我的" tab.
        host.launch();
        host.tap("同意");
        host.tap("我的");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Taps "登录" twice. The first tap opens the login screen from the account page, and the second
     * submits the typed phone and password.
     */
    private void logIn(String phone, String password) {
        host.tap("登录");
        host.type("手机号", phone);
        host.type("密码", password);
        host.tap("登录");
    }

    /**
     * Reads the server's account row, so a test sees what the app saved to it.
     */
    private JsonObject account(int id) {
        return host.server.store.find("accounts", id);
    }

    @Test
    public void logInWithPhoneAndPassword() {
        // A wrong password keeps the login screen open, logs the error toast and stores no user.
        logIn("13800000001", "654321");
        assertTrue(host.top() instanceof LoginActivity);
        assertTrue(host.takeLog().contains("toast: 手机号或密码错误"));
        assertNull(SystemConst.getUserInfoBean());

        // Only the password is retyped; the phone number from the failed try stays in its field.
        host.type("密码", "123456");
        host.tap("登录");
        // RESULT_OK reached the account page, which shows the stored user
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(host.texts().containsAll(List.of("张三", "个人账号 13800000001", "我的简历", "退出登录")));
        // The token saved in SystemConst must map to account 1 on the server.
        assertEquals(1, host.server.store.accountByToken(SystemConst.getToken()).get("id").getAsInt());
    }

    /** WeChat answers the login request as its app does: an intent to WXEntryActivity carrying SendAuth.Resp. */
    private void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Addresses this app's package, so the SDK's send starts this app's entry activity.
        args.targetPkgName = Host.app().getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(Host.app(), args);
        // send only starts an activity, which Robolectric records. The test takes that recorded
        // intent and starts it through Host so the entry activity runs.
        host.start(shadowOf(Host.app()).getNextStartedActivity());
    }

    @Test
    public void logInWithWeChat() {
        host.tap("登录");
        host.tap("微信登录");
        // The test device has no WeChat app, so the button only shows the toast.
        assertTrue(host.takeLog().contains("toast: 未安装微信，请使用手机号登录"));

        // An unknown code reaches the app but matches no account, so the login screen stays.
        weChatAnswers("wx-auth-unknown");
        assertTrue(host.top() instanceof LoginActivity);
        assertTrue(host.takeLog().contains("toast: 该微信未绑定账号，请使用手机号登录"));

        // Account 1's stored wechat_code logs that account in.
        weChatAnswers(account(1).get("wechat_code").getAsString());
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(host.texts().contains("张三"));
    }

    @Test
    public void accountPageFollowsTheAccountType() {
        assertTrue(host.texts().containsAll(List.of("未登录", "登录")));
        logIn("13800000002", "123456");
        // a company account moves to the company side, with its own screens
        assertEquals(MainActivity.MODE_COMPANY, host.top().getIntent().getIntExtra(MainActivity.EXTRA_MODE, 0));
        List<String> texts = host.texts();
        assertTrue(texts.containsAll(List.of("星辰科技", "发布职位", "VIP权益", "E币管理", "简历")));
        assertFalse(texts.contains("我的简历"));

        // The first "退出登录" is the page's button and the second confirms in the dialog.
        host.tap("退出登录");
        host.tap("退出登录");
        assertNull(SystemConst.getUserInfoBean());
        assertEquals(MainActivity.MODE_PERSON, host.top().getIntent().getIntExtra(MainActivity.EXTRA_MODE, 0));
        assertTrue(host.texts().containsAll(List.of("未登录", "首页")));
    }

    @Test
    public void subscriptionsAreStoredAndShownAgain() {
        logIn("13800000001", "123456");
        host.start(new Intent(Host.app(), SubscribeActivity.class));
        host.tap("销售");
        host.tap("保存");
        assertTrue(host.takeLog().contains("toast: 订阅成功"));
        // The saved array is compared as JSON text: choosing "销售" stores subarea 2 alone.
        assertEquals("[2]", account(1).get("subscribe_subarea").toString());

        host.start(new Intent(Host.app(), SubscribeActivity.class));
        // Reopening the screen shows the saved choice checked and the others unchecked.
        assertTrue(((CheckBox) host.find("销售")).isChecked());
        assertFalse(((CheckBox) host.find("技术开发")).isChecked());
    }

    @Test
    public void jobIntentIsChosenAndSavedInTheResume() {
        logIn("13800000001", "123456");
        host.tap("我的简历");
        assertTrue(host.texts().containsAll(List.of("简历完整度 50%", "求职意向：Java开发")));
        host.tap("求职意向：Java开发");
        // the resume's choice is preselected; another subarea's item is added
        assertTrue(host.texts().contains("✓ Java开发"));
        // Choosing a subarea on the left and then its item adds a second intent beside the
        // preselected one.
        host.tap("销售");
        host.tap("客户经理");
        host.tap("确定");
        assertTrue(host.texts().contains("求职意向：Java开发、客户经理"));
        JsonObject resume = host.server.store.find("account_resumes", 1);
        // Ids are saved comma-joined in the order of the intent text: subareas 1,2 and categories
        // 11,22.
        assertEquals("1,2", resume.get("info_subarea").getAsString());
        assertEquals("11,22", resume.get("info_category").getAsString());
    }

    /**
     * Builds the MultiChooseActivity intent. The type picks the chooser mode, and the left and
     * right ids are its preselection.
     */
    private Intent choose(int type, String leftIds, String rightIds) {
        return new Intent(Host.app(), MultiChooseActivity.class).putExtra(MultiChooseActivity.EXTRA_TYPE, type)
                .putExtra(MultiChooseActivity.EXTRA_LEFT_IDS, leftIds).putExtra(MultiChooseActivity.EXTRA_RIGHT_IDS, rightIds);
    }

    @Test
    public void areaChoosersKeepOneRegionOrOneSite() {
        // Type 6 starts with 101 selected. Tapping "徐汇区" replaces it, so one region is kept: 102,
        // named under its parent as "上海-徐汇区".
        Activity chooser = host.start(choose(6, null, "101"));
        host.tap("徐汇区");
        host.tap("确定");
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("102", result.getStringExtra("selectRightIds"));
        assertEquals("上海-徐汇区", result.getStringExtra("selectRightNames"));

        // Type 8 starts on left id 2. Picks made there are dropped once "上海" is chosen, leaving
        // left id 1 and rights 101,103.
        chooser = host.start(choose(8, "2", "0"));
        host.tap("工业园区");
        host.tap("姑苏区");
        host.tap("上海");
        host.tap("浦东新区");
        host.tap("静安区");
        host.tap("确定");
        result = shadowOf(chooser).getResultIntent();
        assertEquals("1", result.getStringExtra("selectLeftIds"));
        assertEquals("101,103", result.getStringExtra("selectRightIds"));
        assertEquals("上海-浦东新区,静安区", result.getStringExtra("selectRightNames"));
    }

    @Test
    public void closedResumeAndScoreAreSaved() {
        logIn("13800000001", "123456");
        host.tap("我的简历");
        host.tap("基本信息：张三  1996-05");
        // Turning the switch off and saving stores privacy 100, and the row then shows "（已关闭）".
        host.tap("简历公开（关闭后无法投递且无法被查看）");
        host.tap("保存");
        assertEquals(100, host.server.store.find("account_resumes", 1).get("privacy").getAsInt());
        assertTrue(host.texts().contains("基本信息：张三  1996-05  （已关闭）"));

        // Filling the three remaining fields raises completeness from 50% to 100%.
        host.type("学历", "本科");
        host.type("工作经验", "3年");
        host.type("自我介绍", "踏实肯干");
        host.tap("保存");
        assertTrue(host.texts().contains("简历完整度 100%"));
    }

    @Test
    public void followedCategoriesOfflineAndLoggedIn() {
        // As a guest, the choice is kept in SystemConst: "行政人事" is id 3 and is saved as "3".
        Activity chooser = host.start(new Intent(Host.app(), HomeSubareaChooseActivity.class));
        host.tap("行政人事");
        host.tap("保存");
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("3", SystemConst.getLocalSubareaIdsStr());

        logIn("13800000001", "123456");
        // Logged in, the chooser starts from the account's follow_subarea, so "技术开发" is already
        // checked. Adding "餐饮服务" saves [1,2,4] on the account.
        host.start(new Intent(Host.app(), HomeSubareaChooseActivity.class));
        assertTrue(((CheckBox) host.find("技术开发")).isChecked());
        host.tap("餐饮服务");
        host.tap("保存");
        assertEquals("[1,2,4]", account(1).get("follow_subarea").toString());
    }
}
