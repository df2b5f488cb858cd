/*
 * Three review kinds, each with a fixed string label.
 */
package com.dortavik.multicontent.v2.presentation

enum class Review(val label: String) {
    BARS("barrinhas"),
    SINGLE_NOTE("nota-unica"),
    EMOJI("emoji");

    companion object Companion
}
