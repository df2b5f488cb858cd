/*
 * Holds optional contact details; toString labels them ChatUserData rather than ChatContactInfo.
 */
package com.selvoro.globovendassdk.chatbot

data class ChatContactInfo(
    val firstName : String? = null,
    val fullName : String? = null,
    val email : String? = null
) {
    override fun toString(): String = "ChatUserData(firstName=$firstName, fullName=$fullName, email=$email)"
}
