/*
 * Immutable Serializable holder of five strings: title, two descriptions, and a button label with
 * its URL.
 */
package br.com.ralratro.cartolafc.market.maintenance.obrelix.repository

import java.io.Serializable

data class ObreLix(
    val title: String,
    val description: String,
    val boxDescription: String,
    val buttonLabel: String,
    val buttonUrl: String,
) : Serializable
