/*
 * Lists the two states a participant team can hold: accepted or pending.
 */
package com.selvoro.cartolafc.challenge.entity

enum class ChallengeParticipantTeamStatusEnum {
    ACCEPTED, PENDING
}
