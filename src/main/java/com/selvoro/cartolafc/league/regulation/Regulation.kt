/*
 * Holds one regulation's version, name, content and nullable accept and reject dates; only this
 * module can construct it.
 */
package com.selvoro.cartolafc.league.regulation

data class Regulation internal constructor(
    val id: Int,
    val serviceId: Int,
    val version: Int,
    val acceptedDate: String?,
    val rejectedDate: String?,
    val previouslyAnswered: Boolean,
    val name: String,
    val inscriptionIdentifier: String,
    val content: String
)
