// Backend stand-in (see BackendServer): the company page (layout, details, Alipay verification,
// jobs), subscriptions to companies, chat ids and the company list.
package com.zendetor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CompanyApi implements BackendServer.Api {
    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.route("api/company/pageConfig", request -> store.object("pages").get("company"));
        server.route("api/company/detail", request -> detail(store, company(store, request.intParam("id", 0))));
        server.route("api/company/alipayInfo", request -> {
            JsonObject company = company(store, request.intParam("id", 0));
            return company.has("alipay") ? company.get("alipay") : JsonNull.INSTANCE;
        });
        server.route("api/company/jobs", request -> {
            int id = company(store, request.intParam("company_id", 0)).get("id").getAsInt();
            List<JsonObject> jobs = JobApi.filter(store, request);
            jobs.removeIf(j -> j.get("company_id").getAsInt() != id);
            jobs.sort(Comparator.comparingLong((JsonObject j) -> j.get("refreshtime").getAsLong()).reversed());
            JsonArray items = new JsonArray();
            jobs.forEach(job -> items.add(JobApi.item(store, job, null, null)));
            return object("items", items);
        });
        server.route("api/company/subscribe/check", request -> {
            boolean subscribed = subscriptions(request.requireUser()).contains(company(store, request.intParam("company_id", 0)).get("id"));
            return object("isSubscribe", new JsonPrimitive(subscribed));
        });
        server.route("api/company/subscribe", request -> {
            JsonObject user = request.requireUser();
            if (user.get("utype").getAsInt() != 1) {
                throw new ApiException("403", "企业账号无法订阅企业");
            }
            JsonElement id = company(store, request.intParam("company_id", 0)).get("id");
            JsonArray subscriptions = subscriptions(user);
            subscriptions.remove(id);
            if (Boolean.parseBoolean(request.required("isSubscribe"))) {
                subscriptions.add(id);
            }
            return true;
        });
        server.route("api/im/userId", request -> {
            request.requireUser();
            JsonObject account = store.find("accounts", request.intParam("user_id", 0));
            if (account == null) {
                throw new ApiException("404", "该企业暂未开通在线沟通");
            }
            return object("userId", new JsonPrimitive("user" + account.get("id").getAsInt()));
        });
        server.route("api/company/list", request -> {
            int site = request.intParam("site_id", 0);
            List<JsonObject> companies = new ArrayList<>();
            for (JsonElement row : store.table("companies")) {
                if (site == 0 || row.getAsJsonObject().get("site_id").getAsInt() == site) {
                    companies.add(row.getAsJsonObject());
                }
            }
            companies.sort(Comparator.comparing(c -> !c.get("is_vip").getAsBoolean()));
            JsonArray items = new JsonArray();
            for (JsonObject company : JobApi.page(companies, request)) {
                JsonObject card = object("id", company.get("id"));
                card.add("companyname", company.get("companyname"));
                card.add("logo", company.get("logo"));
                items.add(card);
            }
            return object("items", items);
        });
    }

    private static JsonObject company(Store store, int id) {
        JsonObject company = store.find("companies", id);
        if (company == null) {
            throw new ApiException("404", "企业不存在");
        }
        return company;
    }

    /** The company ids the account subscribes to, kept on the account. */
    private static JsonArray subscriptions(JsonObject account) {
        if (!account.has("subscribe_company")) {
            account.add("subscribe_company", new JsonArray());
        }
        return account.getAsJsonArray("subscribe_company");
    }

    /** A company as its page shows it, with the dictionary's texts of its welfare codes. */
    private static JsonObject detail(Store store, JsonObject company) {
        JsonObject detail = new JsonObject();
        // the page's names of the company's fields
        String[] names = {"id", "id", "name", "companyname", "logo", "logo", "auth", "auth", "is_service", "is_service",
                "is_vip", "is_vip", "address", "address", "scale_value", "scale", "intro", "contents", "default_video", "video"};
        for (int i = 0; i < names.length; i += 2) {
            detail.add(names[i], company.has(names[i + 1]) ? company.get(names[i + 1]) : JsonNull.INSTANCE);
        }
        detail.add("subarea", object("name", company.get("industry")));
        JsonArray welfare = new JsonArray();
        for (JsonElement code : company.getAsJsonArray("welfare")) {
            JsonObject label = object("code", code);
            label.addProperty("value", JobApi.text(store.object("dict"), "WELFARE", code.getAsString()));
            welfare.add(label);
        }
        detail.add("welfare_value", welfare);
        JsonArray album = new JsonArray();
        if (company.has("photos")) {
            company.getAsJsonArray("photos").forEach(url -> album.add(object("url", url)));
        }
        detail.add("elegantDemeanour", album);
        JsonObject address = object("address", company.get("address"));
        address.add("display_name", company.get("address"));
        address.add("display_address", company.get("address"));
        JsonArray location = new JsonArray();
        location.add(company.get("lng"));
        location.add(company.get("lat"));
        address.add("location", location);
        detail.add("addressInfo", address);
        detail.add("userInfo", object("id", company.get("uid")));
        return detail;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }
}
