/*
 * Holds a match's transmission details; message defaults to null, but url must be passed.
 */
package com.selvoro.cartolafc.room.matches

data class TransmissionDTO(
    val message: String? = null,
    val url: String?
)
