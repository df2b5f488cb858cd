/*
 * Follows the same flow as ChatBotManager, but writes the product and error code to their V2
 * transcript fields and connects to a different Live Agent host. startClient converts the caller's
 * values and ChatBotData defaults into ChatUserData, builds a Case entity with Contact and Account
 * children, and configures ChatUI without a pre-chat form. The entity builders are member
 * extensions here, so they need a ChatBotManagerV2 instance in scope. The created client is kept
 * in client and handed to the callback.
 */
package com.selvoro.globovendassdk.chatbot

import android.content.Context
import com.selvoro.globovendassdk.R
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatEntityField
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.ui.ChatUI
import com.salesforce.android.chat.ui.ChatUIClient
import com.salesforce.android.chat.ui.ChatUIConfiguration
import patterns.PatternConstants

class ChatBotManagerV2 {

    /**
     * This is read and replaced only by the result listener in startClient.
     */
    var client: ChatUIClient? = null
    /* prepare default values */
    private val recordType= ChatBotData.RECORD.toChatUserData(null)
    /**
     * These defaults are shared by every call on this instance, and the case fields reuse them.
     */
    private val status = ChatBotData.STATUS.toChatUserData(null)
    private val origin = ChatBotData.ORIGIN.toChatUserData(null)
    private val issue = ChatBotData.ISSUE.toChatUserData(null)
    private val bot = ChatBotData.BOT.toChatUserData(null)
    private val asset = ChatBotData.ASSET.toChatUserData(null)

    /**
     * Creates an entity shown on creation and linked through this constant's transcript field. A
     * non-null parent adds a second link to the parent's object type.
     */
    internal fun ChatBotEntity.createEntity(parentEntity : ChatEntity?, fields : List<ChatEntityField>) : ChatEntity{
        val builder = ChatEntity.Builder()

        with(builder){
            showOnCreate(true)
            linkToTranscriptField(transcriptFieldName)
            /* link to the parent entity, if any */
            if (parentEntity!=null){
                // For ACCOUNT under the case, this links "Case" using "AccountId".
                linkToAnotherSalesforceObject(parentEntity.salesforceObjectType, transcriptFieldName)
            }
            fields.forEach {
                addChatEntityField(it)
            }
        }

        return builder.build(this@createEntity.objectType)

    }

    /**
     * Transfers doFind, isExactMatch and doCreate from the constant and names the field
     * objectFieldName. For ACCOUNT_EMAIL, that is an exact-match find on EVA_Email__c with no
     * create.
     */
    internal fun ChatBotEntityField.createEntityField(data: ChatUserData): ChatEntityField {
        val builder = ChatEntityField.Builder()
        with(builder) {
            doFind(this@createEntityField.doFind)
        }
        with(builder) {
            isExactMatch(this@createEntityField.isExactMatch)
        }
        with(builder) {
            doCreate(this@createEntityField.doCreate)
        }
        /* field name and the user data it is filled from */
        return builder.build(this@createEntityField.objectFieldName, data)
    }

