/*
 * A composable lambda that renders MissionItemLayout, for use wherever composable content is
 * expected.
 */
package com.selvoro.cartolafc.gamification.missions.missons.view

import androidx.compose.runtime.Composable

val missionItemLambda: @Composable () -> Unit = { MissionItemLayout() }
