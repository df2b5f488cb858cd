/*
 * Display data for one express highlight, with every field already formatted as text.
 */
package com.selvoro.cartolafc.dashboard.expresshighlight.view

internal data class ItemExpressHighlightViewModel(
    val title: String,
    val value: String,
    val url: String,
    val buttonLabel: String,
    val labelName: String
)
