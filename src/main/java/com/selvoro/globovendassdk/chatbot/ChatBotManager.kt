/*
 * Builds a Live Agent chat configuration from the caller's user details and returns a ChatUIClient
 * through a callback. startClient turns its arguments and the fixed ChatBotData defaults into
 * ChatUserData. The companion builders then wrap case, contact and account fields into ChatEntity
 * maps, and both are fed into ChatConfiguration and ChatUIConfiguration. Client creation reports
 * back through a result listener, which stores the launcher in client and calls back unless the
 * current client's session is not yet post-session.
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

class ChatBotManager {

    /**
     * This is the last launcher the result listener accepted, and the listener reads it to decide
     * whether a new one may replace it. It stays null until the first creation completes.
     */
    var client: ChatUIClient? = null

    /* prepare default values */
    private val recordType= ChatBotData.RECORD.toChatUserData(null)
    /**
     * These are built once per manager with a null argument and reused across every startClient
     * call and by the entity fields.
     */
    private val status = ChatBotData.STATUS.toChatUserData(null)
    private val origin = ChatBotData.ORIGIN.toChatUserData(null)
    private val issue = ChatBotData.ISSUE.toChatUserData(null)
    private val bot = ChatBotData.BOT.toChatUserData(null)
    private val asset = ChatBotData.ASSET.toChatUserData(null)

    companion object{
        // Builds an entity of this type that is shown on creation and linked to the transcript
        // through transcriptFieldName. Fields are added in the order given.
        internal fun ChatBotEntity.createEntity(parentEntity : ChatEntity?, fields : List<ChatEntityField>) : ChatEntity{
            val builder = ChatEntity.Builder()

            with(builder){
                showOnCreate(true)
                linkToTranscriptField(transcriptFieldName)
                /* link to the parent entity, if any */
                if (parentEntity!=null){
                    // The parent's object type is linked under this entity's own field name; for
                    // example, a CONTACT under the case links "Case" with "ContactId".
                    linkToAnotherSalesforceObject(parentEntity.salesforceObjectType, transcriptFieldName)
                }
                fields.forEach {
                    addChatEntityField(it)
                }
            }

            // The entity is built under this enum's objectType, such as "Case".
            return builder.build(this@createEntity.objectType)
        }

        // Copies the constant's three flags onto the builder and binds its object field name to
        // the given data. The this@ labels pick the enum's properties over the builder's methods
        // of the same name.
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
    }

    /**
     * Each call builds a fresh configuration and client request. userId fills the OBDERIX field
     * and errorCodeIdentifier fills ERROR_CODE, and onClientCreated may never run.
     */
    fun startClient(activity: Context,
                    userId : String?,
                    productName: String?,
                    userName: String?,
                    email: String?,
                    errorCodeIdentifier : String?,
                    onClientCreated : (ChatUIClient)-> Unit){
        // Splits on spaces and keeps only the first and last pieces. "Ana Maria Souza" gives Ana
        // and Souza, and a one-word name gives that word for both.
        val firstName = userName?.split(" ")?.run{
            first() to last()
        }

        /* chat bot user data */
        val obdeRix = ChatBotData.OBDERIX.toChatUserData(userId)
        val firstNameData = ChatBotData.FIRST_NAME.toChatUserData(firstName?.first)
        val lastNameData = ChatBotData.LAST_NAME.toChatUserData(firstName?.second)
        val contactEmail = ChatBotData.CONTACT_EMAIL.toChatUserData(email)
        // One email feeds both the contact field and the exact-match account lookup.
        val accountEmail = ChatBotData.ACCOUNT_EMAIL.toChatUserData(email)
        val productData = ChatBotData.PRODUCT.toChatUserData(productName)
        // The constant's own default is passed explicitly here, unlike the shared defaults, which
        // pass null.
        val channel = ChatBotData.CHANNEL.toChatUserData(ChatBotData.CHANNEL.defaultValue)
        // The error code the screen passed in, under the bot's error code field.
        val errorCode = ChatBotData.ERROR_CODE.toChatUserData(errorCodeIdentifier)
        // Per-call values and the shared defaults go in together, and the entity fields below
        // reuse these same instances.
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

        // The product value goes into the Case Type field, and the issue default goes into
        // Subject.
        val builderCaseFields = listOf(
                ChatBotEntityField.PRODUCT.createEntityField(productData),
                ChatBotEntityField.SUBJECT.createEntityField(issue),
                ChatBotEntityField.STATUS.createEntityField(status),
                ChatBotEntityField.ORIGIN.createEntityField(origin),
                ChatBotEntityField.RECORD.createEntityField(recordType)
            )

        // The case is built first because the contact and account take it as their parent.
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

        // The case goes first, followed by its two children.
        val caseEntityList = listOf(caseEntity, contactEntity, accountEntity)

        /* sdk configuration - live agent */
        val chatConfiguration = ChatConfiguration.Builder(
            "YOUR_ORG_ID",
            "YOUR_DEPLOYMENT_ID",
            "YOUR_BUTTON_ID",
            "c.la4-c3-ph2.salesforceliveagent.com")
        /* customer data, visitor name and entity maps */
        with (chatConfiguration) {
            // All captured values go in, including those that no entity field uses, such as
            // channel, bot and asset.
            chatUserData(captureUserData)
            // The visitor name is the first word of userName, or null when userName is null.
            visitorName(firstName?.first)
            chatEntities(caseEntityList)

        }

        val c = chatConfiguration.build()
        val chatConfigBuilder = ChatUIConfiguration.Builder()
        chatConfigBuilder.chatConfiguration = c
        // With the pre-chat form off, the values gathered above are used as given, without a form
        // shown to the user first.
        chatConfigBuilder.showPreChatForm = false
        chatConfigBuilder.enableTextToSpeech = true
        chatConfigBuilder.sendButtonDrawableResId = R.drawable.ic_action_arrow_upward_1
        PatternConstants.checkNotNull(c, "Please provide a ChatConfiguration instance.")
        val chatConfig = ChatUIConfiguration(chatConfigBuilder)


        /* creating client */
        val initializer = ChatUI.configure(chatConfig)
        // The client arrives through the listener below, not as a return value.
        val clientResult = initializer.createClient(activity)
        // The new launcher replaces client only when there is none or when the session state is
        // null or post-session. Otherwise it is dropped and onClientCreated is not called.
        clientResult.addResultListener { _, chatLauncher ->
            client?.let {
                /* keep the previous client while its session has not reached post-session */
                if(it.sessionState?.isPostSession == false){
                    return@addResultListener
                }

            }
            // The launcher is stored before the callback, so the callback already sees it in
            // client.
            client = chatLauncher
            onClientCreated.invoke(chatLauncher)
        }
    }
}
