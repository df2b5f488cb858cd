/*
 * Names the four color choices that the older button composables map to theme colors.
 */
package com.selvoro.cartolafc.ui.theme

enum class ButtonColorEnum {
    GREEN, RED, ORANGE, WHITE
}
