/*
 * Holds two fixed, serializable configurations of the downgrade home screen that travel in
 * fragment arguments. ActionsRequired hides the challenge button and gives the orange button no
 * save action. NoActionsRequired shows that button and enables saving. Equality and hashing use
 * the runtime class plus all four fields.
 */
package com.selvoro.cartolafc.downgrade.view.home

import java.io.Serializable

sealed class DowngradeHomeViewModel(
    val description: String,
    val showTouchPointProButton: Boolean,
    val orangeButtonText: String,
    val hasSaveAction: Boolean
): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the runtime classes are compared, an ActionsRequired never equals a
        // NoActionsRequired, while any two ActionsRequired instances are equal.
        if (javaClass != other?.javaClass) return false

        other as DowngradeHomeViewModel

        if (description != other.description) return false
        if (showTouchPointProButton != other.showTouchPointProButton) return false
        if (orangeButtonText != other.orangeButtonText) return false
        return hasSaveAction == other.hasSaveAction
    }

    override fun hashCode(): Int {
        // Combines the same four fields as equals with multiplier 31, so equal models always hash
        // alike.
        var result = description.hashCode()
        result = 31 * result + showTouchPointProButton.hashCode()
        result = 31 * result + orangeButtonText.hashCode()
        result = 31 * result + hasSaveAction.hashCode()
        return result
    }

    class ActionsRequired : DowngradeHomeViewModel(
        description = "Algumas altera\u00e7\u00f5es r\u00e1pidas precisam ser feitas para voc\u00ea continuar jogando.",
        showTouchPointProButton = false,
        orangeButtonText = "continuar",
        hasSaveAction = false
    )

    class NoActionsRequired: DowngradeHomeViewModel(
        description = "Tudo foi configurado para o modelo gratuito. Mas antes, voc\u00ea tem uma chance para mudar de ideia. Que tal, par\u00e7a?",
        showTouchPointProButton = true,
        orangeButtonText = "continuar para o jogo",
        hasSaveAction = true
    )
}
