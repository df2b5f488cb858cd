/*
 * Gson model for chat settings with the same keys as ChatConfigResponse minus items; the user id,
 * name and sneak-peek flag are readable, and missing keys keep their Java defaults.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public final class ChatSettingsResponse {

    @SerializedName("name")
    private String name;
    @SerializedName("chasitorIdleTimeout")
    private SessionIdleTimeout idleTimeout;
    @SerializedName("userId")
    private String userId;
    @SerializedName("sneakPeekEnabled")
    private boolean sneakPeekEnabled;

    public final String getUserId() {
        return userId;
    }

    public final String getName() {
        return name;
    }

    public final boolean isSneakPeekEnabled() {
        return sneakPeekEnabled;
    }

    /**
     * Gson decodes the "chasitorIdleTimeout" object into this class, mapping "isEnabled" to
     * enabled; its values stay private.
     */
    public static final class SessionIdleTimeout {

        @SerializedName("isEnabled")
        private boolean enabled;
        @SerializedName("warningTime")
        private int warningTime;
        @SerializedName("timeout")
        private int timeout;
    }
}
