/*
 * Gson fills these private fields from JSON by reflection, using the SerializedName keys; only the
 * name is readable from outside, and an absent key leaves its field at the Java default.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public final class AgentInfoResponse {

    @SerializedName("isTransferFailure")
    private boolean transferFailure;
    @SerializedName("showRichAvatar")
    private boolean showRichAvatar;
    @SerializedName("name")
    private String name;

    public final String getName() {
        return name;
    }
}
