/*
 * Pairs a team with a flag for whether it lacks a captain.
 */
package br.com.ralratro.cartolafc.model.entities

import java.io.Serializable

data class LordeTiaRankingTeam(val team: TeamVO, val isWithoutCaptain: Boolean) : Serializable
