/*
 * Callbacks for a live agent chat session: state changes, received messages, the chat ending with
 * a reason, and file transfer.
 */
package app.chat.live;

import com.salesforce.android.chat.core.internal.liveagent.lifecycle.LiveAgentChatState;
import com.salesforce.android.chat.core.model.ChatEndReason;

import liveagent.LiveAgentSession;
import text.filter.FilterGroup;

public interface ChatSessionListener {

	void onStateChanged(LiveAgentChatState oldState, LiveAgentChatState newState);

	void onMessageReceived(FilterGroup message);

	void onChatEnded(ChatEndReason reason);

	void onFileTransfer(LiveAgentSession session);
}
