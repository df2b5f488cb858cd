/*
 * Names three background colour choices for a button: red, orange and green.
 */
package com.selvoro.cartolafc.market.components.athlete

enum class ButtonBackgroundType {
    RED,
    ORANGE,
    GREEN
}