    /**
     * callback runs only when the new launcher replaces the current client. It never runs
     * while the current session is not post-session.
     */
    fun startClient(context: Context,
                    obdeRix : String?,
                    productName: String?,
                    name: String?,
                    email: String?,
                    message : String?,
                    callback : (ChatUIClient)-> Unit){
        // Only the first and last space-separated words are kept, so "João da Silva" yields João
        // and Silva.
        val firstName = name?.split(" ")?.run{
            first() to last()
        }

        /* chat bot user data */
        val obdeRix = ChatBotData.OBDERIX.toChatUserData(obdeRix)
        val firstNameData = ChatBotData.FIRST_NAME.toChatUserData(firstName?.first)
        val lastNameData = ChatBotData.LAST_NAME.toChatUserData(firstName?.second)
        val contactEmail = ChatBotData.CONTACT_EMAIL.toChatUserData(email)
        val accountEmail = ChatBotData.ACCOUNT_EMAIL.toChatUserData(email)
        // Uses PRODUCT_V2, so the product goes to Produto__c instead of ProductFamily__c.
        val productData = ChatBotData.PRODUCT_V2.toChatUserData(productName)
        val channel = ChatBotData.CHANNEL.toChatUserData(ChatBotData.CHANNEL.defaultValue)
        // The message code the screen passed in, under the V2 error code transcript field.
        val errorCode = ChatBotData.ERROR_CODE_V2.toChatUserData(message)
        // The same fourteen values as ChatBotManager, with the V2 product and error code in their
        // places.
        val captureUserData = listOf(firstNameData,
            lastNameData,
            contactEmail,
            accountEmail,
            productData,
            channel,
            errorCode,
            obdeRix,
            recordType,
            status,
            origin,
            issue,
            bot,
            asset
        )

        // The Case Type field takes the V2 product data, and the other four fields take shared
        // defaults.
        val builderCaseFields = listOf(
            ChatBotEntityField.PRODUCT.createEntityField(productData),
            ChatBotEntityField.SUBJECT.createEntityField(issue),
            ChatBotEntityField.STATUS.createEntityField(status),
            ChatBotEntityField.ORIGIN.createEntityField(origin),
            ChatBotEntityField.RECORD.createEntityField(recordType)
        )

        // The case has no parent and serves as the parent of both entities below.
        val caseEntity = ChatBotEntity.CASE.createEntity(
            parentEntity = null,
            fields =  builderCaseFields
        )

        val contactEntity = ChatBotEntity.CONTACT.createEntity(
            parentEntity = caseEntity,
            fields = listOf(
                ChatBotEntityField.FIRST_NAME.createEntityField(firstNameData),
                ChatBotEntityField.LAST_NAME.createEntityField(lastNameData),
                ChatBotEntityField.CONTACT_EMAIL.createEntityField(contactEmail)
            )
        )

        val accountEntity = ChatBotEntity.ACCOUNT.createEntity(
            parentEntity = caseEntity,
            fields = listOf(
                ChatBotEntityField.ACCOUNT_EMAIL.createEntityField(accountEmail)
            )
        )

        // This list carries the case and both children into chatEntities.
        val caseEntityList = listOf(caseEntity, contactEntity, accountEntity)

        /* sdk configuration - live agent */
        val chatConfiguration = ChatConfiguration.Builder(
            "YOUR_ORG_ID",
            "YOUR_DEPLOYMENT_ID",
            "YOUR_BUTTON_ID",
            "c.la1-core1.sfdc-xwy4ub.salesforceliveagent.com")
        /* customer data, visitor name and entity maps */
        with (chatConfiguration) {
            chatUserData(captureUserData)
            // A null name leaves the visitor name null.
            visitorName(firstName?.first)
            chatEntities(caseEntityList)

        }

        val c = chatConfiguration.build()
        val chatConfigBuilder = ChatUIConfiguration.Builder()
        chatConfigBuilder.chatConfiguration = c
        // Pre-chat form off: the user is not asked again for the values gathered above.
        chatConfigBuilder.showPreChatForm = false
        chatConfigBuilder.enableTextToSpeech = true
        chatConfigBuilder.sendButtonDrawableResId = R.drawable.ic_action_arrow_upward_1
        PatternConstants.checkNotNull(c, "Please provide a ChatConfiguration instance.")
        val chatConfig = ChatUIConfiguration(chatConfigBuilder)


        /* creating client */
        val initializer = ChatUI.configure(chatConfig)
        // The result comes back through the listener rather than as a return value.
        val clientResult = initializer.createClient(context)
        // A session state that is null or post-session lets the new launcher through. A state that
        // is not post-session keeps the old client and skips the callback.
        clientResult.addResultListener { _, chatLauncher ->
            client?.let {
                /* keep the previous client while its session has not reached post-session */
                if(it.sessionState?.isPostSession == false){
                    return@addResultListener
                }

            }
            // Assigned before the callback runs, so the callback sees the new client.
            client = chatLauncher
            callback.invoke(chatLauncher)
        }
    }
}
