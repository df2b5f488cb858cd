/*
 * The builder gathers the record's flags, links and fields, and build turns them into an entity of
 * the given object type, copying the field list so that later adds to the builder don't reach it.
 */
package com.salesforce.android.chat.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Salesforce chat SDK (not served by any registry): a Salesforce record that a
 * chat's start finds or creates from its fields, linked to the transcript and to a parent record.
 */
public final class ChatEntity {
    private final String salesforceObjectType;
    public final boolean showOnCreate;
    public final String linkToTranscriptField;
    public final String linkedSalesforceObjectType;
    public final String linkedSalesforceObjectFieldName;
    public final List<ChatEntityField> chatEntityFields;

    ChatEntity(Builder builder, String salesforceObjectType) {
        this.salesforceObjectType = salesforceObjectType;
        showOnCreate = builder.showOnCreate;
        linkToTranscriptField = builder.linkToTranscriptField;
        linkedSalesforceObjectType = builder.linkedObjectType;
        linkedSalesforceObjectFieldName = builder.linkedObjectFieldName;
        chatEntityFields = new ArrayList<>(builder.fields);
    }

    public String getSalesforceObjectType() {
        return salesforceObjectType;
    }

    public static final class Builder {
        boolean showOnCreate;
        String linkToTranscriptField;
        String linkedObjectType;
        String linkedObjectFieldName;
        final List<ChatEntityField> fields = new ArrayList<>();

        public Builder showOnCreate(boolean value) {
            showOnCreate = value;
            return this;
        }

        public Builder linkToTranscriptField(String fieldName) {
            linkToTranscriptField = fieldName;
            return this;
        }

        public Builder linkToAnotherSalesforceObject(String objectType, String fieldName) {
            linkedObjectType = objectType;
            linkedObjectFieldName = fieldName;
            return this;
        }

        public Builder addChatEntityField(ChatEntityField field) {
            fields.add(field);
            return this;
        }

        public ChatEntity build(String salesforceObjectType) {
            return new ChatEntity(this, salesforceObjectType);
        }
    }
}
