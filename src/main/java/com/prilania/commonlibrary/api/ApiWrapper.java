/*
 * Wraps each of the app's network requests in a Callable that does nothing until its call() runs.
 * One shared instance holds one OkHttpClient that every request goes through. getImg and feedback
 * build a Request and hand it to execute, which runs it synchronously and turns any non-2xx status
 * into an IOException. It returns a body that has already been read into memory, so call() blocks
 * its thread until the whole answer has arrived.
 */
package com.prilania.commonlibrary.api;

import android.content.Context;

import com.prilania.commonlibrary.R;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's requests; each runs when BaseCommonPresenter.newMyConsumer calls it.
 */
public class ApiWrapper {
    private static final ApiWrapper INSTANCE = new ApiWrapper();
    /**
     * One client is reused for every request, so all requests share its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static ApiWrapper getInstance() {
        return INSTANCE;
    }

    public Callable<ResponseBody> getImg(final String url) {
        return new Callable<ResponseBody>() {
            @Override
            public ResponseBody call() throws IOException {
                return execute(new Request.Builder().url(url).build());
            }
        };
    }

    /**
     * Posts the text to the app's server, whose address is the setting base_url.
     */
    public Callable<String> feedback(final Context context, final String content) {
        return new Callable<String>() {
            @Override
            public String call() throws IOException {
                Request request = new Request.Builder()
                        .url(context.getString(R.string.base_url) + "api/feedback")
                        .post(new FormBody.Builder().add("content", content).build())
                        .build();
                return execute(request).string();
            }
        };
    }

    /**
     * Reads the whole body, so that the main thread never reads from the socket.
     */
    private ResponseBody execute(Request request) throws IOException {
        // try-with-resources closes the response, and with it the connection, even when the status
        // check throws.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("服务器错误 " + response.code());
            }
            // The bytes are copied into a new body so it stays readable after the response is
            // closed. The content type is carried over so that string() can decode with its
            // charset.
            return ResponseBody.create(response.body().contentType(), response.body().bytes());
        }
    }
}
