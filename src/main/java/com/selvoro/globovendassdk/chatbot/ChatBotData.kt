/*
 * Lists the pre-chat values the chat managers send. Each constant pairs an agent-facing label with
 * an optional default and an optional transcript field name.
 */
package com.selvoro.globovendassdk.chatbot

/**
 * Chat bot fields declaration
 * Fields that can be used to the chat initialization
 */
enum class ChatBotData(
    val agentLabel : String,
    val defaultValue : String? = null,
    val transcriptField : String? = null
) {
    FIRST_NAME("First Name"),
    LAST_NAME("Last Name"),
    CONTACT_EMAIL("Contact Email"),
    ACCOUNT_EMAIL("Account Email"),
    RECORD("Recordtype",defaultValue = "0121N000000r1O3QAI"),
    STATUS("Status", defaultValue = "Novo"),
    ORIGIN("Origin", defaultValue = "Chat - App"),
    ISSUE("issue", defaultValue = "Issue"),
    /**
     * The second positional argument is defaultValue, so Einstein_Bot is this constant's default,
     * not its transcript field.
     */
    BOT("bot", "Einstein_Bot",transcriptField = "ChatBot__c"),
    PRODUCT("Produto", defaultValue = "Globoplay", transcriptField = "ProductFamily__c"),
    /**
     * Same label and default as PRODUCT but a different transcript field; only ChatBotManagerV2
     * uses it.
     */
    PRODUCT_V2("Produto", defaultValue = "Globoplay", transcriptField = "Produto__c"),
    ASSET("asset","",transcriptField = "AssetID__c"),
    CHANNEL("Canal","InApp",transcriptField = "Canal__c"),
    ERROR_CODE("BotErrorCode", "100", transcriptField = "BotErrorCode__c"),
    /**
     * The V2 counterpart of ERROR_CODE: same label and default, different transcript field.
     */
    ERROR_CODE_V2("BotErrorCode", "100", transcriptField = "bot_ErrorCode__c"),
    OBDERIX("ObdeRix","",transcriptField = "obderix__c")
}
