// Backend stand-in (see BackendServer): a job's page (the list item with its description, contact and
// whether the caller applied) and applications: a person applies once to a job, with an open resume
// at least as complete as REQUIRED_SCORE.
package com.zendetor.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class JobDetailApi implements BackendServer.Api {
    /** The resume completeness an application needs: the seeded resume (0.5) needs one more field. */
    static final double REQUIRED_SCORE = 0.6;

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.route("api/job/detail", request -> {
            JsonObject job = job(store, request);
            JsonObject detail = JobApi.item(store, job, null, null);
            for (String key : new String[]{"amount", "contents", "phone"}) {
                detail.add(key, job.get(key));
            }
            detail.addProperty("work_type_value", JobApi.text(store.object("dict"), "WORK_TYPE", job.get("work_type").getAsString()));
            JsonObject user = request.user();
            detail.addProperty("has_apply", user != null && application(store, user, job) != null);
            return detail;
        });
        server.route("api/job/apply", request -> {
            JsonObject user = request.requireUser();
            JsonObject job = job(store, request);
            if (application(store, user, job) != null) {
                throw new ApiException("400", "您已投递过该职位");
            }
            JsonObject resume = AccountApi.resumeAnswer(AccountApi.resumeOf(request, store), store);
            if (resume.get("privacy").getAsInt() == 100) {
                throw new ApiException("400", "简历已关闭，无法投递");
            }
            double score = resume.get("score").getAsDouble();
            if (score < REQUIRED_SCORE) {
                throw new ApiException("202400", "您的简历完整度为" + Math.round(score * 100) + "%，需达到"
                        + Math.round(REQUIRED_SCORE * 100) + "%才能投递，请先完善简历");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("id", store.nextId("job_applications"));
            entry.add("uid", user.get("id"));
            entry.add("job_id", job.get("id"));
            entry.add("company_id", job.get("company_id"));
            entry.addProperty("addtime", System.currentTimeMillis() / 1000);
            store.table("job_applications").add(entry);
            return entry;
        });
    }

    /** The open job of the request's "id". */
    private static JsonObject job(Store store, Request request) {
        JsonObject job = store.find("jobs", request.intParam("id", 0));
        if (job == null || job.get("status").getAsInt() != 1) {
            throw new ApiException("404", "职位不存在或已下线");
        }
        return job;
    }

    private static JsonObject application(Store store, JsonObject user, JsonObject job) {
        for (JsonElement row : store.table("job_applications")) {
            JsonObject entry = row.getAsJsonObject();
            if (entry.get("uid").equals(user.get("id")) && entry.get("job_id").equals(job.get("id"))) {
                return entry;
            }
        }
        return null;
    }
}
