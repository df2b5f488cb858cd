/*
 * Holds the text, links, button labels and message type that an error screen shows, all optional,
 * and the companion mapper copies them one to one from a ScreenMessage.
 */
package com.selvoro.globovendassdk.presenter.scene.error

import com.selvoro.globovendassdk.domain.enuns.MessageTypeEnum
import com.selvoro.globovendassdk.domain.model.ScreenMessage

data class ErrorScreenModel(
    val code: String? = null,
    val title: String? = null,
    val description: String? = null,
    val buttonUrl: String? = null,
    val attendanceMessage: String? = null,
    val buttonLabel: String? = null,
    val secondaryButtonLabel: String? = null,
    val secondaryButtonUrl: String? = null,
    val messageType: MessageTypeEnum? = null,
    val stepByStep: String? = null
) {
    companion object {
        /**
         * Copies each of the ten fields straight across with no defaults or checks, so a null in
         * the ScreenMessage stays null here and the screen has to cope with it.
         */
        fun mapper(screenMessage: ScreenMessage): ErrorScreenModel {
            return ErrorScreenModel(
                code = screenMessage.code,
                title = screenMessage.title,
                description = screenMessage.description,
                buttonUrl = screenMessage.buttonUrl,
                attendanceMessage = screenMessage.attendanceMessage,
                buttonLabel = screenMessage.buttonLabel,
                secondaryButtonLabel = screenMessage.secondaryButtonLabel,
                secondaryButtonUrl = screenMessage.secondaryButtonUrl,
                messageType = screenMessage.messageType,
                stepByStep = screenMessage.stepByStep
            )
        }
    }
}
