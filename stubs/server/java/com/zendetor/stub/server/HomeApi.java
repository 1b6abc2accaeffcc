// Backend stand-in (see BackendServer): the home page: dictionary, switches, page layout, ads,
// statistics, notices, topics, VIP companies, followed categories, menu icons and the share host.
package com.zendetor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class HomeApi implements BackendServer.Api {
    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.route("api/home/dict", request -> store.object("dict"));
        server.route("api/home/switch", request -> store.object("switch"));
        server.route("api/home/pageConfig", request -> {
            JsonObject pages = store.object("pages");
            // "page" names another page than the site's home ("job": the job page)
            String site = request.param("page") != null ? request.param("page") : String.valueOf(site(store, request));
            return pages.has(site) ? pages.get(site) : pages.entrySet().iterator().next().getValue();
        });
        server.route("api/home/banner", request -> {
            int site = site(store, request);
            JsonObject ads = new JsonObject();
            for (int position : JobApi.ids(request.required("positions"))) {
                JsonArray list = new JsonArray();
                for (JsonElement row : store.table("banners")) {
                    JsonObject ad = row.getAsJsonObject();
                    int adSite = ad.get("site_id").getAsInt();
                    if (ad.get("position").getAsInt() == position && (adSite == 0 || adSite == site)) {
                        list.add(ad);
                    }
                }
                ads.add("ad" + position, list);
            }
            JsonObject result = new JsonObject();
            result.add("ads", ads);
            return result;
        });
        server.route("api/home/statistics", request -> {
            int site = request.intParam("site_id", 0);
            JsonObject result = new JsonObject();
            result.addProperty("companyCount", ofSite(store.table("companies"), site).size());
            result.addProperty("infoCount", JobApi.filter(store, request).size());
            result.addProperty("resumeCount", resumes(store));
            return result;
        });
        server.route("api/home/announcement", request -> {
            List<JsonObject> notices = rows(store.table("announcements"));
            notices.sort(Comparator.comparingLong((JsonObject n) -> n.get("addtime").getAsLong()).reversed());
            return items(JobApi.page(notices, request));
        });
        server.route("api/home/announcement/detail", request -> {
            JsonObject notice = store.find("announcements", request.intParam("id", 0));
            if (notice == null) {
                throw new ApiException("404", "公告不存在");
            }
            return notice;
        });
        server.route("api/home/special", request -> items(JobApi.page(rows(store.table("specials")), request)));
        server.route("api/home/companiesVip", request -> {
            List<JsonObject> companies = ofSite(store.table("companies"), request.intParam("site_id", 0));
            companies.removeIf(c -> !c.get("is_vip").getAsBoolean());
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject company : JobApi.page(companies, request)) {
                JsonObject card = new JsonObject();
                card.add("id", company.get("id"));
                card.add("companyname", company.get("companyname"));
                card.add("logo", company.get("logo"));
                cards.add(card);
            }
            return items(cards);
        });
        server.route("api/home/subarea", request -> {
            // A guest who follows nothing gets the home page's default categories.
            boolean nothingNamed = request.param("subarea_ids") == null && request.intParam("uid", 0) == 0;
            Set<Integer> followed = followed(store, request);
            JsonArray result = new JsonArray();
            for (JsonObject subarea : rows(store.table("subareas"))) {
                if (nothingNamed ? subarea.get("home").getAsBoolean() : followed.contains(subarea.get("id").getAsInt())) {
                    JsonObject bean = new JsonObject();
                    bean.add("id", subarea.get("id"));
                    bean.addProperty("catefory_id", 0);
                    bean.add("name", subarea.get("name"));
                    result.add(bean);
                }
            }
            return result;
        });
        server.route("api/home/icon", request -> store.table("icons"));
        server.route("api/home/siteHost", request -> {
            int site = site(store, request);
            JsonObject result = new JsonObject();
            result.addProperty("host", store.object("config").get("site_host").getAsString());
            for (JsonElement row : store.object("dict").getAsJsonArray("SITE_LIST")) {
                if (row.getAsJsonObject().get("id").getAsInt() == site) {
                    result.add("site", row.getAsJsonObject().get("name"));
                    result.add("host", row.getAsJsonObject().get("host"));
                }
            }
            return result;
        });
    }

    /** The requested site, or the first site when none is named. */
    private static int site(Store store, Request request) {
        int site = request.intParam("site_id", 0);
        return site > 0 ? site : store.object("dict").getAsJsonArray("SITE_LIST").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /**
     * The followed categories (subarea ids): those given (a guest's, kept on the device), else the
     * logged-in user's ("uid").
     */
    static Set<Integer> followed(Store store, Request request) {
        Set<Integer> ids = JobApi.ids(request.param("subarea_ids"));
        int uid = request.intParam("uid", 0);
        if (ids.isEmpty() && uid > 0) {
            JsonObject account = store.find("accounts", uid);
            if (account != null && account.has("follow_subarea")) {
                for (JsonElement id : account.getAsJsonArray("follow_subarea")) {
                    ids.add(id.getAsInt());
                }
            }
        }
        return ids;
    }

    private static List<JsonObject> rows(JsonArray table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    private static List<JsonObject> ofSite(JsonArray table, int site) {
        List<JsonObject> rows = rows(table);
        rows.removeIf(r -> site > 0 && r.get("site_id").getAsInt() != site);
        return rows;
    }

    private static JsonObject items(List<JsonObject> list) {
        JsonArray items = new JsonArray();
        list.forEach(items::add);
        JsonObject result = new JsonObject();
        result.add("items", items);
        return result;
    }

    /** The resumes held (none before the resumes' data exists). */
    private static int resumes(Store store) {
        try {
            return store.table("resumes").size();
        } catch (IllegalStateException noSeed) {
            return 0;
        }
    }
}
