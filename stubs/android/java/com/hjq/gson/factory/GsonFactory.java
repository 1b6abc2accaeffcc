// Stand-in for GsonFactory (com.hjq.gson.factory), not served by a reachable registry: hands on to
// Gson. The app's beans have safe defaults, so plain Gson parses them.
package com.hjq.gson.factory;

import com.google.gson.Gson;

public final class GsonFactory {
    private static final Gson GSON = new Gson();

    public static Gson getSingletonGson() {
        return GSON;
    }
}
