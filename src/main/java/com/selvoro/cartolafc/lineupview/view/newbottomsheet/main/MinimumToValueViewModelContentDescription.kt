/*
 * Turns a MinimumToValueViewModel value into accessibility text, used as a plain () -> String
 * function.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.main

import com.selvoro.cartolafc.lineupview.view.bottomsheet.athletedetaillayout.MinimumToValueViewModel

class MinimumToValueViewModelContentDescription(
    private val viewModel: MinimumToValueViewModel
) : () -> String {

    override fun invoke(): String {
        // Null yields an empty string, and any other value apart from the placeholder is read as
        // it is.
        return when (viewModel.value) {
            null -> ""
            // "---" is the placeholder shown when there is no value
            "---" -> "indisponível."
            else -> viewModel.value.orEmpty()
        }
    }
}
