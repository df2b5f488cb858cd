/*
 * Returns the maintenance repository's model unchanged; it may be null.
 */
package com.selvoro.cartolafc.dalnevex.controller

import com.selvoro.cartolafc.market.status.maintenance.repository.model.MaintenanceModel

suspend fun DalnevexController.maintenanceDef(): MaintenanceModel? =
    maintenanceRepository.get()
