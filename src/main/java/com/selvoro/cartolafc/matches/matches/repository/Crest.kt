/*
 * Holds a club's crest as three strings, one for each size.
 */
package com.selvoro.cartolafc.matches.matches.repository

data class Crest(
    val size60: String,
    val size45: String,
    val size30: String,
)
