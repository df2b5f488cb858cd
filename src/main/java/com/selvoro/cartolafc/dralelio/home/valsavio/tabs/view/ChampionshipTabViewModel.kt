/*
 * Holds the id and display name of one championship tab.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.tabs.view

data class ChampionshipTabViewModel(val id: Int, val name: String)
