package com.salesforce.android.chat.core.model;

/**
 * Stand-in for the Salesforce chat SDK (not served by any registry): a field of a Salesforce
 * record filled from one pre-chat value, with whether to look the record up by it and create it.
 */
public final class ChatEntityField {
    public final String fieldName;
    public final ChatUserData chatUserData;
    public final boolean doFind;
    public final boolean isExactMatch;
    public final boolean doCreate;

    ChatEntityField(Builder builder, String fieldName, ChatUserData chatUserData) {
        this.fieldName = fieldName;
        this.chatUserData = chatUserData;
        doFind = builder.doFind;
        isExactMatch = builder.isExactMatch;
        doCreate = builder.doCreate;
    }

    public static final class Builder {
        boolean doFind;
        boolean isExactMatch;
        boolean doCreate;

        public Builder doFind(boolean value) {
            doFind = value;
            return this;
        }

        public Builder isExactMatch(boolean value) {
            isExactMatch = value;
            return this;
        }

        public Builder doCreate(boolean value) {
            doCreate = value;
            return this;
        }

        public ChatEntityField build(String fieldName, ChatUserData chatUserData) {
            return new ChatEntityField(this, fieldName, chatUserData);
        }
    }
}
