/*
 * Carries an event type and lifecycle state for one session as a batched log record, with the
 * session key handed to LiveAgentEvent.
 */
package liveagent.events;

import app.liveagent.events.LiveAgentEvent;

import com.google.gson.annotations.SerializedName;

/**
 * Same fields, keys and group as EventLifecycleEvent, so both log under eventEvents.
 */
@com.salesforce.android.service.common.liveagentlogging.BatchedEvent(groupId = "eventEvents")
public final class EventStateEvent extends LiveAgentEvent {
    @SerializedName("eventType")
    private final String eventType;
    @SerializedName("lifecycleState")
    private String lifecycleState;

    public EventStateEvent(String sessionKey, String eventType, String lifecycleState) {
        // The session key must go to the superclass first, as Java requires, before the two fields
        // are stored as given, nulls included.
        super(sessionKey);
        this.eventType = eventType;
        this.lifecycleState = lifecycleState;
    }
}
