package com.selvoro.cartolafc.minelia.controller

/**
 * Shares getAdConfig with fetchMineLiaAdList; only this key string tells the two apart.
 */
internal suspend fun MineLiaController.fetchMineLiaAdConfig() =
    advertisementRepository.getAdConfig("publicidade_pos_rodada_dynamic")
