/*
 * Builds a QueuePosition log record for a session, grouped under eventEvents, with position and
 * wait time packed into a JSON string by QueuePositionData.
 */
package liveagent.events;

import app.liveagent.events.LiveAgentEvent;

import com.google.gson.annotations.SerializedName;

@com.salesforce.android.service.common.liveagentlogging.BatchedEvent(groupId = "eventEvents")
public final class QueuePositionEvent extends LiveAgentEvent {
    @SerializedName("eventType")
    private final String eventType;
    @SerializedName("lifecycleState")
    private String lifecycleState;
    @SerializedName("jsonData")
    private String jsonData;

    /**
     * Argument order differs from the other events: position comes before the session key, and the
     * third argument becomes lifecycleState.
     */
    public QueuePositionEvent(Integer position, String sessionKey, String jsonState, Integer estimatedWaitTime) {
        super(sessionKey);
        // Fixed here, unlike EventStateEvent, where the caller passes the event type.
        this.eventType = "QueuePosition";
        this.lifecycleState = jsonState;
        // Both values may be null, and Gson drops null fields by default, so two nulls give {}.
        QueuePositionData queuePositionData = new QueuePositionData(position, estimatedWaitTime);
        // Position and wait time travel as a nested JSON string, not an object. For example, 2 and
        // 30 give {"position":2,"estimatedWaitTime":30}.
        this.jsonData = queuePositionData.gson.toJson(queuePositionData);
    }
}
