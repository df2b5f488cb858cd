/*
 * Pairs one match with the club entities for both sides.
 */
package com.selvoro.domain

data class MatchInfoEntity(val matchEntity: MatchEntity, val houseClub:ClubEntity, val visitorClub: ClubEntity)
