/*
 * Gson model for a queue position and estimated wait, both ints, so a missing key reads back as 0
 * rather than null.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public final class QueueStatusResponse {

    @SerializedName("position")
    private int position;
    @SerializedName("estimatedWaitTime")
    private int estimatedWaitTime;

    public final int getEstimatedWaitTime() {
        return estimatedWaitTime;
    }

    public final int getPosition() {
        return position;
    }
}
