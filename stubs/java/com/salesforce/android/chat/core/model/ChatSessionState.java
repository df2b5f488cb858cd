package com.salesforce.android.chat.core.model;

/**
 * Stand-in for the Salesforce chat SDK (not served by any registry): where a chat session stands.
 * No session starts here, so a client stays Ready.
 */
public enum ChatSessionState {
    Ready, Connecting, InQueue, Connected, Ending, Disconnected;

    /** Whether the session has ended, so that a new client may replace it. */
    public boolean isPostSession() {
        return this == Ending || this == Disconnected;
    }
}
