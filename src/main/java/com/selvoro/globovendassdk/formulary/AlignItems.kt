/*
 * Maps cross-axis item alignment choices to the integer codes a FlexboxLayout's alignItems takes.
 */
package com.selvoro.globovendassdk.formulary

enum class AlignItems(val value: Int = 0) {
    CENTER(2),
    FLEX_START(0),
    FLEX_END(1),
    STRETCH(4)
}
