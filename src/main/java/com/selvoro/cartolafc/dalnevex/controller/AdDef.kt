/*
 * Looks up one fixed advertisement configuration key; the result may be null.
 */
package com.selvoro.cartolafc.dalnevex.controller

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig

suspend fun DalnevexController.adDef(): AdvertisementConfig? =
    advertisementRepository.getAdConfig("publicidade_hub_sticky_dynamic")
