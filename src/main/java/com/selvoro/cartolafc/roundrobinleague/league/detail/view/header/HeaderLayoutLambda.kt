/*
 * Holds a composable lambda that draws RoundRobinLeagueHeaderLayout with no arguments.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.header

import androidx.compose.runtime.Composable

val headerLayoutLambda: @Composable () -> Unit = { RoundRobinLeagueHeaderLayout() }
