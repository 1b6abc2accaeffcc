/*
 * Builds GET and POST requests on the configured base URL and gives each the token header through
 * request(). Both hand the request to enqueue(), which runs it on the shared client and passes the
 * body to parse(). parse() turns the envelope into a Resource, which is posted to the caller's
 * LiveData. get and post differ only in where the parameters go: the query string or a form body.
 * getSiteHost uses the same client, header and parse but answers a listener on the main thread
 * instead of a LiveData. Every call shares one lazily built client, so its dispatcher counts all
 * requests in flight.
 */
package com.zendetor.job.utils.http;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendetor.job.BuildConfig;
import com.zendetor.job.base.Resource;
import com.zendetor.job.base.SystemConst;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The API client. Requests run on OkHttp's threads and their results are posted to a LiveData as a
 * Resource. The answer is an envelope {code, msg, data}: code 200 is success, any other code a
 * business failure carried with its message. The base URL is BuildConfig.API_BASE_URL unless the
 * system property "job.api.base" names another.
 */
public class HttpUtils {
    /**
     * Read again on every request by getBaseUrl, so a new value applies to the next call without
     * rebuilding the client.
     */
    public static final String BASE_URL_PROPERTY = "job.api.base";

    private static final Gson GSON = new Gson();
    /**
     * Built on first use under the class lock, then shared by every request, together with its
     * dispatcher.
     */
    private static OkHttpClient sClient;

    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    public static String getBaseUrl() {
        String base = System.getProperty(BASE_URL_PROPERTY);
        // An empty property counts as unset and falls back to the build's URL.
        return base == null || base.isEmpty() ? BuildConfig.API_BASE_URL : base;
    }

    /** Request parameters from key, value pairs; null values are left out. */
    public static Map<String, String> params(Object... keyValues) {
        // LinkedHashMap keeps the parameters in the order given, which is the order they take in
        // the query or form.
        Map<String, String> map = new LinkedHashMap<>();
        // Walks the arguments in pairs, and a trailing key without a value is dropped. For
        // example, params("page", 2, "q", null, "x") gives {page=2}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put(String.valueOf(keyValues[i]), String.valueOf(keyValues[i + 1]));
            }
        }
        return map;
    }

    public static <T> void get(String path, Map<String, String> params, Type type, MutableLiveData<Resource<T>> liveData) {
        // addPathSegments splits the path on slashes, so "api/home/siteHost" adds three segments
        // after the base URL's path.
        HttpUrl.Builder url = HttpUrl.get(getBaseUrl()).newBuilder().addPathSegments(path);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        enqueue(request().url(url.build()).get().build(), type, liveData);
    }

    public static <T> void post(String path, Map<String, String> params, Type type, MutableLiveData<Resource<T>> liveData) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.add(e.getKey(), e.getValue());
            }
        }
        HttpUrl url = HttpUrl.get(getBaseUrl()).newBuilder().addPathSegments(path).build();
        enqueue(request().url(url).post(body.build()).build(), type, liveData);
    }

    /**
     * Every request starts here; the token header is added only when a token exists, so requests
     * made without one go out bare.
     */
    private static Request.Builder request() {
        Request.Builder builder = new Request.Builder();
        String token = SystemConst.getToken();
        if (token != null) {
            builder.header("token", token);
        }
        return builder;
    }

    private static <T> void enqueue(Request request, Type type, MutableLiveData<Resource<T>> liveData) {
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (liveData != null) {
                    // postValue is used because OkHttp calls back on its own threads; with a null
                    // LiveData the outcome is dropped.
                    liveData.postValue(Resource.error(e));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                Resource<T> resource;
                try {
                    // Any failure while reading or parsing (bad JSON, no code) becomes an error
                    // Resource, and the finally closes the response on both paths.
                    resource = parse(response.body().string(), type);
                } catch (Exception e) {
                    resource = Resource.error(e);
                } finally {
                    response.close();
                }
                if (liveData != null) {
                    liveData.postValue(resource);
                }
            }
        });
    }

    /** The Resource an envelope stands for; a String type receives the data's JSON text. */
    @SuppressWarnings("unchecked")
    static <T> Resource<T> parse(String body, Type type) {
        JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
        // getAsString turns a numeric 200 into "200", so {"code":200} and {"code":"200"} both
        // count as success.
        String code = envelope.get("code").getAsString();
        // A missing or JSON-null msg becomes an empty string.
        String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : "";
        if (!"200".equals(code)) {
            return Resource.failure(code, msg);
        }
        JsonElement data = envelope.get("data");
        if (data == null || data.isJsonNull()) {
            // Success with no data gives a Resource with null data, which callers must allow for.
            return Resource.success(null);
        }
        // An exact class check. For String, primitive data such as "abc" gives abc, and an object
        // gives its JSON text, such as {"a":1}.
        if (type == String.class) {
            return Resource.success((T) (data.isJsonPrimitive() ? data.getAsString() : data.toString()));
        }
        return Resource.success(GSON.fromJson(data, type));
    }

    // ---- home ----

    /**
     * Asks for the current site's share host; the listener gets it on the main thread, with empty
     * values when the request fails.
     */
    public static void getSiteHost(OnGetSiteHostListener listener) {
        int siteId = SystemConst.getSiteId();
        HttpUrl.Builder url = HttpUrl.get(getBaseUrl()).newBuilder().addPathSegments("api/home/siteHost");
        // site_id is sent only for a positive id; zero or less asks without it.
        if (siteId > 0) {
            url.addQueryParameter("site_id", String.valueOf(siteId));
        }
        // Every listener call goes through this handler, so the listener always runs on the main
        // thread.
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        getClient().newCall(request().url(url.build()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                main.post(() -> listener.onSiteHost("", ""));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                String site = "";
                String host = "";
                try {
                    // A missing site or host key in the data, or any failure here, leaves that
                    // value an empty string.
                    Resource<JsonObject> result = parse(response.body().string(), JsonObject.class);
                    if (result.data != null) {
                        site = result.data.has("site") ? result.data.get("site").getAsString() : "";
                        host = result.data.has("host") ? result.data.get("host").getAsString() : "";
                    }
                } catch (Exception ignored) {
                    // answered with empty values
                } finally {
                    response.close();
                }
                String siteName = site;
                String siteHost = host;
                main.post(() -> listener.onSiteHost(siteName, siteHost));
            }
        });
    }
}
