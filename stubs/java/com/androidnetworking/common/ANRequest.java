/*
 * Sends the builder's parameters as a UTF-8 form-encoded POST on a daemon thread pool and parses
 * the reply as a Gson list of the requested class. The listener is then called on the main looper:
 * onResponse with the list, or onError wrapping any exception, including a non-2xx status or a
 * null parse.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Fast Android Networking library's request: a form-encoded POST sent off the
 * main thread, whose JSON array reply is parsed with Gson and handed to the listener on the main
 * thread.
 */
public class ANRequest {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AndroidNetworking");
        thread.setDaemon(true);
        return thread;
    });
    private static final Gson GSON = new Gson();

    private final String url;
    private final Map<String, String> bodyParameters;

    private ANRequest(String url, Map<String, String> bodyParameters) {
        this.url = url;
        this.bodyParameters = bodyParameters;
    }

    public <T> void getAsObjectList(Class<T> objectClass, ParsedRequestListener<List<T>> listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                String json = post();
                List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, objectClass).getType());
                if (list == null) {
                    throw new IOException("empty reply from " + url);
                }
                mainThread.post(() -> listener.onResponse(list));
            } catch (Exception e) {
                mainThread.post(() -> listener.onError(new ANError(e)));
            }
        });
    }

    private String post() throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> parameter : bodyParameters.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(parameter.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(parameter.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream outputStream = connection.getOutputStream()) {
                outputStream.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            try (InputStream inputStream = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                inputStream.transferTo(reply);
                return reply.toString(StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class PostRequestBuilder {
        private final String url;
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
            return this;
        }

        /**
         * Adds the object's fields as parameters, each under its field name.
         */
        public PostRequestBuilder addBodyParameter(Object object) {
            for (Map.Entry<String, JsonElement> field : GSON.toJsonTree(object).getAsJsonObject().entrySet()) {
                if (!field.getValue().isJsonNull()) {
                    bodyParameters.put(field.getKey(), field.getValue().getAsString());
                }
            }
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, new LinkedHashMap<>(bodyParameters));
        }
    }
}
