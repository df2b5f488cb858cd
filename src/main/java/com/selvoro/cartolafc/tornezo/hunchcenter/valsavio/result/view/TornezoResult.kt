/*
 * Holds a section title and the match items shown beneath it.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.result.view

class TornezoResult(
    val title: String,
    val items: List<TornezoResultItem>
)
