/*
 * Coliving data: alternative text, email, and an optional waiting room.
 */
package com.selvoro.globovendassdk.core.domain.coliving

data class Coliving(
    val colivingAlternative: String,
    val email: String,
    val waitingRoom: WaitingRoom?
)
