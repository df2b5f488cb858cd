@file:JvmName("ChatUserDataKt")

package com.selvoro.globovendassdk.chatbot

import com.salesforce.android.chat.core.model.ChatUserData

/**
 * The chat's pre-chat value for this field: the given value, or the field's default when null,
 * shown to the agent and copied into the field's transcript field when it has one.
 */
fun ChatBotData.toChatUserData(value: String?): ChatUserData {
    val data = value ?: defaultValue
    return if (transcriptField != null) {
        ChatUserData(agentLabel, data, true, transcriptField)
    } else {
        ChatUserData(agentLabel, data, true)
    }
}
