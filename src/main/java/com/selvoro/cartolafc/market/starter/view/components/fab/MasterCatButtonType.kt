/*
 * Enum with exactly two constants, Free and Pro, and no extra state.
 */
package com.selvoro.cartolafc.market.starter.view.components.fab

enum class MasterCatButtonType {
    Free, Pro
}
