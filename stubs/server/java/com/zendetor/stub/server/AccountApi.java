// Backend stand-in (see BackendServer): the app's configuration and the accounts: sign-in (phone and
// password, or a WeChat code the data binds to an account), the person's resume with its
// completeness score, subscribed and followed categories, and the two-level lists of the choosers.
package com.zendetor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class AccountApi implements BackendServer.Api {
    /** The resume fields whose filling makes up its completeness score. */
    private static final String[] SCORED = {"fullname", "birthday", "education", "experience", "intro", "info_category"};
    private static final String[] EDITABLE = {"fullname", "birthday", "education", "experience", "intro", "info_subarea", "info_category"};

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.route("api/config", request -> store.object("config"));
        server.route("api/member/loginLog", request -> {
            JsonObject user = request.requireUser();
            JsonObject entry = new JsonObject();
            entry.addProperty("uid", user.get("id").getAsInt());
            entry.addProperty("time", System.currentTimeMillis() / 1000);
            store.table("login_log").add(entry);
            return null;
        });

        server.route("api/login/password", request -> {
            String mobile = request.param("mobile");
            String password = request.param("password");
            if (mobile == null || password == null) {
                throw new ApiException("400", "请输入手机号和密码");
            }
            JsonObject account = findAccount("mobile", mobile, store);
            if (account == null || !password.equals(account.get("password").getAsString())) {
                throw new ApiException("400", "手机号或密码错误");
            }
            return loginAnswer(account, store);
        });
        server.route("api/login/wechat", request -> {
            JsonObject account = findAccount("wechat_code", request.required("code"), store);
            if (account == null) {
                throw new ApiException("400", "该微信未绑定账号，请使用手机号登录");
            }
            return loginAnswer(account, store);
        });

        server.route("api/resume", request -> resumeAnswer(resumeOf(request, store), store));
        server.route("api/resume/change", request -> {
            JsonObject resume = resumeOf(request, store);
            for (String field : EDITABLE) {
                if (request.params.containsKey(field)) {
                    resume.addProperty(field, request.params.get(field));
                }
            }
            if (request.param("privacy") != null) {
                resume.addProperty("privacy", request.intParam("privacy", 1));
            }
            return null;
        });

        server.route("api/member/customSubarea", request -> request.requireUser().get("follow_subarea"));
        server.route("api/member/customSubarea/save", request -> saveIds(request, "follow_subarea"));
        server.route("api/member/subscribe", request -> request.requireUser().get("subscribe_subarea"));
        server.route("api/member/subscribe/save", request -> saveIds(request, "subscribe_subarea"));

        // Types 1 and 5: job categories by subarea; 6 and 8: regions by site.
        server.route("api/account/chooseList", request -> {
            int type = request.intParam("type", 1);
            JsonArray answer = new JsonArray();
            for (JsonElement g : type == 6 || type == 8 ? sites(store) : categories(store)) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                for (JsonElement item : group.getAsJsonArray("list")) {
                    item.getAsJsonObject().add("leftId", group.get("id"));
                    item.getAsJsonObject().add("leftName", group.get("name"));
                }
                answer.add(group);
            }
            return answer;
        });
    }

    private static JsonObject findAccount(String field, String value, Store store) {
        for (JsonElement row : store.table("accounts")) {
            JsonObject account = row.getAsJsonObject();
            if (account.has(field) && value.equals(account.get(field).getAsString())) {
                return account;
            }
        }
        return null;
    }

    private static JsonObject loginAnswer(JsonObject account, Store store) {
        JsonObject user = new JsonObject();
        for (String field : new String[]{"id", "utype", "mobile", "nickname"}) {
            user.add(field, account.get(field));
        }
        user.addProperty("token", store.login(account.get("id").getAsInt()));
        return user;
    }

    /** The caller's resume (a person account's; an empty one is made on first use). */
    static JsonObject resumeOf(Request request, Store store) {
        JsonObject user = request.requireUser();
        if (user.get("utype").getAsInt() != 1) {
            throw new ApiException("400", "简历仅限个人账号");
        }
        int uid = user.get("id").getAsInt();
        JsonObject resume = store.find("account_resumes", uid);
        if (resume == null) {
            resume = new JsonObject();
            resume.addProperty("id", uid);
            resume.addProperty("uid", uid);
            resume.addProperty("privacy", 1);
            store.table("account_resumes").add(resume);
        }
        return resume;
    }

    /** The resume with its score (share of SCORED fields filled) and its categories by name. */
    static JsonObject resumeAnswer(JsonObject resume, Store store) {
        JsonObject answer = resume.deepCopy();
        int filled = 0;
        for (String field : SCORED) {
            if (resume.has(field) && !resume.get(field).getAsString().isEmpty()) {
                filled++;
            }
        }
        answer.addProperty("score", Math.round(100.0 * filled / SCORED.length) / 100.0);
        JsonArray chosen = new JsonArray();
        String ids = resume.has("info_category") ? resume.get("info_category").getAsString() : "";
        for (String id : ids.split(",")) {
            for (JsonElement g : categories(store)) {
                for (JsonElement item : g.getAsJsonObject().getAsJsonArray("list")) {
                    if (item.getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                        JsonObject category = item.getAsJsonObject().deepCopy();
                        category.add("subarea_id", g.getAsJsonObject().get("id"));
                        chosen.add(category);
                    }
                }
            }
        }
        answer.add("infoCateforyArrObj", chosen);
        return answer;
    }

    /** The job categories grouped by subarea, as {id, name, list: [{id, name}]}. */
    private static JsonArray categories(Store store) {
        JsonArray groups = new JsonArray();
        for (JsonElement row : store.table("subareas")) {
            JsonObject subarea = row.getAsJsonObject();
            JsonObject group = new JsonObject();
            group.add("id", subarea.get("id"));
            group.add("name", subarea.get("name"));
            group.add("list", subarea.get("categories").deepCopy());
            groups.add(group);
        }
        return groups;
    }

    /** The dictionary's regions grouped by site, as {id, name, list: [{id, name}]}. */
    private static JsonArray sites(Store store) {
        JsonArray groups = new JsonArray();
        for (JsonElement row : store.object("dict").getAsJsonArray("SITE_LIST")) {
            JsonObject site = row.getAsJsonObject();
            JsonArray regions = new JsonArray();
            for (JsonElement r : store.object("dict").getAsJsonArray("REGIONLISTV2")) {
                if (r.getAsJsonObject().get("site_id").getAsInt() == site.get("id").getAsInt()) {
                    JsonObject region = new JsonObject();
                    region.add("id", r.getAsJsonObject().get("value"));
                    region.add("name", r.getAsJsonObject().get("label"));
                    regions.add(region);
                }
            }
            JsonObject group = new JsonObject();
            group.add("id", site.get("id"));
            group.add("name", site.get("name"));
            group.add("list", regions);
            groups.add(group);
        }
        return groups;
    }

    /** Stores the caller's comma-separated ids under the field and answers them. */
    private static JsonArray saveIds(Request request, String field) {
        JsonArray ids = new JsonArray();
        String value = request.param("ids");
        if (value != null) {
            for (String id : value.split(",")) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        request.requireUser().add(field, ids);
        return ids;
    }
}
