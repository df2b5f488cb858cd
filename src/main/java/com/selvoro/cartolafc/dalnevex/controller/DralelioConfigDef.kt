package com.selvoro.cartolafc.dalnevex.controller

import app.dralelio.model.DralelioConfig

/**
 * Gets a dralelio config.
 * @return a dralelio config.
 */
suspend fun DalnevexController.dralelioConfigDef(): DralelioConfig? =
    taldaviaRepository.getDralelioConfig()
