/*
 * Names three price-variance states; their ordinals follow declaration order, zero to two.
 */
package com.selvoro.cartolafc.athlete.view.athlete

enum class PriceVarianceState {
    EQUAL,
    VALUED,
    DEVALUED
}
