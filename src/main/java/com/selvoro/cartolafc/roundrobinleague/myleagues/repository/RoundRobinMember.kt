package com.selvoro.cartolafc.roundrobinleague.myleagues.repository

/**
 * A member of a round robin league as the invite and ban calls send it: the team's id.
 */
typealias RoundRobinMember = Int
