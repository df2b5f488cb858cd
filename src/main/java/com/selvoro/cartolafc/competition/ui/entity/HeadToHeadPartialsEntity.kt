/*
 * Bundles domain head-to-head details with an optional current round and a flag for showing the
 * round winner.
 */
package com.selvoro.cartolafc.competition.ui.entity

class HeadToHeadPartialsEntity(val headToHeadDetails: com.selvoro.domain.HeadToHeadDetailsEntity,
                               val headToHeadCurrentRound: Int?,
                               val shouldShowRoundWinner: Boolean)
