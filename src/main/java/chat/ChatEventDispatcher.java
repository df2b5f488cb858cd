/*
 * Fans each chat event out to every listener in the matching set. It implements all the listener
 * interfaces, so one instance can be handed to both the service connection and the service. Each
 * callback walks one set and forwards the same arguments unchanged, with no filtering. The sets
 * are public fields that must be assigned before any event or registration arrives, because each
 * loop and each add would otherwise throw NullPointerException. ChatSessionController fills these
 * sets through its add methods and registers itself in sessionListeners.
 */
package chat;

import chat.api.AgentListener;
import chat.api.ChatbotMessageListener;
import chat.api.FileListener;
import chat.api.IndicatorListener;
import chat.api.SessionStateListener;
import chat.api.TransferListener;
import chat.attachment.ReceivedFile;
import chat.service.ChatServiceConnection;

import text.filter.DatedText;
import text.filter.FilterGroup;
import text.filter.TextFilterConfig;

import com.salesforce.android.chat.core.internal.chatbot.response.message.c_2;
import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionState;
import com.salesforce.android.chat.core.model.FileTransferStatus;

import java.util.Set;

public final class ChatEventDispatcher implements AgentListener, ChatbotMessageListener, SessionStateListener, TransferListener, IndicatorListener, FileListener, ChatServiceConnection.ConnectionListener {

    /**
     * Receives the agent joined, left, typing, name and changed events, as well as session start
     * and queue updates.
     */
    public Set<AgentListener> chatbotListeners;
    /**
     * Receives every chatbot message event, including plain text, chatbot messages and button
     * messages.
     */
    public Set<ChatbotMessageListener> messageListeners;
    /**
     * Receives session state changes and session end. ChatSessionController adds itself here,
     * which is how it tracks its own state.
     */
    public Set<SessionStateListener> sessionListeners;
    /**
     * Receives only visitor typing events.
     */
    public Set<TransferListener> transferListeners;
    /**
     * Receives typing indicator counts and queue position.
     */
    public Set<IndicatorListener> indicatorListeners;
    /**
     * Receives file transfer status and received files.
     */
    public Set<FileListener> fileListeners;

    @Override
    public void onTypingIndicator(int visitors, int agents) {
        // No exception is caught, so a listener that throws stops delivery to the listeners after
        // it in the set. The same holds for every callback below.
        for (final IndicatorListener listener : indicatorListeners) {
            listener.onTypingIndicator(visitors, agents);
        }
    }

    @Override
    public void onQueuePosition(int position) {
        for (final IndicatorListener listener : indicatorListeners) {
            listener.onQueuePosition(position);
        }
    }

    @Override
    public void onAgentJoined(DatedText agentName) {
        for (final AgentListener listener : chatbotListeners) {
            listener.onAgentJoined(agentName);
        }
    }

    @Override
    public void onAgentLeft(TextFilterConfig agentName) {
        for (final AgentListener listener : chatbotListeners) {
            listener.onAgentLeft(agentName);
        }
    }

    @Override
    public void onAgentTyping(String agentName) {
        for (final AgentListener listener : chatbotListeners) {
            listener.onAgentTyping(agentName);
        }
    }

    @Override
    public void onVisitorTyping(FilterGroup visitorName) {
        // Visitor typing goes to transferListeners, not to an agent or indicator set.
        for (final TransferListener listener : transferListeners) {
            listener.onVisitorTyping(visitorName);
        }
    }

    @Override
    public void onMessageReceived(com.salesforce.android.chat.core.internal.chatbot.response.message.b_2 message) {
        for (final ChatbotMessageListener listener : messageListeners) {
            listener.onMessageReceived(message);
        }
    }

    @Override
    public void onMessageText(String message) {
        for (final ChatbotMessageListener listener : messageListeners) {
            listener.onMessageText(message);
        }
    }

    @Override
    public void onChatbotMessage(c_2 message) {
        for (final ChatbotMessageListener listener : messageListeners) {
            listener.onChatbotMessage(message);
        }
    }

    @Override
    public void onButtonMessage(com.salesforce.android.chat.core.internal.chatbot.response.message.a_2 message) {
        for (final ChatbotMessageListener listener : messageListeners) {
            listener.onButtonMessage(message);
        }
    }

    @Override
    public void onSessionStarted() {
        // Session start goes to the agent set rather than to sessionListeners.
        for (final AgentListener listener : chatbotListeners) {
            listener.onSessionStarted();
        }
    }

    @Override
    public void onSessionStateChanged(ChatSessionState state) {
        for (final SessionStateListener listener : sessionListeners) {
            listener.onSessionStateChanged(state);
        }
    }

    @Override
    public void onQueueUpdate(boolean inQueue) {
        // Queue updates go to the agent set, while queue position is sent to the indicator set.
        for (final AgentListener listener : chatbotListeners) {
            listener.onQueueUpdate(inQueue);
        }
    }

    @Override
    public void onSessionEnded(ChatEndReason endReason) {
        for (final SessionStateListener listener : sessionListeners) {
            listener.onSessionEnded(endReason);
        }
    }

    @Override
    public void onAgentName(String agentName) {
        for (final AgentListener listener : chatbotListeners) {
            listener.onAgentName(agentName);
        }
    }

    @Override
    public void onAgentChanged(TextFilterConfig agentName) {
        for (final AgentListener listener : chatbotListeners) {
            listener.onAgentChanged(agentName);
        }
    }

    @Override
    public void onFileTransfer(FileTransferStatus status) {
        for (final FileListener listener : fileListeners) {
            listener.onFileTransfer(status);
        }
    }

    @Override
    public void onFileReceived(ReceivedFile file) {
        for (final FileListener listener : fileListeners) {
            listener.onFileReceived(file);
        }
    }
}
