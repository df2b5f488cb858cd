/*
 * Keeps two preview lambdas as shared single instances, each drawing one news composable with
 * placeholder arguments: one for a single item, one for the whole layout.
 */
package com.selvoro.cartolafc.news.view

import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.g_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

internal object ComposableSingletons {
    val layoutPreviewWithArgsLambda: ComposableLambdaImpl = a_2.c(742036467, { composer: g_2, key: Int ->
        // Runs the body unless nothing changed and the composer may skip
        if (key and 0b1011 != 0b0010 || !composer.i()) {
            val composerTrace = ComposerKt.a
            // The trailing 31 is 0b11111, one bit for each of the five leading arguments passed as
            // null, false or 0.
            DashboardNewsItem(null, false, 0, null, null, composer, 0, 31)
        } else {
            composer.E()
        }
    }, false)
    val layoutPreviewLambda: ComposableLambdaImpl = a_2.c(-500624890, { composer: g_2, key: Int ->
        if (key and 0b1011 != 0b0010 || !composer.i()) {
            val composerTrace = ComposerKt.a
            DashboardNewsLayout(null, null, null, null, composer, 0, 15)
        } else {
            composer.E()
        }
    }, false)
}
