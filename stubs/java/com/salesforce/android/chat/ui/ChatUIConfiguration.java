package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.ChatConfiguration;

/**
 * Stand-in for the Salesforce chat SDK's UI layer (not served by any registry): the chat
 * configuration with how its screens would look. Only held; no chat screen exists here.
 */
public final class ChatUIConfiguration {
    public final ChatConfiguration chatConfiguration;
    public final boolean showPreChatForm;
    public final boolean enableTextToSpeech;
    public final int sendButtonDrawableResId;

    public ChatUIConfiguration(Builder builder) {
        chatConfiguration = builder.chatConfiguration;
        showPreChatForm = builder.showPreChatForm;
        enableTextToSpeech = builder.enableTextToSpeech;
        sendButtonDrawableResId = builder.sendButtonDrawableResId;
    }

    public static final class Builder {
        public ChatConfiguration chatConfiguration;
        public boolean showPreChatForm = true;
        public boolean enableTextToSpeech;
        public int sendButtonDrawableResId;
    }
}
