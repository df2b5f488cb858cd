/*
 * Says how each record field is filled from chat data: the object field name, whether to search
 * for an existing record, whether that search must match exactly, and whether the field is written
 * on create.
 */
package com.selvoro.globovendassdk.chatbot

/**
 * Entity fields
 */
enum class ChatBotEntityField (
    val objectFieldName: String,
    val doFind : Boolean,
    val isExactMatch: Boolean,
    val doCreate : Boolean
) {
    /**
     * The five doCreate fields here are the ones the managers attach to the Case entity.
     */
    SUBJECT(objectFieldName = "Subject", doFind = false, isExactMatch = false, doCreate = true),
    STATUS(objectFieldName = "Status", doFind = false, isExactMatch = false, doCreate = true),
    ORIGIN(objectFieldName = "Origin", doFind = false, isExactMatch = false, doCreate = true),
    PRODUCT(objectFieldName = "Type", doFind = false, isExactMatch = false, doCreate = true),
    RECORD(objectFieldName = "RecordTypeId", doFind = false, isExactMatch = false, doCreate = true),
    /**
     * The contact fields neither search nor create, so they travel with the Contact entity without
     * driving a lookup.
     */
    FIRST_NAME(objectFieldName = "FirstName", doFind = false, isExactMatch = false, doCreate = false),
    LAST_NAME(objectFieldName = "LastName", doFind = false, isExactMatch = false, doCreate = false),
    CONTACT_EMAIL(objectFieldName = "Email", doFind = false, isExactMatch = false, doCreate = false),
    /**
     * This is the only constant with doFind, so the account email is the only value used to
     * search, and it is an exact-match search.
     */
    ACCOUNT_EMAIL(objectFieldName = "EVA_Email__c", doFind = true, isExactMatch = true, doCreate = false);
}
