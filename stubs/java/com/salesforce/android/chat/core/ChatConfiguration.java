package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatEntity;
import com.salesforce.android.chat.core.model.ChatUserData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Salesforce chat SDK (not served by any registry): the org, deployment, button
 * and host a chat would reach, with the pre-chat user data, entities and visitor name sent at its
 * start. Here it only holds them; no chat is opened.
 */
public final class ChatConfiguration {
    public final String orgId;
    public final String deploymentId;
    public final String buttonId;
    public final String liveAgentPod;
    public final List<ChatUserData> chatUserData;
    public final List<ChatEntity> chatEntities;
    public final String visitorName;

    ChatConfiguration(Builder builder) {
        orgId = builder.orgId;
        deploymentId = builder.deploymentId;
        buttonId = builder.buttonId;
        liveAgentPod = builder.liveAgentPod;
        chatUserData = builder.chatUserData;
        chatEntities = builder.chatEntities;
        visitorName = builder.visitorName;
    }

    public static final class Builder {
        final String orgId;
        final String deploymentId;
        final String buttonId;
        final String liveAgentPod;
        List<ChatUserData> chatUserData = new ArrayList<>();
        List<ChatEntity> chatEntities = new ArrayList<>();
        String visitorName;

        public Builder(String orgId, String deploymentId, String buttonId, String liveAgentPod) {
            this.orgId = orgId;
            this.deploymentId = deploymentId;
            this.buttonId = buttonId;
            this.liveAgentPod = liveAgentPod;
        }

        public Builder chatUserData(List<ChatUserData> data) {
            chatUserData = new ArrayList<>(data);
            return this;
        }

        public Builder chatEntities(List<ChatEntity> entities) {
            chatEntities = new ArrayList<>(entities);
            return this;
        }

        public Builder visitorName(String name) {
            visitorName = name;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(this);
        }
    }
}
