/*
 * Log event recording an event type and its lifecycle state for a session. Gson serializes them as
 * eventType and lifecycleState, and the event is tagged with batch group eventEvents.
 * lifecycleState is not final, unlike eventType.
 */
package liveagent.events;

import app.liveagent.events.LiveAgentEvent;

import com.google.gson.annotations.SerializedName;

@com.salesforce.android.service.common.liveagentlogging.BatchedEvent(groupId = "eventEvents")
public final class EventLifecycleEvent extends LiveAgentEvent {
    @SerializedName("eventType")
    private final String eventType;
    @SerializedName("lifecycleState")
    private String lifecycleState;

    public EventLifecycleEvent(String sessionKey, String eventType, String lifecycleState) {
        super(sessionKey);
        this.eventType = eventType;
        this.lifecycleState = lifecycleState;
    }
}
