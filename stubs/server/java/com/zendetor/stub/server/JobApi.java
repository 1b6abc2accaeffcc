// Backend stand-in (see BackendServer): the job lists (latest, urgent, nearby, followed categories),
// filtered by site, region, category and keyword, and paged.
package com.zendetor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JobApi implements BackendServer.Api {
    /** A job is new for a week after it was posted. */
    private static final long NEW_SECONDS = 7 * 86400;

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.route("api/job/latest", request -> {
            List<JsonObject> jobs = filter(store, request);
            jobs.sort(Comparator.comparingLong((JsonObject j) -> j.get("refreshtime").getAsLong()).reversed());
            return items(store, page(jobs, request), null, null);
        });
        server.route("api/job/urgent", request -> {
            List<JsonObject> jobs = filter(store, request);
            jobs.removeIf(j -> !j.get("is_urgent").getAsBoolean());
            jobs.sort(Comparator.comparing((JsonObject j) -> !j.get("is_super").getAsBoolean())
                    .thenComparing(j -> -j.get("refreshtime").getAsLong()));
            JsonArray items = new JsonArray();
            for (JsonObject job : page(jobs, request)) {
                JsonObject item = new JsonObject();
                item.addProperty("info_id", job.get("id").getAsInt());
                item.addProperty("is_super", job.get("is_super").getAsBoolean());
                item.add("job_info", item(store, job, null, null));
                items.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("items", items);
            return result;
        });
        server.route("api/job/nearby", request -> {
            double lat = Double.parseDouble(request.required("lat"));
            double lng = Double.parseDouble(request.required("lng"));
            List<JsonObject> jobs = filter(store, request);
            jobs.sort(Comparator.comparingDouble(j -> distance(lat, lng, j)));
            return items(store, page(jobs, request), lat, lng);
        });
        server.route("api/job/interest", request -> {
            Set<Integer> subareas = HomeApi.followed(store, request);
            List<JsonObject> jobs = filter(store, request);
            jobs.removeIf(j -> !subareas.contains(j.get("subarea_id").getAsInt()));
            jobs.sort(Comparator.comparingLong((JsonObject j) -> j.get("refreshtime").getAsLong()).reversed());
            return items(store, page(jobs, request), null, null);
        });
    }

    /** The open jobs matching the request's site_id, region, category, subarea and keyword. */
    public static List<JsonObject> filter(Store store, Request request) {
        int site = request.intParam("site_id", 0);
        int region = request.intParam("region", 0);
        int category = request.intParam("category", 0);
        int subarea = request.intParam("subarea", 0);
        String keyword = request.param("keyword");
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement row : store.table("jobs")) {
            JsonObject job = row.getAsJsonObject();
            if (job.get("status").getAsInt() != 1
                    || site > 0 && job.get("site_id").getAsInt() != site
                    || region > 0 && job.get("region").getAsInt() != region
                    || category > 0 && job.get("category_id").getAsInt() != category
                    || subarea > 0 && job.get("subarea_id").getAsInt() != subarea
                    || keyword != null && !job.get("title").getAsString().contains(keyword)) {
                continue;
            }
            result.add(job);
        }
        return result;
    }

    /** The page ("page" from 1, "pagesize", 10 by default) of a list. */
    public static List<JsonObject> page(List<JsonObject> list, Request request) {
        int page = Math.max(1, request.intParam("page", 1));
        int size = Math.max(1, request.intParam("pagesize", 10));
        int from = Math.min(list.size(), (page - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    static JsonObject items(Store store, List<JsonObject> jobs, Double lat, Double lng) {
        JsonArray items = new JsonArray();
        for (JsonObject job : jobs) {
            items.add(item(store, job, lat, lng));
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        return result;
    }

    /** A job as the lists show it: with its company, the dictionary's texts and (from a position) its distance. */
    public static JsonObject item(Store store, JsonObject job, Double lat, Double lng) {
        JsonObject company = store.find("companies", job.get("company_id").getAsInt());
        JsonObject dict = store.object("dict");
        JsonObject item = new JsonObject();
        for (String key : Arrays.asList("id", "title", "salary_display", "region", "trading_area", "work_type", "company_id",
                "category_id", "subarea_id", "lat", "lng")) {
            item.add(key, job.get(key));
        }
        item.addProperty("work_years_value", text(dict, "EXPERIENCE", job.get("experience").getAsString()));
        item.addProperty("edu_value", text(dict, "EDUCATION", job.get("education").getAsString()));
        item.addProperty("newly", System.currentTimeMillis() / 1000 - job.get("addtime").getAsLong() < NEW_SECONDS);
        item.add("info_updated_at", job.get("refreshtime"));
        item.addProperty("distance", lat == null ? -1 : (int) Math.round(distance(lat, lng, job)));
        item.add("is_service", company.get("is_service"));
        item.add("company_name", company.get("companyname"));
        JsonObject brief = new JsonObject();
        for (String key : Arrays.asList("id", "is_service", "is_vip", "labels", "logo")) {
            brief.add(key, company.get(key));
        }
        item.add("company", brief);
        JsonObject welfare = new JsonObject();
        for (JsonElement code : job.getAsJsonArray("welfare")) {
            welfare.addProperty(code.getAsString(), text(dict, "WELFARE", code.getAsString()));
        }
        item.add("welfare_value", welfare);
        return item;
    }

    /** The text of a code in one of the dictionary's code lists ("" when absent). */
    public static String text(JsonObject dict, String list, String code) {
        for (JsonElement entry : dict.getAsJsonArray(list)) {
            if (entry.getAsJsonObject().get("code").getAsString().equals(code)) {
                return entry.getAsJsonObject().get("value").getAsString();
            }
        }
        return "";
    }

    /** Meters between a position and a job (haversine). */
    public static double distance(double lat, double lng, JsonObject job) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(job.get("lat").getAsDouble());
        double dp = p2 - p1, dl = Math.toRadians(job.get("lng").getAsDouble() - lng);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Set<Integer> ids(String commaSeparated) {
        Set<Integer> ids = new HashSet<>();
        if (commaSeparated != null) {
            for (String id : commaSeparated.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
        }
        return ids;
    }
}
