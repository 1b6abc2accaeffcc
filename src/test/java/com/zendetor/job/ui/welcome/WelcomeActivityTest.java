/*
 * Tests the launch flow: the root check, the consent dialog, config loading, the one-time guide,
 * routing by stored account and config, location after consent, the daily login log and streamed
 * downloads. Each test sets SystemConst flags or store data before host.launch(), because launch
 * reads them. The harness log collects toasts, so failures such as a rooted device or a config
 * error are asserted as toast text plus an empty activity stack.
 */
package com.zendetor.job.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.zendetor.job.Host;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.LatLngBean;
import com.zendetor.job.bean.UserInfoBean;
import com.zendetor.job.ui.MainActivity;
import com.zendetor.job.ui.login.LoginActivity;
import com.zendetor.job.ui.tools.web.WebViewActivity;
import com.zendetor.job.utils.HttpOkUtils;
import com.zendetor.job.utils.RootCheckUtils;
import com.zendetor.stub.server.ApiException;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The launch flow, from the launcher activity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A device with su where Android keeps it. */
    @Implements(RootCheckUtils.class)
    public static class RootedDevice {
        @Implementation
        public static boolean checkRootPathSU() {
            return true;
        }
    }

    @Test
    @Config(shadows = RootedDevice.class)
    public void rootedDeviceIsRefused() {
        // The refusal toasts and leaves no activity.
        host.launch();
        List<String> log = host.takeLog();
        assertTrue(log.toString(), log.contains("toast: ROOT设备无法登陆"));
        assertNull(host.top());
    }

    @Test
    public void consentLinksRefusalAndAgreement() {
        host.launch();
        host.tap("《隐私政策》");
        assertTrue(host.top() instanceof WebViewActivity);
        // The privacy link opens a web view whose URL contains the policy path.
        assertTrue(host.top().getIntent().getStringExtra(WebViewActivity.EXTRA_URL).contains("privacypolicy"));
        host.back();
        // Refusing shows a second prompt; choosing to look again brings back the consent dialog,
        // and consent stays unset until it is accepted.
        host.tap("不同意");
        assertTrue(host.texts().contains("温馨提示"));
        host.tap("我再看看");
        assertTrue(host.texts().contains("用户协议与隐私政策"));
        assertTrue(!SystemConst.hasAgreePrivacyAgreement());
        host.tap("同意");
        assertTrue(SystemConst.hasAgreePrivacyAgreement());
        assertTrue(host.top() instanceof MainActivity);
        // A guest who accepts lands on the main screen with mode extra 1001.
        assertEquals(1001, host.top().getIntent().getIntExtra(MainActivity.EXTRA_MODE, 0));
    }

    @Test
    public void storedConsentSkipsTheDialogAndConfigFailureCloses() {
        SystemConst.setAgreePrivacyAgreement(true);
        // Consent is already stored, so no dialog shows; the failing config request toasts the
        // server's message and closes the app.
        host.server.route("api/config", request -> {
            throw new ApiException("500", "系统维护中");
        });
        host.launch();
        assertTrue(host.takeLog().contains("toast: 系统维护中"));
        assertNull(host.top());
    }

    @Test
    public void guideShowsFirstThenMain() {
        SystemConst.setAgreePrivacyAgreement(true);
        JsonArray images = new JsonArray();
        images.add("http://localhost/guide1.png");
        // One guide image makes the guide show first; after it the main screen opens, and a second
        // launch with a new Host skips the guide.
        host.server.store.object("config").add("app_guide_image", images);
        host.launch();
        assertTrue(host.top() instanceof GuideActivity);
        assertEquals(images.size(), SystemConst.getConfig().getAppGuideImage().size());
        host.tap("立即体验");
        assertTrue(host.top() instanceof MainActivity);
        host.stop();
        host = new Host();
        host.launch();
        assertTrue("the guide shows once", host.top() instanceof MainActivity);
    }

    private void storeUser(int accountId, int utype) {
        // Logs the account in on the store for a token and saves a user bean with that token and
        // utype, as a previous session would have left it.
        String token = host.server.store.login(accountId);
        SystemConst.setUserInfoBean(new Gson().fromJson("{\"token\":\"" + token + "\",\"utype\":" + utype + "}", UserInfoBean.class));
    }

    @Test
    public void routingByStoredAccountAndConfig() {
        SystemConst.setAgreePrivacyAgreement(true);
        storeUser(2, 2);
        host.launch();
        // Stored account 2 with utype 2 routes to the main screen with mode extra 1002.
        assertEquals(1002, host.top().getIntent().getIntExtra(MainActivity.EXTRA_MODE, 0));
        host.stop();

        host = new Host();
        SystemConst.setUserInfoBean(null);
        // With no stored user and this config flag on, launch goes to login.
        host.server.store.object("config").addProperty("unlogin_no_auth_entry_app", true);
        host.launch();
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void sdksStartAfterConsent() {
        Host.setDeviceLocation(31.23, 121.47, "上海市");
        host.launch();
        host.tap("同意");
        List<LatLngBean> fixes = new ArrayList<>();
        // Registered before startLoc(0) so every fix it posts is collected; the last fix carries
        // the city set on the device and is marked normal.
        LiveEventBus.get(LatLngBean.class).observeForever(fixes::add);
        ((MainActivity) host.top()).startLoc(0);
        host.settle();
        assertEquals("上海市", fixes.get(fixes.size() - 1).getCity());
        assertTrue(fixes.get(fixes.size() - 1).isNormal());
    }

    @Test
    public void loginLogOncePerDay() {
        SystemConst.setAgreePrivacyAgreement(true);
        storeUser(1, 1);
        host.launch();
        // The first launch of a stored user writes one login log row; a second launch leaves the
        // count at one.
        assertEquals(1, host.server.store.table("login_log").size());
        host.top().finish();
        host.launch();
        assertEquals(1, host.server.store.table("login_log").size());
    }

    /** A download (the app's update) is handed on while its body still arrives, not held whole first. */
    @Test
    public void aDownloadIsHandedOnBeforeItsBodyEnds() throws Exception {
        CountDownLatch answered = new CountDownLatch(1);
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/update.apk", exchange -> {
            // A length of 0 makes the JDK server send a chunked body of open length; 8192 bytes
            // are flushed, then the body stays open until the callback counts down or 5 s pass.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[8192]);
            exchange.getResponseBody().flush();
            try {
                answered.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        files.start();
        HttpOkUtils.getInstance().download("http://127.0.0.1:" + files.getAddress().getPort() + "/update.apk", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                answered.countDown();
                response.close();
            }
        });
        try {
            // onResponse must run within 3 s, before the server ends the body; a client that read
            // the whole body first would wait out the server's 5 s.
            assertTrue(answered.await(3, TimeUnit.SECONDS));
        } finally {
            files.stop(0);
        }
    }
}
