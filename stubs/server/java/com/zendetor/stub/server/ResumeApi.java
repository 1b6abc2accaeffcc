// Backend stand-in (see BackendServer): the company side's resume search (the public resumes and the
// persons' own, every filter, paged), a resume's detail, and the logged-in company's record and addresses.
package com.zendetor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Year;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ResumeApi implements BackendServer.Api {
    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        server.route("api/company/resumes", request -> {
            List<JsonObject> resumes = new ArrayList<>();
            for (JsonObject resume : all()) {
                if (num(resume, "privacy") != 100 && matches(resume, request)) {
                    resumes.add(resume);
                }
            }
            resumes.sort(Comparator.comparingLong((JsonObject r) -> r.has("refreshtime") ? r.get("refreshtime").getAsLong() : 0).reversed());
            JsonArray items = new JsonArray();
            for (JsonObject resume : JobApi.page(resumes, request)) {
                items.add(item(resume));
            }
            JsonObject page = new JsonObject();
            page.addProperty("pageIndex", Math.max(1, request.intParam("page", 1)));
            JsonObject result = new JsonObject();
            result.add("page", page);
            result.add("dataList", items);
            return result;
        });
        server.route("api/company/resume/detail", request -> {
            int id = request.intParam("id", 0);
            for (JsonObject resume : all()) {
                if (resume.get("id").getAsInt() == id && num(resume, "privacy") != 100) {
                    JsonObject item = item(resume);
                    item.addProperty("birthday", text(resume, "birthday"));
                    item.addProperty("intro", text(resume, "intro"));
                    return item;
                }
            }
            throw new ApiException("404", "简历不存在或已关闭");
        });
        server.route("api/company/my", request -> {
            JsonObject company = myCompany(store, request).deepCopy();
            JsonObject vip = vipAccount(company);
            if (vip != null) {
                company.add("is_vip", vip.get("is_vip"));
            }
            PostJobApi.welfare(store, company, company.remove("welfare").getAsJsonArray());
            return company;
        });
        server.route("api/company/info", request -> {
            JsonObject company = myCompany(store, request);
            JsonObject vip = vipAccount(company);
            JsonObject info = vip == null ? new JsonObject() : vip.deepCopy();
            info.add("company_id", company.get("id"));
            info.add("companyname", company.get("companyname"));
            return info;
        });
        // the company's addresses, the places its jobs can show on the map (posting a job)
        server.route("api/company/address", request -> {
            JsonObject company = myCompany(store, request);
            return company.has("addresses") ? company.get("addresses") : new JsonArray();
        });
    }

    /** The public resumes and the persons' own (their id is their account's). */
    private List<JsonObject> all() {
        List<JsonObject> rows = new ArrayList<>();
        for (String table : new String[]{"account_resumes", "resumes"}) {
            store.table(table).forEach(row -> rows.add(row.getAsJsonObject()));
        }
        return rows;
    }

    /**
     * Whether the resume passes every filter given: site_id, regions, subarea and category (a
     * category "-N" is all of subarea N; subareas alone count when no category is given), exp, age,
     * edu, photo, sex, instant, work_type (0, -1 or absent: any) and keyword.
     */
    private boolean matches(JsonObject resume, Request request) {
        Set<Integer> regions = positive(request.param("regions"));
        Set<Integer> categories = positive(request.param("category"));
        Set<Integer> subareas = positive(request.param("subarea"));
        Set<Integer> wholeSubareas = new HashSet<>();
        for (int id : JobApi.ids(request.param("category"))) {
            if (id < 0) {
                wholeSubareas.add(-id);
            }
        }
        if (categories.isEmpty() && wholeSubareas.isEmpty()) {
            wholeSubareas = subareas;
        }
        boolean intention = categories.isEmpty() && wholeSubareas.isEmpty()
                || !Collections.disjoint(categories, JobApi.ids(text(resume, "info_category")))
                || !Collections.disjoint(wholeSubareas, JobApi.ids(text(resume, "info_subarea")));
        String keyword = request.param("keyword");
        return intention
                && equal(request, "site_id", num(resume, "site_id"))
                && (regions.isEmpty() || regions.contains(num(resume, "region")))
                && equal(request, "exp", number(text(resume, "experience")))
                && equal(request, "edu", number(text(resume, "education")))
                && equal(request, "sex", num(resume, "sex"))
                && equal(request, "instant", num(resume, "instant"))
                && equal(request, "work_type", num(resume, "work_type"))
                && (request.intParam("photo", 0) <= 0 || !photo(resume).isEmpty())
                && ageMatches(request.intParam("age", 0), text(resume, "birthday"))
                && (keyword == null || (text(resume, "fullname") + intention(resume) + text(resume, "intro")).contains(keyword));
    }

    private static boolean equal(Request request, String filter, int value) {
        int wanted = request.intParam(filter, 0);
        return wanted <= 0 || wanted == value;
    }

    /** The dictionary's age range of the code (min..max years) holds the resume's age. */
    private boolean ageMatches(int code, String birthday) {
        if (code <= 0) {
            return true;
        }
        int age = age(birthday);
        for (JsonElement e : store.object("dict").getAsJsonArray("AGE")) {
            JsonObject range = e.getAsJsonObject();
            if (range.get("code").getAsInt() == code) {
                return age >= range.get("min").getAsInt() && age <= range.get("max").getAsInt();
            }
        }
        return false;
    }

    /** A resume as the list shows it, with the dictionary's texts. */
    private JsonObject item(JsonObject resume) {
        JsonObject dict = store.object("dict");
        JsonObject item = new JsonObject();
        item.add("id", resume.get("id"));
        item.addProperty("fullname", text(resume, "fullname"));
        item.addProperty("photo", photo(resume));
        item.addProperty("sex_value", JobApi.text(dict, "SEX", String.valueOf(num(resume, "sex"))));
        item.addProperty("age", age(text(resume, "birthday")));
        item.addProperty("edu_value", JobApi.text(dict, "EDUCATION", text(resume, "education")));
        item.addProperty("exp_value", JobApi.text(dict, "EXPERIENCE", text(resume, "experience")));
        item.addProperty("region_value", regionName(num(resume, "region")));
        item.addProperty("intention", intention(resume));
        item.addProperty("instant_value", JobApi.text(dict, "INSTANT", String.valueOf(num(resume, "instant"))));
        item.addProperty("work_type_value", JobApi.text(dict, "WORK_TYPE", String.valueOf(num(resume, "work_type"))));
        item.addProperty("refreshtime", resume.has("refreshtime") ? resume.get("refreshtime").getAsLong() : 0);
        return item;
    }

    /** The names of the resume's job-intention categories, joined by "、". */
    private String intention(JsonObject resume) {
        Set<Integer> ids = JobApi.ids(text(resume, "info_category"));
        List<String> names = new ArrayList<>();
        for (JsonElement subarea : store.table("subareas")) {
            for (JsonElement category : subarea.getAsJsonObject().getAsJsonArray("categories")) {
                if (ids.contains(category.getAsJsonObject().get("id").getAsInt())) {
                    names.add(category.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        return String.join("、", names);
    }

    private String regionName(int region) {
        for (JsonElement e : store.object("dict").getAsJsonArray("REGIONLISTV2")) {
            if (e.getAsJsonObject().get("value").getAsInt() == region) {
                return e.getAsJsonObject().get("label").getAsString();
            }
        }
        return "";
    }

    /** The company of the logged-in company account. */
    static JsonObject myCompany(Store store, Request request) {
        JsonObject user = request.requireUser();
        if (user.get("utype").getAsInt() != 2) {
            throw new ApiException("403", "请使用企业账号");
        }
        for (JsonElement row : store.table("companies")) {
            if (row.getAsJsonObject().get("uid").getAsInt() == user.get("id").getAsInt()) {
                return row.getAsJsonObject();
            }
        }
        throw new ApiException("404", "企业信息不存在");
    }

    /** The company account's VIP state and balances (VipApi's), if it has them. */
    private JsonObject vipAccount(JsonObject company) {
        for (JsonElement row : store.table("vip_accounts")) {
            if (row.getAsJsonObject().get("uid").getAsInt() == company.get("uid").getAsInt()) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static int age(String birthday) {
        return birthday.length() < 4 ? 0 : Year.now().getValue() - Integer.parseInt(birthday.substring(0, 4));
    }

    private static String photo(JsonObject resume) {
        return resume.has("user_photo") ? text(resume.getAsJsonObject("user_photo"), "url") : "";
    }

    private static Set<Integer> positive(String ids) {
        Set<Integer> set = JobApi.ids(ids);
        set.removeIf(id -> id <= 0);
        return set;
    }

    private static String text(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    private static int num(JsonObject row, String key) {
        return number(text(row, key));
    }

    private static int number(String value) {
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
