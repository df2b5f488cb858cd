/*
 * Calls the activity's DralelioHomeActivityLayout with every argument left at its default.
 */
package com.selvoro.cartolafc.dralelio.home

import androidx.compose.runtime.Composable

internal class DralelioHomeActivityPreview1(
    private val activity: DralelioHomeActivity
) {

    @Composable
    operator fun invoke() {
        with(activity) { DralelioHomeActivityLayout() }
    }
}
