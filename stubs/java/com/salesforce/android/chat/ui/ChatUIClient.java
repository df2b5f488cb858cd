package com.salesforce.android.chat.ui;

import android.app.Activity;

import com.salesforce.android.chat.core.model.ChatSessionState;

/**
 * Stand-in for the Salesforce chat SDK's UI client (not served by any registry). There is no chat
 * service here: starting a session opens nothing and the state stays Ready.
 */
public final class ChatUIClient {
    public final ChatUIConfiguration configuration;
    private ChatSessionState sessionState = ChatSessionState.Ready;

    ChatUIClient(ChatUIConfiguration configuration) {
        this.configuration = configuration;
    }

    public void startChatSession(Activity activity) {
    }

    public ChatSessionState getSessionState() {
        return sessionState;
    }
}
