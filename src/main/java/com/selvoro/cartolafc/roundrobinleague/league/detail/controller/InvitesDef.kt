/*
 * Suspending controller helper that returns whatever the invite repository's fetchInvites call
 * yields.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller

internal suspend fun RoundRobinLeagueController.invitesDef() = inviteRepository.fetchInvites()
