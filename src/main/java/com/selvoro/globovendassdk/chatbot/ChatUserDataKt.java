package com.selvoro.globovendassdk.chatbot;

import com.salesforce.android.chat.core.model.ChatUserData;

import org.jetbrains.annotations.NotNull;

public final class ChatUserDataKt {
    @NotNull
    public static final ChatUserData toChatUserData(@NotNull ChatBotData chatBotData, String value) {
        if (value == null) {
            value = chatBotData.getDefaultValue();
        }
        if (chatBotData.getTranscriptField() != null) {
            return new ChatUserData(chatBotData.getAgentLabel(), value, true, new String[]{chatBotData.getTranscriptField()});
        } else {
            return new ChatUserData(chatBotData.getAgentLabel(), value, true, new String[0]);
        }
    }
}
