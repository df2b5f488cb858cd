package rendavan.events;

import app.rendavan.events.RendaVanEvent;

import com.google.gson.annotations.SerializedName;

/**
 * Same fields, keys and group as EventLifecycleEvent, so both log under eventEvents.
 */
@com.salesforce.android.service.common.liveagentlogging.EventGroup(groupId = "eventEvents")
public final class EventStateEvent extends RendaVanEvent {
    @SerializedName("eventType")
    private final String eventType;
    @SerializedName("lifecycleState")
    private String lifecycleState;

    public EventStateEvent(String sessionKey, String eventType, String lifecycleState) {
        super(sessionKey);
        this.eventType = eventType;
        this.lifecycleState = lifecycleState;
    }
}
