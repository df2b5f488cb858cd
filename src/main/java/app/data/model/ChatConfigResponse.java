/*
 * Gson model for a chat configuration payload; each field is filled from the JSON key in its
 * SerializedName annotation, and absent keys leave null, false or 0. It carries the same keys as
 * ChatSettingsResponse plus an items entry.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public final class ChatConfigResponse {

    @SerializedName("name")
    private String name;

    @SerializedName("items")
    private com.salesforce.android.chat.core.internal.chatbot.response.message.a_2 items;

    /**
     * Filled from the JSON key "chasitorIdleTimeout"; no getter reads it back.
     */
    @SerializedName("chasitorIdleTimeout")
    private ChatIdleTimeout idleTimeout;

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

    public final com.salesforce.android.chat.core.internal.chatbot.response.message.a_2 getItems() {
        return items;
    }

    public final boolean isSneakPeekEnabled() {
        return sneakPeekEnabled;
    }

    /**
     * Nested object under that key; the JSON "isEnabled" key lands in the enabled field, and
     * neither integer has a getter.
     */
    public static final class ChatIdleTimeout {

        @SerializedName("isEnabled")
        private boolean enabled;
        @SerializedName("warningTime")
        private int warningTime;
        @SerializedName("timeout")
        private int timeout;
    }
}
