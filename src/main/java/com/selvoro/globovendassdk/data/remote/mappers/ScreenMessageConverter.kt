/*
 * Copies every field of a screen message transfer object into the domain ScreenMessage one to one,
 * including both button labels and URLs and both values, without defaults or formatting.
 */
package com.selvoro.globovendassdk.data.remote.mappers

import com.selvoro.globovendassdk.data.remote.model.ScreenMessageDTO
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage

internal fun ScreenMessageDTO.convertToModel(): ScreenMessage {
    return ScreenMessage(
            code = this.code,
            title = this.title,
            description = this.description,
            buttonUrl = this.buttonUrl,
            attendanceMessage = this.attendanceMessage,
            buttonLabel = this.buttonLabel,
            secondaryButtonLabel = this.secondaryButtonLabel,
            secondaryButtonUrl = this.secondaryButtonUrl,
            messageType = this.messageType,
            value = this.value,
            secondaryValue = this.secondaryValue
    )
}
