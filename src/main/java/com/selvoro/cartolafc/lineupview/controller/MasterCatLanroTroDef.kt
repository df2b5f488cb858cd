/*
 * Wraps the controller's repository fetchAll call as a suspend callable and returns its list of
 * entries inside cached data unchanged.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro

class MasterCatLanroTroDef(private val controller: LineUpController) {

    suspend operator fun invoke(): CachedData<List<MasterCatLanroTro>> {
        return controller.masterCatLanroTroRepository.fetchAll()
    }

}
