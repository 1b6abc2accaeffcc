/*
 * Drives the company detail page through the Host harness, which launches the app, taps views by
 * their text and exposes the server's in-memory store. Each test edits that store before the page
 * that reads it is opened, then walks the UI and asserts on visible texts, view bindings and the
 * store itself. start() launches and accepts the consent dialog, logIn() signs in from the profile
 * tab, and open() reaches a company from the company tab, so tests call them in that order. Every
 * test gets a fresh Host in setUp, which tearDown stops.
 */
package com.zendetor.job.ui.person.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.zendetor.job.Host;
import com.zendetor.job.R;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.CompanyBean;
import com.zendetor.job.ui.MainActivity;
import com.zendetor.job.ui.login.LoginActivity;
import com.zendetor.job.ui.map.MapShowActivity;
import com.zendetor.job.ui.person.company.details.CompanyDetailActivity;
import com.zendetor.job.ui.person.job.details.JobDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompanyDetailTest {
    /**
     * Name of the company with store id 1; used both as the label to tap and as expected header
     * text.
     */
    private static final String STAR = "星辰科技有限公司";
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    /**
     * Consent has to be accepted before any other tap, since the dialog covers the first screen.
     */
    private void start() {
        host.launch();
        host.tap("同意");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Every account used here shares this password; the phone alone picks the account, 13800000001
     * being a person with store id 1 and 13800000002 a company account.
     */
    private void logIn(String phone) {
        host.tap("我的");
        host.tap("登录");
        host.type("手机号", phone);
        host.type("密码", "123456");
        host.tap("登录");
    }

    /**
     * The cast fails with ClassCastException if tapping the name did not leave the detail page on
     * top.
     */
    private CompanyDetailActivity open(String name) {
        host.tap("企业");
        host.tap(name);
        return (CompanyDetailActivity) host.top();
    }

    /**
     * Reads the resource id the title bar's second right icon was created from, so tests can tell
     * the outlined icon from the filled one.
     */
    private int subscribeIcon(CompanyDetailActivity page) {
        return shadowOf(page.getIvTitleRight2().getDrawable()).getCreatedFromResId();
    }

    @Test
    public void companyPageShowsHeaderIntroAlbumAddressVerificationAndMap() {
        start();
        CompanyDetailActivity page = open(STAR);
        assertTrue(host.texts().containsAll(List.of(STAR, "100-499人 · 互联网", "VIP", "已认证", "五险一金", "弹性工作",
                "查看全部", "上海市浦东新区张江路88号")));
        // The founding time sits in the info block that non-VIP companies hide.
        assertEquals("2015年6月18日", page.binding.style1.companyInfoLayout.llCompanyAlipayInfo.tvCreateTime.getText().toString());
        // A verified VIP company carries no review tag.
        assertFalse(host.texts().contains("审核中"));
        // the VIP company's album: its video first, then its two photos
        assertEquals(3, page.binding.style1.companyInfoLayout.rvAlbum.getAdapter().getItemCount());
        // Expanding the intro turns the toggle into the collapse label, and collapsing puts the
        // intro back to four lines.
        host.tap("查看全部");
        assertEquals("收起", page.binding.style1.companyInfoLayout.tvContentMore.getText().toString());
        host.tap("收起");
        assertEquals(4, page.binding.style1.companyInfoLayout.tvCompanyContent.getMaxLines());

        // The map screen repeats the company name and address it was opened with.
        host.tap("查看地图");
        assertTrue(host.top() instanceof MapShowActivity);
        assertTrue(host.texts().containsAll(List.of(STAR, "上海市浦东新区张江路88号")));
    }

    @Test
    public void aVideoWithoutAnAddressLeavesTheAlbumToThePhotos() {
        // An empty video URL drops the video from the album, so three items become the two photos.
        host.server.store.find("companies", 1).getAsJsonObject("video").addProperty("url", "");
        start();
        assertEquals(2, open(STAR).binding.style1.companyInfoLayout.rvAlbum.getAdapter().getItemCount());
    }

    @Test
    public void albumIsForVipCompaniesOnlyAndReviewTagShows() {
        start();
        CompanyDetailActivity page = open("静安餐饮管理有限公司");
        assertTrue(host.texts().contains("审核中"));
        // A non-VIP company hides both the album and the info block.
        assertEquals(View.GONE, page.binding.style1.companyInfoLayout.llAlbum.getVisibility());
        assertEquals(View.GONE, page.binding.style1.companyInfoLayout.layoutCompanyAlipayInfo.getVisibility());
    }

    @Test
    public void jobsTabListsTheCompanysJobsAndOpensOne() {
        start();
        CompanyDetailActivity page = open(STAR);
        // The tab label carries the job count; on this tab the company bottom bar is hidden.
        host.tap("在招职位(6)");
        assertEquals(6, page.binding.style1.rvCompanyJob.getAdapter().getItemCount());
        assertEquals(View.GONE, page.binding.style1.companyBottomLayout.getRoot().getVisibility());
        host.tap("Java开发工程师");
        assertTrue(host.top() instanceof JobDetailActivity);
    }

    @Test
    public void styleThreeFromThePageConfigShowsTheJobsInABottomSheet() {
        // Style 3 comes from the page config; each tap on the jobs button flips the bottom sheet,
        // expanded then collapsed.
        host.server.store.object("pages").getAsJsonObject("company").addProperty("style", 3);
        start();
        CompanyDetailActivity page = open(STAR);
        assertEquals(View.VISIBLE, page.binding.style3.getRoot().getVisibility());
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(page.binding.style3.bottomSheet);
        host.tap("查看6个在招职位");
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        host.tap("查看6个在招职位");
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
    }

    @Test
    public void personSubscribesSavesTheQrCodeAndUnsubscribes() throws Exception {
        // Port 0 binds any free port; the server answers every request to this path with a
        // four-byte body, and its URL is put into the config before start so the app loads the QR
        // image from it.
        HttpServer images = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        images.createContext("/qr.png", exchange -> {
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write(new byte[]{1, 2, 3, 4});
            exchange.close();
        });
        images.start();
        try {
            host.server.store.object("config").addProperty("wechat_qrcode", "http://localhost:" + images.getAddress().getPort() + "/qr.png");
            start();
            logIn("13800000001");
            CompanyDetailActivity page = open(STAR);
            assertEquals(R.drawable.ic_collect_white, subscribeIcon(page));
            // Drains the log so the next takeLog holds only what the subscribe tap produced.
            host.takeLog();
            host.tap("订阅");
            assertTrue(host.takeLog().contains("toast: 订阅成功"));
            // The store's own array, so reading it again after unsubscribing sees the backend's
            // change.
            JsonArray subscribed = host.server.store.find("accounts", 1).getAsJsonArray("subscribe_company");
            assertEquals("[1]", subscribed.toString());
            assertEquals(R.drawable.ic_collect_white_fill, subscribeIcon(page));

            ((View) host.find("我知道了").getParent()).findViewById(R.id.iv_subscribe_pic).performLongClick();
            List<String> log = new ArrayList<>();
            // Polls at most 50 times, each a 100 ms sleep plus a 600 ms settle, collecting every
            // log line and stopping early once the not-installed toast shows; the save and its
            // follow-up toasts finish off the main thread.
            for (int i = 0; i < 50 && !log.contains("toast: 未安装微信"); i++) {
                Thread.sleep(100);
                host.settle(600);
                log.addAll(host.takeLog());
            }
            assertTrue(log.toString(), log.contains("toast: 打开右下角\"相册\"，选择二维码图片识别"));
            assertFalse(host.texts().contains("我知道了"));

            // A second tap on the same button unsubscribes and restores the outlined icon.
            host.tap("订阅");
            assertTrue(host.takeLog().contains("toast: 取消订阅成功"));
            assertEquals("[]", subscribed.toString());
            assertEquals(R.drawable.ic_collect_white, subscribeIcon(page));
        } finally {
            images.stop(0);
        }
    }

    @Test
    public void subscribedStateShowsOnOpening() {
        start();
        logIn("13800000001");
        // Set after login but before opening, so the page's subscription check on opening finds
        // company 1.
        host.server.store.find("accounts", 1).add("subscribe_company", new Gson().toJsonTree(List.of(1)));
        assertEquals(R.drawable.ic_collect_white_fill, subscribeIcon(open(STAR)));
    }

    @Test
    public void guestLogsInFromThePromptAndThePageReloads() {
        start();
        CompanyDetailActivity page = open(STAR);
        // A guest is prompted to log in; after logging in the app returns to the same page
        // instance, and the subscription check bean being set shows the page loaded again.
        host.tap("订阅");
        assertTrue(host.texts().contains("请登录后再订阅该企业"));
        host.tap("确定");
        assertTrue(host.top() instanceof LoginActivity);
        host.type("手机号", "13800000001");
        host.type("密码", "123456");
        host.tap("登录");
        assertTrue(host.top() == page);
        assertNotNull(page.getMCheckSubscribeCompanyBean());
    }

    @Test
    public void companyAccountIsSentToTheAccountPage() {
        start();
        logIn("13800000002");
        // A company account opening company 2 directly is offered a switch to a personal identity;
        // accepting lands on the profile screen with its logout entry.
        host.start(new Intent(Host.app(), CompanyDetailActivity.class).putExtra(CompanyDetailActivity.ID, 2));
        host.tap("订阅");
        host.tap("切换个人");
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(host.texts().contains("退出登录"));
    }

    @Test
    public void personChatsWithTheCompanysAccount() {
        start();
        logIn("13800000001");
        open(STAR);
        // Chat opens with the company's name; the two backs leave the chat and then the detail
        // page, back to the company list.
        host.tap("聊一聊");
        assertTrue(host.top() instanceof TUIC2CChatActivity);
        assertTrue(host.texts().contains(STAR));
        host.back();
        host.back();
        open("海纳贸易有限公司");
        host.takeLog();
        // This company has no chat account, so the tap only toasts.
        host.tap("聊一聊");
        assertTrue(host.takeLog().contains("toast: 该企业暂未开通在线沟通"));
    }

    @Test
    public void guestIsAskedToLogInToChat() {
        start();
        open(STAR);
        host.tap("聊一聊");
        assertTrue(host.texts().contains("请先登录后再进行此操作"));
    }

    @Test
    public void visitorSharesTheLinkAndOwnerMakesAPoster() {
        start();
        open(STAR);
        host.tap("分享");
        host.tap("复制链接");
        ClipboardManager clipboard = (ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the company's path and id.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/company/1"));
        host.back();

        // With a company account logged in and the app's current company set to id 1, the page
        // treats itself as the owner: no chat button, and a poster option in the share sheet.
        logIn("13800000002");
        JsonObject own = new JsonObject();
        own.addProperty("id", 1);
        own.addProperty("name", STAR);
        SystemConst.setCompanyBean(new Gson().fromJson(own, CompanyBean.class));
        host.start(new Intent(Host.app(), CompanyDetailActivity.class).putExtra(CompanyDetailActivity.ID, 1));
        assertFalse(host.texts().contains("聊一聊"));
        host.tap("生成海报");
        assertTrue(host.texts().contains("分享海报"));
    }

    @Test
    public void titleBarTurnsWhiteWithDarkIconsPastTheHeader() {
        start();
        CompanyDetailActivity page = open(STAR);
        // a fling: one move from the top far past the header
        page.getNsv().scrollTo(0, 2000);
        host.settle();
        // Past the header the title bar is opaque white and the back icon carries a colour filter
        // for dark tinting.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) page.getCslTitle().getBackground()).getColor());
        assertNotNull(page.getIvTitleLeft().getColorFilter());
        page.getNsv().scrollTo(0, 0);
        host.settle();
        // The unsigned shift keeps only the alpha byte, which is 0 once scrolled back to the top.
        assertEquals(0, ((ColorDrawable) page.getCslTitle().getBackground()).getColor() >>> 24);
    }

    @Test
    public void companyListPagesAndOpensACompany() {
        start();
        // Appends 12 copies of the third row with ids 100 to 111 and names ending 0 to 11, so the
        // list spans more than one page and two scrolls are needed to reach the last copy.
        JsonArray companies = host.server.store.table("companies");
        for (int i = 0; i < 12; i++) {
            JsonObject copy = companies.get(2).getAsJsonObject().deepCopy();
            copy.addProperty("id", 100 + i);
            copy.addProperty("companyname", "分店" + i);
            companies.add(copy);
        }
        host.tap("企业");
        List<String> texts = host.texts();
        // The seeded order puts company 1 ahead of the catering company.
        assertTrue(texts.indexOf(STAR) < texts.indexOf("静安餐饮管理有限公司"));
        host.scroll();
        host.scroll();
        assertTrue(host.texts().contains("分店11"));
        host.tap("分店11");
        assertTrue(host.top() instanceof CompanyDetailActivity);
        assertTrue(host.texts().contains("分店11"));
    }
}
