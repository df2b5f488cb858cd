/*
 * Defines a serializable in-app message with optional text fields and up to two buttons, a
 * fallback error message for failed purchases, and an extension that returns a copy without
 * chatbot buttons.
 */
package com.selvoro.globovendassdk.domain.remote.model

import java.io.Serializable

data class InAppMessage(
    val code: String? = null,
    val title: String? = null,
    val description: String? = null,
    val stepByStep: String? = null,
    val value: String? = null,
    val messageType: String? = null,
    val primaryButton: InAppButton? = null,
    val secondaryButton: InAppButton? = null,
): Serializable {
    companion object {
        @JvmStatic
        fun defaultInAppMessage() =
            InAppMessage(
                code = "100",
                title = "Ops! Algo deu errado.",
                description = "Por favor, tente efetuar a compra de novo.\n" +
                        "Se o problema persistir, entre em contato com nosso atendimento.",
                messageType = "ERROR",
                primaryButton = InAppButton(
                    action = "OPEN_CHATBOT",
                    label = "ATENDIMENTO ONLINE",
                ),
            )
    }
}

/**
 * The receiver is not changed, because copy builds a new instance; a null button stays null.
 */
fun InAppMessage.removeChatBotButton() =
    this.copy(
        primaryButton = this.primaryButton?.run {
            // A button is dropped only when its action equals OPEN_CHATBOT; any other action is
            // kept as is.
            if (this.action == "OPEN_CHATBOT") null else this
        },
        secondaryButton = this.secondaryButton?.run {
            if (this.action == "OPEN_CHATBOT") null else this
        }
    )
