/*
 * Holds the icon resource, label and nullable correct flag for a card's hunch row.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.result.view

class TornezoResultStatus(
    val icon: Int,
    val text: String,
    val correct: Boolean?
)
