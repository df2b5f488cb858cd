/*
 * Serializable market card content: tag title and colour, message, and a button label with its
 * URL.
 */
package com.selvoro.cartolafc.dalnevex.repository

import java.io.Serializable

data class MarketGameModel(
    val tagTitle: String,
    val colorTag: String,
    val message: String,
    val buttonLabel: String,
    val buttonUrl: String
) : Serializable
