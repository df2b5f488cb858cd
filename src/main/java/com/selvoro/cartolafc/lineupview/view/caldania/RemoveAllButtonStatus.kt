/*
 * Three display states for a remove-all button: enabled, disabled, hidden.
 */
package com.selvoro.cartolafc.lineupview.view.caldania

enum class RemoveAllButtonStatus {
    ENABLED,

    DISABLED,

    HIDDEN
}
