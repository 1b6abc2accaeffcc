// Backend stand-in (see BackendServer): the state, in memory, seeded from the JSON files in
// stubs/server/data (on the class path under /server).
package com.zendetor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Store {
    private final Map<String, JsonElement> seeds = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> sequences = new HashMap<>();

    /** A seed file's content (name without ".json"), loaded once and then kept as changed. */
    public JsonElement seed(String name) {
        return seeds.computeIfAbsent(name, Store::load);
    }

    public JsonObject object(String name) {
        return seed(name).getAsJsonObject();
    }

    public JsonArray table(String name) {
        return seed(name).getAsJsonArray();
    }

    /** The row of a table with the id, or null. */
    public JsonObject find(String table, int id) {
        for (JsonElement row : table(table)) {
            if (row.getAsJsonObject().get("id").getAsInt() == id) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new id for a table: one more than any id it holds or has given. */
    public int nextId(String table) {
        int max = sequences.getOrDefault(table, 0);
        for (JsonElement row : table(table)) {
            max = Math.max(max, row.getAsJsonObject().get("id").getAsInt());
        }
        sequences.put(table, max + 1);
        return max + 1;
    }

    /** Starts a session for the account and returns its token. */
    public String login(int accountId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, accountId);
        return token;
    }

    public JsonObject accountByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : find("accounts", id);
    }

    private static JsonElement load(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/server/" + name + ".json")) {
            if (in == null) {
                throw new IllegalStateException("no seed data: " + name);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
