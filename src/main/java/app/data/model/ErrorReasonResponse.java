/*
 * Gson model for a "reason" field whose getter returns the lowercase text "unknown" when the key
 * was absent or null.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public final class ErrorReasonResponse {

    @SerializedName("reason")
    private String reason;

    public final String getReason() {
        if (reason == null) {
            return "unknown";
        }
        return reason;
    }
}
