/*
 * Same shape as ErrorReasonResponse, but the fallback for a missing or null reason is capitalized
 * "Unknown".
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public final class StatusReasonResponse {

    @SerializedName("reason")
    private String reason;

    public final String getReason() {
        if (reason == null) {
            return "Unknown";
        }
        return reason;
    }
}
