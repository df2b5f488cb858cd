package com.selvoro.cartolafc.dalnevex.controller

import pro.ProStatus

/**
 * Gets the elravex pro status
 * @return the elravex pro status
 */
suspend fun DalnevexController.proDef(): ProStatus = proStatusFetcher.fetch()
