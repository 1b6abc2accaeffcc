// Backend stand-in (see BackendServer): a company posts and edits its jobs (they then show in the
// job lists once validated), with the recruiting-company prefixes, its sub-site and the paid
// permissions' pre-authentication.
package com.zendetor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class PostJobApi implements BackendServer.Api {
    /** The form's fields the job keeps as sent. */
    private static final String[] KEPT = {"title", "salary_model", "address", "contact_name", "contact_phone", "contact_email", "qq"};
    private static final String[] KEPT_NUMBERS = {"subarea_id", "category_id", "work_type", "salary_face", "salary_unit",
            "fresh_graduate", "is_privacy", "refresh_cron", "is_refresh_cron", "address_id"};

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.route("api/company/preTitles", request -> {
            JsonElement titles = ResumeApi.myCompany(store, request).get("pre_titles");
            return titles == null ? new JsonArray() : titles;
        });
        server.route("api/company/subsite", request -> {
            JsonObject company = ResumeApi.myCompany(store, request);
            JsonObject subsite = new JsonObject();
            for (JsonElement site : store.object("dict").getAsJsonArray("SITE_LIST")) {
                if (site.getAsJsonObject().get("id").getAsInt() == company.get("site_id").getAsInt()) {
                    subsite.add("site", site.getAsJsonObject().get("name"));
                }
            }
            JsonArray location = new JsonArray();
            location.add(company.get("lng"));
            location.add(company.get("lat"));
            subsite.add("location", location);
            return subsite;
        });
        server.route("api/company/job/add", request -> {
            JsonObject company = ResumeApi.myCompany(store, request);
            JsonObject job = new JsonObject();
            job.addProperty("id", store.nextId("jobs"));
            job.add("company_id", company.get("id"));
            job.addProperty("is_urgent", false);
            job.addProperty("is_super", false);
            job.addProperty("addtime", System.currentTimeMillis() / 1000);
            // a verified company's jobs are open at once; the others' await review
            job.addProperty("status", company.get("auth").getAsInt() == 1 ? 1 : 0);
            save(store, company, job, request);
            store.table("jobs").add(job);
            JsonObject answer = new JsonObject();
            answer.add("id", job.get("id"));
            answer.addProperty("is_validated", job.get("status").getAsInt());
            return answer;
        });
        server.route("api/company/job/edit", request -> {
            JsonObject company = ResumeApi.myCompany(store, request);
            save(store, company, ownJob(store, company, request), request);
            return new JsonObject();
        });
        server.route("api/company/job/detail", request -> detail(store, ownJob(store, ResumeApi.myCompany(store, request), request)));
        server.route("api/company/authentication", request -> {
            JsonObject company = ResumeApi.myCompany(store, request);
            if (company.get("auth").getAsInt() != 1) {
                throw new ApiException("800400", "请等待客服审核");
            }
            if (!company.has("authentications")) {
                company.add("authentications", new JsonArray());
            }
            company.getAsJsonArray("authentications").add(request.required("type"));
            return true;
        });
    }

    private static JsonObject ownJob(Store store, JsonObject company, Request request) {
        JsonObject job = store.find("jobs", Integer.parseInt(request.required("id")));
        if (job == null || job.get("company_id").getAsInt() != company.get("id").getAsInt()) {
            throw new ApiException("404", "职位不存在");
        }
        return job;
    }

    /** Fills the job from the form, under the names the job lists read. */
    private static void save(Store store, JsonObject company, JsonObject job, Request request) {
        for (String key : KEPT) {
            job.addProperty(key, request.param(key));
        }
        for (String key : KEPT_NUMBERS) {
            job.addProperty(key, request.intParam(key, 0));
        }
        JsonObject region = null;
        for (JsonElement row : store.object("dict").getAsJsonArray("REGIONLISTV2")) {
            if (row.getAsJsonObject().get("value").getAsString().equals(request.required("region"))) {
                region = row.getAsJsonObject();
            }
        }
        if (region == null) {
            throw new ApiException("400", "请选择工作区域");
        }
        job.add("region", region.get("value"));
        job.add("site_id", region.get("site_id"));
        JsonObject trade = store.find("trade_areas", request.intParam("trading_area_id", 0));
        job.add("trading_area", trade);
        job.addProperty("experience", request.required("work_years"));
        job.addProperty("education", request.required("edu"));
        job.addProperty("amount", request.intParam("peoples", 1));
        job.addProperty("contents", request.required("content"));
        job.addProperty("phone", request.required("contact_mobile"));
        int low = request.intParam("salary_low", 0);
        int high = request.intParam("salary_high", 0);
        job.addProperty("salary_min", low);
        job.addProperty("salary_max", high);
        job.addProperty("salary_display", job.get("salary_face").getAsInt() == 1 ? "面议"
                : job.get("salary_unit").getAsInt() > 0 ? low + new String[]{"", "元/时", "元/天", "元/次"}[job.get("salary_unit").getAsInt()]
                : low % 1000 == 0 && high % 1000 == 0 ? low / 1000 + "-" + high / 1000 + "K" : low + "-" + high + "元/月");
        JsonArray welfare = new JsonArray();
        String codes = request.param("welfare");
        for (String code : codes == null || codes.isEmpty() ? new String[0] : codes.split(",")) {
            welfare.add(code);
        }
        job.add("welfare", welfare);
        JsonObject address = address(company, request.intParam("address_id", 0));
        job.add("lat", address != null ? address.getAsJsonArray("location").get(1) : company.get("lat"));
        job.add("lng", address != null ? address.getAsJsonArray("location").get(0) : company.get("lng"));
        job.addProperty("refreshtime", System.currentTimeMillis() / 1000);
    }

    /** The job as the posting form reads it. */
    private static JsonObject detail(Store store, JsonObject job) {
        JsonObject dict = store.object("dict");
        JsonObject detail = new JsonObject();
        for (String key : KEPT) {
            detail.add(key, job.get(key));
        }
        for (String key : new String[]{"work_type", "salary_face", "salary_unit", "fresh_graduate", "is_privacy", "refresh_cron", "is_refresh_cron"}) {
            detail.add(key, job.get(key));
        }
        detail.addProperty("work_type_value", JobApi.text(dict, "WORK_TYPE", job.get("work_type").getAsString()));
        detail.add("salary_low", job.get("salary_min"));
        detail.add("salary_high", job.get("salary_max"));
        detail.add("peoples", job.get("amount"));
        detail.add("edu", job.get("education"));
        detail.addProperty("edu_value", JobApi.text(dict, "EDUCATION", job.get("education").getAsString()));
        detail.add("work_years", job.get("experience"));
        detail.addProperty("work_years_value", JobApi.text(dict, "EXPERIENCE", job.get("experience").getAsString()));
        detail.add("content", job.get("contents"));
        detail.add("contact_mobile", job.get("phone"));
        for (JsonElement subarea : store.table("subareas")) {
            if (subarea.getAsJsonObject().get("id").getAsInt() == job.get("subarea_id").getAsInt()) {
                detail.add("info_subarea", named(subarea.getAsJsonObject()));
                for (JsonElement category : subarea.getAsJsonObject().getAsJsonArray("categories")) {
                    if (category.getAsJsonObject().get("id").getAsInt() == job.get("category_id").getAsInt()) {
                        detail.add("info_category", named(category.getAsJsonObject()));
                    }
                }
            }
        }
        JsonObject region = new JsonObject();
        region.add("code", job.get("region"));
        region.add("site_id", job.get("site_id"));
        detail.add("regionInfo", region);
        detail.add("trading_area", job.get("trading_area"));
        if (job.has("address_id")) {
            detail.add("addressInfo", address(store.find("companies", job.get("company_id").getAsInt()), job.get("address_id").getAsInt()));
        }
        welfare(store, detail, job.getAsJsonArray("welfare"));
        return detail;
    }

    /** One of the company's addresses ({id, name, location [lng, lat]}), or null. */
    private static JsonObject address(JsonObject company, int id) {
        for (JsonElement address : company.has("addresses") ? company.getAsJsonArray("addresses") : new JsonArray()) {
            if (address.getAsJsonObject().get("id").getAsInt() == id) {
                return address.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject named(JsonObject row) {
        JsonObject named = new JsonObject();
        named.add("id", row.get("id"));
        named.add("name", row.get("name"));
        return named;
    }

    /** Welfare codes as the app reads them: "welfare" comma-separated, "welfare_value" their texts by code. */
    static void welfare(Store store, JsonObject into, JsonArray codes) {
        JsonObject texts = new JsonObject();
        StringBuilder ids = new StringBuilder();
        for (JsonElement code : codes) {
            ids.append(ids.length() > 0 ? "," : "").append(code.getAsString());
            texts.addProperty(code.getAsString(), JobApi.text(store.object("dict"), "WELFARE", code.getAsString()));
        }
        into.addProperty("welfare", ids.toString());
        into.add("welfare_value", texts);
    }
}
