package com.selvoro.cartolafc.minelia.controller

/**
 * Same call as fetchMineLiaAdConfig; changing this key swaps which config comes back.
 */
internal suspend fun MineLiaController.fetchMineLiaAdList() =
    advertisementRepository.getAdConfig("publicidade_pos_rodada_lista_dynamic")
