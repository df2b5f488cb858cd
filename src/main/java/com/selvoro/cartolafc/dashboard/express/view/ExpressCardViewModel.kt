/*
 * Immutable data for an express card: message text, button label and a URL.
 */
package com.selvoro.cartolafc.dashboard.express.view

data class ExpressCardViewModel(
    val text: String,
    val button: String,
    val url: String
)
