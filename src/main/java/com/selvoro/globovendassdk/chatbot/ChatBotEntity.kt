/*
 * Names the three record types a chat creates and each one's transcript link field.
 */
package com.selvoro.globovendassdk.chatbot

/**
 * Entity declaration
 */
enum class ChatBotEntity(
    val objectType : String,
    val transcriptFieldName : String
) {
    CASE("Case","CaseId"),
    CONTACT("Contact","ContactId"),
    ACCOUNT("Account","AccountId")
}
