/*
 * Builds the URL from the base plus the request path, opens a connection, and sends the headers
 * and an optional UTF-8 body. It then buffers the whole response body in memory before
 * disconnecting. A client holds exactly one request, so each call needs its own Builder, while the
 * static interceptor is shared by every client.
 */
package com.selvoro.globoidsdk.http;

import com.selvoro.globoidsdk.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Runs one GlbHttpRequest against a base URL over HttpURLConnection. A client is created only
 * through Builder. The interceptor set with setRequestInterceptor sees every request and its
 * response.
 */
public class GlbHttpClient {
    public interface RequestInterceptor {
        void intercept(GlbHttpRequest request, GlbHttpResponse response);
    }

    private static RequestInterceptor sRequestInterceptor;

    private String mBaseURL;
    private Integer mTimeoutInMillis;
    private GlbHttpRequest mRequest;

    private GlbHttpClient() {
    }

    public static void setRequestInterceptor(RequestInterceptor interceptor) {
        sRequestInterceptor = interceptor;
    }

    public GlbHttpResponse run() throws IOException {
        // A null path means only the base URL is requested.
        String path = mRequest.getPath() != null ? mRequest.getPath() : "";
        URL url = new URL(mBaseURL + path);
        // With the system property elravex.signin.url set (the sign-in stand-in), every call goes
        // to that address instead, keeping its path and query, as SharedHttpClient does.
        String standIn = System.getProperty("elravex.signin.url");
        if (standIn != null) {
            url = new URL(new URL(standIn), url.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod(mRequest.getMethod().name());
            // Without a configured timeout, HttpURLConnection's defaults apply.
            if (mTimeoutInMillis != null) {
                connection.setConnectTimeout(mTimeoutInMillis);
                connection.setReadTimeout(mTimeoutInMillis);
            }
            for (Map.Entry<String, String> header : mRequest.getHeaders().entrySet()) {
                // Null or empty header values are skipped rather than sent as blank headers.
                if (header.getValue() != null && !header.getValue().isEmpty()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            GlbHttpBody body = mRequest.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                // An empty content type leaves Content-Type unset. The header must be set before
                // getOutputStream, because request properties cannot change once the connection is
                // made.
                if (!body.getContentType().isEmpty()) {
                    connection.setRequestProperty("Content-Type", body.getContentType());
                }
                OutputStream out = connection.getOutputStream();
                out.write(body.getContent().getBytes("UTF-8"));
                out.close();
            }
            // getResponseCode sends the request if it has not been sent yet and blocks until the
            // status arrives.
            int statusCode = connection.getResponseCode();
            // For status 400 and above the body is on the error stream, and getInputStream would
            // throw. getErrorStream can return null, which yields a response with null content.
            InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            GlbHttpResponse response = new GlbHttpResponse(statusCode, in == null ? null : readAll(in));
            Logger.log(getClass(), mRequest.getMethod() + " " + path + " -> " + statusCode);
            if (sRequestInterceptor != null) {
                // The interceptor sees the response after its body is buffered, so reading it
                // there does not use it up for the caller.
                sRequestInterceptor.intercept(mRequest, response);
            }
            return response;
        } finally {
            // Disconnect runs even when an exception is thrown, and after the body has already
            // been copied.
            connection.disconnect();
        }
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1, then closes it; the whole body
     * stays in memory.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        return out.toByteArray();
    }

    public static class Builder {
        /**
         * The Builder fills a single instance, so calling build() twice returns the same client.
         */
        private final GlbHttpClient mClient = new GlbHttpClient();

        public Builder setBaseURL(String baseURL) {
            mClient.mBaseURL = baseURL;
            return this;
        }

        public Builder setTimeoutInMillis(Integer timeoutInMillis) {
            mClient.mTimeoutInMillis = timeoutInMillis;
            return this;
        }

        public Builder setRequest(GlbHttpRequest request) {
            mClient.mRequest = request;
            return this;
        }

        public GlbHttpClient build() {
            return mClient;
        }
    }
}
