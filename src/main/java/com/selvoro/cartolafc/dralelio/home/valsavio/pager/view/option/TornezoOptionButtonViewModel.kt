/*
 * Carries one tornezo option's ids, display label and enabled flag.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.option

data class TornezoOptionButtonViewModel(
    val tornezoId: Int,
    val optionId: Int,
    val label: String,
    val enabled: Boolean
)
