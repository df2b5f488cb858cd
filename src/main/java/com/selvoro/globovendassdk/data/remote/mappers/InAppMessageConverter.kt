/*
 * Maps an in-app message transfer object to its domain model and converts its two optional buttons
 * with the button mapper below.
 */
package com.selvoro.globovendassdk.data.remote.mappers

import com.selvoro.globovendassdk.data.remote.model.InAppButtonDTO
import com.selvoro.globovendassdk.data.remote.model.InAppMessageDTO
import com.selvoro.globovendassdk.domain.remote.model.InAppButton
import com.selvoro.globovendassdk.domain.remote.model.InAppMessage

/**
 * Each button is converted only when present; a missing primary or secondary button stays null in
 * the model.
 */
internal fun InAppMessageDTO.convertToModel() = InAppMessage(
        code = this.code,
        title = this.title,
        description = this.description,
        stepByStep = this.stepByStep,
        value = this.value,
        messageType = this.messageType,
        primaryButton = this.primaryButton?.convertToModel(),
        secondaryButton = this.secondaryButton?.convertToModel()
)

internal fun InAppButtonDTO.convertToModel() = InAppButton(
        action = this.action,
        execute = this.execute,
        url = this.url,
        label = this.label
)
