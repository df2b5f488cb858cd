/*
 * Holds a queue position and estimated wait time and turns them into JSON with its own Gson
 * instance, which writes only fields marked Expose.
 */
package liveagent.events;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class QueuePositionData {
    /**
     * Excluding fields without Expose keeps this gson field itself out of the output. Each
     * instance builds a new Gson.
     */
    public final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    @Expose
    @SerializedName("position")
    private Integer position;
    @Expose
    @SerializedName("estimatedWaitTime")
    private Integer estimatedWaitTime;

    /**
     * Either value may be null, and a null one is then left out of the JSON.
     */
    public QueuePositionData(Integer queuePosition, Integer waitTime) {
        this.position = queuePosition;
        this.estimatedWaitTime = waitTime;
    }

    /**
     * Gives JSON such as {"position":3,"estimatedWaitTime":60}. Null values are left out.
     */
    @Override
    public final String toString() {
        return this.gson.toJson(this);
    }
}
