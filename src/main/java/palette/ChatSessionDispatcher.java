/*
 * Fans chat session and filter-group callbacks out to two listener sets, keeping the most recent
 * session state. Both sets must be assigned before any callback arrives, since iterating a null
 * set throws NullPointerException.
 */
package palette;

import chat.FilterGroupListener;
import chat.SessionStateListener;

import text.filter.FilterGroup;

import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionState;

import java.util.Set;

public final class ChatSessionDispatcher implements SessionStateListener, FilterGroupListener {
    public Set<SessionStateListener> sessionListeners;
    public Set<FilterGroupListener> messageListeners;
    public ChatSessionState sessionState;

    @Override
    public void onSessionStateChanged(ChatSessionState state) {
        // Stored before notifying, so a listener that reads sessionState sees the new value.
        this.sessionState = state;
        for (SessionStateListener l: this.sessionListeners) {
            l.onSessionStateChanged(state);
        }
    }

    @Override
    public void onSessionEnded(ChatEndReason r) {
        // Ending a session does not clear sessionState.
        for (SessionStateListener l: this.sessionListeners) {
            l.onSessionEnded(r);
        }
    }

    @Override
    public void onFilterGroup(FilterGroup m) {
        for (FilterGroupListener l: this.messageListeners) {
            l.onFilterGroup(m);
        }
    }
}
