/*
 * Carries an optional, mutable team id, written to JSON as time_id.
 */
package br.com.ralratro.cartolafc.model.entities

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class FriendVO(@get:JsonProperty("time_id") var teamId: Int? = null) : Serializable
