// Backend stand-in (see BackendServer): the job search (keyword, regions, trade area, position,
// work type, fresh graduates; paged) and the trade areas of a site.
package com.zendetor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchApi implements BackendServer.Api {
    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.route("api/job/search", request -> {
            Set<Integer> regions = JobApi.ids(request.param("region_ids"));
            int tradeArea = request.intParam("trading_area_id", 0);
            int workType = request.intParam("work_type", 0);
            boolean fresh = request.intParam("fresh_graduate", 0) == 1;
            // The keyword matches a job's title or its company's name.
            Map<String, String> params = new HashMap<>(request.params);
            String keyword = params.remove("keyword");
            List<JsonObject> jobs = JobApi.filter(store, new Request(store, request.path, params, null));
            jobs.removeIf(j -> keyword != null && !j.get("title").getAsString().contains(keyword)
                    && !store.find("companies", j.get("company_id").getAsInt()).get("companyname").getAsString().contains(keyword)
                    || !regions.isEmpty() && !regions.contains(j.get("region").getAsInt())
                    || tradeArea > 0 && !(j.get("trading_area").isJsonObject()
                    && j.getAsJsonObject("trading_area").get("id").getAsInt() == tradeArea)
                    || workType > 0 && j.get("work_type").getAsInt() != workType
                    // A fresh graduate fits the jobs that ask for no experience.
                    || fresh && !j.get("experience").getAsString().equals("0"));
            boolean hasPosition = request.param("lat") != null && request.param("lng") != null;
            Double lat = hasPosition ? Double.valueOf(request.param("lat")) : null;
            Double lng = hasPosition ? Double.valueOf(request.param("lng")) : null;
            if (hasPosition) {
                jobs.sort(Comparator.comparingDouble(j -> JobApi.distance(lat, lng, j)));
            } else {
                jobs.sort(Comparator.comparingLong((JsonObject j) -> j.get("refreshtime").getAsLong()).reversed());
            }
            return JobApi.items(store, JobApi.page(jobs, request), lat, lng);
        });
        server.route("api/job/tradeArea", request -> {
            int site = request.intParam("site_id", 0);
            JsonArray areas = new JsonArray();
            for (JsonElement area : store.table("trade_areas")) {
                if (site == 0 || area.getAsJsonObject().get("site_id").getAsInt() == site) {
                    areas.add(area);
                }
            }
            return areas;
        });
    }
}
