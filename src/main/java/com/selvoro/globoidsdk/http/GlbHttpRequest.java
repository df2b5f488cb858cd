package com.selvoro.globoidsdk.http;

import android.text.TextUtils;

import com.selvoro.globoidsdk.util.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A request is created only through Builder. getHeaders returns the stored map itself, so changes
 * made through it reach this request.
 */
public class GlbHttpRequest {
    private HashMap<String, String> mHeaders = new HashMap<>();
    private HashMap<String, String> mCookies = new HashMap<>();
    private String mPath;
    private GlbHttpMethod mMethod;
    private GlbHttpBody mBody;

    /**
     * Shared by every request built after setDeviceName is called. A null or empty name leaves the
     * X-Device-Name header out.
     */
    private static String deviceName;

    private GlbHttpRequest() {
    }

    public static void setDeviceName(String deviceName) {
        GlbHttpRequest.deviceName = deviceName;
    }

    /**
     * Return request headers added to request
     *
     * @return HashMap<String, String> headers map
     */
    public HashMap<String, String> getHeaders() {
        return mHeaders;
    }

    /**
     * Return request's path
     *
     * @return request's path
     */
    public String getPath() {
        return mPath;
    }

    public GlbHttpMethod getMethod() {
        return mMethod;
    }

    /**
     * Return request's body
     *
     * @return GlbHttpBody body content
     */
    public GlbHttpBody getBody() {
        return mBody;
    }

    public static class Builder {
        private HashMap<String, String> mHeaders = new HashMap<>();
        private HashMap<String, String> mCookies = new HashMap<>();
        private String mPath;
        private GlbHttpMethod mMethod;
        private GlbHttpBody mBody;

        /**
         * Creates a request builder from another request
         *
         * @param original Base request to use as template
         * @return GlbHttpRequest.Builder with base data
         */
        public Builder fromRequest(GlbHttpRequest original) {
            // The header map is the original's own map, not a copy. Cookies are not taken over,
            // and build() replaces any copied Cookie header with this builder's cookies.
            this.mBody = original.mBody;
            this.mPath = original.mPath;
            this.mHeaders = original.mHeaders;
            this.mMethod = original.mMethod;
            return this;
        }

        /**
         * Set's the request path
         *
         * @param path request's path
         * @return GlbHttpRequest.Builder
         */
        public Builder setPath(String path) {
            this.mPath = path;
            return this;
        }

        /**
         * Set's the request's method
         *
         * @param method request's method
         * @return GlbHttpRequest.Builder
         */
        public Builder setMethod(GlbHttpMethod method) {
            this.mMethod = method;
            return this;
        }

        /**
         * Sets the request's body with the given content type
         *
         * @param contentType content type
         * @param content     body content
         * @return GlbHttpRequest.Builder
         */
        public Builder setBody(String contentType, String content) {
            this.mBody = new GlbHttpBody(contentType, content);
            return this;
        }

        /**
         * Add a header to request
         *
         * @param key   header key
         * @param value header value
         * @return GlbHttpRequest.Builder
         */
        public Builder addHeader(String key, String value) {
            mHeaders.put(key, value);
            return this;
        }

        /**
         * Adds an AuthToken authorization header built from the public id and access token
         *
         * @return GlbHttpRequest.Builder
         */
        public Builder withTokenAuthorization(String publicId, String accessToken) {
            // Example: publicId "p1" and accessToken "t9" give "AuthToken p1:t9".
            return this.addHeader("Authorization", "AuthToken " + publicId + ":" + accessToken);
        }

        /**
         * Create request object
         *
         * @return GlbHttpRequest
         */
        public GlbHttpRequest build() {
            GlbHttpRequest request = new GlbHttpRequest();

            // This is checked before GET is filled in as the default, so a null method never gets
            // a placeholder body.
            final boolean requiresBody = mMethod == GlbHttpMethod.POST || mMethod == GlbHttpMethod.PUT;
            final boolean requiresEmptyBody = mBody == null && requiresBody;

            request.mMethod = mMethod != null ? mMethod : GlbHttpMethod.GET;
            request.mPath = mPath;
            request.mHeaders = mHeaders;
            // The Cookie header is always set. With no cookies its value is "".
            request.mHeaders.put("Cookie", this.extractCookies());

            // POST and PUT always carry a body. If none was set, an empty body with an empty
            // content type is sent.
            request.mBody = requiresEmptyBody ? new GlbHttpBody("", "") : mBody;
            // This is set after the caller's headers, so it overrides any X-SDK-VERSION added by
            // hand.
            request.mHeaders.put("X-SDK-VERSION", "1.14.2");

            if (!TextUtils.isEmpty(deviceName)) {
                request.mHeaders.put("X-Device-Name", deviceName);
            }
            return request;
        }

        /**
         * Joins the cookies as key=value pairs separated by ";" with no space, e.g. "a=1;b=2". The
         * order follows HashMap iteration, not insertion.
         */
        private String extractCookies() {
            StringBuilder cookieBuilder = new StringBuilder();
            for (Iterator<Map.Entry<String, String>> iter = mCookies.entrySet().iterator(); iter.hasNext(); ) {
                Map.Entry<String, String> entry = iter.next();
                cookieBuilder.append(entry.getKey());
                cookieBuilder.append("=");
                cookieBuilder.append(entry.getValue());
                if (iter.hasNext()) {
                    cookieBuilder.append(";");
                }
            }
            return cookieBuilder.toString();
        }

        /**
         * Sends the array as UTF-8 JSON and also writes the whole payload to the log. Throws
         * JSONException if the array cannot be serialized.
         */
        public Builder setBody(JSONArray content) throws JSONException {
            Logger.log(getClass(), "Payload:\n" + content.toString());
            return this.setBody("application/json;charset=UTF-8", content.toString(0));
        }

        /**
         * Adding a key again keeps the last value. All cookies become one Cookie header at
         * build().
         */
        public Builder addCookie(String key, String value) {
            mCookies.put(key, value);
            return this;
        }
    }
}
