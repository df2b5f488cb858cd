/*
 * Tells the funds card whether a valuation shows as a gain or a loss.
 */
package com.selvoro.cartolafc.lineupview.funds.view

enum class ValuationTypeViewModel {
    VALUATION,
    DEVALUATION
}
