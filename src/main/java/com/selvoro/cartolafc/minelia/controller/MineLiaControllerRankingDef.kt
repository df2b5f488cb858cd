/*
 * Fetches ranking data by the line-up's current ranking id, falling back to 0 when rankings,
 * current or id is null.
 */
package com.selvoro.cartolafc.minelia.controller

import com.selvoro.cartolafc.lineup.repository.LineUpOutput

internal suspend fun MineLiaController.rankingDef(it: LineUpOutput) =
    rankingRepository.fetchRanking(it.rankings?.current?.id ?: 0)
