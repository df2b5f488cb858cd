package com.salesforce.android.chat.core.model;

/**
 * Stand-in for the Salesforce chat SDK (not served by any registry): one pre-chat value shown to
 * the agent under a label and copied into the named transcript fields.
 */
public final class ChatUserData {
    public final String agentLabel;
    public final Object value;
    public final boolean displayToAgent;
    public final String[] transcriptFields;

    public ChatUserData(String agentLabel, Object value, boolean displayToAgent, String... transcriptFields) {
        this.agentLabel = agentLabel;
        this.value = value;
        this.displayToAgent = displayToAgent;
        this.transcriptFields = transcriptFields;
    }
}
