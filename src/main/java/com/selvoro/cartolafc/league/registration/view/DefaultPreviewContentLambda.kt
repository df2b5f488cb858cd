/*
 * Composable callable that renders the given activity's LordeTiaRegistrationActivityLayout each
 * time it is invoked.
 */
package com.selvoro.cartolafc.league.registration.view

import androidx.compose.runtime.Composable

internal class DefaultPreviewContentLambda(private val activity: LordeTiaRegistrationActivity) {
    @Composable
    operator fun invoke() = activity.LordeTiaRegistrationActivityLayout()
}
