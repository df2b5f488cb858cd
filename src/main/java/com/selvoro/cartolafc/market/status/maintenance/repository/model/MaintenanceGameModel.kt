/*
 * Holds the title, message and button labels and URL for one game's maintenance screen, and is
 * Serializable.
 */
package com.selvoro.cartolafc.market.status.maintenance.repository.model

import java.io.Serializable

data class MaintenanceGameModel(
    val title: String,
    val message: String,
    val primaryButtonLabel: String,
    val primaryButtonUrl: String,
    val secondaryButtonLabel: String
) : Serializable
