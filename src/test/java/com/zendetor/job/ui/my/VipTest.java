/*
 * Exercises the seeded company's VIP rights page, VIP package purchase, e-coin top-up and SMS
 * exchange. openAsCompany must run first in each test: it logs in account 2 on the server, stores
 * that token with utype 2 in SystemConst, accepts the agreement and launches the app, so the
 * screen opens already signed in. Both purchase tests stop at the NOT_PAID notice and then check
 * the order and balance rows left in the store through onlyOrder and balances.
 */
package com.zendetor.job.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zendetor.job.Host;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.UserInfoBean;
import com.zendetor.job.ui.my.company.moneymanage.CompanyMoneyManageActivity;
import com.zendetor.job.ui.my.company.vip.VipRightsActivity;
import com.zendetor.job.ui.my.vip.BuyVipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** VIP rights, VIP packages and e-coins of the seeded company account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VipTest {
    /**
     * Shown when payment cannot start, which happens after the order has been stored.
     */
    private static final String NOT_PAID = "未检测到微信，无法发起微信支付，订单未支付";
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The company logs in (its session stored as the app's login stores it), the app starts, then the screen opens. */
    private void openAsCompany(Class<?> screen) {
        String token = host.server.store.login(2);
        // The session holds only a token and a utype, built by hand the way the app's login would
        // store them.
        SystemConst.setUserInfoBean(new Gson().fromJson("{\"token\":\"" + token + "\",\"utype\":2}", UserInfoBean.class));
        SystemConst.setAgreePrivacyAgreement(true);
        host.launch();
        host.start(new Intent(Host.app(), screen));
    }

    /**
     * Fails unless exactly one order exists, so a duplicate order also fails the test.
     */
    private JsonObject onlyOrder() {
        JsonArray orders = host.server.store.table("vip_orders");
        assertEquals(1, orders.size());
        return orders.get(0).getAsJsonObject();
    }

    /**
     * The first vip_accounts row holds the company's e_money and sms_count.
     */
    private JsonObject balances() {
        return host.server.store.table("vip_accounts").get(0).getAsJsonObject();
    }

    @Test
    public void rightsShowTheOfferAndLeadToThePackages() {
        // rights text with an empty line, a right with no value and a line break at its end
        JsonObject vip = host.server.store.object("vip");
        vip.addProperty("rights", vip.get("rights").getAsString() + "\r\n\r\n简历置顶\r\n");
        openAsCompany(VipRightsActivity.class);
        assertTrue(host.texts().containsAll(List.of("2980元/年", "开通VIP会员，招聘效率提升3倍", "查看简历", "500份/年", "专属客服", "简历置顶")));
        // The parsed rights must come to exactly 6 code-value entries.
        assertEquals(6, ((VipRightsActivity) host.top()).getMCodeValueBeans().size());
        host.tap("立即开通");
        assertTrue(host.top() instanceof BuyVipActivity);
    }

    @Test
    public void buyingAPackageLeavesAnUnpaidOrder() {
        openAsCompany(BuyVipActivity.class);
        host.tap("季度会员");
        host.tap("立即购买");
        assertTrue(host.texts().contains(NOT_PAID));
        JsonObject order = onlyOrder();
        // The quarterly package is stored at 798.00, with a prepay_id starting "wx", although
        // payment never starts.
        assertEquals("798.00", order.get("amount").getAsString());
        assertTrue(order.get("prepay_id").getAsString().startsWith("wx"));
        host.tap("知道了");
        host.back();
        host.start(new Intent(Host.app(), CompanyMoneyManageActivity.class));
        // The order list shows the purchase as "未支付", and the store keeps it "unpaid".
        assertTrue(host.texts().containsAll(List.of("购买季度会员", "¥798.00", "未支付")));
        assertEquals("unpaid", onlyOrder().get("status").getAsString());
    }

    @Test
    public void eCoinsWithThePaySwitchOnLeaveAnUnpaidOrder() {
        openAsCompany(CompanyMoneyManageActivity.class);
        host.tap("充值");
        // "¥50（500E币）" records 500 coins on the order, but the order is unpaid, so e_money stays
        // at the seeded 100.
        host.tap("¥50（500E币）");
        host.tap("立即购买");
        assertTrue(host.texts().contains(NOT_PAID));
        JsonObject order = onlyOrder();
        assertEquals(500, order.get("coins").getAsInt());
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(100, balances().get("e_money").getAsInt());
    }

    @Test
    public void eCoinsWithThePaySwitchOffCallCustomerService() {
        // With pay_switch off, top-up shows the customer-service number instead of packages and
        // creates no order.
        host.server.store.object("config").addProperty("pay_switch", false);
        openAsCompany(CompanyMoneyManageActivity.class);
        host.tap("充值");
        assertTrue(host.texts().contains("如需购买，请联系客服 4008001234"));
        host.tap("联系客服");
        // Host logs intents sent outside the app, so the dial intent shows here with its number.
        assertTrue(host.takeLog().contains("opened outside the app: android.intent.action.DIAL tel:4008001234"));
        assertEquals(0, host.server.store.table("vip_orders").size());
    }

    @Test
    public void smsExchangeSpendsECoinsAndRefusesTooSmallABalance() {
        openAsCompany(CompanyMoneyManageActivity.class);
        host.tap("兑换短信");
        host.type("兑换短信条数", "20");
        host.tap("兑换");
        // 20 messages cost 40 coins: e_money goes from 100 to 60 and sms_count from 10 to 30.
        assertEquals(60, balances().get("e_money").getAsInt());
        assertEquals(30, balances().get("sms_count").getAsInt());
        assertTrue(host.texts().containsAll(List.of("60", "30")));

        host.tap("兑换短信");
        // 31 messages need 62 coins, more than the 60 left, so the exchange is refused and nothing
        // is spent.
        host.type("兑换短信条数", "31");
        host.tap("兑换");
        // AndroidUtilCode's toast draws its text in its own view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("E币余额不足，需要62E币", toast.getText().toString());
        assertEquals(60, balances().get("e_money").getAsInt());
    }
}
