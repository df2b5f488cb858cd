package com.salesforce.android.chat.ui;

import android.content.Context;

/**
 * Stand-in for the Salesforce chat SDK's entry point (not served by any registry): makes a
 * {@link ChatUIClient} for a configuration and hands it to the listeners of the result.
 */
public final class ChatUI {
    private final ChatUIConfiguration configuration;

    private ChatUI(ChatUIConfiguration configuration) {
        this.configuration = configuration;
    }

    public static ChatUI configure(ChatUIConfiguration configuration) {
        if (configuration == null || configuration.chatConfiguration == null) {
            throw new IllegalArgumentException("Please provide a ChatConfiguration instance.");
        }
        return new ChatUI(configuration);
    }

    public ClientResult createClient(Context context) {
        context.getClass();
        return new ClientResult(new ChatUIClient(configuration));
    }

    /** The made client, handed to each listener as it is added. */
    public static final class ClientResult {
        private final ChatUIClient client;

        ClientResult(ChatUIClient client) {
            this.client = client;
        }

        public ClientResult addResultListener(ResultListener listener) {
            listener.onResult(this, client);
            return this;
        }
    }

    public interface ResultListener {
        void onResult(ClientResult result, ChatUIClient client);
    }
}
