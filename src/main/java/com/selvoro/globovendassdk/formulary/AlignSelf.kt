/*
 * Pairs each per-child alignment choice with an integer code, using the same codes as AlignItems.
 */
package com.selvoro.globovendassdk.formulary

enum class AlignSelf(val value: Int = 0) {
    CENTER(2),
    FLEX_START(0),
    FLEX_END(1),
    STRETCH(4)
}
