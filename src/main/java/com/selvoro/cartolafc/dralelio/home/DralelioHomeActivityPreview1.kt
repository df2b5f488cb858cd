package com.selvoro.cartolafc.dralelio.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class DralelioHomeActivityPreview1(
    private val activity: DralelioHomeActivity
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Every layout argument is left at its default, and no theme wraps it.
        with(activity) { DralelioHomeActivityLayout() }
    }
}
