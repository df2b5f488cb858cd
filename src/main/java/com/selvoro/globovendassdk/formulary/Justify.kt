/*
 * Pairs each main-axis spacing choice with the integer code it stands for.
 */
package com.selvoro.globovendassdk.formulary

enum class Justify(val value: Int) {
    FLEX_START(0),
    CENTER(2),
    SPACE_BETWEEN(3),
    SPACE_AROUND(4)
}
