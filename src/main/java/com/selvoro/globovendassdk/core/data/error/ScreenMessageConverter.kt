/*
 * Turns a deserialized error message DTO into the domain ScreenMessage model.
 */
package com.selvoro.globovendassdk.core.data.error

import com.selvoro.globovendassdk.domain.model.ScreenMessage

/**
 * Copies all eleven fields by name without change, so nulls read from the JSON pass straight into
 * the model.
 */
internal fun ScreenMessageDTO.convertToModel(): ScreenMessage = ScreenMessage(
    code = code,
    title = title,
    description = description,
    buttonUrl = buttonUrl,
    attendanceMessage = attendanceMessage,
    buttonLabel = buttonLabel,
    secondaryButtonLabel = secondaryButtonLabel,
    secondaryButtonUrl = secondaryButtonUrl,
    messageType = messageType,
    value = value,
    secondaryValue = secondaryValue
)
