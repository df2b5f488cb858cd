/*
 * Immutable bundle of client, ad and dimension settings carried with each Video to the player.
 */
package com.selvoro.cartolafc.player.entity

data class Options(
    val clientId: String,
    val ua: String,
    val adUnit: String,
    val dimensions: HashMap<Int, String?>?,
    val adCustomData: HashMap<String, String>,
    val disableAds: Boolean
)
