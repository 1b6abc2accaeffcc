// Backend stand-in (see BackendServer): the company's VIP offer, packages, e-coin and SMS balances,
// orders (created unpaid; nothing here marks one paid), WeChat APP-pay signing and the finance records.
package com.zendetor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class VipApi implements BackendServer.Api {
    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        server.route("api/company/rights", request -> {
            JsonObject account = account(request);
            JsonObject vip = store.object("vip");
            JsonObject out = new JsonObject();
            for (String key : new String[]{"price", "tip", "rights"}) {
                out.add(key, vip.get(key));
            }
            for (String key : new String[]{"e_money", "sms_count", "view_resumes", "fair_ticket"}) {
                out.add(key, account.get(key));
            }
            return out;
        });
        server.route("api/company/vip/meals", request -> store.table("vip_meals"));
        server.route("api/company/pay/authentication", request -> {
            account(request);
            String type = request.required("type");
            if (!type.equals("meal") && !type.equals("virtual_money")) {
                throw new ApiException("400", "不支持的购买类型: " + type);
            }
            return true;
        });
        server.route("api/company/vip/buy", request -> {
            JsonObject account = account(request);
            JsonObject meal = store.find("vip_meals", request.intParam("id", 0));
            if (meal == null) {
                throw new ApiException("404", "套餐不存在");
            }
            JsonObject order = newOrder(account, "meal", meal.get("name").getAsString(), meal.get("price").getAsDouble());
            order.addProperty("meal_id", meal.get("id").getAsInt());
            return idOf(order);
        });
        server.route("api/company/ecoin/buy", request -> {
            JsonObject account = account(request);
            double price = Double.parseDouble(request.required("virtualMoneys"));
            if (price <= 0) {
                throw new ApiException("400", "金额错误");
            }
            long coins = (long) (price * rate(account, "buy_virtual_currency"));
            JsonObject order = newOrder(account, "virtual_money", coins + ebName(), price);
            order.addProperty("coins", coins);
            order.addProperty("select_type", request.param("selectType"));
            return idOf(order);
        });
        server.route("api/company/vip/order", request -> unifiedOrder(request, "meal"));
        server.route("api/company/ecoin/order", request -> unifiedOrder(request, "virtual_money"));
        server.route("api/pay/wxSign", this::sign);
        server.route("api/company/sms/exchange", request -> {
            JsonObject account = account(request);
            int smsNum = request.intParam("sms_num", 0);
            if (smsNum <= 0) {
                throw new ApiException("400", "请输入兑换条数");
            }
            int cost = smsNum * rate(account, "exchange_sms_price");
            int balance = account.get("e_money").getAsInt();
            if (balance < cost) {
                throw new ApiException("400", ebName() + "余额不足");
            }
            account.addProperty("e_money", balance - cost);
            account.addProperty("sms_count", account.get("sms_count").getAsInt() + smsNum);
            JsonObject log = new JsonObject();
            log.addProperty("id", store.nextId("vip_money_log"));
            log.addProperty("uid", account.get("uid").getAsInt());
            log.addProperty("type", 1003);
            log.addProperty("title", "兑换短信" + smsNum + "条");
            log.addProperty("value", "-" + cost + ebName());
            log.addProperty("addtime", System.currentTimeMillis() / 1000);
            store.table("vip_money_log").add(log);
            JsonObject out = new JsonObject();
            out.addProperty("message", "兑换成功，短信+" + smsNum + "条");
            return out;
        });
        server.route("api/company/money/log", request -> {
            int uid = account(request).get("uid").getAsInt();
            int type = request.intParam("type", 0);
            boolean orders = type == 1001 || type == 1002;
            JsonArray out = new JsonArray();
            for (JsonElement e : store.table(orders ? "vip_orders" : "vip_money_log")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("uid").getAsInt() != uid
                        || (orders ? !row.get("type").getAsString().equals(type == 1001 ? "meal" : "virtual_money")
                        : row.get("type").getAsInt() != type)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                if (orders) {
                    item.addProperty("title", (type == 1001 ? "购买" : "充值") + row.get("title").getAsString());
                    item.addProperty("value", "¥" + row.get("amount").getAsString());
                    item.addProperty("status_text", row.get("status").getAsString().equals("unpaid") ? "未支付" : "已支付");
                } else {
                    item.add("title", row.get("title"));
                    item.add("value", row.get("value"));
                }
                item.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(row.get("addtime").getAsLong() * 1000)));
                out.add(item);
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = out.size() - 1; i >= 0; i--) {
                newestFirst.add(out.get(i));
            }
            return newestFirst;
        });
    }

    /** The logged-in company's balances row. */
    private JsonObject account(Request request) {
        JsonObject user = request.requireUser();
        if (user.get("utype").getAsInt() != 2) {
            throw new ApiException("403", "请使用企业账号");
        }
        for (JsonElement e : store.table("vip_accounts")) {
            if (e.getAsJsonObject().get("uid").getAsInt() == user.get("id").getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException("404", "企业账户不存在");
    }

    /** A config rate for the company: its VIP value ("vip_" + key) or the plain one. */
    private int rate(JsonObject account, String key) {
        return store.object("config").get(account.get("is_vip").getAsBoolean() ? "vip_" + key : key).getAsInt();
    }

    private String ebName() {
        return store.object("config").get("eb_text_name").getAsString();
    }

    private JsonObject newOrder(JsonObject account, String type, String title, double amount) {
        JsonObject order = new JsonObject();
        order.addProperty("id", store.nextId("vip_orders"));
        order.addProperty("uid", account.get("uid").getAsInt());
        order.addProperty("type", type);
        order.addProperty("title", title);
        order.addProperty("amount", String.format(Locale.ROOT, "%.2f", amount));
        order.addProperty("status", "unpaid");
        order.addProperty("addtime", System.currentTimeMillis() / 1000);
        store.table("vip_orders").add(order);
        return order;
    }

    private static JsonObject idOf(JsonObject row) {
        JsonObject out = new JsonObject();
        out.add("id", row.get("id"));
        return out;
    }

    /** The pay platform's prepay for one of the company's orders; the order stays unpaid. */
    private JsonObject unifiedOrder(Request request, String type) {
        int uid = account(request).get("uid").getAsInt();
        JsonObject order = store.find("vip_orders", request.intParam("id", 0));
        if (order == null || order.get("uid").getAsInt() != uid || !order.get("type").getAsString().equals(type)) {
            throw new ApiException("404", "订单不存在");
        }
        order.addProperty("pay_type", request.required("payType"));
        order.addProperty("trade_type", request.required("tradeType"));
        order.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        order.addProperty("prepay_id", "wx" + UUID.randomUUID().toString().replace("-", ""));
        JsonObject pay = store.object("vip").getAsJsonObject("pay");
        JsonObject out = new JsonObject();
        out.add("appid", pay.get("appid"));
        out.add("mch_id", pay.get("mch_id"));
        out.add("nonce_str", order.get("nonce_str"));
        out.add("prepay_id", order.get("prepay_id"));
        return out;
    }

    /** WeChat APP-pay signature: MD5 of the sorted fields and the merchant key, upper case. */
    private Object sign(Request request) {
        int uid = account(request).get("uid").getAsInt();
        JsonObject pay = store.object("vip").getAsJsonObject("pay");
        String[] keys = {"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"};
        JsonObject out = new JsonObject();
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            String value = request.required(key);
            out.addProperty(key, value);
            text.append(key).append('=').append(value).append('&');
        }
        if (!out.get("appid").equals(pay.get("appid")) || !out.get("partnerid").equals(pay.get("mch_id"))) {
            throw new ApiException("400", "商户信息不符");
        }
        boolean known = false;
        for (JsonElement e : store.table("vip_orders")) {
            JsonObject order = e.getAsJsonObject();
            known |= order.get("uid").getAsInt() == uid && out.get("prepayid").equals(order.get("prepay_id"));
        }
        if (!known) {
            throw new ApiException("400", "预支付订单不存在");
        }
        text.append("key=").append(pay.get("key").getAsString());
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            out.addProperty("sign", String.format("%032X", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}
