/*
 * Holds a generated round summary and its longer shareable variant.
 */
package com.selvoro.cartolafc.league.detail.classic.roundoverview.generator

data class RoundOverview(
    val text: String,
    val shareText: String
)
