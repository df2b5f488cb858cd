/*
 * Holds the sender and competition names for an invite, plus an opponent flag.
 */
package com.selvoro.domain

data class InviteMessageEntity(
    val senderName: String,
    val competitionName: String,
    val isOpponent: Boolean
)
