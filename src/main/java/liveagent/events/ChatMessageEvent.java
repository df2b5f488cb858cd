/*
 * Log event carrying a session key and a sender. Gson writes the sender under "sender", and the
 * event is tagged with batch group chatMessageEvents.
 */
package liveagent.events;

import app.liveagent.events.LiveAgentEvent;

import com.google.gson.annotations.SerializedName;

@com.salesforce.android.service.common.liveagentlogging.BatchedEvent(groupId = "chatMessageEvents")
public final class ChatMessageEvent extends LiveAgentEvent {
    @SerializedName("sender")
    private final String sender;

    public ChatMessageEvent(String sessionKey, String sender) {
        super(sessionKey);
        this.sender = sender;
    }
}
