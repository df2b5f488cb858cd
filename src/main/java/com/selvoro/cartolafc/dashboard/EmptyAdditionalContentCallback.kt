/*
 * Supplies a shared callback for additional content that accepts a view model and does nothing
 * with it.
 */
package com.selvoro.cartolafc.dashboard

import additionalcontent.AdditionalContentViewModel

object EmptyAdditionalContentCallback : (AdditionalContentViewModel) -> Unit {
    override fun invoke(viewModel: AdditionalContentViewModel) {
        // noop implementation
    }
}
