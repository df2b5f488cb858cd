/*
 * Serializable wrapper holding a list of leagues as one cache payload.
 */
package br.com.ralratro.cartolafc.leagues.knockout

import br.com.ralratro.cartolafc.model.entities.LeagueVO

import java.io.Serializable

data class KnockoutLeagues(val list: List<LeagueVO>) : Serializable
