/*
 * One search result for a person and their team. Only isSelected and isEnabled can change after
 * creation, and shield alone may be null.
 */
package com.selvoro.cartolafc.competition.ui.entity

class PeopleSearchEntity(val teamId: Int,
                         val playerName: String,
                         val teamName: String,
                         val shield: String?,
                         val playerPicture: String,
                         val isPro: Boolean,
                         var isSelected: Boolean,
                         var isEnabled: Boolean)
