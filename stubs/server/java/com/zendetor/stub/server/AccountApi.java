// Backend stand-in (see BackendServer): the app's configuration and the accounts' sessions.
package com.zendetor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class AccountApi implements BackendServer.Api {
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
    }
}
