/*
 * Callbacks for live chat events: agent name and typing, availability, chat start, and agent,
 * system and bot messages.
 */
package app.chat.live;

import text.filter.DatedText;
import text.filter.TextFilterConfig;

public interface ChatListener {

	void onAgentNameChanged(String agentName);

	void onAvailabilityChanged(boolean isAvailable);

	void onChatStarted();

	void onAgentTyping(String name);

	void onAgentMessage(DatedText message);

	void onSystemMessage(TextFilterConfig message);

	void onBotMessage(TextFilterConfig message);
}
