/*
 * Each message the handler receives starts one new thread, which makes a single HttpURLConnection
 * call and then posts exactly one outcome back to the handler. A call succeeds only when the
 * status is 2xx and the body can be read. Any other status is reported as "HTTP " plus the code. A
 * thrown exception is reported as its own string. Nothing limits or cancels these threads, so two
 * messages sent close together run two requests side by side.
 */
package com.obsadex.ad.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obsadex.ApiConfig;
import com.mintegral.msdk.base.common.net.l;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A request to the ad server. Subclasses build requestUrl or postParams on the task loader and
 * then send campaignMessageWhat (GET requestUrl) or packageMessageWhat (POST postParams to
 * ApiConfig.packageUrl) to the handler. The HTTP call runs on its own thread; the answer reaches
 * the listener on the main thread.
 */
public abstract class BaseRequest {
    protected Context context;
    protected l requestParams;
    /**
     * Must be set before packageMessageWhat reaches the handler, because handleMessage calls
     * postParams.b() on the main thread and a null here throws there.
     */
    protected l postParams;
    /**
     * Read when the message is handled, not when it is sent. A URL that cannot be parsed ends in
     * the catch block and reaches the listener as a failure.
     */
    protected String requestUrl;
    protected RequestListener listener;
    /**
     * The two codes must differ. If a subclass made them equal, every message would be sent as
     * GET, because the campaign check is tested first.
     */
    protected int campaignMessageWhat = 1;
    protected int packageMessageWhat = 2;
    /**
     * Tied to the main looper, so handleMessage and the result runnable posted from send always
     * run on the main thread, whichever thread sent the message.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == campaignMessageWhat) {
                send("GET", requestUrl, null);
            } else if (msg.what == packageMessageWhat) {
                // ApiConfig.packageUrl is read at send time, so a server set there later applies
                // to the messages that follow.
                send("POST", ApiConfig.packageUrl, postParams.b());
            }
        }
    };

    public BaseRequest(Context context) {
        this.context = context;
    }

    /**
     * The field is read only when a result arrives, so a listener set after sending still receives
     * that result.
     */
    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    protected void fillParams(l params) {
        params.a("package_name", context.getPackageName());
    }

    private void send(final String method, final String url, final String body) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String response = null;
                String failure;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(method);
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        OutputStream out = connection.getOutputStream();
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                        out.close();
                    }
                    int status = connection.getResponseCode();
                    // Set before the status check, so a 404 reaches the listener as "HTTP 404". If
                    // reading a 2xx body throws, the catch block replaces this with the
                    // exception's text.
                    failure = "HTTP " + status;
                    // Integer division keeps only the hundreds digit: 200 to 299 give 2. A 204
                    // therefore counts as success, and its empty body is passed to onSuccess as
                    // "". A response code of -1 gives 0 and fails as "HTTP -1".
                    if (status / 100 == 2) {
                        response = read(connection.getInputStream());
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    failure = String.valueOf(e);
                }
                // Copied into final locals because the anonymous Runnable cannot capture response
                // or failure, which are assigned more than once above.
                final String success = response;
                final String reason = failure;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no listener the outcome is dropped; it is not kept for a listener
                        // set later.
                        if (listener == null) {
                            return;
                        }
                        // The choice rests only on whether a body was read, so an empty body is
                        // still a success.
                        if (success != null) {
                            listener.onSuccess(success);
                        } else {
                            listener.onFailed(reason);
                        }
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        // Reads in 4096-byte chunks until read returns -1. The loop writes only n bytes each time,
        // so a short final chunk adds no stale bytes.
        for (int n; (n = in.read(chunk)) != -1; ) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        // The whole buffer is decoded at once, so a multi-byte UTF-8 character split across two
        // chunks still decodes correctly.
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}
