/*
 * Holds one people-search result. isSelected and isEnabled are vars, so they can change on the
 * same instance.
 */
package com.selvoro.cartolafc.challenge.ui.entity

class PeopleSearchEntity(
	val teamId: Int,
	val playerName: String,
	val teamName: String,
	val shield: String?,
	val playerPicture: String,
	val isPro: Boolean,
	var isSelected: Boolean,
	var isEnabled: Boolean
)
