/*
 * Two acceptance states a squad carries in ChallengeSquad.status.
 */
package com.selvoro.cartolafc.challenge.entity

enum class ChallengeSquadStatusEnum {
    ACCEPTED,
    PENDING
}
