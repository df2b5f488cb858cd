/*
 * Pairs a broadcast label with a url, held by each Match.
 */
package com.selvoro.cartolafc.matches.matches.repository

data class Transmission(
    val label: String,
    val url: String,
)
