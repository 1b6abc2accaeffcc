// Backend stand-in (see BackendServer): one request's parameters (query and form) and its caller.
package com.zendetor.stub.server;

import com.google.gson.JsonObject;

import java.util.Map;

public class Request {
    public final String path;
    public final Map<String, String> params;
    private final Store store;
    private final String token;

    Request(Store store, String path, Map<String, String> params, String token) {
        this.store = store;
        this.path = path;
        this.params = params;
        this.token = token;
    }

    /** The parameter, or null when absent or empty. */
    public String param(String name) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    public int intParam(String name, int fallback) {
        String value = param(name);
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiException("400", "参数错误: " + name);
        }
    }

    public String required(String name) {
        String value = param(name);
        if (value == null) {
            throw new ApiException("400", "缺少参数: " + name);
        }
        return value;
    }

    /** The logged-in account, or null for a guest. */
    public JsonObject user() {
        return token == null ? null : store.accountByToken(token);
    }

    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) {
            throw new ApiException("401", "请先登录");
        }
        return user;
    }
}
