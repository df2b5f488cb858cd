/*
 * Immutable, Java-serializable record of one challenge team's identity, display names and
 * pictures.
 */
package com.selvoro.cartolafc.challenge.entity

import java.io.Serializable

data class ChallengeTeam(val teamId: Int,
                         val isPro: Boolean,
                         val teamSlug: String,
                         val profilePicture: String?,
                         val teamName: String,
                         val playerName: String,
                         val facebookId: Long?,
                         val crestPicture: String?,
                         val crestPictureSvg: String?) : Serializable
